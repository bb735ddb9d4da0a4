/*
 * Lets the user edit a list of imaging exam entries, each with a name, a result and up to five
 * images, shown in a RecyclerView through ImagingExamAdpter. Adapter callbacks rebind mList to the
 * adapter's list and record mPosition, the row that the next batch of images belongs to. Pictures
 * from the camera or the multi-image picker come back in onActivityResult and go through
 * dealwithPath and uploadImages. The background upload fills pictures with server URLs, and
 * setImage appends them to that row. Saving validates every row, then either sends the list to the
 * server when mt_id is positive or returns it to the caller with result code 203. EventBus
 * registration in onCreate is paired with unregistration in onDestroy so that the Camera events
 * reach onEventMainThread only while the screen is alive.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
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
import com.elvano.healthyarchives.com.jklc.adapter.ImagingExamAdpter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Editing screen for imaging exams. BaseActivity's hook methods are left empty, and all setup
 * happens in onCreate.
 */
public class IconographyChecksActivity extends BaseActivity {

    /**
     * Request code for MultiImageSelectorActivity; onActivityResult checks it before the
     * PHOTOHRAPH and CropImageUtils branches.
     */
    private static final int REQUEST_IMAGE = 999;

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;

    /**
     * The spinner and overlay stay visible while uploadImages runs. They are cleared when the
     * upload callback reports either success or failure.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    /**
     * The save button is made unclickable during an upload so a save cannot run while image URLs
     * are still arriving, and every upload callback branch makes it clickable again.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rc_other_inspection)
    RecyclerView rcOtherInspection;
    @BindView(R.id.rv_new_add)
    RelativeLayout rvNewAdd;

    /**
     * The list that validation and the no-id result read. It starts as an empty list and is
     * replaced by the intent list or by whatever list the adapter hands back in its callbacks.
     */
    private List<ImagingExam> mList = new ArrayList<>();
    //照片
    public static final int PHOTOHRAPH = 1;
    /**
     * The timestamped JPEG file that a below-N camera shot is recompressed into.
     */
    private File picture;
    /**
     * Sent to the picker as its default selection; it starts as an empty list in chushihua.
     */
    private ArrayList<String> picturesPath;
    /**
     * Collects the URLs returned by one upload. It is cleared before each new pick so setImage
     * appends only the latest batch.
     */
    private ArrayList<String> pictures;
    /**
     * The field that was tapped when RECORD_AUDIO had to be requested, kept so that the 224
     * permission result can start listening into it.
     */
    private EditText voiceEditText;
    /**
     * Passed as the second list to upLoadImgAndFileNew; it is created empty in chushihua.
     */
    private ArrayList<String> files;
    private SelfDialog selfDialog;
    /**
     * The very list the adapter displays, so adding or removing here followed by a notify call
     * refreshes the rows.
     */
    private List<ImagingExam> imagingExamList;
    private ImagingExamAdpter imagingExamAdpter;
    private ArrayList<ImagingExam> imagingexamtolist_to;
    /**
     * Record id from the MT_ID extra, -1 when absent; a value above zero makes save go to the
     * server instead of returning a result.
     */
    private int mt_id;
    /**
     * Remaining image slots for the current row, used as the picker's max_select_count. A row
     * holding 3 images gives 5 - 3 = 2.
     */
    private int value = 5;
    /**
     * Adapter row that uploaded images attach to; set by addImage, delImage and operationImage and
     * read by setImage.
     */
    private int mPosition;
    /**
     * Display size captured in onCreate, used as the target size when dealwithPath compresses
     * files over 1 MB.
     */
    private int mOutputWidth;
    private int mOutputHeight;

   /**
    * SDK level read once; invokeCamera uses it to choose between CropImageUtils and the system
    * capture intent.
    */
   private  int currentapiVersion= Build.VERSION.SDK_INT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before any view field is used, and chushihua must run before any
        // callback touches pictures.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iconography_checks);
        ButterKnife.bind(this);
        // Needed so that onEventMainThread(Camera) receives posts; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        mt_id = getIntent().getIntExtra("MT_ID", -1);
        chushihua();
        titleText.setText("影像学检查");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // The field has no initializer, so on a fresh instance one blank row is seeded here for
        // the user to fill in.
        if (imagingExamList == null) {
            imagingExamList = new ArrayList<>();
            imagingExamList.add(new ImagingExam());
        }
        imagingexamtolist_to = getIntent().getParcelableArrayListExtra("IMAGINGEXAMTOLIST_TO");

