package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// In-hospital save requests: each one builds a request, forwards the server reply
// to the listener, and reports errors.
public class JsonBean {

    private JsonRequest req = new JsonRequest();

    /**
     * Sent to isFailure when prepareForParse returns null, so the listener always gets a JSON
     * object with errorCode -1 rather than an empty string.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * Plain-text fallback for a transport failure that arrives with a null or empty error message,
     * so the listener never receives an empty failure text.
     */
    private String errorError = "请求失败";

    /**
     * Receives every outcome of the save methods below. While it is null, replies are still
     * requested but dropped silently.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;


    /**
     * Each saveInHospitalN method builds its parameters with BasicNetInfo and posts them to the
     * same saveByType action. The request body, not the URL, tells the server which field is being
     * saved.
     */
    public void saveInHospital6 (Context context, int mt_id, String inhospital_number) {
        try {
            // The listener is set before the request is sent, so a reply that comes back quickly
            // still finds it.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // If the reply is not a JSON object, JSONException is caught below and
                            // only printed, so neither isSuccess nor isFailure reaches
                            // mIsNetOkForString.
                            JSONObject json = new JSONObject (response);

                            // The reply is passed on only as the string form of what
                            // prepareForParse returns, not as the raw response.
                            Object prepareForParse = prepareForParse (json);

                        // A null result is reported as a failure carrying errorNull, even though
                        // the transport succeeded.
                        if (prepareForParse != null) {
                            // Response logging happens only in debug builds.
                            if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                            mIsNetOkForString.isSuccess(prepareForParse.toString());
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
                        // TextUtils.isEmpty treats both null and "" as empty, so either one is
                        // replaced by errorError.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Builds the request body for the inhospital_number field.
            String stringParam = BasicNetInfo.saveInHospital6 (mt_id, inhospital_number);
            // The full parameter string is logged only in debug builds.
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital7 (Context context, int mt_id, String inhospital_number) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Builds the request body for the second inhospital_number save. It is posted to the
            // same action as saveInHospital6.
            String stringParam = BasicNetInfo.saveInHospital7 (mt_id, inhospital_number);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital8 (Context context, int mt_id, String bed_num) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Builds the request body for the bed_num field.
            String stringParam = BasicNetInfo.saveInHospital8 (mt_id, bed_num);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital9 (Context context, int mt_id, String diagnosis_doctor) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the community builder and passes 9, matching this method's suffix. The
            // builder is shared, so the explicit number is what marks this as an in-hospital
            // field.
            String stringParam = BasicNetInfo.saveCommunity4 (mt_id, diagnosis_doctor, 9);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital10 (Context context, int mt_id, String doctor_phone) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Builds the request body for the doctor_phone field.
            String stringParam = BasicNetInfo.saveInHospital10 (mt_id, doctor_phone);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital11 (Context context, int mt_id, String nurse_phone) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Builds the request body for the nurse_phone field.
            String stringParam = BasicNetInfo.saveInHospital11 (mt_id, nurse_phone);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital12 (Context context, int mt_id, ArrayList<Bloodpressure> bloodpressureList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the self-diagnosis blood pressure builder and passes 12 so the list is saved
            // under this in-hospital field. Keep the number equal to the suffix when copying this
            // method.
            String stringParam = BasicNetInfo.saveSelfDiagnose4 (mt_id, bloodpressureList, 12);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital13 (Context context, int mt_id, ArrayList<Bloodglucose> bloodglucoseList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the blood glucose builder with 13, the same pattern as saveInHospital12.
            String stringParam = BasicNetInfo.saveSelfDiagnose5 (mt_id, bloodglucoseList, 13);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital14 (Context context, int mt_id, ArrayList<Temperature> temperatures) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the temperature builder with 14, the same pattern as saveInHospital12.
            String stringParam = BasicNetInfo.saveSelfDiagnose6 (mt_id, temperatures, 14);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital15 (Context context, int mt_id, String name) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Passes 15 alongside the name so the shared builder marks it as this in-hospital
            // field.
            String stringParam = BasicNetInfo.saveHospitalName (mt_id, name, 15);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital16 (Context context, int mt_id, String main_suit) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the community builder for main_suit and passes 16, matching the suffix.
            String stringParam = BasicNetInfo.saveCommunity9 (mt_id, main_suit, 16);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    public void saveInHospital17 (Context context, int mt_id, String disease_history) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Reuses the community builder for disease_history and passes 17, matching the suffix.
            String stringParam = BasicNetInfo.saveCommunity10 (mt_id, disease_history, 17);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

    /**
     * Sends the whole allergy list in one request through the clinic builder. The shown code adds
     * no check for an empty or null list.
     */
    public void saveInHospital18 (Context context, int mt_id, ArrayList<Allergy> allergyList) {
        try {
            req.setIsNetOkForStringListener (new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess (String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject (response);

                            Object prepareForParse = prepareForParse (json);

                            if (prepareForParse != null) {
                                if (ExitApplication.isDebug) LogUtil.e("response = ", prepareForParse.toString());
                                mIsNetOkForString.isSuccess(prepareForParse.toString());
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

            // Passes 18, matching the suffix, so the shared clinic builder files the allergies
            // under this in-hospital field.
            String stringParam = BasicNetInfo.saveHospitalClinic12 (mt_id, allergyList, 18);
            if (ExitApplication.isDebug) LogUtil.e("stringParam = ", stringParam);
            req.requestServerForStringResult (Constant.URL + "/inHospital/saveByType.action", stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }

}
