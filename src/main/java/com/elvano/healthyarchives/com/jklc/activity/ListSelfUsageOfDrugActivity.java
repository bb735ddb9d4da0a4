/*
 * Edits a list of drug entries handed in by intent and returns the whole list when saved. Tapping
 * a row or the add button opens UsageOfDrugActivity. The edited or new entry comes back as a
 * DrugUseInfoEntity event; it replaces the row at mChangePosition or is appended. A long press
 * deletes a row after a confirm dialog. Save posts a DrugUpdateListEntity with the changed saved
 * entries and the full list, then closes; after any edit, back asks before it discards the
 * changes.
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
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DrugUpdateListEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInfoEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 用药信息列表：添加、修改、删除药品，保存后把整个列表交回诊疗页面
 */
public class ListSelfUsageOfDrugActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.lv_drug_info)
    ListView lvDrugInfo;
    @BindView(R.id.tv_none)
    TextView tvNone;
    /**
     * Working copy of the entries; each ListView row maps to the same index here.
     */
    private ArrayList<DrugUseInformation> mDrugInfos = new ArrayList<>();
    // 修改过的已保存药品（id 不为 0）
    private ArrayList<DrugUseInformation> mUpdateList = new ArrayList<>();
    /**
     * Passed through unchanged to UsageOfDrugActivity; -1 when the intent lacks it.
     */
    private int mDrugSourceType;
    /**
     * Passed on to UsageOfDrugActivity only when non-empty.
     */
    private String mTakeDrugTime;
    /**
     * Row being edited; -1 means the next returned entry is new and will be appended.
     */
    private int mChangePosition = -1;
    /**
     * True until the first edit, add or delete; once false, backTips asks for confirmation.
     */
    private boolean mCanBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDrugSourceType = getIntent().getIntExtra("drug_source_type", -1);
        mTakeDrugTime = getIntent().getStringExtra("take_drug_time");
        // A missing list leaves mDrugInfos empty, which shows the tv_none placeholder.
        ArrayList<DrugUseInformation> infos = getIntent().getParcelableArrayListExtra("druguseinformation");
        if (infos != null) {
            mDrugInfos.addAll(infos);
        }
        setContentView(R.layout.activity_list_self_usage_of_drug);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registered after the first render; DrugUseInfoEntity events then arrive in
        // onEventMainThread until onDestroy unregisters.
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
        titleText.setText("用药信息");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        lvDrugInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembered so that the returned entry replaces this row instead of being
                // appended.
                mChangePosition = position;
                Intent intent = new Intent(ListSelfUsageOfDrugActivity.this, UsageOfDrugActivity.class);
                intent.putExtra("is_change_data", true);
                intent.putExtra("change_data_position", position);
                intent.putExtra("drug_source_type", mDrugSourceType);
                intent.putExtra("druguseinformation", mDrugInfos.get(position));
                // The whole list goes along with the single entry and its position.
                intent.putParcelableArrayListExtra("druguseinformation_list", mDrugInfos);
                if (!TextUtils.isEmpty(mTakeDrugTime)) {
                    intent.putExtra("take_drug_time", mTakeDrugTime);
                }
                startActivity(intent);
            }
        });
        lvDrugInfo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ListSelfUsageOfDrugActivity.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A deletion counts as an unsaved change.
                        mCanBack = false;
                        DrugUseInformation removed = mDrugInfos.remove(position);
                        // Also dropped from the update list so a deleted entry is not reported as
                        // changed; List.remove(Object) matches by equals and does nothing when the
                        // entry is absent.
                        mUpdateList.remove(removed);
                        setDrugList();
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
                // Returning true consumes the long press, so the row click does not also open the
                // editor.
                return true;
            }
        });
        setDrugList();
    }

    private void setDrugList() {
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < mDrugInfos.size(); i++) {
            DrugUseInformation info = mDrugInfos.get(i);
            // Each row is the name plus optional parts; e.g. name Aspirin, dose 100, unit mg and
            // frequency "twice daily" give "Aspirin  100mg  twice daily", and a start date adds a
            // second line, with " 至 " and the end date added only when a start date exists.
            String row = info.getDrug_name();
            if (!TextUtils.isEmpty(info.getTake_medicine_dose())) {
                row += "  " + info.getTake_medicine_dose() + (info.getUnit() == null ? "" : info.getUnit());
            }
            if (!TextUtils.isEmpty(info.getTake_medicine_frequency())) {
                row += "  " + info.getTake_medicine_frequency();
            }
            if (!TextUtils.isEmpty(info.getTake_medicine_strdate())) {
                row += "\n" + info.getTake_medicine_strdate();
                if (!TextUtils.isEmpty(info.getTake_medicine_enddate())) {
                    row += " 至 " + info.getTake_medicine_enddate();
                }
            }
            rows.add(row);
        }
        // A new adapter is set on every call, so the rows always match mDrugInfos after any
        // change.
        lvDrugInfo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // tv_none is visible only while the list is empty.
        tvNone.setVisibility(mDrugInfos.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 添加或修改药品后的回调
     */
    public void onEventMainThread(DrugUseInfoEntity entity) {
        DrugUseInformation info = entity.getDrugUseInfo();
        // An event without an entry changes nothing, not even mCanBack.
        if (info == null) {
            return;
        }
        mCanBack = false;
        // Replaces only when the event is an edit and the remembered row is still in range;
        // otherwise the entry is appended.
        if (entity.isChange() && mChangePosition >= 0 && mChangePosition < mDrugInfos.size()) {
            DrugUseInformation old = mDrugInfos.set(mChangePosition, info);
            // The old version leaves the update list, and the new one joins only when its id is
            // nonzero; entries with id 0 appear only in the full list.
            mUpdateList.remove(old);
            if (info.getId() != 0) {
                mUpdateList.add(info);
            }
        } else {
            mDrugInfos.add(info);
        }
        // Cleared so that a later event is not taken as another edit of this row.
        mChangePosition = -1;
        setDrugList();
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_add_drug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.rv_add_drug:
                // Reset so that the returned entry is appended.
                mChangePosition = -1;
                Intent intent = new Intent(this, UsageOfDrugActivity.class);
                intent.putExtra("drug_source_type", mDrugSourceType);
                intent.putParcelableArrayListExtra("druguseinformation_list", mDrugInfos);
                if (!TextUtils.isEmpty(mTakeDrugTime)) {
                    intent.putExtra("take_drug_time", mTakeDrugTime);
                }
                startActivity(intent);
                break;
            case R.id.title_entry:
                // An empty list cannot be saved.
                if (mDrugInfos.size() == 0) {
                    ToastUtil.showToast("请添加用药信息");
                    return;
                }
                // Posted before finish, so the receiver gets the changed saved entries and the
                // full list in one event.
                EventBus.getDefault().post(new DrugUpdateListEntity(0, mUpdateList, mDrugInfos));
                finish();
                break;
        }
    }

    private void backTips() {
        // Leaves at once when nothing has changed; otherwise a dialog must be confirmed first.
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
        // The system back key goes through the same unsaved-change check.
        backTips();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page timing, paired with the calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ListSelfUsageOfDrugActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ListSelfUsageOfDrugActivity");
    }
}
