/*
 * Edits one lab-test entry (specimen source, item name, result and optional unit) and hands the
 * saved entry back to whoever opened the screen. onCreate binds the views, prefills them from the
 * "change_monitor" extra or, in update mode, from one element of the "updateItem" list, and
 * registers with EventBus. Picker dialogs and activities opened from onViewClicked send their
 * choices back as BloodChooseDate, HashSet or ItemName events, which the onEventMainThread
 * handlers write into the views. Saving either posts the entry on EventBus or returns an updated
 * list as the activity result with code 1. Any edit or picker event clears mCanBack, so leaving
 * asks for confirmation.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.ChooseAllergyType;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.ItemName;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 化验检查
 */
public class AddChemistryCheckActivity extends BaseActivity {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null before that
     * call, so nothing may touch them earlier.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.im_source)
    ImageView imSource;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.rv_source)
    RelativeLayout rvSource;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.im_unit)
    ImageView imUnit;
    @BindView(R.id.tv_unit_detail)
    TextView tvUnitDetail;
    @BindView(R.id.rv_unit)
    RelativeLayout rvUnit;
    /**
     * Unit choices received as a HashSet event; while it is empty, the unit row opens free text
     * entry instead of a choice list.
     */
    private HashSet mSetUnit = new HashSet<>();
    /**
     * Indexable copy of mSetUnit, so a 1-based style from a BloodChooseDate event can pick an
     * entry by position.
     */
    private ArrayList<String> mListUnit = new ArrayList<>();     //单位集合
    /**
     * Set to false by every text change and every event handler; backTips reads it to decide
     * whether to ask before closing.
     */
    private boolean mCanBack = true;  //是否可以直接退出
    /**
     * When true, the screen edits element position of updateItem and on save replaces that element
     * instead of appending.
     */
    private boolean upDateSign;
    private int position;
    private ArrayList<BiochemistryAuditing> updateItem;
    private BiochemistryAuditing mChangeInfos;
    /**
     * When true, saving posts mBiochemistryAuditing on EventBus and finishes without setting an
     * activity result.
     */
    private boolean mIsFromDiagnoiseList = false;
    private ArrayList<BiochemistryAuditing> newBiochemistryAuditingList;             //其他处理 传递过来的集合
    /**
     * Built on save with the same values as mChangeInfos; this is the object posted on EventBus.
     */
    private BiochemistryAuditing mBiochemistryAuditing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_chemistry_check);
        // Read before doBusiness runs, because doBusiness prefills the views from it.
        mChangeInfos = getIntent().getParcelableExtra("change_monitor");
        mIsFromDiagnoiseList = getIntent().getBooleanExtra("is_from_my", false);
        // Must run before doBusiness, which writes to titleEntry, tvSource and the other bound
        // views.
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Paired with unregister in onDestroy; from here on the onEventMainThread methods receive
        // picker results.
        EventBus.getDefault().register(this);
        upDateSign = getIntent().getBooleanExtra("upDateSign", false);
        //是否隐藏来源
        boolean hiddenSource = getIntent().getBooleanExtra("HiddenSource", false);
        if (hiddenSource) {
            rvSource.setVisibility(View.GONE);
        }

        if (upDateSign) {
            // Defaults to -1, so in update mode the caller must pass a position that is valid in
            // updateItem, or get(position) fails.
            position = getIntent().getIntExtra("position", -1);
            updateItem = getIntent().getParcelableArrayListExtra("updateItem");
            BiochemistryAuditing item = updateItem.get(position);
            tvSource.setText(item.getSpecimen_source());
            tvSource.setTextColor(getResources().getColor(R.color.black));
            tvName.setText(item.getName());
            tvName.setTextColor(getResources().getColor(R.color.black));
            // The watcher was attached in doBusiness, so filling etResult here already clears
            // mCanBack and back asks for confirmation.
            etResult.setText(item.getValue());
            etResult.setTextColor(getResources().getColor(R.color.black));
            tvUnitDetail.setText(item.getUnit());
            tvUnitDetail.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0; this class sets its layout itself with setContentView in onCreate.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);
        titleText.setText("检查详情");
        //如果传递过来数据，则展示
        if (mChangeInfos != null) {
            String name = mChangeInfos.getName();
            String sample_source = mChangeInfos.getSpecimen_source();
            String unit = mChangeInfos.getUnit();
            String count = mChangeInfos.getValue();
            // An empty or null value leaves that view with the text it already has.
            if (!TextUtils.isEmpty(sample_source)) {
                tvSource.setText(sample_source);
            }
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
            if (!TextUtils.isEmpty(count)) {
                etResult.setText(count);
                // Places the cursor after the prefilled text, e.g. after "5.6" the cursor sits at
                // index 3.
                etResult.setSelection(count.length());
            }
            if (!TextUtils.isEmpty(unit)) {
                tvUnitDetail.setText(unit);
            }
        }
        // Attached after the prefill above, so prefilling from mChangeInfos does not count as an
        // unsaved edit.
        etResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCanBack = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mCanBack = false;
            }
        });
    }

    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_source, R.id.tv_name, R.id.rv_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_source:
                // Opens the source choice dialog; a BloodChooseDate event whose time is "172"
                // later sets tvSource.
                ChooseAllergyType chooseAllergyType = new ChooseAllergyType(this);
                chooseAllergyType.setStyle(OtherConstants.COMMUNITY_CHEMISTRY_CHECK, false);
                chooseAllergyType.show();
                break;
            case R.id.tv_name:                                          //名称
                // Opens the name picker with disease_history_type 4; the chosen name is applied by
                // an event handler below.
                Intent intent = new Intent(this, AddDiagloseActivity.class);
                intent.putExtra("disease_history_type", 4);
                startActivity(intent);
                break;
            case R.id.rv_unit:                                          //单位
                // No unit choices yet, so open free text entry, passing the current unit only when
                // it is real text and not the "未填写" placeholder.
                if (mSetUnit.size() == 0) {
                    Intent info = new Intent(this, EatDialogActivity.class);
                    info.putExtra("drug_source_type", OtherConstants.CHEMISTRY_UNIT);   //单位
                    String reaction = tvUnitDetail.getText().toString().trim();
                    if (!TextUtils.isEmpty(reaction) && !TextUtils.equals("未填写", reaction)) {
                        info.putExtra("荤素均衡", reaction);
                    }
                    startActivity(info);
                } else {
                    // Choices exist, so show them as a list; picking one sends index plus one,
                    // read back in the "184" branch.
                    ChooseAllergyType type = new ChooseAllergyType(this);
                    type.setStyle(OtherConstants.CHEMISTRY_UNIT, mListUnit);
                    type.show();
                }
                break;
            case R.id.title_img_back:
                backTips();
                break;
            case R.id.title_entry:                                  //保存按钮
                String source = tvSource.getText().toString().trim();
                String name = tvName.getText().toString().trim();
                String result = etResult.getText().toString().trim();
                String unit = tvUnitDetail.getText().toString().trim();
                // Source, name and result are required and the placeholder counts as empty; break
                // leaves the switch with the screen still open.
                if (TextUtils.isEmpty(source) || TextUtils.equals("未填写", source)) {
                    ToastUtil.showToast("请填写来源");
                    break;
                }
                if (TextUtils.isEmpty(name) || TextUtils.equals("未填写", name)) {
                    ToastUtil.showToast("请填写名称");
                    break;
                }
                if (TextUtils.isEmpty(result) || TextUtils.equals("未填写", result)) {
                    ToastUtil.showToast("请填写结果");
                    break;
                }
                // Reuses the object passed in as "change_monitor" when there was one, otherwise
                // creates a fresh entry.
                if (mChangeInfos == null) {
                    mChangeInfos = new BiochemistryAuditing();
                }
                mChangeInfos.setName(name);
                mChangeInfos.setSpecimen_source(source);
                mChangeInfos.setValue(result);
                // Unit is optional; an empty or placeholder unit leaves the entry's existing unit
                // untouched.
                if (!(TextUtils.isEmpty(unit) || TextUtils.equals("未填写", unit)))
                    mChangeInfos.setUnit(unit);
                if (mBiochemistryAuditing == null) {
                    mBiochemistryAuditing = new BiochemistryAuditing();
                }
                mBiochemistryAuditing.setName(name);
                mBiochemistryAuditing.setSpecimen_source(source);
                mBiochemistryAuditing.setValue(result);
                if (!(TextUtils.isEmpty(unit) || TextUtils.equals("未填写", unit)))
                    mBiochemistryAuditing.setUnit(unit);
                // Three outcomes: post on EventBus, replace one list element, or append to the
                // incoming list; the last two return code 1.
                if (mIsFromDiagnoiseList) {
                    EventBus.getDefault().post(mBiochemistryAuditing);
                    finish();
                } else {
                    if (upDateSign) {
                        Intent complicationIntent = new Intent();
                        // Remove then add at the same index keeps the edited entry in its place,
                        // e.g. position 2 of 4 stays at index 2.
                        updateItem.remove(position);
                        BiochemistryAuditing info = new BiochemistryAuditing();
                        info.setName(name);
                        info.setSpecimen_source(source);
                        info.setValue(result);
                        if (!(TextUtils.isEmpty(unit) || TextUtils.equals("未填写", unit)))
                            info.setUnit(unit);
                        updateItem.add(position, info);
                        complicationIntent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", updateItem);

                        setResult(1, complicationIntent);
                        finish();
                    } else {
                        Intent complicationIntent = new Intent();
                        // The caller must supply this list extra, or add on it fails.
                        newBiochemistryAuditingList = getIntent().getParcelableArrayListExtra("newOtherMedicalExaminationList");
                        BiochemistryAuditing info = new BiochemistryAuditing();
                        info.setName(name);
                        info.setSpecimen_source(source);
                        info.setValue(result);
                        info.setUnit(unit);
                        newBiochemistryAuditingList.add(info);
                        complicationIntent.putParcelableArrayListExtra("newOtherMedicalExaminationListQc", newBiochemistryAuditingList);
                        setResult(1, complicationIntent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 返回提示
     */
    private void backTips() {
        // mCanBack true means nothing changed since opening, so close at once; otherwise confirm
        // first and lose the input on "确定".
        if (!mCanBack) {
            //判断用户有未保存情况，是否提示用户要保存
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("您还未保存，返回会导致录入信息丢失，确认返回吗？");
            alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });

            // The negative button only dismisses the dialog and keeps the screen.
            alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            alertDialog.show();
        } else {
            finish();
        }
    }

    /**
     * style and time carry different meanings per branch; branches are tried in order and at most
     * one applies.
     */
    public void onEventMainThread(BloodChooseDate chooseStatus) {
        mCanBack = false;
        int position = chooseStatus.getStyle();
        String status = chooseStatus.getTime();
        // Here style is 1-based, e.g. style 1 selects CHEMISTRY_CHECK_TYPES[0].
        if (TextUtils.equals(status, "172")) {
            //点击 化验检查的
            String normalBody = OtherConstants.CHEMISTRY_CHECK_TYPES[position-1];
            tvSource.setText(normalBody);
        } else if (position == OtherConstants.EDIT_DRUG_NAME) {            //其他处理
            tvName.setText(status);
            mSetUnit.clear();
            tvUnitDetail.setText("未填写");
        } else if (position == OtherConstants.CHEMISTRY_UNIT) {               //单位
            tvUnitDetail.setText(status);
        } else if (TextUtils.equals("184", status)) {           //直接点击提交，获取选择的单位
            // style is 1-based into mListUnit, e.g. style 2 selects mListUnit.get(1).
            tvUnitDetail.setText(mListUnit.get(position - 1));
        }
    }

    public void onEventMainThread(HashSet set) {
        mCanBack = false;
        // Replaces the field with the received set, so the unit row's branch follows its size.
        mSetUnit = set;
        Iterator it = mSetUnit.iterator();
        // mListUnit is rebuilt only for a non-empty set; an empty set leaves the old list while
        // the unit row switches to free entry.
        if (mSetUnit.size() > 0) {
            mListUnit.clear();
        }
        // List order follows HashSet iteration order, which is unspecified, and that order is what
        // the "184" index refers to.
        while (it.hasNext()) {
            String info = (String) it.next();
            mListUnit.add(info);
        }
    }

    /**
     * 获取名称
     */
    public void onEventMainThread(ItemName name) {
        // Unlike the EDIT_DRUG_NAME branch, a name set here keeps the current unit choices and
        // unit text.
        mCanBack = false;
        String info = name.getItemName();
        tvName.setText(info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end calls are paired across onResume and onPause so each visit is counted as
        // one page view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("AddChemistryCheckActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("AddChemistryCheckActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery so a closed screen no longer writes to its views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-changes check as the title back button.
        backTips();
    }
}
