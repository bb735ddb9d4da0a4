/*
 * Lets the user collect pictures for a medical record, upload them, and either save their URLs to
 * an existing record or hand the list back to the caller. Pictures come from the camera or a
 * multi-picker; the add-picture button and grid cells gate both sources by a per-type cap. A
 * Camera event arriving through EventBus starts the chosen source after runtime permission checks,
 * and onActivityResult sends each file through dealwithPath or straight into uploadImages.
 * uploadImages posts the files on a worker thread and appends the returned URLs to pictures, which
 * setChangeInfos then shows in a three-column grid. The save button reads that same pictures list.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.ShowBigPicPhoto;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterLoad;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Must stay registered with EventBus from onCreate to onDestroy so that Camera events reach
 * onEventMainThread.
 */
public class UploadMedicalPictureActivity extends BaseActivity {


    /**
     * Request code for the system camera intent used below API 24; onActivityResult matches it to
     * read back the temp1.jpg capture.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    private SelfDialog selfDialog;
    /**
     * Request code for the multi-image picker; its result carries the chosen local paths under
     * "select_result".
     */
    private static final int REQUEST_IMAGE = 999;
    /**
     * Pictures passed in by the caller; when it is non-empty, onCreate makes pictures point to
     * this same list object.
     */
    private ArrayList<String> showPictures;
    /**
     * Record id from the "MT_ID" extra, or -1 when absent; a value above zero makes the save
     * button write to the server rather than return a result.
     */
    private int mt_id;
    /**
     * Working list of image URLs shown in the grid, appended by upload callbacks, trimmed by grid
     * deletes, and read by the save button and the per-type caps.
     */
    private ArrayList<String> pictures;
    /**
     * Read once at construction; 24 or more sends invokeCamera through CropImageUtils instead of
     * the system capture intent.
     */
    private int currentapiVersion = android.os.Build.VERSION.SDK_INT;//判断系统 版本为 24 以上为新相机
    /**
     * Screen size captured in onCreate, passed as target size when dealwithPath shrinks files over
     * 1 MiB.
     */
    private int mOutputWidth, mOutputHeight;
    /**
     * Passed to the picker as its preselected list; in this class it is only created, never
     * filled.
     */
    private ArrayList<String> picturesPath;
    /**
     * Holds the re-encoded JPEG from the last system camera capture.
     */
    private File picture;
    /**
     * Empty list sent with every upload as the second file list of upLoadImgAndFileNew.
     */
    private ArrayList<String> files;
    /**
     * Record kind from the "MTYPE" extra, or -1; it picks the picture cap (5 or 45), the picker
     * limit and the result code on return.
     */
    private int mType;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_gv_image)
    RecyclerView rcGvImage;
    @BindView(R.id.iv_add_picture)
    ImageView ivAddPicture;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Loading overlay shown by uploadImages while a request is pending and hidden again by either
     * callback.
     */
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_medical_picture);
        // Binding must run right after setContentView so that the views used below, such as
        // titleText, are not null.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; leaving it registered would keep this destroyed
        // activity receiving Camera events.
        EventBus.getDefault().register(this);

        //要显示的病历图片的list
        if (pictures == null) {
            // Fields start null on a new instance, so these checks create all three lists on every
            // onCreate.
            pictures = new ArrayList<>();
        }
        if (picturesPath == null) {
            picturesPath = new ArrayList<>();
        }
        if (files == null) {
            files = new ArrayList<>();
        }

        // A missing extra gives -1, which fails the mt_id > 0 test and makes saving return the
        // list to the caller.
        mt_id = getIntent().getIntExtra("MT_ID", -1);
        mType = getIntent().getIntExtra("MTYPE", -1);
        if (mType == OtherConstants.MY_MEDICAL_EXAMINATION) {
            titleText.setText("影像学检查");
        }

        // The caller's pictures are shown first, then pictures is pointed at the same list, so a
        // delete in updateImage's grid also shrinks pictures.
        showPictures = getIntent().getStringArrayListExtra("ShowPictures");
        if (showPictures != null) {
            if (showPictures.size() > 0) {
                updateImage(showPictures);
                pictures = showPictures;
            }
        }

        // Runs after the type check above, so this label replaces the one set for the examination
        // type.
        titleText.setText("上传体检资料");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getWidth/getHeight on the default display give the raw screen size in pixels.
        mOutputWidth = wm.getDefaultDisplay().getWidth();
        mOutputHeight = wm.getDefaultDisplay().getHeight();

        /**
         * 设置最初始的背景颜色
         */
        setWindowStatusBarColor(this, R.color.white);
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_upload_medical_picture;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //当修改的信息还没保存的时候
    public void isBack() {
        // Shown on every back press and title-back tap, whether or not anything was changed; only
        // the confirm button finishes the activity.
        selfDialog = new SelfDialog(this);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("您还未保存,返回会导致录入数据丢失，确认返回吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // finish runs before dismiss; the dialog is dismissed while the activity is
                // finishing.
                UploadMedicalPictureActivity.this.finish();
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }


    /**
     * Does not call super, so the back key only leaves through the confirm dialog.
     */
    @Override
    public void onBackPressed() {
        //执行自定义对话框：提示是否确定返回（修改数据后没有保存时）
        isBack();
    }


    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.iv_add_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                //当修改的信息还没保存的时候
                isBack();
                break;
            case R.id.title_entry:
                // An existing record (mt_id above zero) is saved on the server with type 9 and the
                // joined URLs; saveByType finishes the activity only when the server reports
                // errorCode 0.
                if (mt_id > 0) {
                    //调用接口保存 当前界面内容
                    String img_urls = CommonUtils.dealWithPics(pictures);
                    saveByType(mt_id, 9, img_urls);
                } else {
                    //返回图片url 关联 记录
                    Intent intent = new Intent();
                    // With no record id, the URLs go back to the caller, and result codes 301, 302
                    // or 207 tell the caller which record type they belong to.
                    intent.putStringArrayListExtra("UploadMedicalPicture", pictures);
                    //因为点击事件不同，所以返回的信息不同
                    if (mType == OtherConstants.MY_MEDICAL_EXAMINATION) {
                        setResult(301, intent);
                    } else if (mType == OtherConstants.MY_PHYSICAL_EXAMINATION) {
                        setResult(302, intent);
                    } else {
                        setResult(207, intent);
                    }
                    finish();
                }
                break;
            case R.id.iv_add_picture:
                // The two examination types cap at 5 pictures and every other type at 45; at or
                // above the cap only a toast appears, otherwise the GetHeadIcon dialog is shown.
                if (mType == OtherConstants.MY_MEDICAL_EXAMINATION) {
                    if (pictures.size() >= 5) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                    } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                        getHeadIcon.show();
                    }
                } else if (mType == OtherConstants.MY_PHYSICAL_EXAMINATION) {
                    if (pictures.size() >= 5) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                    } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                        getHeadIcon.show();
                    }
                } else {
                    if (pictures.size() >= 45) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                    } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                        getHeadIcon.show();
                    }
                }
                break;
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. Camera 333
     * opens the camera and album 332 opens the multi-picker. The camera is gated by CAMERA and
     * the album by READ_EXTERNAL_STORAGE.
     */
    public void onEventMainThread(Camera bean) {
        if (bean.getCamera() == OtherConstants.CAMERA) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasCameraPermission = ContextCompat.checkSelfPermission(UploadMedicalPictureActivity.this,
                        Manifest.permission.CAMERA);
                // Request code 222 is matched in onRequestPermissionsResult, which checks only the
                // first grant, CAMERA, before opening the camera.
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS},
                            222);
                } else {
                    invokeCamera();
                }
            } else {
                invokeCamera();
            }
        } else if (bean.getAlbum() == OtherConstants.ALBUM) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasCameraPermission = ContextCompat.checkSelfPermission(UploadMedicalPictureActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                // Request code 223 goes to the picker branch of onRequestPermissionsResult, which
                // tests only the first grant, READ_EXTERNAL_STORAGE.
                if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            223);
                } else {
                    forMultiPic();
                }
            } else {
                forMultiPic();
            }
        }
    }


    /**
     * 拍照
     */
    private void invokeCamera() {
        if (currentapiVersion >= 24) {
            //调用已有库写的拍照
            CropImageUtils.getInstance().takePhoto(this);
        } else {
            //系统自带的拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture is written to temp1.jpg at the external storage root, and
            // onActivityResult decodes it from that same path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "temp1.jpg")));
            startActivityForResult(intent, PHOTOHRAPH); // 采用ForResult打开

        }
    }


    /**
     * 多选图片
     */
    private void forMultiPic() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", false);
        // 最大图片选择数量

        int max_select_count = 0;
        if (mType == OtherConstants.MY_MEDICAL_EXAMINATION) {
            max_select_count = 5 - pictures.size();
        } else if (mType == OtherConstants.MY_PHYSICAL_EXAMINATION) {
            max_select_count = 5 - pictures.size();
        } else {
            max_select_count = 45 - pictures.size();
            if (max_select_count >= 9) {
                max_select_count = 9;
            }
        }
        intent.putExtra("max_select_count", max_select_count);
        // 选择模式（多选）
        int mode = 1;
        // 默认选择
        intent.putStringArrayListExtra("default_list", picturesPath);
        intent.putExtra("select_count_mode", mode);
        startActivityForResult(intent, REQUEST_IMAGE);

    }


    /**
     * 打开相机，相册的权限处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only grantResults[0] is checked, so the camera path depends on CAMERA alone even though
        // four permissions were requested; both denial branches show the same toast.
        switch (requestCode) {
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeCamera();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 223:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    forMultiPic();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /*
        动态设置listview的高度
        item 总布局一定要是线性布局
    */
    public void setListViewHeightBasedOnChildren(View listView) {

        // Sums the height of every item plus dividers between them: 3 items of 100px with a 2px
        // divider give 300 + 2 * 2 = 304px.
        if (listView instanceof ListView) {
            ListView listview = (ListView) listView;
            ListAdapter listAdapter = listview.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listview);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
                // whatever the parent width.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listview.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        } else if (listView instanceof GridView) {
            GridView gridView = (GridView) listView;
            ListAdapter listAdapter = gridView.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }
            int totalHeight = 0;

            int count = listAdapter.getCount();

            /*
               列数是3
             */
            int rowCount = count / 3;
            int remainder = count % 3;
            if (remainder > 0) {
                ++rowCount;
            }

            // Measures the first rowCount adapter items, one per row, as each row's height, then
            // adds padding_10 once per row.
            for (int i = 0; i < rowCount; i++) {
                View listItem = listAdapter.getView(i, null, gridView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * rowCount;
            listView.setLayoutParams(params);
        }
    }


    /**
     * 沉浸式顶部状态栏
     *
     * @param activity   当前界面
     * @param colorResId 颜色设置
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // From Lollipop, this flag lets the window draw the status bar background so
                // setStatusBarColor takes effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and later the light flag gives dark status bar icons, so they stay visible
                // on the white bar set in onCreate; this call replaces any other system UI flags.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results go to uploadImages as they are, without the size check and compression
        // that dealwithPath applies.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                uploadImages(path);
            }
        } else if (requestCode == PHOTOHRAPH) {// 如果是直接从相机获取
            if (resultCode == RESULT_OK) {
                // A millisecond timestamp names each copy, so the next capture into temp1.jpg does
                // not overwrite a saved one.
                String filename = "/temp_" + System.currentTimeMillis() + ".jpg";
                //直接将temp拍摄的照片生成新的文件
                picture = new File(Environment.getExternalStorageDirectory()
                        + filename);
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                // If decoding fails, the method returns quietly with no toast and no upload.
                if (bitmap == null) {
                    return;
                }
                try {
                    FileOutputStream out = new FileOutputStream(picture);
                    // Re-encodes at JPEG quality 75, then passes the new file to dealwithPath for
                    // the size check and upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    dealwithPath(picture);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Every other request code goes to CropImageUtils, which covers the API 24+ camera
            // path; all three callbacks send the resulting file to dealwithPath.
            CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                @Override
                public void takePhotoFinish(String path) {
                    dealwithPath(new File(path));
                }

                @Override
                public void selectPictureFinish(String path) {
                    dealwithPath(new File(path));
                }

                @Override
                public void cropPictureFinish(String path) {
                    dealwithPath(new File(path));
                }
            });
        }

    }

    private void dealwithPath(File file) {
        ArrayList<String> strings = new ArrayList<String>();
        try {
            // Files over 1048576 bytes (1 MiB) are shrunk to the screen size first, so a
            // 2,000,000-byte photo is sent compressed while a 300,000-byte one is sent as is.
            long size = CommonUtils.getFileSizes(file.toString());

            if (size > 1048576) {
                String sss = CommonUtils.compressImage(file.toString(), mOutputWidth, mOutputHeight, 500);
                strings.add(sss);
            } else if (size == 0) {
                // 空文件不上传
            } else {
                strings.add(file.toString());
            }
            uploadImages(strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadImages(final ArrayList<String> images) {
        // Overlay and spinner stay up and the save button stays disabled until one of the
        // callbacks below runs, which keeps the user from saving mid-upload.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        titleEntry.setClickable(false);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                UploadMedicalPictureActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });

                // A null parse or a missing path array drops to the failure toast below, with no
                // change to pictures.
                GetFileList getFileList = GsonUtil.parseJsonToBean(response, GetFileList.class);
                if (getFileList != null && getFileList.getPathArray() != null) {
                    ArrayList<String> pathArray = getFileList.getPathArray();
                    //服务器返回的图片路径收集加入列表中
                    for (int i = 0; i < pathArray.size(); i++) {
                        String url = pathArray.get(i);
                        if (!TextUtils.isEmpty(url)) {
                            // URLs holding the original host get the new host and the IMAGE_WEB
                            // suffix added; every other non-empty URL is stored unchanged, and
                            // empty ones are skipped.
                            if (url.contains(Constant.WEB_ORIGINAL_URL)) {
                                String replace = url.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                                replace = replace + Constant.IMAGE_WEB;
                                pictures.add(replace);
                            } else if (url.contains(Constant.WEB_NEW_URL)) {
                                pictures.add(url);
                            } else {
                                pictures.add(url);
                            }
                        }

                    }
                    // setChangeInfos runs on the UI thread after the list update because it
                    // rebuilds the grid views.
                    UploadMedicalPictureActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleEntry.setClickable(true);
                            setChangeInfos();
                        }
                    });

                } else {
                    UploadMedicalPictureActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }


            @Override
            public void isFailure(final String error) {
                UploadMedicalPictureActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("保存失败 : " + error);
                        titleEntry.setClickable(true);
                    }
                });

            }
        });
        // Upload runs on its own thread, and the listener set above reports back through
        // runOnUiThread for every view change.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //上传图片到服务器
                jsonBean.upLoadImgAndFileNew(images, files, Constant.IMAGE, UploadMedicalPictureActivity.this.getApplicationContext());
            }
        }).start();
    }


    /**
     * A new adapter over pictures is built on each call; when pictures is empty nothing is touched
     * and the grid keeps its previous state.
     */
    private void setChangeInfos() {
        if (pictures.size() > 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(UploadMedicalPictureActivity.this, 3);
            rcGvImage.setLayoutManager(gridLayoutManager);
            final GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(pictures, getResources());
            rcGvImage.setAdapter(adapter);
            rcGvImage.setVisibility(View.VISIBLE);
            ivAddPicture.setVisibility(View.GONE);
            adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(View v, int position) {
                    // Positions within the list open the full-size viewer at that index; any other
                    // position runs the same per-type cap check as the add button.
                    if (position < pictures.size()) {
                        Intent intent = new Intent(UploadMedicalPictureActivity.this, ShowBigPicPhoto.class);
                        intent.putStringArrayListExtra("medical_pic_big", pictures);
                        intent.putExtra("medical_pic_big_position", position);
                        startActivity(intent);
                    } else {
                        if (mType == OtherConstants.MY_MEDICAL_EXAMINATION) {
                            if (pictures.size() >= 5) {
                                ToastUtil.showToast("已达到最大图片选取数量了");
                            } else {
                                GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                                getHeadIcon.show();
                            }
                        } else if (mType == OtherConstants.MY_PHYSICAL_EXAMINATION) {
                            if (pictures.size() >= 5) {
                                ToastUtil.showToast("已达到最大图片选取数量了");
                            } else {
                                GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                                getHeadIcon.show();
                            }
                        } else {
                            if (pictures.size() >= 45) {
                                ToastUtil.showToast("已达到最大图片选取数量了");
                            } else {
                                GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                                getHeadIcon.show();
                            }
                        }
                    }

                }

                @Override
                public void onDeleteClicked(View v, int position) {
                    // Removes from pictures directly, so the next save and the next cap check see
                    // the shorter list.
                    pictures.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * 当用户传入一些图片过来过后，直接显示出来
     */
    private void updateImage(final ArrayList<String> images) {
        // Same grid as setChangeInfos but over the caller's list; since onCreate makes pictures
        // point to this list, the pictures.size() checks and images.remove act on the same data.
        if (images.size() > 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(UploadMedicalPictureActivity.this, 3);
            rcGvImage.setLayoutManager(gridLayoutManager);
            final GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(images, getResources());
            rcGvImage.setAdapter(adapter);
            rcGvImage.setVisibility(View.VISIBLE);
            ivAddPicture.setVisibility(View.GONE);
            adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(View v, int position) {
                    if (position < pictures.size()) {
                        Intent intent = new Intent(UploadMedicalPictureActivity.this, ShowBigPicPhoto.class);
                        intent.putStringArrayListExtra("medical_pic_big", images);
                        intent.putExtra("medical_pic_big_position", position);
                        startActivity(intent);
                    } else {
                        if (mType == OtherConstants.MY_MEDICAL_EXAMINATION) {
                            if (pictures.size() >= 5) {
                                ToastUtil.showToast("已达到最大图片选取数量了");
                            } else {
                                GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                                getHeadIcon.show();
                            }
                        } else if (mType == OtherConstants.MY_PHYSICAL_EXAMINATION) {
                            if (pictures.size() >= 5) {
                                ToastUtil.showToast("已达到最大图片选取数量了");
                            } else {
                                GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                                getHeadIcon.show();
                            }
                        } else {
                            if (pictures.size() >= 45) {
                                ToastUtil.showToast("已达到最大图片选取数量了");
                            } else {
                                GetHeadIcon getHeadIcon = new GetHeadIcon(UploadMedicalPictureActivity.this);
                                getHeadIcon.show();
                            }
                        }
                    }

                }

                @Override
                public void onDeleteClicked(View v, int position) {
                    images.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }


    private void saveByType(final int mt_id, final int type, final String img_urls) {

        // The request is built and sent on a worker thread; both callbacks switch to the UI thread
        // before showing toasts or finishing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        UploadMedicalPictureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                // A response that does not parse does nothing: no toast and the
                                // activity stays open.
                                if (deleteRecordReq != null) {
                                    //保存成功
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                        //通知信息更新完成
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(0x12c, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        UploadMedicalPictureActivity.this.finish();
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        UploadMedicalPictureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                //调用保存信息的接口
                jsonBean.saveByType(mt_id, type, null, null, null, null, null,
                        img_urls, null, null, null);
            }
        }).start();

    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长
        // Page name must match the one passed to onPageEnd in onPause so the analytics agent pairs
        // the start and end of this page's timing.
        MobclickAgent.onPageStart("UploadMedicalPictureActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with onResume so the session and page timing stop whenever the activity leaves
        // the foreground.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("UploadMedicalPictureActivity");
    }
}
