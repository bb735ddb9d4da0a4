/*
 * Shows one sign-circle post in full and lets the viewer like it, collect it, share it, copy its
 * link, report or delete it, and add or remove text and voice comments. onResume starts
 * getDetailsFromNet on a worker thread, and its callback fills the header, text, image grid, like
 * count, collect icon and comment list on the UI thread. A voice comment goes through a fixed
 * order: a press on the record button starts SoundMeter writing to a timestamped .amr file, the
 * release stops it, the clip can be replayed or re-recorded, and sending uploads the file and then
 * posts a comment carrying the returned path and its length in seconds. Collect, delete, report
 * and copy-link requests are posted to EventBus and come back into onEventMainThread, which makes
 * the network calls. The share buttons do nothing until the share-URL request made in doBusiness
 * has succeeded and filled shareParams.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.GrideRecyclerAdapterSignCirclePic;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSignCircleComment;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.GetSignCircleAllCommentEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetSignCircleDetailsrEntity;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.ResultOfSignCircleUrl;
import com.elvano.healthyarchives.com.jklc.entity.ShareModel;
import com.elvano.healthyarchives.com.jklc.entity.SignCircle;
import com.elvano.healthyarchives.com.jklc.entity.TimeEntity;
import com.elvano.healthyarchives.com.jklc.entity.TopicComment;
import com.elvano.healthyarchives.com.jklc.entity.TopicLike;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.SoundMeter;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.FullyLinearLayoutManager;
import com.mob.tools.utils.UIHandler;
import com.onekeyshare.OnekeyShare;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements PlatformActionListener so ShareSDK reports share results here, and Handler.Callback
 * so those results reach handleMessage through UIHandler. Implements OnClickListener for the views
 * that doBusiness wires by hand and for the report item in the menu dialog.
 */
