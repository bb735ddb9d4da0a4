package com.elvano.healthyarchives.com.jklc.net;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AllHealthMonitorEntity;
import com.elvano.healthyarchives.com.jklc.entity.AllTestData;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.InjuryHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.SurgeryHistoryDto;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the app's record changes to the server as JSON and passes each reply on through
 * mIsNetOkForString. Every public method follows the same order: install a reply listener on req,
 * build the request body, post it to Constant.URL plus a path. Exceptions are caught and printed,
 * never rethrown, so callers learn the outcome only through the callback.
 */
public class JsonBean {

    /**
     * Receives parsed replies. Every callback checks it for null first, so a reply that arrives
     * while it is null is dropped without error.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * One JsonRequest is shared by every method. Each call replaces its listener, so if two
     * requests overlap on one JsonBean, the earlier reply may go to the later call's listener.
     */
    private JsonRequest req = new JsonRequest();

    /**
     * 根据传入的对象 json化后 保存到服务器
     *
     * @param bg_type
     * @param time
     * @param bean
     */
    public void setHealthMonitorInfo(int bg_type, String time, AllHealthMonitorEntity bean) {
        AllTestData allTestData = new AllTestData();
        try {

            // The listener is installed before the request is sent, so the reply for this call
            // goes to this handler and not to one left by an earlier method.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            // A reply that is not valid JSON throws here. The catch only prints
                            // it, so neither isSuccess nor isFailure reaches the caller in that
                            // case.
                            result2 = new JSONObject(json);
                            // A null result from prepareForParse is passed on as a failure
                            // together with the raw reply text. Any non-null result is passed on
                            // as a string through toString().
                            Object object = prepareForParse(result2);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("getHealthMonitorInfo = ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                // This repeats the outer null check. It only matters if
                                // mIsNetOkForString is changed between the two reads.
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // BasicNetInfo builds the whole request body from bg_type, time and bean, so the field
            // names sent for a monitor record are set there.
            String param = BasicNetInfo.stringForHealthMonitor(bg_type, time, bean);

            if (ExitApplication.isDebug) LogUtil.e("s ", param.toString());

            // Saves a monitor record at /healthMonitor/saveMonitor.action. The reply itself is
            // handled by the listener above.
            JSONObject res = req.requestServerForStringResult(Constant.URL
                            + "/healthMonitor/saveMonitor.action",
                    param);

            // This log line runs even when isDebug is false.
            LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服药记录的增删改 传入新增加的 ArrayList<DrugUseInformation> 更新key对应的value
     *
     * @param updateList
     * @param createList
     * @param deleteList
     */
    public void requestDrugCheck(ArrayList<DrugUseInformation> updateList,
                                 ArrayList<DrugUseInformation> createList, ArrayList<DrugUseInformation> deleteList) {
        AllTestData allTestData = new AllTestData();
        try {

            // Same reply handling as setHealthMonitorInfo: parse, run prepareForParse, report
            // success with the result or failure with the raw text.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("getHealthMonitorInfo = ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // The update, create and delete lists of DrugUseInformation all go into one body, so
            // all three changes travel in a single request.
            String param = BasicNetInfo.stringForDrugCheck(updateList, createList, deleteList);

            if (ExitApplication.isDebug) LogUtil.e("s ", param.toString());

            // Drug records are posted to tesReformOfDrug. The ReformDetail variant below posts to
            // tesReformOfCheck instead.
            JSONObject res = req.requestServerForStringResult(Constant.URL
                            + "/drugCheck/tesReformOfDrug.action", param);

            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服药记录的增删改 传入新增加的 ArrayList<ReformDetail> 更新key对应的value
     *
     * @param updateList
     * @param createList
     * @param deleteList
     */
    public void requestDrugCheck2(ArrayList<ReformDetail> updateList,
                                  ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList) {
        AllTestData allTestData = new AllTestData();
        try {

            // Reply handling is the same as in requestDrugCheck.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("getHealthMonitorInfo = ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {
                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // Same three-list layout as requestDrugCheck, but built from ReformDetail items by
            // stringForDrugCheck2.
            String param = BasicNetInfo.stringForDrugCheck2(updateList, createList, deleteList);

            if (ExitApplication.isDebug) LogUtil.e("s ", param.toString());

            JSONObject res = req.requestServerForStringResult(Constant.URL
                            + "/drugCheck/tesReformOfCheck.action", param);

            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服药记录的增删改 传入新增加的 ArrayList<ReformDetail> 更新key对应的value
     *
     * @param updateList
     * @param createList
     * @param deleteList
     */
    public void saveDrugCheck(ArrayList<ReformDetail> updateList,
                              ArrayList<ReformDetail> createList, ArrayList<ReformDetail> deleteList, int check_id) {
        AllTestData allTestData = new AllTestData();
        try {

            // Reply handling is the same as in requestDrugCheck.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("getHealthMonitorInfo = ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            String param = BasicNetInfo.stringForSaveDrugCheck(updateList, createList, deleteList, check_id);

            if (ExitApplication.isDebug) LogUtil.e("s ", param.toString());

            JSONObject res = req.requestServerForStringResult(Constant.URL
                            + "/drugCheck/modifyCheck.action", param);

            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据url 请求相应的接口
     *
     * @param url
     */
    public void getHistoryInfo(String url) {
        AllTestData allTestData = new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            // Unlike the other methods, replies here go through
                            // prepareForDiseaseHistory rather than prepareForParse. Success is
                            // still reported as the result's string form.
                            Object object = prepareForDiseaseHistory(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // Starts from the shared base fields from BasicNetInfo and adds only the user id.
            JSONObject result = BasicNetInfo.getBasicNetInfo();
            // If no userId has been stored, -1 is sent as user_id. The request is still made in
            // that case.
            int userId = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);
            result.put("user_id", userId);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + url, result.toString());
            // This log line runs even when isDebug is false.
            LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除日常检测 传入记录id 以及 type 和 bgType
     *
     * @param infoId
     * @param type
     */
    public void deleteHealthMonitorInfo(int infoId, int type, int bg_type) {
        AllTestData allTestData = new AllTestData();
        try {

            // Reply handling is the same as in setHealthMonitorInfo.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result;
                        try {
                            result = new JSONObject(json);
                            Object object = prepareForParse(result);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("Object ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // The body is the base fields plus infoId, type and bgType. The key names must match
            // what deleteInfo.action reads.
            JSONObject result = BasicNetInfo.getBasicNetInfo();
            result.put("infoId", infoId);
            result.put("type", type);
            result.put("bgType", bg_type);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/healthMonitor/deleteInfo.action", result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据url 删除记录 传入id 以及对应的type
     *
     * @param infoId
     * @param type
     */
    public void deleteInfo(int infoId, int type, String url) {
        AllTestData allTestData = new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result;
                        try {
                            result = new JSONObject(json);
                            Object object = prepareForParse(result);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("Object ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            // Unlike deleteHealthMonitorInfo, no bgType is added here.
            JSONObject result = BasicNetInfo.getBasicNetInfo();
            result.put("infoId", infoId);
            result.put("type", type);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + url, result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的id 删除服药记录
     *
     * @param infoId
     */
    public void deleteSelfInfo(int infoId) {
        AllTestData allTestData = new AllTestData();
        try {

            // Reply handling is the same as in the other delete methods.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result;
                        try {
                            result = new JSONObject(json);
                            Object object = prepareForParse(result);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("Object ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            JSONObject result = BasicNetInfo.getBasicNetInfo();
            result.put("infoId", infoId);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            // The path is fixed to /selfDrugUse/deleteInfo.action.
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/selfDrugUse/deleteInfo.action", result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的id 删除营养记录
     *
     * @param infoId
     */
    public void deleteHealthInfo(int infoId) {
        AllTestData allTestData = new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result;
                        try {
                            result = new JSONObject(json);
                            Object object = prepareForParse(result);
                            if (object != null) {
                                if (ExitApplication.isDebug)
                                    LogUtil.e("Object ", object.toString());

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isFailure(json);
                }
            });

            JSONObject result = BasicNetInfo.getBasicNetInfo();
            result.put("infoId", infoId);
            if (ExitApplication.isDebug) LogUtil.e("param ", result.toString());
            // The path is fixed to /nutrition/deleteInfo.action.
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/nutrition/deleteInfo.action", result.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 过敏史
     *
     * @param allergy_history
     */
    public void saveAllergyHistory(AllergyHistoryDto allergy_history) {
        try {
            // Success replies are handled as in the methods above.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {
                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // In this method and the other save*History methods, a failure reply is passed to
                // isSuccess, not isFailure. Callers see the raw failure text through the success
                // callback.
                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            // stringForAllergy may return null. The log is guarded for that, but the null is still
            // passed to the request.
            String result = BasicNetInfo.stringForAllergy(allergy_history);
            if (ExitApplication.isDebug && result != null)
                LogUtil.e("res = ", result.toString());
            // All six history types post to the same saveByType.action path. The body built by
            // BasicNetInfo must therefore carry what tells the server which history type it is.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/illHistory/saveByType.action", result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 疾病史
     *
     * @param disease
     */
    public void saveDiseaseHistory(DiseaseHistoryDto disease) {
        // Same flow as saveAllergyHistory, for disease history.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForDisease(disease);
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/illHistory/saveByType.action", result);
            // Here the reply object is logged, not the request body. The log is guarded against a
            // null reply.
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 手术史
     *
     * @param operation
     */
    public void saveOperationHistory(SurgeryHistoryDto operation) {
        // Same flow as saveAllergyHistory, for surgery history.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForOperation(operation);
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/illHistory/saveByType.action", result);
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 外伤史
     *
     * @param operation
     */
    public void saveInjuryHistory(InjuryHistoryDto operation) {
        // Same flow as saveAllergyHistory, for injury history. The parameter is named operation
        // but holds an InjuryHistoryDto.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForInjury(operation);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/illHistory/saveByType.action", result);
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储 输血史
     *
     * @param operation
     */
    public void saveTransfusionHistory(BloodTransfusionHistoryDto operation) {
        // Same flow as saveAllergyHistory, for transfusion history.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForTransfusion(operation);
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/illHistory/saveByType.action", result);
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据传入的 bean 存储服务进行存储遗传史
     *
     * @param operation
     */
    public void saveGeneticHistory(GeneticHistoryDto operation) {
        // Same flow as saveAllergyHistory, for genetic history.
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String json) {

                    if (mIsNetOkForString != null) {
                        JSONObject result2;
                        try {
                            result2 = new JSONObject(json);
                            Object object = prepareForParse(result2);

                            if (object != null) {

                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null)
                                    mIsNetOkForString.isFailure(json);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void isFailure(String json) {

                    if (mIsNetOkForString != null)
                        mIsNetOkForString.isSuccess(json);
                }
            });

            String result = BasicNetInfo.stringForGenetic(operation);
            JSONObject res = req.requestServerForStringResult(Constant.URL
                    + "/illHistory/saveByType.action", result);
            if (ExitApplication.isDebug && res != null) LogUtil.e("res = ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
