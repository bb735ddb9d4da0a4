/*
 * Shows one health news article in a WebView, pages its comment list beneath it, and lets the user
 * post text or recorded voice comments, share the article and collect or uncollect it. The article
 * HTML from the HealthNews intent extra is scanned for image URLs, each collected src gets a click
 * handler with its index, and the body is spliced into an asset template; page script can fetch
 * the body and open enlarged images through the JSHook bridge. Comments load page by page through
 * JsonBean callbacks that hop back to the UI thread with runOnUiThread, append to mCommentData and
 * rebuild the adapter. A voice comment is recorded by SoundMeter into paths, uploaded first, and
 * the returned server path is then posted as a comment, after which paging resets to page 1.
 * EventBus share-menu events and ShareSDK callbacks drive copy, collect and share results;
 * onCreate registers with EventBus and onDestroy unregisters.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.NewsCommentsAdapter;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SharePopupWindow2;
import com.elvano.healthyarchives.com.jklc.entity.AllCommentsOfNews;
import com.elvano.healthyarchives.com.jklc.entity.BasicEventBusEntity;
import com.elvano.healthyarchives.com.jklc.entity.GetFileList;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.HealthNews;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.NewsComment;
import com.elvano.healthyarchives.com.jklc.entity.ShareEntity;
import com.elvano.healthyarchives.com.jklc.entity.ShareModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.SoundMeter;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.mob.tools.utils.UIHandler;
import com.onekeyshare.OnekeyShare;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class InformationDetails extends BaseActivity implements View.OnClickListener, PlatformActionListener, Handler.Callback {
    /**
     * Asset page loaded first in initView; processWebString later issues a second load into the
     * same WebView with the filled template through loadDataWithBaseURL.
     */
    private static final String URL = "file:///android_asset/information.html";
    private TextView mInfoName, mInfoDate, mInfoTitle, mTitleText, mTitleEntry;
    private WebView mWebView;
    private RelativeLayout mRvVoice;
    private RelativeLayout mRvBottom1;
    private ImageView mIvMicrophone, mIvLeft, mIvRight;
    private ImageView mTitleBack;
    private SharePopupWindow2 share;
    private ListView mLvComment;
    private EditText mEtComment;
    private ImageButton mIvVoice1;
    private ImageView mHideKeyboard;
    private View mLlVoice;// 显示语音的view
    private Button mSendVoice;
    private Chronometer mTimer;
    private AnimationDrawable animationDrawableLeft, animationDrawableRight;
    private AnimationDrawable mVoiceAnimation1;//播放动画
    private AnimationDrawable mLastAnimation;//上一个播放动画
    /**
     * Press and release times of the record button; a difference under 1000 ms counts as a tap and
     * the recording is discarded.
     */
    private long downTime;
    private long upTime;

    /**
     * Set by prepareToRecord and cleared on release; an ACTION_UP that finds it still false means
     * the press only went to a permission request, so nothing is stopped. RecordTask also loops on
     * this flag.
     */
    private boolean isRecording = false;
    private boolean isPlaying = false;
    /**
     * Sample rate in Hz, channel layout and sample encoding shared by PlayTask and RecordTask, so
     * both read and write the same 16-bit mono PCM layout.
     */
    private int frequence = 16000;
    private int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    private String mAudioPath;// 音频链接地址
    private Button mIbSend;
    private TextView mIbStopPlay;

    private boolean isVoice = false;
    /**
     * Upload inputs for upLoadFile: imagePath is passed as it stands, while voicePath receives the
     * finished recording path on release or at the one-minute cutoff and is cleared by rerecord.
     */
    private ArrayList<String> imagePath = new ArrayList<>();
    private ArrayList<String> voicePath = new ArrayList<>();
    private JsonBean jsonBean;
    private ArrayList<String> arrayListVoicePath;
    private File fpath;
    private File audioFile;
    private int visiblePosition;
    private View mTvNone;
    private ImageView mIvLoading;
    private ScrollView mSc;
    /**
     * 1-based comment page that getCommentsContent requests next, with mPageSize rows per page;
     * posting a comment resets these to 1 and 12.
     */
    private int mPageIndex = 1;
    private int mPageSize = 12;
    private HealthNews mNews;
    private ClipboardManager mClipboardManager;
    private ClipData mClipData;
    private String paths = "";
    private String path;
    private boolean mIsNowPlaying = false;
    /**
     * Adapter position of the comment whose voice is playing or last played; -1 means none yet, so
     * the first tap is handled as a new item.
     */
    private int mLastPosition = -1;
    private ArrayList<NewsComment> mCommentData = new ArrayList<>();
    private String mTitleType;
    private ImageButton mIbPlay;
    private RelativeLayout mRvPlay;
    /**
     * Chronometer text captured at release, in the 00:MM:SS form set by prepareToRecord, and later
     * parsed by perfectVoiceTime for the uploaded audio length.
     */
    private String mVoiceTime;
    private TextView mVoiceDes;
    private SoundMeter mSensor;
    /**
     * Image URLs in the order they appear in the article body; the index injected into each
     * onClick and passed to showBig is a position in this list.
     */
    private ArrayList<String> mImageString = new ArrayList<>();
    private int mTotalNum;
    private int mTotalPages;
    /**
     * True until the first successful comment response, so onResume keeps showing the spinner and
     * requesting comments until one page arrives.
     */
    private boolean mIsFirstIn = true;
    /**
     * Collection state handed to SharePopupWindow2: starts from the change_data_position extra or
     * -1, becomes 1 after a successful collect and 0 after a successful uncollect.
     */
    private int mIs_collect = -1;
    private boolean mIsCollection = false;
    private File mCommentAuFile;
    private String fileName;
    private MediaPlayer mMediaPlayer;
    /**
     * Article HTML body, not an Android Context; rewritten with image click handlers in initView
     * and read by processWebString and JSHook.showcontacts.
     */
    private String mContext;// 资讯正文

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The monitor_type extra is only a fallback; when the article extra is present its own
        // article type replaces it and is sent with the share request. initView reads mNews
        // whenever mIsCollection is false, so the extra must be present then.
        mNews = (HealthNews) getIntent().getParcelableExtra("druguseinformation");
        mTitleType = getIntent().getStringExtra("monitor_type");
        mIs_collect = getIntent().getIntExtra("change_data_position", -1);
        setContentView(R.layout.activity_information_details);
        if (mNews != null) {
            mTitleType = mNews.getArticle_type();
        }
        initView();

        // Pairs with the unregister in onDestroy and lets onEventMainThread receive share-menu
        // events.
        EventBus.getDefault().register(this);
        setWindowStatusBarColor(this, R.color.white);
    }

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

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 设置窗口状态栏背景
     *
     * @param colorResId 状态栏背景色
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        // On API 21 and up the window draws the system bar background in the given color; on API
        // 23 and up the light status bar flag switches the icons dark so they stay visible on the
        // white bar passed from onCreate. Any failure is only printed.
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

    private void initView() {
        mSensor = new SoundMeter();
        mTitleText = (TextView) findViewById(R.id.title_text);
        mTitleEntry = (TextView) findViewById(R.id.title_entry);
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);

        mTvNone = findViewById(R.id.tv_none);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        mSc = (ScrollView) findViewById(R.id.sc_content);

        // Content stays hidden behind the rotating loader until the first comment page arrives,
        // which makes it visible, or the request fails, which shows the empty view instead.
        mSc.setVisibility(View.GONE);
        mTvNone.setVisibility(View.GONE);
        mIvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(mIvLoading);
        // 设置标题为健康资讯详情
        mTitleText.setText("\u5065\u5eb7\u8d44\u8baf\u8be6\u60c5");
        // 设置右上角关于我们文字为分享
        mTitleEntry.setText("\u5206\u4eab");
        mTitleEntry.setVisibility(View.VISIBLE);

        mRvVoice = (RelativeLayout) findViewById(R.id.rv_voice_drug);
        mRvBottom1 = (RelativeLayout) findViewById(R.id.rv_bottom1);
        mRvPlay = (RelativeLayout) findViewById(R.id.rl_play);
        mWebView = (WebView) this.findViewById(R.id.webview);
        // 阻止拖动
        mWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Consumes only move events, so the WebView does not scroll its own content, while
                // taps and other actions still reach the page for the injected image handlers.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });

        mInfoName = (TextView) findViewById(R.id.tv_info_name);
        mInfoDate = (TextView) findViewById(R.id.tv_info_detail_time);
        mInfoTitle = (TextView) findViewById(R.id.tv_info_detail_title);
        mVoiceDes = (TextView) findViewById(R.id.tv_des_voice);
        mIbPlay = (ImageButton) findViewById(R.id.ib_play);
        mIbSend = (Button) findViewById(R.id.ib_send);
        mIbStopPlay = (TextView) findViewById(R.id.bt_stop_play);
        mIvMicrophone = (ImageView) findViewById(R.id.iv_microphone);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        animationDrawableLeft = (AnimationDrawable) mIvLeft.getDrawable();
        animationDrawableRight = (AnimationDrawable) mIvRight.getDrawable();
        mLvComment = (ListView) findViewById(R.id.lv_information_details);
        mEtComment = (EditText) findViewById(R.id.et_comment);
        mHideKeyboard = (ImageView) findViewById(R.id.ib_hide_keyboard);
        mSendVoice = (Button) findViewById(R.id.ib_send_voice);
        mTimer = (Chronometer) findViewById(R.id.timer);
        mIvVoice1 = (ImageButton) findViewById(R.id.iv_voice1);
        mLlVoice = findViewById(R.id.ll_voice);

        // 设置点击事件
        mIvMicrophone.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mIbSend.setOnClickListener(this);
        mTitleEntry.setOnClickListener(this);
        mHideKeyboard.setOnClickListener(this);
        mIbPlay.setOnClickListener(this);
        mIbStopPlay.setOnClickListener(this);
        mSendVoice.setOnClickListener(this);
        // Loading starts before JavaScript is enabled and before the bridge is added;
        // processWebString issues the second load with the filled template further down.
        mWebView.loadUrl(URL);
        // 设置Web视图
        mWebView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        //其他细节操作
        webSettings.setTextZoom(260);
        webSettings.setDisplayZoomControls(false);//隐藏放大缩小按钮
        webSettings.setUseWideViewPort(true);// 关键点
        webSettings.setSavePassword(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
        mContext = "";
        // A collected item shows a fixed date text and keeps an empty body; otherwise title, date
        // and body all come from mNews.
        if (mIsCollection) {
            mInfoDate.setText("\u672a\u77e5");
        } else {
            mInfoTitle.setText(mNews.getTitle());
            String publish_time = mNews.getPublish_time();
            // 格式化时间,只显示年月日
            if (!TextUtils.isEmpty(publish_time)) {
                // Keeps at most the first ten characters, so a value shaped like yyyy-MM-dd
                // HH:mm:ss shows only its date part and a shorter value is shown whole.
                mInfoDate.setText(publish_time.substring(0, Math.min(10, publish_time.length())));
            }
            mContext = mNews.getContext();
        }

        // addImg2 fills mImageString before the loop below rewrites the body, so the list order
        // and the injected indices agree.
        addImg2(mContext);
        LogUtil.e("mImageString = ", mImageString.toString());
        // For each collected URL at index i, the exact text src="URL" gets onClick="showImage(i)"
        // appended, so the second image receives showImage(1). replace changes every identical
        // occurrence, so a URL used twice carries the index of its first listing in both places
        // after the first pass.
        for (int i = 0; i < mImageString.size(); i++) {
            String oldStr = "src=\"" + mImageString.get(i) + "\"";
            String newStr = "src=\"" + mImageString.get(i) + "\"  onClick=\"showImage(" + i + ")\"  ";
            mContext = mContext.replace(oldStr, newStr);
        }
        processWebString();
        // 添加 js 调用接口
        mWebView.addJavascriptInterface(new JSHook(), "contact");
        // Replaces the plain client set above; every link the page navigates to is loaded inside
        // this same WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mSc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        mSc.getChildAt(0).getMeasuredHeight();
                        mSc.getScrollY();
                        mSc.getHeight();
                        // 每次滑动都尝试加载下一页评论
                        if (mPageIndex < mTotalPages) {
                            // mTotalPages comes from the last comment response, so requests stop
                            // at the reported last page: with 3 pages, moves on page 1 and page 2
                            // request pages 2 and 3, and later moves do nothing.
                            mPageIndex = mPageIndex + 1;
                            getCommentsContent();
                        }
                        break;
                }
                return false;
            }
        });

        mLvComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Runs on every scroll state change. With mPageIndex 1 and mPageSize 12 the check
                // fires when the last visible position is 11, the twelfth row, and requests page
                // 2; on page 2 it fires at position 23.
                visiblePosition = mLvComment.getLastVisiblePosition();
                if ((visiblePosition + 1) == (mPageIndex * mPageSize)) {// 滑到当前页最后一条时加载下一页
                    mPageIndex++;
                    getCommentsContent();
                    mLvComment.setSelection(visiblePosition - mPageSize);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        // 首先判断手机是否有SDCard
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // Creates the Pharmacist folder on external storage; prepareToRecord names each
            // recording inside it. When storage is not mounted or the canonical path throws, path
            // stays unset.
            try {
                path = Environment.getExternalStorageDirectory()
                        .getCanonicalPath().toString()
                        + "/Pharmacist/";
                File files = new File(path);
                if (!files.exists()) {
                    files.mkdir();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mIvVoice1.setOnTouchListener(new View.OnTouchListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press time starts the tap-or-hold decision. On API 23 and up without
                        // microphone permission, the press only requests microphone and storage
                        // access with code 222 and returns, leaving isRecording false.
                        downTime = System.currentTimeMillis();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            int checkCallPhonePermission = ContextCompat.checkSelfPermission(InformationDetails.this,
                                    Manifest.permission.RECORD_AUDIO);
                            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(InformationDetails.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                                return true;
                            } else {
                                prepareToRecord();
                            }
                        } else {
                            prepareToRecord();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isRecording) {// 按下时在请求录音权限，没有开始录音
                            break;
                        }
                        upTime = System.currentTimeMillis();
                        if ((upTime - downTime) < 1000L) {// 点击操作
                            // A press shorter than one second stops the timer, both animations and
                            // the recorder, then rerecord restores the idle record button and
                            // clears voicePath.
                            mTimer.stop();
                            animationDrawableRight.stop();
                            animationDrawableLeft.stop();
                            isRecording = false;
                            mSensor.stop();
                            rerecord();
                        } else {// 长按操作
                            mIvVoice1.setBackground(getResources().getDrawable(R.drawable.huim));
                            mTimer.stop();
                            // Timer text is read before the row is reset; with the 00: prefix a
                            // three-second hold reads 00:00:03, which perfectVoiceTime turns into
                            // 3.
                            mVoiceTime = mTimer.getText().toString();
                            animationDrawableRight.stop();
                            animationDrawableLeft.stop();
                            mIvLeft.setImageResource(R.drawable.anim_voice_left);
                            mIvRight.setImageResource(R.drawable.anim_voice_right);
                            isRecording = false;
                            mSensor.stop();
                            int time = perfectVoiceTime(mVoiceTime);
                            // A hold that still reads 00:00:00 parses to 0 and only shows a toast;
                            // otherwise the path is queued for upload and the record button is
                            // swapped for the play row.
                            if (time > 0) {
                                voicePath.add(paths);
                                mVoiceDes.setText("\u70b9\u51fb\u64ad\u653e");
                                mRvPlay.setVisibility(View.VISIBLE);
                                mIvVoice1.setVisibility(View.GONE);
                                mIbPlay.setImageResource(R.drawable.play_detail);
                            } else {
                                ToastUtil.showToast("\u65f6\u95f4\u592a\u77ed\u4e86");
                            }
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        mTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Caps a recording at one minute: once more than 60,000 ms have passed since the
                // base set in prepareToRecord, recording stops and the file is queued as if the
                // button had been released.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() > 1000 * 60) {
                    mTimer.stop();
                    mSensor.stop();
                    voicePath.add(paths);
                    mVoiceDes.setText("\u70b9\u51fb\u64ad\u653e");
                    mRvPlay.setVisibility(View.VISIBLE);
                    mIvVoice1.setVisibility(View.GONE);
                    mIbPlay.setImageResource(R.drawable.play_detail);
                }
            }
        });

        mEtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {// 此处为得到焦点时的处理内容
                    mRvVoice.setVisibility(View.VISIBLE);
                    mRvBottom1.setFocusable(false);
                } else {
                    mRvVoice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, RECORD_AUDIO in both request sites, decides which message
        // appears; recording does not start here, so the user presses the button again after
        // granting.
        switch (requestCode) {
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("\u6743\u9650\u5df2\u5c31\u7eea\uff0c\u8bf7\u5f00\u59cb\u5f55\u97f3");
                } else {
                    Toast.makeText(this, "\u5f88\u9057\u61be\u4f60\u628a\u97f3\u9891\u6743\u9650\u7981\u7528\u4e86\u3002\u8bf7\u52a1\u5fc5\u5f00\u542f\u97f3\u9891\u6743\u9650\u4eab\u53d7\u6211\u4eec\u63d0\u4f9b\u7684\u670d\u52a1\u5427\u3002", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Starts a recording: resets the chronometer to now, starts both side animations, prepares
     * audioFile through isSDMounted, sets isRecording and starts SoundMeter on a new file named by
     * the yyyyMMddHHmmss pattern with an .amr suffix inside path.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void prepareToRecord() {
        mIvVoice1.setBackground(getResources().getDrawable(R.drawable.anxia_voice));
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.setVisibility(View.VISIBLE);
        // Computed right after setBase, so the difference is 0 and the format becomes 00:%s; the
        // chronometer then reads 00:MM:SS, the fixed layout perfectVoiceTime parses.
        int hour = (int) ((SystemClock.elapsedRealtime() - mTimer.getBase()) / 1000 / 60);
        mTimer.setFormat("0" + String.valueOf(hour) + ":%s");
        mTimer.start();
        // Fetched again because the release paths reset these ImageViews with setImageResource,
        // which swaps in new drawables.
        animationDrawableLeft = (AnimationDrawable) mIvLeft.getDrawable();
        animationDrawableRight = (AnimationDrawable) mIvRight.getDrawable();
        animationDrawableLeft.start();
        animationDrawableRight.start();
        mVoiceDes.setText("\u677e\u5f00\u505c\u6b62\u5f55\u97f3");
        isSDMounted();
        isRecording = true;
        fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + ".amr";
        paths = path + fileName;
        mSensor.start(paths);
    }

    /**
     * Requests page mPageIndex of size mPageSize for the current article on a new thread; JsonBean
     * reports through the listener, and both callbacks switch to the UI thread before touching
     * views or mCommentData. The id sent is -1 when mIsCollection is true.
     */
    private void getCommentsContent() {

        JsonBean jsonBean = new JsonBean();

        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsFirstIn = false;
                        AllCommentsOfNews allCommentsOfNews = GsonUtil.parseJsonToBean(response, AllCommentsOfNews.class);
                        ArrayList<NewsComment> list = allCommentsOfNews.getList();
                        if (list.size() > 0) {// 防止因为没有更多评论而重复添加数据集合
                            mCommentData.addAll(list);
                        }
                        // Totals from this response bound the paging in the ScrollView touch
                        // listener.
                        mTotalNum = allCommentsOfNews.getTotalNum();
                        mTotalPages = allCommentsOfNews.getTotalPages();
                        if (mCommentData != null) {
                            // A new adapter is built over the whole accumulated list on each page,
                            // so the ListView is laid out again from the first row every time.
                            final NewsCommentsAdapter commentsAdapter = new NewsCommentsAdapter(mCommentData);
                            commentsAdapter.setOnVoiceClickedListener(new NewsCommentsAdapter.VoiceClickedListener() {
                                @Override
                                public void onVoiceClicked(String path, final ImageView voiceAnimation, int position) {
                                    // Each tap reinstalls the finish listener, so when playback
                                    // ends by itself mIsNowPlaying returns to false and the next
                                    // tap starts fresh.
                                    mSensor.setFinishedListener(new SoundMeter.OnPlayingFinishedListener() {
                                        @Override
                                        public void setOnPlayingFinishedListener() {
                                            mIsNowPlaying = false;
                                        }
                                    });
                                    if (mIsNowPlaying) {// true 表示正在播放
                                        // The adapter's path is converted by
                                        // CommonUtils.replaceAudioUrl, and any jpg text in the
                                        // result becomes amr before playing.
                                        mAudioPath = CommonUtils.replaceAudioUrl(path);
                                        if (mAudioPath.contains("jpg")) {
                                            mAudioPath = mAudioPath.replace("jpg", "amr");
                                        }
                                        // 判断点击的position与上一次播放的position是否一致,一致的话就是停止,否则就是播放下一个
                                        if (mLastPosition != position) {
                                            // Switching rows: the old animation is stopped, the
                                            // tapped row's drawable becomes mLastAnimation and
                                            // playback of its file starts.
                                            mSensor.playStop1(mLastAnimation);
                                            mIsNowPlaying = true;
                                            mLastAnimation = (AnimationDrawable) voiceAnimation.getDrawable();
                                            mLastAnimation.start();
                                            mSensor.play1(mAudioPath, mLastAnimation, voiceAnimation);
                                            mLastPosition = position;
                                        } else {
                                            // Tapping the row that is playing stops it and clears
                                            // the flag.
                                            mSensor.playStop1(mLastAnimation);
                                            mIsNowPlaying = false;
                                        }

                                    } else {
                                        // Nothing playing: this row becomes current, and
                                        // mVoiceAnimation1 doubles as mLastAnimation so a later
                                        // tap on another row can stop it.
                                        mLastPosition = position;
                                        mIsNowPlaying = true;
                                        mVoiceAnimation1 = (AnimationDrawable) voiceAnimation.getDrawable();
                                        mLastAnimation = mVoiceAnimation1;
                                        mAudioPath = CommonUtils.replaceAudioUrl(path);
                                        if (mAudioPath.contains("jpg")) {
                                            mAudioPath = mAudioPath.replace("jpg", "amr");
                                        }
                                        if (mAudioPath != null) {
                                            mVoiceAnimation1.start();
                                            mSensor.play1(mAudioPath, mVoiceAnimation1, voiceAnimation);
                                        }
                                    }
                                }
                            });
                            mLvComment.setAdapter(commentsAdapter);
                            // Fixes the list height to its full content height after each page so
                            // every loaded row is laid out, then removes the spinner and shows the
                            // content.
                            setListViewHeightBasedOnChildren(mLvComment);
                            mIvLoading.clearAnimation();
                            mIvLoading.setVisibility(View.GONE);
                            mSc.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void isFailure(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure hides both the spinner and the content and shows the empty view
                        // with the error text, even when earlier pages were already on screen.
                        mIvLoading.clearAnimation();
                        mIvLoading.setVisibility(View.GONE);
                        mSc.setVisibility(View.GONE);
                        mTvNone.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(error);
                    }
                });
            }
        });

        int id = -1;
        if (!mIsCollection) {
            id = mNews.getId();
        }
        // Copied into a final local for the worker thread; mPageIndex and mPageSize are read when
        // the thread runs.
        final int finalId = id;
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.getNewsComments(finalId, mPageIndex, mPageSize);
            }
        }).start();
    }

    /**
     * Prepares audioFile, which rerecord deletes and PlayTask and RecordTask use: a new temp file
     * under jklc_record on mounted external storage, or in the app cache directory otherwise.
     * createTempFile inserts generated characters between the recording-plus-millis prefix and the
     * .amr suffix. If creation throws, audioFile keeps its previous value.
     */
    private void isSDMounted() {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            fpath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jklc_record/");
            fpath.mkdirs();
        } else {
            fpath = getCacheDir();
        }

        try {
            // 创建一个临时文件，主要三个参数，第一个参数是文件名前缀，第二个是文件名后缀，第三个是父目录。
            audioFile = File.createTempFile("recording" + System.currentTimeMillis(), ".amr", fpath);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 实现分享功能
     */
    private void showShare(String title, String url) {
        // Configures a OnekeyShare panel with the same text for title and body, the given link for
        // every URL field, a fixed icon URL and local image path, then shows it over this
        // activity.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(title);
        oks.setImageUrl("http://203.0.113.13/primarycare/api/download.action?filePath=/icon/icon.jpg&sourceType=app");
        oks.setImagePath("/sdcard/28.jpg");
        oks.setUrl(url);
        oks.setComment("\u8bc4\u8bba");
        oks.setSite("ShareSDK");
        oks.setSiteUrl(url);
        oks.show(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                // Stops any playing audio before leaving.
                mSensor.playStop();
                finish();
                break;
            case R.id.title_entry:
                // Share first asks the server for share contents for this article id and type; the
                // popup is built only when the response parses and its errorCode is 0.
                JsonBean jsonBean1 = new JsonBean();
                jsonBean1.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        ShareEntity shareEntity = GsonUtil.parseJsonToBean(response, ShareEntity.class);
                        if (shareEntity != null) {
                            if (shareEntity.getErrorCode() == 0) {
                                String url = shareEntity.getUrl();
                                share = new SharePopupWindow2(InformationDetails.this, true, mIs_collect);
                                share.setPlatformActionListener(InformationDetails.this);
                                ShareModel model = new ShareModel();
                                model.setImageUrl("http://203.0.113.13/primarycare/api/download.action?filePath=/icon/icon.jpg&sourceType=app");
                                // Text priority: the article's own summary, then the server
                                // summary, then a fixed default. A server summary over 100
                                // characters is cut just after the first occurrence of the
                                // separator character; if that character is absent, indexOf gives
                                // -1 and substring(0, 0) yields empty text.
                                String summary = mNews.getSummary();
                                if (TextUtils.isEmpty(summary)) {
                                    summary = shareEntity.getSummary();
                                    if (TextUtils.isEmpty(summary)) {
                                        model.setText("\u5065\u5eb7\u8d44\u8baf");
                                    } else {
                                        if (summary.length() > 100) {
                                            model.setText(summary.substring(0, summary.indexOf("\u3002") + 1));
                                        }
                                    }
                                } else {
                                    model.setText(summary);
                                }
                                model.setTitle(mNews.getTitle());
                                model.setUrl(url);
                                share.initShareParams(model);
                                share.showShareWindow();
                                // Anchored to the window through the share text view's token, at
                                // bottom center.
                                share.showAtLocation((View) findViewById(R.id.title_entry), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                        ToastUtil.showToast(error);
                    }
                });
                // Without an article no request is sent, so no popup appears.
                if (mNews != null) {
                    jsonBean1.getShareContents(mNews.getId(), mTitleType);
                }

                break;
            case R.id.ib_send:
                // Trimmed, so whitespace-only input is rejected with a toast.
                final String comment = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.showToast("\u8bf7\u586b\u5199\u8bc4\u8bba");
                } else {
                    NewsComment newsComment = new NewsComment();
                    // The stored patient profile supplies nickname, user id and avatar; it is
                    // assumed present here.
                    GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
                    newsComment.setId(0);
                    newsComment.setContext(comment);
                    newsComment.setNews_id(mNews.getId());
                    newsComment.setPublisher_name(getPatientInfo.getNick_name());
                    // file_type 0 marks a text comment with audio length 0; upLoadFile sends
                    // file_type 1 with the recording length in seconds.
                    newsComment.setFile_type(0);
                    newsComment.setShow_status(1);
                    newsComment.setIs_nick_name(0);
                    newsComment.setPublisher_id(getPatientInfo.getPatientInfo().getUser_id());
                    newsComment.setPublisher_logo(getPatientInfo.getImage());
                    newsComment.setAudio_length("0");
                    JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            // After a successful post the list restarts from page 1: the data is
                            // cleared first so getCommentsContent does not append to the old
                            // pages.
                            ToastUtil.showToast("\u8bc4\u8bba\u6210\u529f");
                            mEtComment.setText("");
                            mPageIndex = 1;
                            mPageSize = 12;
                            mCommentData.clear();// 发表评论后清空评论集合再调用getCommentsContent方法将数据集保存到评论集合中.
                            CommonUtils.hideKeyBoard(getApplicationContext(), mEtComment);
                            getCommentsContent();
                        }

                        @Override
                        public void isFailure(String error) {
                            ToastUtil.showToast("\u8bc4\u8bba\u5931\u8d25");
                        }
                    });
                    jsonBean.createNewsComments(newsComment);
                }
                break;
            case R.id.iv_microphone:// 声音的click事件
                // Asks for microphone and storage access up front on API 23 and up, but switches
                // the bottom bar to the voice panel either way; the record button checks again on
                // each press.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(InformationDetails.this,
                            Manifest.permission.RECORD_AUDIO);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(InformationDetails.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                    }
                }
                hideInput(InformationDetails.this, mEtComment);// 隐藏软键盘
                mLlVoice.setVisibility(View.VISIBLE);
                mRvBottom1.setVisibility(View.GONE);
                isVoice = true;
                break;
            case R.id.ib_hide_keyboard:// 软键盘
                isVoice = false;
                mLlVoice.setVisibility(View.GONE);
                mRvBottom1.setVisibility(View.VISIBLE);
                break;
            case R.id.ib_send_voice:
                // Returns the bar to text mode and runs the two-step upload off the UI thread;
                // results come back through upLoadFile's listeners.
                mLlVoice.setVisibility(View.GONE);
                mRvBottom1.setVisibility(View.VISIBLE);
                CommonUtils.setRotateAnimation(mIvLoading);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        upLoadFile();
                    }
                }).start();
                break;
            case R.id.ib_play:
                // Stops any comment playback animation first, then plays the local recording at
                // paths with mIbPlay showing the stop image.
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
     * Returns the voice panel to the idle state: drops the queued path, stops playback, hides the
     * play row and timer, shows the record button again and deletes audioFile when it exists.
     */
    private void rerecord() {
        voicePath.clear();
        mSensor.playStop2(mVoiceAnimation1);
        mRvPlay.setVisibility(View.GONE);
        mIvVoice1.setVisibility(View.VISIBLE);
        mVoiceDes.setText("\u957f\u6309\u5f00\u59cb\u5f55\u97f3");
        mIvLeft.setImageResource(R.drawable.anim_voice_left);
        mIvRight.setImageResource(R.drawable.anim_voice_right);
        if (audioFile != null && audioFile.exists()) {// 防止出现空指针异常,判断文件是否存在
            audioFile.delete();
        }
        mTimer.setVisibility(View.GONE);
    }

    /**
     * Runs on a worker thread. jsonBean2 uploads the files in imagePath and voicePath; its success
     * handler takes the first returned server path and posts it through the jsonBean field as a
     * voice comment, whose success resets paging and reloads comments on the UI thread. The field
     * is assigned before the upload starts so the nested callback can reach it.
     */
    private void upLoadFile() {
        jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("\u8bc4\u8bba\u6210\u529f");
                        mPageIndex = 1;
                        mPageSize = 12;
                        mCommentData.clear();
                        getCommentsContent();
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("\u8bc4\u8bba\u5931\u8d25");
                    }
                });

            }
        });
        JsonBean jsonBean2 = new JsonBean();
        jsonBean2.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                GetFileList upLoadList = GsonUtil.parseJsonToBean(response, GetFileList.class);
                // A null path array posts nothing and shows no message.
                arrayListVoicePath = upLoadList.getPathArray();
                if (arrayListVoicePath != null) {
                    NewsComment newsComment = new NewsComment();
                    newsComment.setId(0);
                    // Only the first uploaded path becomes the comment body.
                    newsComment.setContext(arrayListVoicePath.get(0));
                    newsComment.setNews_id(mNews.getId());
                    newsComment.setIs_nick_name(0);
                    GetPatientInfo getPatientInfo = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
                    newsComment.setPublisher_name(getPatientInfo.getNick_name());
                    newsComment.setFile_type(1);
                    newsComment.setShow_status(1);
                    newsComment.setPublisher_id(getPatientInfo.getPatientInfo().getUser_id());
                    newsComment.setPublisher_logo(getPatientInfo.getImage());
                    // Length in whole seconds from the timer text captured on release.
                    int voiceSeconds = perfectVoiceTime(mVoiceTime);
                    newsComment.setAudio_length("" + voiceSeconds);
                    jsonBean.createNewsComments(newsComment);
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("\u8bf7\u6c42\u5931\u8d25");
                    }
                });
            }
        });
        LogUtil.e("voicePath = ", voicePath.toString());
        jsonBean2.upLoadImgAndFileNew(imagePath, voicePath, Constant.AUDIO, getApplicationContext());
    }

    /**
     * Parses HH:MM:SS text at fixed offsets: characters 0-1, 3-4 and 6 onward. Example: 00:01:05
     * gives minute 1 and second 5, and the minute adds 60 for a result of 65. Text without this
     * layout throws from substring or parseInt.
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
            second += (minute * 60);
        }
        return second;
    }

    private void hideInput(Context context, View view) {
        // Hides the soft keyboard attached to the given view's window.
        InputMethodManager inputMethodManage = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManage.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Formats now with four spaces between date and time and a 12-hour hh field, so afternoon
     * hours print like morning ones with no AM or PM marker.
     */
    public String getCurrentTime() {
        long now = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(now));

    }

    /**
     * 给listview 设置一个固定的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // Measures every row with unspecified size and sets the list height to their sum plus one
        // divider between each pair of rows. Example: three rows of 100 px with a 2 px divider
        // give 300 + 2 × 2 = 304. Each call inflates a fresh view per item through getView.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        final int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Starts SoundMeter on the named file and schedules the first amplitude poll POLL_INTERVAL ms
     * later.
     */
    private void start(String name) {
        mSensor.start(name);
        mHandler.postDelayed(mPollTask, POLL_INTERVAL);
    }

    /**
     * Removes both pending runnables before stopping the recorder, so no poll runs against a
     * stopped meter.
     */
    private void stop() {
        mHandler.removeCallbacks(mSleepTask);
        mHandler.removeCallbacks(mPollTask);
        mSensor.stop();

    }

    private static final int POLL_INTERVAL = 300;

    private Handler mHandler = new Handler();

    private Runnable mSleepTask = new Runnable() {
        public void run() {
            stop();
        }
    };

    private Runnable mPollTask = new Runnable() {
        public void run() {
            // Reads the current amplitude, updates the left image and reposts itself every 300 ms
            // until stop removes it.
            double amp = mSensor.getAmplitude();
            updateDisplay(amp);

            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
        }
    };

    /**
     * Truncates the amplitude and maps pairs of values to images: 0-1 left, 2-3 left1, 4-5 left2,
     * 6-7 left3; anything else, including 8 and above and negatives, shows left. Example: 4.7
     * becomes 4 and shows left2.
     */
    private void updateDisplay(double signalEMA) {
        switch ((int) signalEMA) {
            case 0:
            case 1:
                mIvLeft.setImageResource(R.drawable.left);
                break;
            case 2:
            case 3:
                mIvLeft.setImageResource(R.drawable.left1);
                break;
            case 4:
            case 5:
                mIvLeft.setImageResource(R.drawable.left2);
                break;
            case 6:
            case 7:
                mIvLeft.setImageResource(R.drawable.left3);
                break;
            case 8:
            case 9:
                mIvLeft.setImageResource(R.drawable.left);
                break;
            case 10:
            case 11:
            default:
                mIvLeft.setImageResource(R.drawable.left);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops playback before finishing; super is not called, and false is returned for
        // every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mSensor.playStop();
            finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops playback, the timer and the recorder, and unregisters from EventBus to pair with
        // the registration in onCreate.
        super.onDestroy();
        mSensor.playStop();
        mTimer.stop();
        mSensor.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("InformationDetails");
        // Until one page has loaded, every resume shows the spinner and requests mPageIndex again;
        // after that, resuming keeps the current list.
        if (mIsFirstIn) {
            mSc.setVisibility(View.GONE);
            mIvLoading.setVisibility(View.VISIBLE);
            CommonUtils.setRotateAnimation(mIvLoading);
            getCommentsContent();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("InformationDetails");
        // Playback stops whenever the screen leaves the foreground.
        mSensor.playStop();
    }

    // 收集正文中的图片地址
    private void addImg2(String s) {
        // Splitting on < makes each tag a fragment starting with its name, so fragments beginning
        // with img are image tags and all others are ignored. Empty or null input collects
        // nothing.
        if (!TextUtils.isEmpty(s)) {
            String[] imgs = s.split("<");
            for (int i = 0; i < imgs.length; i++) {
                if (imgs[i].startsWith("img")) {
                    complementImgUrl(imgs[i]);
                }
            }
        }
    }

    private void complementImgUrl(String url) {
        // Only fragments containing http anywhere are considered. The value starts five characters
        // after src=" (the length of that text) and ends at the next double quote; a fragment
        // without src=", without a closing quote or with an empty value adds nothing.
        boolean contains = url.contains("http");
        if (contains) {
            int firstIndex = url.indexOf("src=\"");
            int secondIndex = url.indexOf("\"", firstIndex + 5);
            if (secondIndex != -1 && firstIndex != -1) {
                String s = url.substring(firstIndex + 5, secondIndex);
                if (!TextUtils.isEmpty(s)) {
                    mImageString.add(s);
                }
            }
        }
    }

    // 定义 js 接口
    public class JSHook {
        /**
         * Called from page script with an index into mImageString; opens ShowBigPic with the whole
         * list and that start position.
         */
        @JavascriptInterface
        public void showBig(int i) {
            Intent intent = new Intent(InformationDetails.this, ShowBigPic.class);
            intent.putStringArrayListExtra("medical_pic_big", mImageString);
            intent.putExtra("medical_pic_big_position", i);
            startActivity(intent);
        }

        /**
         * Called from page script to receive the body. JavascriptInterface methods run off the UI
         * thread, so the WebView call is posted back; JSONObject.quote turns the body into a
         * quoted, escaped string literal for the page's show call.
         */
        @JavascriptInterface
        public void showcontacts() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:show(" + JSONObject.quote(mContext.toString()) + ")");
                }
            });
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        UIHandler.sendMessage(msg, InformationDetails.this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = 1;
        UIHandler.sendMessage(msg, InformationDetails.this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = 0;
        UIHandler.sendMessage(msg, InformationDetails.this);
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only what 1, sent by onError, shows the failure toast; every message dismisses the popup
        // when one exists.
        if (message.what != 1) {
        } else {
            ToastUtil.showToast(getApplicationContext(), "\u5206\u4eab\u5931\u8d25");
        }
        if (share != null) {
            share.dismiss();
        }
        return false;
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name; the style
     * picks copy-link, collect or uncollect, and the delete style does nothing here.
     */
    public void onEventMainThread(BasicEventBusEntity basicBus) {
        int style = basicBus.getStyle();
        switch (style) {
            case OtherConstants.DELETE_SIGN_CIRCLE:
                break;
            case OtherConstants.COPY_SIGN_CIRCLE_URL:// 复制链接
                mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied link is Constant.shareUrl followed by the article id.
                mClipData = ClipData.newPlainText("Url", Constant.shareUrl + mNews.getId());
                mClipboardManager.setPrimaryClip(mClipData);
                Toast.makeText(getApplicationContext(), "\u94fe\u63a5\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
                break;
            case OtherConstants.COLLECTION_SIGN_CIRCLE://  收藏
                // Collect sends the article id with type 0; only a parsed response with errorCode
                // 0 sets mIs_collect to 1 and posts SIGN_CIRCLE_REFRESH. A failed request shows
                // nothing.
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String response) {
                        NetCommonEntity commonEntity = GsonUtil.parseJsonToBean(response, NetCommonEntity.class);
                        if (commonEntity != null) {
                            int errorCode = commonEntity.getErrorCode();
                            if (errorCode == 0) {
                                mIs_collect = 1;
                                EventBus.getDefault().post(new BasicEventBusEntity(OtherConstants.SIGN_CIRCLE_REFRESH, ""));
                            }
                        }
                    }

                    @Override
                    public void isFailure(String error) {
                    }
                });
                jsonBean.collectSignCircle(getApplicationContext(), mNews.getId(), "0");
                break;
            case OtherConstants.CANCEL_COLLECTION_SIGN_CIRCLE:// 取消收藏
                // getNetType returning 0 is treated as offline and stops the request with a toast.
                int netType = getNetType();
                if (netType == 0) {
                    ToastUtil.showToast(getApplicationContext(), "\u624b\u673a\u6ca1\u8fde\u4e0a\u7f51\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001");
                } else {
                    JsonBean jsonBean2 = new JsonBean();
                    jsonBean2.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String response) {
                            NetCommonEntity commonEntity = GsonUtil.parseJsonToBean(response, NetCommonEntity.class);
                            if (commonEntity != null) {
                                int errorCode = commonEntity.getErrorCode();
                                if (errorCode == 0) {
                                    ToastUtil.showToast(getApplicationContext(), "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                                    mIs_collect = 0;
                                } else {
                                    ToastUtil.showToast(getApplicationContext(), "\u53d6\u6d88\u6536\u85cf\u5931\u8d25");
                                }
                            } else {
                                ToastUtil.showToast(getApplicationContext(), "\u53d6\u6d88\u6536\u85cf\u5931\u8d25");
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            ToastUtil.showToast(getApplicationContext(), "\u53d6\u6d88\u6536\u85cf\u5931\u8d25");
                        }
                    });

                    jsonBean2.deleteMyCollection(getApplicationContext(), mNews.getId(), "0");
                }
                break;
        }
    }


    private void processWebString() {
        // Fills the asset template by replacing every ThemeContent marker with the rewritten body
        // and loads the result as HTML with a null base URL.
        String tpl = getFromAssets("sssss.html");
        LogUtil.e("tpl s1  ", tpl);
        tpl = tpl.replace("ThemeContent", mContext);
        LogUtil.e("tpl s22  ", tpl);
        mWebView.loadDataWithBaseURL(null, tpl, "text/html", "utf-8", null);
    }

    public String getFromAssets(String fileName) {
        // Reads an asset line by line and joins the lines without line breaks, because readLine
        // drops them. A read error is printed and whatever was read so far is returned.
        String s = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                s += line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Streams audioFile as raw 16-bit mono PCM at 16000 Hz to an AudioTrack in stream mode until
     * the data runs out or isPlaying is cleared.
     */
    class PlayTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            isPlaying = true;
            int bufferSize = AudioTrack.getMinBufferSize(frequence, channelConfig, audioEncoding);
            // Holds a quarter of the minimum byte size as shorts, so a 2048-byte minimum gives 512
            // samples; each pass fills it from the stream and writes the whole buffer to the
            // track.
            short[] buffer = new short[bufferSize / 4];
            try {
                //定义输入流，将音频写入到AudioTrack类中，实现播放
                DataInputStream dis = new DataInputStream(
                        new BufferedInputStream(new FileInputStream(audioFile)));
                //实例AudioTrack
                AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, frequence, channelConfig, audioEncoding, bufferSize, AudioTrack.MODE_STREAM);
                //开始播放
                track.play();
                //由于AudioTrack播放的是流，所以，我们需要一边播放一边读取
                while (isPlaying && dis.available() > 0) {
                    int i = 0;
                    while (dis.available() > 0 && i < buffer.length) {
                        buffer[i] = dis.readShort();
                        i++;
                    }
                    //然后将数据写入到AudioTrack中
                    track.write(buffer, 0, buffer.length);

                }

                //播放结束
                track.stop();
                dis.close();
            } catch (Exception e) {


            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {


        }

        @Override
        protected void onPostExecute(Void result) {

        }

    }


    /**
     * Captures raw PCM from the microphone into audioFile through a DataOutputStream until
     * isRecording is cleared from another thread, then adds the file path to voicePath. Each read
     * is written short by short, and a counter is published once per read.
     */
    class RecordTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            isRecording = true;
            try {
                DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(audioFile)));
                int bufferSize = AudioRecord.getMinBufferSize(frequence, channelConfig, audioEncoding);
                AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, frequence, channelConfig, audioEncoding, bufferSize);
                short[] buffer = new short[bufferSize];
                record.startRecording();
                int r = 0;
                while (isRecording) {
                    int bufferReadResult = record.read(buffer, 0, buffer.length);
                    for (int i = 0; i < bufferReadResult; i++) {
                        dos.writeShort(buffer[i]);
                    }
                    publishProgress(r);
                    r++;
                }
                record.stop();
                // voicePath is added to from this worker thread, after recording stops and before
                // the stream is closed.
                voicePath.add(audioFile.toString());
                Log.e("The DOS available:", "::" + audioFile.length());
                dos.close();
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {

        }

        @Override
        protected void onPostExecute(Void result) {

        }
    }
}
