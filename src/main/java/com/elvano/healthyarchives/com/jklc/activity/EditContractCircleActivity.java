/*
 * Screen for writing a question or post with text and up to nine pictures, choosing an expert and
 * a visibility, and sending it to the server. onCreate binds the views, registers for EventBus
 * events, sets up the screen from the "which" intent extra and starts a location lookup whose city
 * name is kept in mLocalCity. Pictures reach the shared views list from the camera or the
 * multi-image selector via onActivityResult, and setAdapter shows that list in a three-column
 * grid. On submit, publishCircle checks the content and the expert. Text alone is published
 * directly on a background thread. With pictures, the images are uploaded first, and the returned
 * server paths are then published in a second request.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterPic;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.ExpertModel;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.SignCircleUpLoadEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 提问，发布动态都走这里
 */
public class EditContractCircleActivity extends BaseActivity {

    /**
     * Request code for the camera intent used below API 24; REQUEST_IMAGE marks the multi-image
     * selector, and onActivityResult passes any other code to CropImageUtils.
     */
    public static final int PHOTOHRAPH = 1;// 拍照
    private static final int REQUEST_IMAGE = 999;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * The title bar's right-hand button acts as the submit button; publishCircle makes it
     * unclickable while a request is running and clickable again in each callback that ends the
     * request.
     */
    @BindView(R.id.title_entry)
    TextView titleSave;
    @BindView(R.id.et_data)
    EditText etData;
    @BindView(R.id.rc_image)
    RecyclerView rcImage;
    @BindView(R.id.iv_add_path)
    ImageView ivAddPath;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private GridLayoutManager gridLayoutManager;


