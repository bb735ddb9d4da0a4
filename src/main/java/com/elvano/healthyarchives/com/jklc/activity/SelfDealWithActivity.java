/*
 * Shows and edits the treatment part of one medical record: a self-diagnosis, community-clinic or
 * other-clinic record, chosen by the is_self_medical extra. onCreate copies the record, the drug
 * map and the item lists out of the intent, and doBusiness renders them. Tapping a row opens an
 * editor, or asks to delete when the row's delete icon shows. When mMtId is -1 a delete runs only
 * locally; otherwise an empty value is saved to the server first and the same local delete runs on
 * success. Local deletes edit the record's comma-separated deal_with codes and post EventBus
 * events that this registered activity also receives and re-renders from.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSurgeryShow;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.AcupunctureDto;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.ChineseMedicalDto;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.CuppingDto;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.InjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.MassageDto;
import com.elvano.healthyarchives.com.jklc.entity.MoxibustionDto;
import com.elvano.healthyarchives.com.jklc.entity.NutritionListEntity;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.SelfDiagnosisTreatment;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.LogUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Each treatment row pairs a RelativeLayout tap target, a body (a TextView or a RecyclerView) and
 * an ImageView delete icon. The icon's visibility does double duty. It shows whether the row has
 * content, and onViewClicked reads it to decide whether a tap deletes or edits. Any code that
 * fills or empties a row must therefore set the icon's visibility too.
 */
public class SelfDealWithActivity extends BaseActivity {

