// Stand-in for the iFlytek recognizer: no speech recognizer is there, so it fails to start and to listen.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    private SpeechRecognizer() {
    }

    /**
     * The init listener hears the failure later on the main thread, as an engine start would
     * report.
     */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        reportInit(listener);
        return new SpeechRecognizer();
    }

    public static void reportInit(final InitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInit(ErrorCode.ERROR_NO_RECOGNIZER);
            }
        });
    }

    public void setParameter(String key, String value) {
        // There is no engine to configure.
    }

    /**
     * Never calls the listener and always fails, where the library records and reports through it.
     */
    public int startListening(RecognizerListener listener) {
        return ErrorCode.ERROR_NO_RECOGNIZER;
    }

    public void cancel() {
        // Nothing is listening.
    }

    public void destroy() {
        // Nothing was started.
    }
}
