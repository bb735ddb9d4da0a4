/*
 * Lets the user write one day's diet record as four meal texts, each with voice input and a grid
 * of uploaded photos, and saves it to the server. onCreate reads an optional original date and
 * MealsDto from the intent and shows their texts and photo URLs. An add-photo tap sets upType and
 * the pick limit in value, then opens the GetHeadIcon dialog; the chosen source comes back as an
 * EventBus Camera event, passes a permission check, and opens the camera or the multi-image
 * picker. onActivityResult sends each result through dealwithPath or straight to uploadImages,
 * whose returned URLs collect in pictures and are merged into the meal picked by upType through
 * setImage. Save copies the texts into mealsDto and calls saveNet; success posts a refresh event
 * and closes the screen.
 */
package com.elvano.healthyarchives.com.jklc.activity;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterLoad;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.GetHeadIcon;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.Camera;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.CropImageUtils;
import com.elvano.healthyarchives.com.jklc.utils.CustomDatePicker;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so Camera events reach
 * onEventMainThread only while the screen exists; back presses always go through a confirmation
 * dialog.
 */
public class DietEntryActivity extends BaseActivity {


    /**
     * Request code for the camera intent used below API 24; onActivityResult then reads the shot
     * from temp1.jpg in external storage.
     */
    public static final int PHOTOHRAPH = 1;
    /**
     * Request code for the multi-image picker; its selected paths go to uploadImages as they are,
     * without the size check dealwithPath applies to camera shots.
     */
    private static final int REQUEST_IMAGE = 999;

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.im_health_exam_time)
    ImageView imHealthExamTime;
    /**
     * The four meal blocks repeat the same views: text field, voice button and its row, photo grid
     * and add-photo button; the save branch feeds etZaocan to setBreakfast, etWucan to setLunch,
     * etWancan to setDinner and etJiacan to setSnack.
     */
    @BindView(R.id.et_zaocan)
    EditText etZaocan;
    @BindView(R.id.lb_voice_zaocan)
    ImageButton lbVoiceZaocan;
    @BindView(R.id.ll_voice_zaocan)
    LinearLayout llVoiceZaocan;
    @BindView(R.id.gv_image_zaocan)
    RecyclerView gvImageZaocan;
    @BindView(R.id.iv_add_path_zaocan)
    ImageView ivAddPathZaocan;
    @BindView(R.id.et_wucan)
    EditText etWucan;
    @BindView(R.id.lb_voice_wucan)
    ImageButton lbVoiceWucan;
    @BindView(R.id.ll_voice_wucan)
    LinearLayout llVoiceWucan;
    @BindView(R.id.gv_image_wucan)
    RecyclerView gvImageWucan;
    @BindView(R.id.iv_add_path_wucan)
    ImageView ivAddPathWucan;
    @BindView(R.id.et_wancan)
    EditText etWancan;
    @BindView(R.id.lb_voice_wancan)
    ImageButton lbVoiceWancan;
    @BindView(R.id.ll_voice_wancan)
    LinearLayout llVoiceWancan;
    @BindView(R.id.gv_image_wancan)
    RecyclerView gvImageWancan;
    @BindView(R.id.iv_add_path_wancan)
    ImageView ivAddPathWancan;
    @BindView(R.id.et_jiacan)
    EditText etJiacan;
    @BindView(R.id.lb_voice_iacan)
    ImageButton lbVoiceIacan;
    @BindView(R.id.ll_voice_jiacan)
    LinearLayout llVoiceJiacan;
    @BindView(R.id.gv_image_jiacan)
    RecyclerView gvImageJiacan;
    @BindView(R.id.iv_add_path_jiacan)
    ImageView ivAddPathJiacan;
    /**
     * Meal that the next uploaded photos belong to, 1 to 4 in the order of the setImage cases;
     * getHeadIcon sets it before the picker opens and the upload callback reads it, so it must not
     * change while an upload is running.
     */
    public int upType;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    /**
     * Overlay holding the spinning ivLoading; it is shown for the whole of a save or upload
     * request and hidden in every callback branch.
     */
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;

    //文件地址
    private ArrayList<String> files;
    /**
     * URLs returned by the most recent upload; getHeadIcon clears it, so setImage merges only the
     * current batch into the chosen meal.
     */
    private ArrayList<String> pictures;
    /**
     * Handed to the picker as its default selection.
     */
    private ArrayList<String> picturesPath;
    /**
     * Target file for the re-encoded camera shot taken through the pre-API-24 path.
     */
    private File picture;
    /**
     * Most photos the picker may return; the add paths set it to 10 minus the meal's current photo
     * count, e.g. 3 saved photos leave 7 more.
     */
    private int value = 10;
    private CustomDatePicker customDatePicker;
    /**
     * Current time string from CommonUtils; the date picker opens at this value.
     */
    private String mCurrentTime;
    private SelfDialog selfDialog;
    /**
     * Original record date from the intent, null for a new record; save compares it with tvDate to
     * choose the saveNet flags.
     */
    private String stringExtra;
    /**
     * Working record that save and every photo change write into; it is the intent's object when
     * one was passed, otherwise the empty one from chuShiHua.
     */
    private MealsDto mealsDto;
    /**
     * Raw intent extra, kept only to decide whether an existing record is being edited.
     */
    private MealsDto mealsdto;
    /**
     * Screen size in pixels, read in onCreate and passed to compressImage as the output bounds for
     * large photos.
     */
    private int mOutputWidth;
    private int mOutputHeight;
    /**
     * API level captured when the activity object is built; invokeCamera branches on it.
     */
    private int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Field that voice input should fill once the audio permission request returns, since that
     * result arrives later in onRequestPermissionsResult.
     */
    private EditText voiceEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_entry);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        // Registration is what lets the photo-source choice arrive in onEventMainThread.
        EventBus.getDefault().register(this);
        // Creates the lists and an empty mealsDto first, so setImage and the save path never see
        // null even when the intent carries no record.
        chuShiHua();
        // A non-empty date shows in tvDate; without one tvDate keeps its layout text and save
        // refuses to run until a date is picked.
        stringExtra = getIntent().getStringExtra("CREATE_DATE");
        if (stringExtra != null && !stringExtra.equals("")) {
            tvDate.setText(stringExtra);
        }
        mealsdto = getIntent().getParcelableExtra("MEALSDTO");
        if (mealsdto != null) {
            // Replaces the empty record from chuShiHua with the passed one, so saving updates it
            // in place.
            mealsDto = mealsdto;
            if (!mealsdto.getBreakfast().equals("")) {
                etZaocan.setText(mealsdto.getBreakfast());
            }
            if (!mealsdto.getLunch().equals("")) {
                etWucan.setText(mealsdto.getLunch());
            }
            if (!mealsdto.getDinner().equals("")) {
                etWancan.setText(mealsdto.getDinner());
            }
            if (!mealsdto.getSnack().equals("")) {
                etJiacan.setText(mealsdto.getSnack());
            }
            // pictures is still empty here, so each call only shows the record's saved URLs for
            // that meal and sets up its grid.
            setImage(1);
            setImage(2);
            setImage(3);
            setImage(4);

        }

        titleText.setText("饮食记录");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        // Needs mCurrentTime unset until now; healthTime fills it and builds the date picker the
        // date row opens.
        healthTime();

        // Width and height later bound how far dealwithPath shrinks photos over 1 MiB.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        mOutputWidth = wm.getDefaultDisplay().getWidth();
        mOutputHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Each list and the record are created only if still null, so calling this again keeps any
     * data already collected.
     */
    private void chuShiHua() {

        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        if (picturesPath == null) {
            picturesPath = new ArrayList<>();
        }
        if (files == null) {
            files = new ArrayList<>();
        }
        if (mealsDto == null) {
            mealsDto = new MealsDto();
        }

    }

    /**
     * The layout is set in onCreate with setContentView; this returns 0 and the hooks below stay
     * empty.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initParms(Bundle parms) {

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

    /**
     * Asks before leaving; only the confirm button finishes the activity, cancel just closes the
     * dialog and keeps the entered data.
     */
    public void isBack() {
        selfDialog = new SelfDialog(DietEntryActivity.this);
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

    /**
     * Back is routed through the same confirmation as the title back arrow instead of closing
     * directly.
     */
    @Override
    public void onBackPressed() {
        isBack();
    }

    /**
     * One handler for the title bar, the date row and all four meal blocks; each meal's voice
     * button and its surrounding row do the same thing.
     */
    @OnClick({R.id.title_img_back, R.id.rv_date, R.id.title_entry, R.id.ll_voice_zaocan,
            R.id.lb_voice_zaocan, R.id.iv_add_path_zaocan, R.id.ll_voice_wucan, R.id.lb_voice_wucan,
            R.id.iv_add_path_wucan, R.id.ll_voice_wancan, R.id.lb_voice_wancan, R.id.iv_add_path_wancan,
            R.id.ll_voice_jiacan, R.id.lb_voice_iacan, R.id.iv_add_path_jiacan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_date:
                // Opens the picker at the current time; the chosen date is written to tvDate by
                // the handler built in healthTime.
                customDatePicker.show(mCurrentTime);
                break;

            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                // Save needs a date and at least one non-empty meal text; photos alone are
                // refused, e.g. four empty texts with two breakfast photos only show the fill-in
                // toast.
                if (tvDate.getText().toString().equals("")) {
                    ToastUtil.showToast("请填写时间");
                } else if (etZaocan.getText().toString().equals("") && etWucan.getText().toString().equals("") &&
                        etWancan.getText().toString().equals("") && etJiacan.getText().toString().equals("")) {

                    ToastUtil.showToast("请填写饮食记录");
                } else {
                    // Texts are copied only at save time; photo URLs are already in mealsDto from
                    // setImage.
                    mealsDto.setBreakfast(etZaocan.getText().toString());
                    mealsDto.setLunch(etWucan.getText().toString());
                    mealsDto.setDinner(etWancan.getText().toString());
                    mealsDto.setSnack(etJiacan.getText().toString());
                    // Flags are (isEditDate, newOrEdit): an original date that differs from tvDate
                    // gives (1,1), the same date gives (0,1), and no original date gives (0,0)
                    // with a null oldDate.
                    if (stringExtra != null && !stringExtra.equals(tvDate.getText().toString())) {
                        saveNet(1, 1, stringExtra);
                    } else if (stringExtra != null && stringExtra.equals(tvDate.getText().toString())) {
                        saveNet(0, 1, stringExtra);
                    } else {
                        saveNet(0, 0, stringExtra);

                    }
                }

                break;
            case R.id.ll_voice_zaocan:
                voiceToEditText(etZaocan);
                break;
            case R.id.lb_voice_zaocan:
                voiceToEditText(etZaocan);
                break;
            case R.id.iv_add_path_zaocan:
                //早餐照片
                value = 10 - CommonUtils.dealWithPics(mealsDto.getBreakfast_img_urls()).size();
                getHeadIcon(1);
                break;
            case R.id.ll_voice_wucan:
                voiceToEditText(etWucan);
                break;
            case R.id.lb_voice_wucan:
                voiceToEditText(etWucan);
                break;
            case R.id.iv_add_path_wucan:
                //午餐照片
                value = 10;
                getHeadIcon(2);
                if (pictures.size() > 0) {
                    String s = CommonUtils.dealWithPics(pictures);
                    mealsDto.setLunch_img_urls(s);
                }
                break;
            case R.id.ll_voice_wancan:
                voiceToEditText(etWancan);
                break;
            case R.id.lb_voice_wancan:
                voiceToEditText(etWancan);
                break;
            case R.id.iv_add_path_wancan:
                value = 10;
                getHeadIcon(3);
                if (pictures.size() > 0) {
                    String s = CommonUtils.dealWithPics(pictures);
                    mealsDto.setDinner_img_urls(s);
                }
                break;
            case R.id.ll_voice_jiacan:
                voiceToEditText(etJiacan);
                break;
            case R.id.lb_voice_iacan:
                voiceToEditText(etJiacan);
                break;
            case R.id.iv_add_path_jiacan:
                value = 10;
                getHeadIcon(4);
                if (pictures.size() > 0) {
                    String s = CommonUtils.dealWithPics(pictures);
                    mealsDto.setSnack_img_urls(s);
                }
                break;
        }

    }


    /**
     * Shows the loading overlay, registers callbacks, then hands date, record type, record and
     * flags to JsonBean; callbacks switch to the UI thread before touching views.
     */
    private void saveNet(int isEditDate, int newOrEdit, String oldDate) {
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                DietEntryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reply is read as a DeleteRecordReq; only errorCode 0 counts as
                        // success, and both branches show the server's message.
                        DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                        if (deleteRecordReq.getErrorCode() == 0) {
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                            // Lets other screens know to reload before this one closes.
                            RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(985, true);
                            EventBus.getDefault().post(refreshMyMedicalEb);
                            finish();
                        } else {
                            ivLoading.clearAnimation();
                            rvLoading.setVisibility(View.GONE);
                            ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                DietEntryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        // A transport failure shows a fixed message instead of server text, and
                        // the screen stays open with its data.
                        ToastUtil.showToast("服务器异常，请求错误");
                    }
                });
            }
        });
        // The date sent is tvDate's text, which may differ from oldDate when the user moved the
        // record to another day.
        jsonBean.saveMonitor(DietEntryActivity.this, tvDate.getText().toString(), OtherConstants.MEALSDTO, mealsDto, isEditDate, newOrEdit, oldDate);
    }

    /**
     * Stores the target meal and empties pictures before the dialog opens, so the coming upload's
     * URLs are the only ones setImage merges.
     */
    private void getHeadIcon(int count) {
        upType = count;
        pictures.clear();
        GetHeadIcon getHeadIcon = new GetHeadIcon(DietEntryActivity.this);
        getHeadIcon.show();
    }

    /**
     * From API 23 the audio permission is checked first; when it is already granted, or below API
     * 23, dictation starts into the given field at once.
     */
    public void voiceToEditText(EditText editText) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//Android6.0及以上需要动态申请权限
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(DietEntryActivity.this, Manifest.permission.RECORD_AUDIO);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {//当前APP没有录音权限时申请
                // Code 224 is used only for voice input. A grant here continues with voice input
                // in onRequestPermissionsResult.
                voiceEditText = editText;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 224);
            } else {
                XunFeiUtils.startHearing(DietEntryActivity.this, editText, true);
            }
        } else {
            XunFeiUtils.startHearing(DietEntryActivity.this, editText, true);
        }
    }

    /**
     * Builds the date picker with a range from a start time up to now; the start is the stored
     * birthday at midnight, or, without one, the current time with its year moved back 120.
     */
    private void healthTime() {
        String birthday = PreferenceUtils.getString(getApplicationContext(),
                "birthday", null);

        mCurrentTime = CommonUtils.getCurrentTime();
        String startYear;
        if (TextUtils.isEmpty(birthday)) {
            // The year is the first four characters of mCurrentTime, e.g. year N becomes N minus
            // 120; String.replace swaps every occurrence of those four characters in the string.
            String currentYear = mCurrentTime.substring(0, 4);
            startYear = "" + (Integer.parseInt(currentYear) - 120);
            startYear = mCurrentTime.replace(currentYear, startYear);
            startYear += "00:00";
        } else {
            startYear = birthday + " 00:00";
        }
        // The upper bound is this moment, formatted as yyyy-MM-dd HH:mm.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());


        customDatePicker = new CustomDatePicker(DietEntryActivity.this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Only the part before the first space is kept, so tvDate holds the date without
                // the time.
                tvDate.setText(time.split(" ")[0]);
            }
        }, startYear, now);

        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
    }

    /**
     * Hides the soft keyboard for the activity's focused view; a null activity is ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread on the main thread. The camera choice is tested
     * first; the album is handled only when the camera value does not match.
     */
    public void onEventMainThread(Camera camera) {
        if (camera.getCamera() == OtherConstants.CAMERA) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//Android6.0及以上需要动态申请权限
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(DietEntryActivity.this, Manifest.permission.CAMERA);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {//当前APP没有相机权限时申请
                    // Only CAMERA is checked, but storage and contacts are requested with it under
                    // code 222; onRequestPermissionsResult looks only at the first result, which
                    // is CAMERA.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS}, 222);
                } else {
                    invokeCamera();

                }
            } else {
                invokeCamera();

            }

        } else if (camera.getAlbum() == OtherConstants.ALBUM) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//Android6.0及以上需要动态申请权限
                // The album path checks and asks for the storage permissions. Code 223 leads to
                // forMultiPic once the first result is granted.
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(DietEntryActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {//当前APP没有相机权限时申请
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 223);
                } else {
                    forMultiPic();

                }
            } else {
                forMultiPic();

            }
        }
    }

    /**
     * From API 24 the shot goes through CropImageUtils and returns in the else branch of
     * onActivityResult; below that a plain capture intent writes to temp1.jpg and returns under
     * PHOTOHRAPH.
     */
    private void invokeCamera() {
        if (currentapiVersion >= 24) {

            CropImageUtils cropImageUtils = CropImageUtils.getInstance();
            cropImageUtils.takePhoto(DietEntryActivity.this);

        } else {
            // 下面这句话的作用是打开相机启动相机，而且拍摄的自定义名字图片同时保存的格式是.jpg
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 启动照相
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp1.jpg")));
            startActivityForResult(intent, PHOTOHRAPH); // 拍摄结果在onActivityResult中处理
        }


    }

    /**
     * Opens the picker in multi-select mode without its camera tile, capped at value photos; the
     * result returns under REQUEST_IMAGE.
     */
    private void forMultiPic() {
        Intent intent = new Intent(DietEntryActivity.this, MultiImageSelectorActivity.class);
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

    /**
     * Each case reads only the first result: 222 continues to the camera, 223 to the picker, 224
     * to dictation; unknown codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//为0时说明已经授权
                    invokeCamera();
                } else {
                    Toast.makeText(DietEntryActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            case 224:
                // A denied audio request does nothing, and the null check skips dictation when no
                // target field was stored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && voiceEditText != null) {
                    XunFeiUtils.startHearing(DietEntryActivity.this, voiceEditText, true);
                }
                break;
            case 223:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//为0时说明已经授权
                    forMultiPic();
                } else {
                    // The album denial shows the same camera-permission message as code 222.
                    Toast.makeText(DietEntryActivity.this, "很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    //动态设置Listview的高度
    public void setListViewHeightBasedOnChildren(View view) {
        // Sets a ListView or GridView height to fit all its content: ListView sums every item's
        // height, GridView one item's height per row of three; other view types and a missing
        // adapter are left unchanged.
        if (view instanceof android.widget.ListView) {
            android.widget.ListView listView = (android.widget.ListView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null)
                return;

            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes an UNSPECIFIED spec, so each item reports its natural size.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Dividers sit between items, e.g. 4 items of 100 px with a 2 px divider give 400 + 2
            // × 3 = 406 px.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            view.setLayoutParams(params);
        } else if (view instanceof android.widget.GridView) {
            android.widget.GridView listView = (android.widget.GridView) view;
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null)
                return;
            int totalHeight = 0;
            int count = listAdapter.getCount();
            // Rows round up, e.g. 7 items give 2 full rows plus 1, so 3 rows; only items 0 to
            // rows-1 are measured, one per row.
            int rows = count / 3;
            if (count % 3 > 0) {
                rows = rows + 1;
            }
            for (int i = 0; i < rows; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Each row adds one padding_10 gap, e.g. 3 rows of 120 px with a 10 px gap give 390
            // px.
            params.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * rows;
            view.setLayoutParams(params);
        }
    }

    /**
     * Colours the status bar on API 21 and up; from API 23 also sets the light status bar flag so
     * its icons draw dark. Any exception is printed and ignored.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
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

    /**
     * 选择图片或拍照后的回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Three sources feed the upload: picker paths under REQUEST_IMAGE, the old camera's
        // temp1.jpg under PHOTOHRAPH, and every other code is handed to CropImageUtils.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> path = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                // The picker's paths go straight to upload without compression; a cancelled pick
                // uploads nothing.
                uploadImages(path);
            }
        } else if (requestCode == PHOTOHRAPH) {
            if (resultCode == RESULT_OK) {
                // A timestamped name gives each re-encoded shot its own file instead of reusing
                // temp1.jpg.
                String s = "/temp_" + System.currentTimeMillis() + ".jpg";
                picture = new File(Environment.getExternalStorageDirectory() + s);
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/temp1.jpg");
                // If the camera wrote no readable image, the result is dropped silently.
                if (bitmap == null) {
                    return;
                }
                try {
                    FileOutputStream out = new FileOutputStream(picture);
                    // Re-encodes the shot as JPEG at quality 75 before it goes through
                    // dealwithPath.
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
            // Each CropImageUtils callback, taken, selected or cropped, sends its file through the
            // same size check and upload.
            CropImageUtils cropImageUtils = CropImageUtils.getInstance();
            cropImageUtils.onActivityResult(DietEntryActivity.this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {

                @Override
                public void takePhotoFinish(String f) {
                    dealwithPath(new File(f));
                }

                @Override
                public void selectPictureFinish(String f) {
                    dealwithPath(new File(f));
                }

                @Override
                public void cropPictureFinish(String fileUri) {
                    dealwithPath(new File(fileUri));
                }
            });
        }
    }

    /**
     * Picks which file to upload by size: over 1 MiB (1,048,576 bytes) it uploads the compressed
     * copy, from 1 byte up it uploads the file itself, and a 0-byte size uploads an empty list.
     * Errors are printed and nothing is uploaded.
     */
    private void dealwithPath(File file) {
        ArrayList<String> strings = new ArrayList<>();
        try {
            long fileSizes = CommonUtils.getFileSizes(file + "");
            // e.g. 2,500,000 bytes goes through compressImage bounded by the screen size, while
            // 300,000 bytes is sent unchanged.
            if (fileSizes > 1024 * 1024) {
                String sss = CommonUtils.compressImage(file + "", mOutputWidth, mOutputHeight, 500);
                strings.add(sss);
            } else if (fileSizes != 0) {
                strings.add(file + "");
            }
            uploadImages(strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     *
     * @param imgs
     */
    public void uploadImages(final ArrayList<String> imgs) {
        // Shows the loading overlay and blocks save, uploads the given paths on a new thread, and
        // on success adds the returned URLs to pictures and calls setImage(upType); every branch
        // re-enables save.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        // Save stays disabled until the upload answers, so a record is not sent while photo URLs
        // are still missing.
        titleEntry.setClickable(false);

        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                DietEntryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });

                // The reply is parsed on whichever thread calls back; only view changes are posted
                // to the UI thread. A missing body or path list counts as failure.
                GetFileList getFileList = GsonUtil.parseJsonToBean(response,
                        GetFileList.class);
                if (getFileList != null && getFileList.getPathArray() != null) {
                    ArrayList<String> pathArray = getFileList.getPathArray();
                    for (int i = 0; i < pathArray.size(); i++) {
                        String url = pathArray.get(i);
                        if (!TextUtils.isEmpty(url)) {
                            // URLs holding WEB_ORIGINAL_URL have it replaced by WEB_NEW_URL and
                            // get IMAGE_WEB appended; every other non-empty URL is kept as is, and
                            // empty ones are dropped.
                            if (url.contains(Constant.WEB_ORIGINAL_URL)) {
                                url = url.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                                url = url + Constant.IMAGE_WEB;
                                pictures.add(url);
                            } else if (url.contains(Constant.WEB_NEW_URL)) {
                                pictures.add(url);
                            } else {
                                pictures.add(url);
                            }
                        }
                    }
                    DietEntryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleEntry.setClickable(true);
                            // Merges this batch into the meal stored in upType, so upType must
                            // still name the meal chosen when the picker opened.
                            setImage(upType);

                        }
                    });

                } else {
                    DietEntryActivity.this.runOnUiThread(new Runnable() {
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
                DietEntryActivity.this.runOnUiThread(new Runnable() {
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

        // The network call runs off the UI thread; the callbacks above bring results back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.upLoadImgAndFileNew(imgs, files, Constant.IMAGE, getApplicationContext());

            }
        }).start();

    }

    /**
     * Appends pictures to the chosen meal's saved URLs in mealsDto, then rebuilds that meal's grid
     * from the merged list with view and delete handlers. Cases 1 to 4 are breakfast, lunch,
     * dinner and snack; any other value does nothing.
     */
    private void setImage(int upType) {
        Log.e("upType：", upType + "");
        switch (upType) {
            case 1:
                //显示，判断是否有图片
                ArrayList<String> strings1 = CommonUtils.dealWithPics(mealsDto.getBreakfast_img_urls());
                // dealWithPics turns the stored string into a list and a list back into a string;
                // with no saved photos the new batch alone becomes the value.
                if (strings1.size() > 0) {
                    strings1.addAll(pictures);
                    mealsDto.setBreakfast_img_urls(CommonUtils.dealWithPics(strings1));
                } else {
                    mealsDto.setBreakfast_img_urls(CommonUtils.dealWithPics(pictures));
                }

                // Three columns per row; a new layout manager and adapter are built on every call,
                // replacing the old ones.
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                gvImageZaocan.setLayoutManager(gridLayoutManager);
                final ArrayList<String> baoAix = CommonUtils.dealWithPics(mealsDto.getBreakfast_img_urls());
                final GrideRecyclerAdapterLoad grideRecyclerAdapterLoad = new GrideRecyclerAdapterLoad(baoAix, getResources(), false);

                gvImageZaocan.setAdapter(grideRecyclerAdapterLoad);
                // The add button is hidden whenever the grid is set up, so later additions go
                // through the grid's onClicked past the last photo.
                ivAddPathZaocan.setVisibility(View.GONE);
                gvImageZaocan.setHasFixedSize(true);
                gvImageZaocan.setNestedScrollingEnabled(false);
                grideRecyclerAdapterLoad.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int position) {
                        // Positions inside the saved photos open the full-screen viewer at that
                        // photo; any later position recomputes the limit and starts a new
                        // breakfast pick.
                        if (position < CommonUtils.dealWithPics(mealsDto.getBreakfast_img_urls()).size()) {
                            Intent intent = new Intent(DietEntryActivity.this, ShowBigPicPhoto.class);
                            intent.putStringArrayListExtra("medical_pic_big", CommonUtils.dealWithPics(mealsDto.getBreakfast_img_urls()));
                            intent.putExtra("medical_pic_big_position", position);
                            startActivity(intent);
                        } else {
                            value = 10 - CommonUtils.dealWithPics(mealsDto.getBreakfast_img_urls()).size();
                            getHeadIcon(1);
                        }
                    }

                    @Override
                    public void onDeleteClicked(View v, int position) {
                        // Removes the photo from the adapter's list, refreshes the grid, and
                        // writes the shortened list back to mealsDto so save sends it without that
                        // URL.
                        baoAix.remove(position);
                        grideRecyclerAdapterLoad.notifyDataSetChanged();
                        String strings =CommonUtils.dealWithPics(baoAix);
                        mealsDto.setBreakfast_img_urls(strings);
                    }
                });

                break;
            // Same merge, grid and handlers as breakfast, using the lunch URLs and upType 2.
            case 2:
                //显示，判断是否有图片
                ArrayList<String> strings2 = CommonUtils.dealWithPics(mealsDto.getLunch_img_urls());
                if (strings2.size() > 0) {
                    strings2.addAll(pictures);
                    mealsDto.setLunch_img_urls(CommonUtils.dealWithPics(strings2));
                } else {
                    mealsDto.setLunch_img_urls(CommonUtils.dealWithPics(pictures));
                }
                final GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
                gvImageWucan.setLayoutManager(gridLayoutManager1);
                final ArrayList<String> wuChan = CommonUtils.dealWithPics(mealsDto.getLunch_img_urls());
                final GrideRecyclerAdapterLoad grideRecyclerAdapterLoad1 = new GrideRecyclerAdapterLoad(wuChan, getResources(), false);

                ivAddPathWucan.setVisibility(View.GONE);
                gvImageWucan.setAdapter(grideRecyclerAdapterLoad1);
                ivAddPathWucan.setVisibility(View.GONE);
                gvImageWucan.setHasFixedSize(true);
                gvImageWucan.setNestedScrollingEnabled(false);
                grideRecyclerAdapterLoad1.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int position) {
                        if (position < CommonUtils.dealWithPics(mealsDto.getLunch_img_urls()).size()) {
                            Intent intent = new Intent(DietEntryActivity.this, ShowBigPicPhoto.class);
                            intent.putStringArrayListExtra("medical_pic_big", CommonUtils.dealWithPics(mealsDto.getLunch_img_urls()));
                            intent.putExtra("medical_pic_big_position", position);
                            startActivity(intent);
                        } else {
                            value = 10 - CommonUtils.dealWithPics(mealsDto.getLunch_img_urls()).size();
                            getHeadIcon(2);
                        }
                    }

                    @Override
                    public void onDeleteClicked(View v, int position) {
                        wuChan.remove(position);
                        grideRecyclerAdapterLoad1.notifyDataSetChanged();
                        String strings =CommonUtils.dealWithPics(wuChan);
                        mealsDto.setLunch_img_urls(strings);
                    }
                });
                break;
            // Same pattern for dinner URLs with upType 3.
            case 3:
                //显示，判断是否有图片
                ArrayList<String> strings3 = CommonUtils.dealWithPics(mealsDto.getDinner_img_urls());
                if (strings3.size() > 0) {
                    strings3.addAll(pictures);
                    mealsDto.setDinner_img_urls(CommonUtils.dealWithPics(strings3));
                } else {
                    mealsDto.setDinner_img_urls(CommonUtils.dealWithPics(pictures));
                }
                final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
                gvImageWancan.setLayoutManager(gridLayoutManager2);
                final ArrayList<String> wanChan = CommonUtils.dealWithPics(mealsDto.getDinner_img_urls());

                final GrideRecyclerAdapterLoad grideRecyclerAdapterLoad2 = new GrideRecyclerAdapterLoad(wanChan, getResources(), false);

                ivAddPathWancan.setVisibility(View.GONE);
                gvImageWancan.setAdapter(grideRecyclerAdapterLoad2);
                ivAddPathWancan.setVisibility(View.GONE);
                gvImageWancan.setHasFixedSize(true);
                gvImageWancan.setNestedScrollingEnabled(false);
                grideRecyclerAdapterLoad2.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int position) {
                        if (position < CommonUtils.dealWithPics(mealsDto.getDinner_img_urls()).size()) {
                            Intent intent = new Intent(DietEntryActivity.this, ShowBigPicPhoto.class);
                            intent.putStringArrayListExtra("medical_pic_big", CommonUtils.dealWithPics(mealsDto.getDinner_img_urls()));
                            intent.putExtra("medical_pic_big_position", position);
                            startActivity(intent);
                        } else {
                            value = 10 - CommonUtils.dealWithPics(mealsDto.getDinner_img_urls()).size();
                            getHeadIcon(3);
                        }
                    }

                    @Override
                    public void onDeleteClicked(View v, int position) {
                        wanChan.remove(position);
                        grideRecyclerAdapterLoad2.notifyDataSetChanged();
                        String strings =CommonUtils.dealWithPics(wanChan);
                        mealsDto.setDinner_img_urls(strings);
                    }
                });

                break;
            // Same pattern for snack URLs with upType 4.
            case 4:
                //显示，判断是否有图片
                ArrayList<String> strings4 = CommonUtils.dealWithPics(mealsDto.getSnack_img_urls());
                if (strings4.size() > 0) {
                    strings4.addAll(pictures);
                    mealsDto.setSnack_img_urls(CommonUtils.dealWithPics(strings4));
                } else {
                    mealsDto.setSnack_img_urls(CommonUtils.dealWithPics(pictures));
                }
                final GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 3);
                gvImageJiacan.setLayoutManager(gridLayoutManager3);
                final ArrayList<String> wanChanJaich = CommonUtils.dealWithPics(mealsDto.getSnack_img_urls());
                final GrideRecyclerAdapterLoad grideRecyclerAdapterLoad3 = new GrideRecyclerAdapterLoad(wanChanJaich, getResources(), false);

                gvImageJiacan.setAdapter(grideRecyclerAdapterLoad3);
                ivAddPathJiacan.setVisibility(View.GONE);
                gvImageJiacan.setHasFixedSize(true);
                gvImageJiacan.setNestedScrollingEnabled(false);
                grideRecyclerAdapterLoad3.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int position) {
                        if (position < CommonUtils.dealWithPics(mealsDto.getSnack_img_urls()).size()) {
                            Intent intent = new Intent(DietEntryActivity.this, ShowBigPicPhoto.class);
                            intent.putStringArrayListExtra("medical_pic_big", CommonUtils.dealWithPics(mealsDto.getSnack_img_urls()));
                            intent.putExtra("medical_pic_big_position", position);
                            startActivity(intent);
                        } else {
                            value = 10 - CommonUtils.dealWithPics(mealsDto.getSnack_img_urls()).size();
                            getHeadIcon(4);
                        }
                    }

                    @Override
                    public void onDeleteClicked(View v, int position) {
                        wanChanJaich.remove(position);
                        grideRecyclerAdapterLoad3.notifyDataSetChanged();
                        String strings =CommonUtils.dealWithPics(wanChanJaich);
                        mealsDto.setSnack_img_urls(strings);
                    }
                });

                break;
        }

    }

    /**
     * Starts the analytics session and the page timer for this screen; onPause ends both, so the
     * two must stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(DietEntryActivity.class.getSimpleName());
    }

    /**
     * Closes the analytics session and page timer opened in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(DietEntryActivity.class.getSimpleName());
    }
}
