/*
 * Shows one linked family member's health-record menu and lets the user open each record, chat,
 * view the member's signed care staff, or end the family link. onCreate reads the member id and
 * appellation from the Intent, then starts two background threads: one loads the member's profile
 * into sendRongYunRelevanceFriendMes, the other fetches a RongCloud token and connects, after
 * which setUserInfo serves that profile to RongCloud. Tapping a record row disables a row and
 * calls urlGet, which asks the server for a page URL and opens ShowUrlMessageActivity with it.
 * Network calls run on new threads, and results that touch the UI are posted back with
 * runOnUiThread.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_family_module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.SignDoctorActivity;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.NetCommonEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyFamilyListEb;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.SendRongYunRelevanceFriendMes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.LiftTheFamilyRes;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class HealthInformationForMembersActivity extends BaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run; nothing may touch them earlier.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.vvv)
    View vvv;
    @BindView(R.id.ll_jbxx)
    LinearLayout llJbxx;
    @BindView(R.id.ll_bsxx)
    LinearLayout llBsxx;
    @BindView(R.id.ll_zlxx)
    LinearLayout llZlxx;
    @BindView(R.id.ll_blfy)
    LinearLayout llBlfy;
    @BindView(R.id.ll_jkjc)
    LinearLayout llJkjc;
    @BindView(R.id.ll_zwzl)
    LinearLayout llZwzl;
    @BindView(R.id.ll_sqzl)
    LinearLayout llSqzl;
    @BindView(R.id.ll_yymz)
    LinearLayout llYymz;
    @BindView(R.id.ll_yyzy)
    LinearLayout llYyzy;
    @BindView(R.id.ll_qtzl)
    LinearLayout llQtzl;
    @BindView(R.id.ll_mqyy)
    LinearLayout llMqyy;
    @BindView(R.id.ll_yycz)
    LinearLayout llYycz;
    @BindView(R.id.ll_bjp)
    LinearLayout llBjp;
    @BindView(R.id.ll_ysgy)
    LinearLayout llYsgy;
    @BindView(R.id.ll_qyyishe)
    LinearLayout llQyyishe;
    @BindView(R.id.ll_qyyaoshi)
    LinearLayout llQyyaoshi;
    @BindView(R.id.ll_qyhushi)
    LinearLayout llQyhushi;
    @BindView(R.id.ll_qykangfushi)
    LinearLayout llQykangfushi;
    @BindView(R.id.ll_qyjgry)
    LinearLayout llQyjgry;
    @BindView(R.id.ll_wdhd)
    LinearLayout llWdhd;
    @BindView(R.id.ll_jkpg)
    LinearLayout llJkpg;
    @BindView(R.id.ll_untoward)
    LinearLayout llUntoward;
    @BindView(R.id.ll_lbpg)
    LinearLayout llLbpg;
    /**
     * Id of the family member this screen shows; it is -1 when the launching Intent carries no
     * "fam_user_id" extra, and that value is sent unchanged to every request and to
     * SignDoctorActivity.
     */
    private int fam_user_id;
    /**
     * Holds the member's id, name and portrait for RongCloud; it is written by receiveInformation
     * on a background thread and read by the provider registered in setUserInfo, which sees
     * whatever the fields hold at the moment RongCloud asks.
     */
    private SendRongYunRelevanceFriendMes sendRongYunRelevanceFriendMes=new SendRongYunRelevanceFriendMes();
    /**
     * Created by isDisassociation and dismissed from liftTheFamily's result callback, so
     * liftTheFamily must only run after isDisassociation has set this field.
     */
    private SelfDialog selfDialog;
    /**
     * Display name for the member as passed in the Intent; it may be null, in which case the title
     * is left as the layout sets it.
     */
    private String appellation;
    /**
     * Set from the profile response in receiveInformation and copied into
     * sendRongYunRelevanceFriendMes as the chat name.
     */
    private String nick_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_information_for_members);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extra yields -1, which is then used as the member id for all later calls.
        fam_user_id = intent.getIntExtra("fam_user_id", -1);
        appellation = intent.getStringExtra("appellation");
        if (appellation != null) {
            titleText.setText(appellation + "的健康信息");
        }
        // The title bar's right-hand entry is reused as the unlink button; its click reaches the
        // title_entry case of onViewClicked, which opens the confirmation dialog.
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("解除关系");
        // Both calls start their own thread and return at once, so neither the profile load nor
        // the RongCloud connect is ordered relative to the other.
        receiveInformation(fam_user_id);
        getRongToken(HealthInformationForMembersActivity.this, fam_user_id);


    }


    /**
     * Requests a RongCloud token for user_id on a new thread and, when the server answers with
     * error code 0 and a non-empty token, connects to RongCloud on the main thread; a failed
     * request is dropped without feedback.
     */
    public void getRongToken(Context context, int user_id) {
        // The arguments are copied into final locals so the anonymous Runnable can capture them.
        final Context mContext = context;
        final int mUser_id = user_id;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                // The listener must be set before getRongToken is called at the end of run,
                // because the request reports its result only through this listener.
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        // Parsing and connect run on the main thread; connect in turn registers
                        // the user-info provider on success.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NetCommonEntity netCommonEntity = GsonUtil.parseJsonToBean(response,NetCommonEntity.class);
                                if (netCommonEntity != null) {
                                    int errorCode = netCommonEntity.getErrorCode();
                                    // Any non-zero error code, a null parse result or an empty
                                    // token leaves the client unconnected, with no retry.
                                    if (errorCode == 0) {
                                        String token = netCommonEntity.getToken();
                                        if (!TextUtils.isEmpty(token)) {
                                            connect(token);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    // Failure is ignored: no toast and no retry, so chat features simply stay
                    // unavailable for this visit.
                    @Override
                    public void isFailure(final String error) {

                    }
                });
                jsonBean.getRongToken(mContext, mUser_id);

            }
        }).start();
    }

    /**
     * Loads the member's profile with a blocking getMyInfo call on a new thread and, on error code
     * 0, fills nick_name and sendRongYunRelevanceFriendMes for later use by the RongCloud
     * provider.
     */
    private void receiveInformation(final int fam_user_id) {//接收对方信息
            new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                GetPatientInfo getPatientInfo = jsonBean.getMyInfo(fam_user_id+"");
                // Only a zero error code updates the fields; otherwise they keep their earlier
                // values.
                if(getPatientInfo.getErrorCode()==0){
                    nick_name = getPatientInfo.getNick_name();
                    sendRongYunRelevanceFriendMes.setName(nick_name);
                    // The image path is normalised and its "Image/" segment removed before
                    // building the full URL; for example "Image/a.jpg" becomes "a.jpg", giving
                    // DOWNLOAD_URL_B + "a.jpg" + IMAGE_APP.
                    String portraitUri = CommonUtils.replaceImageUrl(getPatientInfo.getImage());
                    portraitUri=portraitUri.replace("Image/","");
                    Uri uri = Uri.parse(Constant.DOWNLOAD_URL_B + portraitUri +Constant.IMAGE_APP);
                    sendRongYunRelevanceFriendMes.setPortraitUri(uri);
                    // The id is stored as a string because the provider compares it with
                    // RongCloud's string userId via TextUtils.equals.
                    sendRongYunRelevanceFriendMes.setId(fam_user_id+"");
                }
            }
        }).start();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * The layout is inflated directly in onCreate through setContentView, and these BaseActivity
     * hooks are left with empty bodies here.
     */
    @Override
    public int bindLayout() {
        return 0;
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Single click handler for the title bar and every menu row; it dispatches on view.getId()
     * against the R.id constants, so only views listed in this annotation ever reach it.
     */
    @OnClick({2131756439, 2131755700, 2131755701, 2131755702, 2131755241, 2131756440, 2131756441, 2131756442,
            2131756443, 2131756445, 2131756446, 2131756447, 2131756448, 2131756449, 2131756450, 2131756452, 2131756453,
            2131756454, 2131756456, 2131756457, 2131756458, 2131756459, 2131756461, 2131756451, 2131756444, 2131756460,
            2131756455})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens RongIM's conversation list with private, push-service and system conversations
            // each mapped to false, the flag RongIM reads as "do not aggregate this type".
            case R.id.ll_wdhd:
                HashMap<String, Boolean> hashMap = new HashMap<>();
                hashMap.put(Conversation.ConversationType.PRIVATE.getName(), false);
                hashMap.put(Conversation.ConversationType.PUSH_SERVICE.getName(), false);
                hashMap.put(Conversation.ConversationType.SYSTEM.getName(), false);
                RongIM.getInstance().startConversationList(HealthInformationForMembersActivity.this, hashMap);
                break;
            // Does not unlink at once; it shows a confirmation dialog whose yes button starts
            // liftTheFamily.
            case R.id.title_entry:
                isDisassociation();
                break;
            case R.id.title_img_back:
                finish();
                break;
            // Record rows disable a row and call urlGet with rank 1 and a type code; urlGet's
            // callbacks make the rows clickable again. Codes: jbxx 1, bsxx 2, zlxx 3, blfy 4, jkjc
            // 5, zwzl 6, sqzl 7, yymz 8, yyzy 9, qtzl 10, mqyy 11, yycz 12, bjp 13, ysgy 14, lbpg
            // 15, untoward 16, jkpg 17.
            case R.id.ll_jkpg:
                llJbxx.setClickable(false);
                urlGet(fam_user_id,1,17);
                break;
            case R.id.ll_jbxx:
                llJbxx.setClickable(false);
                urlGet(fam_user_id,1,1);
                break;
            // For example tapping ll_bsxx sends type 2, and on success urlGet opens
            // ShowUrlMessageActivity titled 病史信息 with the returned URL.
            case R.id.ll_bsxx:
                llBsxx.setClickable(false);
                urlGet(fam_user_id,1,2);
                break;
            case R.id.ll_zlxx:
                llZlxx.setClickable(false);
                urlGet(fam_user_id,1,3);
                break;
            case R.id.ll_jkjc:
                llJkjc.setClickable(false);
                urlGet(fam_user_id,1,5);
                break;
            case R.id.ll_lbpg:
                llJbxx.setClickable(false);
                urlGet(fam_user_id,1,15);
                break;
            case R.id.ll_zwzl:
                llZwzl.setClickable(false);
                urlGet(fam_user_id,1,6);
                break;
            case R.id.ll_sqzl:
                llSqzl.setClickable(false);
                urlGet(fam_user_id,1,7);
                break;
            case R.id.ll_yymz:
                llYymz.setClickable(false);
                urlGet(fam_user_id,1,8);
                break;
            case R.id.ll_yyzy:
                llYyzy.setClickable(false);
                urlGet(fam_user_id,1,9);
                break;
            case R.id.ll_qtzl:
                llQtzl.setClickable(false);
                urlGet(fam_user_id,1,10);
                break;
            case R.id.ll_mqyy:
                llMqyy.setClickable(false);
                urlGet(fam_user_id,1,11);
                break;
            case R.id.ll_yycz:
                llYycz.setClickable(false);
                urlGet(fam_user_id,1,12);
                break;
            case R.id.ll_bjp:
                llBjp.setClickable(false);
                urlGet(fam_user_id,1,13);
                break;
            case R.id.ll_blfy:
                llBlfy.setClickable(false);
                urlGet(fam_user_id,1,4);
                break;
            case R.id.ll_ysgy:
                llYsgy.setClickable(false);
                urlGet(fam_user_id,1,14);
                break;
            case R.id.ll_untoward://不良反应
                llJbxx.setClickable(false);
                urlGet(fam_user_id,1,16);
                break;
            // The five signed-staff rows open SignDoctorActivity with the same member id and a
            // doctor_type of 11, 12, 13, 14 or 16 respectively, which selects the kind of staff
            // listed there.
            case R.id.ll_qyyishe://签约医社
                intent = new Intent(HealthInformationForMembersActivity.this, SignDoctorActivity.class);
                intent.putExtra("doctor_type", 11);
                intent.putExtra("fam_user_id", fam_user_id);
                startActivity(intent);
                break;
            case R.id.ll_qyyaoshi://签约医师
                intent = new Intent(HealthInformationForMembersActivity.this, SignDoctorActivity.class);
                intent.putExtra("doctor_type", 12);
                intent.putExtra("fam_user_id", fam_user_id);
                startActivity(intent);
                break;
            case R.id.ll_qyhushi://签约护士
                intent = new Intent(HealthInformationForMembersActivity.this, SignDoctorActivity.class);
                intent.putExtra("doctor_type", 13);
                intent.putExtra("fam_user_id", fam_user_id);
                startActivity(intent);
                break;
            case R.id.ll_qykangfushi://签约康复师
                intent = new Intent(HealthInformationForMembersActivity.this, SignDoctorActivity.class);
                intent.putExtra("doctor_type", 14);
                intent.putExtra("fam_user_id", fam_user_id);
                startActivity(intent);
                break;
            case R.id.ll_qyjgry://签约机构人员
                intent = new Intent(HealthInformationForMembersActivity.this, SignDoctorActivity.class);
                intent.putExtra("doctor_type", 16);
                intent.putExtra("fam_user_id", fam_user_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onStop() {
        // Posted on every stop, including when this screen merely goes behind a child screen such
        // as ShowUrlMessageActivity, so subscribers receive it more than once per visit.
        super.onStop();
        EventBus.getDefault().post(new BloodChooseDate("family_to_interaction", OtherConstants.FAMILY_TO_INTERACTION));
    }
    /**
     * Asks the server on a new thread for the page URL of one record type of the member; on error
     * code 0 it opens ShowUrlMessageActivity with that URL and a matching title, otherwise it
     * toasts the error, and in both those cases the record rows are made clickable again.
     */
    private void urlGet(final int fam_user_id, final int rank, final int type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Parsing happens on the main thread here, inside the posted
                                // Runnable, so the rows and intent can be used directly.
                                UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(response, UrlGetRes.class);
                                if (urlGetRes == null) {
                                    return;
                                }
                                int errorCode = urlGetRes.getErrorCode();
                                // The type chain only chooses the itemName title; every branch
                                // passes the same URL, and a type outside 1 to 17 starts the
                                // activity with no extras.
                                if (errorCode == 0) {
                                    Intent intent = new Intent(HealthInformationForMembersActivity.this, ShowUrlMessageActivity.class);
                                    if (type == 1) {//基本
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "基本信息");
                                    } else if (type == 2) {//病史
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "病史信息");
                                    } else if (type == 3) {//诊疗
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "诊疗信息");
                                    } else if (type == 4) {//我的体检
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "我的体检");
                                    } else if (type == 5) {//健康检测
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "健康检测");
                                    } else if (type == 6) {//自我诊疗
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "自我诊疗");
                                    }else if (type == 7) {//社区诊疗
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "社区诊疗");
                                    }else if (type == 8) {//医院门诊
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "医院门诊");
                                    }else if (type == 9) {//医院住院
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "医院住院");
                                    }else if (type == 10) {//其他诊疗
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "其他诊疗");
                                    }else if (type == 11) {//目前用药
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "目前用药");
                                    }else if (type == 12) {//用药重整
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "用药重整");
                                    }else if (type == 13) {//保健品
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "保健品");
                                    }else if (type == 14) {//医生干预
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "医生干预");
                                    }else if (type == 15) {//量表评估
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "量表评估");
                                    }else if (type == 16) {//不良反应
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "不良反应");
                                    }else if (type == 17) {//健康评估
                                        intent.putExtra("url", urlGetRes.getUrl());
                                        intent.putExtra("itemName", "健康评估");
                                    }

                                    // The activity is started before the rows are re-enabled, so
                                    // the rows come back clickable for when the user returns.
                                    startActivity(intent);
                                    llJbxx.setClickable(true);
                                    llBsxx.setClickable(true);
                                    llZlxx.setClickable(true);
                                    llBlfy.setClickable(true);
                                    llJkjc.setClickable(true);
                                    llZwzl.setClickable(true);
                                    llSqzl.setClickable(true);
                                    llYymz.setClickable(true);
                                    llYyzy.setClickable(true);
                                    llQtzl.setClickable(true);
                                    llMqyy.setClickable(true);
                                    llYycz.setClickable(true);
                                    llBjp.setClickable(true);
                                    llYsgy.setClickable(true);
                                } else {
                                    // The server-supplied message is shown as is; the rows are
                                    // re-enabled so the user can try again.
                                    ToastUtil.showToast(urlGetRes.getErrorMessage());
                                    llJbxx.setClickable(true);
                                    llBsxx.setClickable(true);
                                    llZlxx.setClickable(true);
                                    llBlfy.setClickable(true);
                                    llJkjc.setClickable(true);
                                    llZwzl.setClickable(true);
                                    llSqzl.setClickable(true);
                                    llYymz.setClickable(true);
                                    llYyzy.setClickable(true);
                                    llQtzl.setClickable(true);
                                    llMqyy.setClickable(true);
                                    llYycz.setClickable(true);
                                    llBjp.setClickable(true);
                                    llYsgy.setClickable(true);

                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(final String error) {
                        // A transport failure shows a fixed server-error toast and re-enables the
                        // rows, posted to the main thread because the callback may arrive on the
                        // worker.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求错误");
                                llJbxx.setClickable(true);
                                llBsxx.setClickable(true);
                                llZlxx.setClickable(true);
                                llBlfy.setClickable(true);
                                llJkjc.setClickable(true);
                                llZwzl.setClickable(true);
                                llSqzl.setClickable(true);
                                llYymz.setClickable(true);
                                llYyzy.setClickable(true);
                                llQtzl.setClickable(true);
                                llMqyy.setClickable(true);
                                llYycz.setClickable(true);
                                llBjp.setClickable(true);
                                llYsgy.setClickable(true);
                            }
                        });
                    }
                });
                // Started last, after the listener is in place; its outcome arrives only through
                // isSuccess or isFailure.
                jsonBean.urlGet(fam_user_id, rank, type);
            }
        }).start();
    }
    /**
     * Sends the unlink request for the member on a new thread; on error code 0 it announces the
     * change through EventBus and closes this screen, on another code it toasts a failure and
     * closes the confirmation dialog.
     */
    private void liftTheFamily(final int fam_user_id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        // Unlike urlGet, the response is parsed on the worker thread and only the
                        // finished object is handed to the main thread, hence the final local.
                        final LiftTheFamilyRes liftTheFamilyRes = GsonUtil.parseJsonToBean(response, LiftTheFamilyRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (liftTheFamilyRes == null) {
                                    return;
                                }
                                int errorCode = liftTheFamilyRes.getErrorCode();
                                if (errorCode == 0) {
                                    ToastUtil.showToast("解约成功");
                                    // RefreshMyFamilyListEb(true) tells any subscriber holding the
                                    // family list to reload, since this member is no longer
                                    // linked.
                                    EventBus.getDefault().post(new RefreshMyFamilyListEb(true));
                                    finish();
                                    selfDialog.dismiss();

                                } else {
                                    ToastUtil.showToast("解约失败");
                                    selfDialog.dismiss();

                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(final String error) {
                        // A transport failure only shows a toast; nothing else is changed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求失败");
                            }
                        });
                    }
                });
                jsonBean.liftTheFamily(fam_user_id);
            }
        }).start();
    }

    private void connect(String token) {
        // RongIM.connect is only called in the process whose name equals the package name, so any
        // other process of the app skips the connect.
        String curProcessName = ExitApplication.getCurProcessName(ExitApplication.context);
        if (getApplicationInfo().packageName.equals(curProcessName)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }
                @Override
                public void onSuccess(String userid) {
                    Log.d("我的家人Activity'", "--onSuccess" + userid);
                    setUserInfo();
                }
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("我的家人Activity'", "--error" + errorCode);
                }
            });

        }
    }
    /**
     * Registers a provider that returns the family member's id, name and portrait when asked about
     * that member's userId, and null for any other user. The second argument lets RongCloud cache
     * what it returns.
     */
    private void setUserInfo() {//设置融云用户信息
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                if (!TextUtils.equals(userId, sendRongYunRelevanceFriendMes.getId())) {
                    return null;
                }
                UserInfo userInfo = new UserInfo(sendRongYunRelevanceFriendMes.getId(), sendRongYunRelevanceFriendMes.getName(), sendRongYunRelevanceFriendMes.getPortraitUri());
                Logger.e(userId+"返回给融云的个人信息 = \n",userInfo);
                return userInfo;
            }
        }, true);
    }

    @OnClick(2131755702)
    public void onViewClicked() {

    }

    /**
     * Builds a new confirmation dialog on each call and keeps it in selfDialog, where
     * liftTheFamily's result callback can dismiss it.
     */
    public void isDisassociation() {
        selfDialog = new SelfDialog(HealthInformationForMembersActivity.this);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("解除与" + appellation + "的关联?");
        selfDialog.setYesOnclickListener("继续解除", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                liftTheFamily(fam_user_id);
            }
        });
        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
        selfDialog.show();
    }

    @Override
    protected void onResume() {
        // Umeng session and page timing are started here and ended in onPause with the same page
        // name, so the two strings must stay identical.
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("HealthInformationForMembersActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("HealthInformationForMembersActivity");
    }
}
