package com.elvano.healthyarchives.com.jklc.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSurgeryShow;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.InjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;

/**
 * Screen for an in-hospital record. Surgery, injury and blood transfusion lists are shown in
 * header RecyclerViews, and item taps open editing unless the screen was reached with
 * mIsFromAllClinic set.
 */
public class CreateInHospitalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * When true, taps on surgery, injury and transfusion rows are ignored, so those lists are
     * view-only here.
     */
    private boolean mIsFromAllClinic;

    
    private HeaderViewHolder mHeaderViewHolder;

    
    /**
     * Each adapter below keeps a reference to one of these list instances when it is first
     * created. Update the lists in place with clear and addAll. Assigning a new list to a field
     * would leave its adapter showing the old contents.
     */
    private ArrayList<Surgery> mAllSurgery = new ArrayList<Surgery>();
    private ArrayList<Injury> mAllInjury = new ArrayList<Injury>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();

    private ListRecyclerAdapterSurgeryShow mOperationAdapter;
    private ListRecyclerAdapterSurgeryShow mHurtAdapter;
    private ListRecyclerAdapterSurgeryShow mBloodAdapter;


    /**
     * EventBus calls this on the main thread, so views can be changed directly. A null or empty
     * list clears the injury section instead of keeping the old rows.
     */
    public void onEventMainThread(InjuryEntity injuryEntity) {
        ArrayList<Injury> list = injuryEntity.getList();
        // 用事件带来的外伤列表替换当前列表
        if (list != null && list.size() > 0) {
            // The list is cleared and refilled rather than replaced, so mHurtAdapter keeps seeing
            // the same instance.
            mAllInjury.clear();
            mAllInjury.addAll(list);
        } else {
            mAllInjury.clear();
        }

        setInjuryAdapter();
    }

    /**
     * EventBus calls this on the main thread. A null or empty list clears the transfusion section,
     * and the adapter still gets refreshed.
     */
    public void onEventMainThread(BloodTransfusionEntity bloodTransfusionEntity) {
        ArrayList<BloodTransfusion> list = bloodTransfusionEntity.getList();
        // 用事件带来的输血列表替换当前列表
        if (list != null && list.size() > 0) {
            // The list is cleared and refilled rather than replaced, so mBloodAdapter keeps seeing
            // the same instance.
            mAllBloodTransfusion.clear();
            mAllBloodTransfusion.addAll(list);
        } else {
            mAllBloodTransfusion.clear();
        }
        setBloodTransfusionAdapter();
    }



    /**
     * Shows or hides the surgery block to match mAllSurgery. The adapter is built on the first
     * call and only refreshed after that. The shared llSelfDeal container is only ever made
     * visible here, never hidden, so it stays shown if another section still has rows.
     */
    private void setOperationAdapter() {
        if (mAllSurgery.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcOperation.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvOperationName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvOperationName.setText("手术");
        } else {
            mHeaderViewHolder.tvOperationName.setVisibility(View.GONE);
            mHeaderViewHolder.rcOperation.setVisibility(View.GONE);
        }

        if (mOperationAdapter == null) {
            // Vertical scrolling is turned off because this list sits inside the header, and the
            // outer view does the scrolling. Every row is laid out at full height.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcOperation.setLayoutManager(linearLayoutManager);
            // The adapter is given mAllSurgery itself, which is why that list must never be
            // reassigned.
            mOperationAdapter = new ListRecyclerAdapterSurgeryShow(mAllSurgery,getResources(), this, 171);
            mHeaderViewHolder.rcOperation.setAdapter(mOperationAdapter);

            mOperationAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    // The click listener is attached once with the adapter. The flag is read on
                    // each tap, so changes to it after setup still take effect.
                    if (!mIsFromAllClinic)
                        goChangeDealWith();
                }
            });
        } else {
            // On later calls only a refresh is needed, because the adapter already holds the
            // mutated list.
            mOperationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as setOperationAdapter, for injuries. An empty list hides the title and the
     * list, but llSelfDeal is left as it is.
     */
    private void setInjuryAdapter() {
        if (mAllInjury.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcInjury.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvInjuryName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvInjuryName.setText("外伤");
        } else {
            mHeaderViewHolder.rcInjury.setVisibility(View.GONE);
            mHeaderViewHolder.tvInjuryName.setVisibility(View.GONE);
        }

        if (mHurtAdapter == null) {
            // Scrolling is turned off so the list expands inside the header instead of scrolling
            // on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcInjury.setLayoutManager(linearLayoutManager);
            // mAllInjury is passed by reference. onEventMainThread therefore refills it in place
            // before calling this method.
            mHurtAdapter = new ListRecyclerAdapterSurgeryShow(mAllInjury,getResources(), this, 202);
            mHeaderViewHolder.rcInjury.setAdapter(mHurtAdapter);

            mHurtAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    if (!mIsFromAllClinic)
                        goChangeDealWith();
                }
            });
        } else {
            // Later calls only refresh, so the first call's layout manager and listener stay in
            // place.
            mHurtAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same pattern as the other sections, for blood transfusions. An empty list hides the title
     * and the list, but llSelfDeal is left as it is.
     */
    private void setBloodTransfusionAdapter() {
        if (mAllBloodTransfusion.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodTransfusion.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBloodTransfusionName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBloodTransfusionName.setText("输血");
        } else {
            mHeaderViewHolder.rcBloodTransfusion.setVisibility(View.GONE);
            mHeaderViewHolder.tvBloodTransfusionName.setVisibility(View.GONE);
        }

        if (mBloodAdapter == null) {
            // Scrolling is turned off so the list expands inside the header instead of scrolling
            // on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodTransfusion.setLayoutManager(linearLayoutManager);
            // mAllBloodTransfusion is passed by reference and must stay the same instance for
            // refreshes to show up.
            mBloodAdapter = new ListRecyclerAdapterSurgeryShow(mAllBloodTransfusion,getResources(), this, 203);
            mHeaderViewHolder.rcBloodTransfusion.setAdapter(mBloodAdapter);

            mBloodAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    if (!mIsFromAllClinic)
                        goChangeDealWith();
                }
            });
        } else {
            // Later calls only refresh, so the first call's layout manager and listener stay in
            // place.
            mBloodAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Asks the server for a URL about the given item and shows it in a popup. The request runs on
     * a new thread so the network call does not block the UI. Both callbacks switch back to the UI
     * thread before touching views or showing toasts.
     */
    public void urlOfAuditing(final String itemName,final String parameterName,String value, String unit, String check_method, String drug_usage) {


        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(final String json) {
                        // Parsing happens off the UI thread. If the JSON cannot be parsed, the
                        // result may be null, and the check below then does nothing.
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(json,UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The popup opens only when a response was parsed and its error
                                // code is 0. Any other error code is dropped without telling the
                                // user.
                                if (urlGetRes != null && urlGetRes.getErrorCode() == 0) {
                                    CommonUtils.showPopWindow(urlGetRes.getUrl(),CreateInHospitalActivity.this, R.layout.activity_biochemical_test);
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The user sees a toast only on a transport-level failure. A
                                // successful reply that carries an error code shows no toast.
                                ToastUtil.showToast("服务器异常,请求失败");
                            }
                        });
                    }
                });
                // Listeners are set before the request starts, so a fast reply cannot arrive
                // before they exist.
                jsonBean.urlOfAuditing(itemName,parameterName,value,unit,check_method,drug_usage);
            }
        }).start();
    }
    
    /**
     * Unregistering stops EventBus from delivering injury and transfusion events to a destroyed
     * activity and from keeping a reference to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ends the analytics session and the page under this exact name. The name must match the one
     * used when the page was started, or the page time will not be recorded correctly.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateInHospitalActivity");
    }

    /**
     * The default finish is replaced with backTips, so leaving by the back key always goes through
     * that step first.
     */
    @Override
    public void onBackPressed() {
        backTips();
    }


    static class HeaderViewHolder {

        @BindView(R.id.im_doctor_number)
        ImageView imDoctorNumber;
        @BindView(R.id.im_nurse_number)
        ImageView imNurseNumber;
        @BindView(R.id.im_hospital)
        ImageView imHospital;
        @BindView(R.id.im_area)
        ImageView imArea;
        @BindView(R.id.im_bed_number)
        ImageView imBedNumber;
        @BindView(R.id.im_department)
        ImageView imDepartment;
        @BindView(R.id.im_detail_address)
        ImageView imDetailAddress;
        @BindView(R.id.im_admitting_diagnosis)
        ImageView imAdmittingDiagnosis;
        @BindView(R.id.im_lesion)
        ImageView imLesion;
        @BindView(R.id.im_common)
        ImageView imCommon;
        @BindView(R.id.im_main_suit)
        ImageView imMainSuit;
        @BindView(R.id.im_history)
        ImageView imHistory;
        @BindView(R.id.im_allergy)
        ImageView imAllergy;
        @BindView(R.id.im_take_time)
        ImageView imTakeTime;
        @BindView(R.id.im_out_time)
        ImageView imOutTime;
        @BindView(R.id.im_temperature)
        ImageView imTemperature;
        @BindView(R.id.im_heart_rate)
        ImageView imHeartRate;
        @BindView(R.id.im_blood_pressure)
        ImageView imBloodPressure;
        @BindView(R.id.im_blood_sugar)
        ImageView imBloodSugar;
        @BindView(R.id.im_blood_glucose)
        ImageView imBloodGlucose;
        @BindView(R.id.im_doctor)
        ImageView imDoctor;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.rv_doctor)
        RelativeLayout rvDoctor;
        @BindView(R.id.tv_doctor_number)
        TextView tvDoctorNumber;
        @BindView(R.id.rv_doctor_number)
        RelativeLayout rvDoctorNumber;
        @BindView(R.id.tv_nurse_number)
        TextView tvNurseNumber;
        @BindView(R.id.rv_nurse_number)
        RelativeLayout rvNurseNumber;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_hospital_des)
        TextView tvHospitalDes;
        @BindView(R.id.rv_hospital)
        RelativeLayout rvHospital;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.rv_area)
        RelativeLayout rvArea;
        @BindView(R.id.tv_bed_number)
        TextView tvBedNumber;
        @BindView(R.id.rv_bed_number)
        RelativeLayout rvBedNumber;
        @BindView(R.id.tv_department_name)
        TextView tvDepartmentName;
        @BindView(R.id.tv_department_detail)
        TextView tvDepartmentDetail;
        @BindView(R.id.rv_department)
        RelativeLayout rvDepartment;
        @BindView(R.id.tv_address_des)
        TextView tvAddressDes;
        @BindView(R.id.tv_detail_address)
        TextView tvDetailAddress;
        @BindView(R.id.rv_detail_address)
        RelativeLayout rvDetailAddress;
        @BindView(R.id.tv_admitting_diagnosis)
        TextView tvAdmittingDiagnosis;
        @BindView(R.id.rv_admitting_diagnosis)
        RelativeLayout rvAdmittingDiagnosis;
        @BindView(R.id.rc_admitting_diagnosis)
        RecyclerView rcAdmittingDiagnosis;
        @BindView(R.id.tv_lesion)
        TextView tvLesion;
        @BindView(R.id.rv_lesion)
        RelativeLayout rvLesion;
        @BindView(R.id.tv_common)
        TextView tvCommon;
        @BindView(R.id.rv_common)
        RelativeLayout rvCommon;
        @BindView(R.id.tv_main_suit)
        TextView tvMainSuit;
        @BindView(R.id.tv_main_suit_des)
        TextView tvMainSuitDes;
        @BindView(R.id.rv_main_suit)
        RelativeLayout rvMainSuit;
        @BindView(R.id.tv_history)
        TextView tvHistory;
        @BindView(R.id.rv_history)
        RelativeLayout rvHistory;
        @BindView(R.id.tv_history_des)
        TextView tvHistoryDes;
        @BindView(R.id.tv_allergy)
        TextView tvAllergy;
        @BindView(R.id.rv_allergy)
        RelativeLayout rvAllergy;
        @BindView(R.id.ll_allergy_has)
        LinearLayout llAllergyHas;
        @BindView(R.id.lv_allergy_other)
        ListView lvAllergyOther;
        @BindView(R.id.lv_allergy_drug)
        ListView lvAllergyDrug;
        @BindView(R.id.lv_allergy_food)
        ListView lvAllergyFood;
        @BindView(R.id.lv_allergy_environment)
        ListView lvAllergyEnvironment;
        @BindView(R.id.lv_allergy_blend)
        ListView lvAllergyBlend;
        @BindView(R.id.tv_height)
        TextView tvHeight;
        @BindView(R.id.rv_height)
        RelativeLayout rvHeight;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.rv_weight)
        RelativeLayout rvWeight;
        @BindView(R.id.tv_bmi)
        TextView tvBmi;
        @BindView(R.id.rv_bmi)
        RelativeLayout rvBmi;
        @BindView(R.id.tv_take_time)
        TextView tvTakeTime;
        @BindView(R.id.rv_take_time)
        RelativeLayout rvTakeTime;
        @BindView(R.id.tv_out_time)
        TextView tvOutTime;
        @BindView(R.id.rv_out_time)
        RelativeLayout rvOutTime;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.rv_temperature)
        RelativeLayout rvTemperature;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.rv_heart_rate)
        RelativeLayout rvHeartRate;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.rv_blood_pressure)
        RelativeLayout rvBloodPressure;
        @BindView(R.id.tv_blood_glucose)
        TextView tvBloodGlucose;
        @BindView(R.id.rv_blood_glucose)
        RelativeLayout rvBloodGlucose;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.rv_check)
        RelativeLayout rvCheck;
        @BindView(R.id.rc_chemistry_check)
        RecyclerView rcChemistryCheck;
        @BindView(R.id.rc_image_check)
        RecyclerView rcImageCheck;
        @BindView(R.id.tv17)
        TextView tv17;
        @BindView(R.id.rc_other_check)
        RecyclerView rcCheckOther;
        @BindView(R.id.im_check)
        ImageView imCheck;
        @BindView(R.id.tv1100)
        TextView tv1100;
        @BindView(R.id.rv_self_deal)
        RelativeLayout rvSelfDeal;
        @BindView(R.id.tv_self_deal)
        TextView tvSelfDeal;
        @BindView(R.id.tv15)
        TextView tv15;
        @BindView(R.id.ll_self_deal)
        LinearLayout llSelfDeal;
        @BindView(R.id.rc_heart_rate)
        RecyclerView rcHeartRate;
        @BindView(R.id.rc_blood_pressure)
        RecyclerView rcBloodPressure;
        @BindView(R.id.rc_blood_glu)
        RecyclerView rcBloodGlu;
        @BindView(R.id.rc_operation)
        RecyclerView rcOperation;
        @BindView(R.id.im_id_number)
        ImageView imIdNumber;
        @BindView(R.id.tv_id_number)
        TextView tvIdNumber;
        @BindView(R.id.rv_id_number)
        RelativeLayout rvIdNumber;
        @BindView(R.id.tv_cupping_content)
        TextView tvCuppingContent;
        @BindView(R.id.tv_acupuncture_content)
        TextView tvAcupunctureContent;
        @BindView(R.id.tv_cupping_name)
        TextView tvCuppingName;
        @BindView(R.id.tv_acupuncture_name)
        TextView tvAcupunctureName;
        @BindView(R.id.tv_prescription_content)
        TextView tvPrescriptionContent;
        @BindView(R.id.tv_physiotherapy_name)
        TextView tvPhysiotherapyName;
        @BindView(R.id.tv_physiotherapy_details)
        TextView tvPhysiotherapyDetails;
        @BindView(R.id.tv_moxibustion_name)
        TextView tvMoxibustionName;
        @BindView(R.id.tv_moxibustion_content)
        TextView tvMoxibustionContent;
        @BindView(R.id.tv_massage_name)
        TextView tvMassageName;
        @BindView(R.id.tv_massage_content)
        TextView tvMassageContent;
        @BindView(R.id.tv_diet_name)
        TextView tvDietName;
        @BindView(R.id.tv_diet_content)
        TextView tvDietContent;
        @BindView(R.id.tv_nuring_name)
        TextView tvNuringName;
        @BindView(R.id.tv_nuring_content)
        TextView tvNuringContent;
        @BindView(R.id.tv_life_name)
        TextView tvLifeName;
        @BindView(R.id.tv_life_content)
        TextView tvLifeContent;
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R.id.rc_drug)
        RecyclerView rcDrug;
        @BindView(R.id.tv_operation_name)
        TextView tvOperationName;
        @BindView(R.id.tv_injury_name)
        TextView tvInjuryName;
        @BindView(R.id.rc_injury)
        RecyclerView rcInjury;
        @BindView(R.id.tv_blood_transfusion_name)
        TextView tvBloodTransfusionName;
        @BindView(R.id.rc_blood_transfusion)
        RecyclerView rcBloodTransfusion;
        @BindView(R.id.rc_tcms_other_deal)
        RecyclerView rcTcmsOtherDeal;
        @BindView(R.id.tv_tcms_prescription)
        TextView tvTcmsPrescription;
        @BindView(R.id.tv_admission_number)
        TextView tvAdmissionNumber;
        @BindView(R.id.rv_admission_number)
        RelativeLayout rvAdmissionNumber;
        @BindView(R.id.im_admission_number)
        ImageView imAdmissionNumber;
        @BindView(R.id.tv_check_name2)
        TextView tvCheckName2;
        @BindView(R.id.tv117)
        TextView tv117;
        @BindView(R.id.tv116)
        TextView tv116;
        @BindView(R.id.rc_tem)
        RecyclerView rcTem;

        /**
         * The view passed in must be the inflated header layout, not the activity root, unless
         * that root contains all of these ids.
         */
        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the footer views, bound the same way as the header. Every listed id must be present in
     * the footer view passed to the constructor.
     */
    static class FooterViewHolder {
        @BindView(R.id.tv_turn_back)
        TextView tvTurnBack;
        @BindView(R.id.im_turn_back)
        ImageView imTurnBack;
        @BindView(R.id.rv_turn_back)
        RelativeLayout rvTurnBack;
        @BindView(R.id.tv_discharge_diagnosis)
        TextView tvDischargeDiagnosis;
        @BindView(R.id.im_discharge_diagnosis)
        ImageView imDischargeDiagnosis;
        @BindView(R.id.rc_discharge_diagnosis)
        RecyclerView rcDischargeDiagnosis;
        @BindView(R.id.rv_discharge_diagnosis)
        RelativeLayout rvDischargeDiagnosis;
        @BindView(R.id.tv_discharge_record)
        TextView tvDischargeRecord;
        @BindView(R.id.im_discharge_record)
        ImageView imDischargeRecord;
        @BindView(R.id.rv_discharge_record)
        RelativeLayout rvDischargeRecord;
        @BindView(R.id.tv_discharge_record_des)
        TextView tvDischargeRecordDes;
        @BindView(R.id.tv_self_deal_pic)
        TextView tvSelfDealPic;
        @BindView(R.id.im_self_deal_pic)
        ImageView imSelfDealPic;
        @BindView(R.id.gv_image)
        MyGridView gvImage;
        @BindView(R.id.rv_pic_grid)
        RelativeLayout rvPicGrid;
        @BindView(R.id.rv_self_deal_pic)
        RelativeLayout rvSelfDealPic;
        @BindView(R.id.rc_word_pdf)
        RecyclerView rcWordPdf;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_turn_back_time)
        TextView tvTurnBackTime;
        @BindView(R.id.im_turn_back_time)
        ImageView imTurnBackTime;
        @BindView(R.id.rv_turn_back_time)
        RelativeLayout rvTurnBackTime;
        @BindView(R.id.tv_self_judgement)
        TextView tvSelfJudgement;

        /**
         * The view passed in must contain all the footer ids, or ButterKnife throws while binding.
         */
        public FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
