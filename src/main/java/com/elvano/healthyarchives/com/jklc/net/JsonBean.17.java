package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.text.TextUtils;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends single fields of a visit record to the server, one method per field, and reports results
 * through mIsNetOkForString.
 */
public class JsonBean {
    /**
     * Receives the results of every save method. When it is null, responses are dropped without
     * notice.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * All save methods share one JsonRequest. Each call replaces its listener, so a later call
     * changes where the reply to an earlier call goes.
     */
    private JsonRequest req = new JsonRequest();
    /**
     * Passed on when prepareForParse returns null, so callers always get a JSON body with
     * errorCode -1 in that case.
     */
    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    /**
     * Passed on when the transport failure text is null or empty, so callers never receive an
     * empty failure message.
     */
    private String errorError = "请求失败";
    
    
    /**
     * 保存就诊经历里面的门诊号
     * 
     * @param context
     * @param mt_id
     * @param clinicNumber：门诊号
     */
    public void saveHospitalClinic4(Context context, int mt_id, String clinicNumber) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    // This null check happens when the reply arrives, not when the request starts,
                    // so a receiver cleared in between gets no callback.
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // A body that is not valid JSON throws here. It is then only printed, and
                        // neither isSuccess nor isFailure is called.
                        JSONObject jsonObj = new JSONObject(response);
                        // Only the value returned by prepareForParse reaches the caller, not the
                        // raw response.
                        Object res = prepareForParse(jsonObj);
                        // A null result is reported as a failure, using the fixed errorNull body.
                        if (res != null) {
                            // The response is logged only in debug builds.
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    // An empty failure text is replaced by errorError. Any other text is passed
                    // through unchanged.
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveCommunity3(mt_id, clinicNumber, 4);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            // The endpoint is built from Constant.URL, so every save method follows a change to
            // the base URL.
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }
    
    
    /**
     * 保存就诊经历里面的医生
     * 
     * @param context
     * @param mt_id
     * @param doctor：医生
     */
    public void saveHospitalClinic5(Context context, int mt_id, String doctor) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Same parse path as the clinic number save. Invalid JSON is printed and
                        // no callback fires.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveCommunity4(mt_id, doctor, 5);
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
     * 保存就诊经历里面的血压集合
     * 
     * @param context
     * @param mt_id
     * @param bloodpressureList：血压集合
     */
    public void saveHospitalClinic6(Context context, int mt_id, ArrayList<Bloodpressure> bloodpressureList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose4(mt_id, bloodpressureList, 6);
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
     * 保存就诊经历里面的血糖集合
     * 
     * @param context
     * @param mt_id
     * @param bloodglucoses：血糖集合
     */
    public void saveHospitalClinic7(Context context, int mt_id, ArrayList<Bloodglucose> bloodglucoses) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose5(mt_id, bloodglucoses, 7);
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
     * 保存就诊经历里面的体温集合
     * 
     * @param context
     * @param mt_id
     * @param temperatures：体温集合
     */
    public void saveHospitalClinic8(Context context, int mt_id, ArrayList<Temperature> temperatures) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose6(mt_id, temperatures, 8);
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
     * 保存就诊经历里面的就诊医院名称
     * 
     * @param context
     * @param mt_id
     * @param name：就诊医院名称
     */
    public void saveHospitalClinic9(Context context, int mt_id, String name) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveHospitalName(mt_id, name, 9);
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
     * 保存就诊经历里面的主诉
     * 
     * @param context
     * @param mt_id
     * @param mainSuit：主诉
     */
    public void saveHospitalClinic10(Context context, int mt_id, String mainSuit) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveCommunity9(mt_id, mainSuit, 10);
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
     * 保存病史
     * 
     * @param context
     * @param mt_id
     * @param disease_history：病史
     */
    public void saveHospitalClinic11(Context context, int mt_id, String disease_history) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveCommunity10(mt_id, disease_history, 11);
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
     * 保存就诊经历里面的过敏集合
     * 
     * @param context
     * @param mt_id
     * @param allergies：过敏集合
     */
    public void saveHospitalClinic12(Context context, int mt_id, ArrayList<Allergy> allergies) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveHospitalClinic12(mt_id, allergies, 12);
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
     * 保存数据到服务器，用户就诊经历里面的影像检查结果
     * 
     * @param context
     * @param mt_id
     * @param imagingExamList：影像检查集合
     */
    public void saveHospitalClinic13(Context context, int mt_id, ArrayList<ImagingExam> imagingExamList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveHospitalClinic13(mt_id, imagingExamList, 13);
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
     * 保存数据到服务器，用户就诊经历里面的生化检查结果
     * 
     * @param context
     * @param mt_id
     * @param biochemistryAuditingList：生化检查集合
     */
    public void saveHospitalClinic14(Context context, int mt_id, ArrayList<BiochemistryAuditing> biochemistryAuditingList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveHospitalClinic14(mt_id, biochemistryAuditingList, 14);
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
     * 保存就诊经历里面其它部位的症状集合
     * 
     * @param context
     * @param mt_id
     * @param selfCheckOtherList：其它部位的症状集合
     */
    public void saveHospitalClinic15(Context context, int mt_id, ArrayList<SelfCheckOther> selfCheckOtherList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose8(mt_id, selfCheckOtherList, 15);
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
     * 保存数据到服务器，用户就诊经历里面的诊断结果
     * 
     * @param context
     * @param mt_id
     * @param diseaseList：诊断结果集合
     */
    public void saveHospitalClinic16(Context context, int mt_id, ArrayList<Disease> diseaseList) {
    	
    	try {
        	
            // 1.设置请求回调接口
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    
                    try {
                        // Invalid JSON stops here and no callback reaches the caller.
                        JSONObject jsonObj = new JSONObject(response);
                        Object res = prepareForParse(jsonObj);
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
                
                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        mIsNetOkForString.isFailure(errorError);
                    } else {
                        mIsNetOkForString.isFailure(json);
                    }
                }
            });
            
            // 2.发送请求
            String stringParam = BasicNetInfo.saveSelfDiagnose2(mt_id, diseaseList, 16);
            if (ExitApplication.isDebug) {
                LogUtil.e("stringParam = ", stringParam);
            }
            req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveByType.action", stringParam);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
    }
    
}
