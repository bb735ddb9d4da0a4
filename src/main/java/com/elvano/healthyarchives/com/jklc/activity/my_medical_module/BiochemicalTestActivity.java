/*
 * Lets the user review, add, edit and delete biochemical test items, then either save them to the
 * server or return them to the calling screen. The list arrives in the
 * "newOtherMedicalExaminationListQc" extra. Additions and edits happen in
 * AddChemistryCheckActivity, which returns the whole updated list under that same key.
 * onActivityResult then replaces the working list and builds a new adapter around it. mt_id
 * selects the save path: a positive id goes through saveByType, and anything else hands the list
 * back with result code 3. Back navigation always goes through isBack, which compares list sizes
 * to decide whether to warn about unsaved entries. Tapping an item's text requests an explanatory
 * URL and shows it in a popup.
 */
package com.elvano.healthyarchives.com.jklc.activity.my_medical_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.AddChemistryCheckActivity;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.adapter.BiochemicalTestAdapter;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BiochemicalTestActivity extends BaseActivity {

    /**
     * Serves as the request code and also as the result code expected back from
     * AddChemistryCheckActivity.
     */
    private static final int REQUESTCODE = 1;

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_biochemical_test)
    RecyclerView rcBiochemicalTest;
    @BindView(R.id.rv_new_add)
    RelativeLayout rvNewAdd;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Working list shown by the adapter and sent on save; it is reassigned to whichever list
     * instance arrived most recently rather than copied.
     */
    private ArrayList<BiochemistryAuditing> newBiochemistryAuditingList = new ArrayList<>();
    /**
     * List last returned by the editor; it stays empty until the first result, and isBack uses its
     * size to detect unsaved work.
     */
    private ArrayList<BiochemistryAuditing> newBiochemistryAuditingListQc = new ArrayList<>();
    /**
     * List originally passed in by the caller; null when the extra is missing.
     */
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;
    /**
     * -1 when the extra is missing; a positive value means an existing record that is saved
     * through the server.
     */
    private int mt_id;
    private SelfDialog selfDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biochemical_test);
        ButterKnife.bind(this);
        titleText.setText("生化检查");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        mt_id = getIntent().getIntExtra("mt_id", -1);
        biochemistryAuditingList = getIntent().getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
        // With no list passed in, the RecyclerView gets neither a layout manager nor an adapter
        // here, so the screen stays empty until the first editor result arrives.
        if (biochemistryAuditingList != null) {
            // Both fields now refer to the same list object, so deletions made before any editor
            // result also shrink biochemistryAuditingList.
            newBiochemistryAuditingList = biochemistryAuditingList;
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcBiochemicalTest.setLayoutManager(linearLayoutManager);
           final BiochemicalTestAdapter biochemicalTestAdapter = new BiochemicalTestAdapter(newBiochemistryAuditingList, this);
            rcBiochemicalTest.setAdapter(biochemicalTestAdapter);
            biochemicalTestAdapter.setOnClickListener(new BiochemicalTestAdapter.ClickListener() {
                @Override
                public void rvTimeClickListener(View v, int position) {
                    // For an edit, the whole list is passed along with the tapped position and
                    // upDateSign=true so the editor can change that item; the updated list comes
                    // back through onActivityResult.
                    Intent intent = new Intent(BiochemicalTestActivity.this, AddChemistryCheckActivity.class);
                    intent.putParcelableArrayListExtra("updateItem", newBiochemistryAuditingList);
                    intent.putExtra("position", position);
                    intent.putExtra("upDateSign", true);
                    intent.putExtra("HiddenSource",true);
                    startActivityForResult(intent, REQUESTCODE);
                }

                @Override
                public void tvWenbenClickListener(View v, int position) {
                    BiochemistryAuditing biochemistryAuditing = newBiochemistryAuditingList.get(position);
                    // A name may carry a parameter after an em dash: "A—B" gives item A and
                    // parameter B, and a name with no dash sends a null parameter. A name that
                    // splits into three or more parts matches neither branch, so no request is
                    // made.
                    String[] split = biochemistryAuditing.getName().split("—");
                    if (split.length==1){
                        urlOfAuditing(split[0],null,biochemistryAuditing.getValue(),biochemistryAuditing.getUnit());
                    }else if (split.length==2){
                        urlOfAuditing(split[0],split[1],biochemistryAuditing.getValue(),biochemistryAuditing.getUnit());
                    }
                }

                @Override
                public void rvTimeLongClickListener(View v, final int position) {
                    // The dialog is kept in a field so the button listeners below can dismiss it.
                    selfDialog = new SelfDialog(BiochemicalTestActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("删除此条其他检查?");
                    selfDialog.setYesOnclickListener("删除", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Uses the position captured at long-press time, and
                            // notifyDataSetChanged redraws the whole list afterwards.
                            newBiochemistryAuditingList.remove(position);
                            biochemicalTestAdapter.notifyDataSetChanged();
                            selfDialog.dismiss();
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
            });
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_biochemical_test;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 点击手机上面的返回
     */
    @Override
    public void onBackPressed() {
        isBack();
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_new_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_new_add:
                Intent goBiochemical = new Intent(this, AddChemistryCheckActivity.class);
                goBiochemical.putParcelableArrayListExtra("newOtherMedicalExaminationList", newBiochemistryAuditingList);
                goBiochemical.putExtra("HiddenSource",true);
                startActivityForResult(goBiochemical, REQUESTCODE);
                break;
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                // A positive mt_id saves to the server with type 2; otherwise the list is returned
                // to the caller with result code 3 and the screen closes.
                if (mt_id > 0) {
                    saveByType(mt_id, 2, newBiochemistryAuditingList);
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", newBiochemistryAuditingList);
                    setResult(3, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry result code 1 for this request are handled. data is read without
        // a null check, so the editor must attach an intent whenever it returns code 1.
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            newBiochemistryAuditingListQc = data.getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
            newBiochemistryAuditingList = newBiochemistryAuditingListQc;
            // A fresh adapter and fresh listeners are built around the new list instance, because
            // the previous adapter was constructed with the old list.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcBiochemicalTest.setLayoutManager(linearLayoutManager);
           final BiochemicalTestAdapter biochemicalTestAdapter = new BiochemicalTestAdapter(newBiochemistryAuditingList, this);
            rcBiochemicalTest.setAdapter(biochemicalTestAdapter);
            biochemicalTestAdapter.setOnClickListener(new BiochemicalTestAdapter.ClickListener() {
                @Override
                public void rvTimeClickListener(View v, int position) {
                    Intent intent = new Intent(BiochemicalTestActivity.this, AddChemistryCheckActivity.class);
                    intent.putParcelableArrayListExtra("updateItem", newBiochemistryAuditingList);
                    intent.putExtra("position", position);
                    intent.putExtra("upDateSign", true);
                    intent.putExtra("HiddenSource",true);
                    startActivityForResult(intent, REQUESTCODE);
                }

                @Override
                public void tvWenbenClickListener(View v, int position) {
                    BiochemistryAuditing biochemistryAuditing = newBiochemistryAuditingList.get(position);
                    String[] split = biochemistryAuditing.getName().split("—");
                    if (split.length==1){
                        urlOfAuditing(split[0],null,biochemistryAuditing.getValue(),biochemistryAuditing.getUnit());
                    }else if (split.length==2){
                        urlOfAuditing(split[0],split[1],biochemistryAuditing.getValue(),biochemistryAuditing.getUnit());
                    }
                }

                @Override
                public void rvTimeLongClickListener(View v, final int position) {
                    selfDialog = new SelfDialog(BiochemicalTestActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("删除此条其他检查?");
                    selfDialog.setYesOnclickListener("删除", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            newBiochemistryAuditingList.remove(position);
                            biochemicalTestAdapter.notifyDataSetChanged();
                            selfDialog.dismiss();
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
            });
        }
    }

    private void saveByType(final int mt_id, final int type, final List<BiochemistryAuditing> biochemistryAuditingList) {
        // The rotating loading image stays visible until a callback clears it.
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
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
                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (deleteRecordReq != null) {
                                    // Error code 0 shows the server message, posts
                                    // RefreshMyMedicalEb(10, true) on the default EventBus so
                                    // subscribed screens can reload, and then closes this screen.
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(10, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        finish();
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                    // The spinner is cleared for any reply that parsed, whether or
                                    // not the save succeeded.
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常，请求错误");
                                ivLoading.clearAnimation();
                                ivLoading.setVisibility(View.GONE);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 获取关于异常项的文本
     *
     * @param  itemName  异常项
     */
    public void urlOfAuditing(final String itemName,  final String parameterName, final String value, final String unit){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        // Unlike the other callbacks, this one parses on the background thread;
                        // only the popup work runs on the UI thread.
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(response, UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (urlGetRes!=null){
                                    if (urlGetRes.getErrorCode()==0){
                                        // On success the URL is shown in a popup that is given
                                        // this activity and its layout id; a nonzero error code
                                        // shows nothing.
                                        CommonUtils.showPopWindow(urlGetRes.getUrl(),BiochemicalTestActivity.this,R.layout.activity_biochemical_test);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求失败");
                            }
                        });
                    }
                });
            }
        }).start();
    }
    /**
     * 如果属于新建的话就直接保存回退直接退出页面
     * 如果是保存进入的话，就需要判断是否新建项目了
     */
    public void isBack() {
        // For a new record (mt_id <= 0), the user is warned only when the editor has returned
        // items. For example, after adding two items back shows the dialog, while an empty
        // returned list exits directly. If the returned list is null, back takes no action.
        if (mt_id <= 0) {
            if (newBiochemistryAuditingListQc != null) {
                if (newBiochemistryAuditingListQc.size() > 0) {
                    selfDialog = new SelfDialog(this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                    selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            finish();
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.show();
                } else {
                    finish();
                }
            }
        } else if (biochemistryAuditingList != null && newBiochemistryAuditingListQc != null) {
            if (newBiochemistryAuditingListQc.size() > biochemistryAuditingList.size()) {
                selfDialog = new SelfDialog(this);
                selfDialog.setTitle("提示");
                selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        finish();
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                selfDialog.show();
            } else {
                finish();
            }
        } else {
            // Reached when no original list was passed in or the editor returned null, so the
            // screen simply closes.
            finish();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records time spent on this page under the
        // literal page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("BiochemicalTestActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("BiochemicalTestActivity");
    }

}
