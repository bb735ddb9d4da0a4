/*
 * An Android screen for editing a list of other-examination entries, where each entry has a name,
 * a result and up to five images, plus voice dictation into its text fields. onCreate builds the
 * list from a single blank entry or from a list passed in the intent, and shows it through
 * OtherExamAdapter. The adapter callbacks record which list (mlist) and which row (mPosition) the
 * user last touched. Adding an image runs through several steps in order: the picker dialog, an
 * EventBus Camera event, a permission check, the camera or album, onActivityResult,
 * dealwithPath/uploadImages on a worker thread, and finally setImage, which appends the returned
 * server paths to mlist[mPosition]. Saving first checks every row, then either posts the list to
 * the server when an MT_ID above zero was passed in, or returns it to the caller as an activity
 * result.
 */
package com.elvano.healthyarchives.com.jklc.activity.new_my_medical_module;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.elvano.healthyarchives.com.jklc.adapter.OtherExamAdapter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;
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
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * onCreate sets the content view and binds the views itself, so the BaseActivity hooks further
 * down are left empty.
 */
public class OperateOtherChecksActivity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rc_other_inspection)
    RecyclerView rcOtherInspection;
    @BindView(R.id.rv_new_add)
    RelativeLayout rvNewAdd;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Adapter over otherExamDtoList; because it holds that same list object, an add followed by
     * notifyDataSetChanged is enough to show a new row.
     */
    private OtherExamAdapter otherExamAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The list the adapter displays; new rows are appended here and this is the list sent by
     * saveByType.
     */
    private List<OtherExamDto> otherExamDtoList;
    public static final int PHOTOHRAPH = 1;
    private int mOutputWidth;
    private int mOutputHeight;
    /**
     * Server paths returned by the upload in progress; it is cleared before each picker opens so
     * that setImage appends only the new images.
     */
    private ArrayList<String> pictures;
    /**
     * Passed as the second list in every upload request, next to the image paths.
     */
    private ArrayList<String> files;
    /**
     * Starts empty, or is the intent's list; afterwards it is whatever list the last adapter
     * callback passed in. Validation, the 20-row limit, the returned result and setImage all read
     * it.
     */
    private List<OtherExamDto> mlist = new ArrayList<>();
    private RecyclerView recyclerView;
    private SelfDialog selfDialog;
    /**
     * Read once when the activity is built; invokeCamera compares it with 24 to choose how to take
     * the photo.
     */
    private int currentapiVersion = Build.VERSION.SDK_INT;
    /**
     * Holds the text field whose voice button triggered a RECORD_AUDIO request, so that the result
     * for request 224 can start dictation into that same field.
     */
    private EditText voiceEditText;
    private File picture;
    /**
     * Largest number of images the album picker may return; it is set to 5 minus the images the
     * row already has (2 stored gives 3).
     */
    private int value = 5;
    private static final int REQUESTCODE = 200;
    /**
     * Request code for the multi-image selector, matched first in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 999;
    /**
     * Given to the selector as its preselected paths.
     */
    private ArrayList<String> picturesPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_other_checks);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive the Camera events posted by the picker
        // dialog; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Defaults to -1 when the extra is absent; only a value above zero makes the save button
        // post to the server.
        mt_id = getIntent().getIntExtra("MT_ID",-1);
        // Must run before any callback, because addImage and operationImage call pictures.clear().
        chushihua();
        titleText.setText("其他检查");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // On first creation the list is always null here, so the form starts with one blank row to
        // fill in.
        if (otherExamDtoList == null) {
            otherExamDtoList = new ArrayList<>();
            otherExamDtoList.add(new OtherExamDto());
        }
        // A non-empty list from the caller replaces the blank row. It becomes both
        // otherExamDtoList and mlist, so validation sees the caller's rows even before any
        // callback fires.
        otherExamToList_to = getIntent().getParcelableArrayListExtra("OTHEREXAMDTOLIST_TO");
        if (otherExamToList_to != null && otherExamToList_to.size() > 0) {
            otherExamDtoList = otherExamToList_to;
            mlist = otherExamToList_to;
        }
        linearLayoutManager = new LinearLayoutManager(this);
        rcOtherInspection.setLayoutManager(linearLayoutManager);
        otherExamAdapter = new OtherExamAdapter(otherExamDtoList, this, getResources());
        rcOtherInspection.setHasFixedSize(true);
        rcOtherInspection.setNestedScrollingEnabled(false);
        rcOtherInspection.setAdapter(otherExamAdapter);
        otherExamAdapter.addOtherListener(new OtherExamAdapter.OtherListener() {
            @Override
            public void otherClickItem(int position) {
            }

            @Override
            public void nameVoice(int position, ImageButton ib_voice, EditText et_voice) {
                // On Android 6.0+ RECORD_AUDIO is checked at run time. If it is missing, the field
                // is remembered and request 224 is sent, and dictation then starts from
                // onRequestPermissionsResult. Below 6.0, dictation starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int REQUEST_CODE_CONTACT = 224;
                    //验证是否许可权限
                    String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(OperateOtherChecksActivity.this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != 0) {
                        voiceEditText = et_voice;
                        //申请权限
                        ActivityCompat.requestPermissions(OperateOtherChecksActivity.this, permissions, REQUEST_CODE_CONTACT);
                    } else {
                        XunFeiUtils.startHearing(OperateOtherChecksActivity.this, et_voice, true);
                    }
                } else {
                    XunFeiUtils.startHearing(OperateOtherChecksActivity.this, et_voice, true);
                }
            }

            // Same permission-then-dictation flow as nameVoice, used by the result field's voice
            // button.
            @Override
            public void resultsVoice(int position, ImageButton ib_voice, EditText et_voice) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int REQUEST_CODE_CONTACT = 224;
                    //验证是否许可权限
                    String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(OperateOtherChecksActivity.this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != 0) {
                        voiceEditText = et_voice;
                        //申请权限
                        ActivityCompat.requestPermissions(OperateOtherChecksActivity.this, permissions, REQUEST_CODE_CONTACT);
                    } else {
                        XunFeiUtils.startHearing(OperateOtherChecksActivity.this, et_voice, true);
                    }
                } else {
                    XunFeiUtils.startHearing(OperateOtherChecksActivity.this, et_voice, true);
                }
            }

            // Text edits only record the row and the list; setImage and the save checks use them
            // later.
            @Override
            public void nameEditData(int position, List<OtherExamDto> OtherExamDtoList) {
                mlist = OtherExamDtoList;
                mPosition = position;
            }

            @Override
            public void resultsEditData(int position, List<OtherExamDto> OtherExamDtoList) {
                mlist = OtherExamDtoList;
                mPosition = position;
            }

            // Sets the selector limit from the row's current image count (a row with 4 images gets
            // value 1), clears earlier upload results and opens the photo/album choice dialog.
            @Override
            public void addImage(int position, List<OtherExamDto> OtherExamDtoList) {
                mPosition = position;
                mlist = OtherExamDtoList;
                OtherExamDto item = mlist.get(position);
                int maxPIcNum = 5;
                value = maxPIcNum - CommonUtils.dealWithPics(item.getExam_image()).size();
                GetHeadIcon getHeadIcon = new GetHeadIcon(OperateOtherChecksActivity.this);
                getHeadIcon.show();
                pictures.clear();
            }

            @Override
            public void otherLongClickItem(int position, final List<OtherExamDto> OtherExamDtoList) {
                if (OtherExamDtoList != null) {
                    selfDialog = new SelfDialog(OperateOtherChecksActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("删除此条其他检查?");
                    selfDialog.setYesOnclickListener("删除", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            OtherExamDtoList.remove(position);
                            otherExamAdapter.notifyDataSetChanged();
                            // Posts the same refresh event that a successful server save posts.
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
            }
        });

        otherExamAdapter.setUpDateImage(new OtherExamAdapter.UpDateImage() {
            @Override
            public void delImage(int fatherPosition, int childPosition, List<OtherExamDto> ImagingExamList) {
                mPosition = fatherPosition;
                mlist = ImagingExamList;
                ArrayList<String> imagePath = CommonUtils.dealWithPics(ImagingExamList.get(fatherPosition).getExam_image());
                imagePath.remove(childPosition);
                otherExamAdapter.notifyItemChanged(fatherPosition);
                ImagingExamList.get(fatherPosition).setExam_image(CommonUtils.dealWithPics(imagePath));
            }

            @Override
            public void operationImage(int fatherPosition, int childPosition, List<OtherExamDto> ImagingExamList) {
                mPosition = fatherPosition;
                mlist = ImagingExamList;
                ArrayList<String> pathList = CommonUtils.dealWithPics(ImagingExamList.get(fatherPosition).getExam_image());
                if (childPosition < pathList.size()) {
                    Intent intent = new Intent(OperateOtherChecksActivity.this, ShowBigPicPhoto.class);
                    intent.putStringArrayListExtra("medical_pic_big", pathList);
                    intent.putExtra("medical_pic_big_position", childPosition);
                    startActivity(intent);
                } else {
                    if (pathList.size() >= 5) {
                        ToastUtil.showToast("已达到最大图片选取数量了");
                    } else {
                        value = 5 - pathList.size();
                        pictures.clear();
                        GetHeadIcon getHeadIcon = new GetHeadIcon(OperateOtherChecksActivity.this);
                        getHeadIcon.show();
                    }

                }

            }
        });

        rcOtherInspection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state hides the soft keyboard.
                hideKeyboard(OperateOtherChecksActivity.this);
            }
        });
        // The screen size is the target size when dealwithPath compresses a photo larger than 1
        // MiB.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mOutputWidth = wm.getDefaultDisplay().getWidth();
        mOutputHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Creates each list only when null, so calling it again keeps existing contents.
     */
    private void chushihua() {
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        if (picturesPath == null) {
            picturesPath =new ArrayList<>();
        }
        if (files == null) {
            files = new ArrayList<>();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_operate_other_checks;
    }

    @Override
    public void initView(View view) {
    }


    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * Confirms before leaving; "确定" finishes without saving and without setting a result, so
     * entered data is dropped.
     */
    public void isBack() {
        selfDialog = new SelfDialog(OperateOtherChecksActivity.this);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("您还未保存,返回会导致录入数据丢失，确认返回吗?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                finish();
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
        // Back goes through the same unsaved-data dialog instead of finishing at once.
        isBack();
    }

    /**
     * Record id from the MT_ID extra; -1 when absent.
     */
    private int mt_id;
    private ArrayList<OtherExamDto> otherExamToList_to;
    /**
     * Row index that the last adapter callback reported; setImage writes uploaded images into this
     * row.
     */
    private int mPosition;
    private boolean isNull = false;

    @OnClick({R.id.rv_new_add, R.id.title_img_back, R.id.title_entry})
    public void onViewClicked(View view) {
        // Read before a row is appended, so with 2 rows in mlist the list scrolls to index 2.
        int itemCount = mlist.size();
        switch (view.getId()) {
            case R.id.rv_new_add:
                // With a single row this checks otherExamDtoList itself, which covers the case
                // where mlist is still empty because no adapter callback has fired yet.
                if (otherExamDtoList.size() == 1) {
                    if (otherExamDtoList.get(0).getExam_name() == null) {
                        ToastUtil.showToast("请输入名称");
                        return;
                    }
                    if (otherExamDtoList.get(0).getExam_name().equals("")) {
                        ToastUtil.showToast("请输入名称");
                        return;
                    }
                    if (otherExamDtoList.get(0).getExam_result() == null) {
                        ToastUtil.showToast("请输入结果");
                        return;
                    }
                    if (otherExamDtoList.get(0).getExam_result().equals("")) {
                        ToastUtil.showToast("请输入结果");
                        return;
                    }
                }
                // Stops at the first row in mlist that lacks a name or a result, and shows a toast
                // for whichever is missing.
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getExam_name() == null || mlist.get(i).getExam_name() == "" || mlist.get(i).getExam_name().length() <= 0) {
                        ToastUtil.showToast("请输入检查名称");
                        return;
                    } else if (mlist.get(i).getExam_result() == null || mlist.get(i).getExam_result() == "" || mlist.get(i).getExam_result().length() <= 0) {
                        ToastUtil.showToast("请输入检查结果");
                        return;
                    }
                }
                // The cap is counted on mlist: adding works while it holds 19 rows or fewer, so at
                // most 20 exist.
                if (mlist.size() < 20) {
                    otherExamDtoList.add(new OtherExamDto());
                    rcOtherInspection.smoothScrollToPosition(itemCount);
                    otherExamAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast("其他检查最多添加20条");
                }

                break;
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                hideKeyboard(this);
                // The same checks as for adding a row run before saving.
                if (otherExamDtoList.size() == 1) {
                    if (otherExamDtoList.get(0).getExam_name() == null) {
                        ToastUtil.showToast("请输入名称");
                        return;
                    }
                    if (otherExamDtoList.get(0).getExam_name().equals("")) {
                        ToastUtil.showToast("请输入名称");
                        return;
                    }
                    if (otherExamDtoList.get(0).getExam_result() == null) {
                        ToastUtil.showToast("请输入结果");
                        return;
                    }
                    if (otherExamDtoList.get(0).getExam_result().equals("")) {
                        ToastUtil.showToast("请输入结果");
                        return;
                    }
                }
                for (int i = 0; i < mlist.size(); i++) {
                    if (mlist.get(i).getExam_name() == null || mlist.get(i).getExam_name() == "" || mlist.get(i).getExam_name().length() <= 0) {
                        ToastUtil.showToast("请输入检查名称");
                        return;
                    } else if (mlist.get(i).getExam_result() == null || mlist.get(i).getExam_result() == "" || mlist.get(i).getExam_result().length() <= 0) {
                        ToastUtil.showToast("请输入检查结果");
                        return;
                    }
                }
                // With a record id, otherExamDtoList is sent to the server with type 6. Without
                // one, mlist goes back to the caller under OTHEREXAMDTOLIST with result code 204.
                // The cast needs mlist to be an ArrayList at run time.
                if (mt_id>0){
                    saveByType(mt_id,6,otherExamDtoList);
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("OTHEREXAMDTOLIST", (ArrayList<? extends Parcelable>) mlist);
                    setResult(204, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Sends the request from a new thread; each listener callback switches to the UI thread before
     * touching views or finishing.
     */
    private void saveByType(final int mt_id, final int type, final List<OtherExamDto> selfCheckOtherList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Error code 0 shows the server's message, posts the refresh event
                                // and closes the screen. Any other code shows the message and
                                // stays. An unparsable reply does nothing.
                                DeleteRecordReq selfDisease = GsonUtil.parseJsonToBean(json, DeleteRecordReq.class);
                                if (selfDisease != null) {
                                    if (selfDisease.getErrorCode() == 0) {
                                        ToastUtil.showToast(selfDisease.getErrorMessage());
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(300, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        finish();
                                    } else {
                                        ToastUtil.showToast(selfDisease.getErrorMessage());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                            }
                        });
                    }
                });
                // Only the other-checks list is filled in this call; every other record list is
                // null.
                jsonBean.saveByType(mt_id, type, null, null, null, selfCheckOtherList, null, null, null, null, null);
            }
        }).start();
    }

    /**
     * Hide the soft keyboard if it is shown.
     */
    public static void hideKeyboard(Activity activity) {
        // Hides the keyboard only when the input method is active and a view has focus, because
        // the window token comes from the focused view.
        if (activity != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean isOpen = inputManager.isActive();
            View currentFocus = activity.getCurrentFocus();
            if (isOpen && currentFocus != null) {
                inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    /**
     * 处理拍照或相册选择事件
     */
    public void onEventMainThread(Camera camera) {
        // 333 marks a photo choice and 332 an album choice from the picker dialog; the album
        // branch checks and asks for storage.
        if (camera.getCamera() == OtherConstants.CAMERA) {// 拍照
            // Checks only CAMERA; if it is missing, request 222 asks for four permissions, and the
            // handler then looks at the result for the first one, CAMERA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int REQUEST_CODE_CONTACT = 222;
                //验证是否许可权限
                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS};
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(OperateOtherChecksActivity.this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission != 0) {
                    //申请权限
                    ActivityCompat.requestPermissions(OperateOtherChecksActivity.this, permissions, REQUEST_CODE_CONTACT);
                } else {
                    invokeCamera();
                }
            } else {
                invokeCamera();
            }
        } else if (camera.getAlbum() == OtherConstants.ALBUM) {// 相册
            // The album path checks READ_EXTERNAL_STORAGE and uses request 223.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //验证是否许可权限
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(OperateOtherChecksActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != 0) {
                    //申请权限
                    ActivityCompat.requestPermissions(OperateOtherChecksActivity.this, permissions, 223);
                } else {
                    forMultiPic();
                }
            } else {
                forMultiPic();
            }
        }

    }

    /**
     * 打开相机
     */
    private void invokeCamera() {
        // On API 24 and above CropImageUtils takes the photo, and its result reaches the final
        // else branch of onActivityResult. Older versions write to temp1.jpg on external storage
        // and return under PHOTOHRAPH.
        if (currentapiVersion >= 24) {
            CropImageUtils.getInstance().takePhoto(OperateOtherChecksActivity.this);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp1.jpg")));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    /**
     * 打开相册
     */
    private void forMultiPic() {
        // Opens the multi-select gallery without its camera tile, limited to value images, with
        // picturesPath preselected.
        Intent intent = new Intent(OperateOtherChecksActivity.this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大可选择图片数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, value);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        // 默认选择
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, picturesPath);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 222 is used only by the camera, and 224 only by the voice buttons.
        switch (requestCode) {
            case 222:
                // Only the first requested permission is checked; grantResults is empty if the
                // request was cancelled, which counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeCamera();
                } else {
                    Toast.makeText(OperateOtherChecksActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            // A refused or cancelled voice request does nothing and shows no message.
            case 224:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && voiceEditText != null) {
                    XunFeiUtils.startHearing(OperateOtherChecksActivity.this, voiceEditText, true);
                }
                break;
            // Album request: a grant opens the selector; a refusal shows the same toast as the
            // camera.
            case 223:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    forMultiPic();
                } else {
                    Toast.makeText(OperateOtherChecksActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 动态调整listview的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(View listView) {
        // 如果是ListView
        if (listView instanceof ListView) {
            // 获取ListView对应的Adapter
            ListView listReportInfo = (ListView) listView;
            ListAdapter listAdapter = listReportInfo.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listReportInfo);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight
                    + (listReportInfo.getDividerHeight() * (listAdapter
                    .getCount() - 1));
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            // params.height最后得到整个ListView完整显示需要的高度
            listView.setLayoutParams(params);
        } else if (listView instanceof GridView) {
            // 如果是GridView
            GridView gridView = (GridView) listView;
            ListAdapter listAdapter = gridView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int count = listAdapter.getCount();// 子项的总数
            int column = 3;// 列数
            int line = count / column;// 行数
            int temp = count % column;
            if (temp > 0)
                line += 1;// 行数修正
            int totalHeight = 0;
            for (int i = 0; i < line; i++) {
                View listItem = listAdapter.getView(i, null, gridView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有行的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // 每行额外加上行间距
            params.height = totalHeight
                    + (CommonUtils.getDimens(R.dimen.padding_10) * line);
            listView.setLayoutParams(params);
        }
    }

    /**
     * On 5.0+ it colours the status bar, and on 6.0+ it switches to dark status-bar icons. Any
     * exception is printed and ignored.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId)); //设置状态栏颜色
            }
            //6.0 才支持将StatusBar里面的字体和图标设置成深灰色
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths chosen in the gallery are uploaded directly, with no size check or compression.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                uploadImages(path);
            }
        } else if (requestCode == PHOTOHRAPH) {
            // The photo is decoded from temp1.jpg, written again as JPEG quality 75 into a new
            // temp_<millis>.jpg, and that file is passed to dealwithPath. If decoding fails, it
            // returns quietly.
            if (resultCode == RESULT_OK) {
                // 照片命名
                String fileName = "/temp_" + System.currentTimeMillis() + ".jpg";
                // 获取保存路径
                picture = new File(Environment.getExternalStorageDirectory() + fileName);
                // 拍照后获取图片
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                if (bitmap == null) {
                    return;
                }
                try {
                    //输出流
                    FileOutputStream out = new FileOutputStream(picture);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
                    dealwithPath(picture);
                    //刷新
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Any other request code is passed to CropImageUtils; whether it ends in a photo, a
            // selection or a crop, the image path goes through dealwithPath.
            CropImageUtils.getInstance().onActivityResult(OperateOtherChecksActivity.this, requestCode,
                    resultCode, data, new CropImageUtils.OnResultListener() {

                @Override
                public void takePhotoFinish(String imagePath) {
                    dealwithPath(new File(imagePath));
                }

                @Override
                public void selectPictureFinish(String imagePath) {
                    dealwithPath(new File(imagePath));

                }

                @Override
                public void cropPictureFinish(String imagePath) {
                    dealwithPath(new File(imagePath));
                }

            });
        }
    }

    /**
     * A file over 1 MiB (1,048,576 bytes) is compressed to the screen size with argument 500 and
     * the compressed path is uploaded. A smaller non-empty file is uploaded as it is. A zero-size
     * file still calls uploadImages, with an empty list. Exceptions are printed and nothing is
     * uploaded.
     */
    private void dealwithPath(File file) {
        ArrayList<String> pics = new ArrayList<>();
        try {
            long siz = CommonUtils.getFileSizes(file.toString());
            if (siz > 1024 * 1024) {
                String s = CommonUtils.compressImage(file.toString(), mOutputWidth, mOutputHeight, 500);
                pics.add(s);
            } else if (siz != 0) {
                pics.add(file.toString());
            }
            uploadImages(pics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the spinner and disables the save button until the upload answers, then runs the
     * request on a new thread with the image paths and the files list.
     */
    public void uploadImages(final ArrayList<String> images) {
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        titleEntry.setClickable(false);
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });
                // Each non-empty returned path is added to pictures. One containing
                // WEB_ORIGINAL_URL has it replaced by WEB_NEW_URL with IMAGE_WEB appended; all
                // others are added unchanged.
                GetFileList getFileList = GsonUtil.parseJsonToBean(json, GetFileList.class);
                if (getFileList != null && getFileList.getPathArray() != null) {
                    ArrayList<String> data = getFileList.getPathArray();
                    for (int i = 0; i < data.size(); i++) {
                        String s = data.get(i);
                        if (!TextUtils.isEmpty(s)) {
                            if (s.contains(Constant.WEB_ORIGINAL_URL)) {
                                String replace = s.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                                replace = replace + Constant.IMAGE_WEB;
                                pictures.add(replace);
                            } else if (s.contains(Constant.WEB_NEW_URL)) {
                                pictures.add(s);
                            } else {
                                pictures.add(s);
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleEntry.setClickable(true);
                            setImage();
                        }
                    });
                } else {
                    // A reply without a path array has already hidden the spinner above; it now
                    // only re-enables saving and shows a failure toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleEntry.setClickable(true);
                            ToastUtil.showToast("保存失败");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String s) {
                // On failure the spinner is hidden, the button re-enabled and the error text
                // shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("保存失败 : " + s);
                        titleEntry.setClickable(true);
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
     * Appends this upload's paths to the stored images of mlist[mPosition], so those must still
     * point at the row that opened the picker. With 2 stored and 1 uploaded, 3 are saved. The
     * adapter is refreshed even when nothing was added.
     */
    private void setImage() {
        // 将新上传的图片追加到当前条目已有图片之后
        if (pictures.size() > 0) {
            ArrayList<String> pathList = CommonUtils.dealWithPics(mlist.get(mPosition).getExam_image());
            if (pathList.size() == 0) {
                mlist.get(mPosition).setExam_image(CommonUtils.dealWithPics(pictures));
            } else {
                pathList.addAll(pictures);
                mlist.get(mPosition).setExam_image(CommonUtils.dealWithPics(pathList));
            }
        }
        otherExamAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; onPause ends the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OperateOtherChecksActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OperateOtherChecksActivity");
    }

}
