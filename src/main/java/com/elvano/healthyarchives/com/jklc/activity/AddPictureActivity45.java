/*
 * Collects a list of images for a health record in a three-column RecyclerView grid and saves that
 * list when the user taps save. The starting list comes from the launching intent and is kept in
 * views, which the grid, the limits, the big-picture viewer and every save path read. Choosing
 * camera or album arrives as a Camera event over EventBus. Captured or picked files go to
 * uploadImages, which runs JsonBean on a worker thread, appends the returned server paths to views
 * and rebuilds the grid. Saving either posts the list over EventBus right away or first calls one
 * of several JsonBean save methods, chosen by mType and mStringType.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterLoad;
import com.elvano.healthyarchives.com.jklc.adapter.OutPatientAdapter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.entity.CheckPictureEntity1;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.PictureEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.BitmapUtil;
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
 * Implements View.OnClickListener so that the back arrow, the save text and the empty-state add
 * image all go through the one onClick switch.
 */
public class AddPictureActivity45 extends AppCompatActivity implements View.OnClickListener {
    public static final int NONE = 0;
    /**
     * Request code for the camera intent used below Android N; onActivityResult matches it and
     * then reads temp1.jpg from external storage.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESOULT = 3;// 结果
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Evaluated once, when the class loads: the external storage directory, a separator, then the
     * millisecond clock at that moment.
     */
    public static String COMPRESS_PIC_PATH = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis();
    /**
     * Resolved from the margin_80 dimension at class initialisation, the same size cutPic uses for
     * thumbnails.
     */
    public static final int OUT_PUT_WIDTH = CommonUtils.getDimens(R.dimen.margin_80);
    private TextView mTvSave;

