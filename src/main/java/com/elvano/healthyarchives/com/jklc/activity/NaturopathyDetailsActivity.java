/*
 * Shows one naturopathy article in a WebView and lets the user like it, collect it, share it, copy
 * its link, and post or delete text and voice comments. onCreate reads the list item passed in the
 * Intent. doBusiness wires the views and loads the page, and onResume calls getData, whose server
 * reply fills dataBean, the like and collection icons, the share template and the comment list.
 * Liking and commenting wait for that reply, because dianZan and addOrDeleteComment return while
 * dataBean is null; a successful comment change calls getData again to redraw the list. Voice
 * comments are recorded through SoundMeter into a file, uploaded, and then posted as a comment
 * carrying the server path and the length in seconds, while copy and collect requests travel
 * through EventBus back to onEventMainThread in this same activity.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterCommonComment;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommonModel;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.ListBeanModel;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.NewCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.ShareModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.SoundMeter;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.FullyLinearLayoutManager;
import com.elvano.healthyarchives.com.jklc.view.MJavascriptInterface;
import com.mob.tools.utils.UIHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for every view wired in doBusiness, as the Handler.Callback that
 * receives share results, and as the ShareSDK listener passed to each share call.
 */
public class NaturopathyDetailsActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {

    /**
     * Detail record from the last successful getData reply; it is null until then, and the like,
     * comment and copy actions read its id, URL and like state.
     */
    private CommonModel.DataBean dataBean;
    /**
     * Comments from the same reply, handed to a newly built adapter on each refresh.
     */
    private List<CommonModel.DataBean.CommentBean> comment;

    @BindView(R.id.title_img_back)
    ImageView imgBack;
    @BindView(R.id.title_text)
    TextView text;

    /**
     * Share template built by initShareParams after each details load; the platform share methods
     * copy fields from it and return at once while it is null.
     */
    private Platform.ShareParams shareParams;

    //动画播放
    private boolean mIsNowPlaying = false;
    /**
     * Records the user's new clip and plays both that clip and comment clips; created in
     * doBusiness and stopped in onDestroy.
     */
    private SoundMeter mSensor = null;
    private AnimationDrawable mLastAnimation;
    /**
     * Adapter position of the comment clip last started, or -1 before any; compared with the
     * clicked position to choose between switching clips and stopping playback.
     */
    private int mLastPosition = -1;
    /**
     * Playable address of the clicked clip, from CommonUtils.replaceAudioUrl with every "jpg"
     * substring removed.
     */
    private String mAudioPath;
    private AnimationDrawable mVoiceAnimation1;
    private AnimationDrawable animationDrawableLeft;
    private AnimationDrawable animationDrawableRight;

    private ListRecyclerAdapterCommonComment mCommentAdapter;

