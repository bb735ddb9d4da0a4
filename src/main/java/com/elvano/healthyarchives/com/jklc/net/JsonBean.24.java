package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.CerebralStrokePrediction;
import com.elvano.healthyarchives.com.jklc.entity.CoronaryDisease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.OsteDisease;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.SelfCareAbility;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.elvano.healthyarchives.com.jklc.utils.ScreenUtil;

import java.io.File;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network calls that add, update, fetch and upload health-record data,
 * and the listener setters.
 */
public class JsonBean {

    /**
     * Callback for calls that report only success or failure. Only the stored field is set by
     * setIsNetOkListener; the methods here report through IsJsonBeanNetOkForString.
     */
    public interface IsJsonBeanNetOk {
        void isSuccess();

        void isFailure();
    }

    private IsJsonBeanNetOk mIsNetOk;
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * Callback for calls that pass back the server's text. Every request method here reports
     * through this one listener.
     */
    public interface IsJsonBeanNetOkForString {
        void isSuccess(String res);
        void isFailure(String error);
    }

    /**
     * One JsonRequest serves every call on this instance. Each method replaces its listener before
     * sending, so if two calls overlap, both replies go to the listener set last.
     */
    private JsonRequest req;
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();
    /**
     * Passed to isFailure when a reply parses but prepareForParse gives null, so callers still get
     * JSON shaped like an error reply.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * Passed instead of an empty or null error text, so isFailure never gets an empty message.
     */
    private String errorError = "请求失败";

    private String apiVersion;
    private String appVersion;

    {
        // Runs before any constructor body, so apiVersion and appVersion are set before any method
        // can read them.
        req = new JsonRequest();
        apiVersion = "2.6.0";
        appVersion = "2.6.0";
    }

