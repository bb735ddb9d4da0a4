// Stand-in for the iFlytek init listener: hears whether the engine started.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