public class SignCircleDetailsActivity extends BaseActivity implements PlatformActionListener,
        Handler.Callback, View.OnClickListener {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_entry)
    ImageView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_name_detail)
    TextView tvName;
    @BindView(R.id.iv_role)
    TextView ivRole;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.img_qq)
    ImageView imgQQ;
    @BindView(R.id.img_weixin)
    ImageView imgWeiXin;
    @BindView(R.id.img_weibo)
    ImageView imgWeiBo;
    @BindView(R.id.img_pengyouquan)
    ImageView imgPengYouQuan;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.sv_content) // 主体
    ScrollView svContent;
    @BindView(R.id.img_copy)
    ImageView imgCopy;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rv_edit_comment)
    RelativeLayout rvEditComment;
    @BindView(R.id.ib_look)
            ImageButton ibLook;
    @BindView(R.id.ll_voice) // 发送语音布局
            View mLlVoice;
    @BindView(R.id.iv_microphone) // 切换语音
            ImageView mIvMicrophone;
    @BindView(R.id.ib_hide_keyboard) // 隐藏语音界面
            ImageView mHideKeyboard;
    @BindView(R.id.iv_voice1) // 按住录音
            ImageButton mIvVoice1;
    @BindView(R.id.tv_des_voice)
    TextView mVoiceDes;
    @BindView(R.id.timer)
    Chronometer mTimer; // 计时器
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rl_play)
    RelativeLayout mRvPlay; // 播放布局
    @BindView(R.id.ib_play)
    ImageButton mIbPlay;
    @BindView(R.id.bt_stop_play) // 重新录制
            TextView mIbStopPlay;
    @BindView(R.id.ib_send_voice) // 发送语音
            Button mSendVoice;
    @BindView(R.id.img_zan)
    ImageView imgZan;

    /**
     * Created together with avatarDialog the first time the title menu opens. onClick uses it as
     * the delete-or-report entry and then dismisses the dialog.
     */
    private TextView tv_report; //举报and删除
    /**
     * Stays null until the share-URL request succeeds. weixin, qq and weixinFriendsCircle return
     * at once while it is null.
     */
    private Platform.ShareParams shareParams;
    private ClipboardManager mClipboardManager;// 剪切板
    private ClipData mClipData;
    /**
     * Set in the share-URL callback by comparing the stored user id with the post author's id.
     * Until that callback runs it keeps its default of false. It decides whether the menu entry
     * posts DELETE_SIGN_CIRCLE or TIP_OFF_SIGN_CIRCLE.
     */
    private boolean isFromMyself;
    private Unbinder bind;
    private GetPatientInfo mPatient;
    private SignCircle mSignCircle;
    /**
     * Like count and like flag of the post (0 = not liked, 1 = liked). The like click reads the
     * flag again from mSignCircle before each toggle, so mSignCircle is the source of truth.
     */
    private int mThumbup_num;
    private int mHave_thumbup;
    private ArrayList<TopicComment> mTopicComments;
    private ArrayList<TopicLike> mTopicLikes;
    /**
     * Collect flag, 0 or 1. The icon changes as soon as the button is clicked, but this value
     * changes only after the server confirms: collect success sets 1 and cancel success sets 0.
     */
    private int mIs_collect;
    private ListRecyclerAdapterSignCircleComment mCommentAdapter;
    /**
     * Passed to the comment adapter, and compared with the viewer id and expert_id to decide
     * whether the comment editor is shown.
     */
    private int user_id; // 签圈创建者id
    /**
     * Snapshot of the comment count, taken in addOrDeleteComment before each request. On success
     * it is written back to mSignCircle plus or minus one.
     */
    private int mComment_num;
    /**
     * Cleared when the details request returns any success response. A failed request leaves it
     * true, so the next onResume loads again.
     */
    private boolean mIsFirstIn = true; // 是否第一次进入
    private Dialog avatarDialog;
    /**
     * One SoundMeter serves both recording the user's clip and playing comment clips. onPause and
     * onDestroy stop its playback.
     */
    private SoundMeter mSensor;
    // 语音路径
    private String path;
    private File fpath;
    private File audioFile;
    /**
     * Full path of the current recording, path plus fileName. ib_play plays it, and it is added to
     * voicePath when a recording is accepted.
     */
    private String paths = "";
    private String fileName;
    // 录音动画
    private AnimationDrawable animationDrawableRight;
    private AnimationDrawable animationDrawableLeft;
    /**
     * Local files to upload with the next voice comment. The release handler and the tick listener
     * append to it, and rerecord clears it.
     */
    private ArrayList<String> voicePath = new ArrayList<>();
    /**
     * Chronometer text read at release, in the "00:MM:SS" form that prepareToRecord sets up.
     * perfectVoiceTime turns it into seconds.
     */
    private String mVoiceTime; // 语音时长
    /**
     * Set true by prepareToRecord and false after an accepted release. ACTION_UP does nothing
     * while it is false, which covers a press spent asking for permission.
     */
    private boolean isRecording = false;
    private boolean isPlaying = false;
    /**
     * Animation of the first comment clip played from the idle state. ib_play and rerecord pass it
     * to playStop2.
     */
    private AnimationDrawable mVoiceAnimation1;
    private int mMyId;
    private ArrayList<TopicComment> mCommentData = new ArrayList<>();
    /**
     * Comment-clip playback state. mIsNowPlaying is whether a clip is playing, mLastAnimation is
     * its animation, and mLastPosition is its adapter row, with -1 meaning none has been played
     * yet. The SoundMeter finish listener resets mIsNowPlaying.
     */
    private boolean mIsNowPlaying = false;
    private AnimationDrawable mLastAnimation;
    private int mLastPosition = -1;
    private String mAudioPath;
    private JsonBean jsonBean;
    /**
     * Server-side paths returned by the voice upload. Its first element becomes the content of the
     * voice comment.
     */
    private ArrayList<String> arrayListVoicePath;
    /**
     * Passed as the image list to upLoadImgAndFileNew. Nothing in this class adds to it, so the
     * upload carries the voice files alone.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    /**
     * Sample rate in Hz, set beside the mono channel and 16-bit PCM encoding constants below.
     */
    private int frequence = 16000;
    private int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;      // 单声道
    private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if nothing was stored. The like handler reads its image only after a null
        // check.
        mPatient = (GetPatientInfo) PreferenceUtils.readObject(getApplicationContext(), OtherConstants.PATIENT_INFO);
        // The post passed in by the caller. Its id is used by the share-URL, details, comment,
        // collect, delete and report requests, so callers must supply "sign_circle".
        mSignCircle = getIntent().getParcelableExtra("sign_circle");
        setContentView(R.layout.activity_sign_circle_details);
        // Must follow setContentView so that the bound views exist. The Unbinder is kept so
        // onDestroy can release the bindings.
        bind = ButterKnife.bind(this);
        // Registering before doBusiness means events this class posts to itself, such as
        // COPY_SIGN_CIRCLE_URL, reach onEventMainThread. onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Called directly here, not through bindLayout or initView, which are empty.
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 because onCreate sets the layout itself.
        return 0;
    }

    @Override
    public void initView(android.view.View view) {

    }

    /**
     * Wires the listeners, styles the avatar view, prepares the recording folder, sets up the
     * record gesture and the one-minute limit, handles Enter in the comment field, and starts the
     * share-URL request. It runs once, from onCreate, after the views are bound.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setImageResource(R.drawable.sangedian);
        mSensor = new SoundMeter();
        mIvMicrophone.setOnClickListener(this);
        mHideKeyboard.setOnClickListener(this);
        mIbPlay.setOnClickListener(this);
        mIbStopPlay.setOnClickListener(this);
        mSendVoice.setOnClickListener(this);
        imgWeiXin.setOnClickListener(this);
        imgWeiBo.setOnClickListener(this);
        imgQQ.setOnClickListener(this);
        imgPengYouQuan.setOnClickListener(this);
        imgCopy.setOnClickListener(this);
        // The title text is hidden; the header shows only the back and menu icons.
        titleText.setVisibility(View.INVISIBLE);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        rcComment.setLayoutManager(linearLayoutManager);
        // -1 when no user id is stored. A comparison with a real author id then fails, which hides
        // author-only UI.
        mMyId = PreferenceUtils.getInt(getApplicationContext(), "userId", -1);
        // 设置图片为圆形图片
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(getResources());
        RoundingParams roundingParams = new RoundingParams();
        // Rounding as a circle with a center crop makes avatars of any aspect ratio fill a round
        // frame. The placeholder shows until the image loads.
        roundingParams.setRoundAsCircle(true);
        GenericDraweeHierarchy hierarchy = builder
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.head_icon_default)
                .setRoundingParams(roundingParams)
                .build();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        sdvHead.setHierarchy(hierarchy);

        // 创建文件夹
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                path = Environment.getExternalStorageDirectory().
                        getCanonicalPath().toString() + "/Pharmacist/";
                File files = new File(path);
                if (!files.exists()) {
                    // mkdir creates only the last level; its parent is the storage root, which
                    // already exists.
                    files.mkdir();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // Press-and-hold recording. ACTION_DOWN stores the time. On Android M and later, a missing
        // RECORD_AUDIO permission leads to a request (code 222) and a return without recording, so
        // isRecording stays false and the matching ACTION_UP is ignored. Otherwise prepareToRecord
        // starts recording.
        mIvVoice1.setOnTouchListener(new View.OnTouchListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downTime = System.currentTimeMillis();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(SignCircleDetailsActivity.this, Manifest.permission.RECORD_AUDIO);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(SignCircleDetailsActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                                return true;
                            } else {
                                prepareToRecord();
                            }
                        } else {
                            prepareToRecord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isRecording) {
                            // 按下时在请求录音权限，没有开始录音
                            return true;
                        }
                        upTime = System.currentTimeMillis();
                        // Holds under one second are thrown away. For example, down at 10000 ms
                        // and up at 10600 ms gives 600, which is below 1000, so the timer and
                        // recorder stop and rerecord resets the panel.
                        if (upTime - downTime < 1000) {
                            mIvVoice1.setBackground(getResources().getDrawable(R.drawable.huim));
                            mTimer.stop();
                            mSensor.stop();
                            ToastUtil.showToast(getApplicationContext(), "");
                            rerecord();
                            return true;
                        } else {
                            mIvVoice1.setBackground(getResources().getDrawable(R.drawable.huim));
                            mTimer.stop();
                            // Read after stop so the text matches the recording's end, for example
                            // "00:00:07".
                            mVoiceTime = mTimer.getText().toString();

                            animationDrawableRight.stop();
                            animationDrawableLeft.stop();
                            mIvLeft.setImageResource(R.drawable.anim_voice_left);
                            mIvRight.setImageResource(R.drawable.anim_voice_right);
                            isRecording = false;
                            mSensor.stop();
                            // perfectVoiceTime must return more than zero seconds. Then the clip
                            // is added to voicePath and the record button is swapped for the play
                            // layout; otherwise only a toast appears and no clip is kept.
                            int time = perfectVoiceTime(mVoiceTime);
                            if (time > 0) {
                                voicePath.add(paths);
                                mVoiceDes.setText("");
                                mRvPlay.setVisibility(View.VISIBLE);
                                mIvVoice1.setVisibility(View.GONE);
                                mIbPlay.setImageResource(R.drawable.play_detail);

                            } else {
                                ToastUtil.showToast(getApplicationContext(), "");
                            }

                            return true;
                        }
                }
                // Returning true consumes every touch event, so the button's own click and
                // long-click handling do not run.
                return true;
            }

        });

        // Checks the time elapsed since the chronometer base on each tick. Past 60000 ms (one
        // minute), recording stops, the clip is added to voicePath and the play layout replaces
        // the record button.
        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (SystemClock.elapsedRealtime() - chronometer.getBase() > 1000 * 60) {
                    mTimer.stop();
                    mSensor.stop();
                    voicePath.add(paths);
                    mVoiceDes.setText("");
                    mRvPlay.setVisibility(View.VISIBLE);
                    mIvVoice1.setVisibility(View.GONE);
                    mIbPlay.setImageResource(R.drawable.play_detail);

                } else if (SystemClock.elapsedRealtime() - chronometer.getBase() > 0
                        && SystemClock.elapsedRealtime() - chronometer.getBase() < 1000) {
                    mTimer.stop();
                    mSensor.stop();
                    voicePath.add(paths);
                    mVoiceDes.setText("");
                    mRvPlay.setVisibility(View.VISIBLE);
                    mIvVoice1.setVisibility(View.GONE);
                    mIbPlay.setImageResource(R.drawable.play_detail);
                }
            }
        });

        mIvVoice1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true marks long presses as handled.
                return true;
            }
        });

        etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the field has focus, its container is made non-focusable so the container
                // does not take focus instead.
                if (hasFocus) {
                    rvEditComment.setFocusable(false);
                }
            }
        });

        etComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // 正在发送评论...&&隐藏软键盘
                        hideSoftInput();
                        String comment = etComment.getText().toString().trim();
                        // 不处理空评论
                        if (TextUtils.isEmpty(comment)) {
                            ToastUtil.showToast("");
                            return true;
                        }
                        addOrDeleteComment(-1, "1", comment, 0, "");
                    }
                }
                // Returning false lets the Enter key event carry on to the default handling.
                return false;
            }
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag;
                // Consumes the editor action only when it comes with an Enter key event. IME
                // action buttons, which pass a null event, return false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    flag = true;
                else
                    flag = false;
                return flag;
            }
        });

        // 签圈分享的url
        JsonBean jsonBean = new JsonBean();
        // Only a response with errorCode 0 builds share data. It sets isFromMyself and builds a
        // ShareModel from the post's image, the fixed title, the post text (or the title when the
        // text is empty) and the URL from the server. Failures are ignored, so the share buttons
        // stay inert.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                ResultOfSignCircleUrl entity = GsonUtil.parseJsonToBean(result, ResultOfSignCircleUrl.class);
                if (entity != null && entity.getErrorCode() == 0) {
                    if (mMyId == mSignCircle.getUser_id()) {
                        isFromMyself = true;
                    } else {
                        isFromMyself = false;
                    }
                    ShareModel shareModel = new ShareModel();
                    // 图片
                    shareModel.setImageUrl(mSignCircle.getImage());
                    // text
                    String context = mSignCircle.getContext();
                    if (TextUtils.isEmpty(context)) {
                        shareModel.setText("有问有答分享");
                    } else {
                        shareModel.setText(context);
                    }
                    // title
                    shareModel.setTitle("有问有答分享");
                    // url
                    shareModel.setUrl(entity.getUrl());
                    initShareParams(shareModel);

                }
            }

            @Override
            public void isFailure(String result) {

            }
        });
        // Uses the id of the post from the intent, so this can run before the full details have
        // arrived.
        jsonBean.getSignCircileShareUrl(getApplicationContext(),mSignCircle.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking, paired with onPageEnd in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SignCircleDetailsActivity");
        // The first resume, or a resume after a failed load, shows the spinner, hides the content
        // and fetches the details. Later resumes keep what is shown.
        if (mIsFirstIn) {
            CommonUtils.setRotateAnimation(ivLoading);
            rvLoading.setVisibility(View.VISIBLE);
            svContent.setVisibility(View.GONE);
            getDetailsFromNet();
        }
    }

    /**
     * 完善语音时间转换
     *
     * @param mVoiceTime 语音时间
     */
    private int perfectVoiceTime(String mVoiceTime) {
        // Parses the chronometer text by fixed offsets: characters 0-1 are hours, 3-4 minutes, and
        // 6 to the end seconds. For example, "00:01:05" gives 0, 1 and 5, and the result is 5 + 60
        // = 65. The text must keep this "HH:MM:SS" layout, or substring or parseInt throws.
        String hourString = mVoiceTime.substring(0, 2);
        String minuteString = mVoiceTime.substring(3, 5);
        String secondString = mVoiceTime.substring(6);
        int hour = Integer.parseInt(hourString);
        int minute = Integer.parseInt(minuteString);
        int second = Integer.parseInt(secondString);
        // The positive-only guards do not change the sum, since zero hours or minutes add nothing.
        if (hour > 0) {
            second = hour * 60 * 60 + second;
        }
        if (minute > 0) {
            second = second + minute * 60;
        }
        return second;
    }

    /**
     * 从服务器获取数据
     */
    private void getDetailsFromNet() {
        // The listener is attached before the request starts on a new thread. The callbacks move
        // every view change onto the UI thread with runOnUiThread.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                // Any success response hides the spinner and shows the content, even if its
                // errorCode later turns out to be an error.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        svContent.setVisibility(View.VISIBLE);
                    }
                });
                // Parsed on the callback's thread. Only the resulting UI work is posted to the
                // main thread.
                final GetSignCircleDetailsrEntity entity = GsonUtil.parseJsonToBean(result, GetSignCircleDetailsrEntity.class);
                if (entity != null) {
                    int errorCode = entity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Replaces the intent's post with the server copy, which has
                                // counts, collect and like flags. Later like, comment and share
                                // code reads these from mSignCircle.
                                mSignCircle = entity.getSignCircle();
                                mIs_collect = mSignCircle.getIs_collect();
                                mTopicComments = entity.getTopicComments();
                                mTopicLikes = entity.getTopicLikes();
                                user_id = mSignCircle.getUser_id();
                                int expert_id = mSignCircle.getExpert_id();
                                int show_status = mSignCircle.getShow_status();
                                // 0 shows the empty collect icon and 1 the filled one. Any other
                                // value leaves the icon as it was.
                                if (mIs_collect == 0) {
                                    Drawable drawable = getResources().getDrawable(R.drawable.ic_collect_low);
                                    imgCollect.setImageDrawable(drawable);
                                } else if (mIs_collect == 1) {
                                    Drawable drawable = getResources().getDrawable(R.drawable.ic_collect);
                                    imgCollect.setImageDrawable(drawable);
                                }
                                // Builds a new comment adapter from the server's list.
                                // setmCommentAdapter hides the list header when the list is empty.
                                setmCommentAdapter(mTopicComments);
                                // 是否显示编辑评论的ui
                                if (show_status == 1) {
                                    if (mMyId == user_id || user_id == expert_id) {
                                        rvEditComment.setVisibility(View.VISIBLE);
                                    } else {
                                        rvEditComment.setVisibility(View.GONE);
                                    }
                                }
                                if (mSignCircle != null) {
                                    String create_date = mSignCircle.getCreate_date();
                                    TimeEntity timeDifference = CommonUtils.getTimeDifference(create_date);
                                    String type = timeDifference.getType();
                                    // CommonUtils.getTimeDifference labels the age as "days",
                                    // "hours" or "minutes". Any other type leaves tvTime's text
                                    // unchanged.
                                    switch (type) {
                                        case "days":
                                            tvTime.setText(timeDifference.getTimeDifference() + "");
                                            break;
                                        case "hours":
                                            tvTime.setText(timeDifference.getTimeDifference() + "");
                                            break;
                                        case "minutes":
                                            tvTime.setText(timeDifference.getTimeDifference() + "");
                                            break;
                                    }

                                    String context = mSignCircle.getContext();
                                    String publish_image = mSignCircle.getPublish_image();
                                    String nick_name = mSignCircle.getNick_name();
                                    String image = mSignCircle.getImage();
                                    String publish_type = mSignCircle.getPublish_type();
                                    String publish_address = mSignCircle.getPublish_address();
                                    // An empty address hides both the pin icon and the text, not
                                    // only the text.
                                    if (!TextUtils.isEmpty(publish_address)) {
                                        tvAddress.setText(publish_address);
                                    } else {
                                        tvAddress.setVisibility(View.GONE);
                                        ivAddress.setVisibility(View.GONE);
                                    }
                                    mThumbup_num = mSignCircle.getThumbup_num();
                                    mHave_thumbup = mSignCircle.getHave_thumbup();
                                    mComment_num = mSignCircle.getComment_num();
                                    // Takes the count and flag from the server copy, so the like
                                    // icon matches the server state.
                                    setPraise(mThumbup_num, mHave_thumbup);

                                    String user_type = mSignCircle.getUser_type();


                                    // An empty user_type hides the role badge. "1" gets the blue
                                    // badge, "12" the purple one, and any other non-empty value
                                    // the green one.
                                    if (TextUtils.isEmpty(user_type)) {
                                        ivRole.setVisibility(View.GONE);
                                    } else if (!TextUtils.isEmpty(user_type)) {
                                        if ("1".equals(user_type)) {
                                            ivRole.setText("");
                                            ivRole.setBackground(getResources().getDrawable(R.drawable.shape_coner_8_blue));
                                        } else if ("12".equals(user_type)) {
                                            ivRole.setText("");
                                            ivRole.setBackground(getResources().getDrawable(R.drawable.shape_coner_8_purple));
                                        } else {
                                            ivRole.setText("");
                                            ivRole.setBackground(getResources().getDrawable(R.drawable.shape_coner_8_green));
                                        }
                                    }

                                    // 昵称
                                    tvName.setText(nick_name);
                                    // publish_type ： 1：文字、2：图片、3：图文
                                    switch (publish_type) {
                                        case "1":
                                            tvData.setText(context);
                                            break;
                                        case "2":
                                            tvData.setVisibility(View.GONE);
                                            // Splits the comma-joined image list. "a.jpg,b.jpg"
                                            // gives two entries: strings gets
                                            // CommonUtils.replaceImageUrl versions for the grid
                                            // thumbnails, and strings22 keeps the raw values for
                                            // the full-size viewer.
                                            String[] split = publish_image.split(",");
                                            final ArrayList<String> strings = new ArrayList<>();
                                            final ArrayList<String> strings22 = new ArrayList<>();
                                            for (int i = 0; i < split.length; i++) {
                                                strings.add(CommonUtils.replaceImageUrl(split[i]));
                                                strings22.add(split[i]);
                                            }
                                            // Three columns, so for example seven images take
                                            // three rows.
                                            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(SignCircleDetailsActivity.this, 3);
                                            final GrideRecyclerAdapterSignCirclePic grideRecyclerAdapterPic = new GrideRecyclerAdapterSignCirclePic(strings,
                                                    getResources(), SignCircleDetailsActivity.this);
                                            rc.setLayoutManager(gridLayoutManager1);
                                            rc.setAdapter(grideRecyclerAdapterPic);
                                            // A tap opens ShowBigPicPhoto with the raw URL list
                                            // and the tapped index as "medical_pic_big_position".
                                            grideRecyclerAdapterPic.addOnRecyclerItemClickListener(new GrideRecyclerAdapterSignCirclePic.OnRecyclerItemClickListener() {
                                                @Override
                                                public void onClicked(View v,int position) {
                                                    Intent intent = new Intent(SignCircleDetailsActivity.this, ShowBigPicPhoto.class);
                                                    intent.putStringArrayListExtra("", strings22);
                                                    intent.putExtra("medical_pic_big_position", position);
                                                    startActivity(intent);
                                                }
                                            });
                                            break;
                                        case "3":
                                            tvData.setText(context);
                                            // Same as case "2", except that the text stays visible
                                            // above the grid.
                                            String[] split1 = publish_image.split(",");
                                            final ArrayList<String> strings1 = new ArrayList<>();
                                            final ArrayList<String> strings11 = new ArrayList<>();
                                            for (int i = 0; i < split1.length; i++) {
                                                strings1.add(CommonUtils.replaceImageUrl(split1[i]));
                                                strings11.add(split1[i]);
                                            }
                                            GridLayoutManager gridLayoutManager = new GridLayoutManager(SignCircleDetailsActivity.this, 3);
                                            final GrideRecyclerAdapterSignCirclePic grideRecyclerAdapterPic1 = new GrideRecyclerAdapterSignCirclePic(strings1,
                                                    getResources(), SignCircleDetailsActivity.this);
                                            rc.setLayoutManager(gridLayoutManager);
                                            rc.setAdapter(grideRecyclerAdapterPic1);

                                            grideRecyclerAdapterPic1.addOnRecyclerItemClickListener(new GrideRecyclerAdapterSignCirclePic.OnRecyclerItemClickListener() {
                                                @Override
                                                public void onClicked(View v, int position) {
                                                    Intent intent = new Intent(SignCircleDetailsActivity.this, ShowBigPicPhoto.class);
                                                    intent.putStringArrayListExtra("", strings11);
                                                    intent.putExtra("medical_pic_big_position", position);
                                                    startActivity(intent);
                                                }
                                            });
                                            break;
                                    }

                                    // Loads the author avatar at 140x140 through Fresco. Reusing
                                    // the old controller lets the view swap images cleanly, and
                                    // tap-to-retry lets the user reload after a failed load.
                                    Uri uri = Uri.parse(CommonUtils.replaceImageUrl(image));
                                    ImageRequest request = ImageRequestBuilder
                                            .newBuilderWithSource(uri)
                                            .setLocalThumbnailPreviewsEnabled(true)
                                            .setResizeOptions(new ResizeOptions(140, 140))
                                            .build();

                                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                                            .setImageRequest(request)
                                            .setOldController(sdvHead.getController())
                                            .setTapToRetryEnabled(true)
                                            .build();

                                    sdvHead.setController(controller);

                                }
                            }
                        });
                    } else {
                        // Non-zero errorCode: the spinner is already hidden, and only a toast is
                        // shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast("");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String result) {
                // A network failure shows the content area with whatever it holds. mIsFirstIn
                // stays true, so the next onResume tries again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        svContent.setVisibility(View.VISIBLE);
                        ToastUtil.showToast("");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.signCircleDetails(getApplicationContext(), mSignCircle.getId());
            }
        }).start();
    }


    private void setPraise(int mThumbup_num, int mHave_thumbup) {
        // Shows the count, e.g. 5 becomes "5". Flag 0 picks the empty thumb and 1 the filled one;
        // any other flag leaves the icon as it was.
        tvPraise.setText("" + mThumbup_num);
        switch (mHave_thumbup) {
            case 0:
                // 没有点赞
                Drawable drawable = getResources().getDrawable(R.drawable.zan_low);
                imgZan.setImageDrawable(drawable);
                break;
            case 1:
                Drawable drawable1 = getResources().getDrawable(R.drawable.zan_high);
                imgZan.setImageDrawable(drawable1);
                break;
        }
    }

    private void setmCommentAdapter(final ArrayList<TopicComment> topicComments) {
        // INVISIBLE, not GONE, keeps the header's space in the layout when there are no comments.
        if (topicComments.size() > 0) {
            rlLayout.setVisibility(View.VISIBLE);
        } else {
            rlLayout.setVisibility(View.INVISIBLE);
        }
        // Each call makes a fresh adapter and listeners and replaces the old one on rcComment, so
        // a refresh resets scroll and row state.
        mCommentAdapter = new ListRecyclerAdapterSignCircleComment(topicComments, getResources(),
                getApplicationContext(), user_id);
        // Tap on a comment's voice clip. With nothing playing, it stores the row, starts that
        // row's animation and plays the clip. While playing, tapping the same row stops playback;
        // tapping another row stops the previous animation and plays the new clip. The finish
        // listener clears mIsNowPlaying so the next tap starts fresh.
        mCommentAdapter.setOnPlayClickedListener(new ListRecyclerAdapterSignCircleComment.OnPlayClickedListener() {
            @Override
            public void OnPlayClicked(String path, ImageView voiceAnimation, int position) {
                mSensor.setFinishedListener(new SoundMeter.OnPlayingFinishedListener() {
                    @Override
                    public void setOnPlayingFinishedListener() {
                        mIsNowPlaying = false;
                    }
                });
                if (mIsNowPlaying) {
                    // After CommonUtils.replaceAudioUrl converts the path, every "jpg" substring
                    // is removed from it before playback.
                    mAudioPath = CommonUtils.replaceAudioUrl(path);
                    if (mAudioPath.contains("jpg")) {
                        mAudioPath = mAudioPath.replace("jpg", "");
                    }

                    if (mLastPosition != position) {
                        mSensor.playStop1(mLastAnimation);
                        mIsNowPlaying = true;
                        // The row's image drawable must be an AnimationDrawable, or the cast
                        // throws.
                        mLastAnimation = (AnimationDrawable) voiceAnimation.getDrawable();
                        mLastAnimation.start();
                        mSensor.play1(mAudioPath, mLastAnimation, voiceAnimation);
                        mLastPosition = position;

                    } else {
                        mSensor.playStop1(mLastAnimation);
                        mIsNowPlaying = false;

                    }

                } else {
                    mLastPosition = position;
                    mIsNowPlaying = true;
                    mVoiceAnimation1 = (AnimationDrawable) voiceAnimation.getDrawable();
                    mLastAnimation = mVoiceAnimation1;
                    mAudioPath = CommonUtils.replaceAudioUrl(path);

                    if (mAudioPath.contains("jpg")) {
                        mAudioPath = mAudioPath.replace("jpg", "");
                    }
                    if (mAudioPath != null) {
                        mVoiceAnimation1.start();
                        mSensor.play1(mAudioPath, mVoiceAnimation1, voiceAnimation);
                    }
                }
            }
        });
        // Adopting sends the first comment's id as the original and the tapped comment's id as the
        // new one. Tapping row 2 sends (comments[0].id, comments[2].id).
        mCommentAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSignCircleComment.OnRecyclerItemClickListener() {
            @Override
            public void onClicked(View v,int position) {
                getAdopt(topicComments.get(0).getId(), topicComments.get(position).getId());
            }
        });
        // A long press asks for confirmation. On confirm, if the phone is online, playback stops
        // and the comment is deleted with status "0", sending its id, content, type and audio
        // length.
        mCommentAdapter.addOnRecyclerItemLongClickListener(new ListRecyclerAdapterSignCircleComment.OnRecyclerItemLongClickListener() {
            @Override
            public void onItemLongClicked(final TopicComment comment) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SignCircleDetailsActivity.this);
                dialog.setMessage("");
                dialog.setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 获取网络类型
                        int netType = getNetType();
                        // getNetType returning 0 means no connection, and the toast tells the user
                        // so.
                        if (netType == 0) {
                            ToastUtil.showToast("手机没连上网，请检查网络状态");
                        } else {
                            mSensor.playStop();
                            addOrDeleteComment(comment.getId(), "0", comment.getContent(),
                                    comment.getComment_type(), comment.getAudio_length());
                        }
                    }
                });
                dialog.setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
            }
        });
        rcComment.setAdapter(mCommentAdapter);
    }

    // 采纳
    public void getAdopt(int original_id, int new_id) {
        // Runs the adopt request on the calling thread. On success it reloads the comments with
        // status "", which matches neither "1" nor "0", so no status toast appears. Failures are
        // ignored.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                // 刷新评论列表
                getAllComment("");
            }

            @Override
            public void isFailure(String result) {

            }
        });
        jsonBean.getYesOrNoAdopt(original_id, new_id);
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.img_collect, R.id.img_zan,
            R.id.img_copy, R.id.tv_Report})
    public void onViewClicked(View view) {
        // Back stops playback and closes. The menu icon opens the report/delete dialog. Collect
        // and like toggle state through the server.
        switch (view.getId()) {
            case R.id.title_img_back:
                mSensor.playStop();
                finish();
                break;
            case R.id.title_entry:
                // The dialog is built once and reused. Its label and color depend on isFromMyself
                // as it was at first opening, and later changes do not relabel it.
                if (avatarDialog == null) {
                    avatarDialog = new Dialog(SignCircleDetailsActivity.this, R.style.FullDialog);
                    RelativeLayout contentView = (RelativeLayout) View.inflate(SignCircleDetailsActivity.this, R.layout.dialog_report_del, null);
                    tv_report = (TextView) contentView.findViewById(R.id.tv_Report);
                    RelativeLayout set_pop = (RelativeLayout) contentView.findViewById(R.id.set_pop);
                    tv_report.setOnClickListener(SignCircleDetailsActivity.this);
                    if (isFromMyself) {
                        tv_report.setText("");
                        tv_report.setTextColor(getResources().getColor(R.color.tv_pink1));
                    } else {
                        tv_report.setText("");
                        tv_report.setTextColor(getResources().getColor(R.color.black888));
                    }
                    // A tap on the dimmed area around the menu closes the dialog.
                    set_pop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            avatarDialog.dismiss();
                        }
                    });
                    avatarDialog.setContentView(contentView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.FILL_PARENT));
                }
                avatarDialog.show();
                break;
            case R.id.img_collect:
                // The icon flips at once and an event is posted. onEventMainThread makes the
                // request, and mIs_collect changes only when that request succeeds.
                if (mIs_collect == 0) {
                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.COLLECTION_SIGN_CIRCLE, ""));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_collect);
                    imgCollect.setImageDrawable(drawable);
                } else if (mIs_collect == 1) {
                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.CANCEL_COLLECTION_SIGN_CIRCLE, ""));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_collect_low);
                    imgCollect.setImageDrawable(drawable);
                }
                break;
            case R.id.img_zan:
                // 点赞
                // 获取网络类型
                int netType = getNetType();
                // Offline: a toast and no request. Online: tvPraise is made unclickable until the
                // response arrives.
                if (netType == 0) {
                    ToastUtil.showToast("手机没连上网，请检查网络状态");
                } else {
                    tvPraise.setClickable(false);
                    int user_id = PreferenceUtils.getInt(getApplicationContext(), "userId", -1);
                    int id = mSignCircle.getId();
                    String thumb_type = "";
                    mHave_thumbup = mSignCircle.getHave_thumbup();
                    // The flag picks the request type: "1" likes a post not yet liked, and "0"
                    // removes an existing like.
                    if (mHave_thumbup == 0) {
                        thumb_type = "1";
                    } else if (mHave_thumbup == 1) {
                        thumb_type = "0";
                    }
                    JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            tvPraise.setClickable(true);
                            NetCommonEntity entity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                            if (entity != null) {
                                int errorCode = entity.getErrorCode();
                                if (errorCode == 0) {
                                    // 点赞数更改,发送消息
                                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.SIGN_CIRCLE_REFRESH, ""));
                                    // Updates the post locally instead of reloading. With 5 likes
                                    // and none from the viewer, the view shows 6, the flag becomes
                                    // 1 and a TopicLike with the viewer's id is added. Unliking
                                    // removes the first TopicLike whose user id matches the
                                    // viewer.
                                    switch (mHave_thumbup) {
                                        case 0: // 没有点赞
                                            mSignCircle.setHave_thumbup(1);
                                            tvPraise.setText("" + (mSignCircle.getThumbup_num() + 1));
                                            mSignCircle.setThumbup_num(mSignCircle.getThumbup_num() + 1);
                                            Drawable drawable = getResources().getDrawable(R.drawable.zan_high);
                                            imgZan.setImageDrawable(drawable);
                                            TopicLike topicLike = new TopicLike();
                                            if (mPatient != null && !TextUtils.isEmpty(mPatient.getImage())) {
                                                topicLike.setImage(mPatient.getImage());
                                            }
                                            topicLike.setUser_id(mMyId);
                                            mTopicLikes.add(topicLike);
                                            break;
                                        case 1: // 有点赞
                                            mSignCircle.setHave_thumbup(0);
                                            tvPraise.setText("" + (mSignCircle.getThumbup_num() - 1));
                                            mSignCircle.setThumbup_num(mSignCircle.getThumbup_num() - 1);
                                            Drawable drawable1 = getResources().getDrawable(R.drawable.zan_low);
                                            imgZan.setImageDrawable(drawable1);
                                            for (int i = 0; i < mTopicLikes.size(); i++) {
                                                int user_id = mTopicLikes.get(i).getUser_id();
                                                if (user_id == mMyId) {
                                                    mTopicLikes.remove(i);
                                                    break;
                                                }
                                            }
                                            break;
                                    }
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), "");
                                }
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "");
                            }
                        }

                        @Override
                        public void isFailure(String result) {
                            tvPraise.setClickable(true);
                            ToastUtil.showToast(getApplicationContext(), "");
                        }
                    });
                    jsonBean.signCircleThumbUp(getApplicationContext(), id, user_id, thumb_type);

                }
                break;
        }
    }

    private void addOrDeleteComment(final int commentId, final String status, final String content,
                                    final int comment_type, final String audio_length) {
        // status "1" adds a comment, and commentId is -1 for new ones. status "0" deletes the
        // comment with the given id. Offline calls only show a toast.
        int netType = getNetType();
        if (netType == 0) {
            ToastUtil.showToast(getApplicationContext(), "手机没连上网，请检查网络状态");
        } else {
            mComment_num = mSignCircle.getComment_num();
            // 开启请求loading
            rvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    final NetCommonEntity entity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                    if (entity != null) {
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    etComment.setText("");
                                    // Adjusts the count from the snapshot. For example, 4 becomes
                                    // 5 after an add and 3 after a delete.
                                    if (TextUtils.equals("1", status)) {
                                        int comment_num = mComment_num + 1;
                                        mSignCircle.setComment_num(comment_num);
                                    } else {
                                        int comment_num = mComment_num - 1;
                                        mSignCircle.setComment_num(comment_num);
                                    }
                                }
                            });
                            // 获取所有评论
                            getAllComment(status);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    ToastUtil.showToast(getApplicationContext(), "");
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast(getApplicationContext(), "");
                            }
                        });
                    }
                }

                @Override
                public void isFailure(String result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            ToastUtil.showToast(getApplicationContext(), "");
                        }
                    });
                }
            });
            // Read before the thread starts and captured as a final value for the request body.
            final int myId = PreferenceUtils.getInt(getApplicationContext(), "userId", -1);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.setSignCircleComment(getApplicationContext(), commentId,
                            mSignCircle.getId(), content, myId, mSignCircle.getUser_id(), status,
                            comment_type, audio_length);
                }
            }).start();
        }
    }

    // 获取所有评论
    public void getAllComment(final String status) {
        // Replaces the comment adapter with the server's full list and hides the spinner. Status
        // "1" shows the add toast, "0" the "comment deleted" toast, and any other value no toast.
        JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final GetSignCircleAllCommentEntity entity = GsonUtil.parseJsonToBean(result, GetSignCircleAllCommentEntity.class);
                if (entity != null) {
                    int errorCode = entity.getErrorCode();
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ArrayList<TopicComment> topicComments = entity.getTopicComments();
                                setmCommentAdapter(topicComments);
                                if (TextUtils.equals("1", status)) {
                                    ToastUtil.showToast(getApplicationContext(), "");
                                } else if (TextUtils.equals("0", status)) {
                                    ToastUtil.showToast(getApplicationContext(), "删除评论成功");
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rvLoading.setVisibility(View.GONE);
                                ivLoading.clearAnimation();
                                ToastUtil.showToast(getApplicationContext(), "");
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            ToastUtil.showToast(getApplicationContext(), "");
                        }
                    });
                }
            }

            @Override
            public void isFailure(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        ToastUtil.showToast(getApplicationContext(), "");
                    }
                });
            }
        });
        jsonBean.getSignCircleAllComment(getApplicationContext(), mSignCircle.getId());
    }

    private void showShare() {
        // Opens the OnekeyShare picker with fixed literal title, text, image path and links
        // instead of the values in shareParams.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(getString(R.string.app_name));
        // titleUrl 跳转链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("我是分享文本");
        // imagePath是图片的本地路径
        oks.setImagePath("/sdcard/test.jpg");
        // url
        oks.setUrl("http://sharesdk.cn");
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback, the timer and the recorder before releasing the views. Then it
        // unregisters from EventBus so no more events reach this finished activity.
        mSensor.playStop();
        mTimer.stop();
        mSensor.stop();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // arg1 1 marks completion and arg2 carries the action code. what stays 0, so handleMessage
        // shows nothing for a completed share.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        // what 1 marks an error, and handleMessage shows a toast for it.
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Of the three share outcomes, only errors (what 1) show a toast; completion and cancel
        // both arrive with what 0. Returning false reports the message as not handled here.
        if (message.what == 1) {
            ToastUtil.showToast(getApplicationContext(), "");
        }
        return false;
    }

    /**
     * EventBus calls this on the main thread because of its name. It acts on five styles: delete,
     * report, copy link, collect and cancel collect. Other styles are ignored.
     */
    public void onEventMainThread(BasicEventBusEntity entity) {
        int style = entity.getStyle();
        if (style == OtherConstants.DELETE_SIGN_CIRCLE) {
            // 是否删除自己的圈子
            AlertDialog.Builder dialog = new AlertDialog.Builder(SignCircleDetailsActivity.this);
            dialog.setMessage("");
            // Confirm, then check the network and send the delete. On errorCode 0 it posts
            // SIGN_CIRCLE_REFRESH for other subscribers and closes this screen.
            dialog.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 获取网络类型
                    int netType = getNetType();
                    if (netType == 0) {
                        ToastUtil.showToast(getApplicationContext(), "手机没连上网，请检查网络状态");
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String result) {
                                NetCommonEntity entity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                                if (entity != null) {
                                    int errorCode = entity.getErrorCode();
                                    if (errorCode == 0) {
                                        EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.SIGN_CIRCLE_REFRESH, ""));
                                        ToastUtil.showToast(getApplicationContext(), "");
                                        finish();
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), "");
                                    }
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), "");
                                }
                            }

                            @Override
                            public void isFailure(String result) {
                                ToastUtil.showToast(getApplicationContext(), "");
                            }
                        });
                        jsonBean.deleteSignCircle(getApplicationContext(), mSignCircle.getId());
                    }
                }
            });
            dialog.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        } else if (style == OtherConstants.TIP_OFF_SIGN_CIRCLE) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SignCircleDetailsActivity.this);
            dialog.setMessage("");
            // Same confirm, network check, refresh and close flow as deletion, but it reports the
            // post instead.
            dialog.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 获取网络类型
                    int netType = getNetType();
                    if (netType == 0) {
                        ToastUtil.showToast(getApplicationContext(), "手机没连上网，请检查网络状态");
                    } else {
                        JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String result) {
                                NetCommonEntity entity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                                if (entity != null) {
                                    int errorCode = entity.getErrorCode();
                                    if (errorCode == 0) {
                                        EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.SIGN_CIRCLE_REFRESH, ""));
                                        ToastUtil.showToast(getApplicationContext(), "");
                                        finish();
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), "");
                                    }
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), "");
                                }
                            }

                            @Override
                            public void isFailure(String result) {
                                ToastUtil.showToast(getApplicationContext(), "");
                            }
                        });
                        jsonBean.reportSignCircle(getApplicationContext(), mSignCircle.getId(), "");
                    }
                }
            });
            dialog.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
        } else if (style == OtherConstants.COPY_SIGN_CIRCLE_URL) {
            // 复制签圈链接
            mClipboardManager = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
            // The copied link is Constant.shareUrl followed by the post id. Post 42 copies
            // shareUrl + "42" under the label "SignCircleUrl".
            mClipData = ClipData.newPlainText("SignCircleUrl", Constant.shareUrl + mSignCircle.getId());
            mClipboardManager.setPrimaryClip(mClipData);
            Toast.makeText(this.getApplicationContext(), "链接复制成功", Toast.LENGTH_SHORT).show();
        } else if (style == OtherConstants.COLLECTION_SIGN_CIRCLE) {
            // 收藏
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    NetCommonEntity entity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                    if (entity != null) {
                        int errorCode = entity.getErrorCode();
                        if (errorCode == 0) {
                            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                            mIs_collect = 1;
                            EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.SIGN_CIRCLE_REFRESH, ""));
                        }
                    }
                }

                @Override
                public void isFailure(String result) {

                }
            });
            jsonBean.collectSignCircle(getApplicationContext(), mSignCircle.getId(), "1");

        } else if (style == OtherConstants.CANCEL_COLLECTION_SIGN_CIRCLE) {
            // 取消收藏
            // 获取网络类型
            int netType = getNetType();
            // Offline: a toast and no request. Success sets mIs_collect to 0 without posting a
            // refresh event.
            if (netType == 0) {
                ToastUtil.showToast(getApplicationContext(), "手机没连上网，请检查网络状态");
            } else {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String result) {
                        NetCommonEntity entity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                        if (entity != null) {
                            int errorCode = entity.getErrorCode();
                            if (errorCode == 0) {
                                ToastUtil.showToast(getApplicationContext(), "取消收藏成功");
                                mIs_collect = 0;
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "");
                            }
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "");
                        }
                    }

                    @Override
                    public void isFailure(String result) {
                        ToastUtil.showToast(getApplicationContext(), "");
                    }
                });
                jsonBean.deleteMyCollection(getApplicationContext(), mSignCircle.getId(), "1");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SignCircleDetailsActivity");
        // Stops any clip so audio does not keep playing while the screen is hidden.
        mSensor.playStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Back stops playback before closing. The method returns false for every key, Back
        // included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mSensor.playStop();
            finish();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_microphone:
                // The permission request does not block the switch. The voice panel opens even if
                // permission is refused, and the record button asks again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(SignCircleDetailsActivity.this, Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SignCircleDetailsActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                    }
                }
                hideInput(this, etComment);
                mLlVoice.setVisibility(View.VISIBLE);
                // The voice panel and the text editor swap; hide_keyboard and send_voice swap them
                // back.
                rvEditComment.setVisibility(View.GONE);
                break;
            case R.id.img_weixin:
                weixin();
                break;
            case R.id.img_qq:
                qq();
                break;
            case R.id.img_pengyouquan:
                weixinFriendsCircle();
                break;
            case R.id.img_copy:
                // Goes through EventBus, so the copy happens in onEventMainThread.
                EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.COPY_SIGN_CIRCLE_URL, ""));
                break;
            case R.id.tv_Report:
                // The entry's action follows isFromMyself: delete for the author, report for
                // anyone else. The dialog closes either way.
                if (isFromMyself) {
                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.DELETE_SIGN_CIRCLE, ""));
                } else {
                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.TIP_OFF_SIGN_CIRCLE, ""));
                }
                avatarDialog.dismiss();
                break;
            case R.id.ib_hide_keyboard:
                mLlVoice.setVisibility(View.GONE);
                rvEditComment.setVisibility(View.VISIBLE);
                break;
            case R.id.ib_send_voice:
                mLlVoice.setVisibility(View.GONE);
                rvEditComment.setVisibility(View.VISIBLE);
                // Upload and posting run on a worker thread. upLoadFile's callbacks return to the
                // UI thread.
                CommonUtils.setRotateAnimation(ivLoading, this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        upLoadFile();
                    }
                }).start();
                break;
            case R.id.ib_play:
                // Stops any comment clip first, then plays the user's recording with the button
                // showing the stop icon. The recording animations are reset.
                mSensor.playStop2(mVoiceAnimation1);
                mIbPlay.setImageResource(R.drawable.play_stop);
                mSensor.play(paths, mIbPlay);
                mIvLeft.setImageResource(R.drawable.anim_voice_left);
                mIvRight.setImageResource(R.drawable.anim_voice_right);
                break;
            case R.id.bt_stop_play:
                rerecord();
                break;
        }
    }

    /**
     * 根据position返回分享平台
     *
     * @param position 分享平台在项目中的位置
     * @return 平台名称
     */

    private String getPlatform(int position) {
        // Positions 0 to 5 map to ShareSDK platform names. Any other position returns platform at
        // its initial empty value.
        String platform = "";
        switch (position) {
            case 0:
                platform = "Wechat";
                break;
            case 1:
                platform = "qq";
                break;
            case 2:
                platform = "SinaWeibo";
                break;
            case 3:
                platform = "QZone";
                break;
            case 4:
                platform = "WechatMoments";
                break;
            case 5:
                platform = "ShortMessage";
                break;
            default:
                break;
        }
        return platform;
    }

    private void upLoadFile() {
        // The field gets a listener that toasts and reloads comments with status "1". The upload
        // below goes through a separate local instance with its own listener.
        jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {

            @Override
            public void isSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getApplicationContext(), "");
                        getAllComment("1");

                    }
                });

            }

            @Override
            public void isFailure(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getApplicationContext(), "");
                    }
                });
            }
        });

        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                // The server returns the stored paths. If they are present, a voice comment is
                // added with the first path, comment type 1 and the length in seconds, e.g.
                // "00:00:12" becomes "12".
                final GetFileList upLoadList = GsonUtil.parseJsonToBean(result, GetFileList.class);
                arrayListVoicePath = upLoadList.getPathArray();
                final int voiceSeconds = perfectVoiceTime(mVoiceTime);
                if (arrayListVoicePath != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Moved to the UI thread because addOrDeleteComment changes views.
                            addOrDeleteComment(-1, "1", arrayListVoicePath.get(0), 1, voiceSeconds + "");
                        }
                    });
                }
            }

            @Override
            public void isFailure(final String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String s = result.toString();
                        // The failure text from the upload is appended to the toast.
                        ToastUtil.showToast(getApplicationContext(), "" + s);
                    }
                });

            }
        });
        LogUtil.e("voicePath = ", voicePath.toString());
        // Uploads every file in voicePath as type "audio". The image list is the empty imagePath.
        jsonBean.upLoadImgAndFileNew(imagePath, voicePath, "audio", getApplicationContext());
    }


    private void initShareParams(ShareModel shareModel) {
        // A null model leaves shareParams as it was. Otherwise a web-page ShareParams is built
        // from the model's title, text, URL and image URL.
        if (shareModel != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
            sp.setTitle(shareModel.getTitle());
            sp.setText(shareModel.getText());
            sp.setUrl(shareModel.getUrl());
            sp.setImageUrl(shareModel.getImageUrl());
            shareParams = sp;
        }
    }

    private void weixin() {
        // Builds a fresh ShareParams on each click from the stored one. Along with the image URL,
        // it adds the app launcher icon as bitmap image data and reuses the text as the comment.
        // Results come back to the PlatformActionListener methods.
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // 标题
        sp.setTitle(shareParams.getTitle());
        // url对其击后跳转处理
        sp.setTitleUrl(shareParams.getUrl());
        // 文本
        sp.setText(shareParams.getText());
        // 图片网络地址
        sp.setImageUrl(shareParams.getImageUrl());
        //分享本地图片
        sp.setImageData(logo);
        // 图标旁边的一小段文字
        sp.setComment(shareParams.getText());
        // 点开消息后跳转的连接
        sp.setUrl(shareParams.getUrl());

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    private void qq() {
        // The QQ share sets no share type. Title and URL also fill site and siteUrl, and the
        // comment is empty.
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");
        Platform.ShareParams sp = new Platform.ShareParams();
        // 标题
        sp.setTitle(shareParams.getTitle());
        // url对其击后跳转处理
        sp.setTitleUrl(shareParams.getUrl());
        // 文本
        sp.setText(shareParams.getText());
        // 图片网络地址
        sp.setImageUrl(shareParams.getImageUrl());
        // 图标旁边的一小段文字
        sp.setComment("");
        // 点开消息后显示的一小段文字
        sp.setSite(shareParams.getTitle());
        // 点击点开点开消息后跳转的连接
        sp.setSiteUrl(shareParams.getUrl());


        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    private void weixinFriendsCircle() {
        // The Moments share sends only the title, title URL, launcher icon and link. The post text
        // and image URL are left out.
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // 标题
        sp.setTitle(shareParams.getTitle());
        // url对其击后跳转处理
        sp.setTitleUrl(shareParams.getUrl());
        //分享本地图片
        sp.setImageData(logo);
        // 点开消息后跳转的连接
        sp.setUrl(shareParams.getUrl());

        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }


    /**
     * Wall-clock milliseconds from the press and release of the record button. Their difference
     * decides whether a clip is too short.
     */
    private long upTime;
    private long downTime;

    /**
     * 开始录制前的准备
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void prepareToRecord() {
        // 开始录音
        mIvVoice1.setBackground(getResources().getDrawable(R.drawable.anxia_voice));
        // 计时器的初始化
        mTimer.setBase(SystemClock.elapsedRealtime());
        // The base is set just before this, so the computed value is 0 and the format becomes
        // "00:%s". The chronometer then shows "00:MM:SS", the layout perfectVoiceTime parses.
        mTimer.setVisibility(View.VISIBLE);
        int hour = (int) ((SystemClock.elapsedRealtime() - mTimer.getBase()) / 1000 / 60);
        mTimer.setFormat("0" + String.valueOf(hour) + ":%s");
        mTimer.start();

        // 动画效果
        animationDrawableLeft = (AnimationDrawable) mIvLeft.getDrawable();
        animationDrawableRight = (AnimationDrawable) mIvRight.getDrawable();
        animationDrawableLeft.start();
        animationDrawableRight.start();
        // 介绍
        mVoiceDes.setText("松开停止录音");

        // Creates a temp file in a "jklc_record" folder, or in the cache dir without external
        // storage. rerecord deletes it. The audio itself is written to paths.
        isSDMounted();

        // 开始录制
        isRecording = true;
        // 设置文件名，根据当前系统时间
        fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(Long.valueOf(System.currentTimeMillis())) + ".amr";
        // A 14-digit timestamp plus ".amr", so two recordings started in the same second share a
        // file name.
        paths = path + fileName;
        mSensor.start(paths);
    }

    private void isSDMounted() {
        // mkdirs creates any missing parent folders. A failed createTempFile is only printed, and
        // audioFile keeps its earlier value.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            fpath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jklc_record/");

            fpath.mkdirs();// 创建文件夹
        } else {
            fpath = getCacheDir();
        }
        try {
            audioFile = File.createTempFile("recording" + System.currentTimeMillis(), "", fpath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录音并重新录制
     */
    private void rerecord() {

        // 清空录音路径
        voicePath.clear();
        // 停止播放
        mSensor.playStop2(mVoiceAnimation1);

        // 还原录音界面
        mRvPlay.setVisibility(View.GONE);
        // Called after a too-short press and from bt_stop_play. voicePath has been cleared and
        // playback stopped above, so a send before the next accepted recording uploads no files.
        mIvVoice1.setVisibility(View.VISIBLE);
        mVoiceDes.setText("长按开始录音");
        mIvLeft.setImageResource(R.drawable.anim_voice_left);
        mIvRight.setImageResource(R.drawable.anim_voice_right);

        // 删除文件
        if ((audioFile != null) && (audioFile.exists())) {
            // Deletes the temp file from isSDMounted when one exists.
            audioFile.delete();
        }
        // timer界面还原
        mTimer.setVisibility(View.GONE);

    }

    /**
     * 隐藏键盘
     */
    private void hideInput(Context context, View view) {
        // Hides the soft keyboard by the given view's window token, with no flags.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
