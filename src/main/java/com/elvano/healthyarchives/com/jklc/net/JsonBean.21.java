package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.CuppingDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends each in-hospital record type to the same "/inHospital/saveByType.action" endpoint and
 * reports the outcome through mIsNetOkForString. Every save method follows one pattern. It first
 * installs a response listener on the shared req, then builds the request body, then posts it.
 * Results come back only through the listener, never through a return value.
 */
public class JsonBean {

    /**
     * We have a JsonRequest instance
     */
    private JsonRequest req = new JsonRequest();

    /**
     * This is a default failure information if null
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * This is a default failure information if error
     */
    private String errorError = "请求失败";

    /**
     * This is a listener when we access to the server, by setting it, we can know whether the
     * server return data successfully
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;

/**
     * This method will upload the imaging exam case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param imagingExamList This is the data you want to upload
     */
    public void saveInHospital19(Context context, int mt_id,
                                 ArrayList<ImagingExam> imagingExamList) {
        // Any exception thrown while installing the listener, building the parameters or starting
        // the request is only printed and logged here. The listener is not told, so the caller
        // gets no callback for that call.
        try {
            // The listener is installed before the request is sent so that it is already in place
            // when the reply arrives.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    // Checked at response time rather than at call time, so the listener present
                    // when the reply arrives is the one that is notified.
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            // prepareForParse decides what counts as a usable reply. Only a null
                            // result is turned into the errorNull failure. Any non-null result is
                            // passed on as its toString() text.
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                // The reply was valid JSON but prepareForParse returned null, so
                                // the caller gets the JSON-formatted default error.
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // If the reply text is not valid JSON, this only prints the stack
                            // trace. Neither isSuccess nor isFailure is called for this request.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        // TextUtils.isEmpty treats both null and "" as empty, so either case
                        // becomes errorError.
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic13(
                    mt_id, imagingExamList, 19);
            if (ExitApplication.isDebug) {
                // Logs the full request body, including record contents, but only when
                // ExitApplication.isDebug is set.
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            // The tag reads IOException, but this catch receives any Exception raised in the block
            // above.
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the biochemistry auditing case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param biochemistryAuditingList This is the data you want to upload
     */
    public void saveInHospital20(Context context, int mt_id,
                                 ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
        try {
            // Same listener pattern as saveInHospital19: valid JSON with a non-null
            // prepareForParse result goes to isSuccess, a null result goes to errorNull, and an
            // empty transport failure goes to errorError.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic14(
                    mt_id, biochemistryAuditingList, 20);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the self check other case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param selfCheckOtherList This is the data you want to upload
     */
    public void saveInHospital21(Context context, int mt_id,
                                 ArrayList<SelfCheckOther> selfCheckOtherList) {
        try {
            // Same listener pattern as the other save methods, installed before the request is
            // sent.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveSelfDiagnose8(
                    mt_id, selfCheckOtherList, 21);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the disease case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param diseaseList1 This is the data you want to upload
     */
    public void saveInHospital22(Context context, int mt_id,
                                 ArrayList<Disease> diseaseList1) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveInHospital22(
                    mt_id, diseaseList1);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the diet case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param diet_content This is the data you want to upload
     */
    public void saveInHospital23(Context context, int mt_id,
                                 String diet_content) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic17(
                    mt_id, diet_content, 23);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the nursing case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param nursing_content This is the data you want to upload
     */
    public void saveInHospital24(Context context, int mt_id,
                                 String nursing_content) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic18(
                    mt_id, nursing_content,24);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the life style case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param life_style_content This is the data you want to upload
     */
    public void saveInHospital25(Context context, int mt_id,
                                 String life_style_content) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic19(
                    mt_id, life_style_content, 25);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the acupuncture case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param acupunctureDto This is the data you want to upload
     */
    public void saveInHospital26(Context context, int mt_id,
                                 AcupunctureDto acupunctureDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveSelfDiagnose10(
                    mt_id, acupunctureDto, 26);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the cupping case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param cuppingDto This is the data you want to upload
     */
    public void saveInHospital27(Context context, int mt_id,
                                 CuppingDto cuppingDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {

                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic21(
                    mt_id, cuppingDto, 27);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the massage case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param massageDto This is the data you want to upload
     */
    public void saveInHospital28(Context context, int mt_id,
                                 MassageDto massageDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveSelfDiagnose9(
                    mt_id, massageDto, 28);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the Moxibustion case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param moxibustionDto This is the data you want to upload
     */
    public void saveInHospital29(Context context, int mt_id,
                                 MoxibustionDto moxibustionDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveSelfDiagnose11(
                    mt_id, moxibustionDto, 29);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the chinese medical case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param chineseMedicalDto This is the data you want to upload
     */
    public void saveInHospital30(Context context, int mt_id,
                                 ChineseMedicalDto chineseMedicalDto) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic24(
                    mt_id, chineseMedicalDto, 30);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }

/**
     * This method will upload the other deal case you input to server
     * @param context This is Android context
     * @param mt_id This is the id sent with the data
     * @param otherDealWithList1 This is the data you want to upload
     */
    public void saveInHospital31(Context context, int mt_id,
                                 ArrayList<OtherDealWith> otherDealWithList1) {
        try {
            // Same listener pattern as the other save methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject response = new JSONObject(res);
                            Object object = prepareForParse(response);
                            if (object != null) {
                                if (ExitApplication.isDebug) {
                                    LogUtil.e("response = ", object.toString());
                                }
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                mIsNetOkForString.isFailure(errorNull);
                            }

                        }  catch (JSONException e) {
                            // An unparseable reply produces no callback to the caller.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String mString) {
                    if (mIsNetOkForString != null) {
                        if(TextUtils.isEmpty(mString)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(mString);
                        }
                    }
                }
            });
            // Get request parameter
            String stringParam = BasicNetInfo.saveHospitalClinic25(
                    mt_id, otherDealWithList1, 31);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // Send request to server
            req.requestServerForStringResult(
                    Constant.URL + "/inHospital/saveByType.action",stringParam);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }

    }
}
