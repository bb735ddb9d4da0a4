/*
 * Keeps five allergy lists, one per category code 1 to 5, which the user edits in place before
 * saving them as one batch. The lists arrive as parcelable extras and each is shown in its own
 * ListView. Additions and edits made in AddAllergyActivity come back as AddAllergyEntity events
 * that update the matching list, and a long press deletes a row. Any change clears mCanBack, so
 * leaving then asks for confirmation. Saving flattens the lists and either hands the result back
 * over EventBus or uploads it on a worker thread, choosing the call from the is_self_medical
 * extra.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.AllergyAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;
import com.elvano.healthyarchives.com.jklc.entity.AllergyHistoryDto;
import com.elvano.healthyarchives.com.jklc.entity.CheckDrugEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.AddAllergyEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 过敏史：药物、食物、环境、混合、其他五类过敏，逐条添加、修改、删除后保存
 */
public class AllergyActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.lv_allergy_drug)
    ListView lvAllergyDrug;
    @BindView(R.id.lv_allergy_food)
    ListView lvAllergyFood;
    @BindView(R.id.lv_allergy_environment)
    ListView lvAllergyEnvironment;
    @BindView(R.id.lv_allergy_blend)
    ListView lvAllergyBlend;
    @BindView(R.id.lv_allergy_other)
    ListView lvAllergyOther;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    // 下标 0 到 4 对应过敏类型编码 1 到 5
    private ArrayList<ArrayList<Allergy>> mAllergies = new ArrayList<>();
    private ListView[] mListViews;
    /**
     * Value of the is_self_medical extra. Null or empty saves the general allergy history, while
     * is_hospital_clinic and is_in_hospital select those save calls. Together with mMtId it also
     * decides whether save goes to the network at all.
     */
    private String mStringType;
    /**
     * Record id for the hospital saves; it is -1 when the extra is absent.
     */
    private int mMtId;
    /**
     * True until the first add, edit or delete, and never set back, so backTips keeps asking for
     * confirmation after a failed save too.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        // Keys are in category order, so index i here is list i and code i + 1. A missing extra
        // still adds an empty list, which keeps all five indexes valid for the code - 1 lookups
        // below.
        String[] keys = {"arrergy_drug", "arrergy_food", "arrergy_environment", "arrergy_blend", "arrergy_other"};
        for (int i = 0; i < keys.length; i++) {
            ArrayList<Allergy> list = new ArrayList<>();
            ArrayList<Allergy> extra = getIntent().getParcelableArrayListExtra(keys[i]);
            if (extra != null) {
                list.addAll(extra);
            }
            mAllergies.add(list);
        }
        setContentView(R.layout.activity_allergy);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registered after doBusiness has built the views; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("过敏史");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        mListViews = new ListView[]{lvAllergyDrug, lvAllergyFood, lvAllergyEnvironment, lvAllergyBlend, lvAllergyOther};
        for (int i = 0; i < mListViews.length; i++) {
            // Copied into a final local so each listener keeps its own category code. mListViews
            // is built in the same order as mAllergies.
            final int code = i + 1;
            mListViews[i].setDividerHeight(0);
            mListViews[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(AllergyActivity.this, AddAllergyActivity.class);
                    intent.putExtra("doctor_type", code);
                    intent.putExtra("is_change_data", true);
                    intent.putExtra("change_data_position", position);
                    // The tapped item always travels under the arrergy_drug key, whatever its
                    // category. Its code and position go with it so the returning edit event can
                    // replace it in place.
                    intent.putExtra("arrergy_drug", mAllergies.get(code - 1).get(position));
                    startActivity(intent);
                }
            });
            mListViews[i].setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(AllergyActivity.this);
                    dialog.setMessage("确定删除吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Runs only after the user confirms. The row is removed by position
                            // from the same list the adapter shows, and then the adapter is
                            // rebuilt.
                            mCanBack = false;
                            mAllergies.get(code - 1).remove(position);
                            setAllergyList(code);
                        }
                    });
                    dialog.setNegativeButton("取消", null);
                    dialog.show();
                    return true;
                }
            });
            setAllergyList(code);
        }
    }

    /**
     * Replaces the adapter rather than notifying it, then resizes the list view to its rows
     * through CommonUtils. Called after every add, edit or delete in that category.
     */
    private void setAllergyList(int code) {
        ListView listView = mListViews[code - 1];
        listView.setAdapter(new AllergyAdapter(mAllergies.get(code - 1), getApplicationContext()));
        CommonUtils.setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Passes only the category code, without the is_change_data and position extras that a row
     * click sends.
     */
    private void goAddAllergy(int code) {
        Intent intent = new Intent(this, AddAllergyActivity.class);
        intent.putExtra("doctor_type", code);
        startActivity(intent);
    }

    /**
     * 添加或修改过敏后的回调，按过敏类型编码放入对应列表
     */
    public void onEventMainThread(AddAllergyEntity entity) {
        Allergy allergy = entity.getAllergy();
        // A null allergy or a code outside 1 to 5 is dropped without marking the page as changed,
        // since code - 1 indexes mAllergies.
        if (allergy == null || allergy.getAllergy_code() < 1 || allergy.getAllergy_code() > 5) {
            return;
        }
        mCanBack = false;
        int code = allergy.getAllergy_code();
        ArrayList<Allergy> list = mAllergies.get(code - 1);
        int position = entity.getChangePosition();
        // Replaces only when the event is an edit and the position still exists; otherwise it
        // appends. Example: with three food items, an edit at position 0 replaces index 0 of list
        // 1, while position 5 in the same list is appended as a fourth item.
        if (entity.isChange() && position >= 0 && position < list.size()) {
            list.set(position, allergy);
        } else {
            list.add(allergy);
        }
        setAllergyList(code);
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_add_drug, R.id.rv_add_food, R.id.rv_add_environment, R.id.rv_add_blend, R.id.rv_add_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_add_drug:
                goAddAllergy(OtherConstants.ALLERGY_TYPE_DRUG);
                break;
            case R.id.rv_add_food:
                goAddAllergy(OtherConstants.ALLERGY_TYPE_FOOD);
                break;
            case R.id.rv_add_environment:
                goAddAllergy(OtherConstants.ALLERGY_TYPE_ENVIRONMENT);
                break;
            case R.id.rv_add_blend:
                goAddAllergy(OtherConstants.ALLERGY_TYPE_MIXSURE);
                break;
            case R.id.rv_add_other:
                goAddAllergy(OtherConstants.ALLERGY_TYPE_OTHER);
                break;
            case R.id.title_entry:
                save();
                break;
        }
    }

    private void save() {
        // Flattens the lists in category order and records one status per category. Example: two
        // drug allergies and nothing else give allAllergies of two items and statusList 2,1,1,1,1.
        final ArrayList<Allergy> allAllergies = new ArrayList<>();
        // 每类一个状态：1 无，2 有
        final ArrayList<String> statusList = new ArrayList<>();
        for (int i = 0; i < mAllergies.size(); i++) {
            allAllergies.addAll(mAllergies.get(i));
            statusList.add(mAllergies.get(i).size() > 0 ? "2" : "1");
        }
        final AllergyHistoryDto allergyHistoryDto = new AllergyHistoryDto();
        allergyHistoryDto.setAllergyList(allAllergies);
        allergyHistoryDto.setAllergy_status_List(statusList);
        // A non-empty type with no record id means the caller keeps the data itself. The DTO is
        // posted and the page closes, with no request and no loading state.
        if (!TextUtils.isEmpty(mStringType) && mMtId == -1) {
            EventBus.getDefault().post(allergyHistoryDto);
            finish();
            return;
        }
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // Parsing runs on the calling thread, and only the view changes move to the UI
                // thread. Success needs a parsed entity with error code 0; anything else shows a
                // failure toast and keeps the page open so the user can retry.
                final CheckDrugEntity entity = GsonUtil.parseJsonToBean(response, CheckDrugEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        if (entity != null && entity.getErrorCode() == 0) {
                            ToastUtil.showToast("保存成功");
                            if (TextUtils.isEmpty(mStringType)) {
                                // 病史页面收到任意字符串事件后重新加载
                                EventBus.getDefault().post("1");
                            } else {
                                // Typed pages receive the whole DTO instead of the reload signal.
                                EventBus.getDefault().post(allergyHistoryDto);
                            }
                            finish();
                        } else {
                            ToastUtil.showToast("保存失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // The loading overlay is shown and the save button disabled before the thread starts. Both
        // callbacks undo this, which blocks a second save while one is running.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        titleEntry.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The two hospital saves send only the record id and the flat list. The default
                // save sends the DTO with its per-category statuses.
                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                    jsonBean.saveHospitalClinic12(getApplicationContext(), mMtId, allAllergies);
                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                    jsonBean.saveInHospital18(getApplicationContext(), mMtId, allAllergies);
                } else {
                    jsonBean.saveAllergyHistory(allergyHistoryDto);
                }
            }
        }).start();
    }

    private void backTips() {
        // Any unsaved change asks before leaving: the dialog's confirm finishes the page and
        // cancel stays on it.
        if (!mCanBack) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-change check as the title back button.
        backTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so events stop reaching a finished page.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session and page timing for this page, paired with the calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AllergyActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AllergyActivity");
    }
}
