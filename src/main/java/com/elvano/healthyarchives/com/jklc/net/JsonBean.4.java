package com.elvano.healthyarchives.com.jklc.net;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AllTestData;
import com.elvano.healthyarchives.com.jklc.entity.CommunityDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.DietInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInformation;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinic;
import com.elvano.healthyarchives.com.jklc.entity.InHospitalInformation;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends JSON requests to the server and hands the parsed results back through a listener.
 */
public class JsonBean{
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * One request object is shared by every method here; each method sets its own listener on it
     * right before sending, so a response is handled by whichever listener was set last.
     */
    private JsonRequest req = new JsonRequest();

    //保存或者修改社区诊断
    public void saveOrMordifyCommunityClinicOriginal(CommunityDiagnose dto, ArrayList<DrugUseInformation> proBlemList){
        // The listener is set before the request goes out so that a reply is always routed through
        // this method's parsing. Any exception in building or sending the request is caught below,
        // and then no listener callback is made.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            // If the reply is not valid JSON, the JSONException is only printed
                            // and the caller's listener gets neither isSuccess nor isFailure.
                            JSONObject res = new JSONObject(result);
                            // A non-null result is passed on as text through isSuccess. A null
                            // result sends the whole raw reply to isFailure instead.
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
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
                    if(mIsNetOkForString!=null){
                        // A transport-level failure is handed to the caller's isSuccess, not
                        // isFailure, so callers of this method get the raw failure text on the
                        // success path.
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            // The request body is built as a ready-made string from the diagnosis and its drug
            // list.
            String param = BasicNetInfo.stringForCreateCommunityOriginal(dto, proBlemList);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/communityDiagnose/saveOrModify.action", param);
            // The direct return value is logged only in debug builds and only when it is non-null.
            // Results reach callers through the listener, not through this return value.
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //社区诊断详情
    public void getCommunityDetails(int infoId){
        try {
            // Same parse and dispatch rules as the save method above: a null parse result goes to
            // isFailure, and a network failure goes to isSuccess.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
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
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            // The base parameters come from getDrugCheck, and the record id is added as "infoId".
            JSONObject param = BasicNetInfo.getDrugCheck();
            param.put("infoId", infoId);
            // The body is sent as a JSON string. Only the endpoint path differs from the clinic
            // and hospital detail calls.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/communityDiagnose/infoDetail.action", param.toString());
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //诊所诊断详情
    public void getHospitalClinicDetails(int infoId){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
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
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            // Same base parameters plus "infoId" as the community detail call, sent to the clinic
            // endpoint.
            JSONObject param = BasicNetInfo.getDrugCheck();
            param.put("infoId",infoId);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/hospitalClinic/infoDetail.action", param.toString());
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    //保存或者修改住院诊断临床症状二护意见
    public void saveOrMordifyHospital(InHospitalInformation dto,int nurseDiagnosis,ArrayList<ReformDetail> list,ArrayList<ReformDetail> list1,ArrayList<ReformDetail> list2,int isTempDary){
    try {
        // Parsing follows the same rules as the other save methods. The parsed result is also
        // logged unconditionally before it is passed on.
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String result) {
                if(mIsNetOkForString!=null){
                    try {
                        JSONObject res = new JSONObject(result);
                        Object code = prepareForParse(res);
                        if(code!=null) {
                            LogUtil.e(" 0 = ", code.toString());
                            mIsNetOkForString.isSuccess(code.toString());
                        }else{
                            if(mIsNetOkForString!=null){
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
                if(mIsNetOkForString!=null){
                    mIsNetOkForString.isSuccess(result);
                }
            }
        });
        // The nurse-diagnosis flag, the three ReformDetail lists and the temporary-save flag are
        // all packed into one string body. The list order here must match what
        // stringForCreateHospital expects.
        String param = BasicNetInfo.stringForCreateHospital(dto, nurseDiagnosis,list,list1,list2,isTempDary);
        // This goes to the "saveWithCheck" endpoint, while saveOrMordifyHospitalOriginal uses
        // "saveOrModify".
        JSONObject res = req.requestServerForStringResult(Constant.URL + "/inHospital/saveWithCheck.action", param);
        if(ExitApplication.isDebug&&res!=null) {
            LogUtil.e("res = ", res.toString());
        }
    }catch (Exception e){
        e.printStackTrace();
    }
}
    /**
     * Saves an in-hospital record together with its drug-use list through the plain "saveOrModify"
     * endpoint. A failed transport again reports through isSuccess.
     */
    public void saveOrMordifyHospitalOriginal(InHospitalInformation dto,ArrayList<DrugUseInformation> proBlemList){
    try {
        req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
            @Override
            public void isSuccess(String result) {
                if(mIsNetOkForString!=null){
                    try {
                        JSONObject res = new JSONObject(result);
                        Object code = prepareForParse(res);
                        if(code!=null) {
                            LogUtil.e(" 0 = ", code.toString());
                            mIsNetOkForString.isSuccess(code.toString());
                        }else{
                            if(mIsNetOkForString!=null){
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
                if(mIsNetOkForString!=null){
                    mIsNetOkForString.isSuccess(result);
                }
            }
        });
        String param = BasicNetInfo.stringForCreateHospitalOriginal(dto, proBlemList);
        JSONObject res = req.requestServerForStringResult(Constant.URL + "/inHospital/saveOrModify.action", param);
        if(ExitApplication.isDebug&&res!=null) {
            LogUtil.e("res = ", res.toString());
        }
    }catch (Exception e){
        e.printStackTrace();
    }
}

    //住院诊断详情
    public void getHospitalDetails(int infoId){
        try {
            // Detail lookup for in-hospital records, with the same listener rules as the other
            // detail calls.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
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
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            JSONObject param = BasicNetInfo.getDrugCheck();
            param.put("infoId",infoId);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/inHospital/infoDetail.action", param.toString());
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //保存或者修改诊所诊断临床症状二护意见
    public void saveOrMordifyHospitalClinic(HospitalClinic dto,int isTempDary,ArrayList<ReformDetail> list1,ArrayList<ReformDetail> list2,ArrayList<ReformDetail> list3,int nurseDiagnosis){
        try {
            // Saves a clinic diagnosis with the "saveWithCheck" endpoint. Here the argument order
            // is the temporary flag first and the nurse diagnosis last, which is the reverse of
            // saveOrMordifyHospital.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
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
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            String param = BasicNetInfo.stringForCreateHospitalClinic(dto, isTempDary,list1,list2,list3,nurseDiagnosis);
            // In debug builds the outgoing body is logged before sending.
            if(ExitApplication.isDebug)
                LogUtil.e("s = ", param);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveWithCheck.action", param);
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Saves a clinic diagnosis with its drug-use list through the plain "saveOrModify" endpoint.
     */
    public void saveOrMordifyHospitalClinicOriginal(HospitalClinic dto,ArrayList<DrugUseInformation> proBlemList){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if(mIsNetOkForString!=null){
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if(code!=null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            }else{
                                if(mIsNetOkForString!=null){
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
                    if(mIsNetOkForString!=null){
                        mIsNetOkForString.isSuccess(result);
                    }
                }
            });
            String param = BasicNetInfo.stringForCreateHospitalClinicOriginal(dto, proBlemList);
            if(ExitApplication.isDebug)
                LogUtil.e("s = ", param);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/hospitalClinic/saveOrModify.action", param);
            if(ExitApplication.isDebug&&res!=null) {
                LogUtil.e("res = ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //按 type 获取饮食或情绪数据，无数据时返回空列表
    public void getEatAndMoodInfo(int type){
        try {
            // This is a fallback reply, sent when the server result cannot be used, so the caller
            // sees an empty list instead of a failure. For example, type 2 gives
            // {"errorCode":0,"list":[],"type":2}. The type is built into the string as an int, so
            // it is always a bare number.
            String s ="{\"errorCode\":0,\"list\":[],\"type\":"+type+"}";
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if (code != null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            } else {
                                // A null parse result is reported as success with the empty-list
                                // fallback. Unlike the save calls, it never reaches isFailure from
                                // this branch.
                                mIsNetOkForString.isSuccess(s.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String result) {
                    if (mIsNetOkForString != null) {
                        // A transport failure goes to isFailure here, unlike the diagnosis methods
                        // above.
                        mIsNetOkForString.isFailure(result);
                    }
                }
            });
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            // If no user id has been stored, -1 is sent as "user_id".
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            data.put("user_id", userId);
            data.put("type", type);

            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/dietEmotion.action", data.toString());
            // This log line is not guarded by isDebug or a null check. A null res throws here
            // after the request has been sent, and the catch below only prints the exception.
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves diet data. Transport failures are reported through isFailure.
     */
    public void saveEatInfo(DietInformation information,int type){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                      @Override
                      public void isSuccess(String result) {
                          if (mIsNetOkForString != null) {
                              try {
                                  JSONObject res = new JSONObject(result);
                                  Object code = prepareForParse(res);
                                  if (code != null) {
                                      mIsNetOkForString.isSuccess(code.toString());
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
                  }
            );

            // The type is passed into the body builder along with the diet data, rather than being
            // added here.
            String param = BasicNetInfo.stringForCreateDiet(information,type);


            if(ExitApplication.isDebug){
             LogUtil.e("s = ",param);
            }

            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/createOrModifyDiet.action", param);
            // This log line is unguarded in the same way as in getEatAndMoodInfo: a null res ends
            // in the catch block.
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Saves emotion data, with the same listener rules as saveEatInfo.
     */
    public void saveMoodInfo(EmotionInformation information,int type){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                                                @Override
                                                public void isSuccess(String result) {
                                                    if (mIsNetOkForString != null) {
                                                        try {
                                                            JSONObject res = new JSONObject(result);
                                                            Object code = prepareForParse(res);
                                                            if (code != null) {
                                                                mIsNetOkForString.isSuccess(code.toString());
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
                                            }
            );
            PreferenceUtils.getInt(ExitApplication.context, "userId", -1);


            String param = BasicNetInfo.stringForCreateMood(information,type);

            if(ExitApplication.isDebug){
                LogUtil.e("s ", param);
             }
            // The response is logged only in debug builds, so a null res does not throw outside
            // debug.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/createOrModifyEmotion.action", param);


            if(ExitApplication.isDebug){
                LogUtil.e(" getInfo  res= ", res.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes one diet or emotion entry. The type selects which kind of entry on the server side
     * of the same endpoint.
     */
    public void deleteMoodInfo(int id,int type){
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                                                @Override
                                                public void isSuccess(String result) {
                                                    if (mIsNetOkForString != null) {
                                                        try {
                                                            JSONObject res = new JSONObject(result);
                                                            Object code = prepareForParse(res);
                                                            if (code != null) {
                                                                mIsNetOkForString.isSuccess(code.toString());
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
                                            }
            );


            // The entry is identified only by "infoId" and "type" on top of the base parameters;
            // no user id is added.
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            data.put("infoId", id);
            data.put("type", type);

            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/deleteDietEmotion.action",  data.toString());
            // In debug builds, a null res throws here and is caught below.
            if(ExitApplication.isDebug)
                LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The string argument is an endpoint path appended directly to Constant.URL, so it needs its
     * own leading "/".
     */
    public void getDietDetails(String string,int infoId){
        new AllTestData();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if (code != null) {
                                mIsNetOkForString.isSuccess(code.toString());
                            } else {
                                // A null parse result is reported as success with the literal text
                                // "null", so callers must check for that string rather than wait
                                // for isFailure.
                                mIsNetOkForString.isSuccess("null");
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
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            data.put("infoId", infoId);
            if(ExitApplication.isDebug)
            LogUtil.e("param ",data.toString());
            // The path comes from the caller and is used as is.
            JSONObject res = req.requestServerForStringResult(Constant.URL + string, data.toString());
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the intervention reaction for one record. The string argument is the endpoint path,
     * appended to Constant.URL like in getDietDetails.
     */
    public void setReaction(int id,int receiveIntervention,int feedback,String string){
        new AllTestData();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if (code != null) {
                                mIsNetOkForString.isSuccess(code.toString());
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

            // The body holds "infoId", "receiveIntervention" and "feedback" on top of the base
            // parameters.
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            data.put("infoId", id);
            data.put("receiveIntervention",receiveIntervention);
            data.put("feedback",feedback);
            if(ExitApplication.isDebug)
            LogUtil.e("param ",data.toString());

            JSONObject res = req.requestServerForStringResult(Constant.URL + string, data.toString());
            // In debug builds, a null res throws here and is caught below.
            if(ExitApplication.isDebug)
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the monitoring list for the stored user and the given type. A null parse result goes
     * to isFailure with the raw reply.
     */
    public void getHealthMonitorInfo(int type){
        new AllTestData();
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject res = new JSONObject(result);
                            Object code = prepareForParse(res);
                            if (code != null) {
                                if(ExitApplication.isDebug)
                                LogUtil.e("getHealthMonitorInfo = ",code.toString());
                                mIsNetOkForString.isSuccess(code.toString());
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
            JSONObject data = BasicNetInfo.getBasicNetInfo();
            // As in getEatAndMoodInfo, a missing stored user id is sent as -1.
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            data.put("user_id", userId);
            data.put("type", type);
            if(ExitApplication.isDebug) {
                LogUtil.e("param ", data.toString());
            }
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/healthMonitor/monitorList.action", data.toString());
            // This log line is unguarded, so a null res throws after sending and is only printed
            // by the catch.
            LogUtil.e(" getInfo  res= ", res.toString());

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
