// Stand-in for the iFlytek error: a code and its description.
package com.iflytek.cloud;

public class SpeechError {

    private final int mErrorCode;
    private final String mDescription;

    public SpeechError(int errorCode, String description) {
        mErrorCode = errorCode;
        mDescription = description;
    }

    public String getPlainDescription(boolean includeCode) {
        return includeCode ? mDescription + "(错误码:" + mErrorCode + ")" : mDescription;
    }
}
