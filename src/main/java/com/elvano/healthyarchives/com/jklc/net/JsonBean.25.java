package com.elvano.healthyarchives.com.jklc.net;

import android.text.TextUtils;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the settings, examination, family, verification-code, registration and profile endpoints.
 * Each public method sends one request and reports the result through mIsNetOkForString. All of
 * them share the one JsonRequest held in req.
 */
public class JsonBean {

    /**
     * The caller's result listener. Every callback checks it for null first, so when no listener
     * is set, responses are simply dropped.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * A single request object is reused by every method. Each call installs its own listener on it
     * before sending, so the handling logic belongs to whichever method was called most recently.
     */
    private JsonRequest req = new JsonRequest();
    /**
     * This JSON body is passed to isFailure when prepareForParse returns null, but only by
     * showSettings and contentDisplaySettings. Callers of those two can therefore always parse a
     * failure payload with errorCode -1.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * This plain-text message replaces an empty or null failure string, but only in showSettings
     * and contentDisplaySettings. The other methods forward res unchanged, even when it is empty.
     */
    private String errorError = "请求失败";

    /**
     * Fetches the settings for user_id and select_type from /settings/showSettings.action. A
     * failure reaches the listener either as errorNull or as a non-empty message.
     */
    public void showSettings(int user_id, int select_type) {
        // The listener is installed before requestServerForStringResult is called, so it is
        // already in place when the response for this call is handled.
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

            @Override
            public void isSuccess(String res) {
                if (mIsNetOkForString != null) {
                    try {
                        // new JSONObject throws on a body that is not a JSON object. That lands in
                        // the catch below, and no listener method is called for it.
                        Object o = prepareForParse(new JSONObject(res));
                        // A null from prepareForParse is reported as a failure with errorNull. It
                        // is never passed on as success.
                        if (o != null) {
                            // The debug log runs before the success callback here. In the later
                            // methods the order is reversed.
                            if (ExitApplication.isDebug)
                                Logger.json(o.toString());

                            mIsNetOkForString.isSuccess(o.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFailure(String res) {
                if (mIsNetOkForString != null) {
                    // TextUtils.isEmpty covers both null and "". Either one is swapped for
                    // errorError, so the listener never receives an empty failure message from
                    // this method.
                    if (TextUtils.isEmpty(res)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(res);
                    }
                }
            }

        });

        // The request body is built by BasicNetInfo. It is logged in full only when
        // ExitApplication.isDebug is true.
        String p = BasicNetInfo.showSettings(user_id, select_type);
        if (ExitApplication.isDebug) {
            Logger.d("获取设置 \n\n" + p);
        }
        req.requestServerForStringResult(Constant.URL + "/settings/showSettings.action", p);
    }

    /**
     * Saves a single display setting: set_type selects the setting and set_content gives its
     * value. It posts to /settings/saveSettings.action and shares the same success and failure
     * mapping as showSettings.
     */
    public void contentDisplaySettings(int user_id, int set_type, int set_content) {
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

            @Override
            public void isSuccess(String res) {
                if (mIsNetOkForString != null) {
                    try {
                        // A body that is not a JSON object throws here. It is only printed, and
                        // the listener hears nothing.
                        Object o = prepareForParse(new JSONObject(res));
                        if (o != null) {
                            if (ExitApplication.isDebug)
                                Logger.json(o.toString());

                            mIsNetOkForString.isSuccess(o.toString());
                        } else {
                            mIsNetOkForString.isFailure(errorNull);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFailure(String res) {
                if (mIsNetOkForString != null) {
                    // A null or empty failure string is replaced by errorError before it reaches
                    // the listener.
                    if (TextUtils.isEmpty(res)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(res);
                    }
                }
            }

        });

        String p = BasicNetInfo.contentDisplaySettings(user_id, set_type, set_content);
        if (ExitApplication.isDebug) {
            Logger.d("内容显示设置 \n\n" + p);
        }
        req.requestServerForStringResult(Constant.URL + "/settings/saveSettings.action", p);
    }

    /**
     * 模糊查询检验列表
     *
     * @param condition 查询条件
     * @param index     当前页
     * @param pageSize  每页显示数
     */
    public void searchExamination(String condition, int index, int pageSize) {
        // The outer try catches exceptions thrown while the body is built or the request is
        // started, for example inside BasicNetInfo. They are only printed, so the listener
        // receives no callback for them.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("检验列表查询:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                // This repeats the null check from the enclosing if and is always
                                // true at this point.
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    // The failure text is forwarded exactly as received, so it may be null or
                    // empty.
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.searchExamination(condition, index, pageSize);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            // index and pageSize are passed through unchecked. Whatever paging rules apply are
            // left to BasicNetInfo and the server.
            req.requestServerForStringResult(Constant.URL + "/medicalCheck/searchExamList.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends itemName to /medicalCheck/urlBack.action. The result follows the same raw-res failure
     * convention as searchExamination.
     */
    public void getCheckTheQueryUrl(String itemName) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A parse failure here is printed only, and no listener method runs.
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("检验查询详情:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.getCheckTheQueryUrl(itemName);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/medicalCheck/urlBack.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关联好友列表
     *
     * @param user_id
     */
    public void getMyFamilyList(int user_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("关联好友列表:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.getMyFamilyList(user_id);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/myFamily/myFamilyList.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送验证码
     *
     * @param phone_num   手机号
     * @param verify_type 验证码类型
     */
    public void getVerificationCode(String phone_num, String verify_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            // The parsed object is passed on as a string, so the listener always
                            // receives text and must parse it again itself.
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("发送验证码:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.getVerificationCode(phone_num, verify_type);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/sendVerifyCode.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关联好友，用手机号添加我的家人
     *
     * @param verify_code  验证码
     * @param phone_num    手机号
     * @param appellation  称呼
     */
    public void relevance(String verify_code, String phone_num, String appellation) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("用手机号添加我的家人:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.relevance(verify_code, phone_num, appellation);
            if (ExitApplication.isDebug) {
                Logger.d("请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/myFamily/addMyFamilyByPhone.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解除我的家人
     *
     * @param fam_user_id  要解除关联的家人id
     */
    public void liftTheFamily(int fam_user_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("解除关联我的家人:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            String p = BasicNetInfo.liftTheFamily(fam_user_id);
            if (ExitApplication.isDebug) {
                // In debug builds the full request body is written to the log.
                Logger.d("解除关联请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/myFamily/deleteMyFamily.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册用户（按身份证）
     *
     * @param onePas
     * @param cardNumber
     * @param mb_type
     * @param answerQuestion
     */
    public void registByIdcard(String onePas, String cardNumber, String mb_type, String answerQuestion) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("注册用户（按身份证）:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            // The body includes onePas and answerQuestion. The next lines log it in full whenever
            // debug mode is on.
            String p = BasicNetInfo.registByIdcard(onePas, cardNumber, mb_type, answerQuestion);
            if (ExitApplication.isDebug) {
                Logger.d("注册用户（按身份证）请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/registByIdcard.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用身份证添加我的家人
     * @param appellation
     * @param card_number
     * @param mb_password
     */
    public void addMyFamilyByIdcard(String appellation,String card_number,String mb_password) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("用身份证添加我的家人:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            // The body carries mb_password, and the debug log below prints it in full.
            String p = BasicNetInfo.addMyFamilyByIdcard(appellation,card_number, mb_password);
            if (ExitApplication.isDebug) {
                Logger.d("用身份证添加我的家人请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/myFamily/addMyFamilyByIdcard.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 手机号注册，验证码是否正确
     *
     * @param verifyType 验证码类型
     * @param verifyCode 验证码
     * @param message
     */
    public void checkVerificationCode(String verifyType, String verifyCode, String message) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("手机号注册检验 验证码是否正确:");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            // message is sent to BasicNetInfo together with the code.
            String p = BasicNetInfo.checkVerificationCode(verifyType, verifyCode, message);
            if (ExitApplication.isDebug) {
                Logger.d("手机号注册检验 验证码是否正确请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/judgeVerifyCode.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号注册
     *
     * @param phone_num         手机号
     * @param mb_password       密码
     * @param verification_code 验证码
     */
    public void registByPhone(String phone_num, String mb_password, String verification_code) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("手机号注册:\n\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(res);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(res);
                }
            });
            // The body includes mb_password, and the debug branch logs it in full.
            String p = BasicNetInfo.registByPhone(phone_num, mb_password, verification_code);
            if (ExitApplication.isDebug) {
                Logger.d("手机号注册请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/regist.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 完善个人信息
     *
     * @param IMAGE_URL    头像
     * @param nickname     昵称
     * @param sex          性别
     * @param birthday     生日
     * @param doctor_name  家庭医生姓名
     * @param doctor_phone 家庭医生电话
     * @param type
     * @param account
     */
    public void completePersonInfo(String IMAGE_URL, String nickname, String sex, String birthday, String doctor_name, String doctor_phone, String type, String account) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(res));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if (ExitApplication.isDebug) {
                                    Logger.d("完善个人信息:\n\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(res);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(res);
                    }
                }
            });
            // Argument order has to match BasicNetInfo.completePersonInfo exactly. All eight
            // parameters are Strings, so swapping two of them still compiles.
            String p = BasicNetInfo.completePersonInfo(IMAGE_URL, nickname, sex, birthday, doctor_name, doctor_phone, type, account);
            if (ExitApplication.isDebug) {
                Logger.d("完善个人信息请求参数如下: \n\n" + p);
            }
            req.requestServerForStringResult(Constant.URL + "/user/completePersonInfo.action", p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
