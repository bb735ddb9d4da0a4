/*
 * Shows and edits a list of other-inspection entries received in the extra
 * newOtherMedicalExaminationListQc, displayed in a RecyclerView through OtherInspectionAdapter.
 * Tapping a row or the add button opens OperationOtherInspectionActivity for a result with the
 * current list, and onActivityResult replaces the list and rebuilds the adapter; a long press asks
 * before removing a row. Save either hands the list back to the caller through setResult when
 * mt_id is not positive, or goes through saveByType for an existing record. Back and the title
 * back icon both go through isBack, which asks before discarding when entries would be lost.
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
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.adapter.OtherInspectionAdapter;
import com.elvano.healthyarchives.com.jklc.dialog.SelfDialog;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.OtherMedicalExamination;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.RefreshMyMedicalEb;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.DeleteRecordReq;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OtherInspectionActivity extends BaseActivity {
    /**
     * Used both as the request code for OperationOtherInspectionActivity and as the result code
     * this activity returns, so onActivityResult accepts a result only when both codes equal 1.
     */
    private static final int REQUESTCODE = 1;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_operation_other_inspection)
    RecyclerView rcOperationOtherInspection;
    @BindView(R.id.rv_new_add)
    RelativeLayout rvNewAdd;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * 其他检查界面带回的检查列表
     */
    private ArrayList<OtherMedicalExamination> newOtherMedicalExaminationList = new ArrayList<>();
    /**
     * List exactly as received from the intent; onCreate points the working list at this same
     * object, so until onActivityResult swaps in a returned list the two are identical and isBack
     * sees equal sizes.
     */
    private ArrayList<OtherMedicalExamination> otherMedicalExaminationList;

    /**
     * Created with whatever list object is current at the time, and replaced together with the
     * list in onActivityResult.
     */
    private OtherInspectionAdapter otherInspectionAdapter;
    /**
     * Shared by the delete and discard prompts; each new prompt overwrites it, and the listeners
     * dismiss whichever dialog the field holds when they run.
     */
    private SelfDialog selfDialog;
    /**
     * Record id from the intent, -1 when absent; a positive value makes save call saveByType with
     * type 4, otherwise the list is returned to the caller.
     */
    private int mt_id;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_other_inspection;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView and ButterKnife.bind must run before the title views are touched, because
        // the bound fields stay null until bind fills them.
        setContentView(R.layout.activity_other_inspection);
        ButterKnife.bind(this);
        titleText.setText("其他检查");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        mt_id = getIntent().getIntExtra("mt_id", -1);
        otherMedicalExaminationList = getIntent().getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
        // Without a list in the intent no layout manager or adapter is set, the working list stays
        // the empty initial list, and the RecyclerView is first filled in onActivityResult.
        if (otherMedicalExaminationList != null) {
            newOtherMedicalExaminationList = otherMedicalExaminationList;

            //通过LayoutManager来设置RecyclerView的布局，LinearLayoutManager(this)表示线性布局；
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcOperationOtherInspection.setLayoutManager(linearLayoutManager);
            otherInspectionAdapter = new OtherInspectionAdapter(newOtherMedicalExaminationList, getApplicationContext());
            //把适配器设置到RecyclerView上；
            rcOperationOtherInspection.setAdapter(otherInspectionAdapter);
            // A row tap sends the whole list plus the tapped position and upDateSign true, so the
            // child edits that entry and returns the list through the same REQUESTCODE path as
            // adding.
            otherInspectionAdapter.setItemOnClickListener(new OtherInspectionAdapter.ItemOnClickListener() {
                @Override
                public void itemOnClickListener(View view, int position) {
                    Intent intent = new Intent(OtherInspectionActivity.this, OperationOtherInspectionActivity.class);
                    intent.putParcelableArrayListExtra("updateItem", newOtherMedicalExaminationList);
                    intent.putExtra("position", position);
                    intent.putExtra("upDateSign", true);
                    startActivityForResult(intent, REQUESTCODE);
                }

                @Override
                public void itemOnLongClickListener(View view, final int position) {
                    selfDialog = new SelfDialog(OtherInspectionActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("删除此条其他检查?");
                    selfDialog.setYesOnclickListener("删除", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // position was captured at the long press; removing it shifts later
                            // rows up, and notifyDataSetChanged redraws every row so positions
                            // handed to later clicks match the list again.
                            newOtherMedicalExaminationList.remove(position);
                            otherInspectionAdapter.notifyDataSetChanged();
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

    /**
     * For an existing record the prompt shows only when the working list is longer than the
     * received one, e.g. 2 received and 3 returned from the child; equal or fewer entries, as
     * after a deletion, finish at once. For a new record any non-empty list prompts, e.g. 1 entry
     * shows the dialog and 0 finishes.
     */
    public void isBack() {
        if (mt_id > 0) {
            if (otherMedicalExaminationList != null && newOtherMedicalExaminationList != null) {
                if (newOtherMedicalExaminationList.size() > otherMedicalExaminationList.size()) {
                    selfDialog = new SelfDialog(OtherInspectionActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                    selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // finish only schedules the close, so the dismiss on the next line
                            // still runs.
                            OtherInspectionActivity.this.finish();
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
                    OtherInspectionActivity.this.finish();
                }
            } else {
                // Reached when either list is null, i.e. the intent carried no list, so the
                // activity closes without asking.
                OtherInspectionActivity.this.finish();
            }
        } else {
            if (newOtherMedicalExaminationList != null) {
                if (newOtherMedicalExaminationList.size() > 0) {
                    selfDialog = new SelfDialog(OtherInspectionActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
                    selfDialog.setYesOnclickListener("继续退出", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            OtherInspectionActivity.this.finish();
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
                    OtherInspectionActivity.this.finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        isBack();
    }

    @OnClick({R.id.title_img_back, R.id.rv_new_add, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_new_add:
                // The add path sends the list under newOtherMedicalExaminationList with no
                // position, unlike the row-tap path, which uses updateItem, position and
                // upDateSign.
                Intent goOperationOtherInspectionActivity = new Intent(OtherInspectionActivity.this, OperationOtherInspectionActivity.class);
                goOperationOtherInspectionActivity.putParcelableArrayListExtra("newOtherMedicalExaminationList", newOtherMedicalExaminationList);
                startActivityForResult(goOperationOtherInspectionActivity, REQUESTCODE);
                break;
            case R.id.title_img_back:
                isBack();
                break;
            case R.id.title_entry:
                if (mt_id > 0) {
                    // Existing record: the activity stays open here and finishes only from the
                    // success callback in saveByType.
                    saveByType(mt_id, 4, newOtherMedicalExaminationList);
                } else {
                    Intent intent = new Intent();
                    // Same key that onCreate and onActivityResult read, so the caller gets the
                    // list back under the name it sent it; the result code is REQUESTCODE, the
                    // value this class's own onActivityResult also checks.
                    intent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", newOtherMedicalExaminationList);
                    setResult(REQUESTCODE, intent);
                    OtherInspectionActivity.this.finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list replaces the working list outright rather than being merged; a new
        // layout manager and adapter are then built with the same click and long-press handlers as
        // onCreate, since the old adapter was created with the previous list object.
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            ArrayList<OtherMedicalExamination> newOtherMedicalExaminationListQc = data.getParcelableArrayListExtra("newOtherMedicalExaminationListQc");
            newOtherMedicalExaminationList = newOtherMedicalExaminationListQc;

            //通过LayoutManager来设置RecyclerView的布局，LinearLayoutManager(this)表示线性布局；
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcOperationOtherInspection.setLayoutManager(linearLayoutManager);
            otherInspectionAdapter = new OtherInspectionAdapter(newOtherMedicalExaminationList, getApplicationContext());
            //把适配器设置到RecyclerView上；
            rcOperationOtherInspection.setAdapter(otherInspectionAdapter);
            otherInspectionAdapter.setItemOnClickListener(new OtherInspectionAdapter.ItemOnClickListener() {
                @Override
                public void itemOnClickListener(View view, int position) {
                    Intent intent = new Intent(OtherInspectionActivity.this, OperationOtherInspectionActivity.class);
                    intent.putParcelableArrayListExtra("updateItem", newOtherMedicalExaminationList);
                    intent.putExtra("position", position);
                    intent.putExtra("upDateSign", true);
                    startActivityForResult(intent, REQUESTCODE);
                }

                @Override
                public void itemOnLongClickListener(View view, final int position) {
                    selfDialog = new SelfDialog(OtherInspectionActivity.this);
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("删除此条其他检查?");
                    selfDialog.setYesOnclickListener("删除", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            newOtherMedicalExaminationList.remove(position);
                            otherInspectionAdapter.notifyDataSetChanged();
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

    /**
     * Shows the spinning loading image, then on a worker thread creates a JsonBean and registers
     * its string callbacks, which switch back with runOnUiThread because they change views. A
     * response parsing with errorCode 0 toasts the server message, posts RefreshMyMedicalEb(10,
     * true) and finishes; any other code only toasts, and the spinner is cleared after either. The
     * failure callback toasts a fixed server-error message and clears the spinner.
     */
    private void saveByType(final int mt_id, final int type, final List<OtherMedicalExamination> otherMedicalExaminationList) {
        ivLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String response) {
                        OtherInspectionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeleteRecordReq deleteRecordReq = GsonUtil.parseJsonToBean(response, DeleteRecordReq.class);
                                if (deleteRecordReq != null) {
                                    if (deleteRecordReq.getErrorCode() == 0) {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                        RefreshMyMedicalEb refreshMyMedicalEb = new RefreshMyMedicalEb(10, true);
                                        EventBus.getDefault().post(refreshMyMedicalEb);
                                        OtherInspectionActivity.this.finish();
                                    } else {
                                        ToastUtil.showToast(deleteRecordReq.getErrorMessage());
                                    }
                                    ivLoading.clearAnimation();
                                    ivLoading.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        OtherInspectionActivity.this.runOnUiThread(new Runnable() {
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
        }).

                start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(OtherInspectionActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported under the class name on resume and pause, so each
        // visible stretch of this screen is counted as one page view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OtherInspectionActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OtherInspectionActivity");
    }
}
