/*
 * Shows one hospital outpatient or inpatient record's treatment sections and lets the user edit or
 * delete each section. Starting state comes from Intent extras read in onCreate. Each editor is
 * opened with startActivity, and edited values come back only as EventBus events, handled by the
 * onEventMainThread overloads. These handlers update the shared lists and record objects, then
 * redraw the section. A deletion is applied locally at once when mMtId is -1. Otherwise
 * deleteDealWithNet first sends an emptied value to the server, and the same local deletion runs
 * only after a zero error code.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSurgeryShow;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.InjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.OperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.PhysiotherapyDto;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity2;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds two possible record objects, mChangeHospitalClinic and mChangeInHospital, and mStringType
 * decides which one deletions and the network request use. Each section has a delete icon whose
 * visibility doubles as the "section has content" flag in onViewClicked. Every render method must
 * therefore keep that icon in step with the data it shows.
 */
public class HospitalDealWithActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.ns)
    NestedScrollView ns;
    @BindView(R.id.tv_physiotherapy)
    TextView tvPhysiotherapy;
    @BindView(R.id.rc_tcms_other_deal)
    RecyclerView rcTcmsOtherDeal;
    @BindView(R.id.tv_tcms_prescription)
    TextView tvTcmsPrescription;
    @BindView(R.id.tv_life_style)
    TextView tvLifeStyle;
    @BindView(R.id.rv_drug)
    RelativeLayout rvDrug;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.iv_nursing)
    ImageView ivNursing;
    @BindView(R.id.iv_diet)
    ImageView ivDiet;
    @BindView(R.id.iv_life_style)
    ImageView ivLifeStyle;
    @BindView(R.id.rv_life_style)
    RelativeLayout rvLifeStyle;
    @BindView(R.id.iv_physiotherapy)
    ImageView ivPhysiotherapy;
    @BindView(R.id.rv_physiotherapy)
    RelativeLayout rvPhysiotherapy;
    @BindView(R.id.rc_drug)
    RecyclerView rcDrug;
    @BindView(R.id.iv_drug)
    ImageView ivDrug;
    @BindView(R.id.rc_other)
    RecyclerView rcOther;
    @BindView(R.id.iv_tcms)
    ImageView ivTcms;
    @BindView(R.id.rv_tcms)
    RelativeLayout rvTcms;
    @BindView(R.id.ll_tcms)
    LinearLayout llTcms;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.rv_diet)
    RelativeLayout rvDiet;
    @BindView(R.id.rv_nursing)
    RelativeLayout rvNursing;
    @BindView(R.id.rv_operation)
    RelativeLayout rvOperation;
    @BindView(R.id.rv_hurt)
    RelativeLayout rvHurt;
    @BindView(R.id.tv_diet)
    TextView tvDiet;
    @BindView(R.id.tv_nursing)
    TextView tvNursing;
    @BindView(R.id.tv_acupuncture_name)
    TextView tvAcupunctureName;
    @BindView(R.id.tv_acupuncture_content)
    TextView tvAcupunctureContent;
    @BindView(R.id.tv_massage_content)
    TextView tvMassageContent;
    @BindView(R.id.tv_massage_name)
    TextView tvMassageName;
    @BindView(R.id.tv_moxibustion_content)
    TextView tvMoxibustionContent;
    @BindView(R.id.tv_moxibustion_name)
    TextView tvMoxibustionName;
    @BindView(R.id.tv_prescription_content)
    TextView tvPrescriptionContent;
    @BindView(R.id.tv_cupping_name)
    TextView tvCuppingName;
    @BindView(R.id.tv_cupping_content)
    TextView tvCuppingContent;
    @BindView(R.id.rv_blood_transfusion)
    RelativeLayout rvBloodTransfusion;
    @BindView(R.id.iv_operation)
    ImageView ivOperation;
    @BindView(R.id.rc_operation)
    RecyclerView rcOperation;
    @BindView(R.id.iv_hurt)
    ImageView ivHurt;
    @BindView(R.id.rc_hurt)
    RecyclerView rcHurt;
    @BindView(R.id.iv_blood_transfusion)
    ImageView ivBloodTransfusion;
    @BindView(R.id.rc_blood_transfusion)
    RecyclerView rcBloodTransfusion;
    /**
     * Drugs grouped under string keys, filled from the JSON extra "all_drug_map". Neither onCreate
     * nor the drug event handler ever sets this to null, so size() and clear() are called on it
     * without checks. Unlike the list fields, this reference may be replaced; that works because
     * setDrugAdapter builds a new adapter on every call instead of reusing one.
     */
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    /**
     * Each of these adapters is created on the first render of its section and wraps
     * mOperationList, mInjuryList or mBloodTransfusionList directly. Later renders only call
     * notifyDataSetChanged, so those three lists must be changed in place with clear and addAll
     * and never reassigned, or the adapters would keep showing the old list objects.
     */
    private ListRecyclerAdapterSurgeryShow mOperationAdapter, mHurtAdapter, mBloodAdapter;
    /**
     * Id taken from the last HasDrugCheckedEntity event; it is sent to DrugCheckResultActivity as
     * "self_diagnose_mt_id" when a drug's check result is tapped. It stays 0 until such an event
     * arrives.
     */
    private int mCheckResultId;
    /**
     * Replaced on every setDrugAdapter call, so it always refers to the adapter bound to the
     * current mAllDrugMap. It is null until the first drug render; the drug event handler calls
     * setDrugAdapter before touching it, which keeps that path from meeting null.
     */
    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
    /**
     * Adapter over mAllOtherDealWiths1, the general other-treatment list; created once in
     * setOtherDealAdapter and refreshed afterwards with notifyDataSetChanged.
     */
    private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter;
    /**
     * Adapter over mAllOtherDealWiths2, the other-treatment list shown inside the TCM block;
     * created once in setOtherDealAdapter2.
     */
    private ListRecyclerAdapterSelfDiagnose mOtherDealWithAdapter2;
    /**
     * Backing lists for the two other-treatment adapters. They are filled from extras in onCreate
     * and refilled in place by the matching EventBus handlers. mAllOtherDealWiths2 also counts in
     * setDealDetails when deciding whether the whole TCM block is shown.
     */
    private ArrayList<OtherDealWith> mAllOtherDealWiths1 = new ArrayList<>();
    private ArrayList<OtherDealWith> mAllOtherDealWiths2 = new ArrayList<>();
    /**
     * Id of a stored record, or -1 when the extra is missing. With -1, deletions are applied
     * locally with no network request, and the id is left out of the extras sent to editors.
     */
    private int mMtId;
    /**
     * Outpatient record, null unless passed in or received as an event. The outpatient postDelete*
     * methods dereference it without a check, so it must be set before any of them runs.
     */
    private HospitalClinicOut mChangeHospitalClinic;
    private ArrayList<DrugUseInformation> mChangeDrugList;
    /**
     * Lists read from extras; they are only copied into mAllOtherDealWiths1 and
     * mAllOtherDealWiths2 and never shown directly.
     */
    private ArrayList<OtherDealWith> mChangeOtherDealLists1, mChangeOtherDealLists2;
    /**
     * Record kind. "is_hospital_clinic" selects mChangeHospitalClinic and "is_in_hospital" selects
     * mChangeInHospital in deletions, in the network request and in the TCM visibility check. It
     * is forwarded to every editor under the key "is_self_medical".
     */
    private String mStringType;
    /**
     * Forwarded unchanged to GroupOfDrugActivity as "drug_source_type"; -1 when the extra is
     * missing.
     */
    private int mSourceType;
    /**
     * Forwarded as "take_drug_time" to the drug editor and to AddOperationActivity for operations,
     * injuries and transfusions.
     */
    private String mDiagnoseTime;
    /**
     * Raw JSON of the drug map as received; it is parsed once, in onCreate, and not read again.
     */
    private String mAllDrugString;
    /**
     * Inpatient record. Like the outpatient one, it must be non-null before any inpatient
     * postDelete* method runs.
     */
    private HospitalInpatient mChangeInHospital;
    /**
     * Backing lists for the operation, injury and transfusion adapters. They start empty so size
     * checks never meet null, and they are mutated in place for the adapter-binding reason given
     * on the adapter field.
     */
    private ArrayList<Surgery> mOperationList = new ArrayList<>();
    private ArrayList<Injury> mInjuryList = new ArrayList<>();
    private ArrayList<BloodTransfusion> mBloodTransfusionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Every extra is read before the layout is set. Missing int extras default to -1 and
        // missing objects, strings or lists stay null; later code treats -1 and null as "not
        // provided".
        Intent intent = getIntent();
        mDiagnoseTime = intent.getStringExtra("take_drug_time");
        mMtId = intent.getIntExtra("self_diagnose_mt_id", -1);
        mChangeOtherDealLists2 = intent.getParcelableArrayListExtra("hospital_clinic_tcms_deal_other_list_s");
        mChangeOtherDealLists1 = intent.getParcelableArrayListExtra("change_other_deal_with");
        mSourceType = intent.getIntExtra("drug_source_type", -1);
        mStringType = intent.getStringExtra("is_self_medical");
        mChangeHospitalClinic = intent.getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = intent.getParcelableExtra("change_hospital_inpatient");
        mAllDrugString = intent.getStringExtra("all_drug_map");
        // The three list extras are copied into this activity's own lists, not adopted. Adapters
        // are later bound to those own lists, and handlers change them in place. A null or empty
        // extra leaves the list empty, so that section is skipped in doBusiness.
        ArrayList<Surgery> list = getIntent().getParcelableArrayListExtra("COMMUNITY_OPERATION_S");
        ArrayList<Injury> list1 = getIntent().getParcelableArrayListExtra("COMMUNITY_HURT_S");
        ArrayList<BloodTransfusion> list2 = getIntent().getParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S");
        if (list != null && list.size() > 0) {
            mOperationList.addAll(list);
        }
        if (list1 != null && list1.size() > 0) {
            mInjuryList.addAll(list1);
        }
        if (list2 != null && list2.size() > 0) {
            mBloodTransfusionList.addAll(list2);
        }
        // The layout is set and ButterKnife binds the annotated view fields here. Both must come
        // before doBusiness, which writes to those views; in the other order every bound field
        // would still be null.
        setContentView(R.layout.activity_hospital_deal_with);
        ButterKnife.bind(this);

        // The other-treatment extras are copied rather than adopted, for the same in-place update
        // reason as the other backing lists. A missing extra leaves the list empty.
        if (mChangeOtherDealLists1 != null) {
            mAllOtherDealWiths1.addAll(mChangeOtherDealLists1);
        }
        if (mChangeOtherDealLists2 != null) {
            mAllOtherDealWiths2.addAll(mChangeOtherDealLists2);
        }
        // The drug map is parsed only from non-empty JSON. If GsonUtil returns null, the initial
        // empty HashMap stays in place, which keeps mAllDrugMap non-null for every later size()
        // and clear() call.
        if (!TextUtils.isEmpty(mAllDrugString)) {
            Map<String, ArrayList<DrugUseInformation>> map = GsonUtil.parseJsonToMapObj(mAllDrugString);
            if (map != null) {
                mAllDrugMap = map;
            }
        }

        // The initial state is rendered before subscribing, so no event can reach a handler before
        // views are bound and drawn once. The subscription lasts until onDestroy unregisters it.
        doBusiness(getApplicationContext());
        EventBus.getDefault().register(this);
    }

    /**
     * Empty; parameters are read from getIntent in onCreate instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Layout is set by setContentView in onCreate, not through this value.
        return 0;
    }

    /**
     * Empty; views are bound by ButterKnife in onCreate.
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

        // A section is drawn only when it has data. A section that is not drawn keeps whatever
        // visibility its views had from the layout.
        titleText.setText("处理");
        if (mAllDrugMap != null && mAllDrugMap.size() > 0) {
            setDrugAdapter();
        }
        if (mAllOtherDealWiths1.size() > 0) {
            setOtherDealAdapter();
        }
        if (mAllOtherDealWiths2.size() > 0) {
            setOtherDealAdapter2();
        }
        // When both records are present, setInHospital runs second and overwrites the same text
        // views, so the inpatient values are what show. Both render paths call setDealDetails,
        // which also reads mAllOtherDealWiths2; that list is already filled by onCreate at this
        // point.
        if (mChangeHospitalClinic != null) {
            setHospitalClinic();
        }
        if (mChangeInHospital != null) {
            setInHospital();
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

    @OnClick({R.id.title_img_back, R.id.tv_diet, R.id.tv_nursing, R.id.tv_life_style, R.id.tv_physiotherapy, R.id.rv_hurt, R.id.rv_life_style, R.id.ll_tcms, R.id.rv_blood_transfusion, R.id
            .rv_diet, R.id.rv_nursing, R.id.rv_operation, R.id.rv_physiotherapy, R.id.rv_tcms, R.id.rv_other, R.id.rv_drug})
    public void onViewClicked(View view) {
        // A tap on a section row (rv_*) checks that section's delete icon. A visible icon means
        // the section has content, so the tap asks to delete it; a hidden icon means the section
        // is empty, so the tap opens its editor. Taps on the text views (tv_*) and on the TCM
        // views always open an editor.
        switch (view.getId()) {
            case R.id.rv_drug:
                if (ivDrug.getVisibility() == View.VISIBLE) {
                    // On confirm, a record with no stored id is changed locally right away. A
                    // stored record is first updated on the server through deleteDealWithNet. When
                    // mMtId is -1 and mStringType matches neither hospital kind, confirming
                    // changes nothing.
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有药品吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteAllDrugsHospital();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteAllDrugsInHospital();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
                                }
                                // A deletion against a stored record is only sent while deal_with
                                // holds more than one character. When it holds one character or
                                // none, a toast is shown instead. The "deal" value is read from
                                // whichever record matches mStringType. It stays empty when
                                // mStringType matches neither known type or that record is absent.
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.ALL_DRUG_MAP);
                                } else {
                                    ToastUtil.showToastCenter("处理不能为空");
                                }
                            }
                        }
                    });
                    // The negative button only closes the dialog; no state changes.
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();
                } else {
                    goChangeSelfDrug();
                }
                break;
            case R.id.rv_other:
                // Same confirm-then-delete flow as the drug row, for the general other-treatment
                // list. The network type DIAGNOSE_DEAL_OTHER_LIST leads back to
                // postDeleteHospitalOther or postDeleteInHospitalOther on success.
                if (ivOther.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除全部其他处理吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // No stored id: the list is cleared locally through the method that
                            // matches the record kind.
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalOther();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalOther();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
                                }
                                // The same deal_with length rule as in the drug branch decides
                                // between the request and the toast.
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
            case R.id.title_img_back:
                // Closes the screen. Local deletions were already posted as events when they
                // happened, so finishing sends nothing further.
                finish();
                break;
            case R.id.rv_diet:
                // Diet deletion uses HOSPITAL_CLINIC_DIET as its network type for both record
                // kinds; deleteDealWithNet picks the outpatient or inpatient save call from
                // mStringType.
                if (ivDiet.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除饮食吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalDiet();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalDiet();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.HOSPITAL_CLINIC_DIET);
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
                    goChangeDiet();
                }
                break;
            // Tapping the diet text always opens the editor, even while the delete icon is
            // visible. Only the row decides between deleting and editing.
            case R.id.tv_diet:
                goChangeDiet();
                break;
            case R.id.rv_nursing:
                // Nursing follows the diet pattern, with HOSPITAL_CLINIC_NURING as the network
                // type for both record kinds.
                if (ivNursing.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除护理吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalNursing();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalNursing();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.HOSPITAL_CLINIC_NURING);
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
                    goChangeNursing();
                }

                break;
            case R.id.tv_nursing:
                goChangeNursing();
                break;
            case R.id.rv_life_style:
                // Life style follows the same pattern, with HOSPITAL_CLINIC_LIFE_STYLE as the
                // network type.
                if (ivLifeStyle.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除生活方式吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalLife();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalLife();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
                                }
                                if (!TextUtils.isEmpty(deal) && deal.length() > 1) {
                                    deleteDealWithNet(OtherConstants.HOSPITAL_CLINIC_LIFE_STYLE);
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
                    goChangeLifeStyle();
                }

                break;
            case R.id.tv_life_style:
                goChangeLifeStyle();
                break;
            case R.id.rv_physiotherapy:
                // Physiotherapy deletion clears the physiotherapy fields of the chosen record; its
                // network type is PHYSIOTHERAPY.
                if (ivPhysiotherapy.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除理疗吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalPhy();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalPhy();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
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
            case R.id.tv_physiotherapy:
                goChangeSelfPhy();
                break;
            // Both TCM views open the TCM editor. This screen offers no delete dialog for TCM
            // content.
            case R.id.rv_tcms:
            case R.id.ll_tcms:
                goChangeTcms();
                break;
            case R.id.rv_operation:

                // Confirming here removes the whole operation list, not a single entry. Single
                // entries are edited in AddOperationActivity.
                if (ivOperation.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有手术记录吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalOperation();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalOperation();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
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
            case R.id.rv_hurt:
                // The injury list is removed as a whole, the same way as operations, with
                // COMMUNITY_HURT as the network type.
                if (ivHurt.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有外伤记录吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalHurt();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalHurt();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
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
                // The transfusion list is removed as a whole, with COMMUNITY_BLOOD_TRANSFUSION as
                // the network type.
                if (ivBloodTransfusion.getVisibility() == View.VISIBLE) {
                    final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("确定删除所有输血记录吗？");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mMtId == -1) {
                                if (TextUtils.equals(mStringType, "is_hospital_clinic")) {
                                    postDeleteHospitalBlood();
                                } else if (TextUtils.equals(mStringType, "is_in_hospital")) {
                                    postDeleteInHospitalBlood();
                                }
                            } else {

                                String deal = "";
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    deal = mChangeHospitalClinic != null ? mChangeHospitalClinic.getDeal_with() : "";
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    deal = mChangeInHospital != null ? mChangeInHospital.getDeal_with() : "";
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
        }
    }

    /**
     * 处理界面门诊 删除其他处理
     */
    private void postDeleteHospitalOther() {
        // Local removal of the general other-treatment list from the outpatient record. The
        // record's deal_with becomes the result of CommonUtils.removeDealWith for code "10". The
        // backing list is emptied in place, and both the emptied list and the record are posted.
        // Because this activity is registered, the list event reaches
        // onEventMainThread(OtherDealListEntity) through its empty-list branch, and the record
        // event redraws through onEventMainThread(HospitalClinicOut). Any other registered
        // subscriber receives both events too.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "10"));
        mAllOtherDealWiths1.clear();

        OtherDealListEntity otherDealListEntity = new OtherDealListEntity();
        // The event carries mAllOtherDealWiths1 itself, already cleared, so every subscriber sees
        // an empty list rather than a copy.
        otherDealListEntity.setList(mAllOtherDealWiths1);
        EventBus.getDefault().post(otherDealListEntity);
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivOther.setVisibility(View.GONE);
        rcOther.setVisibility(View.GONE);
    }

    /**
     * 处理界面住院 删除其他处理
     */
    private void postDeleteInHospitalOther() {
        // Inpatient counterpart of postDeleteHospitalOther, using the same code "10". It differs
        // only in that mChangeInHospital is edited and posted, so the redraw goes through
        // onEventMainThread(HospitalInpatient).
        String deal_with = mChangeInHospital.getDeal_with();
        mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "10"));
        mAllOtherDealWiths1.clear();

        OtherDealListEntity otherDealListEntity = new OtherDealListEntity();
        otherDealListEntity.setList(mAllOtherDealWiths1);
        EventBus.getDefault().post(otherDealListEntity);
        EventBus.getDefault().post(mChangeInHospital);
        ivOther.setVisibility(View.GONE);
        rcOther.setVisibility(View.GONE);
    }

    /**
     * 处理界面门诊 删除饮食
     */
    private void postDeleteHospitalDiet() {
        // Diet is removed from deal_with with code "1", but only when deal_with is non-empty and
        // contains that character. diet_content is blanked either way, and the record is posted so
        // its handler redraws the outpatient sections with the empty diet.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("1")) {
            mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "1"));
        }
        mChangeHospitalClinic.setDiet_content("");
        EventBus.getDefault().post(mChangeHospitalClinic);
        // The diet icon is hidden, so the next tap on the diet row opens the editor instead of the
        // delete dialog.
        ivDiet.setVisibility(View.GONE);
        tvDiet.setVisibility(View.GONE);
        tvDiet.setText("");
    }

    /**
     * 处理界面门诊 删除手术
     */
    private void postDeleteHospitalOperation() {
        // Operation removal from the outpatient record uses code "5". The record is posted first.
        // The OperationEntity that follows carries mOperationList itself, already cleared, so
        // onEventMainThread(OperationEntity) takes its empty branch and setOperationAdapter hides
        // the section.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "5"));
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivOperation.setVisibility(View.GONE);
        rcOperation.setVisibility(View.GONE);

        OperationEntity operationEntity = new OperationEntity();
        mOperationList.clear();
        operationEntity.setList(mOperationList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * 处理界面门诊 删除外伤
     */
    private void postDeleteHospitalHurt() {
        // Injury removal from the outpatient record uses code "6". The local named operationEntity
        // holds an InjuryEntity that wraps the cleared mInjuryList, which its handler turns into a
        // hidden, empty injury section.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "6"));
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivHurt.setVisibility(View.GONE);
        rcHurt.setVisibility(View.GONE);

        InjuryEntity operationEntity = new InjuryEntity();
        mInjuryList.clear();
        operationEntity.setList(mInjuryList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * 处理界面门诊 删除输血
     */
    private void postDeleteHospitalBlood() {
        // Transfusion removal from the outpatient record uses code "7". The posted
        // BloodTransfusionEntity wraps the cleared mBloodTransfusionList; its handler then hides
        // the transfusion section through setBloodAdapter.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "7"));
        EventBus.getDefault().post(mChangeHospitalClinic);
        rcBloodTransfusion.setVisibility(View.GONE);
        ivBloodTransfusion.setVisibility(View.GONE);

        BloodTransfusionEntity operationEntity = new BloodTransfusionEntity();
        mBloodTransfusionList.clear();
        operationEntity.setList(mBloodTransfusionList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * 处理界面门诊 删除理疗
     */
    private void postDeleteHospitalPhy() {

        // Physiotherapy removal from the outpatient record uses code "4" and blanks content,
        // position and time. Those are the three fields setHospitalClinic joins into the
        // physiotherapy text, so the redraw triggered by the posted record already produces empty
        // text and hides the icon.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "4"));
        mChangeHospitalClinic.setPhysiotherapy_content("");
        mChangeHospitalClinic.setPhysiotherapy_position("");
        mChangeHospitalClinic.setPhysiotherapy_time("");
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setText("");
    }

    /**
     * 处理界面住院 删除理疗
     */
    private void postDeleteInHospitalPhy() {

        // Inpatient counterpart of postDeleteHospitalPhy: code "4" and the same three blanked
        // fields, posted as a HospitalInpatient for redraw by setInHospital.
        String deal_with = mChangeInHospital.getDeal_with();
        mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "4"));
        mChangeInHospital.setPhysiotherapy_content("");
        mChangeInHospital.setPhysiotherapy_position("");
        mChangeInHospital.setPhysiotherapy_time("");
        EventBus.getDefault().post(mChangeInHospital);
        ivPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setVisibility(View.GONE);
        tvPhysiotherapy.setText("");
    }

    /**
     * 处理界面住院 删除手术
     */
    private void postDeleteInHospitalOperation() {
        // Inpatient counterpart of postDeleteHospitalOperation: code "5", record posted first,
        // then the cleared operation list.
        String deal_with = mChangeInHospital.getDeal_with();
        mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "5"));
        EventBus.getDefault().post(mChangeInHospital);
        ivOperation.setVisibility(View.GONE);
        rcOperation.setVisibility(View.GONE);

        OperationEntity operationEntity = new OperationEntity();
        mOperationList.clear();
        operationEntity.setList(mOperationList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * 处理界面住院 删除外伤
     */
    private void postDeleteInHospitalHurt() {
        // Inpatient counterpart of postDeleteHospitalHurt: code "6", then the cleared injury list
        // is posted for its handler to hide the section.
        String deal_with = mChangeInHospital.getDeal_with();
        mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "6"));
        EventBus.getDefault().post(mChangeInHospital);
        ivHurt.setVisibility(View.GONE);
        rcHurt.setVisibility(View.GONE);

        InjuryEntity operationEntity = new InjuryEntity();
        mInjuryList.clear();
        operationEntity.setList(mInjuryList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * 处理界面住院 删除输血
     */
    private void postDeleteInHospitalBlood() {
        // Inpatient counterpart of postDeleteHospitalBlood: code "7". Only the order of the two
        // visibility calls differs.
        String deal_with = mChangeInHospital.getDeal_with();
        mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "7"));
        EventBus.getDefault().post(mChangeInHospital);
        ivBloodTransfusion.setVisibility(View.GONE);
        rcBloodTransfusion.setVisibility(View.GONE);

        BloodTransfusionEntity operationEntity = new BloodTransfusionEntity();
        mBloodTransfusionList.clear();
        operationEntity.setList(mBloodTransfusionList);
        EventBus.getDefault().post(operationEntity);
    }

    /**
     * 处理界面门诊 删除护理
     */
    private void postDeleteHospitalNursing() {
        // Nursing removal from the outpatient record uses code "2", guarded the same way as diet.
        // nursing_content is blanked whether or not the code was present in deal_with.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("2")) {
            mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "2"));
        }
        mChangeHospitalClinic.setNursing_content("");
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivNursing.setVisibility(View.GONE);
        tvNursing.setVisibility(View.GONE);
        tvNursing.setText("");
    }

    /**
     * 处理界面门诊 删除生活方式
     */
    private void postDeleteHospitalLife() {

        // Life-style removal from the outpatient record uses code "3" with the same guard.
        // life_style_content is always blanked before the record is posted.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("3")) {
            mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "3"));
        }
        mChangeHospitalClinic.setLife_style_content("");
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivLifeStyle.setVisibility(View.GONE);
        tvLifeStyle.setVisibility(View.GONE);
        tvLifeStyle.setText("");
    }

    /**
     * 处理界面住院 删除生活方式
     */
    private void postDeleteInHospitalLife() {

        // Inpatient counterpart of postDeleteHospitalLife with the same "3" guard and blanked
        // life_style_content.
        String deal_with = mChangeInHospital.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("3")) {
            mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "3"));
        }
        mChangeInHospital.setLife_style_content("");
        EventBus.getDefault().post(mChangeInHospital);
        ivLifeStyle.setVisibility(View.GONE);
        tvLifeStyle.setVisibility(View.GONE);
        tvLifeStyle.setText("");
    }

    /**
     * 处理界面门诊 删除全部药品
     */
    private void postDeleteAllDrugsHospital() {
        // Drug removal from the outpatient record uses code "9". mAllDrugMap is cleared in place
        // and posted inside a HasDrugCheckedEntity. The drug handler then sees an empty map,
        // clears it again, and setDrugAdapter hides the drug views and rebuilds the adapter. The
        // drug event goes out before the record event.
        String deal_with = mChangeHospitalClinic.getDeal_with();
        mChangeHospitalClinic.setDeal_with(CommonUtils.removeDealWith(deal_with, "9"));

        mAllDrugMap.clear();
        HasDrugCheckedEntity hasDrugCheckedEntity = new HasDrugCheckedEntity();
        hasDrugCheckedEntity.setAllDrugMap(mAllDrugMap);
        EventBus.getDefault().post(hasDrugCheckedEntity);
        EventBus.getDefault().post(mChangeHospitalClinic);
        ivDrug.setVisibility(View.GONE);
        rcDrug.setVisibility(View.GONE);
    }

    /**
     * 处理界面住院 删除全部药品
     */
    private void postDeleteAllDrugsInHospital() {
        // Inpatient counterpart of postDeleteAllDrugsHospital: code "9", then the emptied map and
        // the record are posted in the same order.
        String deal_with = mChangeInHospital.getDeal_with();
        mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "9"));

        mAllDrugMap.clear();
        HasDrugCheckedEntity hasDrugCheckedEntity = new HasDrugCheckedEntity();
        hasDrugCheckedEntity.setAllDrugMap(mAllDrugMap);
        EventBus.getDefault().post(hasDrugCheckedEntity);
        EventBus.getDefault().post(mChangeInHospital);
        ivDrug.setVisibility(View.GONE);
        rcDrug.setVisibility(View.GONE);
    }

    /**
     * 处理界面住院 删除护理
     */
    private void postDeleteInHospitalNursing() {
        // Inpatient counterpart of postDeleteHospitalNursing, with the same "2" guard.
        String deal_with = mChangeInHospital.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("2")) {
            mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "2"));
        }
        mChangeInHospital.setNursing_content("");
        EventBus.getDefault().post(mChangeInHospital);
        ivNursing.setVisibility(View.GONE);
        tvNursing.setVisibility(View.GONE);
        tvNursing.setText("");
    }

    /**
     * 处理界面住院 删除饮食
     */
    private void postDeleteInHospitalDiet() {
        // Inpatient counterpart of postDeleteHospitalDiet, with the same "1" guard.
        String deal_with = mChangeInHospital.getDeal_with();
        if (!TextUtils.isEmpty(deal_with) && deal_with.contains("1")) {
            mChangeInHospital.setDeal_with(CommonUtils.removeDealWith(deal_with, "1"));
        }
        mChangeInHospital.setDiet_content("");
        EventBus.getDefault().post(mChangeInHospital);
        ivDiet.setVisibility(View.GONE);
        tvDiet.setVisibility(View.GONE);
        tvDiet.setText("");
    }

    /**
     * 在网络上删除处理
     */
    private void deleteDealWithNet(final int type) {
        // Sends an emptied value for one section of stored record mMtId, then on success runs the
        // matching local postDelete* method. Callers reach this only when deal is non-empty, and
        // deal is filled only when mStringType is one of the two hospital kinds, so the worker
        // thread always matches a branch and the spinner always gets a callback. The listener is
        // attached before the thread starts, so no response can arrive without it.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String has) {
                // Each callback path stops the spinner and re-enables the title action on the main
                // thread before anything else. UI calls go through runOnUiThread so they run on
                // the main thread whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivLoading.clearAnimation();
                        rvLoading.setVisibility(View.GONE);
                        titleEntry.setClickable(true);
                    }
                });

                // Success means the body parses to a CommonNetEntity whose errorCode is 0. A body
                // that does not parse, or any other code, shows the failure toast and leaves local
                // state unchanged, so the section stays visible and can be deleted again.
                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(has, CommonNetEntity.class);
                if (commonNetEntity != null) {
                    int errorCode = commonNetEntity.getErrorCode();
                    if (0 == errorCode) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A missing record is created here so the postDelete* method,
                                // which dereferences it without a check, has an object to edit. A
                                // new outpatient record also gets the same judge role that the
                                // outpatient event handler assigns.
                                if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                                    if (mChangeHospitalClinic == null) {
                                        mChangeHospitalClinic = new HospitalClinicOut();
                                        mChangeHospitalClinic.setJudge_role("病人创建");
                                    }
                                    if (type == OtherConstants.HOSPITAL_CLINIC_DIET) {
                                        postDeleteHospitalDiet();
                                    } else if (type == OtherConstants.HOSPITAL_CLINIC_NURING) {
                                        postDeleteHospitalNursing();
                                    } else if (type == OtherConstants.HOSPITAL_CLINIC_LIFE_STYLE) {
                                        postDeleteHospitalLife();
                                    } else if (type == OtherConstants.ALL_DRUG_MAP) {
                                        postDeleteAllDrugsHospital();
                                    } else if (type == OtherConstants.COMMUNITY_OPERATION) {
                                        postDeleteHospitalOperation();
                                    } else if (type == OtherConstants.COMMUNITY_HURT) {
                                        postDeleteHospitalHurt();
                                    } else if (type == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                                        postDeleteHospitalBlood();
                                    } else if (type == OtherConstants.PHYSIOTHERAPY) {
                                        postDeleteHospitalPhy();
                                    } else if (type == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                        postDeleteHospitalOther();
                                    }
                                } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                                    // The same null guard for the inpatient record, before its
                                    // local deletion runs.
                                    if (mChangeInHospital == null) {
                                        mChangeInHospital = new HospitalInpatient();
                                    }
                                    if (type == OtherConstants.HOSPITAL_CLINIC_DIET) {
                                        postDeleteInHospitalDiet();
                                    } else if (type == OtherConstants.HOSPITAL_CLINIC_NURING) {
                                        postDeleteInHospitalNursing();
                                    } else if (type == OtherConstants.HOSPITAL_CLINIC_LIFE_STYLE) {
                                        postDeleteInHospitalLife();
                                    } else if (type == OtherConstants.ALL_DRUG_MAP) {
                                        postDeleteAllDrugsInHospital();
                                    } else if (type == OtherConstants.COMMUNITY_OPERATION) {
                                        postDeleteInHospitalOperation();
                                    } else if (type == OtherConstants.COMMUNITY_HURT) {
                                        postDeleteInHospitalHurt();
                                    } else if (type == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                                        postDeleteInHospitalBlood();
                                    } else if (type == OtherConstants.PHYSIOTHERAPY) {
                                        postDeleteInHospitalPhy();
                                    } else if (type == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                                        postDeleteInHospitalOther();
                                    }
                                }
                            }
                        });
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
            public void isFailure(String failure) {
                // A transport failure gets the same UI reset and failure toast as a rejected
                // response; no local deletion is made.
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

        // While the request runs, the loading overlay spins and the title action cannot be
        // clicked; one of the callbacks undoes both.
        titleEntry.setClickable(false);
        ivLoading.setVisibility(View.VISIBLE);
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);

        // The request is built and sent off the main thread. It reads only type, mStringType and
        // mMtId, which are set before it starts, and it picks the save call from the section type
        // and the record kind.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Diet, nursing and life style each send an empty string for that text field of
                // record mMtId, choosing the outpatient or inpatient save call.
                if (type == OtherConstants.HOSPITAL_CLINIC_DIET) {

                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic17(getApplicationContext(), mMtId, "");
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital23(getApplicationContext(), mMtId, "");
                    }

                } else if (type == OtherConstants.HOSPITAL_CLINIC_NURING) {
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic18(getApplicationContext(), mMtId, "");
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital24(getApplicationContext(), mMtId, "");
                    }
                } else if (type == OtherConstants.HOSPITAL_CLINIC_LIFE_STYLE) {
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic19(getApplicationContext(), mMtId, "");
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital25(getApplicationContext(), mMtId, "");
                    }
                } else if (type == OtherConstants.ALL_DRUG_MAP) {

                    // An empty map is converted instead of the shown one. As a result, the request
                    // carries an empty drug list for this record.
                    ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(new HashMap<String, ArrayList<DrugUseInformation>>());
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic26(getApplicationContext(), mMtId, drugUseInformations);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital32(getApplicationContext(), mMtId, drugUseInformations);
                    }
                } else if (type == OtherConstants.COMMUNITY_OPERATION) {
                    // These lists are the same instances held by the display adapters. Empty lists
                    // are sent here instead, and the shown lists are cleared on the UI thread
                    // after the request succeeds.
                    ArrayList<Surgery> emptyOperations = new ArrayList<>();
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic27(getApplicationContext(), mMtId, emptyOperations);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital33(getApplicationContext(), mMtId, emptyOperations);
                    }
                } else if (type == OtherConstants.COMMUNITY_HURT) {
                    ArrayList<Injury> emptyInjuries = new ArrayList<>();
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic34(getApplicationContext(), mMtId, emptyInjuries);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital42(getApplicationContext(), mMtId, emptyInjuries);
                    }
                } else if (type == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                    ArrayList<BloodTransfusion> emptyBloodTransfusions = new ArrayList<>();
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic35(getApplicationContext(), mMtId, emptyBloodTransfusions);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital43(getApplicationContext(), mMtId, emptyBloodTransfusions);
                    }
                } else if (type == OtherConstants.PHYSIOTHERAPY) {
                    // Physiotherapy sends a freshly constructed PhysiotherapyDto rather than any
                    // field of the record.
                    PhysiotherapyDto physiotherapyDto = new PhysiotherapyDto();
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic28(getApplicationContext(), mMtId, physiotherapyDto);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital34(getApplicationContext(), mMtId, physiotherapyDto);
                    }
                } else if (type == OtherConstants.ALL_DRUG_MAP) {
                    mAllDrugMap.clear();
                    ArrayList<DrugUseInformation> drugUseInformations = CommonUtils.parseDrugMapToList(mAllDrugMap);
                    if (TextUtils.equals("is_self_medical", mStringType)) {
                        jsonBean.saveSelfDiagnose13(getApplicationContext(), mMtId, drugUseInformations);
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        jsonBean.saveCommunity18(getApplicationContext(), mMtId, drugUseInformations);
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        jsonBean.saveOtherClinic18(getApplicationContext(), mMtId, drugUseInformations);
                    } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic26(getApplicationContext(), mMtId, drugUseInformations);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital32(getApplicationContext(), mMtId, drugUseInformations);
                    }
                } else if (type == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
                    // Other treatments send a new empty list. mAllOtherDealWiths1 stays untouched
                    // until success runs the local deletion.
                    ArrayList<OtherDealWith> emptyOtherDealWiths = new ArrayList<>();
                    if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                        jsonBean.saveHospitalClinic29(getApplicationContext(), mMtId, emptyOtherDealWiths);
                    } else if (TextUtils.equals("is_in_hospital", mStringType)) {
                        jsonBean.saveInHospital35(getApplicationContext(), mMtId, emptyOtherDealWiths);
                    }
                }
            }
        }).start();
    }

    /**
     * 去更改生活方式
     */
    private void goChangeLifeStyle() {
        // Opens MonitorOtherActivity in life-style mode with whichever records exist, the stored
        // id when there is one, and the record kind. startActivity returns no result, so an edit
        // made there can reach this screen only through the EventBus handlers.
        Intent intent2 = new Intent(this, MonitorOtherActivity.class);
        intent2.putExtra("monitor_type", OtherConstants.HOSPITAL_CLINIC_LIFE_STYLE);
        if (mChangeHospitalClinic != null) {
            intent2.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent2.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        if (mMtId != -1) {
            intent2.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent2.putExtra("is_self_medical", mStringType);
        startActivity(intent2);
    }

    /**
     * 去更改护理
     */
    private void goChangeNursing() {
        // Same extras as goChangeLifeStyle, with HOSPITAL_CLINIC_NURING as the monitor type.
        Intent intent1 = new Intent(this, MonitorOtherActivity.class);
        intent1.putExtra("monitor_type", OtherConstants.HOSPITAL_CLINIC_NURING);
        if (mChangeHospitalClinic != null) {
            intent1.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent1.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        if (mMtId != -1) {
            intent1.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent1.putExtra("is_self_medical", mStringType);
        startActivity(intent1);
    }

    /**
     * 去更改饮食
     */
    private void goChangeDiet() {
        // Same extras as goChangeLifeStyle, with HOSPITAL_CLINIC_DIET as the monitor type.
        Intent intent = new Intent(this, MonitorOtherActivity.class);
        intent.putExtra("monitor_type", OtherConstants.HOSPITAL_CLINIC_DIET);
        if (mChangeHospitalClinic != null) {
            intent.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("is_self_medical", mStringType);
        startActivity(intent);
    }

    /**
     * 去更改中医治疗
     */
    private void goChangeTcms() {
        // The TCM editor gets mAllOtherDealWiths2 under "change_other_deal_with", the same key
        // this activity reads into mAllOtherDealWiths1. No monitor_type is sent.
        Intent intent = new Intent(this, TcmsDealWithActivity.class);
        if (mChangeHospitalClinic != null) {
            intent.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        if (mChangeInHospital != null) {
            intent.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths2);
        intent.putExtra("is_self_medical", mStringType);
        startActivity(intent);
    }

    /**
     * 去更改理疗
     */
    private void goChangeSelfPhy() {
        // The physiotherapy editor is CreateMassageActivity, told apart by the PHYSIOTHERAPY
        // monitor type, with both records when present.
        Intent intent = new Intent(this, CreateMassageActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        if (mChangeInHospital != null) {
            intent.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent.putExtra("monitor_type", OtherConstants.PHYSIOTHERAPY);
        if (mChangeHospitalClinic != null) {
            intent.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        intent.putExtra("is_self_medical", mStringType);
        startActivity(intent);
    }

    /**
     * 去更改或增加其他处理
     */
    private void goChangeSelfOther() {
        // The other-treatment editor gets the current mAllOtherDealWiths1 and the
        // DIAGNOSE_DEAL_OTHER_LIST type. Its result is expected back as an OtherDealListEntity
        // event.
        Intent intent = new Intent(this, AddDealWithOtherActivity.class);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent.putExtra("is_self_medical", mStringType);
        intent.putParcelableArrayListExtra("change_other_deal_with", mAllOtherDealWiths1);
        intent.putExtra("monitor_type", OtherConstants.DIAGNOSE_DEAL_OTHER_LIST);
        if (mChangeInHospital != null) {
            intent.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        if (mChangeHospitalClinic != null) {
            intent.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        startActivity(intent);
    }

    /**
     * 去修改药品
     */
    private void goChangeSelfDrug() {

        // Opens the drug editor with "change_self_drug" set to false.
        Intent intent2 = new Intent(this, GroupOfDrugActivity.class);
        intent2.putExtra("drug_source_type", mSourceType);
        intent2.putExtra("change_self_drug", false);
        intent2.putExtra("take_drug_time", mDiagnoseTime);
        if (mMtId != -1) {
            intent2.putExtra("self_diagnose_mt_id", mMtId);
        }
        if (mChangeInHospital != null) {
            intent2.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent2.putExtra("is_self_medical", mStringType);

        // The drug map goes back out as JSON under "all_drug_map", the same key and format
        // onCreate parses, so the editor starts from the drugs shown here.
        if (mAllDrugMap != null) {
            String map = GsonUtil.parseToJson(mAllDrugMap);
            intent2.putExtra("all_drug_map", map);
        }
        if (mChangeInHospital != null) {
            intent2.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        if (mChangeHospitalClinic != null) {
            intent2.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        startActivity(intent2);
    }

    /**
     * Handles the drug event. A null map keeps the current drugs, an empty one clears mAllDrugMap
     * in place, and a non-empty one replaces the reference. setDrugAdapter then rebuilds, and the
     * checked mark is set only when hasDrugChecked is true for a stored record. Example: an empty
     * map with hasDrugChecked false clears and hides the drug section and marks nothing.
     */
    public void onEventMainThread(HasDrugCheckedEntity hasDrugCheckedEntity) {
        boolean hasDrugChecked = hasDrugCheckedEntity.isHasDrugChecked();
        mCheckResultId = hasDrugCheckedEntity.getId();
        Map<String, ArrayList<DrugUseInformation>> allDrugMaps = hasDrugCheckedEntity.getAllDrugMap();
        if (allDrugMaps != null) {
            if (allDrugMaps.size() > 0) {
                mAllDrugMap = allDrugMaps;
            } else {
                mAllDrugMap.clear();
            }
        }
        setDrugAdapter();
        if (hasDrugChecked && mMtId != -1) {
            mDrugAdapter.hasCheckedDrug(hasDrugChecked);
        }
    }


    /**
     * 设置药品的显示
     */
    private void setDrugAdapter() {

        // Visibility follows the map size. A new layout manager and adapter are made on every
        // call, and the listeners are attached to the new adapter each time.
        if (mAllDrugMap.size() > 0) {
            rcDrug.setVisibility(View.VISIBLE);
            ivDrug.setVisibility(View.VISIBLE);
        } else {
            rcDrug.setVisibility(View.GONE);
            ivDrug.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcDrug.setLayoutManager(linearLayoutManager);
        mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(mAllDrugMap, OtherConstants.ALL_DRUG_MAP, getResources(), getApplicationContext());
        rcDrug.setAdapter(mDrugAdapter);
        // Drugs cannot be changed in the list; tapping any item opens the full drug editor
        // instead, whatever its position.
        mDrugAdapter.canChangeDrug(false);
        mDrugAdapter.addOnCheckResultClickedListener(new ListRecyclerAdapterSelfDiagnose.onCheckResultClickedListener() {
            @Override
            public void onCheckResultClicked(Object item, int position) {

                // The check-result screen gets mCheckResultId as its id and the current time
                // string under "monitor_type".
                Intent intent = new Intent(HospitalDealWithActivity.this, DrugCheckResultActivity.class);
                intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                String currentTime = CommonUtils.getCurrentTime();
                intent.putExtra("monitor_type", currentTime);
                startActivity(intent);
            }
        });
        mDrugAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object item, int position) {
                goChangeSelfDrug();
            }

            @Override
            public void onItemLongClicked(Object item, int position) {

            }
        });
    }

    /**
     * A non-empty list replaces the contents of mAllOtherDealWiths1 in place and redraws. A null
     * or empty list only hides the section, leaving the stored list as it was.
     */
    public void onEventMainThread(OtherDealListEntity fillRecord) {
        ArrayList<OtherDealWith> list = fillRecord.getList();
        if (list != null && list.size() > 0) {
            mAllOtherDealWiths1.clear();
            mAllOtherDealWiths1.addAll(list);
            setOtherDealAdapter();
        } else {
            rcOther.setVisibility(View.GONE);
            ivOther.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty list refills mAllOtherDealWiths2 and shows it. An empty one hides the list only,
     * and the TCM block then follows the matching record's chinese_medical_deal_with: shown when
     * non-empty, hidden when empty. If that record is null or mStringType matches neither kind,
     * ivTcms and llTcms keep their visibility.
     */
    public void onEventMainThread(OtherDealListEntity2 fillRecord) {
        ArrayList<OtherDealWith> list = fillRecord.getList();
        if (list != null && list.size() > 0) {
            mAllOtherDealWiths2.clear();
            mAllOtherDealWiths2.addAll(list);
            setOtherDealAdapter2();
        } else {
            rcTcmsOtherDeal.setVisibility(View.GONE);
            if (TextUtils.equals("is_in_hospital", mStringType)) {
                if (mChangeInHospital != null) {
                    String chinese_medical_deal_with = mChangeInHospital.getChinese_medical_deal_with();
                    if (TextUtils.isEmpty(chinese_medical_deal_with)) {
                        ivTcms.setVisibility(View.GONE);
                        llTcms.setVisibility(View.GONE);
                    } else {
                        ivTcms.setVisibility(View.VISIBLE);
                        llTcms.setVisibility(View.VISIBLE);
                    }
                }
            } else if (TextUtils.equals("is_hospital_clinic", mStringType)) {
                if (mChangeHospitalClinic != null) {
                    String chinese_medical_deal_with = mChangeHospitalClinic.getChinese_medical_deal_with();
                    if (TextUtils.isEmpty(chinese_medical_deal_with)) {
                        ivTcms.setVisibility(View.GONE);
                        llTcms.setVisibility(View.GONE);
                    } else {
                        ivTcms.setVisibility(View.VISIBLE);
                        llTcms.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 设置其他处理的显示
     */
    private void setOtherDealAdapter() {
        // Shows the section without checking the list; callers call this only while
        // mAllOtherDealWiths1 is non-empty.
        rcOther.setVisibility(View.VISIBLE);
        ivOther.setVisibility(View.VISIBLE);
        // The first call binds the adapter to mAllOtherDealWiths1. Later calls rely on that same
        // list having been changed in place before notifyDataSetChanged.
        if (mOtherDealWithAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcOther.setLayoutManager(linearLayoutManager);
            mOtherDealWithAdapter = new ListRecyclerAdapterSelfDiagnose(mAllOtherDealWiths1, OtherConstants.DIAGNOSE_DEAL_OTHER_LIST, getResources(), getApplicationContext());
            rcOther.setAdapter(mOtherDealWithAdapter);
            mOtherDealWithAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object item, int position) {
                    goChangeSelfOther();
                }

                @Override
                public void onItemLongClicked(Object item, int position) {

                }
            });
        } else {
            mOtherDealWithAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置中医治疗其他处理的adapter显示
     */
    private void setOtherDealAdapter2() {

        // Created once over mAllOtherDealWiths2. An item tap opens the TCM editor rather than a
        // per-item editor.
        if (mOtherDealWithAdapter2 == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rcTcmsOtherDeal.setLayoutManager(linearLayoutManager);
            mOtherDealWithAdapter2 = new ListRecyclerAdapterSelfDiagnose(mAllOtherDealWiths2, OtherConstants.HOSPITAL_TCMS_DEAL_OTHER_LIST, getResources(), getApplicationContext());
            rcTcmsOtherDeal.setAdapter(mOtherDealWithAdapter2);
            mOtherDealWithAdapter2.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object item, int position) {
                    goChangeTcms();
                }

                @Override
                public void onItemLongClicked(Object item, int position) {

                }
            });
        } else {
            mOtherDealWithAdapter2.notifyDataSetChanged();
        }
        // Visibility and the title flag are set after either branch, so they apply whether the
        // adapter was just made or reused.
        rcTcmsOtherDeal.setVisibility(View.VISIBLE);
        ivTcms.setVisibility(View.VISIBLE);
        mOtherDealWithAdapter2.setHideTitle(false);
    }

    /**
     * 放在eventBus后获取到门诊的数据
     *
     * @param treatment
     */
    public void onEventMainThread(HospitalClinicOut treatment) {
        // Adopts the posted object as the outpatient record, stamps its page_name and judge_role,
        // then redraws the outpatient sections. The outpatient postDelete* methods post
        // mChangeHospitalClinic itself, so this also runs after each local outpatient deletion.
        mChangeHospitalClinic = treatment;
        mChangeHospitalClinic.setPage_name("医院门诊");
        mChangeHospitalClinic.setJudge_role("病人创建");
        setHospitalClinic();
    }

    /**
     * 放在eventBus后获取到住院的数据
     *
     * @param treatment
     */
    public void onEventMainThread(HospitalInpatient treatment) {
        // Inpatient counterpart of the outpatient handler: adopts the object, stamps its own page
        // name and the same judge role, then redraws through setInHospital.
        mChangeInHospital = treatment;
        mChangeInHospital.setPage_name("医院住院");
        mChangeInHospital.setJudge_role("病人创建");
        setInHospital();
    }

    /**
     * 如果你是从门诊过来的
     */
    private void setHospitalClinic() {
        // Nursing, diet and life style are each handed to CommonUtils.setTextData2 with their text
        // view and delete icon.
        String nursing_content = mChangeHospitalClinic.getNursing_content();
        String diet_content = mChangeHospitalClinic.getDiet_content();
        String life_style_content = mChangeHospitalClinic.getLife_style_content();
        mChangeHospitalClinic.getOperation_content();

        CommonUtils.setTextData2(tvNursing, nursing_content, ivNursing);
        CommonUtils.setTextData2(tvDiet, diet_content, ivDiet);
        CommonUtils.setTextData2(tvLifeStyle, life_style_content, ivLifeStyle);

        String massage_position = mChangeHospitalClinic.getMassage_position();
        String massage_content = mChangeHospitalClinic.getMassage_content();
        String massage_time = mChangeHospitalClinic.getMassage_time();

        String acupuncture_content = mChangeHospitalClinic.getAcupuncture_content();
        String acupuncture_position = mChangeHospitalClinic.getAcupuncture_position();
        String acupuncture_time = mChangeHospitalClinic.getAcupuncture_time();

        String moxibustion_content = mChangeHospitalClinic.getMoxibustion_content();
        String moxibustion_position = mChangeHospitalClinic.getMoxibustion_position();
        String moxibustion_time = mChangeHospitalClinic.getMoxibustion_time();

        String chinese_medical_content = mChangeHospitalClinic.getChinese_medical_content();
        String chinese_medical_num = mChangeHospitalClinic.getChinese_medical_num();
        String chinese_medical_method = mChangeHospitalClinic.getChinese_medical_method();

        String cupping_content = mChangeHospitalClinic.getCupping_content();
        String cupping_position = mChangeHospitalClinic.getCupping_position();
        String cupping_time = mChangeHospitalClinic.getCupping_time();

        // The cupping text joins the non-empty position, content and time with "\r\n", without
        // labels in this outpatient path. Example: position "A", empty content and time "B" give
        // "A\r\nB"; all three empty give "" and hide both cupping views.
        String cupping = "";
        if (!TextUtils.isEmpty(cupping_position)) {
            cupping = cupping_position;
        }
        if (!TextUtils.isEmpty(cupping_content)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = cupping_content;
            } else {
                cupping = cupping + "\r\n" + cupping_content;
            }
        }
        if (!TextUtils.isEmpty(cupping_time)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = cupping_time;
            } else {
                cupping = cupping + "\r\n" + cupping_time;
            }
        }
        if (!TextUtils.isEmpty(cupping)) {
            tvCuppingContent.setText(cupping);
            tvCuppingContent.setVisibility(View.VISIBLE);
            tvCuppingName.setVisibility(View.VISIBLE);

        } else {
            tvCuppingContent.setText("");
            tvCuppingContent.setVisibility(View.GONE);
            tvCuppingName.setVisibility(View.GONE);
        }

        // Physiotherapy is joined the same way, in the order position, content, time. Its icon
        // follows the result, so an empty join also makes the row open the editor when tapped.
        String physiotherapy_content = mChangeHospitalClinic.getPhysiotherapy_content();
        String physiotherapy_position = mChangeHospitalClinic.getPhysiotherapy_position();
        String physiotherapy_time = mChangeHospitalClinic.getPhysiotherapy_time();
        String physiotherapy = "";
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapy = physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = physiotherapy_content;
            } else {
                physiotherapy = physiotherapy + "\r\n" + physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n" + physiotherapy_time;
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

        // Chinese medicine content, number and method fill the parameters named
        // physiotherapy_content, physiotherapy_position and physiotherapy_time, which
        // setDealDetails shows as the prescription block. The cupping text is passed only for the
        // TCM visibility check, because its own views were set above.
        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position, acupuncture_time, moxibustion_content, moxibustion_position,
                moxibustion_time, chinese_medical_content, chinese_medical_num, chinese_medical_method, cupping);

    }

    /**
     * 如果你是从住院过来的
     */
    private void setInHospital() {
        // Same steps as setHospitalClinic. The only difference is that the cupping and
        // physiotherapy lines each carry a label and " : " before the value.
        String nursing_content = mChangeInHospital.getNursing_content();
        String diet_content = mChangeInHospital.getDiet_content();
        String life_style_content = mChangeInHospital.getLife_style_content();
        mChangeInHospital.getOperation_content();

        CommonUtils.setTextData2(tvNursing, nursing_content, ivNursing);
        CommonUtils.setTextData2(tvDiet, diet_content, ivDiet);
        CommonUtils.setTextData2(tvLifeStyle, life_style_content, ivLifeStyle);


        String massage_position = mChangeInHospital.getMassage_position();
        String massage_content = mChangeInHospital.getMassage_content();
        String massage_time = mChangeInHospital.getMassage_time();

        String acupuncture_content = mChangeInHospital.getAcupuncture_content();
        String acupuncture_position = mChangeInHospital.getAcupuncture_position();
        String acupuncture_time = mChangeInHospital.getAcupuncture_time();

        String moxibustion_content = mChangeInHospital.getMoxibustion_content();
        String moxibustion_position = mChangeInHospital.getMoxibustion_position();
        String moxibustion_time = mChangeInHospital.getMoxibustion_time();

        String chinese_medical_content = mChangeInHospital.getChinese_medical_content();
        String chinese_medical_num = mChangeInHospital.getChinese_medical_num();
        String chinese_medical_method = mChangeInHospital.getChinese_medical_method();

        String cupping_content = mChangeInHospital.getCupping_content();
        String cupping_position = mChangeInHospital.getCupping_position();
        String cupping_time = mChangeInHospital.getCupping_time();

        // Example: position "A" and time "B" with empty content give the position label, " : A",
        // "\r\n", the time label and " : B"; the first present part never has a leading line
        // break.
        String cupping = "";
        if (!TextUtils.isEmpty(cupping_position)) {
            cupping = "拔罐位置" + " : " + cupping_position;
        }
        if (!TextUtils.isEmpty(cupping_content)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = "拔罐方法" + " : " + cupping_content;
            } else {
                cupping = cupping + "\r\n" + "拔罐方法" + " : " + cupping_content;
            }
        }
        if (!TextUtils.isEmpty(cupping_time)) {
            if (TextUtils.isEmpty(cupping)) {
                cupping = "拔罐时长" + " : " + cupping_time;
            } else {
                cupping = cupping + "\r\n" + "拔罐时长" + " : " + cupping_time;
            }
        }
        if (!TextUtils.isEmpty(cupping)) {
            tvCuppingContent.setText(cupping);
            tvCuppingContent.setVisibility(View.VISIBLE);
            tvCuppingName.setVisibility(View.VISIBLE);

        } else {
            tvCuppingContent.setText("");
            tvCuppingContent.setVisibility(View.GONE);
            tvCuppingName.setVisibility(View.GONE);
        }

        // Physiotherapy is labeled and joined the same way, again in the order position, content,
        // time.
        String physiotherapy_content = mChangeInHospital.getPhysiotherapy_content();
        String physiotherapy_position = mChangeInHospital.getPhysiotherapy_position();
        String physiotherapy_time = mChangeInHospital.getPhysiotherapy_time();
        String physiotherapy = "";
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapy = "理疗部位" + " : " + physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗方法" + " : " + physiotherapy_content;
            } else {
                physiotherapy = physiotherapy + "\r\n" + "理疗方法" + " : " + physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗时长" + " : " + physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n" + "理疗时长" + " : " + physiotherapy_time;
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

        // Same parameter mapping as in setHospitalClinic: the Chinese medicine fields land in the
        // physiotherapy_* parameters.
        setDealDetails(massage_position, massage_content, massage_time, acupuncture_content, acupuncture_position, acupuncture_time, moxibustion_content, moxibustion_position,
                moxibustion_time, chinese_medical_content, chinese_medical_num, chinese_medical_method, cupping);
    }

    private void setDealDetails(String massage_position, String massage_content, String massage_time, String acupuncture_content, String acupuncture_position,
                                String acupuncture_time, String moxibustion_content, String moxibustion_position, String moxibustion_time,
                                String physiotherapy_content, String physiotherapy_position, String physiotherapy_time, String cupping) {
        // Each TCM block is built from up to three parts, skipping empty ones. Each part is label,
        // " : " and value, and parts are joined by "\r\n". A block with no parts hides both its
        // name and content views.
        String massage = "";
        if (!TextUtils.isEmpty(massage_position)) {
            massage = "按摩部位" + " : " + massage_position;
        }
        if (!TextUtils.isEmpty(massage_content)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩方法" + " : " + massage_content;
            } else {
                massage = massage + "\r\n" + "按摩方法" + " : " + massage_content;
            }
        }
        if (!TextUtils.isEmpty(massage_time)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩时长" + " : " + massage_time;
            } else {
                massage = massage + "\r\n" + "按摩时长" + " : " + massage_time;
            }
        }
        if (!TextUtils.isEmpty(massage)) {
            tvMassageContent.setText(massage);
            tvMassageContent.setVisibility(View.VISIBLE);
            tvMassageName.setVisibility(View.VISIBLE);
        } else {
            // massage is empty at this point, so this clears the text just as the other else
            // branches do.
            tvMassageContent.setText(massage);
            tvMassageContent.setVisibility(View.GONE);
            tvMassageName.setVisibility(View.GONE);
        }

        String acupuncture = "";
        if (!TextUtils.isEmpty(acupuncture_position)) {
            acupuncture = "针灸部位" + " : " + acupuncture_position;
        }
        if (!TextUtils.isEmpty(acupuncture_content)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸方法" + " : " + acupuncture_content;
            } else {
                acupuncture = acupuncture + "\r\n" + "针灸方法" + " : " + acupuncture_content;
            }
        }
        if (!TextUtils.isEmpty(acupuncture_time)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸时长" + " : " + acupuncture_time;
            } else {
                acupuncture = acupuncture + "\r\n" + "针灸时长" + " : " + acupuncture_time;
            }
        }

        if (!TextUtils.isEmpty(acupuncture)) {
            tvAcupunctureContent.setText(acupuncture);
            tvAcupunctureContent.setVisibility(View.VISIBLE);
            tvAcupunctureName.setVisibility(View.VISIBLE);
        } else {
            tvAcupunctureContent.setText("");
            tvAcupunctureContent.setVisibility(View.GONE);
            tvAcupunctureName.setVisibility(View.GONE);
        }

        String moxibustion = "";
        if (!TextUtils.isEmpty(moxibustion_position)) {
            moxibustion = "艾灸部位" + " : " + moxibustion_position;
        }
        if (!TextUtils.isEmpty(moxibustion_content)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸方法" + " : " + moxibustion_content;
            } else {
                moxibustion = moxibustion + "\r\n" + "艾灸方法" + " : " + moxibustion_content;
            }
        }
        if (!TextUtils.isEmpty(moxibustion_time)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸时长" + " : " + moxibustion_time;
            } else {
                moxibustion = moxibustion + "\r\n" + "艾灸时长" + " : " + moxibustion_time;
            }
        }
        if (!TextUtils.isEmpty(moxibustion)) {
            tvMoxibustionContent.setText(moxibustion);
            tvMoxibustionContent.setVisibility(View.VISIBLE);
            tvMoxibustionName.setVisibility(View.VISIBLE);
        } else {
            tvMoxibustionContent.setText("");
            tvMoxibustionContent.setVisibility(View.GONE);
            tvMoxibustionName.setVisibility(View.GONE);
        }


        // The prescription parts are taken in the order content, position, time, unlike the blocks
        // above, which start with position.
        String physiotherapy = "";
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            physiotherapy = "处方内容" + " : " + physiotherapy_content;
        }
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "服用剂量" + " : " + physiotherapy_position;
            } else {
                physiotherapy = physiotherapy + "\r\n" + "服用剂量" + " : " + physiotherapy_position;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "服用方法" + " : " + physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n" + "服用方法" + " : " + physiotherapy_time;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy)) {
            tvPrescriptionContent.setText(physiotherapy);
            tvPrescriptionContent.setVisibility(View.VISIBLE);
            tvTcmsPrescription.setVisibility(View.VISIBLE);
        } else {
            tvPrescriptionContent.setText("");
            tvPrescriptionContent.setVisibility(View.GONE);
            tvTcmsPrescription.setVisibility(View.GONE);
        }

        // The TCM container is hidden only when all five blocks, cupping included, are empty and
        // there is no TCM other-treatment entry. Any one non-empty part keeps it visible.
        if (TextUtils.isEmpty(massage) &&
                TextUtils.isEmpty(acupuncture) &&
                TextUtils.isEmpty(moxibustion) &&
                TextUtils.isEmpty(cupping) &&
                TextUtils.isEmpty(physiotherapy) &&
                mAllOtherDealWiths2.size() == 0) {
            ivTcms.setVisibility(View.GONE);
            llTcms.setVisibility(View.GONE);
        } else {
            ivTcms.setVisibility(View.VISIBLE);
            llTcms.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 手术的eventBus
     *
     * @param fillRecord
     */
    public void onEventMainThread(OperationEntity fillRecord) {
        // The event's list is copied into mOperationList, because the adapter wraps that list. A
        // null or empty list clears it. When the event carries mOperationList itself, as the
        // postDelete*Operation methods send, the list is already empty and the else branch runs.
        ArrayList<Surgery> list = fillRecord.getList();
        if (list != null && list.size() > 0) {
            mOperationList.clear();
            mOperationList.addAll(list);
        } else {
            mOperationList.clear();
        }
        setOperationAdapter();
    }

    /**
     * 外伤的eventBus
     *
     * @param fillRecord
     */
    public void onEventMainThread(InjuryEntity fillRecord) {
        // Same in-place update for mInjuryList as for operations, then setInjuryAdapter redraws or
        // hides the section.
        ArrayList<Injury> list = fillRecord.getList();
        if (list != null && list.size() > 0) {
            mInjuryList.clear();
            mInjuryList.addAll(list);
        } else {
            mInjuryList.clear();
        }
        setInjuryAdapter();
    }

    /**
     * 输血的eventBus
     *
     * @param fillRecord
     */
    public void onEventMainThread(BloodTransfusionEntity fillRecord) {
        // Same in-place update for mBloodTransfusionList, then setBloodAdapter redraws or hides
        // the section.
        ArrayList<BloodTransfusion> list = fillRecord.getList();
        if (list != null && list.size() > 0) {
            mBloodTransfusionList.clear();
            mBloodTransfusionList.addAll(list);
        } else {
            mBloodTransfusionList.clear();
        }
        setBloodAdapter();
    }

    /**
     * 设置手术的显示
     */
    private void setOperationAdapter() {
        // The icon and the list follow the list size, so an empty list also switches the row tap
        // from delete to edit.
        if (mOperationList.size() > 0) {
            ivOperation.setVisibility(View.VISIBLE);
            rcOperation.setVisibility(View.VISIBLE);
        } else {
            ivOperation.setVisibility(View.GONE);
            rcOperation.setVisibility(View.GONE);
        }
        if (mOperationAdapter == null) {
            // Vertical scrolling is turned off for this list's layout manager, so the list itself
            // does not scroll. The layout manager and adapter are both created only once.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rcOperation.setLayoutManager(linearLayoutManager);
            // Any item tap opens the operation editor; the tapped position is not used.
            mOperationAdapter = new ListRecyclerAdapterSurgeryShow(mOperationList, getResources(), this, OtherConstants.COMMUNITY_OPERATION);
            rcOperation.setAdapter(mOperationAdapter);
            mOperationAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int postion) {
                    goChangeOperation();
                }
            });
        } else {
            mOperationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置外伤的显示
     */
    private void setInjuryAdapter() {
        // Same visibility rule and one-time adapter setup as operations, over mInjuryList with the
        // COMMUNITY_HURT type.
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
                public void onItemClicked(int postion) {
                    goChangeHurt();
                }
            });
        } else {
            mHurtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置输血的显示
     */
    private void setBloodAdapter() {
        // Same visibility rule and one-time adapter setup, over mBloodTransfusionList with the
        // COMMUNITY_BLOOD_TRANSFUSION type.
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
                public void onItemClicked(int postion) {
                    goChangeBlood();
                }
            });
        } else {
            mBloodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 去更改或增加手术
     */
    private void goChangeOperation() {

        // AddOperationActivity serves operations, injuries and transfusions, told apart by
        // monitor_type. Each caller passes its current list under the same key onCreate reads, so
        // a round trip through the editor uses matching keys.
        Intent intent2 = new Intent(this, AddOperationActivity.class);
        intent2.putExtra("monitor_type", OtherConstants.COMMUNITY_OPERATION);
        if (mChangeHospitalClinic != null) {
            intent2.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent2.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent2.putExtra("take_drug_time", mDiagnoseTime);
        if (mMtId != -1) {
            intent2.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent2.putParcelableArrayListExtra("COMMUNITY_OPERATION_S", mOperationList);
        intent2.putExtra("is_self_medical", mStringType);

        startActivity(intent2);
    }

    /**
     * 去更改或增加外伤
     */
    private void goChangeHurt() {

        // Injury variant: the COMMUNITY_HURT type and the injury list under "COMMUNITY_HURT_S".
        Intent intent2 = new Intent(this, AddOperationActivity.class);
        intent2.putExtra("monitor_type", OtherConstants.COMMUNITY_HURT);
        if (mChangeHospitalClinic != null) {
            intent2.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent2.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent2.putExtra("take_drug_time", mDiagnoseTime);
        if (mMtId != -1) {
            intent2.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent2.putParcelableArrayListExtra("COMMUNITY_HURT_S", mInjuryList);
        intent2.putExtra("is_self_medical", mStringType);
        startActivity(intent2);
    }

    /**
     * 去更改或增加输血
     */
    private void goChangeBlood() {

        // Transfusion variant: the COMMUNITY_BLOOD_TRANSFUSION type and the list under
        // "COMMUNITY_BLOOD_TRANSFUSION_S".
        Intent intent2 = new Intent(this, AddOperationActivity.class);
        intent2.putExtra("monitor_type", OtherConstants.COMMUNITY_BLOOD_TRANSFUSION);
        if (mChangeHospitalClinic != null) {
            intent2.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent2.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
        intent2.putExtra("take_drug_time", mDiagnoseTime);
        if (mMtId != -1) {
            intent2.putExtra("self_diagnose_mt_id", mMtId);
        }
        intent2.putParcelableArrayListExtra("COMMUNITY_BLOOD_TRANSFUSION_S", mBloodTransfusionList);
        intent2.putExtra("is_self_medical", mStringType);
        startActivity(intent2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate; after this, no handler here
        // runs.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 友盟的回调
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page tracking: the start here pairs with the end in onPause under the same
        // page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("HospitalDealWithActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page started in onResume, under the same page name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("HospitalDealWithActivity");
    }
}