    private RecyclerView mGvAdd;
    private ImageView mIvAdd;
    private ImageView mIvBack;
    private TextView mTvTitle;
    /**
     * Thumbnails built in step with views by initView and cutPic: a shared placeholder for remote
     * URLs, and a decoded small bitmap for local files.
     */
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    /**
     * Paths or URLs of the images. onCreate replaces this list with the "medical_pic_big" extra,
     * and initView calls size() on it straight away, so the caller must supply that extra.
     */
    private ArrayList<String> views = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Passed as the default selection to MultiImageSelectorActivity. Nothing in this class adds to
     * it, so the selector opens with nothing preselected.
     */
    private ArrayList<String> viewsPath = new ArrayList<>();
    /**
     * mOutputHeight and mOutputWidth hold the display size, read in onCreate; they are the bounds
     * handed to CommonUtils.compressImage for files over 1 MB.
     */
    private int mOutputHeight;
    private int mOutputWidth;
    /**
     * Read once at construction; invokeCamera compares it with Build.VERSION_CODES.N.
     */
    private int currentapiVersion = Build.VERSION.SDK_INT;
    private boolean isFirst = true;
    /**
     * Sent with the images as the second list to upLoadImgAndFileNew; this class never fills it.
     */
    private ArrayList<String> files = new ArrayList<>();
    /**
     * Starts true, so back closes at once. It becomes false after an upload returns paths or after
     * an item is deleted, and from then on backTips asks before leaving.
     */
    private boolean mCanBack = true;
    /**
     * Record id from the intent; -1 when the extra is missing, in which case save posts the list
     * locally without any network call.
     */
    private int mId;
    private RelativeLayout mRvLoading;
    private ImageView mIvLoading;
    private OutPatientAdapter mOutPatientAdapter;
    /**
     * Compared only when mType equals OtherConstants.COMMUNITY_PIC, to choose among the four
     * clinic save methods.
     */
    private String mStringType;
    private int mType;
    private boolean mFirstIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_picture45);
        // The extras are read before initView because initView builds the first grid from views
        // and uses mType indirectly through its click handlers.
        views = getIntent().getStringArrayListExtra("medical_pic_big");
        mId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mType = getIntent().getIntExtra("monitor_type", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        initView();

        // The registration is paired with unregister in onDestroy; onEventMainThread receives the
        // Camera events only while this activity is registered.
        EventBus.getDefault().register(this);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The default display's width and height, in pixels, later cap the size of compressed
        // images.
        mOutputWidth = wm.getDefaultDisplay().getWidth();
        mOutputHeight = wm.getDefaultDisplay().getHeight();
        // 设置状态栏的颜色
        setWindowStatusBarColor(this, R.color.white);
    }

    /**
     * On Lollipop and above, sets the status bar to the given colour. On Marshmallow and above, it
     * also sets the light-status-bar flag so that the icons stay dark on the white bar. Any
     * exception is printed and otherwise ignored.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces the decor view's flags, so after this call only
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the title bar and the grid, makes the save text visible, and builds the first grid
     * from the intent's list. With an empty list, no adapter is set and the add image stays as the
     * only entry point.
     */
    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.title_text);
        mTvSave = (TextView) findViewById(R.id.title_entry);
        mIvBack = (ImageView) findViewById(R.id.title_img_back);
        mTvSave.setText("保存");
        mTvSave.setVisibility(View.VISIBLE);
        mTvTitle.setText("添加图片");
        mIvAdd = (ImageView) findViewById(R.id.iv_add_path);
        mGvAdd = (RecyclerView) findViewById(R.id.gv_image);
        mRvLoading = (RelativeLayout) findViewById(R.id.rv_loading);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);

        mTvSave.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        // Three columns; setListViewHeightBasedOnChildren uses the same divide-by-three row count
        // for GridView.
        gridLayoutManager = new GridLayoutManager(this, 3);
        mGvAdd.setLayoutManager(gridLayoutManager);
        // 设置默认
        if (views.size() > 0) {
            // One placeholder bitmap is decoded once and shared by every remote entry. An entry
            // counts as remote when it contains UP_LOAD_URL or WEB_NEW_URL; any other entry is
            // treated as a local file and shrunk by cutPic.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.meiyoujiazaiqian);
            for (int i = 0; i < views.size(); i++) {
                String s = views.get(i);
                if (s.contains(Constant.UP_LOAD_URL)) {
                    viewsShow.add(bitmap);
                }
                else if (s.contains(Constant.WEB_NEW_URL)) {
                    viewsShow.add(bitmap);
                } else {
                    cutPic(s);
                }
            }
            setChangeInfos();
        }
    }

    /**
     * Decodes the file at a size bounded by the margin_80 dimension in both directions and appends
     * the result to viewsShow.
     */
    private void cutPic(String s) {
        int width = CommonUtils.getDimens(R.dimen.margin_80);
        Bitmap compress = BitmapUtil.getSmallBitmap(s, width, width);
        viewsShow.add(compress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:
                // In check-picture mode, save sends no request: it posts a CheckPictureEntity1
                // with the current list and closes.
                if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_PIC) {
                    CheckPictureEntity1 pictureEntity = new CheckPictureEntity1();
                    pictureEntity.setImageUrls(views);
                    EventBus.getDefault().post(pictureEntity);
                    finish();
                    return;
                }
                // 直接结束
                if (mId == -1) {
                    PictureEntity pictureEntity = new PictureEntity();
                    pictureEntity.setImageUrls(views);
                    EventBus.getDefault().post(pictureEntity);
                    finish();
                    return;
                }
                // 调用接口
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        AddPictureActivity45.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvSave.setClickable(true);
                            }
                        });
                        // A parsed reply with errorCode 0 counts as success: it shows a toast,
                        // posts a PictureEntity with views and finishes. A non-zero code or an
                        // unparseable reply shows "保存失败" and keeps the screen open.
                        CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);
                        if (commonNetEntity != null) {
                            int errorCode = commonNetEntity.getErrorCode();
                            if (errorCode == 0) {
                                AddPictureActivity45.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast("保存成功");
                                        PictureEntity pictureEntity = new PictureEntity();
                                        pictureEntity.setImageUrls(views);
                                        EventBus.getDefault().post(pictureEntity);
                                        finish();
                                    }
                                });

                            } else {
                                AddPictureActivity45.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIvLoading.clearAnimation();
                                        mRvLoading.setVisibility(View.GONE);
                                        mTvSave.setClickable(true);
                                        ToastUtil.showToast("保存失败");
                                    }
                                });

                            }
                        } else {
                            AddPictureActivity45.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mIvLoading.clearAnimation();
                                    mRvLoading.setVisibility(View.GONE);
                                    mTvSave.setClickable(true);
                                    ToastUtil.showToast("保存失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        AddPictureActivity45.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIvLoading.clearAnimation();
                                mRvLoading.setVisibility(View.GONE);
                                mTvSave.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                });
                // Save is disabled and the spinner started before the thread runs, so a second tap
                // cannot send a second request while the first is in flight.
                mTvSave.setClickable(false);
                mRvLoading.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(mIvLoading);
                // The list is turned into one string on the UI thread, before the worker starts,
                // so the request uses views exactly as it was at the tap.
                final String pics = CommonUtils.dealWithPics(views);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Any mType other than COMMUNITY_PIC goes to saveSelfDiagnose16.
                        // COMMUNITY_PIC is split by mStringType into the community, other-clinic,
                        // hospital-clinic and in-hospital methods; if mStringType matches none of
                        // the four, no request is made.
                        if (mType != OtherConstants.COMMUNITY_PIC) {
                            //自测
                            jsonBean.saveSelfDiagnose16(getApplicationContext(), mId, pics);

                        } else {
                            // 诊疗
                            if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                // 社区
                                jsonBean.saveCommunity22(getApplicationContext(), mId, pics);
                            } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                // 门诊
                                jsonBean.saveOtherClinic22(getApplicationContext(), mId, pics);
                            } else if (TextUtils.equals(mStringType, "is_hospital_clinic")) {

                                // 医院
                                jsonBean.saveHospitalClinic32(getApplicationContext(), mId, pics);

                            } else if (TextUtils.equals(mStringType, "is_in_hospital")) {

                                jsonBean.saveInHospital40(getApplicationContext(), mId, pics);

                            }
                        }
                    }

                }).start();

                break;
            case R.id.iv_add_path:
                // The limit is 5 images in check-picture mode and 45 otherwise. Below the limit,
                // the GetHeadIcon dialog opens; at or above it, a toast is shown instead.
                if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_PIC) {
                    if (views.size() >= 5) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                    } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(AddPictureActivity45.this);
                        getHeadIcon.show();
                    }
                } else if (views.size() >= 45) {
                    ToastUtil.showToast("已达到最大图片选取数量了");
                } else {
                    GetHeadIcon getHeadIcon = new GetHeadIcon(AddPictureActivity45.this);
                    getHeadIcon.show();
                }
                break;

        }
    }

    /**
     * Closes at once while mCanBack is true. Otherwise it shows a confirm dialog: the positive
     * button finishes the activity and the negative button just dismisses the dialog.
     */
    private void backTips() {
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            dialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * 设置改变后的图片
     */
    private void setChangeInfos() {

        // Builds a new adapter over views on every call, hides the add image and shows the grid.
        // Each new upload therefore replaces the adapter rather than updating it. When views is
        // empty, the method does nothing and the current adapter is kept.
        if (views.size() > 0) {
            final GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(views,getResources());
            mGvAdd.setAdapter(adapter);
            mGvAdd.setVisibility(View.VISIBLE);
            mIvAdd.setVisibility(View.GONE);
            adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(View v, int position) {
                    // Positions below views.size() are real images; any position at or beyond it
                    // is treated as the add slot. For example, with 3 images, taps on positions 0
                    // to 2 open ShowBigPicPhoto at that index, and a tap on 3 runs the same limit
                    // check as the add button.
                    if (position < views.size()) {
                        Intent intent = new Intent(AddPictureActivity45.this, ShowBigPicPhoto.class);
                        intent.putStringArrayListExtra("medical_pic_big", views);
                        intent.putExtra("medical_pic_big_position", position);
                        startActivity(intent);
                    } else {
                        // 图片选取
                        if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_PIC) {
                            if (views.size() >= 5) {
                                ToastUtil.showToast("已达到最大图片选取数量了");
                            } else {
                                GetHeadIcon getHeadIcon = new GetHeadIcon(AddPictureActivity45.this);
                                getHeadIcon.show();
                            }
                        } else if (views.size() >= 45) {
                            ToastUtil.showToast("已达到最大图片选取数量了");
                        } else {
                            GetHeadIcon getHeadIcon = new GetHeadIcon(AddPictureActivity45.this);
                            getHeadIcon.show();
                        }
                    }
                }

                @Override
                public void onDeleteClicked(View v, int position) {
                    // A deletion counts as an unsaved change, so back will ask for confirmation.
                    // The entry is removed from views and the adapter is told to redraw.
                    mCanBack = false;
                    // 删除
                    views.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread. The camera
     * check is made first, so the album branch runs only when getCamera() does not match
     * OtherConstants.CAMERA.
     */
    public void onEventMainThread(Camera camera) {
        if (camera.getCamera() == OtherConstants.CAMERA) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    // Request code 222 asks for four permissions, but the result handler looks
                    // only at the first entry, CAMERA.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, 222);
                } else {
                    invokeCamera();
                }
            } else {
                invokeCamera();
            }
        } else if (camera.getAlbum() == OtherConstants.ALBUM) {
            // The album branch gates on the WRITE_EXTERNAL_STORAGE permission and requests it first, so
            // code 223 proceeds only when storage access is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 223);
                } else {
                    forMultiPic();
                }
            } else {
                forMultiPic();
            }


        }
    }

    private static final int REQUEST_IMAGE = 999;

    /**
     * Opens the multi-image selector with its own camera button turned off, in multi-select mode.
     * The number of picks allowed is the room left under the cap: 5 minus the current count in
     * check-picture mode, or 45 minus the count capped at 9 otherwise. For example, 40 images
     * leave 45 - 40 = 5 picks, while 10 images give 35, which is cut to 9.
     */
    private void forMultiPic() {

        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

// whether show camera

        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);

