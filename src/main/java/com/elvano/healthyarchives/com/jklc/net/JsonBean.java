package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlouseEn;
import com.elvano.healthyarchives.com.jklc.entity.BloodGlucoseEnAll;
import com.elvano.healthyarchives.com.jklc.entity.BloodPressureAndHeartRate;
import com.elvano.healthyarchives.com.jklc.entity.GetCheckCode;
import com.elvano.healthyarchives.com.jklc.entity.GetCheckCode2;
import com.elvano.healthyarchives.com.jklc.entity.HealthAddition;
import com.elvano.healthyarchives.com.jklc.entity.HistoryRecord;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinic;
import com.elvano.healthyarchives.com.jklc.entity.ModifyPassword2;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.entity.Register3;
import com.elvano.healthyarchives.com.jklc.entity.entityEnum.CheckItem;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBean {

    public interface IsJsonBeanNetOkForString {
        void isFailure(String result);

        void isSuccess(String result);
    }

    public interface IsJsonBeanNetOk {
        void isFailure();

        void isSuccess();
    }

    private JsonRequest req = new JsonRequest();
    ArrayList<String> url;

    private String errorNull = "{\"errorCode\":-1,\"errorMessage\":\"请求失败\"}";
    private String errorError = "请求失败";
    private IsJsonBeanNetOk mIsNetOk;
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * api接口、APP版本号，调时记得改动
     */
    private String apiVersion = "2.6.0", appVersion = "2.6.0";

    public Object Login(String loginName, String password) {
        Object obj = null;
        try {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("username", loginName);
            json.put("password", password);
            // 日志中不输出密码
            JSONObject logParam = new JSONObject(json.toString());
            logParam.remove("password");
            LogUtil.e("Login param = ", logParam.toString());
            JSONObject res = req.requestServer(Constant.URL + "/user/login.action", json);
            if (res == null) {
                LogUtil.e("res = null");
                return null;
            } else {
                if (ExitApplication.isDebug) {
                    LogUtil.e("requestServer = ", JSONObject.numberToString(1));
                    LogUtil.e("res = ", res.toString());
                    LogUtil.e("res = ", res.toString());
                }
                //dataMap的json
                String sceneArray = prepareForParse(res).toString();
                Object object = JsonParse.parseAuthentication(sceneArray, Regiester.class);
                if (object != null) {
                    LogUtil.e("Login obj = ", object.toString());
                    obj = object;
                }
            }
        } catch (Exception e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    public Object Login23(String loginName, String password) {
        Object obj = null;
        try {
            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                try {
                                    JSONObject jObjectResult = new JSONObject(result);
                                    Object object = prepareForParse(jObjectResult);
                                    if (object != null) {
                                        mIsNetOkForString.isSuccess(object.toString());
                                    } else {
                                        if (mIsNetOkForString != null) {
                                            mIsNetOkForString.isFailure(result);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        }
                    });

            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("username", loginName);
            json.put("password", password);
            // 日志中不输出密码
            JSONObject logParam = new JSONObject(json.toString());
            logParam.remove("password");
            LogUtil.e("Login param = ", logParam.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/user/login.action", json.toString());
            if (res == null) {
                LogUtil.e("res = null");
                return "null";
            } else {
                if (ExitApplication.isDebug) {
                    LogUtil.e("requestServer = ", JSONObject.numberToString(1));
                    LogUtil.e("res = ", res.toString());
                    LogUtil.e("res = ", res.toString());
                }
                //dataMap的json
                String sceneArray = prepareForParse(res).toString();
                Object object = JsonParse.parseAuthentication(sceneArray, Regiester.class);
                LogUtil.e("Login obj = ", object.toString());
                obj = object;
            }
        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
            LogUtil.e("IOException = ", e.toString());
        }
        return obj;
    }

    /**
     * 注册
     */
    public Object Register(String phone, String password, String verifyCode) {
        Object obj = null;
        try {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("username", phone);
            json.put("password", password);
            json.put("verifyCode", verifyCode);
            JSONObject res = req.requestServer(Constant.URL + "/user/regist.action", json);
            Register3 register3 = GsonUtil.parseJsonToBean(res.toString(), Register3.class);
            if (ExitApplication.isDebug) {
                LogUtil.e("res =", res.toString());
                LogUtil.e("register3 =", register3.toString());
            }
            String sceneArray = prepareForParse(res).toString();
            Object object = JsonParse.parseAuthentication(sceneArray, Regiester.class);
            obj = object;
            ResultObject resultObject = (ResultObject) obj;
        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }

    public Object modifyPassword(Context context, String logiUsername, String password, String verifyCode, String verifyType) {
        Object obj = null;
        try {
            PreferenceUtils.getInt(context, "userId", -1);
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("username", logiUsername);
            json.put("password", password);
            json.put("verifyCode", verifyCode); //验证码
            json.put("verifyType", verifyType);

            JSONObject res = req.requestServer(Constant.URL + "/user/modifyPassword.action", json);
            if (ExitApplication.isDebug && res != null) {
                LogUtil.e("res = ", res.toString());
            }

            Object dataMap = prepareForParse(res);
            Object object = JsonParse.parseAuthentication(dataMap.toString(), ModifyPassword2.class);
            obj = object;

        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }

    @Nullable
    private Object prepareForParse(JSONObject res) {
        //dataMap
        Object dataMap = JSON.parseObject(res.toString()).get("dataMap");
        //response的json
        Object response = JSON.parseObject(dataMap.toString()).get("response");
        if (ExitApplication.isDebug) {
            if (response != null) {
                LogUtil.e("response = ", response.toString());
            }
        }
        return response;
    }

    @Nullable
    private Object prepareForDiseaseHistory(JSONObject res) {
        //dataMap
        Object dataMap = JSON.parseObject(res.toString()).get("dataMap");
        //response
        Object response = JSON.parseObject(dataMap.toString()).get("response");
        if (ExitApplication.isDebug) {
            if (response != null) {
                LogUtil.e("response = ", response.toString());
            }
        }
        //历史记录
        Map<String, Object> map2 = JSON.parseObject(response.toString());
        Object list = map2.get("list");
        ArrayList<HistoryRecord> historyArrayList1 = (ArrayList<HistoryRecord>) JSON.parseArray(list.toString(), HistoryRecord.class);
        LogUtil.e("historyRecord0 = ", historyArrayList1.get(0).toString());
        Map<String, Object> map3 = JSON.parseObject(response.toString());
        Object type = map3.get("type");
        LogUtil.e("type = ", type.toString());
        Object info = map3.get("info");
        int typE = Integer.parseInt(type.toString());
        if (typE == 3) {
            HospitalClinic hospitalClinic = GsonUtil.parseJsonToBean(info.toString(), HospitalClinic.class);
            LogUtil.e("hospitalClinic = ", hospitalClinic.toString());

        }
        return response;
    }

    /**
     * 检验验证码正确性
     */
    public Object judgeVerifyCode(String verifyType, String verifyCode, String logiUsername) {

        Object obj = null;
        try {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("userType", "1");
            json.put("verifyType", verifyType);
            json.put("username", logiUsername);
            json.put("verifyCode", verifyCode);

            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                try {
                                    JSONObject response = new JSONObject(result);
                                    Object object = prepareForParse(response);
                                    if (object != null) {
                                        if (ExitApplication.isDebug) {
                                            LogUtil.e("response = ", object.toString());
                                        }
                                        mIsNetOkForString.isSuccess(object.toString());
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
            req.requestServerForStringResult(Constant.URL + "/user/judgeVerifyCode.action", json.toString());

        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 发送验证码
     *
     * @param verifyType 验证码类型
     */
    public Object SendCheckCode(String logiUsername, String verifyType) {
        Object obj = null;
        try {
            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            String signture = MD51.getMD5(nonce, timestamp);
            json.put("signature", signture);
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("verifyType", verifyType);
            json.put("phone", logiUsername);
            json.put("userType", "1");
            JSONObject res = req.requestServer(Constant.URL + "/user/sendVerifyCode.action", json);
            if (ExitApplication.isDebug) {
                LogUtil.e("res = ", res.toString());
            }
            GetCheckCode resultObj = GsonUtil.parseJsonToBean(res.toString(), GetCheckCode.class);
            GetCheckCode2 response = resultObj.getDataMap().getResponse();
            if (ExitApplication.isDebug) LogUtil.e("response = ", response.toString());
            ResultObject resultObject = new ResultObject();
            obj = resultObject;
            resultObject.ErrorCode = response.getErrorCode();
            resultObject.obj = response.getErrorMessage();
            if (response.getErrorCode() == 0) {
                resultObject.result = true;
            } else {
                resultObject.result = false;
            }
        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * 获取血糖测量记录
     */
    public Object getBlood() {
        Object obj = null;
        try {
            SharedPreferences app = ExitApplication.context.getSharedPreferences("jklc", 0);
            String userName = app.getString("username", null);
            String uID = app.getString("uID", null);
            String userType = app.getString("userType", null);
            String username = app.getString("username", null);
            String truename = app.getString("truename", "null");
            String accessToken = app.getString("accessToken", null);

            LogUtil.e("userName1", userName);
            LogUtil.e("uID", uID);
            LogUtil.e("userType", userType);
            LogUtil.e("username", username);
            LogUtil.e("truename", truename);

            JSONObject info = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            String signture = MD51.getMD5(nonce, timestamp);

            info.put("accessToken", accessToken);
            info.put("uID", uID);
            info.put("userType", userType + "");
            info.put("username", username);
            if (!TextUtils.isEmpty(truename)) {
                info.put("truename", truename);
            }
            info.put("apiVersion", apiVersion);
            info.put("appVersion", appVersion);
            info.put("appType", "0");
            info.put("nonce", String.valueOf(nonce));
            info.put("timestamp", String.valueOf(timestamp));
            info.put("signature", signture);

            JSONObject res = req.requestServer(Constant.URL + "/user/getBloodGlucoseList", info);
            System.out.print(res.toString());
            LogUtil.e("requestServer  for getBloodGlucoseList ", res.toString());
            ResultObject result = (ResultObject) JsonParse.parseAuthentication(res.toString(), BloodGlucoseEnAll.class);
            LogUtil.e("obj.toString();1111 ", result.toString());
            BloodGlucoseEnAll b = (BloodGlucoseEnAll) result.obj;
            LogUtil.e("BloodGlucoseEnAll b.getIsNull() ;1111 ", b.getIsNull() + "");
            LogUtil.e("BloodGlouseEn b;b.getDrugMapList().toString( ", b.getList().toString() + "");
            obj = "";


        } catch (Exception e) {
            obj = "null";
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 血糖创建或修改
     */
    public Boolean setBloodGlucose(BloodGlouseEn bloodGlouseEn) {
        Boolean boo = false;
        try {
            req.setIsNetOkListener(
                    new JsonRequest.IsNetOk() {
                        @Override
                        public void isSuccess() {
                            if (mIsNetOk != null) {
                                mIsNetOk.isSuccess();
                            }
                        }

                        @Override
                        public void isFailure() {
                            if (mIsNetOk != null) {
                                mIsNetOk.isFailure();
                            }
                        }
                    });
            Context context = ExitApplication.context;
            SharedPreferences app = context.getSharedPreferences("jklc", 0);
            app.getString("username", null);
            String uID = app.getString("uID", null);
            String userType = app.getString("userType", null);
            String username = app.getString("username", null);
            String truename = app.getString("truename", null);
            app.getString("userId", null);
            String accessToken = app.getString("accessToken", null);

            JSONObject json = new JSONObject();
            long timestamp = System.currentTimeMillis();
            int nonce = (int) (Math.random() * 9000 + 1000);
            String signture = MD51.getMD5(nonce, timestamp);

            json.put("accessToken", accessToken);
            json.put("uID", uID);
            json.put("userType", userType + "");
            json.put("username", username);
            if (!TextUtils.isEmpty(truename)) {
                json.put("truename", truename);
            }
            json.put("apiVersion", apiVersion);
            json.put("appVersion", appVersion);
            json.put("appType", "0");
            json.put("nonce", String.valueOf(nonce));
            json.put("timestamp", String.valueOf(timestamp));
            json.put("signature", signture);

            LogUtil.e("checkItem   = ", CheckItem.BLOODGLUCOSE_0.toString());

            JSONObject record = new JSONObject();
            record.put("user_id", "6213");
            record.put("check_item", bloodGlouseEn.getCheck_item());
            record.put("check_time", bloodGlouseEn.getCheck_time());
            record.put("check_date", bloodGlouseEn.getCheck_date());
            record.put("check_value", bloodGlouseEn.getCheck_value());
            record.put("unit", bloodGlouseEn.getUnit());
            json.put("record", record);
            json.put("saveOrModify", String.valueOf(0));
            req.requestServer(Constant.URL + "/user/createOrModifyBGInfo", json);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        return boo;
    }

    /**
     * 删除血糖测量记录
     */
    public Boolean deleteBloodGlu(int id) {
        Boolean boo = false;
        try {
            JSONObject info = BasicNetInfo.getBasicNetInfo();
            info.put("id", id);
            if (ExitApplication.isDebug) LogUtil.e("info = ", info.toString());
            req.setIsNetOkListener(
                    new JsonRequest.IsNetOk() {
                        @Override
                        public void isSuccess() {
                            if (mIsNetOk != null) {
                                mIsNetOk.isSuccess();
                            }
                        }

                        @Override
                        public void isFailure() {
                            if (mIsNetOk != null) {
                                mIsNetOk.isFailure();
                            }
                        }
                    });
            req.requestServer(Constant.URL + "/user/deleteBloodGlucose", info);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        return boo;
    }

    /**
     * 测量血压心率
     */
    public Boolean setBloodPressure(HealthAddition healthAddition) {
        Boolean boo = false;
        try {
            String info = BasicNetInfo.stringForSetPressure(healthAddition);
            if (ExitApplication.isDebug) LogUtil.e("info = ", info);

            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                try {
                                    JSONObject jObjectResult = new JSONObject(result);
                                    Object object = prepareForParse(jObjectResult);
                                    if (object != null) {
                                        mIsNetOkForString.isSuccess(object.toString());
                                    } else {
                                        if (mIsNetOkForString != null) {
                                            mIsNetOkForString.isFailure(result);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(result);
                            }
                        }
                    });
            req.requestServerForStringResult(Constant.URL + "/healthMonitor/saveAddition.action", info);

        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        return boo;
    }

    /**
     * 删除血压测量记录
     */
    public Boolean deleteBloodPressure(BloodPressureAndHeartRate bloodPressureAndHeartRate) {
        Boolean boo = false;
        try {
            String info = BasicNetInfo.stringForDeletePressure(bloodPressureAndHeartRate);
            if (ExitApplication.isDebug) LogUtil.e("info = ", info);
            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(result);
                            }
                        }

                        @Override
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                                if (ExitApplication.isDebug) LogUtil.e("error = ", result);
                            }
                        }
                    });
            req.requestServerForStringResult(Constant.URL + "/user/deleteBloodPressure", info);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }
        return boo;
    }

    public void getHospitalInfo(int pageIndex, int pageSize) {
        try {
            req.setIsNetOkForStringListener(
                    new JsonRequest.IsNetOkForString() {
                        @Override
                        public void isSuccess(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(result);
                            }
                        }
                        @Override
                        public void isFailure(String result) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        }

                    });
            String hospitalInfo = BasicNetInfo.stringForGetHospitalInfo(pageIndex, pageSize);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/user/getInHospitalInfo", hospitalInfo);
            if (ExitApplication.isDebug) {
                LogUtil.e("res = ", res.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
