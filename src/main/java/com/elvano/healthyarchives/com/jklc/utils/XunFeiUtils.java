/*
 * Drives speech dictation into an EditText through the speech SDK, keeping all session state in
 * static fields so only one session is tracked at a time. startHearing stores the target field,
 * the activity and the mode, creates the recognizer and dialog, then calls requireMicrophone. That
 * method clears old results, applies parameters from preferences, and starts listening with or
 * without the dialog according to a preference. Both listener paths send each result chunk to
 * printResult, which accumulates the chunks and writes the text into the field only on the final
 * chunk. After the dialog's last result, the recognizer is cancelled and destroyed.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.speech.util.JsonParser;
import com.iflytek.sunflower.FlowerCollector;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.MedicalSpecification;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:科大讯飞语音识别工具类
 */

public class XunFeiUtils {
    private static String TAG = MedicalSpecification.class.getSimpleName();

    // 用HashMap存储听写结果
    private static HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    private static SpeechRecognizer mIat;// 语音听写对象
    private static RecognizerDialog mIatDialog;// 语音听写UI

    private static Toast mToast;
    /**
     * True means recognized text is appended to what the field already holds, instead of replacing
     * it.
     */
    private static boolean mIsContinue = false;
    private static EditText mEtResult;
    private static Activity mContext;
    // 引擎类型
    private static String mEngineType = SpeechConstant.TYPE_CLOUD;


    /**
     * Initializing Microphone
     * 初始化启动麦克风事件
     *
     * @param isContinue 是否连续录入
     */
    public static void startHearing(Activity context, EditText editText, boolean isContinue) {
        // These assignments overwrite any earlier session's values, so a new call redirects
        // results to the new EditText.
        mIsContinue = isContinue;
        mEtResult = editText;
        mContext = context;

        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);

        //使用UI语音识别器
        mIatDialog = new RecognizerDialog(context, mInitListener);

        // One Toast is reused so that successive tips replace each other on screen rather than
        // queueing.
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);

        // Must run after mIat is created, because setParam configures it.
        requireMicrophone();

    }


    /**
     * 启动麦克风,解析信息
     */
    private static void requireMicrophone() {

        FlowerCollector.onEvent(ExitApplication.context, "iat_recognize");

        // In replace mode the field is emptied before listening starts.
        if (!mIsContinue) {
            mEtResult.setText(null);
        }
        // Clearing stops chunks from the previous session from being concatenated with the new
        // ones.
        mIatResults.clear();

        //设置参数
        setParam();

        // The preference defaults to true, so the dialog is shown unless it has been switched off.
        boolean isShowDialog = PreferenceUtils.getBoolean(ExitApplication.context,
                mContext.getString(R.string.pref_key_iat_show), true);
        if (isShowDialog) {
            // 显示听写对话框
            mIatDialog.setListener(mRecognizerDialogListener);
            mIatDialog.show();
            showTip(mContext.getString(R.string.text_begin));
        } else {
            // 不显示听写对话框
            ret = mIat.startListening(mRecognizerListener);
            // Any return code other than ErrorCode.SUCCESS is shown to the user together with the
            // code.
            if (ret != ErrorCode.SUCCESS) {
                showTip("听写失败,错误码：" + ret);
            } else {
                showTip(mContext.getString(R.string.text_begin));
            }
        }
    }


    private static int ret = 0; // 函数调用返回值

    /**
     * 识别监听器。
     */
    private static RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results, isLast);

            // On the dialog path, the final chunk also releases the recognizer through exit.
            if (isLast) {
                exit();
            }
        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }
    };


    private static void showTip(String str) {
        mToast.setText(str);
        mToast.show();
    }

    /**
     * 初始化监听。
     */
    private static InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);

            // Only failed initialization is surfaced; success is just logged.
            if (code != ErrorCode.SUCCESS) {
                showTip("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * 听写监听器。
     */
    private static RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            showTip(error.getPlainDescription(true));
        }

        @Override
        public void onEndOfSpeech() {
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            printResult(results, isLast);
        }


        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Called repeatedly while audio is captured, each call updating the shared toast.
            showTip("当前正在说话，音量大小：" + volume);
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    // 解析返回的json
    private static void printResult(RecognizerResult results, boolean isLast) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString yields "" when the field is absent. If parsing fails, sn stays null, and
            // the map accepts a null key, so such chunks share one slot.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // mIatResults is a LinkedHashMap, so iterating it rebuilds the text in arrival order; a
        // repeated sn overwrites its chunk in place.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        // Only a final chunk writes to the field; earlier chunks just accumulate. Example in
        // append mode: a field holding "abc " and a buffer "def" give "abcdef", with the cursor at
        // the end.
        if (mIsContinue) {
            String str = mEtResult.getText().toString().trim();
            // If the trimmed field is empty, the next branch writes the buffer alone; if both are
            // empty, nothing is written.
            if (!TextUtils.isEmpty(str) && isLast) {
                mEtResult.setText(str + resultBuffer.toString());
                mEtResult.setSelection(mEtResult.getText().toString().trim().length());
            } else if (!TextUtils.isEmpty(resultBuffer) && isLast) {
                mEtResult.setText(resultBuffer.toString());
                mEtResult.setSelection(resultBuffer.toString().length());
            }
        } else {
            // In replace mode a final, non-empty result replaces the field's text and moves the
            // cursor to its end.
            if (!TextUtils.isEmpty(resultBuffer) && isLast) {
                mEtResult.setText(resultBuffer.toString());
                mEtResult.setSelection(resultBuffer.toString().length());
            }
        }
    }


    /**
     * 参数设置
     */
    public static void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // The language preference defaults to "mandarin". The value "en_us" selects English, and
        // any other value selects Chinese with that value passed as the accent.
        String lag = PreferenceUtils.getString(ExitApplication.context,"iat_language_preference", "mandarin");
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
        } else {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, PreferenceUtils.getString(ExitApplication.context,"iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, PreferenceUtils.getString(ExitApplication.context,"iat_vadeos_preference", "1000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, PreferenceUtils.getString(ExitApplication.context,"iat_punc_preference", "0"));
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Each session saves its audio as a wav file at the same path on external storage.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }


    /**
     * Requires mIat to be non-null, meaning startHearing has run; setParam has the same
     * requirement.
     */
    private static void exit() {
        mIat.cancel();
        mIat.destroy();
    }

}
