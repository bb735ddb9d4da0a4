package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.DoctorDto;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the app's server calls. Each public method sends one request through the shared
 * JsonRequest and reports the outcome to mIsNetOkForString as a single string on either the
 * success or the failure path.
 */
public class JsonBean {

    /**
     * Every callback checks this for null first. While it is unset, all results and errors are
     * dropped without notice.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;

    /**
     * One JsonRequest serves every method. Each call installs a new listener on it, so starting a
     * second call on this instance replaces the listener of the first.
     */
    private JsonRequest req = new JsonRequest();
    /**
     * This is a JSON error body with errorCode -1. It is sent on the failure path when
     * prepareForParse returns null, so callers can parse it like a server reply.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * This plain-text message stands in for an empty or null failure string, so listeners never
     * receive an empty failure.
     */
    private String errorError = "请求失败";

    /**
     * This sends a paged keyword search. The raw response goes to the listener unparsed, so the
     * caller gets exactly what the server returned.
     */
    public void searchChemistryCheck(Context context, String keyword, final int pageIndex, final int pageSize){
        try {
            // The listener is installed before the request is sent, so the response is delivered
            // to this call's callbacks.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    // The success path passes the string through unchanged. Unlike most methods
                    // here, it does not call prepareForParse.
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(str);
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        // TextUtils.isEmpty is true for both null and "", and either case is
                        // replaced by errorError.
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.searchChemistryCheck(keyword, pageIndex, pageSize);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // The path is appended to Constant.URL. The body is the string built by BasicNetInfo
            // for this call.
            req.requestServerForStringResult(Constant.URL+"/medicalCheck/searchAuditingUint.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This submits one checked item with its parameter, value and unit. The reply goes through
     * prepareForParse before it reaches the listener.
     */
    public void checkChemistryCheckResult(Context context, String itemName, String parameterName, String value, String unit){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            // The response must be a JSON object. new JSONObject throws
                            // JSONException on anything else, and that exception is caught below.
                            Object response = prepareForParse(new JSONObject(str));
                            // When prepareForParse returns null, the success path turns into a
                            // failure that carries errorNull.
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                // The parsed result is sent on as its toString() form, so the
                                // listener still receives a string.
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // These four values are passed to BasicNetInfo in this order: item, parameter, value,
            // unit.
            String stringParam = BasicNetInfo.checkChemistryCheckResult(itemName, parameterName, value, unit);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/medicalCheck/urlOfAuditing.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches nutrition details for one id. Handling is the same as in
     * checkChemistryCheckResult: parse, null check, then deliver.
     */
    public void getNutritionDetails(Context context, int id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getNutritionDetails(id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/nutrition/infoNutrition.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches check-result details for master_id on the given date.
     */
    public void getCheckResultDetails(Context context, int master_id, String date){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getCheckResultDetails(master_id, date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/checkDetail.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This builds its body with getCheckResultDetails and an empty date, so it sends the same
     * parameter shape as the detail query to a different endpoint.
     */
    public void saveCheckResultDetails(Context context, int master_id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The date is passed as "", so only master_id sets what this request refers to.
            String stringParam = BasicNetInfo.getCheckResultDetails(master_id, "");
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/saveReform.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This uses the same body as saveCheckResultDetails, sent to the accept endpoint.
     */
    public void acceptCheckResult(Context context, int master_id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The body is built the same way as in saveCheckResultDetails: master_id with an empty
            // date.
            String stringParam = BasicNetInfo.getCheckResultDetails(master_id, "");
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/acceptFeedback.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This uses the same body as saveCheckResultDetails, sent to the reject endpoint.
     */
    public void sendToReCheckResult(Context context, int master_id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The body is built the same way as in saveCheckResultDetails: master_id with an empty
            // date.
            String stringParam = BasicNetInfo.getCheckResultDetails(master_id, "");
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/rejectReform.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches date information for the given date.
     */
    public void getCheckResultDateList(Context context, String date){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });
            // getCheckResultTypeList builds its body with the same getCheckResultDate call. The
            // two differ only in endpoint.
            String stringParam = BasicNetInfo.getCheckResultDate(date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/dateInfo.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches type information. The body is the same as in getCheckResultDateList, sent to a
     * different endpoint.
     */
    public void getCheckResultTypeList(Context context, String date){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.getCheckResultDate(date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/receiveType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This sends a check result for master_id and check_item to the doctors in list.
     */
    public void sendCheckResultToDoctors(Context context, ArrayList<DoctorDto> list, int master_id, String check_item){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The whole doctor list is serialized into one request body by BasicNetInfo.
            String stringParam = BasicNetInfo.sendCheckResultToDoctors(list, master_id, check_item);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/reform/sendToDoctor.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches one drug-use guide entry by id.
     */
    public void getDrugGuideById(Context context, int id){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            String stringParam = BasicNetInfo.getDrugGuideById(id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/drugUseGuide/infoDetail.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This records the user's response to a drug guide. The two int flags are forwarded to
     * BasicNetInfo unchanged.
     */
    public void accepteDrugGuide(Context context, int infoId, int receiveIntervention, int feedback){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String str) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object response = prepareForParse(new JSONObject(str));
                            if (response != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", response.toString());
                                }
                                mIsNetOkForString.isSuccess(response.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String str) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The argument order must match BasicNetInfo.accepteDrugGuide: infoId, then
            // receiveIntervention, then feedback.
            String stringParam = BasicNetInfo.accepteDrugGuide(infoId, receiveIntervention, feedback);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL+"/drugUseGuide/saveResult.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }

    /**
     * This fetches one of several user lists chosen by type, 1 to 7. The body is the same for
     * every type. As in searchChemistryCheck, the raw response is passed through unparsed.
     */
    public void getUserDisease(Context context, final int type){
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
                        if (TextUtils.isEmpty(str)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(str);
                        }
                    }
                }
            });

            // The body is built once, before type is checked, so every branch sends identical
            // parameters.
            String stringParam = BasicNetInfo.getUserDisease();
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // type picks the list endpoint; other values send no request
            if (type == 1) {
                req.requestServerForStringResult(Constant.URL+"/adverseReactionApp_obtainUserDisease.action",stringParam);
            } else if (type == 2) {
                req.requestServerForStringResult(Constant.URL+"/adverseReactionApp_obtainUserDrugDetails.action",stringParam);
            } else if (type == 3) {
                req.requestServerForStringResult(Constant.URL+"/adverseReactionApp_lookupAdverseReactionList.action",stringParam);
            } else if (type == 4) {
                req.requestServerForStringResult(Constant.URL+"/selfCareAbilityApp_selfCareAbilityList.action",stringParam);
            } else if (type == 5) {
                req.requestServerForStringResult(Constant.URL+"/coronaryDiseaseApp_coronaryDiseasesList.action",stringParam);
            } else if (type == 6) {
                req.requestServerForStringResult(Constant.URL+"/cerebralStrokePredictionApp_cerebralStrokePredictionsList.action",stringParam);
            } else if (type == 7) {
                req.requestServerForStringResult(Constant.URL+"/gaugeEvaluationApp_osteoporosisList.action",stringParam);
            }


        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());

        }
    }
}
