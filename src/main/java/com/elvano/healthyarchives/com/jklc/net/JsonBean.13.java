package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Other clinic" save operations: each sends a request and passes the parsed
 * reply or the error to the registered listener.
 */
public class JsonBean {

    /**
     * Read on every callback rather than captured, so a listener set after a request starts still
     * receives its outcome. While it is null, both success and failure are dropped without a
     * trace.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;

    /**
     * One request object is shared by every save method here. Each call installs its own callback
     * on it before sending.
     */
    private JsonRequest req = new JsonRequest();
    /**
     * A failure payload in the same JSON shape as a server error, with errorCode -1. It is used
     * when a reply parses but yields nothing to pass on.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * A plain-text failure, not JSON. It is used when the transport reports an empty error.
     * Listeners must therefore accept either form in isFailure.
     */
    private String errorError = "请求失败";

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic20(Context context, final int mt_id, final String disease_turn_back) {
        try {
            // The callback is installed before the request is sent, so the reply cannot arrive
            // with no handler attached. Moving this below the send would risk the reply going to a
            // handler left by an earlier call.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A reply that is not a JSON object throws here. It is only printed,
                            // so the listener gets neither isSuccess nor isFailure for it.
                            JSONObject res = new JSONObject(response);
                            // A null result is turned into a failure below rather than a success
                            // carrying "null".
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                // The listener gets the re-serialized parsed value, not the raw
                                // response text.
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                // A reply that parses but yields no value is reported with the
                                // JSON-shaped error.
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        // Empty or null error text is replaced, so the listener never gets an
                        // empty failure message.
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // disease_turn_back must be a decimal integer string. A null, empty or non-numeric
            // value throws NumberFormatException before anything is sent. The outer catch only
            // logs it, so the listener is never called. 20 is the type code that selects this
            // record kind on the shared saveByType endpoint.
            String stringParam = BasicNetInfo.saveSelfDiagnose17(mt_id, Integer.parseInt(disease_turn_back), 20);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            // Every save in this class posts to the same endpoint. The record kind is told apart
            // only by the type code built into the parameters.
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike some sibling methods, this log is not behind the debug flag, so it is written
            // in release builds too.
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic21(Context context, final int mt_id, final String disease_turn_back_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // The date string is passed through unchanged. Type 21 marks it as the follow-up date
            // record.
            String stringParam = BasicNetInfo.saveSelfDiagnose18(mt_id, disease_turn_back_date, 21);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            // Here the error log is gated by the debug flag, so release builds print only the
            // stack trace.
            if (ExitApplication.isDebug) LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic22(Context context, final int mt_id, final String img_urls) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // Type 22 carries the image URLs as one string, passed through as given.
            String stringParam = BasicNetInfo.saveCommunity22(mt_id, img_urls, 22);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic23(Context context, final int mt_id, final String data) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // Type 23 sends the data string unchanged.
            String stringParam = BasicNetInfo.saveCommunity23(mt_id, data, 23);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic24(Context context, final int mt_id, final ArrayList<Injury> injuries) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // Type 24 sends the injury list. An empty list is still sent as a request.
            String stringParam = BasicNetInfo.saveCommunity24(mt_id, injuries, 24);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic25(Context context, final int mt_id, final ArrayList<BloodTransfusion> bloodTransfusions) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // Type 25 sends the blood transfusion list.
            String stringParam = BasicNetInfo.saveCommunity25(mt_id, bloodTransfusions, 25);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic26(Context context, final int mt_id, final PhysicalCheck physicalCheck) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // Type 26 sends a single physical check object.
            String stringParam = BasicNetInfo.saveCommunity26(mt_id, physicalCheck, 26);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic27(Context context, final int mt_id, final ArrayList<ImagingExam> imagingExams) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // Type 27 reuses the imaging exam builder shared with hospital clinic saves. Only the
            // type code differs.
            String stringParam = BasicNetInfo.saveHospitalClinic13(mt_id, imagingExams, 27);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic28(Context context, final int mt_id, final ArrayList<SelfCheckOther> selfCheckOthers) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // Type 28 reuses the self-check builder. The type code 28 is what routes it to the
            // other-clinic record.
            String stringParam = BasicNetInfo.saveSelfDiagnose8(mt_id, selfCheckOthers, 28);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存其他就诊情况
     */
    public void saveOtherClinic29(Context context, final int mt_id, final String disease_turn_back, final String disease_turn_back_date) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // Here the type code comes before the two values, unlike the other builders. Keep this
            // argument order if the call is edited.
            String stringParam = BasicNetInfo.saveCommunity29(mt_id, 29, disease_turn_back, disease_turn_back_date);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * 保存中医就诊情况
     */
    public void saveOtherClinic30(Context context, final int mt_id, final ChineseMedicalDto chineseMedicalDto) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(response);
                            Object json = prepareForParse(res);
                            if (json != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", json.toString());
                                mIsNetOkForString.isSuccess(json.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String errorCode) {
                    if (mIsNetOkForString != null) {
                        if (TextUtils.isEmpty(errorCode)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(errorCode);
                        }
                    }
                }
            });
            // A new record (mt_id == -1) is saved with type 30, an existing one with type 31
            if (mt_id == -1) {
                // mt_id is still sent as -1 along with type 30. Both must stay consistent for a
                // new record.
                String stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, chineseMedicalDto, 30);
                if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
                req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
            } else {
                // Any mt_id other than -1, including 0 or other negatives, takes the type 31 path.
                String stringParam = BasicNetInfo.saveHospitalClinic19(mt_id, chineseMedicalDto, 31);
                if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
                req.requestServerForStringResult(Constant.URL + "/otherTreatment/saveByType.action", stringParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }


}
