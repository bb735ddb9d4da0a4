package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method below sets the listener on the single shared req before sending.
 * Overlapping calls on one instance therefore share one listener slot, so callers should not rely
 * on two requests from the same JsonBean running at once.
 */
public class JsonBean {

	/**
	 * One request object is reused by every method, so the listener set by the latest call is the
	 * one it holds when a response arrives.
	 */
	private JsonRequest req = new JsonRequest();

	/**
	 * Failure text sent when prepareForParse yields null. It is a JSON object, so a caller parsing
	 * failures can read errorCode and errorMessage from it.
	 */
	private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
	/**
	 * Failure text sent when the transport reports an empty or null message. Unlike errorNull it
	 * is plain text, so failure strings reaching callers are not always JSON.
	 */
	private String errorError = "请求失败";

    /**
     * Outer callback that receives every result of this class. While it is null, successes and
     * failures are dropped without notice, because each handler checks it before doing anything.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;

    /** 签约圈/动态发布。 */
    public void publishingDynamics(final Context context, String publish_type, String contexts,
                    String publish_address, String img_address, int show_status, int expert_id) {
        try {
            // The listener is set before the request is sent, so a response cannot arrive with no
            // handler attached.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    // Skipping the work when no outer callback exists also avoids a null
                    // dereference on mIsNetOkForString.
                    if (null != mIsNetOkForString) {
                        try {
                            // A response that is not a JSON object throws here and is only
                            // printed, so neither isSuccess nor isFailure reaches the caller.
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            // A null result from prepareForParse is turned into the errorNull JSON
                            // failure instead of a success.
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                // The caller receives the parsed result as a string, not the raw
                                // response text.
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        // An empty or null transport message is replaced with errorError, so
                        // callers never get an empty failure string.
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // The parameter string is built after the listener is set. An exception here skips the
            // request and goes to the outer catch.
            String encryptParam = BasicNetInfo.publishingDynamics(publish_type,
                    contexts, publish_address, img_address, show_status, expert_id);
            // Request and response bodies are logged only when ExitApplication.isDebug is true.
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", encryptParam);
            }
            // The endpoint path is appended to Constant.URL, so Constant.URL must not end with a
            // slash.
            req.requestServerForStringResult(Constant.URL + "/signCircle/publishDyna.action",
                    encryptParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 动态列表。 */
    public void getDynamics(final Context context, int pageIndex, int pageSize, int type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // pageIndex, pageSize and type are passed through unchanged. This class does not check
            // their ranges.
            String encryptParam = BasicNetInfo.getDynamics(pageIndex, pageSize, type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", encryptParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/allTopic.action",
                    encryptParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 签约圈人员。 */
    public void getSignCirclePerson(final Context context, int user_id, int user_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String encryptParam = BasicNetInfo.getSignCirclePerson(user_id, user_type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", encryptParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/personInfo.action",
                    encryptParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 签约圈点赞。 */
    public void signCircleThumbUp(final Context context, int topic_id, int user_id, String thumbUp_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getStringThumbUp(topic_id, user_id, thumbUp_type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/thumbUp.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 签约圈详情。 */
    public void signCircleDetails(final Context context, int topic_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getStringSignCircleDetails(topic_id);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/topicInfo.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 采纳评论。 */
    public void getYesOrNoAdopt(int original_id, int new_id) {
        // The listener is still set before the request is sent, as in the other methods.
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

            @Override
            public void isSuccess(String response) {
                if (null != mIsNetOkForString) {
                    try {
                        JSONObject json = new JSONObject(response);
                        Object result = prepareForParse(json);
                        if (null != result) {
                            if(ExitApplication.isDebug){
                                LogUtil.e("response = ", result.toString());
                            }
                            mIsNetOkForString.isSuccess(result.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFailure(String errorMessage) {
                if (null != mIsNetOkForString) {
                    if (TextUtils.isEmpty(errorMessage)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(errorMessage);
                    }
                }
            }
        });

        // Builds the request from the two comment ids original_id and new_id.
        String stringParam = BasicNetInfo.getYesOrNoAdopt(original_id, new_id);
        if(ExitApplication.isDebug){
            LogUtil.e("stringParam = ", stringParam);
        }
        req.requestServerForStringResult(Constant.URL + "/signCircle/acceptComment.action", stringParam);
    }

    /** 签约圈回复评论。 */
    public void setSignCircleComment(final Context context, int id, int topic_id, String content,
                    int from_uid, int to_uid, String status, int comment_type, String audio_length) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // The argument order must match BasicNetInfo.setSignCircleComment. Swapping from_uid
            // and to_uid still compiles because both are int.
            String stringParam = BasicNetInfo.setSignCircleComment(id, topic_id, content,
                    from_uid, to_uid, status, comment_type, audio_length);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/commentAddOrDel.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 获取签约圈评论内容。 */
    public void getSignCircleAllComment(final Context context, int topic_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getSignCircleAllComment(topic_id);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/commentInfo.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 删除签约圈。 */
    public void deleteSignCircle(final Context context, int topic_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // The parameter string is built from topic_id alone with the same builder used for
            // fetching comments. The endpoint decides the action.
            String stringParam = BasicNetInfo.getSignCircleAllComment(topic_id);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/deleteTopic.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 举报签约圈。 */
    public void reportSignCircle(final Context context, int topic_id, String reason) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.reportSignCircle(topic_id, reason);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/signCircle/reportTopic.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 收藏签约圈。 */
    public void collectSignCircle(final Context context, int theme_id, String collect_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.collectSignCircle(theme_id, collect_type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/myCollection/saveCollection.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 我的收藏列表。 */
    public void getMyCollection(final Context context, int pageIndex, int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getMyCollection(pageIndex, pageSize);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/myCollection/collectionList.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /** 校验签约信息。 */
    public void checkDoctors(String sign_name, String sign_number, int sign_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        try {
                            JSONObject json = new JSONObject(response);
                            Object result = prepareForParse(json);
                            if (null != result) {
                                if(ExitApplication.isDebug){
                                    LogUtil.e("response = ", result.toString());
                                }
                                mIsNetOkForString.isSuccess(result.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorMessage) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorMessage);
                        }
                    }
                }
            });

            // Sign values are logged in debug builds, as every parameter string is.
            String stringParam = BasicNetInfo.checkDoctors(sign_name, sign_number, sign_type);
            if(ExitApplication.isDebug){
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/patient/isSignRight.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }
}
