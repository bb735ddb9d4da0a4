package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each "other treatment" record type to the server through one shared JsonRequest and passes
 * the outcome on to the single IsJsonBeanNetOkForString listener held in mIsNetOkForString.
 */
public class JsonBean {

    /**
     * All save methods share this one request object. Each call replaces its string listener, so
     * if a second save starts before the first one answers, the first answer goes to the listener
     * of the second call.
     */
    private JsonRequest req = new JsonRequest();
    /**
     * This is the JSON text handed to isFailure when the reply parses but prepareForParse returns
     * null. It uses errorCode -1, so callers get the same shape as a server error body.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * This is the plain-text failure message, used only when the transport reports an empty or
     * null error.
     */
    private String errorError = "请求失败";

    /**
     * This may be null. Every callback checks it first, so a request made with no listener set
     * still runs, but its result is dropped.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;

    //血糖检测记录保存
    public void saveOtherClinic6(Context context, int mt_id, ArrayList<Bloodglucose> bloodglucoseList) {
        // Any exception thrown while building the parameters or starting the request is only
        // logged. The caller gets no callback in that case.
        try {
            // The listener must be installed before the request is started, or the reply would go
            // to whatever listener the previous save left on req.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // If the response is not valid JSON, the JSONException below is
                            // printed, and neither isSuccess nor isFailure reaches the caller.
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            // A null result counts as a failed request even though the transport
                            // succeeded. The caller then gets errorNull, not the raw response.
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    // The response is logged only in debug builds.
                                    LogUtil.e("response = ", object.toString());
                                }
                                // The caller receives the toString of the parsed object, not the
                                // raw response text.
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        // TextUtils.isEmpty is true for both null and "". Both cases are replaced
                        // with errorError, so the caller never gets an empty failure message.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // The trailing 6 is the record type sent to saveByType.action for blood glucose. Each
            // method in this class passes its own number, matching its name suffix: 7 for
            // temperature, 8 for hospital name, and so on. The number and the BasicNetInfo builder
            // must be changed together.
            String stringParam = BasicNetInfo.saveSelfDiagnose5(mt_id, bloodglucoseList, 6);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Every method posts to the same endpoint. Only the type number inside stringParam
            // tells the server which record this is.
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //体温检测记录保存
    public void saveOtherClinic7(Context context, int mt_id, ArrayList<Temperature> temperatureList) {
        try {
            // As in saveOtherClinic6, this replaces any listener still pending from an earlier
            // save on the shared req.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 7 marks a temperature record list for saveByType.action.
            String stringParam = BasicNetInfo.saveSelfDiagnose6(mt_id, temperatureList, 7);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //就医医院信息(名称)保存
    public void saveOtherClinic8(Context context, int mt_id, String name) {
        try {
            // The listener is installed first so the reply to this request is routed here.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 8 carries only the hospital name string.
            String stringParam = BasicNetInfo.saveHospitalName(mt_id, name, 8);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //主诉保存
    public void saveOtherClinic9(Context context, int mt_id, String main_suit) {
        try {
            // The listener is installed before sending, for the same ordering reason given in
            // saveOtherClinic6.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 9 carries the chief-complaint text.
            String stringParam = BasicNetInfo.saveCommunity9(mt_id, main_suit, 9);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //既往史保存
    public void saveOtherClinic10(Context context, int mt_id, String disease_history) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 10 carries the past-history text.
            String stringParam = BasicNetInfo.saveCommunity10(mt_id, disease_history, 10);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //生化检测记录保存
    public void saveOtherClinic11(Context context, int mt_id, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 11 sends the biochemistry list. Its builder name has a different number suffix
            // from the type; the two are matched here, not by name.
            String stringParam = BasicNetInfo.saveHospitalClinic14(mt_id, biochemistryAuditingList, 11);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //推拿治疗保存
    public void saveOtherClinic13(Context context, int mt_id, MassageDto massageDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 13 sends one MassageDto. No type 12 is sent anywhere in this class.
            String stringParam = BasicNetInfo.saveSelfDiagnose9(mt_id, massageDto, 13);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //针灸治疗保存
    public void saveOtherClinic14(Context context, int mt_id, AcupunctureDto acupunctureDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 14 sends one AcupunctureDto.
            String stringParam = BasicNetInfo.saveSelfDiagnose10(mt_id, acupunctureDto, 14);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //艾灸治疗保存
    public void saveOtherClinic15(Context context, int mt_id, MoxibustionDto moxibustionDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 15 sends one MoxibustionDto.
            String stringParam = BasicNetInfo.saveSelfDiagnose11(mt_id, moxibustionDto, 15);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //理疗保存
    public void saveOtherClinic16(Context context, int mt_id, PhysiotherapyDto physiotherapyDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 16 sends one PhysiotherapyDto.
            String stringParam = BasicNetInfo.saveSelfDiagnose12(mt_id, physiotherapyDto, 16);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //手术信息保存
    public void saveOtherClinic17(Context context, int mt_id, ArrayList<Surgery> operation_content) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 17 sends the surgery list passed in as operation_content.
            String stringParam = BasicNetInfo.saveCommunity17(mt_id, operation_content, 17);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //用药使用信息保存
    public void saveOtherClinic18(Context context, int mt_id, ArrayList<DrugUseInformation> drugUseInformationList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 18 sends the drug-use list.
            String stringParam = BasicNetInfo.saveSelfDiagnose13(mt_id, drugUseInformationList, 18);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    //其他治疗保存
    public void saveOtherClinic19(Context context, int mt_id, ArrayList<OtherDealWith> otherDealWithList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object object = prepareForParse(res);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {//网络请求失败
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Type 19 sends the list of other treatments. It is the highest type number used by
            // this class.
            String stringParam = BasicNetInfo.saveSelfDiagnose15(mt_id, otherDealWithList, 19);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }
}