        // A non-empty incoming list replaces the blank row, and imagingExamList and mList then
        // point to the same list. An absent or empty extra keeps the blank row while mList stays
        // the empty list from its field initializer.
        if (imagingexamtolist_to != null && imagingexamtolist_to.size() > 0) {
            imagingExamList = imagingexamtolist_to;
            mList=imagingexamtolist_to;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcOtherInspection.setLayoutManager(linearLayoutManager);
        imagingExamAdpter = new ImagingExamAdpter(imagingExamList, this, (IconographyChecksActivity.this.getResources()));
        // Nested scrolling is turned off so the list scrolls with its parent rather than on its
        // own.
        rcOtherInspection.setHasFixedSize(true);
        rcOtherInspection.setNestedScrollingEnabled(false);
        rcOtherInspection.setAdapter(imagingExamAdpter);
        imagingExamAdpter.addOtherListener(new ImagingExamAdpter.OtherListener() {
            @Override
            public void nameVoice(int position, ImageButton imageButton, EditText editText) {
                // On M and above RECORD_AUDIO is checked at runtime. If it is missing, the field
                // is remembered and audio plus storage permissions are requested under 224. Below
                // M the permissions are granted at install, so listening starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(IconographyChecksActivity.this,
                            Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        voiceEditText = editText;
                        ActivityCompat.requestPermissions(IconographyChecksActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 224);
                    } else {//有权限，直接语音输入
                        XunFeiUtils.startHearing(IconographyChecksActivity.this, editText, true);
                    }
                } else {
                    XunFeiUtils.startHearing(IconographyChecksActivity.this, editText, true);
                }

            }

            @Override
            public void resultsVoice(int position, ImageButton imageButton, EditText editText) {
                // Same permission flow as nameVoice, but for the result field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(IconographyChecksActivity.this,
                            Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        voiceEditText = editText;
                        ActivityCompat.requestPermissions(IconographyChecksActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 224);
                    } else {//有权限，直接语音输入
                        XunFeiUtils.startHearing(IconographyChecksActivity.this, editText, true);
                    }
                } else {
                    XunFeiUtils.startHearing(IconographyChecksActivity.this, editText, true);
                }
            }

            @Override
            public void nameEditData(int position, List<ImagingExam> ImagingExamList) {
                // The adapter passes its own list, so rebinding mList lets validation and the
                // no-id result see the typed text.
                mList = ImagingExamList;


            }

            @Override
            public void resultsEditData(int position, List<ImagingExam> ImagingExamList) {

                mList = ImagingExamList;

            }

            @Override
            public void otherClickItem(int position) {

            }

            @Override
            public void otherLongClickItem(final int p, final List<ImagingExam> ImagingExamList) {
                // The row is removed only if the user confirms in this dialog; cancelling just
                // dismisses it.
                selfDialog = new SelfDialog(IconographyChecksActivity.this);
                selfDialog.setTitle("提示");
                selfDialog.setMessage("是否删除此条影像学检查?");

                selfDialog.setYesOnclickListener("继续删除", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // A full notify is used because every position after p shifts. A
                        // RefreshMyMedicalEb(300, true) is then posted on the default bus.
                        ImagingExamList.remove(p);
                        imagingExamAdpter.notifyDataSetChanged();
                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(300, true);
                        EventBus.getDefault().post(refreshMyMedicalEb);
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

            @Override
            public void addImage(int position, List<ImagingExam> ImagingExamList) {
                // Records the target row and computes the free slots; a row whose image string
                // splits into 2 paths gives value 3. pictures is cleared so the next upload's URLs
                // are the only ones setImage appends.
                mPosition = position;
                mList = ImagingExamList;
                ArrayList<String> strings = CommonUtils.dealWithPics(mList.get(position).getExam_image());
                value = 5 - strings.size();
                GetHeadIcon getHeadIcon = new GetHeadIcon(IconographyChecksActivity.this);
                getHeadIcon.show();
                pictures.clear();
            }
        });

        imagingExamAdpter.setUpDateImage(new ImagingExamAdpter.UpDateImage() {
            @Override
            public void delImage(int position, int positionjise, List<ImagingExam> ImagingExamList) {
                // The stored image string is split into a list with dealWithPics, entry
                // positionjise is removed, and the list is joined back and stored on the row.
                mPosition = position;
                mList = ImagingExamList;
                ArrayList<String> strings = CommonUtils.dealWithPics(ImagingExamList.get(position).getExam_image());
                strings.remove(positionjise);
                imagingExamAdpter.notifyItemChanged(position);
                ImagingExamList.get(position).setExam_image(CommonUtils.dealWithPics(strings));
            }

            @Override
            public void operationImage(int position, int positionjise, List<ImagingExam> ImagingExamList) {
                mPosition = position;
                mList = ImagingExamList;
                ArrayList<String> strings = CommonUtils.dealWithPics(ImagingExamList.get(position).getExam_image());
                if (positionjise < strings.size()) {
                    Intent intent1 = new Intent(IconographyChecksActivity.this, ShowBigPicPhoto.class);
                    intent1.putStringArrayListExtra("medical_pic_big", strings);
                    intent1.putExtra("medical_pic_big_position", positionjise);
                    startActivity(intent1);
                } else {
                    if (strings.size() >= 5) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                    } else {
                        value = 5 - strings.size();
                        pictures.clear();
                        GetHeadIcon getHeadIcon = new GetHeadIcon(IconographyChecksActivity.this);
                        getHeadIcon.show();
                    }
                }
            }
        });

        // Any change in scroll state hides the soft keyboard so it does not cover the rows.
        rcOtherInspection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                IconographyChecksActivity.hideKeyboard(IconographyChecksActivity.this);
            }

        });
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width and height are read from the default display once, at creation.
        mOutputWidth = wm.getDefaultDisplay().getWidth();
        mOutputHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Each list is created only when null, so calling this again keeps existing contents.
     */
    private void chushihua() {
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        if (picturesPath == null) {
            picturesPath = new ArrayList<>();
        }
        if (files == null) {
            files = new ArrayList<>();
        }
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns the same layout that onCreate passes to setContentView.
        return R.layout.activity_iconography_checks;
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
        // Matches the register call in onCreate so the destroyed activity no longer gets Camera
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unsaved edits are dropped only if the user confirms. The activity finishes only on the yes
     * button.
     */
    public void isBack() {
        selfDialog = new SelfDialog(IconographyChecksActivity.this);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("您还未保存,返回会导致录入数据丢失，确认返回吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                IconographyChecksActivity.this.finish();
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

    @Override
    public void onBackPressed() {
        // super is not called, so back always goes through the confirmation dialog.
        isBack();
    }

    @OnClick({R.id.rv_new_add, R.id.title_entry, R.id.title_img_back})
    public void onViewClicked(View view) {
        // Read before a row is added. When mList and imagingExamList are the same list, it equals
        // the index the new row will get, which is the scroll target.
        int itemCount = mList.size();
        switch (view.getId()) {
            case R.id.rv_new_add://添加

                // This checks imagingExamList directly, because mList may still be the empty
                // initial list when no adapter callback has fired. Without it, the seeded blank
                // row would pass validation.
                if (imagingExamList.size() == 1) {
                    if (imagingExamList.get(0).getExam_name() == null) {
                        ToastUtil.showToast("请输入名称");
                        return;
                    }
                    if (imagingExamList.get(0).getExam_name().equals("")) {
                        ToastUtil.showToast("请输入名称");
                        return;
                    }
                    if (imagingExamList.get(0).getExam_result() == null) {
                        ToastUtil.showToast("请输入结果");
                        return;
                    }
                    if (imagingExamList.get(0).getExam_result().equals("")) {
                        ToastUtil.showToast("请输入结果");
                        return;
                    }
                }


                // Every row in mList needs a non-empty name and result; the length check catches
                // empty strings. The first failing row shows a toast and aborts.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getExam_name() == null || mList.get(i).getExam_name() == ""
                            || mList.get(i).getExam_name().length() <= 0) {
                        ToastUtil.showToast("请输入检查名称");
                        return;
                    }
                    if (mList.get(i).getExam_result() == null || mList.get(i).getExam_result() == ""
                            || mList.get(i).getExam_result().length() <= 0) {
                        ToastUtil.showToast("请输入检查结果");
                        return;
                    }
                }

                // Caps the list at 20 rows. With 19 rows a 20th is added; with 20, only the toast
                // is shown.
                if (mList.size() < 20) {
                    imagingExamList.add(new ImagingExam());
                    rcOtherInspection.smoothScrollToPosition(itemCount);
                    imagingExamAdpter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast("影像学检查最多添加20条");
                }
                break;
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                // The keyboard is hidden first, before validation, so toasts and finishing are not
                // covered by the soft keyboard.
                hideKeyboard(this);

                if (imagingExamList.size() == 1) {
                    if (imagingExamList.get(0).getExam_name() == null) {
                        ToastUtil.showToast("请输入名称");
                        return;
                    }
                    if (imagingExamList.get(0).getExam_name().equals("")) {
                        ToastUtil.showToast("请输入名称");
                        return;
                    }
                    if (imagingExamList.get(0).getExam_result() == null) {
                        ToastUtil.showToast("请输入结果");
                        return;
                    }
                    if (imagingExamList.get(0).getExam_result().equals("")) {
                        ToastUtil.showToast("请输入结果");
                        return;
                    }
                }


                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getExam_name() == null || mList.get(i).getExam_name() == ""
                            || mList.get(i).getExam_name().length() <= 0) {
                        ToastUtil.showToast("请输入检查名称");
                        return;
                    }
                    if (mList.get(i).getExam_result() == null || mList.get(i).getExam_result() == ""
                            || mList.get(i).getExam_result().length() <= 0) {
                        ToastUtil.showToast("请输入检查结果");
                        return;
                    }
                }

                // With a record id, the list is saved as type 5 on the server. Otherwise mList is
                // returned under IMAGINGEXAMTOLIST with result code 203, and the activity finishes
                // at once.
                if (mt_id > 0) {
                    saveByType(mt_id, 5, imagingExamList);
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("IMAGINGEXAMTOLIST", (ArrayList<ImagingExam>) mList);
                    setResult(203, intent);
                    IconographyChecksActivity.this.finish();
                }
                break;
            default:
                break;
        }
    }


    //--------------------数据保存服务器----start---------------

    private void saveByType(final int mt_id, final int type, final List<ImagingExam> imagingExamList) {
        // The request runs on a new thread, and both listener callbacks switch to the UI thread
        // before touching views or finishing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        IconographyChecksActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply is parsed as a DeleteRecordReq. Error code 0 shows the
                                // message, posts the refresh event and finishes. Any other code
                                // shows the message and stays. A null parse result does nothing.
                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (deleteRecordReq != null) {
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(300, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        IconographyChecksActivity.this.finish();
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        IconographyChecksActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }

                });

                // Only the imaging list slot is filled; every other payload argument is passed as
                // null.
                jsonBean.saveByType(mt_id, type, null, null, imagingExamList,
                        null, null, null, null, null, null);
            }
        }).start();
    }


    //--------------------数据保存服务器----end-------------------

    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored. The keyboard is hidden only when the input method is active
        // and some view has focus, since the window token comes from that focused view.
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            if (imm.isActive() && currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    //----------------------------照相------start----------------


    public void onEventMainThread(Camera camera) {

        // Code 333 on the camera field asks for a photo, and code 332 on the album field asks for
        // the picker. The album branch checks and asks for the storage permissions under request
        // code 223.
        if (camera.getCamera() == OtherConstants.CAMERA) {
            // On M and above, a missing CAMERA permission requests camera, storage and contacts
            // permissions under 222; the result handler then calls invokeCamera if the first entry
            // was granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                            .READ_CONTACTS}, 222);
                } else {
                    //有权限，直接拍照
                    invokeCamera();
                }
            } else {
                invokeCamera();
            }
        } else if (camera.getAlbum() == OtherConstants.ALBUM) {
            // Only READ_EXTERNAL_STORAGE is checked here; once it is granted,
            // onRequestPermissionsResult calls forMultiPic.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 223);
                } else {
                    // 从相册中选图
                    forMultiPic();
                }
            } else {
                forMultiPic();
            }
        }

    }

    private void invokeCamera() {
        // On N and above, capture is delegated to CropImageUtils, and its result arrives in the
        // last branch of onActivityResult. Below N, the system camera writes to temp1.jpg through
        // a file Uri, a form the platform accepts there, and the result returns under PHOTOHRAPH.
        if (currentapiVersion  >= Build.VERSION_CODES.N) {
            CropImageUtils.getInstance().takePhoto(this);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp1.jpg")));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    private void forMultiPic() {
        // The picker is limited to value images and has no camera tile. Its result returns under
        // REQUEST_IMAGE with the chosen paths in select_result.
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);

        // 最大可选择图片数量
        intent.putExtra("max_select_count", value);

        // 选择模式
        intent.putExtra("select_count_mode", 1);

        // 默认选择
        intent.putStringArrayListExtra("default_list", picturesPath);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {


        // Each branch checks only the first grant, which is the first permission in its request
        // array: CAMERA for 222, RECORD_AUDIO for 224 and READ_EXTERNAL_STORAGE for 223.
        switch (requestCode) {
            // Request code 222 is used only by the camera, and 224 only by the voice buttons.
            case 222:
                // 如果请求被拒绝，那么通常grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功，可以拍照
                    invokeCamera();
                } else {
                    Toast.makeText(IconographyChecksActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 224:
                // A denial here does nothing, and listening also needs the remembered field to be
                // non-null.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && voiceEditText != null) {
                    XunFeiUtils.startHearing(IconographyChecksActivity.this, voiceEditText, true);
                }
                break;

            case 223:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功，可以从相册选图
                    forMultiPic();
                } else {
                    // Denying storage for the album shows the same message as denying the camera.
                    Toast.makeText(IconographyChecksActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Codes this screen does not use are passed on to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 动态获取内容，动态刷新ListView、GridView的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(View listView) {
        // For a ListView, each item is built and measured with unspecified size, and the heights
        // are summed with one divider between each pair. For example, 3 rows of 100 px and a 2 px
        // divider give 304.
        if (listView instanceof ListView) {
            ListView listView1 = (ListView) listView;
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = listView1.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView1);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView1.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        } else if (listView instanceof GridView) {
            // For a GridView, three columns are assumed, so rows = count / 3 rounded up; 7 items
            // give 3 rows. The first rows-many items are measured as the row heights, and
            // padding_10 is added once per row.
            GridView listView1 = (GridView) listView;
            // 获取GridView对应的Adapter
            ListAdapter listAdapter = listView1.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int count = listAdapter.getCount();
            int length = count / 3;
            int i1 = count % 3;
            if (i1 > 0) {//不能整除说明，还有一行
                length = length + 1;
            }
            for (int i = 0; i < length; i++) {
                View listItem = listAdapter.getView(i, null, listView1);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有行的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (CommonUtils.getDimens(R.dimen.padding_10) * (length));
            listView.setLayoutParams(params);
        }

    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // On Lollipop and above the status bar is coloured. On M and above the light-status-bar
        // flag also switches the bar to dark icons. Any exception is only printed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched in this order: picker, below-N camera, and then everything else
        // to CropImageUtils.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK is handled, and the picked paths are uploaded as they are.
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                uploadImages(path);
            }
        } else {
            if (requestCode == PHOTOHRAPH) {
                if (resultCode == RESULT_OK) {
                    // The below-N shot is decoded from temp1.jpg and re-encoded as JPEG at quality
                    // 75 into a new timestamped file. A null bitmap, such as a missing or
                    // unreadable file, returns without any message.
                    String s = "/temp_" + System.currentTimeMillis() + ".jpg";
                    picture = new File(Environment.getExternalStorageDirectory() + s);
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                    if (bitmap == null) {
                        return;
                    }
                    try {
                        FileOutputStream out = new FileOutputStream(picture);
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
                // Each of the three CropImageUtils outcomes feeds its file path into dealwithPath.
                CropImageUtils.getInstance().onActivityResult(IconographyChecksActivity.this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
                    @Override
                    public void takePhotoFinish(String path) {
                        File file = new File(path);
                        dealwithPath(file);
                    }

                    @Override
                    public void selectPictureFinish(String path) {
                        File file = new File(path);
                        dealwithPath(file);
                    }

                    @Override
                    public void cropPictureFinish(String path) {
                        File file = new File(path);
                        dealwithPath(file);
                    }
                });
            }
        }

    }

    /**
     * Files over 1,048,576 bytes are compressed toward the display size with limit 500; a
     * 2,000,000-byte file is therefore uploaded as the compressed copy. Smaller non-zero files are
     * used as they are. A zero-size file leaves the list empty, but uploadImages is still called.
     * Exceptions are only printed.
     */
    private void dealwithPath(File file) {
        ArrayList<String> strings = new ArrayList<>();
        try {
            long fileSizes = CommonUtils.getFileSizes(file.toString());
            if (fileSizes > 1024 * 1024) {
                String sss = CommonUtils.compressImage(file.toString(), mOutputWidth, mOutputHeight, 500);
                strings.add(sss);
            } else if (fileSizes != 0) {
                strings.add(file.toString());
            }
            uploadImages(strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //----------------------------照相------end------------------

    //------------------图片上传-----start-----------------

    public void uploadImages(final ArrayList<String> files) {
        // The overlay and spinner are shown and save is disabled before the listener is set and
        // the thread is started.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        titleEntry.setClickable(false);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {

                IconographyChecksActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //上传图片完成，取消动画播放
                        ivLoading.clearAnimation();
                        //上传图片完成，隐藏正在加载
                        rvLoading.setVisibility(View.GONE);
                        //上传完成，文字可触摸
                        titleEntry.setClickable(true);
                    }
                });


                // Parsing and appending to pictures happen inside the success callback, before
                // setImage is posted to the UI thread. A null parse result or a missing pathArray
                // shows a failure toast instead.
                GetFileList getFileList = GsonUtil.parseJsonToBean(response, GetFileList.class);
                if (getFileList != null && getFileList.getPathArray() != null) {
                    ArrayList<String> pathArray = getFileList.getPathArray();
                    for (int i = 0; i < pathArray.size(); i++) {
                        String url = pathArray.get(i);

                        // Empty URLs are skipped, so they never reach the row's image string.
                        if (TextUtils.isEmpty(url)) {
                            continue;
                        }

                        // URLs containing WEB_ORIGINAL_URL are rewritten to WEB_NEW_URL with
                        // IMAGE_WEB appended; all other URLs are added unchanged.
                        if (url.contains(Constant.WEB_ORIGINAL_URL)) {
                            String replace1 = url.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                            replace1 = replace1 + Constant.IMAGE_WEB;
                            pictures.add(replace1);
                        } else if (url.contains(Constant.WEB_NEW_URL)) {
                            pictures.add(url);
                        } else {
                            pictures.add(url);
                        }

                    }

                    IconographyChecksActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleEntry.setClickable(true);
                            setImage();
                            Log.e("dadada", "图片集合：" + pictures.toString());
                        }
                    });
                }else{
                    IconographyChecksActivity.this.runOnUiThread(new Runnable() {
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
                IconographyChecksActivity.this.runOnUiThread(new Runnable() {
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
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The upload runs on a new thread and passes the chosen paths, the files field,
                // Constant.IMAGE and the application context.
                jsonBean.upLoadImgAndFileNew(files, IconographyChecksActivity.this.files, Constant.IMAGE, getApplicationContext());

            }
        }).start();

    }

    private void setImage() {

        // This batch is appended to row mPosition's image string. A row with 2 images and 3 new
        // URLs ends up with 5, which matches the value-of-3 limit given to the picker.
        if (pictures.size() > 0) {

            ArrayList<String> strings = CommonUtils.dealWithPics(mList.get(mPosition).getExam_image());

            if (strings.size() == 0) {
                mList.get(mPosition).setExam_image(CommonUtils.dealWithPics(pictures));
            } else {
                strings.addAll(pictures);
                mList.get(mPosition).setExam_image(CommonUtils.dealWithPics(strings));
            }
        }

        // Runs even when pictures is empty, so the list is redrawn after every upload.
        imagingExamAdpter.notifyDataSetChanged();

    }


    //-----------------图片上传-----end----------------
    //------------友盟-----------

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the same name, pairing onResume with onPause for the analytics
        // session.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("IconographyChecksActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("IconographyChecksActivity");
    }
}
