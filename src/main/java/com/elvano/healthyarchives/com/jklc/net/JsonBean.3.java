package com.elvano.healthyarchives.com.jklc.net;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.AllTestData;
import com.elvano.healthyarchives.com.jklc.entity.CommunityDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.CurrentDrugUse;
import com.elvano.healthyarchives.com.jklc.entity.DiseaseInformation;
import com.elvano.healthyarchives.com.jklc.entity.DrugAdverseReactions;
import com.elvano.healthyarchives.com.jklc.entity.DrugMap;
import com.elvano.healthyarchives.com.jklc.entity.DrugMapList;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.GetDrugName;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.UserSuggestion;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps each server action: sets a one-shot listener on the shared JsonRequest, then sends the
 * request. Each call replaces the previous listener, so two overlapping calls on one instance
 * route both responses to the last listener set.
 */
public class JsonBean {

    /**
     * Caller-supplied result callback. It may be null, and every path checks it before use except
     * the JSONException branches of getMedicalDetail and getDrug.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * One JsonRequest per JsonBean. Its listener is overwritten by every method here, so
     * concurrent requests need separate JsonBean instances.
     */
    private JsonRequest req = new JsonRequest();


    /**
     * 获取评论信息列表
     */
    public void getNewsComments(int newId, int pageIndex, int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject se = new JSONObject(result);
                            // prepareForParse returns null when the response is not usable; that
                            // case is reported through isFailure with the raw response text.
                            Object object = prepareForParse(se);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(result);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed response is only printed here, so the caller gets
                            // neither isSuccess nor isFailure for it.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(resultString);
                    }
                }
            });
            // The query string is built by BasicNetInfo from the id and paging values as given; no
            // range check is done here.
            String mParams = BasicNetInfo.getStringForGetComment(newId, pageIndex, pageSize);
            req.requestServerForStringResult(Constant.URL + "/comment/receiveAllComments.action", mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据关键字查询标准药品
     */
    public void searchKeyWorld(final String keyWord, final int pageIndex, final int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject object = new JSONObject(result);
                            Object mObject = prepareForParse(object);
                            if (mObject != null) {
                                mIsNetOkForString.isSuccess(mObject.toString());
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
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(resultString);
                    }
                }
            });
            String mParams = BasicNetInfo.stringForKeyWorld(keyWord, pageIndex, pageSize);
            req.requestServerForStringResult(Constant.URL + "/drugInstruction/infoList.action", mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取标准药品详细信息
     */
    public void getMedicalDetail(int id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    try {

                        JSONObject jsonObj = new JSONObject(result);
                        Object object = prepareForParse(jsonObj);
                        if (object != null) {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            }
                        } else {
                            if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike the outer null checks, this line calls the callback without a
                        // null test, so with no callback set a parse error becomes a
                        // NullPointerException inside the listener.
                        mIsNetOkForString.isFailure(e.toString());
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(resultString);
                    }
                }
            });
            // The request body starts from the shared basic fields from BasicNetInfo, and drug_id
            // is added on top.
            JSONObject json_ = BasicNetInfo.getBasicNetInfo();
            json_.put("drug_id", id);
            // The return value of requestServerForStringResult is also passed through
            // prepareForParse here, but the result is discarded; the listener above delivers the
            // outcome.
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/drugInstruction/infoDetail.action", json_.toString());
            prepareForParse(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据关键字返回该关键字下的标准药品列表(模糊查询药品列表)
     */
    public ArrayList<DrugMap> getDrug(String key, int pageIndex, int pageSize) {
        try {
            JSONObject json_ = BasicNetInfo.getBasicNetInfo();
            json_.put("drugName", key);
            json_.put("pageIndex", pageIndex);
            json_.put("pageSize", pageSize);

            // The listener is set after the body is built but before sending, so callback delivery
            // and the direct return value both come from the same request.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        Object object = prepareForParse(jsonObj);
                        if (object != null && mIsNetOkForString != null) {
                            mIsNetOkForString.isSuccess(object.toString());
                        } else if (mIsNetOkForString != null) {
                            mIsNetOkForString.isFailure(result);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mIsNetOkForString.isFailure(e.toString());
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(resultString);
                    }
                }
            });
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/medicalCheck/searchDrug.action", json_.toString());
            // If prepareForParse returns null, object.toString() throws a NullPointerException,
            // which the outer catch turns into a null return.
            Object object = prepareForParse(res);
            GetDrugName getDrugName = GsonUtil.parseJsonToBean(object.toString(), GetDrugName.class);
            // Both the DrugMapList and its inner list may be absent in the response; either case
            // falls through to return null.
            if (getDrugName.getDrugMapList() != null) {
                DrugMapList drugMapList = getDrugName.getDrugMapList();
                ArrayList<DrugMap> drugMapArrayList = drugMapList.getList();
                if (drugMapArrayList != null) {
                    return drugMapArrayList;
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 提交当前用药
     */
    public void submitDrugCheck(ArrayList<CurrentDrugUse> list) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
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

                // In this method, a transport failure is passed to the caller's isSuccess rather
                // than isFailure, so the caller must be able to tell an error string from a
                // success payload.
                @Override
                public void isFailure(String resultString) {

                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            String info = BasicNetInfo.stringForSubmitCheckInfos(list);
            req.requestServerForStringResult(Constant.URL + "/drugCheck/submitCheck.action", info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取最新检测结果
     */
    public void getCheckResult() {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                // The raw response is handed over without prepareForParse, so the caller receives
                // the full envelope rather than the extracted part.
                @Override
                public void isSuccess(String result) {

                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(result);
                    }
                }

                // A failure is also forwarded to isSuccess here, so both outcomes reach the same
                // callback.
                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            // getDrugCheck is used as the request base here and in the detail lookups, instead of
            // getBasicNetInfo.
            JSONObject json_ = BasicNetInfo.getDrugCheck();

            req.requestServerForStringResult(Constant.URL + "/drugCheck/getCheckResult", json_.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据用户和日期获得用药建议
     */
    public void getCheckResultByDate(String time) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {

                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            Object object = prepareForParse(jsonObj);
                            if (object != null && mIsNetOkForString != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            JSONObject basicNetInfo = BasicNetInfo.getDrugCheck();
            // When no user id is stored, -1 is sent as user_id and the request still goes out.
            int user_id = PreferenceUtils.getInt(ExitApplication.context, "userId", -1);

            basicNetInfo.put("user_id", user_id);
            // The date string is sent exactly as passed; its format is not checked here.
            basicNetInfo.put("date", time);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/drugCheck/checkDetail.action", basicNetInfo.toString());
            // The direct response is only logged, and only in debug builds; the callback carries
            // the real result.
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 用户反馈
     */
    public void sendSuggestion(UserSuggestion suggestion) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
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
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            String s = BasicNetInfo.stringForCreateSuggestion(suggestion);
            // The request body is logged at error level even outside debug builds.
            LogUtil.e("basicNetInfo = ", s.toString());
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/suggestion/createSuggestion.action"
                    , s);
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存用户自用药自查
     */
    public void saveSelfDrug(DiseaseInformation information, ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList,
                             ArrayList<ReformDetail> deleteList, int isCreate) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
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
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            // isCreate and the three change lists are passed to BasicNetInfo unchanged to build
            // the save-with-check body.
            String info = BasicNetInfo.stringForSaveSelfDrug(information, updateList, createList, deleteList, isCreate);
            LogUtil.e("info ===basicNetInfo  ", info.toString() + "");
            JSONObject jsonObject = req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveWithCheck.action", info);
            // There is no null check on the direct response here, so a null result throws and is
            // caught below, after the request has already been sent.
            LogUtil.e("info ===jsonObject  ", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新增使用相同词条
     */
    public void saveSelfDrugOriginal(DiseaseInformation information, ArrayList<DrugUseInformation> useInformationList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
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
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });

            // The same direct-response handling applies here: a null response throws at the log
            // line below and is absorbed by the catch.
            String basicNetInfo = BasicNetInfo.stringForSaveSelfDrugOriginal(information, useInformationList);
            LogUtil.e("info ===basicNetInfo  ", basicNetInfo.toString() + "");
            JSONObject jsonObject = req.requestServerForStringResult(Constant.URL + "/selfDrugUse/saveOrModifyInfo.action", basicNetInfo);
            LogUtil.e("info ===jsonObject  ", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询自用药详细信息
     */
    public void getSelfDrugDetails(int id) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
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
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            JSONObject basicNetInfo = BasicNetInfo.getDrugCheck();
            // The detail lookup uses the key infoId, as required by this endpoint.
            basicNetInfo.put("infoId", id);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/selfDrugUse/infoDetail.action", basicNetInfo.toString());
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新增 或 保存修改不良反应
     */
    public void createUntowardEffect(DrugAdverseReactions reaction) {
        // The AllTestData instance is created and immediately discarded; nothing in this method
        // uses it.
        new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {

                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);
                            Object object = prepareForParse(jsonObj);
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

                // For the adverse-reaction create and delete calls, failures go to isFailure,
                // unlike the detail lookup, which forwards them to isSuccess.
                @Override
                public void isFailure(String errString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(errString);
                    }
                }
            });

            String param = BasicNetInfo.stringForUntowardEffect(reaction);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/adverReaction/saveOrModify.action", param);
            // Unlike the other debug logs, this one has no null check on res, so in debug builds a
            // null response throws at this point; the exception is caught below.
            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除不良反应详情
     */
    public void deleteUntowardEffect(int infoId, String judge_role) {
        new AllTestData();
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {

                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(result);

                            Object object = prepareForParse(jsonObj);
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
                public void isFailure(String errString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(errString);
                    }
                }
            });

            JSONObject basicNetInfo = BasicNetInfo.getBasicNetInfo();
            basicNetInfo.put("infoId", infoId);
            // judge_role is sent exactly as passed; its allowed values are set by the server.
            basicNetInfo.put("judge_role", judge_role);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/adverReaction/deleteInfo.action", basicNetInfo.toString());
            // This debug log also lacks a null guard, so a null response throws here and is caught
            // below.
            if (ExitApplication.isDebug) LogUtil.e(" getInfo  res= ", res.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 不良反应详情
     */
    public void getUntowardEffectDetails(int reactionId) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);

                            Object object = prepareForParse(json);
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
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            JSONObject basicNetInfo = BasicNetInfo.getDrugCheck();
            // The key reactionId is specific to this endpoint, while the delete call uses infoId.
            basicNetInfo.put("reactionId", reactionId);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/adverReaction/infoDetail.action", basicNetInfo.toString());
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 新增或修改社区用户诊断
     */
    public void saveOrMordifyCommunityClinic(CommunityDiagnose diagnose, int type, ArrayList<ReformDetail> updateList, ArrayList<ReformDetail> createList,
                                             ArrayList<ReformDetail> deleteList, int isCreate) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            JSONObject json = new JSONObject(result);
                            Object object = prepareForParse(json);
                            if (object != null) {
                                mIsNetOkForString.isSuccess(object.toString());
                            } else if (mIsNetOkForString != null) {
                                mIsNetOkForString.isFailure(result);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // In this method, a transport failure is again delivered through isSuccess.
                @Override
                public void isFailure(String resultString) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isSuccess(resultString);
                    }
                }
            });
            // type and isCreate are passed to BasicNetInfo unchanged; their meaning is decided by
            // the body builder and the server.
            String s = BasicNetInfo.stringForCreateCommunity(diagnose, type, updateList, createList, deleteList, isCreate);
            JSONObject res = req.requestServerForStringResult(Constant.URL + "/communityDiagnose/saveWithCheck.action", s);
            if (ExitApplication.isDebug) {
                if (res != null)
                    LogUtil.e("res = ", res.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