    @BindView(R.id.ib_hide_keyboard)
    ImageView mHideKeyboard;
    @BindView(R.id.iv_microphone)
    ImageView mIvMicrophone;
    @BindView(R.id.rv_edit_comment)
    RelativeLayout rvEditComment;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_voice)
    View mLlVoice;
    @BindView(R.id.rl_play)
    RelativeLayout mRvPlay;
    @BindView(R.id.ib_play)
    ImageButton mIbPlay;
    @BindView(R.id.bt_stop_play)
    TextView mIbStopPlay;
    @BindView(R.id.ib_send_voice)
    Button mSendVoice;
    @BindView(R.id.iv_voice1)
    ImageButton mIvVoice1;
    @BindView(R.id.timer)
    Chronometer mTimer;
    @BindView(R.id.tv_des_voice)
    TextView mVoiceDes;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.img_weixin)
    ImageView imgWeiXin;
    @BindView(R.id.img_weibo)
    ImageView imgWeiBo;
    @BindView(R.id.img_qq)
    ImageView imgQQ;
    @BindView(R.id.img_pengyouquan)
    ImageView imgPengYouQuan;
    @BindView(R.id.img_copy)
    ImageView imgCopy;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.zan_layout)
    FrameLayout zanLayout;
    @BindView(R.id.rc_comment)
    RecyclerView rcComment;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    /**
     * Collection state from the server: 1 shows the filled collect icon and 2 the empty one, other
     * values leave the icon as it is. onClick reads it to choose collect or cancel, and only a
     * confirmed server reply changes it.
     */
    private int isNotCollection;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    private Unbinder bind;
    /**
     * Holds the like state (1 or 2) captured when the like area is tapped, not the count; the
     * reply callback reads it to know which way to move the count.
     */
    private int thumbupNum;
    /**
     * Article id sent with the like request.
     */
    private int id;

    private JsonBean jsonBean;

    /**
     * The "from" Intent extra, sent with like and comment requests and compared in the collection
     * handlers.
     */
    private String mFrom;
    /**
     * Item passed under "sign_circle"; it supplies the page URL, the id, category type and type
     * for getData, and the title and image for sharing. It has to be present, because doBusiness
     * reads its URL immediately.
     */
    private ListBeanModel listBean;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    private ClipData mClipData;
    private ClipboardManager mClipboardManager;

    /**
     * Folder for new recordings, set in doBusiness only when external storage is mounted and left
     * null otherwise.
     */
    private String path;
    /**
     * Full path of the current recording, the folder plus a time-based file name; the play button
     * plays it and a kept recording adds it to voicePath.
     */
    private String paths = "";
    private String fileName;
    private File tempFile;
    private File fpath;
    private File audioFile;
    /**
     * True from prepareToRecord until the finger lifts, so ACTION_UP can tell a real recording
     * from a press that only triggered a permission request.
     */
    private boolean isRecording = false;
    private boolean isPlaying = false;
    /**
     * Local recording paths to upload with the next voice comment; rerecord empties it.
     */
    private ArrayList<String> voicePath = new ArrayList<>();
    private ArrayList<String> imagePath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrom = getIntent().getStringExtra("from");
        listBean = getIntent().getParcelableExtra("sign_circle");
        setContentView(R.layout.activity_naturopathy_details);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
        doBusiness(this);
    }

    /**
     * Layout and setup are done directly in onCreate, so the base-class hooks initParms,
     * bindLayout and initView do nothing here.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Press and release times of the record button in wall-clock milliseconds; their difference
     * decides whether a recording is long enough to keep.
     */
    private long downTime;
    private long moveTime;
    private long upTime = 0;

    @Override
    public void doBusiness(Context mContext) {

        //title
        text.setText("");
        mSensor = new SoundMeter();
        imgBack.setOnClickListener(this);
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
        zanLayout.setOnClickListener(this);
        imgCollect.setOnClickListener(this);
        mView.setOnClickListener(this);

        //基础配置
        initWebConfig();
        // The page URL comes straight from the Intent item, so a missing "sign_circle" extra stops
        // the screen here.
        mWebView.loadUrl(listBean.getUrl());
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        rcComment.setLayoutManager(linearLayoutManager);
        // mkdir creates only the last folder level; the folder sits directly under the external
        // storage root, which already exists when the state is MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                path = Environment.getExternalStorageDirectory().getCanonicalPath().toString() + "/Pharmacist/";
                File files = new File(path);
                if (files.exists() == false) {
                    files.mkdir();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Press-and-hold recording: ACTION_DOWN starts a recording, after a permission check on
        // API 23 (M) and later, and ACTION_UP either discards it when it is shorter than one
        // second or keeps it and shows the playback row.
        mIvVoice1.setOnTouchListener(new View.OnTouchListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 当用户按下时
                        downTime = System.currentTimeMillis();
                        // From API 23 (M) RECORD_AUDIO is a runtime permission; when it is missing
                        // the request goes out with code 222 and no recording starts, so the user
                        // must press again after granting it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int i = ContextCompat.checkSelfPermission(NaturopathyDetailsActivity.this, Manifest.permission.RECORD_AUDIO);
                            if (i != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(NaturopathyDetailsActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                            } else {
                                prepareToRecord();
                            }
                        } else {
                            prepareToRecord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 当用户抬起时
                        if (!isRecording) {
                            // 按下时在请求录音权限，没有开始录音
                            break;
                        }
                        // Clearing the flag first means a second ACTION_UP for the same press does
                        // nothing.
                        isRecording = false;
                        upTime = System.currentTimeMillis();
                        // Example: pressed at 10000 ms and released at 10600 ms gives 600, under
                        // 1000, so the clip is dropped through rerecord; a release at 11500 ms
                        // keeps it.
                        if ((upTime - downTime) < 1000) {
                            mIvVoice1.setBackground(getResources().getDrawable(R.drawable.huim));
                            mTimer.stop();
                            mSensor.stop();
                            ToastUtil.showToast(getApplicationContext(), "");
                            rerecord();
                        } else {
                            mIvVoice1.setBackground(getResources().getDrawable(R.drawable.huim));
                            mTimer.stop();
                            mSensor.stop();
                            // The timer text has the form HH:MM:SS because prepareToRecord sets
                            // the format to "00:%s"; perfectVoiceTime relies on that fixed layout.
                            mVoiceTime = mTimer.getText().toString();
                            animationDrawableRight.stop();
                            animationDrawableLeft.stop();
                            // Setting the images again puts the two animation drawables back in
                            // place for the next prepareToRecord, which casts and starts them.
                            mIvLeft.setImageResource(R.drawable.anim_voice_left);
                            mIvRight.setImageResource(R.drawable.anim_voice_right);
                            int time = perfectVoiceTime(mVoiceTime);
                            // A kept clip needs at least one whole second in the timer text; only
                            // then is the file queued in voicePath and the record button swapped
                            // for the playback row.
                            if (time > 0) {
                                voicePath.add(paths);
                                mVoiceDes.setText("");
                                mRvPlay.setVisibility(View.VISIBLE);
                                mIvVoice1.setVisibility(View.GONE);
                                mIbPlay.setImageResource(R.drawable.play_detail);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "");
                            }
                        }
                        break;
                }
                // Returning true consumes every touch event, so the button keeps receiving the
                // gesture through ACTION_UP.
                return true;
            }
        });
        // Checks the elapsed time on each tick; past 60000 ms the recording is stopped and kept as
        // if released, which caps a voice comment at about one minute.
        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (SystemClock.elapsedRealtime() - chronometer.getBase() > 60000) {
                    mTimer.stop();
                    mSensor.stop();
                    voicePath.add(paths);
                    mVoiceDes.setText("");
                    mRvPlay.setVisibility(View.VISIBLE);
                    mIvVoice1.setVisibility(View.GONE);
                    mIbPlay.setImageResource(R.drawable.play_detail);
                } else if (SystemClock.elapsedRealtime() - chronometer.getBase() > 0 && SystemClock.elapsedRealtime() - chronometer.getBase() < 1000) {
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
        etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rvEditComment.setFocusable(false);
                }
            }
        });
        // Enter, on key release, hides the keyboard and posts the trimmed text as a new comment:
        // type 1 adds, comment type 1 marks text, and audio length is 0. Blank text is rejected
        // with a toast and the key consumed; otherwise the event is passed on.
        etComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //不配置inputType="text"的时候
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //自定义处理代码
                    hideSoftInput();
                    String comment = etComment.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        ToastUtil.showToast("");
                        return true;
                    }
                    addOrDeleteComment(0, 1, comment, 1, 0);
                }
                return false;
            }
        });
        // Consumes editor actions that arrive with an Enter key event, leaving the sending of
        // comments to the key listener above.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });
    }

    /**
     * Registers the JavaScript bridge under the name "imagelistener", which the script in
     * addImageClickListener calls, then enables JavaScript and DOM storage and sets zoom and
     * wide-viewport layout for the article page.
     */
    private void initWebConfig() {
        //支持js与java的接口
        mWebView.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        WebSettings webSettings = mWebView.getSettings();
        // setMixedContentMode exists from API 21; this test applies it from API 22 up, blocking
        // plain HTTP resources inside HTTPS pages.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //支持脚本
        webSettings.setJavaScriptEnabled(true);
        //设置webView加载的页面的模式
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setScrollContainer(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        //在WebView内打开本站链接，其他链接交给浏览器，页面加载完后给图片添加点击事件
        mWebView.setWebViewClient(new WebViewClient() {
            // Links whose host matches the article URL's host load inside the WebView, and any
            // other link is handed to an external app through ACTION_VIEW. Returning true in both
            // branches means the WebView never navigates on its own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(listBean.getUrl()).getHost())) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                addImageClickListener(view);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Loads article details through JsonBean.commonThumbUp on a new thread. A reply with error
     * code 0 stores dataBean, isNotCollection and comment, then on the UI thread sets the like
     * icon and count, the collect icon, the share template and the comment list. A null parse
     * result or a nonzero error code changes nothing, and a failure shows a toast.
     */
    private void getData(final int id, final int categoryType) {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                CommonModel recordModel = GsonUtil.parseJsonToBean(result, CommonModel.class);
                if (recordModel != null) {
                    int errorCode = recordModel.getErrorCode();
                    if (errorCode == 0) {
                        final int isNotThumbupNum = recordModel.getData().getIsNotThumbupNum();
                        final int thumbupNum = recordModel.getData().getThumbupNum();
                        dataBean = recordModel.getData();
                        isNotCollection = recordModel.getData().getIsNotCollection();
                        comment = recordModel.getData().getComment();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Like state 1 shows the highlighted icon and 2 the dim one; the
                                // count is written only in those two cases.
                                switch (isNotThumbupNum) {
                                    case 1:
                                        imgZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_high));
                                        tvPraise.setText("" + thumbupNum);
                                        break;
                                    case 2:
                                        imgZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_low));
                                        tvPraise.setText("" + thumbupNum);
                                        break;
                                }

                                if (isNotCollection == 1) {
                                    imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect));
                                } else if (isNotCollection == 2) {
                                    imgCollect.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_low));
                                }
                                // The shared text and link come from the server record, while the
                                // title and image come from the Intent item.
                                ShareModel shareModel = new ShareModel();
                                shareModel.setText(dataBean.getContent());
                                shareModel.setImageUrl(listBean.getImgUrl());
                                shareModel.setTitle(listBean.getTitle());
                                shareModel.setUrl(dataBean.getUrl());
                                initShareParams(shareModel);

                                setmCommentAdapter(comment);
                            }
                        });
                    }
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("");
                    }
                });
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.commonThumbUp(id, categoryType, listBean.getType());
            }
        }).start();
    }

    /**
     * From API 21 the window must draw system bar backgrounds for setStatusBarColor to take
     * effect; from API 23 the light-status-bar flag turns the icons dark so they show on the white
     * bar. Any exception is caught and printed.
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏字体为暗色
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on every refresh. The comment block is INVISIBLE rather than GONE when
     * empty, so it keeps its space, and playback of voice comments and long-press deletion are
     * wired here.
     */
    private void setmCommentAdapter(List<CommonModel.DataBean.CommentBean> comment) {
        if (comment.size() > 0) {
            rlLayout.setVisibility(View.VISIBLE);
        } else {
            rlLayout.setVisibility(View.INVISIBLE);
        }
        mCommentAdapter = new ListRecyclerAdapterCommonComment(comment, getResources(), getApplicationContext());
        mCommentAdapter.setOnPlayClickedListener(new ListRecyclerAdapterCommonComment.OnPlayClickedListener() {
            @Override
            public void OnPlayClicked(String path, ImageView voiceAnimation, int position) {
                // Each click installs a finish listener that clears mIsNowPlaying when a clip
                // ends, so the next click starts playback instead of taking the stop path.
                mSensor.setFinishedListener(new SoundMeter.OnPlayingFinishedListener() {
                    @Override
                    public void setOnPlayingFinishedListener() {
                        mIsNowPlaying = false;
                    }
                });
                // While a clip is playing, clicking another row stops the old animation and starts
                // the new clip, and clicking the same row stops it. Example: row 2 playing, a
                // click on row 5 switches to row 5, while a click on row 2 stops it. With nothing
                // playing, the clicked clip starts and its row becomes the last position.
                if (mIsNowPlaying) {
                    mAudioPath = CommonUtils.replaceAudioUrl(path);
                    if (mAudioPath.contains("jpg")) {
                        mAudioPath = mAudioPath.replace("jpg", "");
                    }
                    if (mLastPosition != position) {
                        // 此处是为了避免不能正常暂停动画
                        mSensor.playStop1(mLastAnimation);
                        mIsNowPlaying = true;
                        mLastAnimation = (AnimationDrawable) voiceAnimation.getDrawable();
                        mLastAnimation.start();
                        mSensor.play1(mAudioPath, mLastAnimation, voiceAnimation);
                        mLastPosition = position;
                    } else {
                        // 如果此时正在播放，则停止播放并变成初试状态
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
        mCommentAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterCommonComment.OnRecyclerItemClickListener() {
            @Override
            public void onClicked(View v, int position) {

            }
        });
        mCommentAdapter.addOnRecyclerItemLongClickListener(new ListRecyclerAdapterCommonComment.OnRecyclerItemLongClickListener() {
            @Override
            public void onItemLongClicked(final CommonModel.DataBean.CommentBean topicComment) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(NaturopathyDetailsActivity.this);
                dialog.setMessage("");
                dialog.setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int netType = getNetType();
                        if (netType == 0) {
                            ToastUtil.showToast("手机没连上网，请检查网络状态");
                        } else {
                            mSensor.playStop();
                            addOrDeleteComment(topicComment.getId(), 2, "", 0, 0);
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

    /**
     * 判断是否是第一次进入界面
     */
    private boolean mIsFirstIn = true;

    /**
     * Reloads details on resume while mIsFirstIn is true, which covers the first display after
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mIsFirstIn) {
            getData(listBean.getId(), listBean.getCategoryType());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the overlay closes the voice panel and brings back the text row.
            case R.id.view:
                mLlVoice.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                rvEditComment.setVisibility(View.VISIBLE);
                break;
            case R.id.title_img_back:
                finish();
                break;
            case R.id.iv_microphone:
                // The permission request here does not hold the panel back; the panel opens either
                // way, and the check is repeated when the record button is pressed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int i = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                    }
                }
                hideInput(this, etComment);
                mLlVoice.setVisibility(View.VISIBLE);
                mView.setVisibility(View.VISIBLE);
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
                // Copy and collect are posted to EventBus and handled by onEventMainThread in this
                // same activity.
                EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.COPY_NATUROPATHY_CIRCLE_URL, ""));
                break;
            case R.id.img_collect:
                // The icon changes at once, but isNotCollection itself changes only when the
                // server confirms, inside onEventMainThread.
                if (isNotCollection == 2) {
                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.COLLECTION_NATUROPATHY_CIRCLE, ""));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_collect);
                    imgCollect.setImageDrawable(drawable);
                } else if (isNotCollection == 1) {
                    EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.CANCEL_COLLECTION_NATUROPATHY_CIRCLE, ""));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_collect_low);
                    imgCollect.setImageDrawable(drawable);
                }
                break;
            case R.id.zan_layout:
                dianZan();
                break;
            case R.id.ib_hide_keyboard:
                mLlVoice.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                rvEditComment.setVisibility(View.VISIBLE);
                // The button is made focusable and focused so that showSoftInput has a focused
                // view to open the keyboard for.
                mHideKeyboard.setFocusable(true);
                mHideKeyboard.setFocusableInTouchMode(true);
                mHideKeyboard.requestFocus();
                InputMethodManager imm = (InputMethodManager) mHideKeyboard.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mHideKeyboard, 0);
                break;
            case R.id.ib_send_voice:
                mLlVoice.setVisibility(View.GONE);
                mView.setVisibility(View.GONE);
                rvEditComment.setVisibility(View.VISIBLE);
                // The upload runs on a new thread while the loading icon spins, and the comment is
                // posted from the upload callback.
                CommonUtils.setRotateAnimation(ivLoading, this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        upLoadFile();
                    }
                }).start();
                break;
            case R.id.ib_play:
                // Any comment clip animation is stopped first, then the user's recording at paths
                // is played and the wave images are reset.
                mSensor.playStop2(mVoiceAnimation1);
                mIbPlay.setImageResource(R.drawable.play_stop);
                Log.d("", paths + "");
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
     * hideSoftInputFromWindow returns true only when it actually hid the keyboard, and in that
     * case the keyboard is shown again, so the method reports whether the keyboard was up and
     * leaves it as it was.
     */
    public static boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 若软键盘原本处于显示状态，则重新显示
        if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            return true;
        }
        return false;
    }


    /**
     * Toggles the like; it needs dataBean and a network. The like area stays unclickable until a
     * callback arrives, so repeated taps cannot send overlapping requests. State 2 sends type 1
     * and state 1 sends type 2. Example: state 2 with 5 likes sends type 1, and on success the
     * state becomes 1 and the count 6; from state 1 with 6 the count drops to 5.
     */
    private void dianZan() {
        if (dataBean == null) {
            return;
        }
        int netType1 = getNetType();
        if (netType1 == 0) {
            ToastUtil.showToast("手机没连上网，请检查网络状态");
        } else {
            zanLayout.setClickable(false);
            thumbupNum = dataBean.getIsNotThumbupNum();
            id = dataBean.getId();
            int thumbType = 2;
            if (thumbupNum == 2) {
                thumbType = 1;
            } else if (thumbupNum == 1) {
                thumbType = 2;
            }
            JsonBean thumbJsonBean = new JsonBean();
            thumbJsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    zanLayout.setClickable(true);
                    NewCommonEntity commonEntity = GsonUtil.parseJsonToBean(result, NewCommonEntity.class);
                    if (commonEntity != null) {
                        int errorCode = commonEntity.getErrorCode();
                        if (errorCode == 0) {
                            // The switch uses the state saved at tap time, so the shown count
                            // moves by one locally without reloading the details.
                            switch (thumbupNum) {
                                case 1:
                                    dataBean.setIsNotThumbupNum(2);
                                    tvPraise.setText("" + (dataBean.getThumbupNum() - 1));
                                    dataBean.setThumbupNum(dataBean.getThumbupNum() - 1);
                                    android.graphics.drawable.Drawable drawable1 = getApplicationContext().getResources().getDrawable(R.drawable.zan_low);
                                    imgZan.setImageDrawable(drawable1);
                                    break;
                                case 2:
                                    dataBean.setIsNotThumbupNum(1);
                                    tvPraise.setText("" + (dataBean.getThumbupNum() + 1));
                                    dataBean.setThumbupNum(dataBean.getThumbupNum() + 1);
                                    android.graphics.drawable.Drawable drawable = getApplicationContext().getResources().getDrawable(R.drawable.zan_high);
                                    imgZan.setImageDrawable(drawable);
                                    break;
                            }
                        } else {
                            ToastUtil.showToast("");
                        }
                    } else {
                        ToastUtil.showToast("");
                    }
                }

                @Override
                public void isFailure(String error) {
                    zanLayout.setClickable(true);
                    ToastUtil.showToast("");
                }
            });
            thumbJsonBean.NaturopathyThumbUp(id, thumbType, mFrom);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void prepareToRecord() {
        mIvVoice1.setBackground(getResources().getDrawable(R.drawable.anxia_voice));
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.setVisibility(View.VISIBLE);
        // hour is computed right after setBase, so it is 0 and the format becomes "00:%s"; with
        // the chronometer's MM:SS text this reads, for example, "00:01:05".
        int hour = (int) ((SystemClock.elapsedRealtime() - mTimer.getBase()) / 1000 / 60);
        mTimer.setFormat("0" + String.valueOf(hour) + ":%s");
        mTimer.start();
        animationDrawableLeft = (AnimationDrawable) mIvLeft.getDrawable();
        animationDrawableRight = (AnimationDrawable) mIvRight.getDrawable();
        animationDrawableLeft.start();
        animationDrawableRight.start();
        mVoiceDes.setText("松开停止录音");
        // 检测SD卡是否存在
        isSDMounted();
        isRecording = true;

        // The file name is the current time down to the second plus ".amr", and paths joins it to
        // the recording folder.
        fileName = new SimpleDateFormat("yyyyMMddHHmmss")
                .format(System.currentTimeMillis())
                + ".amr";
        paths = path + fileName;
        try {
            tempFile = File.createTempFile(fileName, path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mSensor.start(paths);
        Log.d("", paths + "----------------");
    }

    /**
     * Uses the jklc_record folder on external storage when it is mounted, creating it with any
     * parents, or the app cache directory otherwise. It then creates a temp file named "recording"
     * plus the current milliseconds there, which rerecord later deletes.
     */
    private void isSDMounted() {

        // 根据SD卡存在与否，来确定存储录音文件的路径
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            fpath = new File(Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/jklc_record/");
            fpath.mkdirs();
        } else {
            fpath = getCacheDir();
        }
        try {
            audioFile = File.createTempFile("recording" + System.currentTimeMillis(),
                    "", fpath);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    private void isFolderExists(String strFolder) {
        File files = new File(path);
        if (!files.exists()) {
            files.delete();
        }
    }

    /**
     * Throws away the pending recording: empties voicePath, stops playback, restores the record
     * button and its prompt, deletes the temp file from isSDMounted and hides the timer.
     */
    private void rerecord() {
        voicePath.clear();
        mSensor.playStop2(mVoiceAnimation1);
        mRvPlay.setVisibility(View.GONE);
        mIvVoice1.setVisibility(View.VISIBLE);
        mVoiceDes.setText("长按开始录音");
        mIvLeft.setImageResource(R.drawable.anim_voice_left);
        mIvRight.setImageResource(R.drawable.anim_voice_right);
        if (audioFile != null && audioFile.exists()) {
            Log.d("", audioFile.toString() + "++++++++++++++++++++++++");
            audioFile.delete();
        }
        isFolderExists(path);
        mTimer.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    private void hideInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);//输入法管理
        //收软键盘
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Reads the fixed HH:MM:SS timer text by position and turns it into seconds. Example with no
     * hours: "00:01:05" gives minute 1 and second 5 and returns 5 + 60 = 65, while "00:00:00"
     * returns 0, which ACTION_UP treats as too short.
     */
    private int perfectVoiceTime(String mVoiceTime) {
        String hourString = mVoiceTime.substring(0, 2);
        String minuteString = mVoiceTime.substring(3, 5);
        String secondString = mVoiceTime.substring(6);
        int hour = Integer.parseInt(hourString);
        int minute = Integer.parseInt(minuteString);
        int second = Integer.parseInt(secondString);
        if (hour > 0) {
            second = hour * 60 * 60 + minute;
        }
        if (minute > 0) {
            second += minute * 60;
        }
        return second;
    }

    /**
     * 评论中语音的时间
     */
    private String mVoiceTime;
    private ArrayList<String> arrayListVoicePath;

    /**
     * Runs on the worker thread started from onClick and uploads the files in voicePath as
     * "audio". On success the first returned server path becomes a voice comment (comment type 2)
     * with the local length in seconds, posted on the UI thread; a null path list posts nothing. A
     * failure shows the error text.
     */
    private void upLoadFile() {
        JsonBean uploadJsonBean = new JsonBean();
        uploadJsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String result) {
                final GetFileList upLoadList = GsonUtil.parseJsonToBean(result, GetFileList.class);
                arrayListVoicePath = upLoadList.getPathArray(); // 服务器返回的路径
                // mVoiceTime is the timer text saved at release, so the length comes from the
                // timer and not from the file.
                final int voiceSeconds = perfectVoiceTime(mVoiceTime); // 本地录音的秒数
                if (arrayListVoicePath != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addOrDeleteComment(0, 1, arrayListVoicePath.get(0), 2, voiceSeconds);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String s = error.toString();
                        ToastUtil.showToast(getApplicationContext(), "" + s);
                    }
                });
            }

        });
        LogUtil.e("voicePath = ", voicePath.toString());
        uploadJsonBean.upLoadImgAndFileNew(imagePath, voicePath, "audio", getApplicationContext());
    }

    /**
     * Adds or deletes a comment: type 1 adds content with a comment type (1 text, 2 voice with
     * audioLength seconds), and type 2 deletes the comment with the given Id. It needs dataBean
     * and a network, and the loading overlay stays up until a reply. Success clears the input and
     * calls getData to reload.
     */
    private void addOrDeleteComment(int Id, int type, String content, int commentType, int audioLength) {
        if (dataBean == null) {
            return;
        }
        int netType = getNetType();
        if (netType == 0) {
            ToastUtil.showToast(getApplicationContext(), "手机没连上网，请检查网络状态");
        } else {
            rvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(ivLoading, getApplicationContext());
            final JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    NewCommonEntity commonEntity = GsonUtil.parseJsonToBean(result, NewCommonEntity.class);
                    if (commonEntity != null) {
                        int errorCode = commonEntity.getErrorCode();
                        if (errorCode == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    etComment.setText("");
                                    if (type == 1) {
                                        ToastUtil.showToast(getApplicationContext(), "");
                                    } else {
                                        ToastUtil.showToast(getApplicationContext(), "删除评论成功");
                                    }
                                }
                            });
                            // Reloading from the callback means the refreshed list and counts from
                            // the server replace the local state.
                            getData(listBean.getId(), listBean.getCategoryType());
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
                public void isFailure(String error) {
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

            // The request goes out on a new thread with the article id taken from dataBean.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    jsonBean.setNaturopathyComment(dataBean.getId(), Id, type,
                            content, commentType, audioLength, mFrom);
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.stop();
        mSensor.stop();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores a webpage share template; a null model leaves the previous template in place.
     */
    private void initShareParams(ShareModel shareModel) {
        if (shareModel != null) {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareModel.getTitle());
            sp.setText(shareModel.getText());
            sp.setUrl(shareModel.getUrl());
            sp.setImageUrl(shareModel.getImageUrl());
            shareParams = sp;
        }
    }

    /**
     * Shares to a WeChat chat as a webpage, using the app launcher bitmap as local image data plus
     * the title, text, image URL and link from the template; results arrive at onComplete, onError
     * or onCancel.
     */
    private void weixin() {
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());

        sp.setImageData(logo);                 //分享本地图片
        sp.setComment(shareParams.getText());

        sp.setUrl(shareParams.getUrl());
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME); //微信
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    /**
     * Shares to QQ without a share type; the title, text, image and link come from the template,
     * and the title and link are repeated as the site fields.
     */
    private void qq() {
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());
        sp.setText(shareParams.getText());
        sp.setImageUrl(shareParams.getImageUrl());
        sp.setComment("");
        sp.setSite(shareParams.getTitle());
        sp.setSiteUrl(shareParams.getUrl());
        Platform qq = ShareSDK.getPlatform(QQ.NAME); //QQ
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    /**
     * The Moments share carries only the title, the link and the launcher image; no text is set.
     */
    private void weixinFriendsCircle() {
        if (shareParams == null) {
            return;
        }
        ToastUtil.showToast("分享操作正在后台进行...");
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareParams.getTitle());
        sp.setTitleUrl(shareParams.getUrl());

        sp.setImageData(logo);                 //分享本地图片

        sp.setUrl(shareParams.getUrl());
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME); //微信朋友圈
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);

    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * 分享取消的时候会调用
     */
    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ToastUtil.showToast(getApplicationContext(), "");
        }
        return false;
    }

    /**
     * Greenrobot EventBus delivers onEventMainThread calls on the main thread. Copy places
     * dataBean's URL on the clipboard as plain text. Collect and cancel send server requests and,
     * on success, set isNotCollection to 1 or 2; a successful collect also posts
     * NATUROPATHY_REFRESH for other subscribers.
     */
    public void onEventMainThread(BasicEventBusEntity entity) {
        int style = entity.getStyle();
        if (style == OtherConstants.COPY_NATUROPATHY_CIRCLE_URL) {
            mClipboardManager = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
            // dataBean has to be loaded here, since its URL is read directly.
            mClipData = ClipData.newPlainText("NaturopathyUrl", dataBean.getUrl());
            mClipboardManager.setPrimaryClip(mClipData);
            Toast.makeText(getApplicationContext(), "链接复制成功", Toast.LENGTH_SHORT).show();
        } else if (style == OtherConstants.COLLECTION_NATUROPATHY_CIRCLE) {
            JsonBean jsonBean = new JsonBean();
            jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    NetCommonEntity commonEntity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                    if (commonEntity != null) {
                        int errorCode = commonEntity.getErrorCode();
                        if (errorCode == 0) {
                            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                            isNotCollection = 1;
                            EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.NATUROPATHY_REFRESH, ""));
                        }
                    }
                }

                @Override
                public void isFailure(String error) {

                }
            });
            if (mFrom.equals("")) {
                jsonBean.collectSignCircle(getApplicationContext(), dataBean.getId(), "2");
            } else if (mFrom.equals("")) {
                jsonBean.collectSignCircle(getApplicationContext(), dataBean.getId(), "3");
            }
        } else if (style == OtherConstants.CANCEL_COLLECTION_NATUROPATHY_CIRCLE) {
            int netType = getNetType();
            if (netType == 0) {
                ToastUtil.showToast(getApplicationContext(), "手机没连上网，请检查网络状态");
            } else {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String result) {
                        NetCommonEntity commonEntity = GsonUtil.parseJsonToBean(result, NetCommonEntity.class);
                        if (commonEntity != null) {
                            int errorCode = commonEntity.getErrorCode();
                            if (errorCode == 0) {
                                ToastUtil.showToast(getApplicationContext(), "取消收藏成功");
                                isNotCollection = 2;
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "");
                            }
                        } else {
                            ToastUtil.showToast(getApplicationContext(), "");
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        ToastUtil.showToast(getApplicationContext(), "");
                    }
                });
                if (mFrom.equals("")) {
                    jsonBean.deleteMyCollection(getApplicationContext(), dataBean.getId(), "2");
                } else if (mFrom.equals("")) {
                    jsonBean.deleteMyCollection(getApplicationContext(), dataBean.getId(), "3");
                }
            }
        }
    }

    /**
     * 给网页中的所有图片添加点击事件，点击时通过js接口传回图片链接
     */
    private void addImageClickListener(WebView webView) {
        // The script first copies every img src into an array, then gives each image an onclick
        // that passes its own src and the whole array to imagelistener.openImage, the bridge
        // registered in initWebConfig.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + " var array=new Array(); "
                + " for(var j=0;j<objs.length;j++){ "
                + "array[j]=objs[j].src; "
                + "} "
                + " for(var i=0;i<objs.length;i++) "
                + " { "
                + " objs[i].onclick=function() "
                + "   { "
                + "     window.imagelistener.openImage(this.src,array); "
                + "   } "
                + " } "
                + "})()");
    }

}