// max select image amount
        int i;
        if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_PIC) {
            i = 5 - views.size();
        } else {
            i = 45 - views.size();
            if (i >= 9) {
                i = 9;
            }
        }


        intent.putExtra("max_select_count", i);

// select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)

        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);

// default select images (support array list)

        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, viewsPath);

        // The result comes back in onActivityResult under REQUEST_IMAGE (999).
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // requestCode即所声明的权限获取回调的常量
        switch (requestCode) {
            case 222: // 相机
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before element 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeCamera();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 223: // 相册
                // For the album request, element 0 is WRITE_EXTERNAL_STORAGE, the first permission
                // requested with code 223.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    forMultiPic();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * On Android N and above, capture is delegated to CropImageUtils, whose result reaches the
     * final else branch of onActivityResult. Below N, the camera writes to temp1.jpg through a
     * file URI, and the result comes back under PHOTOHRAPH.
     */
    private void invokeCamera() {
        if (currentapiVersion >= Build.VERSION_CODES.N) {
            CropImageUtils.getInstance().takePhoto(AddPictureActivity45.this);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp1.jpg")));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    /**
     * Destination of the re-encoded camera photo; a new name is set on each capture.
     */
    private File picture;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Paths returned by the selector are uploaded as they are, with no size check.
                ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                uploadImages(path);
            }
        } else if (requestCode == PHOTOHRAPH) {
            if (resultCode == RESULT_OK) {
                // The current time in milliseconds makes each copy's name unique, so earlier
                // copies stay untouched while temp1.jpg is reused for every capture.
                String s = "/temp_" + System.currentTimeMillis() + ".jpg";
                picture = new File(Environment.getExternalStorageDirectory() + s);
                // decodeFile returns null if the camera wrote nothing; there is then nothing to
                // save, so no output stream is opened.
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                if (bitmap == null) {
                    return;
                }
                try {
                    FileOutputStream fos = new FileOutputStream(picture);
                    // The bitmap is re-encoded as JPEG at quality 75 into the new file, and that
                    // file is then sized, compressed if needed and uploaded by dealwithPath.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                    dealwithPath(picture);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // CropImageUtils reports its finished file through one of three callbacks: photo
            // taken, picture selected or crop done. All three send that file through dealwithPath.
            CropImageUtils.getInstance().onActivityResult(AddPictureActivity45.this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {



                @Override

                public void takePhotoFinish(String file) {
                    dealwithPath(new File(file));
                }

                @Override
                public void selectPictureFinish(String file) {
                    dealwithPath(new File(file));
                }

                @Override
                public void cropPictureFinish(String file) {
                    dealwithPath(new File(file));
                }
            });
        }
    }

    /**
     * 处理多选的图片
     *
     * @param path
     */
    private void dealWithMulti(ArrayList<String> path) {
        if (path != null) {
            if (path.size() > 0) {
                for (int i = 0; i < path.size(); i++) {
                    String ss = path.get(i);
                    try {
                        long fileSizes = CommonUtils.getFileSizes(ss);
                        if (fileSizes > 1024 * 1024) {
                            String sss = CommonUtils.compressImage(ss, mOutputWidth, mOutputHeight, 500);
                            CommonUtils.getFileSizes(sss);
                            views.add(sss);
                        } else if (fileSizes != 0) {
                            views.add(ss);
                        }
                        cutPic(path.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }


    // 获取图片路径 响应startActivityForResult

    private void dealwithPath(File file) {
        ArrayList<String> strings = new ArrayList<>();

        try {
            long fileSize = CommonUtils.getFileSizes(file.toString());
            if (fileSize > 1024 * 1024) {
                String sss = CommonUtils.compressImage(file.toString(), mOutputWidth, mOutputHeight, 500);

                strings.add(sss);
            } else if (fileSize != 0) {
                strings.add(file.toString());
            }
            uploadImages(strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddPictureActivity45");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddPictureActivity45");
    }

    /**
     * Shows the spinner, disables save and uploads the given paths on a worker thread. On success,
     * every non-empty returned path is appended to views, mCanBack is cleared and the grid is
     * rebuilt on the UI thread. A missing path array or an unparseable reply shows a failure
     * toast. The spinner is already hidden by the first runnable in isSuccess.
     */
    public void uploadImages(final ArrayList<String> images) {
        mRvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        mTvSave.setClickable(false);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                AddPictureActivity45.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        mTvSave.setClickable(true);
                    }
                });
                GetFileList getFileList = GsonUtil.parseJsonToBean(response, GetFileList.class);
                if (getFileList != null) {
                    if (getFileList.getPathArray() != null) {
                        mCanBack = false;
                        ArrayList<String> pathArray = getFileList.getPathArray();
                        for (int i = 0; i < pathArray.size(); i++) {
                            String url = pathArray.get(i);
                            // Empty entries in the server's path array are dropped, so they never
                            // become grid items.
                            if (!TextUtils.isEmpty(url)) {
                                views.add(url);
                            }
                        }
                        AddPictureActivity45.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvSave.setClickable(true);
                                setChangeInfos();
                            }
                        });
                    } else {
                        // 保存失败
                        AddPictureActivity45.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvSave.setClickable(true);
                                ToastUtil.showToast("保存失败");
                            }
                        });
                    }
                } else {
                    // 保存失败
                    AddPictureActivity45.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTvSave.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(final String s) {
                AddPictureActivity45.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIvLoading.clearAnimation();
                        mRvLoading.setVisibility(View.GONE);
                        // The failure toast adds the error text the transport passed to isFailure.
                        ToastUtil.showToast("保存失败 : " + s);
                        mTvSave.setClickable(true);
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.upLoadImgAndFileNew(images, files, Constant.IMAGE, getApplicationContext());
            }
        }).start();
    }


    /**
     * Sets the height of a ListView or GridView to fit all of its content. For a ListView, it adds
     * up every measured item plus dividers between items: 4 items of 100px with a 2px divider give
     * 400 + 2 × 3 = 406. For a GridView, it assumes 3 columns: 7 items give 7 / 3 = 2 rows, plus
     * one for the remainder, so 3 rows. Then it adds the heights of the first 3 items, one per
     * row, plus a padding_10 gap for each row. A missing adapter leaves the view unchanged.
     */
    public void setListViewHeightBasedOnChildren(View view) {
        // 获取ListView对应的Adapter

        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (
                    int i = 0; i < len; i++)

            { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }


            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            view.setLayoutParams(params);
        } else if (view instanceof GridView) {
            GridView listView = (GridView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }

            int totalHeight = 0;
            int count = listAdapter.getCount();
            int cunt = count / 3;
            int yu = count % 3;
            if (yu > 0) {
                cunt = cunt + 1;
            }

            for (int i = 0; i < cunt; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = totalHeight + (CommonUtils.getDimens(R.dimen.padding_10) * cunt);
            view.setLayoutParams(params);
        }

    }

    @Override
    public void onBackPressed() {
        backTips();
    }
}
