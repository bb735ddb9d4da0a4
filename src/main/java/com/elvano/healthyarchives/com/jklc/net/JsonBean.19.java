package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one JsonRequest and forwards its results to a single listener. Each save method replaces
 * req's listener before sending, so two overlapping calls on the same instance share one listener,
 * and the earlier call's response is handled by whichever listener was set last.
 */
public class JsonBean {
    private JsonRequest req = new JsonRequest();
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * Prebuilt JSON failure body, handed to the caller when prepareForParse returns null. It keeps
     * the same errorCode/errorMessage shape as a server reply so callers can parse failures and
     * successes the same way.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * Plain-text fallback, used only when the transport reports a failure with a null or empty
     * message. Unlike errorNull it is not JSON, so callers that parse every isFailure argument as
     * JSON must handle both forms.
     */
    private String errorError = "请求失败";

    /**
     * Saves the field of record mt_id that is sent with type code 30 to the shared hospitalClinic
     * saveByType endpoint. disease_turn_back must be an integer in text form, because it is parsed
     * before sending.
     */
    public void saveHospitalClinic30(Context context, int mt_id, String disease_turn_back) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A body that is not valid JSON throws JSONException. That exception
                            // is only printed, so in this case the caller gets neither isSuccess
                            // nor isFailure.
                            Object obj = prepareForParse(new JSONObject(response));
                            // A null result from prepareForParse is reported as the errorNull JSON
                            // failure rather than passed on as success.
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                // The caller receives obj.toString(), the re-serialised object
                                // returned by prepareForParse, not the raw response body.
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        // TextUtils.isEmpty treats null and "" alike, so the caller always gets a
                        // non-empty error message.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text,
            // and on values outside the int range. The outer catch only logs it, so no request is
            // sent and the listener is never called. The listener has already been replaced at
            // this point.
            String stringParam = BasicNetInfo.saveSelfDiagnose17(mt_id, Integer.parseInt(disease_turn_back), 30);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Every saveHospitalClinic3x method posts to this one URL. The server tells them apart
            // only by the trailing type argument (30 to 35) that was placed into stringParam.
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Same flow as saveHospitalClinic30, with type code 30 replaced by 31. The date string is sent
     * as given, with no parsing, so no NumberFormatException can occur here.
     */
    public void saveHospitalClinic31(Context context, int mt_id, String disease_turn_back_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The builder used here is saveSelfDiagnose18, and the type code 31 is passed
            // explicitly. The endpoint is the same clinic saveByType URL.
            String stringParam = BasicNetInfo.saveSelfDiagnose18(mt_id, disease_turn_back_date, 31);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Sends img_urls, unchanged, under type code 32 to the clinic saveByType endpoint.
     */
    public void saveHospitalClinic32(Context context, int mt_id, String img_urls) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The payload is built by saveCommunity22, and the type code 32 selects which clinic
            // field the server stores.
            String stringParam = BasicNetInfo.saveCommunity22(mt_id, img_urls, 32);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Sends a free-form data string under type code 33 to the clinic saveByType endpoint.
     */
    public void saveHospitalClinic33(Context context, int mt_id, String data) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The payload comes from saveCommunity23 with type code 33. The method only builds the
            // request; its contents are not checked here.
            String stringParam = BasicNetInfo.saveCommunity23(mt_id, data, 33);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Sends the whole injury list under type code 34. Serialising the list, including how an empty
     * list is encoded, is left to BasicNetInfo.saveCommunity24.
     */
    public void saveHospitalClinic34(Context context, int mt_id, ArrayList<Injury> injuryList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The type code 34 must stay paired with the Injury list builder. If this number is
            // changed, the server stores the data as a different clinic field.
            String stringParam = BasicNetInfo.saveCommunity24(mt_id, injuryList, 34);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Sends the blood transfusion list under type code 35, through the same listener handling as
     * the other clinic savers.
     */
    public void saveHospitalClinic35(Context context, int mt_id, ArrayList<BloodTransfusion> bloodTransfusionList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The type code 35 goes with saveCommunity25 and the BloodTransfusion list.
            String stringParam = BasicNetInfo.saveCommunity25(mt_id, bloodTransfusionList, 35);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Creates a complete inpatient record in one request, using every sub-list, and posts it to
     * newHospitalInpatient rather than to saveByType. No mt_id is passed here, unlike the
     * per-field saveInHospitalN methods that update one type at a time.
     */
    public void saveInHospital(Context context, HospitalInpatient hospitalInpatient, ArrayList<Disease> diseaseList1, ArrayList<Disease> diseaseList2, ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList1, ArrayList<OtherDealWith> dealWithList2, ArrayList<Bloodglucose> bloodglucoseList,
            ArrayList<Bloodpressure> bloodpressureList, ArrayList<Temperature> temperatureList, ArrayList<DrugUseInformation> drugUseInformationList, ArrayList<Allergy> allergyList, ArrayList<SelfCheckOther> selfCheckOtherList, ArrayList<ImagingExam> imagingExamList,
            ArrayList<BiochemistryAuditing> biochemistryAuditingList, ArrayList<Surgery> surgeryList, ArrayList<Injury> injuryList, ArrayList<BloodTransfusion> bloodTransfusionList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The arguments are passed in a fixed order to match the parameters of saveInHospital.
            // Swapping lists of the same type, such as diseaseList1 and diseaseList2 or
            // dealWithList1 and dealWithList2, still compiles but sends the data in the wrong
            // fields.
            String stringParam = BasicNetInfo.saveInHospital(hospitalInpatient, diseaseList1, diseaseList2, heartRateList, dealWithList1, dealWithList2, bloodglucoseList, bloodpressureList, temperatureList, drugUseInformationList, allergyList, selfCheckOtherList,
                    imagingExamList, biochemistryAuditingList, surgeryList, injuryList, bloodTransfusionList);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // This is a different endpoint from the field updates in the methods below, which all
            // use /inHospital/saveByType.action.
            req.requestServerForStringResult(Constant.URL + "/inHospital/newHospitalInpatient.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Updates create_date on inpatient record mt_id. The builder is saveSelfDiagnose1, and no type
     * code is passed here, unlike in the other saveInHospitalN methods.
     */
    public void saveInHospital1(Context context, int mt_id, String create_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // Any type code is supplied inside BasicNetInfo.saveSelfDiagnose1, because none is
            // passed from here.
            String stringParam = BasicNetInfo.saveSelfDiagnose1(mt_id, create_date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Updates out_date on inpatient record mt_id through the inHospital saveByType endpoint.
     */
    public void saveInHospital2(Context context, int mt_id, String out_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // As with saveInHospital1, no type code is passed to the builder here.
            String stringParam = BasicNetInfo.saveInHospital2(mt_id, out_date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Sends a HospitalDto for inpatient record mt_id with type code 3.
     */
    public void saveInHospital3(Context context, int mt_id, HospitalDto hospitalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The type code 3 is the only thing that separates this request from other updates to
            // the same inHospital endpoint.
            String stringParam = BasicNetInfo.saveCommunity2(mt_id, hospitalDto, 3);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Updates record_id on inpatient record mt_id. The value is sent as a string without being
     * parsed.
     */
    public void saveInHospital4(Context context, int mt_id, String record_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            String stringParam = BasicNetInfo.saveInHospital4(mt_id, record_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Updates dept_name on inpatient record mt_id with type code 5. The builder is the one named
     * saveHospitalClinic3, but the request goes to the inHospital endpoint.
     */
    public void saveInHospital5(Context context, int mt_id, String dept_name) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object obj = prepareForParse(new JSONObject(response));
                            if (obj != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", obj.toString());
                                }
                                mIsNetOkForString.isSuccess(obj.toString());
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
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The builder is shared with the clinic methods, so type code 5 and the URL below are
            // what send this to the inpatient record.
            String stringParam = BasicNetInfo.saveHospitalClinic3(mt_id, dept_name, 5);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

}
