// Stand-in for the iFlytek dictation dialog: no speech recognizer is there, so its listener hears an error.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog {

    private RecognizerDialogListener mListener;

    public RecognizerDialog(Context context, InitListener listener) {
        SpeechRecognizer.reportInit(listener);
    }

    public void setListener(RecognizerDialogListener listener) {
        mListener = listener;
    }

    /**
     * Shows no dialog; the listener only hears ERROR_NO_RECOGNIZER, posted to the main thread,
     * never a result.
     */
    public void show() {
        final RecognizerDialogListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new SpeechError(ErrorCode.ERROR_NO_RECOGNIZER, "没有可用的语音识别引擎"));
            }
        });
    }
}
