/*
 * Builds a prescription's drug list one entry at a time. The name, dose unit and route come back
 * from picker screens as EventBus events, while the frequency and the per-dose amount are typed
 * in. addDrug validates the form, appends a DrugUseInfo to mInfos, refreshes the adapter and
 * clears the form for the next drug, and a long press removes an entry. The screen stays
 * registered on EventBus from onCreate to onDestroy, so events posted while a picker is in front
 * still arrive. Save posts a copy of the list and closes the screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.SetDrugInfoAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugMap;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInfo;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 处方中的药品信息：逐条添加药品（名称、频率、用量、单位、给药途径），
 * 保存时把药品列表通过 EventBus 返回输入处方界面
 */
public class MedicalInfo extends BaseActivity implements View.OnClickListener {
    /**
     * Parallel to METHOD_NAMES: the code at index i is shown with the name at index i. Both arrays
     * hold 34 entries and must keep the same order whenever one is edited.
     */
    private static final String[] METHOD_CODES = {"BB", "YH", "KQ", "ZC", "YD", "YB", "HC", "SZQ", "IM", "IV", "SC", "JD",
            "ZYYF", "XR", "WH", "CX", "KF", "JBZS", "DMZS", "XGNGY", "GDMGY", "BZNGY", "PGGZ", "QFNZS", "XQZS", "XNZS",
            "FQZS", "FQNGY", "QNGY", "YMQNZS", "GJQNZS", "QGNCGGY", "QT", "YY"};
    private static final String[] METHOD_NAMES = {"鼻部", "咽喉", "口腔", "直肠", "阴道", "眼部", "患处", "生殖器", "肌肉注射", "静脉注射",
            "皮下注射", "静滴", "造影用法", "吸入", "雾化", "冲洗", "口服", "局部注射", "动脉注射", "血管内给药", "肝动脉给药", "病灶内给药",
            "膀胱灌注", "前房内注射", "胸腔注射", "心内注射", "腹腔注射", "腹腔内给药", "鞘内给药", "羊膜腔内注射", "关节腔内注射",
            "气管内插管给药", "其他", "外用"};

