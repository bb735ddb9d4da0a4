package com.elvano.healthyarchives.com.jklc.net;

import android.content.Context;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.PeReport;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.DetailHealthDto;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method reuses this one JsonRequest. Each call installs its own listener on it and
 * then sends, so responses are handled by whatever listener was installed last.
 */
public class JsonBean {
    /**
     * Result callback for every request in this class. While it is null, responses and errors are
     * dropped without notice.
     */
    private IsJsonBeanNetOkForString mIsNetOkForString;
    /**
     * Shared by all requests. The listener must be installed before requestServerForStringResult
     * is called, because a response can only reach the listener that is set when it arrives.
     */
    private JsonRequest req = new JsonRequest();

    /**
     * 身份证登录
     */
    public void cardLogin(String password, int login_type, String account) {
        try {
            // Set before the request is sent, so the reply to this login goes to this handler and
            // not to one left by an earlier call.
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A response that is not a JSON object throws JSONException here. It
                            // is caught below and only printed, so the caller gets neither
                            // isSuccess nor isFailure.
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                // The caller receives o.toString(), not the raw response. Any
                                // reshaping done by prepareForParse is what the caller sees.
                                mIsNetOkForString.isSuccess(o.toString());
                                // Logging runs after the callback, so a debug build does not
                                // change when the caller is notified.
                                if(ExitApplication.isDebug){
                                    Logger.d("身份证登录:\n\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                // When prepareForParse returns null, the whole unparsed response
                                // is reported as the failure text.
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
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
                    }
                }
            });
            // This login request does not log its parameters, while most of the others below do.
            String parms = BasicNetInfo.cardLogin(password, login_type, account);
            req.requestServerForStringResult(Constant.URL + "/user/login.action", parms);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 身份证忘记密码
     *
     * @param md51
     * @param mb_type
     * @param answerQuestion
     * @param cardNumber
     */
    public void vmodifyIdcardPw(String md51, String mb_type,
                                String answerQuestion, String cardNumber) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            // JSONException from a non-object response is swallowed below, so
                            // neither callback runs.
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("身份证-忘记密码:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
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
                    }
                }
            });
            // Parameter order must match BasicNetInfo.vmodifyIdcardPw: md51, mb_type,
            // answerQuestion, cardNumber.
            String parms = BasicNetInfo.vmodifyIdcardPw(md51, mb_type,answerQuestion, cardNumber);
            req.requestServerForStringResult(Constant.URL + "/user/modifyIdcardPw.action", parms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取H5页面的url
     */

    public void urlGet(int fam_user_id, int rank, int type) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取H5页面的url:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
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
                    }
                }
            });
            String parm = BasicNetInfo.urlGet(fam_user_id,rank, type);
            // The built parameter string is logged before sending, only in debug builds.
            if(ExitApplication.isDebug){
                Logger.d("获取H5页面的url: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/commonH5/urlGet.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取融云Token
     *
     * @param context
     * @param user_id
     */
    public void getRongToken(Context context, int user_id) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取融云Token:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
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
                    }
                }
            });
            // The Token request is built from user_id alone.
            String parm = BasicNetInfo.getRongToken(user_id);
            if(ExitApplication.isDebug){
                Logger.d("获取融云Token: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/rongcloud/queryUserToken.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取分类结果
     */

    public void receiveSort() {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取分类结果:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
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
                    }
                }
            });
            String parm = BasicNetInfo.receiveSort();
            if(ExitApplication.isDebug){
                Logger.d("获取分类结果: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/news/receiveSort.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取相应类别的文章
     *
     * @param pageIndex
     * @param pageSize
     * @param article_type
     */
    public void receiveTypesNews(int pageIndex, int pageSize, String article_type) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A reply that is not a JSON object reaches neither callback, as in
                            // the other methods.
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取相应类别的文章:\n");
                                    Logger.json(o.toString());
                                }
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
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.receiveTypesNews(pageIndex, pageSize, article_type);
            if(ExitApplication.isDebug){
                Logger.d("获取相应类别的文章: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/news/receiveTypesNews.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存序列
     */

    public void saveSort(ArrayList<String> sortList) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("保存序列:\n");
                                    Logger.json(o.toString());
                                }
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
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.saveSort(sortList);
            if(ExitApplication.isDebug){
                Logger.d("保存序列: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/news/saveSort.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取体检报告列表
     */

    public void allReport(int user_id,int pageIndex,int pageSize) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取体检报告列表:\n");
                                    Logger.json(o.toString());
                                }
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
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            String parm = BasicNetInfo.allReport(user_id, pageIndex, pageSize);
            if(ExitApplication.isDebug){
                Logger.d("获取体检报告列表: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/allReport.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 新建体检报告
     *
     * @param peReport
     * @param biochemistryAuditingList
     * @param imagingExamList
     * @param selfCheckOtherList
     */

    public void newRecord(PeReport peReport, List<BiochemistryAuditing> biochemistryAuditingList,
                          List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList,
                          List<OtherExamDto> selfCheckOtherList) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("新建体检报告:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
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
                    }
                }
            });
            // The whole record, lists included, is logged in debug builds, so the log size grows
            // with the lists.
            String parm = BasicNetInfo.newRecord(peReport, biochemistryAuditingList, imagingExamList, selfCheckOtherList);
            if(ExitApplication.isDebug){
                Logger.d("新建体检报告: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/newRecord.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除体检报告
     */

    public void deleteRecord(int mt_id) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("删除体检报告:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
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
                    }
                }
            });
            String parm = BasicNetInfo.deleteRecord(mt_id);
            if(ExitApplication.isDebug){
                Logger.d("删除体检报告: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/deleteRecord.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取体检报告详情
     */

    public void infoDetail(int mt_id) {
        try {

            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {
                @Override
                public void isSuccess(String response) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(response));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取体检报告详情:\n");
                                    Logger.json(o.toString());
                                }
                            } else {
                                if (mIsNetOkForString != null) {
                                    mIsNetOkForString.isFailure(response);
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
                    }
                }
            });
            String parm = BasicNetInfo.infoDetail(mt_id);
            if(ExitApplication.isDebug){
                Logger.d("获取体检报告详情: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/infoDetail.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按模块保存体检报告信息
     *
     * @param mt_id
     * @param type
     * @param create_date
     * @param biochemistryAuditingList
     * @param imagingExamList
     * @param selfCheckOtherList
     * @param pe_conclusion
     * @param img_urls
     * @param pe_institution
     * @param detailHealthDto
     * @param pe_suggestion
     */

    public void saveByType(int mt_id, int type, String create_date, List<BiochemistryAuditing> biochemistryAuditingList,
                           List<com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam> imagingExamList,
                           List<OtherExamDto> selfCheckOtherList, String pe_conclusion,
                           String img_urls, String pe_institution, DetailHealthDto detailHealthDto,String pe_suggestion) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("按模块保存体检报告信息:\n");
                                    Logger.json(o.toString());
                                }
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
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // Argument order must line up with BasicNetInfo.saveByType. Nothing here checks which
            // fields apply to the given type.
            String parm = BasicNetInfo.saveByType(mt_id, type, create_date, biochemistryAuditingList,imagingExamList,
                    selfCheckOtherList, pe_conclusion, img_urls, pe_institution,detailHealthDto,pe_suggestion);
            if(ExitApplication.isDebug){
                Logger.d("按模块保存体检报告信息: "+parm);
            }
            req.requestServerForStringResult(Constant.URL + "/peReport/saveByType.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取检验的审核URL
     *
     * @param itemName
     * @param parameterName
     * @param value
     * @param unit
     * @param check_method
     * @param drug_usage
     * */
    public void urlOfAuditing(String itemName, String parameterName, String value,
                              String unit, String check_method, String drug_usage) {
        try {
            req.setIsNetOkForStringListener(new JsonRequest.IsNetOkForString() {

                @Override
                public void isSuccess(String result) {
                    if (mIsNetOkForString != null) {
                        try {
                            // A malformed JSON reply is printed and dropped, with no failure
                            // callback.
                            Object o = prepareForParse(new JSONObject(result));
                            if (o != null) {
                                mIsNetOkForString.isSuccess(o.toString());
                                if(ExitApplication.isDebug){
                                    Logger.d("获取检验审核url:\n");
                                    Logger.json(o.toString());
                                }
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
                public void isFailure(String error) {
                    if (mIsNetOkForString != null) {
                        mIsNetOkForString.isFailure(error);
                    }
                }
            });
            // 单位为 % 时补上 25，拼成 URL 编码的 %25
            if (unit.equals("%")) {
                // Only an exact "%" is rewritten, giving "%25". Other units, including ones that
                // merely contain "%", pass through unchanged. A null unit throws on equals, so the
                // outer catch skips the request and no callback runs.
                unit = unit + "25";
            }
            // The rewritten unit must already be in place here, because the builder receives the
            // rewritten value.
            String parm = BasicNetInfo.urlOfAuditing(itemName, parameterName, value, unit, check_method,
                    drug_usage);
            if(ExitApplication.isDebug){
                Logger.d("获取检验审核url: "+parm);
            }
            req.requestServerForStringResult(Constant.URL
                    + "/medicalCheck/urlOfAuditing.action", parm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