    //不良反应增加记录
    public void addAdverse(Context mContext, Adverse info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    // With no listener set, the reply is dropped without notice.
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
                    }

                }

                @Override
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        // An empty or null error becomes errorError, so the caller always gets
                        // some text.
                        if (TextUtils.isEmpty(error)) {
                            mIsNetOkForString.isFailure(errorError);
                        } else {
                            mIsNetOkForString.isFailure(error);
                        }
                    }
                }
            });

            // Everything from here to the request is inside the try. An exception while building
            // the parameters is only logged, and the listener never hears of it.
            String stringParam = BasicNetInfo.addAdverse(info);

            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/adverseReactionApp_addAdverseReactionDetails.action
            //修改/adverseReactionApp_updateAdverseReactionDetails.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_addAdverseReactionDetails.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_updateAdverseReactionDetails.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //查询不良反应报告列表
    public void getAdverseDetails(Context mContext, int id, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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
            String stringParam = BasicNetInfo.getAdverseDetails(id);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }

            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_selectAdverseReactionList.action", stringParam);
            } else if (mType == 4) {
                //删除
                req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_deleteAdverseReactionDetails.action", stringParam);
            }
            //5: selfCareAbilityApp_selfCareAbilityDrue
            else if (mType == 5) {
                req.requestServerForStringResult(Constant.URL + "/selfCareAbilityApp_selfCareAbilityDrue.action", stringParam);
            }
            //6: selfCareAbilityApp_deleteSelfCareAbility
            else if (mType == 6) {
                req.requestServerForStringResult(Constant.URL + "/selfCareAbilityApp_deleteSelfCareAbility.action", stringParam);
            }
            //7: coronaryDiseaseApp_deleteCoronaryDisease
            else if (mType == 7) {
                req.requestServerForStringResult(Constant.URL + "/coronaryDiseaseApp_deleteCoronaryDisease.action", stringParam);
            }
            //8: coronaryDiseaseApp_coronaryDiseaseDrues
            else if (mType == 8) {
                req.requestServerForStringResult(Constant.URL + "/coronaryDiseaseApp_coronaryDiseaseDrues.action", stringParam);
            }
            //9: cerebralStrokePredictionApp_deleteCerebralStrokePrediction
            else if (mType == 9) {
                req.requestServerForStringResult(Constant.URL + "/cerebralStrokePredictionApp_deleteCerebralStrokePrediction.action", stringParam);
            }
            //10: cerebralStrokePredictionApp_cerebralStrokePredictionDrues
            else if (mType == 10) {
                req.requestServerForStringResult(Constant.URL + "/cerebralStrokePredictionApp_cerebralStrokePredictionDrues.action", stringParam);
            }
            //11: gaugeEvaluationApp_deleteOsteoporosis
            else if (mType == 11) {
                req.requestServerForStringResult(Constant.URL + "/gaugeEvaluationApp_deleteOsteoporosis.action", stringParam);
            }
            //12: gaugeEvaluationApp_osteoporosisDrue
            else if (mType == 12) {
                req.requestServerForStringResult(Constant.URL + "/gaugeEvaluationApp_osteoporosisDrue.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //用药修改记录
    public void changeAdverseDrug(Context mContext, ArrayList<DrugUseInformation> drugUseInformationList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.changeAdverseDrug(drugUseInformationList);

            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/adverseReactionApp_updateUserDrugDetails.action", stringParam);
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //日常生活自理能力增加记录
    public void addSelfCareAbility(Context mContext, SelfCareAbility info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.addSelfCareAbility(info);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/selfCareAbilityApp_addSelfCareAbilityList.action
            //修改/selfCareAbilityApp_updateSelfCareAbility.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/selfCareAbilityApp_addSelfCareAbilityList.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/selfCareAbilityApp_updateSelfCareAbility.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //冠心病
    public void addCoronaryDisease(Context mContext, CoronaryDisease info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.addCoronaryDisease(info);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/coronaryDiseaseApp_addCoronaryDiseaseList.action
            //修改/coronaryDiseaseApp_updateCoronaryDisease.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/coronaryDiseaseApp_addCoronaryDiseaseList.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/coronaryDiseaseApp_updateCoronaryDisease.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //卒中评估
    public void addCerebralStroke(Context mContext, CerebralStrokePrediction info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.addCerebralStroke(info);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/cerebralStrokePredictionApp_addcerebralStrokePredictionList.action
            //修改:cerebralStrokePredictionApp_updateCerebralStrokePrediction.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/cerebralStrokePredictionApp_addcerebralStrokePredictionList.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/cerebralStrokePredictionApp_updateCerebralStrokePrediction.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //骨质疏松评估
    public void addOsteDisease(Context mContext, OsteDisease info, int mType) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(res);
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

            String stringParam = BasicNetInfo.addOsteDisease(info);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            //增加/gaugeEvaluationApp_addOsteoporosisList.action
            //修改/gaugeEvaluationApp_updateOsteoporosis.action
            if (mType == 1) {
                req.requestServerForStringResult(Constant.URL + "/gaugeEvaluationApp_addOsteoporosisList.action", stringParam);
            } else if (mType == 2) {
                req.requestServerForStringResult(Constant.URL + "/gaugeEvaluationApp_updateOsteoporosis.action", stringParam);
            }
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    //获取H5的Url
    public void getH5Url(Context mContext, final int type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A reply that is not valid JSON throws here. The exception is only
                            // printed, so neither isSuccess nor isFailure is called.
                            Object object = prepareForParse(new JSONObject(res));
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                // A parsed reply with nothing to unwrap is reported as a failure
                                // carrying errorNull.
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
            String stringParam = BasicNetInfo.getH5Url(type);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/commonH5/urlOfScaleAssess.action", stringParam);
        } catch (Exception io) {
            io.printStackTrace();
            LogUtil.e("IOException = ", io.toString());
        }
    }

    /**
     * Returns the stream from requestServerForDownloadPic, or null if building the body or the
     * request throws. Callers must check for null.
     */
    public InputStream downPics(String mPath) {
        InputStream res = null;
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String res) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A reply that is not valid JSON is only printed, and no callback
                            // fires.
                            Object object = prepareForParse(new JSONObject(res));
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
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
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(error);
                    }
                }
            });

            //传入参数
            JSONObject jsonObject = new JSONObject();

            // The body is a JSON object holding just the file path.
            jsonObject.put("filePath", mPath);

            String URL = "http://203.0.113.10:8084/api/download.action";

            res = req.requestServerForDownloadPic(URL, jsonObject.toString());
            if (ExitApplication.isDebug) {
                if(res != null) {
                    LogUtil.e("res = ", res.toString());
                }
            }
        } catch (Exception io) {
            io.printStackTrace();
        }
        return res;
    }


    /**
     * Starts the upload on a new thread and returns at once. The result comes only through the
     * string listener.
     */
    public void upLoadImgAndFile(final ArrayList<String> images, final ArrayList<String> files) {
        // Missing preferences come back as null. uID, username and accessToken are then put into
        // the map as null values.
        String uID = PreferenceUtils.getString(ExitApplication.context, "uID", null);
        String userType = PreferenceUtils.getString(ExitApplication.context, "userType", null);
        String username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        // Read but not sent by this method.
        String userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        String truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);


        // Final because the upload thread reads this map after the method returns.
        final HashMap<String, String> param = new HashMap<String, String>();
        //调用系统时间
        long timestamp = System.currentTimeMillis();
        //定义一个随机数 [1000,9999]
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        //signature 由 nonce 和 timestamp 计算得到
        String signature = MD51.getMD5(nonce, timestamp);

        param.put("accessToken", accessToken);
        param.put("uID", uID);
        // userType is a String, so this resolves to valueOf(Object). A null userType is therefore
        // sent as the text "null".
        param.put("userType", String.valueOf(userType));
        param.put("username", username);
        // truename is sent only when it is non-empty. The key is left out rather than sent blank.
        if (!TextUtils.isEmpty(truename)) {
            param.put("truename", truename);
        }
        // This method sends fixed versions of "1", not the apiVersion and appVersion fields.
        param.put("apiVersion", "1");
        param.put("appVersion", "1");
        param.put("appType", "0");
        // Each request gets a new nonce and the current time in milliseconds. The signature is
        // derived from exactly these two values, so they must be sent as they were signed.
        param.put("nonce", String.valueOf(nonce));
        param.put("timestamp", String.valueOf(timestamp));
        param.put("signature", signature);

        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String res) {
                if (mIsNetOkForString != null) {
                    try {
                        // A reply that is not valid JSON is only printed, and no callback fires.
                        Object object = prepareForParse(new JSONObject(res));
                        if (object != null) {
                            mIsNetOkForString.isSuccess(object.toString());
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
            public void isFailure(String error) {
                if (mIsNetOkForString != null) {
                    mIsNetOkForString.isFailure(error);
                    if (ExitApplication.isDebug) {
                        LogUtil.e("error = ", error);
                    }
                }
            }
        });

        // Computed but not used by the upload below.
        String path = "";
        if (images.size() > 0) {
            path = images.get(0);
        }
        // The request runs off the calling thread. The map and the lists are shared with it, so
        // the caller should not change images or files after this call.
        new Thread(new Runnable() {
            @Override
            public void run() {
                req.getEntity3("http://203.0.113.10:8082/Api/File/Upload", param, images, files);
            }
        }).start();
    }


    /**
     * Compresses each image first, then uploads the compressed copies with fileType on a new
     * thread. The compression runs on the calling thread, before the thread starts.
     */
    public void upLoadImgAndFileNew(final ArrayList<String> images, final ArrayList<String> files, final String type, Context mContext) {
        //压缩图片
        final ArrayList<String> imgsPress = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            String sss = file.toString();
            // Compresses to screen width and height with a limit of 500. The list stores the path
            // returned, in the same order as the input images.
            sss = CommonUtils.compressImage(sss, ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext), 500);
            imgsPress.add(sss);
        }
        String uID = PreferenceUtils.getString(ExitApplication.context, "uID", null);
        String userType = PreferenceUtils.getString(ExitApplication.context, "userType", null);
        String username = PreferenceUtils.getString(ExitApplication.context, "username", null);
        String userId = "" + PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
        // uID is replaced by the numeric user id. If "userId" is missing, the default of -1 makes
        // this the text "-1".
        uID = userId;
        String accessToken = PreferenceUtils.getString(ExitApplication.context, "accessToken", null);
        String truename = PreferenceUtils.getString(ExitApplication.context, "real_name", null);
        // The saved patient object is read here only so it can fill in truename when the
        // preference is empty.
        GetPatientInfo patientInfo1 = (GetPatientInfo) PreferenceUtils.readObject(ExitApplication.context, OtherConstants.PATIENT_INFO);
        //缓存中没有真实姓名时从保存的患者信息中取
        if (TextUtils.isEmpty(truename) && patientInfo1 != null) {
            Patient patientInfo = patientInfo1.getPatientInfo();
            // A real_name stored on the patient info is used only if it is non-empty.
            if (patientInfo != null) {
                String real_name = patientInfo.getReal_name();
                if (!TextUtils.isEmpty(real_name)) {
                    truename = real_name;
                }
            } else {
                // No patient info inside the saved object leaves truename empty, so the key is
                // left out below.
                truename = "";
            }
        }

        // Final because the upload thread reads this map after the method returns.
        final HashMap<String, String> param = new HashMap<>();
        //调用系统时间
        long timestamp = System.currentTimeMillis();
        //定义一个随机数 [1000,9999]
        int nonce = NONCE_RANDOM.nextInt(9000) + 1000;
        //signature 由 nonce 和 timestamp 计算得到
        String signature = MD51.getMD5(nonce, timestamp);

        param.put("accessToken", accessToken);
        param.put("uID", uID);
        // A null userType is sent as the text "null", because valueOf(Object) is the overload
        // chosen here.
        param.put("userType", String.valueOf(userType));
        param.put("username", username);
        if (!TextUtils.isEmpty(truename)) {
            param.put("truename", truename);
        }
        // Unlike upLoadImgAndFile, this sends the versions set in the initializer.
        param.put("apiVersion", apiVersion);
        param.put("appVersion", appVersion);
        param.put("appType", "0");
        param.put("nonce", String.valueOf(nonce));
        param.put("timestamp", String.valueOf(timestamp));
        param.put("signature", signature);
        // Carries the caller's type as given. A null type puts a null value in the map.
        param.put("fileType", type);

        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String res) {
                if (mIsNetOkForString != null) {
                    try {
                        // A reply that is not valid JSON is only printed, and no callback fires.
                        Object object = prepareForParse(new JSONObject(res));
                        if (object != null) {
                            mIsNetOkForString.isSuccess(object.toString());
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
            public void isFailure(String error) {
                if (mIsNetOkForString != null) {
                    if (ExitApplication.isDebug) {
                        LogUtil.e("error = ", error);
                    }
                    mIsNetOkForString.isFailure(error);
                }
            }
        });

        // Computed but not used by the upload below.
        String path = "";
        if (imgsPress.size() > 0) {
            path = imgsPress.get(0);
        }
        //日志中不输出 accessToken
        HashMap<String, String> logParam = new HashMap<>(param);
        logParam.remove("accessToken");
        LogUtil.e("param = ", logParam.toString());
        LogUtil.e("images = ", imgsPress.toString());
        LogUtil.e("files = ", files.toString());
        // The compressed paths, not the originals, go to getEntity6.
        new Thread(new Runnable() {
            @Override
            public void run() {
                req.getEntity6(Constant.UP_LOAD_URL, param, imgsPress, files);
            }
        }).start();
    }


    /**
     * Stores a listener that none of the methods here call.
     */
    public void setIsNetOkListener(IsJsonBeanNetOk isNetOk) {
        mIsNetOk = isNetOk;
    }

    /**
     * Applies to every later request on this instance. Passing null makes all replies go
     * unreported.
     */
    public void setIsNetOkForStringListener(IsJsonBeanNetOkForString mIsNetOkForString) {
        this.mIsNetOkForString = mIsNetOkForString;
    }

}
