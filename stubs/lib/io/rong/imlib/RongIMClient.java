// Stand-in for the RongCloud IM client types: the connect callback, its error codes and the message listener.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public interface ConnectCallback {

        void onTokenIncorrect();

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        /**
         * Holds only the one code connect reports. The library's enum has many more.
         */
        IM_SERVER_UNAVAILABLE
    }

    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }
}