    /**
     * Spinner image and its overlay, shown by deleteDealWithNet while a server save is running.
     * Every reply path clears the rotation and hides the overlay again.
     */
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    /**
     * Disabled for the length of a server delete and enabled again in every callback branch, so
     * the title action cannot be used while a save is in flight.
     */
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    /**
     * Drug rows are drawn from mAllDrugMap by setDrugAdapter; rvDrug is the tap target and ivDrug
     * the delete icon whose visibility follows the map size.
     */
    @BindView(R.id.rc_drug)
    RecyclerView rcDrug;
    @BindView(R.id.rv_drug)
    RelativeLayout rvDrug;
    @BindView(R.id.iv_drug)
    ImageView ivDrug;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.rc_other)
    RecyclerView rcOther;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.rv_health_production)
    RelativeLayout rvHealthProduction;
    @BindView(R.id.rc_health_production)
    RecyclerView rcHealthProduction;
    @BindView(R.id.iv_health_production)
    ImageView ivHealthProduction;
    @BindView(R.id.rv_hurt)
    RelativeLayout rvHurt;
    @BindView(R.id.rc_hurt)
    RecyclerView rcHurt;
    @BindView(R.id.iv_hurt)
    ImageView ivHurt;
    @BindView(R.id.rv_blood_transfusion)
    RelativeLayout rvBloodTransfusion;
    @BindView(R.id.rc_blood_transfusion)
    RecyclerView rcBloodTransfusion;
    @BindView(R.id.iv_blood_transfusion)
    ImageView ivBloodTransfusion;
    @BindView(R.id.rv_operation)
    RelativeLayout rvOperation;
    @BindView(R.id.rc_operation)
    RecyclerView rcOperation;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    /**
     * The five text rows below (physiotherapy, moxibustion, acupuncture, massage, prescriptions)
     * are filled only by setDealDetails from the current record's fields. Each tv view is also a
     * click target that always opens the editor.
     */
    @BindView(R.id.tv_physiotherapy)
    TextView tvPhysiotherapy;
    @BindView(R.id.iv_physiotherapy)
    ImageView ivPhysiotherapy;
    @BindView(R.id.rv_physiotherapy)
    RelativeLayout rvPhysiotherapy;
    @BindView(R.id.tv_moxibustion)
    TextView tvMoxibustion;
    @BindView(R.id.iv_moxibustion)
    ImageView ivMoxibustion;
    @BindView(R.id.rv_moxibustion)
    RelativeLayout rvMoxibustion;
    @BindView(R.id.tv_acupuncture)
    TextView tvAcupuncture;
    @BindView(R.id.iv_acupuncture)
    ImageView ivAcupuncture;
    @BindView(R.id.rv_acupuncture)
    RelativeLayout rvAcupuncture;
    @BindView(R.id.tv_massage)
    TextView tvMassage;
    @BindView(R.id.iv_massage)
    ImageView ivMassage;
    @BindView(R.id.rv_massage)
    RelativeLayout rvMassage;
    @BindView(R.id.tv_prescriptions)
    TextView tvPrescriptions;
    @BindView(R.id.iv_prescriptions)
    ImageView ivPrescriptions;
    @BindView(R.id.rv_prescriptions)
    RelativeLayout rvPrescriptions;
    /**
     * Outer scroll container of the page; the operation, injury and blood lists disable their own
     * vertical scrolling.
     */
    @BindView(R.id.ns)
    NestedScrollView ns;

    /**
     * Drug list received under the druguseinformation key; onCreate only copies it into
     * mAllDrugInfos.
     */
    private ArrayList<DrugUseInformation> mChangeDrugList;
    private String mDiagnoseTime;
    /**
     * Id of the saved record, or -1 when the intent has no self_diagnose_mt_id. At -1, deletes
     * stay local and the editor intents leave the key out; otherwise deletes go through the
     * server.
     */
    private int mMtId;
    /**
     * The three record objects that can be edited here. Normally only the one matching mStringType
     * is set, but the event handlers and deleteDealWithNet create an empty one when it is still
     * null. Local deletes change these objects in place and then post them.
     */
    private SelfDiagnosisTreatment mChangeSelfDiagnoise;
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private ArrayList<OtherDealWith> mChangeOtherDealLists;
    /**
     * Replaced by a new instance on every setDrugAdapter call, unlike the other list adapters,
     * which are built once and then only refreshed.
     */
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
    /**
     * Passed back unchanged to the drug editor as drug_source_type; -1 when absent.
     */
    private int mSourceType;
    /**
     * Record type string compared everywhere to pick a branch: is_self_medical,
     * is_community_clinic or is_other_clinic. The network save also has branches for
     * is_hospital_clinic and is_in_hospital.
     */
    private String mStringType;

    /**
     * Working lists, created empty and never reassigned, so null checks on them always pass.
     * Handlers clear and refill the same objects.
     */
    private ArrayList<DrugUseInformation> mAllDrugInfos = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private ArrayList<Nutritionuseinformation> mAllNutrition = new ArrayList<>();
    private ArrayList<Disease> mChangeDiseaseLists;
    private ArrayList<Nutritionuseinformation> mChangeNutritionLists;
    /**
     * Starts as an empty map so its size() calls work when no JSON arrives. It is replaced by the
     * parsed intent map or by a map from a HasDrugCheckedEntity, and the drug deletes clear it in
     * place.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    private String mAllDrugString;
    /**
     * Id taken from the last HasDrugCheckedEntity; sent to DrugCheckResultActivity when a check
     * result is tapped.
     */
    private int mCheckResultId;
    /**
     * Surgery, injury and transfusion items shown in the clinic rows. Like the lists above, they
     * are never reassigned, only cleared and refilled.
     */
    private ArrayList<Surgery> mOperationList = new ArrayList<>();
    private ArrayList<Injury> mInjuryList = new ArrayList<>();
    private ArrayList<BloodTransfusion> mBloodTransfusionList = new ArrayList<>();
    /**
     * Built on the first call of their set*Adapter method over the matching list field; later
     * calls only call notifyDataSetChanged.
     */
    private ListRecyclerAdapterSurgeryShow mOperationAdapter;
    private ListRecyclerAdapterSurgeryShow mHurtAdapter;
    private ListRecyclerAdapterSurgeryShow mBloodAdapter;
    private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter;
    private ListRecyclerAdapterSelfDiagnose mNutritionAdapter;

    /**
     * Reads every input from the intent before setContentView, binds the views, renders, and
     * registers with EventBus last. Every handler touches bound views, so registering earlier
     * could let an event reach unbound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys match the ones goChangeSelfDrug and the other editor launchers put back, so
        // editors and this screen pass the same state around.
        mDiagnoseTime = getIntent().getStringExtra("take_drug_time");
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mChangeOtherDealLists = getIntent().getParcelableArrayListExtra("change_other_deal_with");
        mChangeNutritionLists = getIntent().getParcelableArrayListExtra("change_health_production");

        // Unlike the other reads, this goes through getExtras() and then reads the list from the
        // returned Bundle.
        mChangeDrugList = getIntent().getExtras().getParcelableArrayList("druguseinformation");

        mChangeSelfDiagnoise = getIntent().getParcelableExtra("change_self_diagnosis_treatment");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");

        // Missing int extras default to -1, the same "not given" value tested later for mMtId.
        mSourceType = getIntent().getIntExtra("drug_source_type", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mAllDrugString = getIntent().getStringExtra("all_drug_map");
        // The item lists arrive under upper-case keys; goChangeOperation, goChangeHurt and
        // goChangeBlood send the lists back under the same keys.
        ArrayList<Surgery> operationList = getIntent().getParcelableArrayListExtra("COMMUNITY_OPERATION_S");
        ArrayList<Injury> injuryList = getIntent().getParcelableArrayListExtra("COMMUNITY_HURT_S");
        ArrayList<BloodTransfusion> bloodTransfusionList = getIntent().getParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S");

        // The lists are copied into the field lists instead of assigned. The fields keep their
        // non-null objects, which the size checks in doBusiness and the lazily built adapters
        // depend on.
        if (operationList != null && operationList.size() > 0) {
            mOperationList.addAll(operationList);
        }
        if (injuryList != null && injuryList.size() > 0) {
            mInjuryList.addAll(injuryList);
        }
        if (bloodTransfusionList != null && bloodTransfusionList.size() > 0) {
            mBloodTransfusionList.addAll(bloodTransfusionList);
        }
        // A missing extra reads as null and leaves the working list empty.
        if (mChangeOtherDealLists != null) {
            mAllOtherDealWiths.addAll(mChangeOtherDealLists);
        }

        if (mChangeNutritionLists != null) {
            mAllNutrition.addAll(mChangeNutritionLists);
        }

        if (mChangeDrugList != null) {
            mAllDrugInfos.addAll(mChangeDrugList);
        }

        // The drug map travels as JSON text, the form goChangeSelfDrug sends. If parsing gives
        // null, the empty map created at declaration stays in place.
        if (!TextUtils.isEmpty(mAllDrugString)) {
            Map<String, ArrayList<DrugUseInformation>> stringArrayListMap = GsonUtil.parseJsonToMapObj(mAllDrugString);
            if (stringArrayListMap != null) {
                mAllDrugMap = stringArrayListMap;
            }
        }
        // ButterKnife can only bind after the layout is inflated, and doBusiness needs the bound
        // views.
        setContentView(R.layout.activity_self_deal_with);
        ButterKnife.bind(this);

        // Initial render from the state gathered above.
        doBusiness(this.getApplicationContext());

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Hook required by BaseActivity; all intent reading happens in onCreate instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Returns 0 because onCreate sets the content view itself.
     */
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Initial render. The title depends on the record type, and an unknown type keeps the layout's
     * title. Each list section is built only when it has entries, so an empty section keeps the
     * visibility set in the layout until an event arrives.
     */
    @Override
    public void doBusiness(Context mContext) {
        // Self records get one title string; both clinic types share another.
        if (TextUtils.equals(mStringType, "is_self_medical")) {
            titleText.setText("自我处理");
        } else if (TextUtils.equals(mStringType, "is_community_clinic") || TextUtils.equals(mStringType, "is_other_clinic")) {
            titleText.setText("处理");
        }

        // Builds the drug rows only when the intent supplied a non-empty map.
        if (mAllDrugMap != null && mAllDrugMap.size() > 0) {
            setDrugAdapter();
        }

        if (mAllOtherDealWiths != null && mAllOtherDealWiths.size() > 0) {
            setOtherDealAdapter();
        }

        if (mAllNutrition != null && mAllNutrition.size() > 0) {
            setNutritionAdapter();
        }

        // The self record's text rows are filled whenever that record is present, whatever
        // mStringType says.
        if (mChangeSelfDiagnoise != null) {
            setSelfDealWith();
        }
        // Both clinic types show the operation, injury and blood rows and hide the health-product
        // row. Self records leave these rows as the layout defines them. The two branches differ
        // only in which record fills the text rows.
        if (TextUtils.equals("is_community_clinic", mStringType)) {
            rvOperation.setVisibility(View.VISIBLE);
            rvHurt.setVisibility(View.VISIBLE);
            rvBloodTransfusion.setVisibility(View.VISIBLE);
            rvHealthProduction.setVisibility(View.GONE);
            if (mChangeCommunity != null) {
                setCommunityDealWith();
            }
            if (mOperationList.size() > 0) {
                setOperationAdapter();
            }
            if (mInjuryList.size() > 0) {
                setInjuryAdapter();
            }
            if (mBloodTransfusionList.size() > 0) {
                setBloodAdapter();
            }

        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            // Same layout as the community branch, with the other-clinic record as the source of
            // the text rows.
            rvOperation.setVisibility(View.VISIBLE);
            rvHurt.setVisibility(View.VISIBLE);
            rvBloodTransfusion.setVisibility(View.VISIBLE);
            rvHealthProduction.setVisibility(View.GONE);
            if (mChangeOtherClinic != null) {
                setOtherClinicDealWith();
            }
            if (mOperationList.size() > 0) {
                setOperationAdapter();
            }
            if (mInjuryList.size() > 0) {
                setInjuryAdapter();
            }
            if (mBloodTransfusionList.size() > 0) {
                setBloodAdapter();
            }
        }

    }

    /**
     * One handler for every row, text view and the back button. The delete icon decides a row tap:
     * when it is visible, the tap asks to confirm a delete; when it is hidden, the tap opens that
     * row's editor. The five tv_* views always open the editor, so text rows can still be edited
     * while their delete icon shows.
     */
    @OnClick({R.id.title_img_back, R.id.rv_drug, R.id.rv_other, R.id.rv_health_production, R.id.rv_hurt, R.id.rv_blood_transfusion, R.id.rv_operation,
            R.id.rv_massage, R.id.tv_massage, R.id.rv_acupuncture, R.id.tv_acupuncture, R.id.rv_moxibustion, R.id.tv_moxibustion,
            R.id.rv_physiotherapy, R.id.tv_physiotherapy, R.id.rv_prescriptions, R.id.tv_prescriptions})
    public void onViewClicked(View view) {
        // Logs the self record on every click whenever one exists, whatever the record type.
        if (mChangeSelfDiagnoise != null) {
            LogUtil.e("mChangeSelfDiagnoise ", mChangeSelfDiagnoise.toString());
        }
        // Each delete case has the same shape: a confirm dialog, then a local delete when mMtId is
        // -1, or else a deal_with length check followed by deleteDealWithNet with the row's type
        // constant.
        switch (view.getId()) {
            case R.id.rv_drug:
                // A visible icon means the drug map has entries, so the tap becomes a delete-all
                // prompt instead of opening the drug editor.
                if (ivDrug.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有用药吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No saved id, so only local state changes. The method is chosen by
                            // record type, and a type that matches none of the branches does
                            // nothing.
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_self_medical")) {
                                    postDeleteAllDrugsSelf();
                                } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteAllDrugsComm();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteAllDrugsOther();
                                }
                            } else {
                                // With a saved id, the current record's deal_with is read first. A
                                // record that is still null here would have no deal_with to read.
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                // deal_with must be longer than one character before the server is
                                // asked. For example, "5" (length 1) shows the warning toast and
                                // deletes nothing, while "5,8" (length 3) goes on to
                                // deleteDealWithNet.
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.ALL_DRUG_MAP);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    // The negative button only closes the dialog; nothing else changes.
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // Deletion happens only from the positive button, after the user confirms.
                    dialog.show();
                } else {
                    // No drugs are listed, so the tap opens the drug picker to add some.
                    goChangeSelfDrug();
                }

                break;
            case R.id.rv_other:

                // Same flow as the drug row, with the other-handling list and its type constant.
                if (ivOther.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有其他处理吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_self_medical")) {
                                    postDeleteOtherSelf();
                                } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteOtherCommunity();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherOther();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.DIAGNOSE_DEAL_OTHER_LIST);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfOther();
                }

                break;
            case R.id.rv_health_production:

                // Health products are shown only for self records, since doBusiness hides this row
                // for both clinic types.
                if (ivHealthProduction.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有保健品吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The local branch exists only for self records; a clinic type with id
                            // -1 does nothing here.
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_self_medical")) {
                                    postDeleteNutrition();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfNutrition();
                }
                break;
            case R.id.rv_hurt:
                // Injury, blood and operation rows have local deletes only for the two clinic
                // types; a self record with id -1 does nothing.
                if (ivHurt.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有外伤记录吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Picks the injury delete that matches the record type.
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteCommunityInjury();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherInjury();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.COMMUNITY_HURT);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeHurt();
                }
                break;
            case R.id.rv_blood_transfusion:
                // Same flow as the injury row, for blood transfusion items.
                if (ivBloodTransfusion.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有输血记录吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteCommunityBlood();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherBlood();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.COMMUNITY_BLOOD_TRANSFUSION);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeBlood();
                }

                break;
            case R.id.rv_operation:
                // Same flow, for surgery items. The icon can also be shown by the
                // operation_content check in the clinic render methods, not only by a non-empty
                // list.
                if (ivOperation.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有手术记录吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteCommunityOperation();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherOperation();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.COMMUNITY_OPERATION);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeOperation();
                }
                break;

            // Leaves the screen. Changes have already been posted as events as they happened, so
            // nothing is saved here.
            case R.id.title_img_back:
                finish();
                break;
            // Physiotherapy is one of the four text rows whose delete clears the matching fields
            // on the record.
            case R.id.rv_physiotherapy:
                if (ivPhysiotherapy.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除理疗吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_self_medical")) {
                                    postDeleteSelfPhysiotherapy();
                                } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteCommunityPhysiotherapy();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherPhysiotherapy();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.PHYSIOTHERAPY);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfPhy();
                }
                break;
            // The text view skips the delete check and always opens the editor.
            case R.id.tv_physiotherapy:
                goChangeSelfPhy();
                break;
            case R.id.rv_moxibustion:
                if (ivMoxibustion.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除艾灸吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_self_medical")) {
                                    postDeleteSelfMoxibustion();
                                } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteCommunityMoxibustion();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherMoxibustion();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.MOXIBUSTION);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfMoxi();
                }
                break;
            case R.id.tv_moxibustion:
                goChangeSelfMoxi();
                break;
            case R.id.rv_acupuncture:
                if (ivAcupuncture.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除针灸吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_self_medical")) {
                                    postDeleteSelfAcupuncture();
                                } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteCommunityAcupuncture();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherAcupuncture();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.ACUPUNCTURE);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfAcu();
                }
                break;
            case R.id.tv_acupuncture:
                goChangeSelfAcu();
                break;
            case R.id.rv_massage:
                if (ivMassage.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除按摩吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_self_medical")) {
                                    postDeleteSelfMassage();
                                } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteCommunityMassage();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherMassage();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.MASSAGE);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfMassage();
                }
                break;
            case R.id.tv_massage:
                goChangeSelfMassage();
                break;
            case R.id.rv_prescriptions:
                if (ivPrescriptions.getVisibility() == View.VISIBLE) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除中医处方吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_self_medical")) {
                                    postDeleteSelfPrescription();
                                } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
                                    postDeleteCommunityPrescription();
                                } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
                                    postDeleteOtherPrescription();
                                }
                            } else {
                                String deal = "";
                                if (TextUtils.equals("is_self_medical", mStringType)) {
                                    deal = mChangeSelfDiagnoise.getDeal_with();
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    deal = mChangeCommunity.getDeal_with();
                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    deal = mChangeOtherClinic.getDeal_with();
                                }
                                // This row accepts a deal_with of length 1, so "8" goes on to the
                                // server here, while the other rows would show the toast for it.
                                if (!TextUtils.isEmpty(deal) && deal.length() >= 1) {
                                    deleteDealWithNet(OtherConstants.TCMS_PRESCRIPTIONS);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangePrescriptions();
                }
                break;
            case R.id.tv_prescriptions:
                goChangePrescriptions();
                break;
        }
    }

    /**
     * Clears the three prescription fields on the self record, drops code 8 from deal_with if
     * present, and posts the record. This activity receives that post through its
     * SelfDiagnosisTreatment handler, which redraws every text row from the record.
     */
    private void postDeleteSelfPrescription() {

        String deal_with = mChangeSelfDiagnoise.getDeal_with();
        // The guard keeps a null or empty deal_with away from removeDealWith and skips the call
        // when the code is absent.
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("8")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "8");
            mChangeSelfDiagnoise.setDeal_with(deal_with);
        }
        mChangeSelfDiagnoise.setChinese_medical_content("");
        mChangeSelfDiagnoise.setChinese_medical_method("");
        mChangeSelfDiagnoise.setChinese_medical_num("");
        EventBus.getDefault().post(mChangeSelfDiagnoise);
        // The handler run by the post above has already hidden these views, because all three
        // fields are now empty. These lines set the same state directly.
        ivPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setText("");
    }

    /**
     * This is the community version of the prescription delete. The record is assumed to be
     * non-null. Community records share code 8 between drugs and the prescription, so the code is
     * removed only when no drugs remain.
     */
    private void postDeleteCommunityPrescription() {
        // Same guard as the self version, plus the empty-drug-map condition described in this
        // method's doc.
        String deal_with = mChangeCommunity.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("8") && mAllDrugMap.size() == 0) {
            deal_with = CommonUtils.removeDealWith(deal_with, "8");
            mChangeCommunity.setDeal_with(deal_with);
        }
        mChangeCommunity.setChinese_medical_content("");
        mChangeCommunity.setChinese_medical_method("");
        mChangeCommunity.setChinese_medical_num("");
        EventBus.getDefault().post(mChangeCommunity);
        ivPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setText("");
    }

    /**
     * Other-clinic twin of the community prescription delete: code 8 is dropped only when
     * mAllDrugMap is empty, then the fields are cleared and the record posted.
     */
    private void postDeleteOtherPrescription() {

        String deal_with = mChangeOtherClinic.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("8") && mAllDrugMap.size() == 0) {
            deal_with = CommonUtils.removeDealWith(deal_with, "8");
            mChangeOtherClinic.setDeal_with(deal_with);
        }
        mChangeOtherClinic.setChinese_medical_content("");
        mChangeOtherClinic.setChinese_medical_method("");
        mChangeOtherClinic.setChinese_medical_num("");
        EventBus.getDefault().post(mChangeOtherClinic);
        ivPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setVisibility(View.GONE);
        tvPrescriptions.setText("");
    }

    /**
     * Clears the operation text, hides the row and drops code 5. It then posts the record,
     * followed by an OperationEntity holding the cleared list. The own handlers redraw:
     * setOtherClinicDealWith hides ivOperation because operation_content is now empty, and
     * setOperationAdapter hides the list.
     */
    private void postDeleteOtherOperation() {

        mChangeOtherClinic.setOperation_content("");
        ivOperation.setVisibility(View.GONE);
        rcOperation.setVisibility(View.GONE);
        String deal_with = mChangeOtherClinic.getDeal_with();
        // Unlike the therapy deletes, removeDealWith is called here without an emptiness or
        // contains check.
        deal_with = CommonUtils.removeDealWith(deal_with, "5");
        mChangeOtherClinic.setDeal_with(deal_with);
        EventBus.getDefault().post(mChangeOtherClinic);
        // The entity carries the same list object that is cleared on the next line, so the
        // receiver gets an empty list.
        OperationEntity operationEntity = new OperationEntity();
        mOperationList.clear();
        operationEntity.setList(mOperationList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * Injury delete for other-clinic records: drops code 6, posts the record, then posts an
     * InjuryEntity with the emptied mInjuryList, and setInjuryAdapter hides the rows.
     */
    private void postDeleteOtherInjury() {

        ivHurt.setVisibility(View.GONE);
        rcHurt.setVisibility(View.GONE);
        String deal_with = mChangeOtherClinic.getDeal_with();
        deal_with = CommonUtils.removeDealWith(deal_with, "6");
        mChangeOtherClinic.setDeal_with(deal_with);
        EventBus.getDefault().post(mChangeOtherClinic);

        InjuryEntity operationEntity = new InjuryEntity();
        mInjuryList.clear();
        operationEntity.setList(mInjuryList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * Blood transfusion delete for other-clinic records: drops code 7, posts the record, then
     * posts the emptied list so setBloodAdapter hides the rows.
     */
    private void postDeleteOtherBlood() {

        ivBloodTransfusion.setVisibility(View.GONE);
        rcBloodTransfusion.setVisibility(View.GONE);
        String deal_with = mChangeOtherClinic.getDeal_with();
        deal_with = CommonUtils.removeDealWith(deal_with, "7");
        mChangeOtherClinic.setDeal_with(deal_with);
        EventBus.getDefault().post(mChangeOtherClinic);
        BloodTransfusionEntity operationEntity = new BloodTransfusionEntity();
        mBloodTransfusionList.clear();
        operationEntity.setList(mBloodTransfusionList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * Community twin of the operation delete. Here ivOperation has to be hidden directly, because
     * setCommunityDealWith, run by the CommunityCare post, only ever sets it visible.
     */
    private void postDeleteCommunityOperation() {
        mChangeCommunity.setOperation_content("");
        ivOperation.setVisibility(View.GONE);
        rcOperation.setVisibility(View.GONE);
        String deal_with = mChangeCommunity.getDeal_with();
        deal_with = CommonUtils.removeDealWith(deal_with, "5");
        mChangeCommunity.setDeal_with(deal_with);
        // The CommunityCare handler also sets the page name on this same object before redrawing.
        EventBus.getDefault().post(mChangeCommunity);
        OperationEntity operationEntity = new OperationEntity();
        mOperationList.clear();
        operationEntity.setList(mOperationList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * Community injury delete: code 6 is dropped, then the emptied list is posted.
     */
    private void postDeleteCommunityInjury() {

        ivHurt.setVisibility(View.GONE);
        rcHurt.setVisibility(View.GONE);
        String deal_with = mChangeCommunity.getDeal_with();
        deal_with = CommonUtils.removeDealWith(deal_with, "6");
        mChangeCommunity.setDeal_with(deal_with);
        EventBus.getDefault().post(mChangeCommunity);

        InjuryEntity operationEntity = new InjuryEntity();
        mInjuryList.clear();
        operationEntity.setList(mInjuryList);
        EventBus.getDefault().post(operationEntity);
    }

    private void postDeleteCommunityBlood() {

        ivBloodTransfusion.setVisibility(View.GONE);
        rcBloodTransfusion.setVisibility(View.GONE);
        String deal_with = mChangeCommunity.getDeal_with();
        deal_with = CommonUtils.removeDealWith(deal_with, "7");
        mChangeCommunity.setDeal_with(deal_with);
        EventBus.getDefault().post(mChangeCommunity);

        BloodTransfusionEntity operationEntity = new BloodTransfusionEntity();
        mBloodTransfusionList.clear();
        operationEntity.setList(mBloodTransfusionList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * The order matters. The empty OtherDealListEntity is posted first, and greenrobot EventBus
     * runs this activity's onEventMainThread handler right away when posting from the main thread.
     * That handler appends code 7 when it is missing, and the removal below then takes it out
     * again. Posting after the removal would leave 7 in deal_with.
     */
    private void postDeleteOtherSelf() {
        mAllOtherDealWiths.clear();
        OtherDealListEntity otherDealListEntity = new OtherDealListEntity();
        otherDealListEntity.setList(mAllOtherDealWiths);
        // The posted entity holds the same list object that was just cleared.
        EventBus.getDefault().post(otherDealListEntity);
        String deal_with = mChangeSelfDiagnoise.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("7")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "7");
            mChangeSelfDiagnoise.setDeal_with(deal_with);
        }
        // Posted again after the code is removed, so the last record state every subscriber sees
        // has no code 7.
        EventBus.getDefault().post(mChangeSelfDiagnoise);
        ivOther.setVisibility(View.GONE);
        rcOther.setVisibility(View.GONE);
    }

    /**
     * Same post-then-remove order as the self version, using code 9 and with no contains guard.
     */
    private void postDeleteOtherCommunity() {

        mAllOtherDealWiths.clear();
        OtherDealListEntity otherDealListEntity = new OtherDealListEntity();
        otherDealListEntity.setList(mAllOtherDealWiths);
        EventBus.getDefault().post(otherDealListEntity);
        String deal_with = mChangeCommunity.getDeal_with();
        // Code 9 is removed here. The OtherDealListEntity handler adds code 9 for community
        // records.
        deal_with = CommonUtils.removeDealWith(deal_with, "9");
        mChangeCommunity.setDeal_with(deal_with);
        EventBus.getDefault().post(mChangeCommunity);

        ivOther.setVisibility(View.GONE);
        rcOther.setVisibility(View.GONE);
    }

    /**
     * Other-clinic version of the same sequence: the empty list is posted first, and then code 9
     * is removed and the record posted.
     */
    private void postDeleteOtherOther() {

        mAllOtherDealWiths.clear();
        OtherDealListEntity otherDealListEntity = new OtherDealListEntity();
        otherDealListEntity.setList(mAllOtherDealWiths);
        EventBus.getDefault().post(otherDealListEntity);
        String deal_with = mChangeOtherClinic.getDeal_with();
        deal_with = CommonUtils.removeDealWith(deal_with, "9");
        mChangeOtherClinic.setDeal_with(deal_with);
        EventBus.getDefault().post(mChangeOtherClinic);
        ivOther.setVisibility(View.GONE);
        rcOther.setVisibility(View.GONE);
    }

    /**
     * Health-product delete, for self records only: drops code 6, then clears mAllNutrition and
     * posts it. The own NutritionListEntity handler hides the rows, and posting the record redraws
     * the text rows. Code 6 has a different role here than in the clinic injury deletes.
     */
    private void postDeleteNutrition() {

        String deal_with = mChangeSelfDiagnoise.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("6")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "6");
            mChangeSelfDiagnoise.setDeal_with(deal_with);
        }
        mAllNutrition.clear();
        NutritionListEntity nutritionListEntity = new NutritionListEntity();
        nutritionListEntity.setList(mAllNutrition);
        // Unlike the other-handling deletes, the code is removed before this list is posted, which
        // is fine here because the nutrition handler does not touch deal_with.
        EventBus.getDefault().post(nutritionListEntity);
        EventBus.getDefault().post(mChangeSelfDiagnoise);
        ivHealthProduction.setVisibility(View.GONE);
        rcHealthProduction.setVisibility(View.GONE);
    }

    /**
     * For self-diagnosis records, drugs use code 5. For community and other-clinic records they
     * use code 8, which is the same code the prescription delete removes for those records once
     * no drugs remain.
     */
    private void postDeleteAllDrugsSelf() {

        // Only the self record's code 5 is removed here; the clinic drug deletes below remove code
        // 8.
        String deal_with = mChangeSelfDiagnoise.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("5")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "5");
            mChangeSelfDiagnoise.setDeal_with(deal_with);
        }
        // Cleared in place, so the same map object travels in the entity below.
        mAllDrugMap.clear();
        HasDrugCheckedEntity hasDrugCheckedEntity = new HasDrugCheckedEntity();
        hasDrugCheckedEntity.setAllDrugMap(mAllDrugMap);
        // This activity's own handler adopts the cleared map, rebuilds the drug adapter over it
        // and hides the drug row because the size is 0.
        EventBus.getDefault().post(hasDrugCheckedEntity);
        EventBus.getDefault().post(mChangeSelfDiagnoise);
        ivDrug.setVisibility(View.GONE);
        rcDrug.setVisibility(View.GONE);
    }

    /**
     * Community drug delete: code 8 is removed without a contains check, whatever prescription
     * text the record still holds, then the emptied map and the record are posted.
     */
    private void postDeleteAllDrugsComm() {

        String deal_with = mChangeCommunity.getDeal_with();
        deal_with = CommonUtils.removeDealWith(deal_with, "8");
        mChangeCommunity.setDeal_with(deal_with);
        mAllDrugMap.clear();
        HasDrugCheckedEntity hasDrugCheckedEntity = new HasDrugCheckedEntity();
        hasDrugCheckedEntity.setAllDrugMap(mAllDrugMap);
        EventBus.getDefault().post(hasDrugCheckedEntity);
        EventBus.getDefault().post(mChangeCommunity);
        ivDrug.setVisibility(View.GONE);
        rcDrug.setVisibility(View.GONE);
    }

    /**
     * Other-clinic drug delete, the same steps as the community one on the other-clinic record.
     */
    private void postDeleteAllDrugsOther() {

        String deal_with = mChangeOtherClinic.getDeal_with();
        deal_with = CommonUtils.removeDealWith(deal_with, "8");
        mChangeOtherClinic.setDeal_with(deal_with);
        mAllDrugMap.clear();
        HasDrugCheckedEntity hasDrugCheckedEntity = new HasDrugCheckedEntity();
        hasDrugCheckedEntity.setAllDrugMap(mAllDrugMap);
        EventBus.getDefault().post(hasDrugCheckedEntity);
        EventBus.getDefault().post(mChangeOtherClinic);
        ivDrug.setVisibility(View.GONE);
        rcDrug.setVisibility(View.GONE);
    }

    /**
     * Massage deletes use code 1. Time, position and content are cleared, and the post redraws the
     * rows through setOtherClinicDealWith.
     */
    private void postDeleteOtherMassage() {

        String deal_with = mChangeOtherClinic.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("1")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "1");
            mChangeOtherClinic.setDeal_with(deal_with);
        }
        // Empty strings rather than nulls, so TextUtils.isEmpty in setDealDetails treats the row
        // as having no content.
        mChangeOtherClinic.setMassage_time("");
        mChangeOtherClinic.setMassage_position("");
        mChangeOtherClinic.setMassage_content("");
        EventBus.getDefault().post(mChangeOtherClinic);

        ivMassage.setVisibility(View.GONE);
        tvMassage.setVisibility(View.GONE);
        tvMassage.setText("");
    }

    /**
     * Community massage delete; posting the record also sets its page name in the CommunityCare
     * handler.
     */
    private void postDeleteCommunityMassage() {

        String deal_with = mChangeCommunity.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("1")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "1");
            mChangeCommunity.setDeal_with(deal_with);
        }
        mChangeCommunity.setMassage_time("");
        mChangeCommunity.setMassage_position("");
        mChangeCommunity.setMassage_content("");
        EventBus.getDefault().post(mChangeCommunity);

        ivMassage.setVisibility(View.GONE);
        tvMassage.setVisibility(View.GONE);
        tvMassage.setText("");
    }

    /**
     * Self massage delete, using the same code 1 and the same three fields.
     */
    private void postDeleteSelfMassage() {

        String deal_with = mChangeSelfDiagnoise.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("1")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "1");
            mChangeSelfDiagnoise.setDeal_with(deal_with);
        }
        mChangeSelfDiagnoise.setMassage_time("");
        mChangeSelfDiagnoise.setMassage_position("");
        mChangeSelfDiagnoise.setMassage_content("");
        EventBus.getDefault().post(mChangeSelfDiagnoise);

        ivMassage.setVisibility(View.GONE);
        tvMassage.setVisibility(View.GONE);
        tvMassage.setText("");
    }

    /**
     * Acupuncture deletes use code 2 and clear content, position and time.
     */
    private void postDeleteOtherAcupuncture() {

        String deal_with = mChangeOtherClinic.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("2")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "2");
            mChangeOtherClinic.setDeal_with(deal_with);
        }
        mChangeOtherClinic.setAcupuncture_content("");
        mChangeOtherClinic.setAcupuncture_position("");
        mChangeOtherClinic.setAcupuncture_time("");
        EventBus.getDefault().post(mChangeOtherClinic);

        ivAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setText("");
    }

    /**
     * Community acupuncture delete, the same steps on the community record.
     */
    private void postDeleteCommunityAcupuncture() {
        String deal_with = mChangeCommunity.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("2")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "2");
            mChangeCommunity.setDeal_with(deal_with);
        }
        mChangeCommunity.setAcupuncture_content("");
        mChangeCommunity.setAcupuncture_position("");
        mChangeCommunity.setAcupuncture_time("");
        EventBus.getDefault().post(mChangeCommunity);

        ivAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setText("");
    }

    /**
     * Self acupuncture delete, the same steps on the self record.
     */
    private void postDeleteSelfAcupuncture() {

        String deal_with = mChangeSelfDiagnoise.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("2")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "2");
            mChangeSelfDiagnoise.setDeal_with(deal_with);
        }
        mChangeSelfDiagnoise.setAcupuncture_time("");
        mChangeSelfDiagnoise.setAcupuncture_position("");
        mChangeSelfDiagnoise.setAcupuncture_content("");
        EventBus.getDefault().post(mChangeSelfDiagnoise);

        ivAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setVisibility(View.GONE);
        tvAcupuncture.setText("");
    }

    /**
     * Moxibustion deletes use code 3. This version and the two below differ only in which record
     * they edit.
     */
    private void postDeleteOtherMoxibustion() {

        String deal_with = mChangeOtherClinic.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("3")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "3");
            mChangeOtherClinic.setDeal_with(deal_with);
        }
        mChangeOtherClinic.setMoxibustion_content("");
        mChangeOtherClinic.setMoxibustion_position("");
        mChangeOtherClinic.setMoxibustion_time("");
        EventBus.getDefault().post(mChangeOtherClinic);

        ivMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setText("");
    }

    private void postDeleteCommunityMoxibustion() {

        String deal_with = mChangeCommunity.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("3")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "3");
            mChangeCommunity.setDeal_with(deal_with);
        }
        mChangeCommunity.setMoxibustion_content("");
        mChangeCommunity.setMoxibustion_position("");
        mChangeCommunity.setMoxibustion_time("");
        EventBus.getDefault().post(mChangeCommunity);

        ivMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setText("");
    }

    private void postDeleteSelfMoxibustion() {

        String deal_with = mChangeSelfDiagnoise.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("3")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "3");
            mChangeSelfDiagnoise.setDeal_with(deal_with);
        }
        mChangeSelfDiagnoise.setMoxibustion_time("");
        mChangeSelfDiagnoise.setMoxibustion_position("");
        mChangeSelfDiagnoise.setMoxibustion_content("");
        EventBus.getDefault().post(mChangeSelfDiagnoise);

        ivMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setVisibility(View.GONE);
        tvMoxibustion.setText("");
    }

    /**
     * Physiotherapy deletes use code 4 and clear the three physiotherapy fields.
     */
    private void postDeleteOtherPhysiotherapy() {

        String deal_with = mChangeOtherClinic.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("4")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "4");
            mChangeOtherClinic.setDeal_with(deal_with);
        }
        mChangeOtherClinic.setPhysiotherapy_content("");
        mChangeOtherClinic.setPhysiotherapy_position("");
        mChangeOtherClinic.setPhysiotherapy_time("");
        EventBus.getDefault().post(mChangeOtherClinic);

        ivPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setText("");
    }

    private void postDeleteCommunityPhysiotherapy() {

        String deal_with = mChangeCommunity.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("4")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "4");
            mChangeCommunity.setDeal_with(deal_with);
        }
        mChangeCommunity.setPhysiotherapy_content("");
        mChangeCommunity.setPhysiotherapy_position("");
        mChangeCommunity.setPhysiotherapy_time("");
        EventBus.getDefault().post(mChangeCommunity);

        ivPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setText("");
    }

    private void postDeleteSelfPhysiotherapy() {

        String deal_with = mChangeSelfDiagnoise.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("4")) {
            deal_with = CommonUtils.removeDealWith(deal_with, "4");
            mChangeSelfDiagnoise.setDeal_with(deal_with);
        }
        mChangeSelfDiagnoise.setPhysiotherapy_time("");
        mChangeSelfDiagnoise.setPhysiotherapy_position("");
        mChangeSelfDiagnoise.setPhysiotherapy_content("");
        EventBus.getDefault().post(mChangeSelfDiagnoise);

        ivPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setText("");
    }

    // Saves an empty entry of the given kind on the server; on success the local data is cleared as well
    private void deleteDealWithNet(final int type) {
        // The listener is attached before the worker thread starts, so no reply can arrive before
        // a handler exists.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                // The spinner is dismissed on the UI thread for every reply, before the body is
                // examined.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });

                // A body that GsonUtil cannot turn into a CommonNetEntity gives null and leads to
                // the failure toast below.
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(response, CommonNetEntity.class);

                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    // An errorCode of 0 counts as success; any other value shows the failure toast
                    // and leaves local state unchanged.
                    if (errorCode == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //更新处理
                                if (TextUtils.equals("is_self_medical", mStringType)) {

                                    // Creates an empty record when none exists, so the local
                                    // delete method has an object whose fields it can clear and
                                    // post.
                                    if (mChangeSelfDiagnoise == null) {
                                        mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
                                    }
                                    // Success runs the same local delete as the id -1 path, so
                                    // server and screen agree. A type with no case in a branch
                                    // (for example a health-product type on a clinic record)
                                    // changes nothing locally.
                                    if (type == OtherConstants.MASSAGE) {
                                        postDeleteSelfMassage();
                                    } else if (type == OtherConstants.ACUPUNCTURE) {
                                        postDeleteSelfAcupuncture();
                                    } else if (type == OtherConstants.MOXIBUSTION) {
                                        postDeleteSelfMoxibustion();
                                    } else if (type == OtherConstants.PHYSIOTHERAPY) {
                                        postDeleteSelfPhysiotherapy();
                                    } else if (type == OtherConstants.ALL_DRUG_MAP) {
                                        postDeleteAllDrugsSelf();
                                    } else if (type == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST) {
                                        postDeleteNutrition();
                                    } else if (type == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                        postDeleteOtherSelf();
                                    } else if (type == OtherConstants.TCMS_PRESCRIPTIONS) {
                                        postDeleteSelfPrescription();
                                    }
                                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                                    // A new community record gets a fixed judge_role value; the
                                    // other-clinic branch does the same.
                                    if (mChangeCommunity == null) {
                                        mChangeCommunity = new CommunityCare();
                                        mChangeCommunity.setJudge_role("病人创建");
                                    }
                                    if (type == OtherConstants.MASSAGE) {
                                        postDeleteCommunityMassage();
                                    } else if (type == OtherConstants.ACUPUNCTURE) {
                                        postDeleteCommunityAcupuncture();
                                    } else if (type == OtherConstants.MOXIBUSTION) {
                                        postDeleteCommunityMoxibustion();
                                    } else if (type == OtherConstants.PHYSIOTHERAPY) {
                                        postDeleteCommunityPhysiotherapy();
                                    } else if (type == OtherConstants.ALL_DRUG_MAP) {
                                        postDeleteAllDrugsComm();
                                    } else if (type == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                        postDeleteOtherCommunity();
                                    } else if (type == OtherConstants.COMMUNITY_OPERATION) {
                                        postDeleteCommunityOperation();
                                    } else if (type == OtherConstants.COMMUNITY_HURT) {
                                        postDeleteCommunityInjury();
                                    } else if (type == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                                        postDeleteCommunityBlood();
                                    } else if (type == OtherConstants.TCMS_PRESCRIPTIONS) {
                                        postDeleteCommunityPrescription();
                                    }

                                } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                                    // Same fallback for the other-clinic record before its local
                                    // delete runs.
                                    if (mChangeOtherClinic == null) {
                                        mChangeOtherClinic = new OtherTreatment();
                                        mChangeOtherClinic.setJudge_role("病人创建");
                                    }
                                    if (type == OtherConstants.MASSAGE) {
                                        postDeleteOtherMassage();
                                    } else if (type == OtherConstants.ACUPUNCTURE) {
                                        postDeleteOtherAcupuncture();
                                    } else if (type == OtherConstants.MOXIBUSTION) {
                                        postDeleteOtherMoxibustion();
                                    } else if (type == OtherConstants.PHYSIOTHERAPY) {
                                        postDeleteOtherPhysiotherapy();
                                    } else if (type == OtherConstants.ALL_DRUG_MAP) {
                                        postDeleteAllDrugsOther();
                                    } else if (type == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                        postDeleteOtherOther();
                                    } else if (type == OtherConstants.COMMUNITY_OPERATION) {
                                        postDeleteOtherOperation();
                                    } else if (type == OtherConstants.COMMUNITY_HURT) {
                                        postDeleteOtherInjury();
                                    } else if (type == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                                        postDeleteOtherBlood();
                                    } else if (type == OtherConstants.TCMS_PRESCRIPTIONS) {
                                        postDeleteOtherPrescription();
                                    }
                                }
                            }
                        });
                    } else {
                        // Server answered with a non-zero errorCode: restore the UI and show the
                        // save-failed toast.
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
                } else {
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
            }

            @Override
            public void isFailure(String error) {
                // Transport failure: the same UI restore and failure toast, with no local change.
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
        // 展示加载对话框
        titleEntry.setClickable(false);
        // The spinner is shown before the thread starts and is hidden only in the callbacks above.
        ivLoading.setVisibility(View.VISIBLE);
        rvLoading.setVisibility(View.VISIBLE);
        // The rotation runs until one of the callbacks calls clearAnimation.
        CommonUtils.setRotateAnimation(ivLoading);
        // The save runs on a plain worker thread that reads mStringType and mMtId. Each branch
        // picks the JsonBean save by delete type and record type, and sends a freshly built object
        // or list with no fields set here.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (type == OtherConstants.MASSAGE) {
                    MassageDto massageDto = new MassageDto();
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        jsonBean.saveSelfDiagnose9(getApplicationContext(), mMtId, massageDto);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity13(getApplicationContext(), mMtId, massageDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic13(getApplicationContext(), mMtId, massageDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic22(getApplicationContext(), mMtId, massageDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital28(getApplicationContext(), mMtId, massageDto);
                    }
                } else if (type == OtherConstants.ACUPUNCTURE) {
                    AcupunctureDto acupunctureDto = new AcupunctureDto();
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        jsonBean.saveSelfDiagnose10(getApplicationContext(), mMtId, acupunctureDto);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity14(getApplicationContext(), mMtId, acupunctureDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic14(getApplicationContext(), mMtId, acupunctureDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic20(getApplicationContext(), mMtId, acupunctureDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital26(getApplicationContext(), mMtId, acupunctureDto);
                    }
                } else if (type == OtherConstants.MOXIBUSTION) {
                    MoxibustionDto moxibustionDto = new MoxibustionDto();
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        jsonBean.saveSelfDiagnose11(getApplicationContext(), mMtId, moxibustionDto);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity15(getApplicationContext(), mMtId, moxibustionDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic15(getApplicationContext(), mMtId, moxibustionDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic23(getApplicationContext(), mMtId, moxibustionDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital29(getApplicationContext(), mMtId, moxibustionDto);
                    }
                } else if (type == OtherConstants.PHYSIOTHERAPY) {
                    PhysiotherapyDto physiotherapyDto = new PhysiotherapyDto();
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        jsonBean.saveSelfDiagnose12(getApplicationContext(), mMtId, physiotherapyDto);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity16(getApplicationContext(), mMtId, physiotherapyDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic16(getApplicationContext(), mMtId, physiotherapyDto);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic28(getApplicationContext(), mMtId, physiotherapyDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital34(getApplicationContext(), mMtId, physiotherapyDto);
                    }
                } else if (type == OtherConstants.HOSPITAL_CLINIC_CUPPING) {
                    CuppingDto cuppingDto = new CuppingDto();
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic21(getApplicationContext(), mMtId, cuppingDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital27(getApplicationContext(), mMtId, cuppingDto);
                    }
                } else if (type == OtherConstants.TCMS_PRESCRIPTIONS) {
                    // Prescription saves exist only for the three types this screen renders.
                    ChineseMedicalDto chineseMedicalDto = new ChineseMedicalDto();
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        jsonBean.saveSelfDiagnose19(getApplicationContext(), mMtId, chineseMedicalDto);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity30(getApplicationContext(), mMtId, chineseMedicalDto);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic30(getApplicationContext(), mMtId, chineseMedicalDto);
                    }

                } else if (type == OtherConstants.ALL_DRUG_MAP) {
                    // A new empty map is turned into a list, so the drug save always sends an
                    // empty list.
                    ArrayList<DrugUseInformation> mapArrayList = CommonUtils.parseDrugMapToList(new HashMap<String, ArrayList<DrugUseInformation>>());

                    // The drug save has a call for each of the five record types.
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        jsonBean.saveSelfDiagnose13(getApplicationContext(), mMtId, mapArrayList);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity18(getApplicationContext(), mMtId, mapArrayList);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic18(getApplicationContext(), mMtId, mapArrayList);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic26(getApplicationContext(), mMtId, mapArrayList);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital32(getApplicationContext(), mMtId, mapArrayList);
                    }
                } else if (type == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST) {
                    // The health-product save always uses the self-diagnosis call, whatever the
                    // record type.
                    ArrayList<Nutritionuseinformation> emptyNutrition = new ArrayList<Nutritionuseinformation>();
                    jsonBean.saveSelfDiagnose14(getApplicationContext(), mMtId, emptyNutrition);
                } else if (type == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                    // Other-handling items are saved as an empty list for the three rendered
                    // types.
                    ArrayList<OtherDealWith> emptyOtherDealWiths = new ArrayList<OtherDealWith>();
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        jsonBean.saveSelfDiagnose15(getApplicationContext(), mMtId, emptyOtherDealWiths);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity19(getApplicationContext(), mMtId, emptyOtherDealWiths);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic19(getApplicationContext(), mMtId, emptyOtherDealWiths);
                    }
                } else if (type == OtherConstants.COMMUNITY_OPERATION) {

                    // Operation, injury and blood saves send new empty lists. The local lists are
                    // cleared on the UI thread only after the server reports success.
                    ArrayList<Surgery> emptyOperationList = new ArrayList<Surgery>();
                    // Only the two clinic types have operation saves; a self record sends nothing
                    // for this type.
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity17(getApplicationContext(), mMtId, emptyOperationList);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic17(getApplicationContext(), mMtId, emptyOperationList);
                    }
                } else if (type == OtherConstants.COMMUNITY_HURT) {

                    ArrayList<Injury> emptyInjuryList = new ArrayList<Injury>();
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity24(getApplicationContext(), mMtId, emptyInjuryList);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic24(getApplicationContext(), mMtId, emptyInjuryList);
                    }
                } else if (type == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {

                    ArrayList<BloodTransfusion> emptyBloodList = new ArrayList<BloodTransfusion>();
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity25(getApplicationContext(), mMtId, emptyBloodList);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic25(getApplicationContext(), mMtId, emptyBloodList);
                    }
                }
            }
        });
        // The thread has no reference kept to it; the result comes back only through the listener.
        thread.start();
    }

    /**
     * Opens AddOperationActivity in operation mode with the clinic records that exist, the time,
     * the id when known, the current list and the record type. This class has no onActivityResult,
     * so changes reach it only through its EventBus handlers.
     */
    private void goChangeOperation() {
        Intent intent = new Intent(this, AddOperationActivity.class);
        intent.putExtra("monitor_type", OtherConstants.COMMUNITY_OPERATION);
        if (mChangeCommunity != null) {
            intent.putExtra("change_communitycare", mChangeCommunity);
        }
        if (mChangeOtherClinic != null) {
            intent.putExtra("change_other_treatment", mChangeOtherClinic);
        }

        intent.putExtra("take_drug_time", mDiagnoseTime);
        // At -1 the key is left out, so the editor does not get this activity's "no id" value.
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        // The same key onCreate reads, so an editor can pass the list on again.
        intent.putParcelableArrayListExtra("COMMUNITY_OPERATION_S", mOperationList);
        intent.putExtra("is_self_medical", mStringType);
        startActivity(intent);
    }

    /**
     * The same launch as goChangeOperation, in injury mode and with the injury list.
     */
    private void goChangeHurt() {//外伤
        Intent intent = new Intent(this, AddOperationActivity.class);
        intent.putExtra("monitor_type", OtherConstants.COMMUNITY_HURT);
        if (mChangeCommunity != null) {
            intent.putExtra("change_communitycare", mChangeCommunity);
        }
        if (mChangeOtherClinic != null) {
            intent.putExtra("change_other_treatment", mChangeOtherClinic);
        }

        intent.putExtra("take_drug_time", mDiagnoseTime);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putParcelableArrayListExtra("COMMUNITY_HURT_S", mInjuryList);
        intent.putExtra("is_self_medical", mStringType);
        startActivity(intent);
    }

    /**
     * The same launch, in blood-transfusion mode and with the transfusion list.
     */
    private void goChangeBlood() {
        Intent intent = new Intent(this, AddOperationActivity.class);
        intent.putExtra("monitor_type", OtherConstants.COMMUNITY_BLOOD_TRANSFUSION);
        if (mChangeCommunity != null) {
            intent.putExtra("change_communitycare", mChangeCommunity);
        }
        if (mChangeOtherClinic != null) {
            intent.putExtra("change_other_treatment", mChangeOtherClinic);
        }

        intent.putExtra("take_drug_time", mDiagnoseTime);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S", mBloodTransfusionList);
        intent.putExtra("is_self_medical", mStringType);
        startActivity(intent);
    }

    /**
     * Opens the other-handling editor with the current list. All three records are put without
     * null checks, so the absent ones go in as null values.
     */
    private void goChangeSelfOther() {
        Intent intent = new Intent(this, AddDealWithOtherActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("is_self_medical", mStringType);
        intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths);

        intent.putExtra("monitor_type", OtherConstants.DIAGNOSE_DEAL_OTHER_LIST);

        // All three records go along whatever mStringType says.
        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        intent.putExtra("change_other_treatment", mChangeOtherClinic);
        intent.putExtra("change_communitycare", mChangeCommunity);

        startActivity(intent);
    }

    /**
     * Opens DiagnoseListActivity in health-product mode with the current nutrition list.
     */
    private void goChangeSelfNutrition() {
        Intent intent = new Intent(this, DiagnoseListActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("is_self_medical", mStringType);
        intent.putExtra("monitor_type", OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST);
        intent.putParcelableArrayListExtra("change_health_production", mAllNutrition);

        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        intent.putExtra("change_communitycare", mChangeCommunity);

        // These puts write keys already set above with the same values, replacing them in the
        // extras.
        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        intent.putExtra("change_other_treatment", mChangeOtherClinic);
        intent.putExtra("change_communitycare", mChangeCommunity);

        startActivity(intent);
    }

    /**
     * Prescriptions use CreateMassageActivity, with monitor_type set to the prescription constant;
     * only non-null records are added.
     */
    private void goChangePrescriptions() {
        Intent intent = new Intent(this, CreateMassageActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("monitor_type", OtherConstants.TCMS_PRESCRIPTIONS);
        if (mChangeSelfDiagnoise != null) {
            intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        }

        if (mChangeCommunity != null) {
            intent.putExtra("change_communitycare", mChangeCommunity);
        }

        if (mChangeOtherClinic != null) {
            intent.putExtra("change_other_treatment", mChangeOtherClinic);
        }
        intent.putExtra("is_self_medical", mStringType);
        startActivity(intent);
    }

    /**
     * Opens the drug picker. The map goes out as JSON under all_drug_map, the key and form that
     * onCreate parses.
     */
    private void goChangeSelfDrug() {
        Intent intent = new Intent(this, GroupOfDrugActivity.class);
        intent.putExtra("drug_source_type", mSourceType);
        // Always false when launched from here.
        intent.putExtra("change_self_drug", false);
        intent.putExtra("take_drug_time", mDiagnoseTime);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        intent.putExtra("change_communitycare", mChangeCommunity);
        intent.putExtra("change_other_treatment", mChangeOtherClinic);
        intent.putExtra("is_self_medical", mStringType);
        // mAllDrugMap is never set to null, so the JSON is always attached.
        if (mAllDrugMap != null) {
            String allDrugMapJson = GsonUtil.parseToJson(mAllDrugMap);
            intent.putExtra("all_drug_map", allDrugMapJson);
        }
        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        intent.putExtra("change_other_treatment", mChangeOtherClinic);
        intent.putExtra("change_communitycare", mChangeCommunity);

        startActivity(intent);
    }

    /**
     * CreateMassageActivity also edits physiotherapy, moxibustion, acupuncture and massage;
     * monitor_type picks which.
     */
    private void goChangeSelfPhy() {
        Intent intent = new Intent(this, CreateMassageActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("monitor_type", OtherConstants.PHYSIOTHERAPY);
        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        intent.putExtra("change_communitycare", mChangeCommunity);
        intent.putExtra("is_self_medical", mStringType);
        intent.putExtra("change_other_treatment", mChangeOtherClinic);
        startActivity(intent);
    }

    private void goChangeSelfMoxi() {
        Intent intent = new Intent(this, CreateMassageActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("monitor_type", OtherConstants.MOXIBUSTION);
        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        intent.putExtra("change_other_treatment", mChangeOtherClinic);
        intent.putExtra("change_communitycare", mChangeCommunity);
        intent.putExtra("is_self_medical", mStringType);

        startActivity(intent);
    }

    private void goChangeSelfAcu() {
        Intent intent = new Intent(this, CreateMassageActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("monitor_type", OtherConstants.ACUPUNCTURE);
        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        intent.putExtra("is_self_medical", mStringType);
        intent.putExtra("change_other_treatment", mChangeOtherClinic);
        intent.putExtra("change_communitycare", mChangeCommunity);

        startActivity(intent);
    }

    /**
     * Massage editor launch; it carries the same state as the other therapy launches, in a
     * different order.
     */
    private void goChangeSelfMassage() {
        Intent intent = new Intent(this, CreateMassageActivity.class);
        intent.putExtra("is_self_medical", mStringType);

        intent.putExtra("monitor_type", OtherConstants.MASSAGE);
        intent.putExtra("change_self_diagnosis_treatment", mChangeSelfDiagnoise);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("change_other_treatment", mChangeOtherClinic);
        intent.putExtra("change_communitycare", mChangeCommunity);

        startActivity(intent);
    }

    /**
     * Adopts the posted drug map when it is non-null, rebuilds the drug rows, and stores the id
     * for the check-result screen. The drug deletes in this class post the same cleared map they
     * hold, so their own post ends here as well.
     */
    public void onEventMainThread(HasDrugCheckedEntity hasDrugCheckedEntity) {
        Map<String, ArrayList<DrugUseInformation>> allDrugMaps = hasDrugCheckedEntity.getAllDrugMap();
        if (allDrugMaps != null) {
            mAllDrugMap = allDrugMaps;
        }
        setDrugAdapter();

        // The checked flag reaches the adapter only when it is true and the record has a saved id.
        // mDrugAdapter is the instance just built by setDrugAdapter.
        boolean hasDrugChecked = hasDrugCheckedEntity.isHasDrugChecked();
        mCheckResultId = hasDrugCheckedEntity.getId();
        if (hasDrugChecked && mMtId != -1) {
            mDrugAdapter.hasCheckedDrug(hasDrugChecked);
        }

        // Asks for a new measure after the adapter swap, so the list resizes inside the page.
        rcDrug.requestLayout();
    }

    /**
     * Row visibility follows the map size: a non-empty map shows the list and the delete icon. A
     * new layout manager and a new adapter are made on every call, so the listeners are attached
     * again to each new adapter.
     */
    private void setDrugAdapter() {
        if (mAllDrugMap.size() > 0) {
            rcDrug.setVisibility(View.VISIBLE);
            ivDrug.setVisibility(View.VISIBLE);
        } else {
            rcDrug.setVisibility(View.GONE);
            ivDrug.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcDrug.setLayoutManager(linearLayoutManager);

        // The adapter is built over the map with the drug-map type, and mDrugAdapter is updated to
        // this new instance.
        mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(mAllDrugMap, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
        rcDrug.setAdapter(mDrugAdapter);
        mDrugAdapter.canChangeDrug(false);
        mDrugAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, int position) {
                goChangeSelfDrug();
            }

            @Override
            public void onItemLongClicked(Object object, int position) {

            }
        });

        // A tap on a check result opens DrugCheckResultActivity. It passes mCheckResultId under
        // self_diagnose_mt_id and the current time text under monitor_type.
        mDrugAdapter.addOnCheckResultClickedListener(new ListRecyclerAdapterSelfDiagnose.onCheckResultClickedListener() {
            @Override
            public void onCheckResultClicked(Object object, int position) {
                //跳转到查看检查结果界面
                Intent intent = new Intent(SelfDealWithActivity.this, DrugCheckResultActivity.class);
                intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                String currentTime = CommonUtils.getCurrentTime();
                intent.putExtra("monitor_type", currentTime);
                startActivity(intent);
            }
        });

    }

    /**
     * Refills the list in place, or hides the rows for a null or empty list. It then makes sure
     * the current record's deal_with holds the other-handling code: 7 for self records, 9 for both
     * clinic types. Example: "1,2" becomes "1,2,7", and null or "" becomes "7". This runs even for
     * an empty list, which is why the delete methods post the list before removing the code.
     */
    public void onEventMainThread(OtherDealListEntity entity) {
        ArrayList<OtherDealWith> list = entity.getList();
        if (list != null && list.size() > 0) {
            mAllOtherDealWiths.clear();
            mAllOtherDealWiths.addAll(list);
            setOtherDealAdapter();
        } else {
            mAllOtherDealWiths.clear();
            rcOther.setVisibility(View.GONE);
            ivOther.setVisibility(View.GONE);
        }

        // A missing record is created so the code can be recorded; the record is then posted,
        // which redraws the text rows.
        if (TextUtils.equals(mStringType, "is_self_medical")) {
            if (mChangeSelfDiagnoise == null) {
                mChangeSelfDiagnoise = new SelfDiagnosisTreatment();
            }
            String deal_with = mChangeSelfDiagnoise.getDeal_with();
            // contains is tested on the whole string, not on split codes.
            if (deal_with == null || !deal_with.contains("7")) {
                if (TextUtils.isEmpty(deal_with)) {
                    deal_with = "7";
                } else {
                    deal_with = deal_with + ",7";
                }
                mChangeSelfDiagnoise.setDeal_with(deal_with);
            }
            EventBus.getDefault().post(mChangeSelfDiagnoise);
        } else if (TextUtils.equals(mStringType, "is_community_clinic")) {
            // New clinic records get the fixed judge_role before the code 9 is added.
            if (mChangeCommunity == null) {
                mChangeCommunity = new CommunityCare();
                mChangeCommunity.setJudge_role("病人创建");
            }
            String deal_with = mChangeCommunity.getDeal_with();
            if (deal_with == null || !deal_with.contains("9")) {
                if (TextUtils.isEmpty(deal_with)) {
                    deal_with = "9";
                } else {
                    deal_with = deal_with + ",9";
                }
                mChangeCommunity.setDeal_with(deal_with);
            }
            EventBus.getDefault().post(mChangeCommunity);
        } else if (TextUtils.equals(mStringType, "is_other_clinic")) {
            if (mChangeOtherClinic == null) {
                mChangeOtherClinic = new OtherTreatment();
                mChangeOtherClinic.setJudge_role("病人创建");
            }
            String deal_with = mChangeOtherClinic.getDeal_with();
            if (deal_with == null || !deal_with.contains("9")) {
                if (TextUtils.isEmpty(deal_with)) {
                    deal_with = "9";
                } else {
                    deal_with = deal_with + ",9";
                }
                mChangeOtherClinic.setDeal_with(deal_with);
            }
            EventBus.getDefault().post(mChangeOtherClinic);
        }

    }

    /**
     * The adapter is built once, over the list field that is refilled in place. Later calls only
     * ask it to redraw, and the rows are always made visible, so callers call this only for a
     * non-empty list.
     */
    private void setOtherDealAdapter() {
        if (mOtherDealWithAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcOther.setLayoutManager(linearLayoutManager);

            mOtherDealWithAdapter = new ListRecyclerAdapterSelfDiagnose(mAllOtherDealWiths, OtherConstants.DIAGNOSE_DEAL_OTHER_LIST, getResources(), getApplicationContext());
            rcOther.setAdapter(mOtherDealWithAdapter);
            mOtherDealWithAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    goChangeSelfOther();
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });
        } else {
            // A data-set change notice, since the list object stayed the same and only its
            // contents changed.
            mOtherDealWithAdapter.notifyDataSetChanged();
        }

        rcOther.setVisibility(View.VISIBLE);
        ivOther.setVisibility(View.VISIBLE);
    }

    /**
     * Same in-place refill as the other-handling handler, without any deal_with change.
     */
    public void onEventMainThread(NutritionListEntity entity) {
        ArrayList<Nutritionuseinformation> list = entity.getList();
        if (list != null && list.size() > 0) {
            mAllNutrition.clear();
            mAllNutrition.addAll(list);
            setNutritionAdapter();
        } else {
            mAllNutrition.clear();
            rcHealthProduction.setVisibility(View.GONE);
            ivHealthProduction.setVisibility(View.GONE);
        }
    }

    /**
     * Built once, like setOtherDealAdapter. A tap on any row opens the health-product editor with
     * the whole list.
     */
    private void setNutritionAdapter() {
        if (mNutritionAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcHealthProduction.setLayoutManager(linearLayoutManager);

            mNutritionAdapter = new ListRecyclerAdapterSelfDiagnose(mAllNutrition, OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST, getResources(), getApplicationContext());
            rcHealthProduction.setAdapter(mNutritionAdapter);
            mNutritionAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    goChangeSelfNutrition();
                }

                @Override
                public void onItemLongClicked(Object object, int position) {

                }
            });
        } else {
            mNutritionAdapter.notifyDataSetChanged();
        }

        rcHealthProduction.setVisibility(View.VISIBLE);
        ivHealthProduction.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the posted object as the current self record and redraws the text rows. When the post
     * came from this class, it is the same object the field already holds.
     */
    public void onEventMainThread(SelfDiagnosisTreatment treatment) {
        mChangeSelfDiagnoise = treatment;
        setSelfDealWith();
    }

    /**
     * Other-clinic twin: stores the record and redraws, including the operation icon.
     */
    public void onEventMainThread(OtherTreatment treatment) {
        mChangeOtherClinic = treatment;
        setOtherClinicDealWith();
    }

    /**
     * Collects the fifteen text fields of the self record and hands them to setDealDetails. It
     * needs mChangeSelfDiagnoise to be non-null.
     */
    private void setSelfDealWith() {
        //按摩
        String massage_position = mChangeSelfDiagnoise.getMassage_position();
        String massage_content = mChangeSelfDiagnoise.getMassage_content();
        String massage_time = mChangeSelfDiagnoise.getMassage_time();

        //针灸
        String acupuncture_content = mChangeSelfDiagnoise.getAcupuncture_content();
        String acupuncture_position = mChangeSelfDiagnoise.getAcupuncture_position();
        String acupuncture_time = mChangeSelfDiagnoise.getAcupuncture_time();

        //艾灸
        String moxibustion_content = mChangeSelfDiagnoise.getMoxibustion_content();
        String moxibustion_position = mChangeSelfDiagnoise.getMoxibustion_position();
        String moxibustion_time = mChangeSelfDiagnoise.getMoxibustion_time();

        //理疗
        String physiotherapy_content = mChangeSelfDiagnoise.getPhysiotherapy_content();
        String physiotherapy_position = mChangeSelfDiagnoise.getPhysiotherapy_position();
        String physiotherapy_time = mChangeSelfDiagnoise.getPhysiotherapy_time();

        //中医
        String chinese_medical_content = mChangeSelfDiagnoise.getChinese_medical_content();
        String chinese_medical_num = mChangeSelfDiagnoise.getChinese_medical_num();
        String chinese_medical_method = mChangeSelfDiagnoise.getChinese_medical_method();

        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position,
                acupuncture_time, moxibustion_content, moxibustion_position, moxibustion_time, physiotherapy_content,
                physiotherapy_position, physiotherapy_time, chinese_medical_content, chinese_medical_num, chinese_medical_method);
    }

    /**
     * Community twin of setSelfDealWith. It also shows ivOperation when operation_content is set,
     * but leaves the icon as it is when the text is empty.
     */
    private void setCommunityDealWith() {
        //按摩
        String massage_position = mChangeCommunity.getMassage_position();
        String massage_content = mChangeCommunity.getMassage_content();
        String massage_time = mChangeCommunity.getMassage_time();

        //针灸
        String acupuncture_content = mChangeCommunity.getAcupuncture_content();
        String acupuncture_position = mChangeCommunity.getAcupuncture_position();
        String acupuncture_time = mChangeCommunity.getAcupuncture_time();

        //艾灸
        String moxibustion_content = mChangeCommunity.getMoxibustion_content();
        String moxibustion_position = mChangeCommunity.getMoxibustion_position();
        String moxibustion_time = mChangeCommunity.getMoxibustion_time();

        //理疗
        String physiotherapy_content = mChangeCommunity.getPhysiotherapy_content();
        String physiotherapy_position = mChangeCommunity.getPhysiotherapy_position();
        String physiotherapy_time = mChangeCommunity.getPhysiotherapy_time();

        //中医
        String chinese_medical_content = mChangeCommunity.getChinese_medical_content();
        String chinese_medical_num = mChangeCommunity.getChinese_medical_num();
        String chinese_medical_method = mChangeCommunity.getChinese_medical_method();

        String operation_content = mChangeCommunity.getOperation_content();

        // Only ever makes the icon visible; the community operation delete hides it directly.
        if (!TextUtils.isEmpty(operation_content)){
            ivOperation.setVisibility(View.VISIBLE);
        }

        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position,
                acupuncture_time, moxibustion_content, moxibustion_position, moxibustion_time, physiotherapy_content,
                physiotherapy_position, physiotherapy_time, chinese_medical_content, chinese_medical_num, chinese_medical_method);
    }

    /**
     * Other-clinic twin. It sets ivOperation both ways from operation_content, so an empty text
     * hides the icon.
     */
    private void setOtherClinicDealWith() {
        //按摩
        String massage_position = mChangeOtherClinic.getMassage_position();
        String massage_content = mChangeOtherClinic.getMassage_content();
        String massage_time = mChangeOtherClinic.getMassage_time();

        //针灸
        String acupuncture_content = mChangeOtherClinic.getAcupuncture_content();
        String acupuncture_position = mChangeOtherClinic.getAcupuncture_position();
        String acupuncture_time = mChangeOtherClinic.getAcupuncture_time();

        //艾灸
        String moxibustion_content = mChangeOtherClinic.getMoxibustion_content();
        String moxibustion_position = mChangeOtherClinic.getMoxibustion_position();
        String moxibustion_time = mChangeOtherClinic.getMoxibustion_time();

        //理疗
        String physiotherapy_content = mChangeOtherClinic.getPhysiotherapy_content();
        String physiotherapy_position = mChangeOtherClinic.getPhysiotherapy_position();
        String physiotherapy_time = mChangeOtherClinic.getPhysiotherapy_time();

        //中医
        String chinese_medical_content = mChangeOtherClinic.getChinese_medical_content();
        String chinese_medical_num = mChangeOtherClinic.getChinese_medical_num();
        String chinese_medical_method = mChangeOtherClinic.getChinese_medical_method();

        String operation_content = mChangeOtherClinic.getOperation_content();

        // Here the icon follows operation_content both ways, even when mOperationList still has
        // items.
        if (!TextUtils.isEmpty(operation_content)){
            ivOperation.setVisibility(View.VISIBLE);
        }else {
            ivOperation.setVisibility(View.GONE);
        }

        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position,
                acupuncture_time, moxibustion_content, moxibustion_position, moxibustion_time, physiotherapy_content,
                physiotherapy_position, physiotherapy_time, chinese_medical_content, chinese_medical_num, chinese_medical_method);
    }

    /**
     * Builds each therapy row from up to three lines: position, method, then duration, joined by
     * "\r\n" and skipping empty values. Example: position "neck", empty method and time "30" give
     * "按摩部位 : neck\r\n按摩时长 : 30", and the row and its icon become visible. When all three are
     * empty, the text is cleared and both views are hidden.
     */
    private void setDealDetails(String massage_position, String massage_content, String massage_time, String acupuncture_content, String acupuncture_position,
                                String acupuncture_time, String moxibustion_content, String moxibustion_position, String moxibustion_time, String physiotherapy_content,
                                String physiotherapy_position, String physiotherapy_time, String chinese_medical_content, String chinese_medical_num, String chinese_medical_method) {
        // Each block starts from "" so the isEmpty test can tell the first line from later ones.
        String massage = "";
        if (!TextUtils.isEmpty(massage_position)) {
            massage = "按摩部位 : " + massage_position;
        }
        if (!TextUtils.isEmpty(massage_content)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩方法 : " + massage_content;
            } else {
                massage = massage + "\r\n" + "按摩方法 : " + massage_content;
            }
        }
        if (!TextUtils.isEmpty(massage_time)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩时长 : " + massage_time;
            } else {
                massage = massage + "\r\n" + "按摩时长 : " + massage_time;
            }
        }
        if (!TextUtils.isEmpty(massage)) {
            tvMassage.setText(massage);
            tvMassage.setVisibility(View.VISIBLE);
            ivMassage.setVisibility(View.VISIBLE);
        } else {
            tvMassage.setText("");
            tvMassage.setVisibility(View.GONE);
            ivMassage.setVisibility(View.GONE);
        }
        String acupuncture = "";
        if (!TextUtils.isEmpty(acupuncture_position)) {
            acupuncture = "针灸部位 : " + acupuncture_position;
        }
        if (!TextUtils.isEmpty(acupuncture_content)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸方法 : " + acupuncture_content;
            } else {
                acupuncture = acupuncture + "\r\n" + "针灸方法 : " + acupuncture_content;
            }
        }
        if (!TextUtils.isEmpty(acupuncture_time)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸时长 : " + acupuncture_time;
            } else {
                acupuncture = acupuncture + "\r\n" + "针灸时长 : " + acupuncture_time;
            }
        }
        if (!TextUtils.isEmpty(acupuncture)) {
            tvAcupuncture.setText(acupuncture);
            tvAcupuncture.setVisibility(View.VISIBLE);
            ivAcupuncture.setVisibility(View.VISIBLE);
        } else {
            tvAcupuncture.setText("");
            tvAcupuncture.setVisibility(View.GONE);
            ivAcupuncture.setVisibility(View.GONE);
        }

        String moxibustion = "";
        if (!TextUtils.isEmpty(moxibustion_position)) {
            moxibustion = "艾灸部位 : " + moxibustion_position;
        }
        if (!TextUtils.isEmpty(moxibustion_content)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸方法 : " + moxibustion_content;
            } else {
                moxibustion = moxibustion + "\r\n" + "艾灸方法 : " + moxibustion_content;
            }
        }
        if (!TextUtils.isEmpty(moxibustion_time)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸时长 : " + moxibustion_time;
            } else {
                moxibustion = moxibustion + "\r\n" + "艾灸时长 : " + moxibustion_time;
            }
        }
        if (!TextUtils.isEmpty(moxibustion)) {
            tvMoxibustion.setText(moxibustion);
            tvMoxibustion.setVisibility(View.VISIBLE);
            ivMoxibustion.setVisibility(View.VISIBLE);
        } else {
            tvMoxibustion.setText("");
            tvMoxibustion.setVisibility(View.GONE);
            ivMoxibustion.setVisibility(View.GONE);
        }

        String physiotherapy = "";
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapy = "理疗部位 : " + physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗方法 : " + physiotherapy_content;
            } else {
                physiotherapy = physiotherapy + "\r\n" + "理疗方法 : " + physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗时长 : " + physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n" + "理疗时长 : " + physiotherapy_time;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy)) {
            tvPhysiotherapy.setText(physiotherapy);
            tvPhysiotherapy.setVisibility(View.VISIBLE);
            ivPhysiotherapy.setVisibility(View.VISIBLE);
        } else {
            tvPhysiotherapy.setText("");
            tvPhysiotherapy.setVisibility(View.GONE);
            ivPhysiotherapy.setVisibility(View.GONE);
        }

        // The prescription row uses content, then dose, then method. A value longer than 15
        // characters starts on its own line after its label; a value of exactly 15 stays on the
        // label line.
        String mPhysiotherapy = "";
        if (!TextUtils.isEmpty(chinese_medical_content)) {
            // Example: a 20-character content gives "处方内容 : " + "\r\n" + content, while a
            // 10-character one stays on the label line.
            if (chinese_medical_content.length() > 15) {
                mPhysiotherapy = "处方内容 : " + "\r\n" + chinese_medical_content;
            } else {
                mPhysiotherapy = "处方内容 : " + chinese_medical_content;
            }
        }
        if (!TextUtils.isEmpty(chinese_medical_num)) {
            if (TextUtils.isEmpty(mPhysiotherapy)) {
                if (chinese_medical_num.length() > 15) {
                    mPhysiotherapy = "服用剂量 : " + "\r\n" + chinese_medical_num;
                } else {
                    mPhysiotherapy = "服用剂量 : " + chinese_medical_num;
                }
            } else {
                if (chinese_medical_num.length() > 15) {
                    mPhysiotherapy = mPhysiotherapy + "\r\n" + "服用剂量 : " + "\r\n" + chinese_medical_num;
                } else {
                    mPhysiotherapy = mPhysiotherapy + "\r\n" + "服用剂量 : " + chinese_medical_num;
                }

            }
        }
        if (!TextUtils.isEmpty(chinese_medical_method)) {
            if (TextUtils.isEmpty(mPhysiotherapy)) {
                if (chinese_medical_method.length() > 15) {
                    mPhysiotherapy = "服用方法 : " + "\r\n" + chinese_medical_method;
                } else {
                    mPhysiotherapy = "服用方法 : " + chinese_medical_method;
                }
            } else {
                if (chinese_medical_method.length() > 15) {
                    mPhysiotherapy = mPhysiotherapy + "\r\n" + "服用方法 : " + "\r\n" + chinese_medical_method;
                } else {
                    mPhysiotherapy = mPhysiotherapy + "\r\n" + "服用方法 : " + chinese_medical_method;
                }
            }
        }
        // A non-empty result shows the text and the delete icon; an empty one hides both, so a
        // later tap opens the editor.
        if (!TextUtils.isEmpty(mPhysiotherapy)) {
            tvPrescriptions.setText(mPhysiotherapy);
            tvPrescriptions.setVisibility(View.VISIBLE);
            ivPrescriptions.setVisibility(View.VISIBLE);
        } else {
            tvPrescriptions.setText("");
            tvPrescriptions.setVisibility(View.GONE);
            ivPrescriptions.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the posted community record and sets its page name to a fixed string. When this class
     * posted it, the change lands on the object it already holds. The result of the
     * getOperation_content call here is not kept.
     */
    public void onEventMainThread(CommunityCare treatment) {
        mChangeCommunity = treatment;
        mChangeCommunity.setPage_name("社区诊疗");
        mChangeCommunity.getOperation_content();
        setCommunityDealWith();

    }

    /**
     * Refills the surgery list in place and always calls setOperationAdapter, so an empty list
     * hides the row, unlike doBusiness, which only calls it for a non-empty list.
     */
    public void onEventMainThread(OperationEntity entity) {
        ArrayList<Surgery> list = entity.getList();
        if (list != null && list.size() > 0) {
            mOperationList.clear();
            mOperationList.addAll(list);
        } else {
            mOperationList.clear();
        }
        setOperationAdapter();
    }

    /**
     * Injury twin of the operation handler: refills or empties mInjuryList, then updates the rows.
     */
    public void onEventMainThread(InjuryEntity entity) {
        ArrayList<Injury> list = entity.getList();
        if (list != null && list.size() > 0) {
            mInjuryList.clear();
            mInjuryList.addAll(list);
        } else {
            mInjuryList.clear();
        }
        setInjuryAdapter();
    }

    /**
     * Blood transfusion twin: refills or empties the list, then updates the rows.
     */
    public void onEventMainThread(BloodTransfusionEntity entity) {
        ArrayList<BloodTransfusion> list = entity.getList();
        if (list != null && list.size() > 0) {
            mBloodTransfusionList.clear();
            mBloodTransfusionList.addAll(list);
        } else {
            mBloodTransfusionList.clear();
        }
        setBloodAdapter();
    }


    /**
     * Visibility follows the list size. The adapter is created once over mOperationList and later
     * only notified, so the in-place refills in the handlers reach it through the same list
     * object.
     */
    private void setOperationAdapter() {
        if (mOperationList.size() > 0) {
            ivOperation.setVisibility(View.VISIBLE);
            rcOperation.setVisibility(View.VISIBLE);
        } else {
            ivOperation.setVisibility(View.GONE);
            rcOperation.setVisibility(View.GONE);
        }
        if (mOperationAdapter == null) {
            // This layout manager never scrolls vertically, so the list does not scroll on its
            // own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcOperation.setLayoutManager(linearLayoutManager);

            // The type constant given to the shared show-adapter picks the operation view of the
            // data. A row tap opens the operation editor.
            mOperationAdapter = new ListRecyclerAdapterSurgeryShow(mOperationList, getResources(), this, OtherConstants.COMMUNITY_OPERATION);
            rcOperation.setAdapter(mOperationAdapter);
            mOperationAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    goChangeOperation();
                }
            });
        } else {
            mOperationAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Injury version of setOperationAdapter, with the same one-time adapter build and the same
     * visibility rule.
     */
    private void setInjuryAdapter() {
        if (mInjuryList.size() > 0) {
            ivHurt.setVisibility(View.VISIBLE);
            rcHurt.setVisibility(View.VISIBLE);
        } else {
            ivHurt.setVisibility(View.GONE);
            rcHurt.setVisibility(View.GONE);
        }
        if (mHurtAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcHurt.setLayoutManager(linearLayoutManager);

            mHurtAdapter = new ListRecyclerAdapterSurgeryShow(mInjuryList, getResources(), this, OtherConstants.COMMUNITY_HURT);
            rcHurt.setAdapter(mHurtAdapter);
            mHurtAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    goChangeHurt();
                }
            });
        } else {
            mHurtAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Blood transfusion version, with the same one-time adapter build and the same visibility
     * rule.
     */
    private void setBloodAdapter() {
        if (mBloodTransfusionList.size() > 0) {
            ivBloodTransfusion.setVisibility(View.VISIBLE);
            rcBloodTransfusion.setVisibility(View.VISIBLE);
        } else {
            ivBloodTransfusion.setVisibility(View.GONE);
            rcBloodTransfusion.setVisibility(View.GONE);
        }
        if (mBloodAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcBloodTransfusion.setLayoutManager(linearLayoutManager);

            mBloodAdapter = new ListRecyclerAdapterSurgeryShow(mBloodTransfusionList, getResources(), this, OtherConstants.COMMUNITY_BLOOD_TRANSFUSION);
            rcBloodTransfusion.setAdapter(mBloodAdapter);
            mBloodAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    goChangeBlood();
                }
            });
        } else {
            mBloodAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Unregisters from EventBus so posts made after this screen is gone no longer reach its
     * handlers or views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts analytics page tracking under a fixed name that onPause ends with the same name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart( "SelfDealWithActivity" );
    }

    /**
     * Ends the analytics page session that onResume began, under the same page name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd( "SelfDealWithActivity" );
    }

}