    private ImageView mTitleBack;
    private TextView mTitle;
    private TextView mTitleSave;
    private TextView mTvName;
    private EditText mEtFrequency;
    private EditText mEtUsage;
    private EditText mEtUnits;
    private TextView mTvMethod;
    private Button mBtAdd;
    private ListView mLvMedicalInfo;
    /**
     * Backs the list view through mAdapter. Every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<DrugUseInfo> mInfos = new ArrayList<>();
    private SetDrugInfoAdapter mAdapter;
    /**
     * Set only when the name came from the standard drug picker. It is null for a typed name, and
     * in that case the saved DrugUseInfo gets no drug id.
     */
    private DrugMap mDrugMap;
    /**
     * Holds the route code, not the display name shown in mTvMethod. It stays empty until a known
     * code arrives, and addDrug refuses to add a drug while it is empty.
     */
    private String mMethod = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_info);
        initView(null);
        // 输入处方界面在 onStop 中重新发送已添加的药品，需在此之前注册
        EventBus.getDefault().register(this);
        doBusiness(this);
        setWindowStatusBarColor(this, R.color.white);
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
        mTitleBack = (ImageView) findViewById(R.id.title_img_back);
        mTitle = (TextView) findViewById(R.id.title_text);
        mTitleSave = (TextView) findViewById(R.id.title_entry);
        mTvName = (TextView) findViewById(R.id.tv_medical_name);
        mEtFrequency = (EditText) findViewById(R.id.et_medical_frequency);
        mEtUsage = (EditText) findViewById(R.id.et_medical_usage);
        mEtUnits = (EditText) findViewById(R.id.et_medical_units);
        mTvMethod = (TextView) findViewById(R.id.tv_medical_method);
        mBtAdd = (Button) findViewById(R.id.bt_medical_add);
        mLvMedicalInfo = (ListView) findViewById(R.id.lv_medical_info);
        mTitle.setText("药品信息");
        mTitleSave.setText("保存");
        mTitleSave.setVisibility(View.VISIBLE);
        mTitleBack.setOnClickListener(this);
        mTitleSave.setOnClickListener(this);
        mTvName.setOnClickListener(this);
        mTvMethod.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        mAdapter = new SetDrugInfoAdapter(mInfos);
        mLvMedicalInfo.setAdapter(mAdapter);
        // 长按删除
        mLvMedicalInfo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // position is captured when the dialog opens, and the removal on confirm uses that
                // captured index.
                AlertDialog.Builder dialog = new AlertDialog.Builder(MedicalInfo.this);
                dialog.setMessage("确定删除吗？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mInfos.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_medical_name:
                startActivity(new Intent(this, GetMedicalName.class));
                break;
            case R.id.tv_medical_method:
                Intent intent = new Intent(this, GetMedicalMethod.class);
                // Hands the currently displayed route name to the route picker.
                intent.putExtra("drug_method", mTvMethod.getText().toString());
                startActivity(intent);
                break;
            case R.id.bt_medical_add:
                addDrug();
                break;
            case R.id.title_entry:
                // An empty list is never posted, so the receiving screen always gets at least one
                // drug.
                if (mInfos.size() == 0) {
                    ToastUtil.showToast("请添加药品");
                    break;
                }
                // 发送副本，本界面收到自己发出的列表时不会清空它
                EventBus.getDefault().post(new ArrayList<>(mInfos));
                finish();
                break;
        }
    }

    private void addDrug() {
        String name = mTvName.getText().toString().trim();
        String frequency = mEtFrequency.getText().toString().trim();
        String usage = mEtUsage.getText().toString().trim();
        String units = mEtUnits.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("药品名不能为空");
            return;
        }
        // Accepts one to three digits only: 3 and 120 pass, while 1000, 2.5 and an empty field
        // fail.
        if (!frequency.matches("^\\d{1,3}$")) {
            ToastUtil.showToast("请输入不大于三位的整数(用药频率)");
            return;
        }
        // Accepts an integer or a decimal with exactly one fractional digit: 2 and 0.5 pass, while
        // 0.25, .5 and 2. fail.
        if (!usage.matches("^(\\d+\\.\\d|\\d+)$")) {
            ToastUtil.showToast("请输入正确的每次用量");
            return;
        }
        if (TextUtils.isEmpty(units)) {
            ToastUtil.showToast("药品剂量单位不能为空");
            return;
        }
        if (TextUtils.isEmpty(mMethod)) {
            ToastUtil.showToast("药品给药途径不能为空");
            return;
        }
        DrugUseInfo info = new DrugUseInfo();
        // Only a drug picked from the standard list carries an id. A typed name leaves drug_id
        // unset.
        if (mDrugMap != null) {
            info.setDrug_id(mDrugMap.getDrug_id());
        }
        info.setDrug_name(name);
        info.setDrugTakeFrequency(frequency);
        info.setUsage(usage);
        info.setDose_units(units);
        info.setMedication_route(mMethod);
        mInfos.add(info);
        mAdapter.notifyDataSetChanged();
        // 清空输入，准备添加下一个药品
        mDrugMap = null;
        mMethod = "";
        mTvName.setText("");
        mEtFrequency.setText("");
        mEtUsage.setText("");
        mEtUnits.setText("");
        mTvMethod.setText("");
    }

    //输入处方界面已有的药品
    public void onEventMainThread(ArrayList<DrugUseInfo> infos) {
        // Replaces the whole list rather than appending to it, so receiving the same list again
        // does not duplicate entries.
        mInfos.clear();
        mInfos.addAll(infos);
        mAdapter.notifyDataSetChanged();
    }

    //从标准药品中选择的药品
    public void onEventMainThread(DrugMap drugMap) {
        // A picked standard drug keeps its record for the drug id. Its unit fills the unit field
        // only when the drug has one; otherwise any unit already typed stays.
        mDrugMap = drugMap;
        mTvName.setText(drugMap.getDrug_name_local());
        if (!TextUtils.isEmpty(drugMap.getDose_units())) {
            mEtUnits.setText(drugMap.getDose_units());
        }
    }

    //手动输入的药品名称
    public void onEventMainThread(BloodChooseDate date) {
        // BloodChooseDate carries the typed name in its time field, and events with any other
        // style are ignored here. Choosing a typed name drops any earlier standard-drug record.
        if (date.getStyle() == OtherConstants.EDIT_DRUG_NAME) {
            mDrugMap = null;
            mTvName.setText(date.getTime());
        }
    }

    //给药途径编码
    public void onEventMainThread(String code) {
        // Every String posted on EventBus reaches this method. A code not in METHOD_CODES leaves
        // mMethod and the label unchanged, and because the codes are distinct, at most one index
        // matches.
        for (int i = 0; i < METHOD_CODES.length; i++) {
            if (METHOD_CODES[i].equals(code)) {
                mMethod = code;
                mTvMethod.setText(METHOD_NAMES[i]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not in onStop, is what keeps picker results arriving while this
        // screen is in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the time the screen is visible, under
        // the page name MedicalInfo.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MedicalInfo");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MedicalInfo");
    }
}
