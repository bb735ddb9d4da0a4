/*
 * Shows a list of self-diagnosis entries that other screens post over EventBus, under a title bar
 * whose add row opens AddDiagloseActivity. onCreate sets the layout, binds the views, fills the
 * title bar and then registers for events. The registration lasts until onDestroy, so entries
 * posted while the add screen is in front still reach onEventMainThread. Each received entry is
 * appended to dtoArrayList, which backs a list adapter built on the first non-empty update.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DiagloseShowAdapter;
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DiagloseActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.rv_add)
    RelativeLayout rvAdd;
    @BindView(R.id.lv_data)
    ListView lvData;
    /**
     * Received entries in arrival order; duplicates are kept because add does no check.
     */
    private ArrayList<DiagnoseICDDto> dtoArrayList = new ArrayList<>();
    /**
     * Stays null until the first update that finds the list non-empty.
     */
    private DiagloseShowAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaglose);
        // Must run before doBusiness, which writes to titleText and titleEntry; those fields are
        // null until binding.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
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
        titleText.setText("自我诊断");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
    }

    @OnClick({R.id.title_img_back, R.id.rv_add, R.id.title_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_add:
                //添加自我诊断
                Intent intent = new Intent(this, AddDiagloseActivity.class);
                // The add screen receives disease_history_type 1 as an int extra.
                intent.putExtra("disease_history_type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus 回调：加入收到的诊断并刷新列表
     */
    public void onEventMainThread(DiagnoseICDDto dto) {
        // A null event adds nothing but still falls through to the refresh below.
        if (dto != null) {
            dtoArrayList.add(dto);
        }
        // With an empty list no adapter is created, so the list stays blank.
        if (dtoArrayList.size() > 0) {
            // The first non-empty update builds the adapter over dtoArrayList; later ones only
            // notify, e.g. a third entry calls notifyDataSetChanged on the existing adapter.
            if (mAdapter == null) {
                lvData.setDividerHeight(0);
                mAdapter = new DiagloseShowAdapter(getApplicationContext(), dtoArrayList);
                if (lvData != null) {
                    lvData.setAdapter(mAdapter);
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Pairs with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("DiagloseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DiagloseActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate; otherwise EventBus keeps holding and delivering to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
