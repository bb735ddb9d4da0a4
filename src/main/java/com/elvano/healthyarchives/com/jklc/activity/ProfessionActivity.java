/*
 * Edits a list of occupational hazard exposure records and a none/have choice, then uploads both
 * in one request. The starting list and choice come from the Intent. Each record is added or
 * edited in AddProfessionActivity and comes back as an Occupational_RiskEntity event. The shared
 * datas list backs the adapter, so every change to it is followed by notifyDataSetChanged. The
 * visibility of the two tick images is the only record of the none/have choice, and click
 * handling, the add guard and save() all read it; save() posts on a worker thread and handles the
 * reply on the UI thread.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ProfessionAdapter;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskFactors;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskHIstory;
import com.elvano.healthyarchives.com.jklc.entity.Occupational_RiskEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 职业病危害接触史列表:有/无,逐条在 AddProfessionActivity 中添加或修改,最后一并保存
 */
public class ProfessionActivity extends BaseActivity implements View.OnClickListener {
    ImageView titleImgBack;
    TextView titleText;
    TextView titleEntry;
    ImageView ivNone;
    RelativeLayout rvNone;
    ImageView ivHave;
    RelativeLayout rvHave;
    EditText etJob;
    RelativeLayout rvJob;
    TextView tv11;
    TextView etJobLast;
    TextView ss;
    TextView etJobFirst;
    RelativeLayout rvJobTime;
    TextView aa;
    ImageView ivFenchen;
    RelativeLayout rvFenchen;
    EditText etFenchen;
    Switch switchDust;
    RelativeLayout rvFanghuFenchen;
    EditText etFanghuFenchen;
    LinearLayout llFenchen;
    ImageView ivFangshe;
    RelativeLayout rvFangshe;
    EditText etFangshe;
    Switch switchRadio;
    RelativeLayout rvFanghuFangshe;
    EditText etFanghuFangshe;
    LinearLayout llFangshe;
    ImageView ivWuli;
    RelativeLayout rvWuli;
    EditText etWuli;
    Switch switchPhysical;
    RelativeLayout rvFanghuWuli;
    EditText etFanghuWuli;
    LinearLayout llWuli;
    ImageView ivHuaxue;
    RelativeLayout rvHuaxue;
    EditText etHuaxue;
    Switch switchChemistry;
    RelativeLayout rvFanghuHuaxue;
    EditText etFanghuHuaxue;
    LinearLayout llHuaxue;
    ImageView ivQita;
    RelativeLayout rvQita;
    EditText etQita;
    Switch switchOther;
    RelativeLayout rvFanghuQita;
    EditText etFanghuQita;
    LinearLayout llQita;
    LinearLayout llContainer;
    ListView lvOccupational;
    ImageView iv1;
    RelativeLayout rvAdd;