    private GrideRecyclerAdapterPic adapter;//显示照片用 的适配器以及相关信息
    /**
     * Local paths of the chosen pictures, in display order; the grid adapter shows this same list
     * object, and the upload thread reads it. Each way of adding pictures checks its size against
     * nine before opening a picker.
     */
    private ArrayList<String> views = new ArrayList<String>();
    /**
     * Passed as the second list to upLoadImgAndFileNew, together with views.
     */
    private ArrayList<String> files = new ArrayList<String>();
    /**
     * Sent to the multi-image selector as its default_list extra.
     */
    private ArrayList<String> viewsPath = new ArrayList<String>();
    /**
     * Target file for the re-encoded copy of a photo taken by the pre-24 camera path.
     */
    private File picture; //照相
    /**
     * Read once when the activity is created; invokeCamera compares it with 24 to choose how to
     * take a photo.
     */
    private int currentapiVersion = android.os.Build.VERSION.SDK_INT; //拍照
    /**
     * Screen width and height from doBusiness, used as the size limits passed to
     * CommonUtils.compressImage.
     */
    private int mOutputWidth;
    private int mOutputHeight;
    /**
     * Success dialog, built on the first successful publish and reused after that; onBackPressed
     * checks whether it is showing.
     */
    private Dialog mAvatarDialog;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;//加载网络层 中间那个转动的图标
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.ll_layout)
    LinearLayout linearLayout;
    /**
     * City name from the geocoder, written by the location listener and read when publishing; it
     * stays null until a location has been resolved.
     */
    private String mLocalCity;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.layout_2)
    RelativeLayout layout_2;
    /**
     * Content type sent to the server: 1 for text only, 2 for pictures only, 3 for both;
     * publishCircle sets it again on each submit.
     */
    private int mPublishType = 0;
    /**
     * Starts empty and takes mLocalCity only when a city is known, so a submit with no location
     * sends an empty address.
     */
    private String mPublishAddress = "";
    /**
     * Public/private picker dialog, built on the first click on layout_2 and reused after that.
     */
    private Dialog avatarDialog;
    private TextView tv_open, tv_person;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * "1" or "2" from the launching intent; with any other value, or none, the submit button does
     * nothing.
     */
    private String which; //判断是提问还是发布动态
    /**
     * Both location permissions, requested together under code 321 by getLocation.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    private TextView text1,text2;
    private TextView tv_ordinary;
    /**
     * A value of 0 means no expert is chosen and blocks publishing; mode "2" sets it to 2
     * beforehand, and a chosen expert's id replaces it.
     */
    private int expertId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contract_circle);
        // Binding must come before doBusiness, because doBusiness writes to the bound views right
        // away.
        ButterKnife.bind(this);
        // Registers for the ExpertModel.DataBean and Camera events handled below; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        doBusiness(getApplicationContext());
        // May request location permissions instead of starting updates; in that case
        // onRequestPermissionsResult calls it again under code 321.
        getLocation();
    }
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Same layout that onCreate sets directly.
        return R.layout.activity_edit_contract_circle;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void doBusiness(Context mContext) {
        titleImgBack.setImageResource(R.drawable.fanhui);
        // The title and button text are the same for both modes; only the expert section and
        // expertId depend on "which".
        titleSave.setText("提问");
        titleSave.setVisibility(View.VISIBLE);
        titleText.setText("提问问题");
        which = getIntent().getStringExtra("which");
        if (!TextUtils.isEmpty(which)) {
            // Mode "1" shows the expert section and clears expertId, so the user must pick an
            // expert through layout_1 before publishing.
            if (which.equals("1")) {
                expertId = 0;
                linearLayout.setVisibility(View.VISIBLE);
            } else if (which.equals("2")) {
                // Mode "2" hides the expert section and fixes expertId at 2, so the expert check
                // in publishCircle passes with no choice made.
                expertId = 2;
                linearLayout.setVisibility(View.GONE);
            }
        }
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The display size is stored as the bounds for compressing large pictures later.
        mOutputWidth = wm.getDefaultDisplay().getWidth();
        mOutputHeight = wm.getDefaultDisplay().getHeight();
        //图片选择器
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcImage.setLayoutManager(gridLayoutManager);
        tvCount.setVisibility(View.GONE);

    }

    /**
     * 收到选择的专家
     *
     * @param event
     */
    public void onEventMainThread(ExpertModel.DataBean event) {
        // EventBus delivers this on the main thread because of the method name. A null event only
        // clears the name label and leaves the previous expertId as it is.
        if (event != null) {
            tvName.setText(event.getName());
            expertId = event.getId();
        }else{
            tvName.setText("");
        }
    }


    @OnClick({R.id.iv_add_path, R.id.title_img_back, R.id.title_entry, R.id.layout_1, R.id.layout_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_path:
                // Limit of nine pictures; the same check guards the add cell in setAdapter.
                if (views.size() >= 9) {
                    ToastUtil.showToast(getApplicationContext(), "已达到最大图片选取数量了");
                    return;
                }
                GetHeadIcon getHeadIcon = new GetHeadIcon(this);
                // The camera-or-album choice is handled in onEventMainThread(Camera).
                getHeadIcon.show();
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                // Text is trimmed, so text made only of whitespace counts as empty in
                // publishCircle.
                String data = etData.getText().toString().trim();
                String trim = tvSelect.getText().toString().trim();
                // The location arrives asynchronously through the listener, so this submit uses
                // whatever city mLocalCity already holds.
                getLocation();
                if (!TextUtils.isEmpty(which)) {
                    if (which.equals("1")) {
                        // In mode "1", the "私人" label sends showStatus 2, and any other label
                        // text, including the initial one, sends 1; mode "2" always sends 0.
                        if ("私人".equals(trim)){
                            publishCircle(data, 2, expertId);
                        }else {
                            publishCircle(data, 1, expertId);
                        }
                    } else if (which.equals("2")) {
                        publishCircle(data, 0, expertId);
                    }
                }
                break;
            case R.id.layout_1:
                // The chosen expert is handled by onEventMainThread(ExpertModel.DataBean).
                startActivity(new Intent(this, AllExpertActivity.class));
                break;
            case R.id.layout_2:
                // The dialog is built and wired once; later clicks only show it again.
                if (avatarDialog == null) {
                    avatarDialog = new Dialog(this, R.style.FullDialog);
                    RelativeLayout contentView = (RelativeLayout) View.inflate(this,
                            R.layout.new_dialog_report, null);
                    tv_open = (TextView) contentView.findViewById(R.id.tv_open);
                    tv_person = (TextView) contentView.findViewById(R.id.tv_person);
                    RelativeLayout set_pop = (RelativeLayout) contentView.findViewById(R.id.set_pop);
                    // A tap on the backdrop closes the picker and leaves tvSelect unchanged.
                    set_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            avatarDialog.dismiss();
                        }
                    });
                    tv_open.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The label text itself is the stored choice; the submit handler
                            // compares it with "私人".
                            tvSelect.setText("公开");
                            avatarDialog.dismiss();
                        }
                    });
                    tv_person.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tvSelect.setText("私人");
                            avatarDialog.dismiss();
                        }
                    });
                    avatarDialog.setContentView(contentView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                }
                avatarDialog.show();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The base call runs first. The refresh event and finish happen only when the success
        // dialog is showing at that point.
        super.onBackPressed();
        if (mAvatarDialog != null && mAvatarDialog.isShowing()) {
            mAvatarDialog.dismiss();
            // Posts the same SIGN_CIRCLE_REFRESH event as the dialog's confirm button, so both
            // ways out of the success dialog send it.
            EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.SIGN_CIRCLE_REFRESH, ""));
            finish();
        }
    }

    /**
     * 发布圈子
     *
     * @param data 文字要发布的内容
     *             <p>
     *             发布类型  1 只有文字   2 只有图片   3 文字和图片
     */
    private void publishCircle(final String data, final int showStatus, final int expertId) {
        // 先判断有没有文字和图片
        if (!TextUtils.isEmpty(data)) { // 有数据
            // Sets the content type from text and picture count. For example, text "hi" with two
            // pictures gives 3, empty text with one picture gives 2, and empty text with no
            // pictures shows a toast and returns.
            if (views.size() > 0) {
                mPublishType = 3;
            } else { //  只有文字
                mPublishType = 1;
            }
        } else { // 没有要发布的内容
            if (views.size() == 0) { // 无图无文字 无法提交
                ToastUtil.showToast(getApplicationContext(), "请输入动态内容");
                return;
            } else { // 有图无字的动态
                mPublishType = 2;
            }
        }
        // Checked after the content check, so empty content is reported before a missing expert.
        if (expertId <= 0) {
            ToastUtil.showToast(getApplicationContext(), "请选择专家");
            return;
        }

        // Keeps the previous mPublishAddress when no city has been found.
        if (!TextUtils.isEmpty(mLocalCity)) {
            mPublishAddress = mLocalCity;  // 定位到城市就使用定位到的位置
        }
        // Text only: a single publish request, with no upload step.
        if (mPublishType == 1) { // 只有文字提问
            // Disabling submit and showing the spinner stops a second submit while the request
            // runs; both callbacks undo it.
            titleSave.setClickable(false);
            rvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
            final JsonBean jsonBean = new JsonBean();
            // The listener must be set before the thread below starts the request. Its callbacks
            // may run off the main thread, so every view change is posted with runOnUiThread.
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String json) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            titleSave.setClickable(true);
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                        }
                    });
                    // Parsing happens on the callback's thread. An unparsable reply gives null and
                    // is reported with the same failure toast as a non-zero error code.
                    NetCommonEntity netCommonEntity = GsonUtil.parseJsonToBean(json, NetCommonEntity.class);
                    if (netCommonEntity != null) {
                        int errorCode = netCommonEntity.getErrorCode();
                        // Only errorCode 0 counts as success.
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Built once. Mode "1" shows text2 and hides the two divider
                                    // views, and mode "2" does the opposite; the text set here is
                                    // kept for later successes.
                                    if (mAvatarDialog == null) {
                                        mAvatarDialog = new Dialog(EditContractCircleActivity.this, R.style.FullDialog);
                                        RelativeLayout contentView = (RelativeLayout) View.inflate(
                                                getApplicationContext(), R.layout.dialog_hint, null);
                                        text1 = (TextView) contentView.findViewById(R.id.text1);
                                        text2 = (TextView) contentView.findViewById(R.id.text2);
                                        View view1 = contentView.findViewById(R.id.view1);
                                        View view2 = contentView.findViewById(R.id.view2);
                                        tv_ordinary = (TextView) contentView.findViewById(R.id.tv_ordinary);
                                        if (!TextUtils.isEmpty(which)){
                                            if (which.equals("1")) {
                                                text1.setText("问题已提交");
                                                text2.setVisibility(View.VISIBLE);
                                                view1.setVisibility(View.GONE);
                                                view2.setVisibility(View.GONE);
                                            } else if (which.equals("2")) {
                                                text1.setText("问题已发布到有问有答");
                                                text2.setVisibility(View.GONE);
                                                view1.setVisibility(View.VISIBLE);
                                                view2.setVisibility(View.VISIBLE);

                                            }
                                        }
                                        // Confirm closes the dialog, tells other screens to
                                        // refresh through SIGN_CIRCLE_REFRESH, and closes this
                                        // screen.
                                        tv_ordinary.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mAvatarDialog.dismiss();
                                                EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.SIGN_CIRCLE_REFRESH, ""));
                                                finish();
                                            }
                                        });
                                        mAvatarDialog.setContentView(contentView, new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.MATCH_PARENT));
                                    }
                                    mAvatarDialog.show();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    ToastUtil.showToast(getApplicationContext(), "动态发布失败");
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtil.showToast(getApplicationContext(), "动态发布失败");
                            }
                        });
                    }
                }

                @Override
                public void isFailure(final String error) {
                    runOnUiThread(new Runnable() {
                        public void run() {

                            titleSave.setClickable(true);
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            ToastUtil.showToast(getApplicationContext(), "动态发布失败 ：" + error);
                        }
                    });
                }
            });
            new Thread(new Runnable() {
                public void run() {
                    // The content type goes as a string, and the image address is empty because
                    // there are no pictures.
                    jsonBean.publishingDynamics(getApplicationContext(), mPublishType + "",
                            data, mPublishAddress, "", showStatus, expertId);
                }
            }).start();
        } else { // 有图片的提问
            // Picture branch: upload first, then publish with the returned paths.
            titleSave.setClickable(false);
            rvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
            // Two JsonBean objects with separate listeners: jsonBean uploads the images, and its
            // success callback starts dynamicsJsonBean's publish request.
            final JsonBean jsonBean = new JsonBean();
            final JsonBean dynamicsJsonBean = new JsonBean();
            // Same result handling as the text-only branch, except that a transport failure shows
            // the toast without the error text.
            dynamicsJsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            titleSave.setClickable(true);
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                        }
                    });
                    NetCommonEntity netCommonEntity = GsonUtil.parseJsonToBean(json, NetCommonEntity.class);
                    if (netCommonEntity != null) {
                        int errorCode = netCommonEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (mAvatarDialog == null) {
                                        mAvatarDialog = new Dialog(EditContractCircleActivity.this, R.style.FullDialog);
                                        RelativeLayout contentView = (RelativeLayout) View.inflate(
                                                getApplicationContext(), R.layout.dialog_hint, null);
                                        text1 = (TextView) contentView.findViewById(R.id.text1);
                                        text2 = (TextView) contentView.findViewById(R.id.text2);
                                        View view1 = contentView.findViewById(R.id.view1);
                                        View view2 = contentView.findViewById(R.id.view2);
                                        tv_ordinary = (TextView) contentView.findViewById(R.id.tv_ordinary);
                                        if (!TextUtils.isEmpty(which)){
                                            if (which.equals("1")) {
                                                text1.setText("问题已提交");
                                                text2.setVisibility(View.VISIBLE);
                                                view1.setVisibility(View.GONE);
                                                view2.setVisibility(View.GONE);
                                            } else if (which.equals("2")) {
                                                text1.setText("问题已发布到有问有答");
                                                text2.setVisibility(View.GONE);
                                                view1.setVisibility(View.VISIBLE);
                                                view2.setVisibility(View.VISIBLE);

                                            }
                                        }
                                        tv_ordinary.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                mAvatarDialog.dismiss();
                                                EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.SIGN_CIRCLE_REFRESH, ""));
                                                finish();
                                            }
                                        });
                                        mAvatarDialog.setContentView(contentView, new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.MATCH_PARENT));
                                    }
                                    mAvatarDialog.show();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    ToastUtil.showToast(getApplicationContext(), "动态发布失败");
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtil.showToast(getApplicationContext(), "动态发布失败");
                            }
                        });
                    }
                }

                @Override
                public void isFailure(final String error) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            titleSave.setClickable(true);
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            ToastUtil.showToast(getApplicationContext(), "动态发布失败");
                        }
                    });
                }
            });
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    // Joins the server paths with commas. For example, ["a.jpg", "b.jpg"] gives
                    // "a.jpg,b.jpg": the first path is stored as is, and each later one is added
                    // after a comma.
                    String imageAddress = "";
                    SignCircleUpLoadEntity upLoadEntity = GsonUtil.parseJsonToBean(json, SignCircleUpLoadEntity.class);
                    if (upLoadEntity != null) {
                        int errorCode = upLoadEntity.getErrorCode();
                        if (errorCode == 0) {
                            ArrayList<String> pathArray = upLoadEntity.getPathArray();
                            int size = pathArray.size();
                            // The publish request is sent only when the upload returned at least
                            // one path.
                            if (size > 0) {
                                for (int i = 0; i < size; i++) {
                                    if (TextUtils.isEmpty(imageAddress)) {
                                        imageAddress = pathArray.get(i);
                                    } else {
                                        imageAddress = imageAddress + "," + pathArray.get(i);
                                    }
                                }
                                // Called directly on the upload callback's thread, with no new
                                // thread, so the publish runs right after the upload on the same
                                // thread.
                                dynamicsJsonBean.publishingDynamics(getApplicationContext(), mPublishType + "",
                                        data, mPublishAddress, imageAddress, showStatus, expertId);
                            }
                        } else {
                            // A non-zero upload error code resets the button and spinner, as a
                            // transport failure does.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    titleSave.setClickable(true);
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    ToastUtil.showToast(getApplicationContext(), "图片上传失败");
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                titleSave.setClickable(true);
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast(getApplicationContext(), "图片上传失败");
                            }
                        });
                    }
                }

                @Override
                public void isFailure(String error) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            titleSave.setClickable(true);
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            ToastUtil.showToast(getApplicationContext(), "图片上传失败");
                        }
                    });
                }
            });
            new Thread(new Runnable() {
                public void run() {
                    // Uploads the live views list; the two requests run one after the other on
                    // this one thread.
                    jsonBean.upLoadImgAndFileNew(views, files, Constant.IMAGE, getApplicationContext());
                }
            }).start();
        }
    }

    /**
     * 选择拍照或相册后的操作
     *
     * @param camera 收到拍照或相册的选择
     */
    public void onEventMainThread(Camera camera) {

        // 拍照
        if (camera.getCamera() == OtherConstants.CAMERA) {
            // Runtime permissions apply only from API 23 (M); below that the camera opens
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA);
                // Only CAMERA is checked here, but four permissions are requested. The result for
                // code 222 checks only the first entry, which is CAMERA.
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditContractCircleActivity.this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_CONTACTS}, 222);
                    // Returns without opening the camera; onRequestPermissionsResult opens it
                    // under code 222 if the permission is granted.
                    return;
                } else {
                    invokeCamera();
                }
            } else {
                invokeCamera();
            }
        } else if (camera.getAlbum() == OtherConstants.ALBUM) {  // 相册
            // The album needs READ_EXTERNAL_STORAGE; if that permission is missing, the picker is
            // opened later from the permission result under code 223.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditContractCircleActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 223);
                    return;
                } else {
                    forMultiPic();
                }
            } else {
                forMultiPic();
            }
        }
    }

    /**
     * 多图选取
     */
    private void forMultiPic() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", false);
        // Remaining slots. For example, with three pictures already chosen the selector allows six
        // more; because the list size is never negative, the value never goes above nine.
        int value = 9 - views.size();
        // 最大可选择图片数量
        if (value >= 9) {
            value = 9;
        }
        intent.putExtra("max_select_count", value);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        intent.putStringArrayListExtra("default_list", viewsPath);
        startActivityForResult((intent), REQUEST_IMAGE);
    }

    /**
     * 获取对应的权限
     *
     * @param requestCode  权限码
     * @param permissions  权限请求数组
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                // Only the first result is checked; for code 222 that is the CAMERA entry, since
                // it comes first in the requested array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    invokeCamera();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 223:
                // For code 223 the first entry is READ_EXTERNAL_STORAGE.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    forMultiPic();
                } else {
                    Toast.makeText(this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // 321 is the location request from getLocation; it is retried only when one of the
            // requested permissions is granted.
            case 321:
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        getLocation();
                        break;
                    }
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }
    }

    /**
     * 调用获取地理位置信息的类
     */
    private void getLocation() {
        // The permission request is made only when neither location permission is granted; either
        // one alone lets updates start.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asynchronous; the result is handled under code 321, which calls this method again if
            // any permission was granted.
            ActivityCompat.requestPermissions(this, permissions, 321);
        } else {
            //从系统服务中获得定位管理器
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            // 判断网络定位是否可用
            boolean isOpenGps = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isOpenGps) {
                // Updates come from the network provider at most every 1000 ms with no minimum
                // distance; the listener is removed in onDestroy.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, mMyLocationListen);
                // 正常使用时通过Location.getLongitude();来获得当前位置的经纬度
            }
        }
    }

    /**
     * 定位监听器
     */
    private LocationListener mMyLocationListen = new LocationListener() {
        // Only onLocationChanged does any work; the provider and status callbacks are left empty.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();  //纬度
            double longitude = location.getLongitude(); //经度
            // 获取到位置信息后需要转换过程
            Geocoder gc = new Geocoder(EditContractCircleActivity.this, Locale.getDefault());
            List<Address> locationList = null;
            try {
                // Asks for at most one address.
                locationList = gc.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // No address found: the previous mLocalCity is kept.
            if (locationList == null || locationList.isEmpty()) {
                return;
            }
            Address gcAddress = locationList.get(0);//获取到的结果
            String countryName = gcAddress.getCountryName();//国家
            // Locality can be null for some addresses; publishCircle uses TextUtils.isEmpty, which
            // treats null as empty.
            mLocalCity = gcAddress.getLocality();
            for (int i = 0; gcAddress.getAddressLine(i) != null; i++) {
                String addressLine = gcAddress.getAddressLine(i);//手机的位置
            }
        }
    };


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes the result by request code: the multi-image selector, the pre-24 camera, and
        // CropImageUtils for every other code.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                views.addAll(path);
                setAdapter();
            }
        } else if (requestCode == PHOTOHRAPH) { // 相机
            // invokeCamera told the camera to write temp1.jpg. That file is decoded and re-encoded
            // as a JPEG at quality 75 into a timestamped file, so each photo has its own path.
            if (resultCode == RESULT_OK) {
                String fileName = "/temp_" + System.currentTimeMillis() + ".jpg";
                picture = new File(Environment.getExternalStorageDirectory() + fileName);
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                // Nothing is added if the temp file is missing or cannot be decoded.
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
            // Used for photos taken on API 24 and above through CropImageUtils. All three
            // callbacks add the resulting file through dealwithPath.
            CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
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

    private void setAdapter() {
        // Builds a new adapter over the shared views list on each call, so changes to the list
        // show up after notifyDataSetChanged or the next rebuild.
        adapter = new GrideRecyclerAdapterPic(views, getResources(), EditContractCircleActivity.this);
        rcImage.setAdapter(adapter);
        rcImage.setVisibility(View.VISIBLE);
        // The standalone add button is hidden once the grid is shown; further pictures are added
        // through the grid's click handler below.
        ivAddPath.setVisibility(View.GONE);
        adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterPic.OnRecyclerItemClickListener() {
            @Override
            public void onClicked(View v, int position) {
                // Positions inside the list open the full-size viewer with the whole list and the
                // tapped index. Any later position is treated as an add request and still enforces
                // the nine-picture limit.
                if (position < views.size()) {
                    Intent intent = new Intent(EditContractCircleActivity.this, ShowBigPicPhotoLocal.class);
                    intent.putStringArrayListExtra("medical_pic_big", views);
                    intent.putExtra("medical_pic_big_position", position);
                    startActivity(intent);
                } else {
                    if (views.size() >= 9) {
                        ToastUtil.showToast(getApplicationContext(), "已达到最大图片选取数量了");
                    } else {
                        GetHeadIcon getHeadIcon = new GetHeadIcon(EditContractCircleActivity.this);
                        getHeadIcon.show();
                    }
                }
            }

            @Override
            public void onDeleteClicked(View v, int position) {
                // Removes the entry from the shared list, so a later upload no longer includes
                // that picture.
                views.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 照相
     */
    private void invokeCamera() {
        if (currentapiVersion >= 24) {
            CropImageUtils.getInstance().takePhoto(EditContractCircleActivity.this);
        } else {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Fixed file name; the PHOTOHRAPH branch of onActivityResult reads this same path.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp1.jpg")));
            startActivityForResult(intent, PHOTOHRAPH);
        }
    }

    /**
     * 处理一次性多次的图片
     *
     * @param images 图片的路径
     */
    private void dealWithMulti(ArrayList<String> images) {
        String ss;
        String sss;
        long fileSizes;
        // 处理图片
        if (images != null && images.size() > 0) {
            // Each path is measured. Files over 512 * 1024 * 2 = 1,048,576 bytes are compressed
            // with the screen size as bounds; smaller non-empty files are added as they are.
            for (int i = 0; i < images.size(); i++) {
                ss = images.get(i);
                try {
                    fileSizes = CommonUtils.getFileSizes(ss);
                    LogUtil.e("fileSizes ==  " + i + "  ", fileSizes + "");
                    if (fileSizes > 512 * 1024 * 2) {
                        //调用压缩方法
                        sss = CommonUtils.compressImage(ss, mOutputWidth, mOutputHeight, 500);
                        fileSizes = CommonUtils.getFileSizes(sss);
                        views.add(sss);
                    } else {
                        // A size of 0 skips the file, so it is not added to views.
                        if (fileSizes != 0)
                            views.add(ss);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // 打印处理后的图片路径
        for (int i = 0; i < views.size(); i++) {
            LogUtil.e("views  = " + i + " ", views.get(i).toString());
        }
    }

    /**
     * 处理拍的照片
     *
     * @param file 拍的照片
     */
    private void dealwithPath(File file) {
        // Applies the same 1,048,576-byte limit to a single file. For example, a 3 MB photo is
        // compressed and the new path is added, a 200 KB photo is added as it is, and a 0-byte
        // file is skipped.
        ArrayList<String> images = new ArrayList<>();
        // 处理图片
        long fileSizes;
        String sss;
        try {
            fileSizes = CommonUtils.getFileSizes(file.toString());
            if (fileSizes > 512 * 1024 * 2) {
                //调用压缩方法
                sss = CommonUtils.compressImage(file.toString(), mOutputWidth, mOutputHeight, 500);
                views.add(sss);
                // The grid is rebuilt after each picture is added.
                setAdapter();
            } else {
                if (fileSizes != 0) {
                    views.add(file.toString());
                    setAdapter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session and page tracking, paired with the calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("EditContractCircleActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page tracking that onResume started.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("EditContractCircleActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate and the location updates that getLocation may have
        // requested.
        EventBus.getDefault().unregister(this);
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(mMyLocationListen);
    }
}
