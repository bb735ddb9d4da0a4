package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps each server action in a request on one shared JsonRequest and reports the outcome through
 * mIsNetOkForString as a success string or a failure string.
 */
public class JsonBean {
    /**
     * Only this one listener receives results. Each callback checks it for null, so a request made
     * before a listener is set is still sent, but its result is dropped.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;

    /**
     * All methods share this instance. Each call replaces its listener before sending, so the
     * result is handled by whichever listener was set last.
     */
    private JsonRequest req = new JsonRequest();
    /**
     * Passed to isFailure when a reply parses as JSON but prepareForParse returns null. The caller
     * gets a JSON object with errorCode -1 rather than plain text.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * Passed to isFailure when the request layer reports a failure with an empty or null message.
     * The caller then always gets a non-empty string.
     */
    private String errorError = "请求失败";

    /**
     * 保存个人慢性病 19
     */
    public void saveSelfDiagnose19(Context context, int mt_id, ChineseMedicalDto chineseMedicalDto) {
        // Any exception thrown while setting up or building the request parameters is only logged.
        // In that case neither callback is invoked.
        try {
            // The listener must be set before the request is sent, so the reply is routed to this
            // method's handling and not to a previous call's handling.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    // With no listener set, the reply is neither parsed nor logged.
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            // A reply that is not valid JSON throws here. It is only printed, and
                            // neither isSuccess nor isFailure reaches the caller.
                            json = new JSONObject(result);
                            // A null result is turned into a failure, so isSuccess only ever
                            // receives a non-null string.
                            Object res = prepareForParse(json);
                            if (res != null) {
                                // The response is logged only in debug builds. Release builds
                                // never print reply bodies.
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        // Keeps the caller's failure message non-empty. An empty or null message
                        // from the request layer becomes errorError.
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            // The type code depends on mt_id. With -1 the builder gets 19, and with any other id
            // it gets 20. Both go to the same endpoint.
            String stringParam = "";
            if (mt_id == -1) {
                // An mt_id of -1 is handled separately from real ids and is sent with type 19.
                stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, chineseMedicalDto, 19);
                if (ExitApplication.isDebug) {
                    LogUtil.e("stringParam = ", stringParam);
                }
                req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
            } else {
                // Every other mt_id, including 0 and other negative values, is sent with type 20.
                stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, chineseMedicalDto, 20);
                if (ExitApplication.isDebug) {
                    LogUtil.e("stringParam = ", stringParam);
                }
                req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveByType.action", stringParam);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // The tag says IOException, but every Exception type is logged here.
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除个人慢性病
     */
    public void deleteSelfDiagnose(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            // The null start value is overwritten at once. A null from the builder would be logged
            // and sent as it is.
            String stringParam = null;
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Only the endpoint path tells the delete methods apart. They all build identical
            // parameters from mt_id.
            req.requestServerForStringResult(Constant.URL + "/selfDrugUse/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除社区用药
     */
    public void deleteCommunity(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // These parameters are the same as those for a self-diagnosis delete. The server
            // separates the record kinds by path alone.
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/communityDiag/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除门诊用药
     */
    public void deleteHospitalClinic(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除住院
     */
    public void deleteInHospital(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/inHospital/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 删除其它疗法
     */
    public void deleteOtherClinic(Context context, int mt_id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            stringParam = BasicNetInfo.deleteSelfDiagnose(mt_id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/deleteRecord.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法
     */
    public void saveOtherClinic(Context context, OtherTreatment communityCare, ArrayList<Disease>
            diseaseList, ArrayList<HeartRate> heartRateList, ArrayList<OtherDealWith> dealWithList,
                                ArrayList<Bloodglucose> bloodglucoseList,
                                ArrayList<Bloodpressure> bloodpressureList, ArrayList<Temperature>
                                        temperatureList,
                                ArrayList<DrugUseInformation> drugUseInformationList, ArrayList<BiochemistryAuditing>
                                        biochemistryAuditingList,
                                ArrayList<Surgery> surgeryList, ArrayList<Injury> injuryList,
                                ArrayList<BloodTransfusion> bloodTransfusionList,
                                PhysicalCheck physicalCheck,
                                ArrayList<ImagingExam> imagingExamList, ArrayList<SelfCheckOther>
                                        selfCheckOtherList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // Any exception from serializing these lists is caught below and only logged. In that
            // case no request is sent and no callback runs.
            stringParam = BasicNetInfo.saveOtherClinic(communityCare,
                    diseaseList, heartRateList, dealWithList, bloodglucoseList, bloodpressureList,
                    temperatureList, drugUseInformationList, biochemistryAuditingList, surgeryList, injuryList,
                    bloodTransfusionList, physicalCheck, imagingExamList, selfCheckOtherList);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Creates a new record. The numbered saveOtherClinic methods below update one part of
            // an existing record by mt_id through saveByType.
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/newOtherTreatment.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 1
     */
    public void saveOtherClinic1(Context context, int mt_id, String create_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // No type number is passed here, unlike parts 2 to 5. The builder is the one shared
            // with self-diagnosis part 1.
            stringParam = BasicNetInfo.saveSelfDiagnose1(mt_id, create_date);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 2
     */
    public void saveOtherClinic2(Context context, int mt_id, HospitalDto hospitalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // The type number must match the part number used in the method name. The server picks
            // the field to update from this number.
            stringParam = BasicNetInfo.saveCommunity2(mt_id, hospitalDto, 2);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 3
     */
    public void saveOtherClinic3(Context context, int mt_id, String clinic_number) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            stringParam = BasicNetInfo.saveCommunity3(mt_id, clinic_number, 3);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 4
     */
    public void saveOtherClinic4(Context context, int mt_id, String clinic_number) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // The builder and the type differ from part 3, while the endpoint is the same.
            // Swapping 3 and 4 would store the value in the other part.
            stringParam = BasicNetInfo.saveCommunity4(mt_id, clinic_number, 4);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

    /**
     * 保存其它疗法 5
     */
    public void saveOtherClinic5(Context context, int mt_id, ArrayList<Bloodpressure> bloodpressureList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        JSONObject json;
                        try {
                            json = new JSONObject(result);
                            Object res = prepareForParse(json);
                            if (res != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", res.toString());
                                }
                                mIsNetOkForString.isSuccess(res.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(result)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(result);
                        }
                    }
                }
            });
            String stringParam = null;
            // The builder's name says 4, but the type sent is 5. The type argument, not the
            // builder name, decides the part that is saved.
            stringParam = BasicNetInfo.saveSelfDiagnose4(mt_id, bloodpressureList, 5);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // All numbered parts share the saveByType endpoint, so the type argument is the only
            // thing that separates them.
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtil.e("IOException = ", ex.toString());
        }
    }

}
