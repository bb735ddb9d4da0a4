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
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBean {
    /**
     * This is the outer callback for whichever save ran last. Every save checks it for null before
     * use, so leaving it unset is allowed.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;

    /**
     * One request object serves every save method in this instance. Each call registers its own
     * listener on it before sending.
     */
    private JsonRequest req = new JsonRequest();
    /**
     * This is a JSON body with errorCode -1, so a caller that parses failure text as JSON can read
     * it the same way as a server error.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * This is plain text, not JSON. It is used only when the transport reports an empty error.
     */
    private String errorError = "请求失败";

    /**
     * 社区 保存24
     */
    public void saveCommunity24(Context context, int mt_id,
                                ArrayList<Injury> injuryList) {
        try {
            // The listener is registered before the request is sent, so a reply can never come
            // back with no handler in place. Every method here repeats this same set-listener,
            // build, send order.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    // When no outer listener is registered, the reply is dropped without being
                    // parsed.
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A null result from prepareForParse is reported as a failure carrying
                            // errorNull. It is not passed to the caller as an empty success.
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                // Bodies are logged only when ExitApplication.isDebug is set,
                                // because they carry health record data.
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
                        // A null or empty error text is replaced by errorError, so the caller
                        // always gets a non-empty message.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });
            // The type number 24 is passed explicitly. The builder puts it into the body that
            // saveByType dispatches on.
            String sparam = BasicNetInfo.saveCommunity24(mt_id,
                    injuryList, 24);
            // The request body is logged only in debug builds.
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存25
     */
    public void saveCommunity25(Context context, int mt_id,
                                ArrayList<BloodTransfusion> bloodTransfusionList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The type number 25 goes in the body, and saveByType uses it to choose the record
            // kind.
            String sparam = BasicNetInfo.saveCommunity25(mt_id,
                    bloodTransfusionList, 25);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存26
     */
    public void saveCommunity26(Context context, int mt_id,
                                PhysicalCheck physicalCheck) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // This builds a single PhysicalCheck rather than a list, tagged with type 26.
            String sparam = BasicNetInfo.saveCommunity26(mt_id, physicalCheck,
                    26);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存27
     */
    public void saveCommunity27(Context context, int mt_id,
                                ArrayList<ImagingExam> imagingExamList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // This community save builds its body with the hospital-clinic builder, passing type
            // 27 so the server files it under the community record.
            String sparam = BasicNetInfo.saveHospitalClinic13(mt_id,
                    imagingExamList, 27);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存28
     */
    public void saveCommunity28(Context context, int mt_id,
                                ArrayList<SelfCheckOther> selfCheckOtherList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // This save reuses the self-diagnosis builder with type 28; the community action tells
            // the records apart only by this type number.
            String sparam = BasicNetInfo.saveSelfDiagnose8(mt_id,
                    selfCheckOtherList, 28);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存29
     */
    public void saveCommunity29(Context context, int mt_id, String disease_turn_back, String disease_turn_back_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // Here the type number comes second, before the two disease-return strings, unlike the
            // other builders, which take it last.
            String sparam = BasicNetInfo.saveCommunity29(mt_id, 29, disease_turn_back, disease_turn_back_date);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/communityDiag/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 社区 保存30：mt_id 为 -1 时按类型 30 保存，否则按类型 31 保存
     */
    public void saveCommunity30(Context context, int mt_id,
                                ChineseMedicalDto chineseMedicalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // mt_id of -1 selects type 30; any other id selects type 31. Both branches call the
            // same builder and post to the same action, so only the type number differs.
            if (mt_id == -1) {
                String sparam = BasicNetInfo.saveHospitalClinic19(mt_id,
                        chineseMedicalDto, 30);
                if(ExitApplication.isDebug)
                    LogUtil.e("stringParam = ", sparam);
                req.requestServerForStringResult(Constant.URL
                        + "/communityDiag/saveByType.action", sparam);
            } else {
                String sparam = BasicNetInfo.saveHospitalClinic19(mt_id,
                        chineseMedicalDto, 31);
                if(ExitApplication.isDebug)
                    LogUtil.e("stringParam = ", sparam);
                req.requestServerForStringResult(Constant.URL
                        + "/communityDiag/saveByType.action", sparam);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存医院门诊记录
     */
    public void saveHospitalClinic(Context context,
                                   HospitalClinicOut hospitalClinicOut,
                                   ArrayList<Disease> disease,
                                   ArrayList<HeartRate> heartRate,
                                   ArrayList<OtherDealWith> otherDealWith1,
                                   ArrayList<OtherDealWith> otherDealWith2,
                                   ArrayList<Bloodglucose> bloodglucose,
                                   ArrayList<Bloodpressure> bloodPressure,
                                   ArrayList<Temperature> temperatureList,
                                   ArrayList<DrugUseInformation> drugUseInformation,
                                   ArrayList<Allergy> allergy,
                                   ArrayList<SelfCheckOther> selfCheckOtherList,
                                   ArrayList<ImagingExam> imagingExam,
                                   ArrayList<BiochemistryAuditing> biochemistryAuditingList,
                                   ArrayList<Surgery> surgery,
                                   ArrayList<Injury> injury,
                                   ArrayList<BloodTransfusion> BloodTransfusion) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The whole clinic record goes out in one body to newHospitalClinic rather than by
            // type. otherDealWith1 and otherDealWith2 are passed in this fixed order.
            String sparam = BasicNetInfo.saveHospitalClinic(
                    hospitalClinicOut, disease, heartRate, otherDealWith1,
                    otherDealWith2, bloodglucose, bloodPressure, temperatureList,
                    drugUseInformation, allergy, selfCheckOtherList,
                    imagingExam, biochemistryAuditingList, surgery, injury,
                    BloodTransfusion);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            // This is the only method in the class that posts to newHospitalClinic instead of a
            // saveByType action.
            req.requestServerForStringResult(Constant.URL
                    + "/hospitalClinic/newHospitalClinic.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 医院门诊 保存1
     */
    public void saveHospitalClinic1(Context context, int mt_id,
                                    String create_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The hospital-clinic type 1 body comes from the self-diagnosis builder, and no type
            // number is passed here.
            String sparam = BasicNetInfo.saveSelfDiagnose1(mt_id, create_date);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/hospitalClinic/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 医院门诊 保存2 医院基本情况
     */
    public void saveHospitalClinic2(Context context, int mt_id,
                                    HospitalDto hospitalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The hospital details body comes from the community builder with type 2, but it is
            // sent to the hospitalClinic action.
            String sparam = BasicNetInfo.saveCommunity2(mt_id, hospitalDto, 2);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/hospitalClinic/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 医院门诊 保存3 科室名称
     */
    public void saveHospitalClinic3(Context context, int mt_id,
                                    String dept_name) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(final String json) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            Object response=prepareForParse(jsonObject);
                            if(response!=null) {
                                if(ExitApplication.isDebug)
                                    LogUtil.e("response = ",response.toString());
                                mIsNetOkForString.isSuccess(response.toString());
                            }else {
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
            // The department name is sent as type 3 to the hospitalClinic saveByType action.
            String sparam = BasicNetInfo.saveHospitalClinic3(mt_id, dept_name,
                    3);
            if(ExitApplication.isDebug)
                LogUtil.e("stringParam = ", sparam);
            req.requestServerForStringResult(Constant.URL
                    + "/hospitalClinic/saveByType.action", sparam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

}
