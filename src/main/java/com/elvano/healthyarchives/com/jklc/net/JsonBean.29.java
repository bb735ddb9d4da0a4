package com.elvano.healthyarchives.com.jklc.net;

import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.Personnel;
import com.elvano.healthyarchives.com.jklc.entity.Resume;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.orhanobut.logger.Logger;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps each server call: it builds the request parameters, posts them to one action under
 * Constant.URL and passes the parsed outcome to mIsNetOkForString. All methods share the single
 * JsonRequest in req.
 */
public class JsonBean {
    /**
     * The listener on req is replaced by every method before it sends. The response is handled by
     * whichever listener was set last, so each method sets its own listener before calling
     * requestServerForStringResult.
     */
    private JsonRequest req = new JsonRequest();
    /**
     * JSON-shaped failure payload with errorCode -1. The obtain* methods send it when
     * prepareForParse returns null, so callers can parse the failure text the same way as a server
     * reply.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":"+"\"请求失败\"}";
    /**
     * Plain-text message used when the transport reports a failure with a null or empty error
     * string.
     */
    private String errorError = "请求失败";
    /**
     * Receives every result from this class. Each handler checks it for null first, so with no
     * receiver set the responses are dropped without error.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;

    /**
     * String-based result callback: isSuccess gets the parsed result's toString(), and isFailure
     * gets an error text or raw body.
     */
    public interface IsJsonBeanNetOkForString {
        public void isSuccess(String response);

        public void isFailure(String error);
    }

    /**
     * Result callback without a payload; no method shown here uses it.
     */
    public interface IsJsonBeanNetOk {
        public void isSuccess();

        public void isFailure();
    }

     /*
      * 获取典型案例分类
      */   public void getTypicalCase(final int pageIndex, final int typeArticle) {
        // Any exception while building parameters or sending is printed and swallowed, so neither
        // callback runs in that case.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            // A null result is routed to isFailure with the unmodified response
                            // body, not errorNull. This is the convention of getTypicalCase,
                            // getInform, getInformDetails, getMeetingsPay, obtainVipData and
                            // getPlayBackDetails.
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                // The success callback runs before the debug log, so logging
                                // cannot delay or block delivery.
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                // This repeats the null check already done above; the receiver is
                                // read again from the field at this point.
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // Parameters are built before the log and send; an exception from building them skips
            // the request entirely.
            String stringParam = BasicNetInfo.getTypicalCase(pageIndex, typeArticle);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            // The listener must already be set at this point, which is why
            // setIsNetOkForStringListener comes first.
            req.requestServerForStringResult(Constant.URL + "/homeArticle_obtainClassicCase.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 按标题搜索文章
     */

    public void obtainSearch(final int type, String title, final int pageIndex) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        JSONObject bodyBean = null;
                        try {
                            bodyBean = new JSONObject(response);
                            // If the result is null, the fixed errorNull JSON is reported instead
                            // of the server body, so server error details are not passed on here.
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                if (ExitApplication.isDebug) {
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
                public void isFailure(String error) {
                    if (null != mIsNetOkForString) {
                        // An empty or null transport error becomes errorError, so the receiver
                        // never gets an empty failure string.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainSearch(type, title, pageIndex);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/homeArticle_obtainseratchTitle.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 获取会议列表
     */
    public void getInform(final int page, final int type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                             if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                 if (ExitApplication.isDebug) {
                                     //使用默认的TAG,输出结构化的JSON字符串
                                     Logger.d("获取分类结果:\n");
                                     Logger.json(result.toString());
                                 }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainMeeting(page, type);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_MeetingsList.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取会议详情
     * @param id 会议id
     */
    public void getInformDetails(final int id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String stringParam = BasicNetInfo.getInformDetails(id);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_otherMeetings.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 会议报名下单
     */
    public void getMeetingsPay(final int commodityId, final int type, final String teamName, final int channelId, List<Personnel> params) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // channelId 为 0 时按免费参数请求,否则带上支付渠道
            if (channelId == 0) {
                String stringParam = BasicNetInfo.getMeetingsFree(commodityId, type, teamName, params);
                if (ExitApplication.isDebug) {
                    Logger.d("获取分类结果: " + stringParam);
                }
                req.requestServerForStringResult(Constant.URL + "/meetings_meetingsPay.action", stringParam);
            } else {
                String stringParam = BasicNetInfo.getMeetingsPay(commodityId, type, teamName, channelId, params);
                if (ExitApplication.isDebug) {
                    Logger.d("获取分类结果: " + stringParam);
                }
                req.requestServerForStringResult(Constant.URL + "/meetings_meetingsPay.action", stringParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取购买列表
     * @param pageIndex 当前页
     */
    public void obtainOrders(final int pageIndex) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        JSONObject bodyBean = null;
                        try {
                            bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                if (ExitApplication.isDebug) {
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
                public void isFailure(String error) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainOrders(pageIndex);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_otherOrderList.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //    编辑VIP资料
    public void obtainVipData(final String name, final String pubBirthday, final int pubSex, final int pubNation,
                              String pubPost, String pubTitle, String pubMajor, int pubPoliticalOutlook, int pubIdCardType, String pubIdCardNum,
                              String pubUnitName, String pubUnitAddress, String pubCommunicationAddress, String pubZipCode, String pubPhone,
                              String pubEmail, String pubWorkScope, String pubAppeal, List<Resume> list) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainVipData(name, pubBirthday, pubSex, pubNation, pubPost, pubTitle, pubMajor, pubPoliticalOutlook, pubIdCardType, pubIdCardNum, pubUnitName, pubUnitAddress, pubCommunicationAddress, pubZipCode, pubPhone, pubEmail, pubWorkScope, pubAppeal, list);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_membership.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回放详情
     * @param id 回放id
     */
    public void getPlayBackDetails(final int id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                mIsNetOkForString.isSuccess(result.toString());
                                if (ExitApplication.isDebug) {
                                    //使用默认的TAG,输出结构化的JSON字符串
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(result.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String stringParam = BasicNetInfo.getInformDetails(id);
            if (ExitApplication.isDebug) {
                Logger.d("获取分类结果: " + stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_otherReview.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断手机号是否已分配
     * @param phoneNum 手机号
     */
    public void obtainsIPhoneNumber(final String phoneNum) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        JSONObject bodyBean = null;
                        try {
                            bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                if (ExitApplication.isDebug) {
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
                public void isFailure(String error) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainsIPhoneNumber(phoneNum);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/user/isPhoneNumber.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 退款
     * @param orderId 订单Id
     * @param refundReason 退款原因
     * @param refundExplain 退款说明
     */
    public void obtainRefund(final String orderId, final String refundReason, final String refundExplain) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (null != mIsNetOkForString) {
                        JSONObject bodyBean = null;
                        try {
                            bodyBean = new JSONObject(response);
                            Object result = prepareForParse(bodyBean);
                            if (result != null) {
                                if (ExitApplication.isDebug) {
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
                public void isFailure(String error) {
                    if (null != mIsNetOkForString) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.obtainRefund(orderId, refundReason, refundExplain);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/meetings_meetingsRefund.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

}
