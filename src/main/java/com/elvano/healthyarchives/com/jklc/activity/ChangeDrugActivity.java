/*
 * Shows one drug-use record passed in through the Intent and lets the user edit its production
 * batch number, product batch number, manufacturer and reason for taking the drug before saving
 * it. Edits are made in SetNickName dialogs, and each dialog is given a style number.
 * onEventMainThread receives BloodChooseDate events on the EventBus and uses the same style
 * numbers to decide which view and which record field to update. Saving checks the required fields
 * and stamps the source type and ids. It then either posts the record on the EventBus or opens
 * DrugUntowardShowListActivity with the record and both lists, and finishes. The activity is
 * registered on the EventBus from onCreate until onDestroy, which bounds the time edits can
 * arrive.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.dialog.SetNickName;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ChangeDrugActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_des1)
    TextView tvDes1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_des2)
    TextView tvDes2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_des3)
    TextView tvDes3;
    @BindView(R.id.rv_1)
    RelativeLayout rv1;
    @BindView(R.id.rv_2)
    RelativeLayout rv2;
    @BindView(R.id.rv_3)
    RelativeLayout rv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_drug_common_name)
    TextView tvDrugCommonName;
    @BindView(R.id.rv_drug_common_name)
    RelativeLayout rvDrugCommonName;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_drug_use_method)
    TextView tvDrugUseMethod;
    @BindView(R.id.rv_drug_use_method)
    RelativeLayout rvDrugUseMethod;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_drug_commercial_name)
    TextView tvDrugCommercialName;
    @BindView(R.id.rv_drug_commercial_name)
    RelativeLayout rvDrugCommercialName;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv_drug_produce_factory)
    TextView tvDrugProduceFactory;
    @BindView(R.id.rv_drug_produce_factory)
    RelativeLayout rvDrugProduceFactory;
    @BindView(R.id.bt_entry_add)
    Button btEntryAdd;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv_drug_dosage)
    TextView tvDrugDosage;
    @BindView(R.id.rv_drug_dosage)
    RelativeLayout rvDrugDosage;
    @BindView(R.id.tv23)
    TextView tv23;
    @BindView(R.id.tv_drug_dosage_unit)
    TextView tvDrugDosageUnit;
    @BindView(R.id.rv_drug_dosage_unit)
    RelativeLayout rvDrugDosageUnit;
    @BindView(R.id.tv24)
    TextView tv24;
    @BindView(R.id.tv_drug_start_time)
    TextView tvDrugStartTime;
    @BindView(R.id.rv_drug_start_time)
    RelativeLayout rvDrugStartTime;
    @BindView(R.id.tv112)
    TextView tv112;
    @BindView(R.id.tv_drug_end_time)
    TextView tvDrugEndTime;
    @BindView(R.id.rv_drug_end_time)
    RelativeLayout rvDrugEndTime;
    @BindView(R.id.rv_take_medical_frequency)
    RelativeLayout rvTakeMedicalFrequency;
    @BindView(R.id.tv_reason_des2)
    TextView tvReasonDes2;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    /**
     * The record being edited. The click handler and the event handler use it without a null
     * check, so those paths depend on the Intent carrying a "druguseinformation" extra.
     */
    private DrugUseInformation mChangeInfos;
    private String drugMethod;
    private boolean mCanBack = true;
    /**
     * Adverse reaction id taken from the "reaction_id" extra, or -1 when the extra is absent.
     */
    private int mId = -1;
    /**
     * Copies of the two lists from the Intent. On save, the size of one of them decides whether
     * the record is posted as an event or a list screen is launched.
     */
    ArrayList<DrugUseInformation> mChoosedDrugs = new ArrayList<>();
    ArrayList<DrugUseInformation> mChoosedDrugs2 = new ArrayList<>();
    /**
     * Source type from the Intent, or -1 when absent. With a value other than the two source
     * constants checked on save, neither save branch runs and the screen simply finishes.
     */
    private int mSourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before the layout is set. Nothing here depends on the views yet.
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        mSourceType = getIntent().getIntExtra("drug_source_type", -1);//服药来源分类 新添加药=4 药品不良反应=5
        mId = getIntent().getIntExtra("reaction_id", -1);
        ArrayList<DrugUseInformation> list = getIntent().getParcelableArrayListExtra("druguseinformation_list");
        ArrayList<DrugUseInformation> list2 = getIntent().getParcelableArrayListExtra("choosed_drugs2");
        // The layout must be set before ButterKnife.bind, or the bound view fields would not be
        // found.
        setContentView(R.layout.activity_change_drug);
        // A missing list leaves the matching field empty rather than null. On save, an empty list
        // routes to launching the list screen.
        if (list != null) {
            mChoosedDrugs.addAll(list);
        }
        if (list2 != null) {
            mChoosedDrugs2.addAll(list2);
        }
        ButterKnife.bind(this);
        // Called only after binding, because doBusiness and setChangeInfos write into the bound
        // views.
        doBusiness(getApplicationContext());
        // Registration happens after the views are bound, so an incoming edit event always finds
        // its target views.
        EventBus.getDefault().register(this);
        LogUtil.e("mChoosedDrugs ", mChoosedDrugs.toString());
        LogUtil.e("mChoosedDrugs2 ", mChoosedDrugs2.toString());

    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because the layout is set directly in onCreate.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Sets up the title bar with a visible save entry. The views are filled only when a record was
     * supplied.
     */
    @Override
    public void doBusiness(Context mContext) {
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("保存");
        titleText.setText("药品详情");
        if (mChangeInfos != null) {
            setChangeInfos(mChangeInfos);
        }

    }

    /**
     * Copies the record's fields into the screen. A null route is mapped to "" for the switch.
     * Every listed route falls through to default, so all routes, known or not, are filled the
     * same way.
     */
    private void setChangeInfos(DrugUseInformation infos) {
        if (infos != null) {
            mChangeInfos = infos;
            String drug_name = infos.getDrug_name();//药品通用名
            String medical_commercial_name = infos.getProduct_name();//药品商业名
            String usage = infos.getTake_medicine_dose();//用量
            String medical_factory = infos.getEnterprise_name();//生产厂家
            String dose_units = infos.getUnit();//剂量单位
            String take_medicine_strdate = infos.getTake_medicine_strdate();//开始服药时间
            String take_medicine_enddate = infos.getTake_medicine_enddate();//结束服药时间
            String drugTakeFrequency = infos.getTake_medicine_frequency();//用药频次
            //数据填充处理
            String medication_route = infos.getAdministration();//用药途径
            // The raw route code is kept and shown as-is in tvDrugUseMethod.
            drugMethod = medication_route;
            // 所有用药途径都按同样方式填充
            switch (medication_route == null ? "" : medication_route) {
                case "KQ":
                case "YD":
                case "SC":
                case "YB":
                case "IV":
                case "YH":
                case "KF":
                case "DMZS":
                case "FQZS":
                case "CX":
                case "BB":
                case "GJQNZS":
                case "XGNGY":
                case "HC":
                case "XR":
                case "GDMGY":
                case "ZC":
                case "SZQ":
                case "BZNGY":
                case "WH":
                case "XQZS":
                case "QNGY":
                case "IM":
                case "PGGZ":
                case "QFNZS":
                case "ZYYF":
                case "JBZS":
                case "QGNCGGY":
                case "FQNGY":
                case "YMQNZS":
                case "JD":
                case "QT":
                case "XNZS":
                default:
                    setTextData(tvDes1, mChangeInfos.getApproval_number());//生产批号
                    setTextData(tvDes3, mChangeInfos.getProduct_no());//产品批号
                    String take_medicine_cause = mChangeInfos.getTake_medicine_cause();//服药原因
                    // A reason longer than 15 characters goes to the wider tvReasonDes2, and a
                    // shorter one to tvDes2. For example, a 16-character reason hides tvDes2 and
                    // shows tvReasonDes2. An empty reason leaves both views as the layout set
                    // them.
                    if (!TextUtils.isEmpty(take_medicine_cause)) {
                        if (take_medicine_cause.length() > 15) {
                            tvDes2.setVisibility(View.GONE);
                            tvDes2.setText("");
                            tvReasonDes2.setVisibility(View.VISIBLE);
                            tvReasonDes2.setText(take_medicine_cause);
                        } else {
                            tvDes2.setVisibility(View.VISIBLE);
                            tvDes2.setText(take_medicine_cause);
                            tvReasonDes2.setVisibility(View.GONE);
                            tvReasonDes2.setText("");
                        }
                    }
                    setTextData(tvDrugUseMethod, drugMethod);//用药途径
                    setTextData(tvDrugCommercialName, medical_commercial_name);//药品商用名
                    setTextData(tvDrugCommonName, drug_name);//药品通用名
                    setTextData(tvDrugProduceFactory, medical_factory);//生产厂家
                    setTextData(tvDrugDosage, usage);//用量
                    setTextData(tvDrugDosageUnit, dose_units);//单位
                    setTextData(tvFrequency, drugTakeFrequency);//用药频次
                    // For source type 1, a date-time longer than 15 characters loses its first
                    // ":00". For example, a time part of "08:30:00" becomes "08:30". Shorter
                    // values are shown unchanged.
                    if (mChangeInfos.getDrug_source_type() == OtherConstants.DRUG_SOURCE_TYPE1) {
                        if (!TextUtils.isEmpty(take_medicine_strdate) && take_medicine_strdate.length() > 15) {
                            setTextData(tvDrugStartTime, take_medicine_strdate.replaceFirst(":00", ""));//开始服药时间
                        } else {
                            setTextData(tvDrugStartTime, take_medicine_strdate);//开始服药时间
                        }
                        if (!TextUtils.isEmpty(take_medicine_enddate) && take_medicine_enddate.length() > 15) {
                            setTextData(tvDrugEndTime, take_medicine_enddate.replaceFirst(":00", ""));//结束服药时间
                        } else {
                            setTextData(tvDrugEndTime, take_medicine_enddate);//结束服药时间
                        }
                    } else {

                        // For other source types, only the text before the first space is shown,
                        // which keeps the date part. An empty value leaves the view untouched.
                        if (!TextUtils.isEmpty(take_medicine_strdate)) {
                            setTextData(tvDrugStartTime, take_medicine_strdate.split(" ")[0]);//开始服药时间
                        }
                        if (!TextUtils.isEmpty(take_medicine_enddate)) {
                            setTextData(tvDrugEndTime, take_medicine_enddate.split(" ")[0]);//结束服药时间
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Sets non-empty text and makes the view visible. Empty or null input only clears the text and
     * does not change visibility, so a hidden view stays hidden.
     */
    public void setTextData(TextView textView, String data) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("");
        }
    }

    @OnClick({
            R.id.title_img_back,
            R.id.title_entry,
            R.id.rv_take_medical_frequency,
            R.id.rv_1,
            R.id.rv_2,
            R.id.rv_3,
            R.id.rv_drug_common_name,
            R.id.rv_drug_use_method,
            R.id.rv_drug_commercial_name,
            R.id.rv_drug_produce_factory,
            R.id.rv_drug_dosage,
            R.id.rv_drug_dosage_unit,
            R.id.rv_drug_start_time,
            R.id.rv_drug_end_time,
            R.id.tv_reason_des2
    })
    public void onViewClicked(View view) {
        // Rows not listed in this switch, such as the common name or dosage rows, are bound to
        // this handler but do nothing when clicked.
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            // Opens a dialog pre-filled with the current production batch number. The style passed
            // to it is the value onEventMainThread matches to route the result back to this field.
            case R.id.rv_1://生产批号
                // 填写生产批号
                String des1 = tvDes1.getText().toString().trim();
                SetNickName setNickName = new SetNickName(this);
                setNickName.setStyle(OtherConstants.REPORT_DRUG_ID);
                if (!TextUtils.isEmpty(des1)) {
                    setNickName.setText(des1);
                }
                setNickName.show();
                break;
            case R.id.rv_drug_produce_factory://生产厂家
                //填写生产厂家
                String factory1 = tvDrugProduceFactory.getText().toString().trim();
                SetNickName setNickName2 = new SetNickName(this);
                // Style 19 has no named constant. It pairs with case 19 in onEventMainThread,
                // which handles the manufacturer, so the two numbers must change together.
                setNickName2.setStyle(19);
                if (!TextUtils.isEmpty(factory1)) {
                    setNickName2.setText(factory1);
                }
                setNickName2.show();
                break;
            case R.id.rv_2://服药原因
            case R.id.tv_reason_des2:
                //填写服药原因
                String des2 = mChangeInfos.getTake_medicine_cause();
                SetNickName setNickName5 = new SetNickName(this);
                setNickName5.setStyle(OtherConstants.REPORT_DRUG_REASON);
                if (!TextUtils.isEmpty(des2)) {
                    setNickName5.setText(des2);
                }
                setNickName5.show();
                break;
            case R.id.rv_3://产品批号
                //填写产品批号
                String des3 = tvDes3.getText().toString().trim();
                SetNickName setNickName3 = new SetNickName(this);
                setNickName3.setStyle(OtherConstants.REPORT_DRUG_FACTORY_ID);
                if (!TextUtils.isEmpty(des3)) {
                    setNickName3.setText(des3);
                }
                setNickName3.show();
                break;

            // The required fields are checked in this order. The first one that is empty shows a
            // centered toast and returns, leaving the record unsaved and the screen open.
            case R.id.title_entry:
                //更改数据 先判断必填项是否填写
                String approvalNumber = mChangeInfos.getApproval_number();//生产批号必填
                if (TextUtils.isEmpty(approvalNumber)) {
                    ToastUtil.showToastCenter("请填写怀疑药品的生产批号");
                    return;
                }
                String enterprise_name = mChangeInfos.getEnterprise_name();//生产厂家必填
                if (TextUtils.isEmpty(enterprise_name)) {
                    ToastUtil.showToastCenter("请填写怀疑药品的生产厂家");
                    return;
                }

                String productNo = mChangeInfos.getProduct_no();//产品批号必填
                if (TextUtils.isEmpty(productNo)) {
                    ToastUtil.showToastCenter("请填写怀疑药品的生产批号");
                    return;
                }
                String takeMedicineCause = mChangeInfos.getTake_medicine_cause();//服药原因必填
                if (TextUtils.isEmpty(takeMedicineCause)) {
                    ToastUtil.showToastCenter("请填写怀疑药品的服药原因");
                    return;
                }
                // The record is stamped with this screen's source type. Its own id, turned into
                // text by string concatenation, becomes the info source id.
                mChangeInfos.setDrug_source_type(mSourceType);
                mChangeInfos.setDrug_info_source_id(mChangeInfos.getId() + "");

                //跳转到列表界面将数据更新
                //需要做逻辑判断，判断从那个界面进入的这个页面
                if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {//新添加的
                    if (mChoosedDrugs.size() > 0) {//列表有数据，直接发送刷新
                        //给对象设置不良反应id
                        mChangeInfos.setDrug_adverse_resctions_id(mId);
                        EventBus.getDefault().post(mChangeInfos);
                    } else {//反之则跳转，并传递进去
                        Intent intent = new Intent(this, DrugUntowardShowListActivity.class);
                        intent.putExtra("druguseinformation", mChangeInfos);//修改的药品
                        intent.putExtra("drug_source_type", mSourceType);
                        intent.putParcelableArrayListExtra("druguseinformation_list", mChoosedDrugs);
                        intent.putParcelableArrayListExtra("choosed_drugs2", mChoosedDrugs2);
                        startActivity(intent);

                    }

                } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {//来源于药品不良反应的
                    if (mChoosedDrugs2.size() > 0) {//列表有数据，直接发送刷新
                        //给对象设置不良反应id
                        mChangeInfos.setDrug_adverse_resctions_id(mId);
                        EventBus.getDefault().post(mChangeInfos);
                    } else {
                        Intent intent = new Intent(this, DrugUntowardShowListActivity.class);
                        // The reaction id is attached only when one was supplied, so -1 is never
                        // written into the record on this path.
                        if (mId != -1) {
                            mChangeInfos.setDrug_adverse_resctions_id(mId);
                        }
                        intent.putExtra("druguseinformation", mChangeInfos);//修改的药品
                        intent.putExtra("drug_source_type", mSourceType);
                        // The reaction id and both lists are forwarded so the list screen gets the
                        // same context this activity received.
                        intent.putExtra("reaction_id", mId);
                        if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE4) {//新添加
                            intent.putParcelableArrayListExtra("druguseinformation_list", mChoosedDrugs);
                            intent.putParcelableArrayListExtra("choosed_drugs2", mChoosedDrugs2);
                        } else if (mSourceType == OtherConstants.DRUG_SOURCE_TYPE5) {//不良反应
                            intent.putParcelableArrayListExtra("druguseinformation_list", mChoosedDrugs);
                            intent.putParcelableArrayListExtra("choosed_drugs2", mChoosedDrugs2);
                        }
                        startActivity(intent);
                    }
                }
                // Reached by every save that passes validation, whichever branch ran, including
                // unknown source types that did nothing.
                finish();
                break;

        }
    }

    /**
     * greenrobot EventBus calls this method on the main thread for every posted BloodChooseDate
     * while the activity is registered. The value is written both to the view and to the record,
     * so the save check sees the edit. A style with no matching case is ignored.
     */
    public void onEventMainThread(BloodChooseDate date) {
        mCanBack = false;
        if (date != null) {
            int style = date.getStyle();
            String time1 = date.getTime();
            switch (style) {
                case 19://生产厂家
                    setTextData(tvDrugProduceFactory, time1);
                    mChangeInfos.setEnterprise_name(time1);
                    break;
                case OtherConstants.REPORT_DRUG_ID://生产批号
                    setTextData(tvDes1, time1);
                    mChangeInfos.setApproval_number(time1);
                    break;
                case OtherConstants.REPORT_DRUG_FACTORY_ID://产品批号
                    setTextData(tvDes3, time1);
                    mChangeInfos.setProduct_no(time1);
                    break;
                // Stores the reason and then applies the same 15-character split between tvDes2
                // and tvReasonDes2 that setChangeInfos uses. An empty reason is still stored, but
                // the views keep their previous text.
                case OtherConstants.REPORT_DRUG_REASON://服药原因
                    mChangeInfos.setTake_medicine_cause(time1);
                    if (!TextUtils.isEmpty(time1)) {
                        if (time1.length() > 15) {
                            tvDes2.setVisibility(View.GONE);
                            tvDes2.setText("");
                            tvReasonDes2.setVisibility(View.VISIBLE);
                            tvReasonDes2.setText(time1);
                        } else {
                            tvDes2.setVisibility(View.VISIBLE);
                            tvDes2.setText(time1);
                            tvReasonDes2.setVisibility(View.GONE);
                            tvReasonDes2.setText("");
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Unregistering here stops events from reaching an activity that has been destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts analytics tracking for this page. It is paired with the end call in onPause so that
     * each visit is counted once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ChangeDrugActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ChangeDrugActivity");
    }

}