    /**
     * Backing list shared with ProfessionAdapter by reference; every change here must be followed
     * by mAdapter.notifyDataSetChanged so the ListView stays in step, and save() sends this same
     * list.
     */
    private ArrayList<OccupationalRiskFactors> datas = new ArrayList<>();
    private ProfessionAdapter mAdapter;
    /**
     * Choice passed in by the caller: 1 means none, 2 means have, and -1 when the extra is absent.
     */
    private int selectState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView so datas is already filled when doBusiness builds the
        // adapter.
        ArrayList<OccupationalRiskFactors> changeInfos = getIntent().getParcelableArrayListExtra("disease_history_info_surgery");
        if (changeInfos != null) {
            datas.addAll(changeInfos);
        }
        selectState = getIntent().getIntExtra("disease_history_state", -1);
        setContentView(R.layout.activity_profession);
        // Must run before doBusiness, which uses the bound views straight away.
        ButterKnife.bind(this);
        doBusiness(this);
        // Registered only after the views and adapter exist, since onEventMainThread touches both;
        // paired with unregister in onDestroy.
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
        titleText.setText("职业病危害接触史");
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        titleImgBack.setOnClickListener(this);
        titleEntry.setOnClickListener(this);
        rvNone.setOnClickListener(this);
        rvHave.setOnClickListener(this);
        rvAdd.setOnClickListener(this);
        // The choice sets the first tick: 1 ticks none, while 2 or any incoming record ticks have;
        // with state -1 and an empty list neither tick is set, and save() refuses until one is
        // picked.
        if (selectState == 1) {
            ivNone.setVisibility(View.VISIBLE);
        } else if (selectState == 2 || datas.size() > 0) {
            ivHave.setVisibility(View.VISIBLE);
        }
        mAdapter = new ProfessionAdapter(datas, this);
        lvOccupational.setAdapter(mAdapter);
        mAdapter.addOnItemClickListener(new ProfessionAdapter.OnItemClickListener() {
            @Override
            public void onClicked(int position) {
                // 带上位置打开编辑,保存后按位置替换
                Occupational_RiskEntity entity = new Occupational_RiskEntity();
                // The position goes out in the entity and comes back in onEventMainThread, where a
                // value other than -1 selects set instead of add.
                entity.setChangePosition(position);
                entity.setFactors(datas.get(position));
                Intent intent = new Intent(ProfessionActivity.this, AddProfessionActivity.class);
                intent.putExtra("disease_history_info", entity);
                startActivity(intent);
            }

            @Override
            public void onLongClicked(final int position) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ProfessionActivity.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is final because this callback runs later, after the user
                        // confirms; the adapter is refreshed right after removal.
                        datas.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                save();
                break;
            case R.id.rv_none:
                ivNone.setVisibility(View.VISIBLE);
                ivHave.setVisibility(View.GONE);
                // Choosing none discards every record, so the saved flag and the list cannot
                // disagree.
                datas.clear();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.rv_have:
                ivHave.setVisibility(View.VISIBLE);
                ivNone.setVisibility(View.GONE);
                break;
            case R.id.rv_add:
                // Adding needs the none tick to be off; with neither tick set the add screen still
                // opens, and the returned record then ticks have. Example: four records lets
                // another be added, five shows the limit toast.
                if (ivNone.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast("请选择有");
                } else if (datas.size() >= 5) {
                    ToastUtil.showToastCenter("职业病危害最多5条");
                } else {
                    startActivity(new Intent(this, AddProfessionActivity.class));
                }
                break;
        }
    }

    /**
     * AddProfessionActivity 确定后发来的一条记录;位置为 -1 时是新增
     */
    public void onEventMainThread(Occupational_RiskEntity entity) {
        // -1 marks a new record that is appended at the end; any other value replaces the entry at
        // that index.
        int position = entity.getChangePosition();
        if (position == -1) {
            datas.add(entity.getFactors());
        } else {
            datas.set(position, entity.getFactors());
        }
        // Receiving any record switches the choice to have.
        ivHave.setVisibility(View.VISIBLE);
        ivNone.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void save() {
        // Both ticks hidden means no choice was made, so nothing is sent.
        if (ivNone.getVisibility() == View.GONE && ivHave.getVisibility() == View.GONE) {
            ToastUtil.showToast("请选择有无");
            return;
        }
        final OccupationalRiskHIstory riskHIstory = new OccupationalRiskHIstory();
        // Flag is 1 when none is ticked, otherwise 2; when none is ticked datas is empty, because
        // choosing none cleared it.
        riskHIstory.setOccupational_status_flag(ivNone.getVisibility() == View.VISIBLE ? 1 : 2);
        riskHIstory.setOccupationalRiskFactorsList(datas);
        final JsonBean jsonBean = new JsonBean();
        // The listener must be set before the worker thread starts, because saveProfissionHistory
        // reports through it.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String s) {
                // Parsing happens on the worker thread; only the view updates are posted to the UI
                // thread.
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(s, CommonNetEntity.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleEntry.setClickable(true);
                        if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                            ToastUtil.showToast("保存成功");
                            // Sends a string event to other subscribers before this screen closes.
                            EventBus.getDefault().post("9");
                            finish();
                        } else {
                            ToastUtil.showToast("保存失败");
                        }
                    }
                });
            }

            @Override
            public void isFailure(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        titleEntry.setClickable(true);
                        ToastUtil.showToast("保存失败");
                    }
                });
            }
        });
        // Stays disabled until either callback re-enables it, so a second tap cannot send a
        // duplicate request.
        titleEntry.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.saveProfissionHistory(riskHIstory);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this finished screen.
        EventBus.getDefault().unregister(this);
    }
}
