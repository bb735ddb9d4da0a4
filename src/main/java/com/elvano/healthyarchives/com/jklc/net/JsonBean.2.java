package com.elvano.healthyarchives.com.jklc.net;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AllTestData;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseTest;
import com.elvano.healthyarchives.com.jklc.entity.GetAllInfomations;
import com.elvano.healthyarchives.com.jklc.entity.GetHealthTestList;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinic;
import com.elvano.healthyarchives.com.jklc.entity.MyHealthCareProduction;
import com.elvano.healthyarchives.com.jklc.entity.NewsComment;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the JSON HTTP calls for patient, clinic, nutrition, test and news data. All methods share
 * one JsonRequest, so the listener a method installs replaces the one set by any earlier call; two
 * overlapping calls on one instance report through whichever listener was set last.
 */
public class JsonBean {
    private JsonRequest req = new JsonRequest();
    /**
     * Receives forwarded no-payload outcomes from requestServer2 and requestServerForString calls;
     * when it is null those outcomes are dropped silently.
     */
    private IsJsonBeanNetOk mIsNetOk;
    /**
     * Receives forwarded string outcomes; when it is null, both the parsed success and the failure
     * callbacks are skipped.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;


    //删除住院信息
    public Boolean deleteHospitalInfo(int id) {
        try {
            JSONObject info = BasicNetInfo.getBasicNetInfo();
            info.put("id", id);
            if (ExitApplication.isDebug) {
                LogUtil.e("info = ", info.toString());
            }
            // The listener must be set before the request is sent, since the request reports
            // through whatever listener req holds at that moment.
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            // The Boolean result below is always false and says nothing about the outcome; callers
            // learn success or failure only through mIsNetOk.
            req.requestServer2(Constant.URL + "/user/deleteInHospitalInfo", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the request is issued as well as after an exception, so false cannot be
        // read as a failure.
        return false;
    }

    //获取用户的门诊信息
    public void getOutPatientInfo(int pageIndex, int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(str);
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            // The page index and size go through stringForGetHospitalInfo rather than being put on
            // a JSONObject as in getInfomationData.
            String basicNetInfo = BasicNetInfo.stringForGetHospitalInfo(pageIndex, pageSize);
            // The returned object is only logged here; the result reaches callers through
            // mIsNetOkForString. In debug builds a null return would throw at toString and be
            // caught below.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/user/getAllOutpatient", basicNetInfo);
            if (ExitApplication.isDebug) {
                LogUtil.e("res = ", res.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //设置用户门诊信息
    public Boolean createOutPatientInfo(HospitalClinic dto,
                                        ArrayList<DrugUseInformation> list, int type) {
        try {
            String info = BasicNetInfo.stringForOnePatient(dto, list, type);
            if (ExitApplication.isDebug) {
                LogUtil.e("info = ", info);
            }
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            // A reply that parses as JSON but for which prepareForParse yields
                            // null is reported as a failure with the raw reply text. A reply that
                            // is not JSON throws JSONException and is only printed, so neither
                            // callback fires.
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            // The outcome arrives only through the string listener; the method still returns
            // false.
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveOrModify.action", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    //删除用户门诊信息
    public Boolean deleteOutPatientInfo(int id) {
        try {
            JSONObject info = BasicNetInfo.getBasicNetInfo();
            // The id is sent as a string here, while deleteHospitalInfo sends it as a number, for
            // example 42 goes as "42" instead of 42.
            info.put("id", "" + id);
            if (ExitApplication.isDebug) {
                LogUtil.e("info = ", info.toString());
            }
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            req.requestServer2(Constant.URL + "/user/deleteOutpatientInfo", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always false, whether or not the request was sent.
        return false;
    }


    //获得一个用户的信息
    public GetPatientInfo getMyInfo(String accessToken, String uID, String username, String truename) {
        JSONObject res;
        GetPatientInfo getInfo = new GetPatientInfo();
        try {
            JSONObject param = BasicNetInfo.getBasicNetInfo(accessToken, uID, username, truename);
            // Synchronous call: the parsed reply is returned directly instead of going through a
            // listener, so callers must not run this on the main thread if requestServer blocks.
            res = req.requestServer(Constant.URL + "/patient/receiveInformation.action", param);
            Object o = prepareForParse(res);
            // Logged outside the debug check, unlike the other log calls; a null o throws here and
            // the empty GetPatientInfo made above is returned.
            LogUtil.e("Object ", o.toString());
            getInfo = GsonUtil.parseJsonToBean(o.toString(), GetPatientInfo.class);
            return getInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the caller gets a default-constructed GetPatientInfo, never null, so an
        // empty object is the only error signal.
        return getInfo;
    }

    //获得一个用户的信息
    public GetPatientInfo getMyInfo(String myUserId) {
        JSONObject res;
        GetPatientInfo getInfo = new GetPatientInfo();
        try {
            // Same endpoint as the other overloads; only the way the base parameters are built
            // differs.
            JSONObject param = BasicNetInfo.getBasicNetInfo(myUserId);
            res = req.requestServer(Constant.URL + "/patient/receiveInformation.action", param);
            Object o = prepareForParse(res);
            getInfo = GsonUtil.parseJsonToBean(o.toString(), GetPatientInfo.class);
            return getInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInfo;
    }


    //获得当前绑定用户的信息
    public GetPatientInfo getMyInfo() {
        JSONObject res;
        GetPatientInfo getInfo = new GetPatientInfo();
        try {
            // Uses the default base parameters, which the comment above ties to the currently
            // bound user.
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            res = req.requestServer(Constant.URL + "/patient/receiveInformation.action", param);
            Object o = prepareForParse(res);
            getInfo = GsonUtil.parseJsonToBean(o.toString(), GetPatientInfo.class);
            return getInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInfo;
    }

    /**
     * Asynchronous version of getMyInfo: the parsed reply goes to mIsNetOkForString and nothing is
     * returned, so the local getInfo is never filled.
     */
    public void getMyInfo3(String accessToken, String uID, String username, String truename) {
        GetPatientInfo getInfo = new GetPatientInfo();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo(accessToken, uID, username, truename);
            req.requestServerForStringResult(Constant.URL + "/patient/receiveInformation.action", param.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置指定一个用户的信息
    public boolean setMyselfInfo(Patient info, String nick_name,
                                 String image, String number, int provenceId, int cityId,
                                 int district_id, int town_id, int community_id, String address,
                                 int type, int docId, String docName) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            String s = BasicNetInfo.stringForSetMyInfo(info, nick_name,
                    image, number, provenceId, cityId,
                    district_id, town_id, community_id, address,
                    type, docId, docName);
            req.requestServerForStringResult(Constant.URL + "/patient/saveOrModifyInfo.action", s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even when building the body or sending the request throws; the result comes
        // through the string listener only.
        return true;
    }

    /**
     * dataType is used as the JSON key and data as its value, so one call updates one field.
     * createOrmodify is sent unchanged alongside it.
     */
    public boolean setMyselfData(String dataType, String data, int createOrmodify) {
        try {
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            param.put("createOrmodify", createOrmodify);
            param.put(dataType, data);
            req.requestServer2(Constant.URL + "/user/modifyInformation", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true; the outcome is reported only through mIsNetOk.
        return true;
    }

    /**
     * Same endpoint as setMyselfData but sends a numeric value through requestServer, whose
     * returned reply is ignored.
     */
    public Object setWeightHeightData(String dataType, double data, int createOrmodify) {
        try {
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            param.put("createOrmodify", createOrmodify);
            param.put(dataType, data);
            req.requestServer(Constant.URL + "/user/modifyInformation", param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always returns the string "null", not a null reference, whatever the outcome.
        return "null";
    }

    public void setExerciseMethod(String dataType, ArrayList<String> alData, int createOrmodify) {
        try {
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            // Copies the list into an array for getGsonStringBasicNetInfo. A null list throws here
            // and is only printed, so no callback fires.
            int size = alData.size();
            String[] data = new String[size];
            for (int i = 0; i < size; i++) {
                data[i] = alData.get(i);
            }
            // dataType is not included in this body; only createOrmodify and the values are sent.
            String gsonStringBasicNetInfo = BasicNetInfo.getGsonStringBasicNetInfo(createOrmodify, data);
            req.requestServerForString(Constant.URL + "/user/modifyInformation", gsonStringBasicNetInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存保健品信息
    public void setHealthCareProductionInfo(Nutritionuseinformation info, int createOrmodify) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            // createOrmodify is handed to getGsonStringClass along with the entity, and the
            // outcome comes only through the string listener.
            String gsonString = BasicNetInfo.getGsonStringClass(createOrmodify, info);
            req.requestServerForStringResult(Constant.URL + "/nutrition/saveOrModifyInfo.action", gsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the parsed list directly and also forwards the reply through mIsNetOkForString if
     * that listener fires. On failure it returns an empty MyHealthCareProduction, not null.
     */
    public MyHealthCareProduction getHealthCareProductionInfo() {
        final MyHealthCareProduction mMyHealthCareProduction = new MyHealthCareProduction();
        // Set outside the try, unlike the other methods, so it is installed even if building the
        // parameters fails.
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String str) {
                if (mIsNetOkForString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Object o = prepareForParse(jsonObject);
                        if (o != null) {
                            mIsNetOkForString.isSuccess(o.toString());
                        } else {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(str);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFailure(String str) {
                if (mIsNetOkForString != null) {
                    mIsNetOkForString.isFailure(str);
                }
            }
        });
        try {
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            // The stored user id falls back to -1 when none is saved, and -1 is then sent as
            // user_id.
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            param.put("user_id", userId);
            // The return value of requestServerForStringResult is parsed here, while the same
            // reply may also reach the listener above.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/nutrition/receiveInfoList.action", param.toString());
            Object o = prepareForParse(res);
            Gson gson = new Gson();
            MyHealthCareProduction health = gson.fromJson(o.toString(), MyHealthCareProduction.class);
            return health;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMyHealthCareProduction;
    }

    public GetHealthTestList getOneHealthTestInfo(int type) {
        GetHealthTestList getHealthTestList = new GetHealthTestList();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            param.put("user_id", userId);
            param.put("testType", type);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/drugEvaluation/oneEvaluationList.action", param.toString());
            Gson gson = new Gson();
            // A null reply throws at toString before this check and is caught below; an empty
            // reply keeps the default GetHealthTestList.
            if (!TextUtils.isEmpty(res.toString())) {
                Object o = prepareForParse(res);
                getHealthTestList = gson.fromJson(o.toString(), GetHealthTestList.class);
            }
            return getHealthTestList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getHealthTestList;
    }

    public AllTestData getAllHealthTestInfo() {
        JSONObject res;
        AllTestData allEvaluation = new AllTestData();
        try {
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            param.put("user_id", userId);
            // Synchronous request; the result is parsed in place and no listener is involved.
            res = req.requestServer(Constant.URL + "/drugEvaluation/allEvaluationList.action", param);
            Gson gson = new Gson();
            Object o = prepareForParse(res);
            allEvaluation = gson.fromJson(o.toString(), AllTestData.class);
            return allEvaluation;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allEvaluation;
    }

    public AllTestData setAHealthTestInfo(DrugUseTest testRecord) {
        AllTestData allEvaluation = new AllTestData();
        try {
            req.setIsNetOkListener(new JsonRequest.IsNetOk() {
                @Override
                public void isSuccess() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isSuccess();
                        // The toast appears only when a listener is registered, because it sits
                        // inside the null check.
                        ToastUtil.showToast("成功了");
                    }
                }

                @Override
                public void isFailure() {
                    if (mIsNetOk != null) {
                        mIsNetOk.isFailure();
                    }

                }
            });
            String gsonStringClass2 = BasicNetInfo.getGsonStringClass2(testRecord);
            // The returned AllTestData is always the empty default and never carries reply data.
            req.requestServerForString(Constant.URL + "/user/createDrugUseTest", gsonStringClass2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allEvaluation;
    }


    //获取所有新闻资讯
    public GetAllInfomations getInfomationData(int pageIndex, int pageSize) {
        GetAllInfomations getAllInfomations = new GetAllInfomations();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            JSONObject param = BasicNetInfo.getBasicNetInfo();
            // Page values are sent as strings, for example page 2 of size 10 goes as "2" and "10".
            param.put("pageIndex", "" + pageIndex);
            param.put("pageSize", "" + pageSize);
            req.requestServerForStringResult(Constant.URL + "/news/receiveAllNews.action", param.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always returns an empty GetAllInfomations; the news data is delivered only through
        // mIsNetOkForString.
        return getAllInfomations;
    }

    //发送评论
    public void createNewsComments(NewsComment newsComment) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Object o = prepareForParse(jsonObject);
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(str);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(str);
                    }
                }
            });
            String basicNetInfo = BasicNetInfo.getGsonStringClassNewsComment(newsComment);
            // The outcome is reported only through the string listener; nothing is returned.
            req.requestServerForStringResult(Constant.URL + "/comment/createComment.action", basicNetInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
