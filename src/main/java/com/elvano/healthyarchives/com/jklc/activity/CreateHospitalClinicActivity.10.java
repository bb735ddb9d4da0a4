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
import java.util.ArrayList;

/**
 * 创建一个就诊记录
 * 从全部就诊记录进入时 (mIsFromAllClinic) 点击条目不进入编辑
 */

public class CreateHospitalClinicActivity extends BaseActivity implements View.OnClickListener {
    private HeaderViewHolder mHeaderViewHolder;

    //自诊项 手术 外伤
    private ListRecyclerAdapterSurgeryShow mOperationAdapter;
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ListRecyclerAdapterSurgeryShow mHurtAdapter;
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    //输血
    private ListRecyclerAdapterSurgeryShow mBloodAdapter;
    private boolean mIsFromAllClinic;

    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();

    /**
     * 外伤
     */
    public void onEventMainThread(InjuryEntity injuryEntity) {
        // The incoming list replaces the current injuries completely rather than being merged into
        // them. A null or empty list clears them, so the injury section disappears.
        ArrayList<Injury> list = injuryEntity.getList();
        if (list != null && list.size() > 0) {
            // The list is cleared and refilled in place, never reassigned, because mHurtAdapter
            // holds this exact ArrayList instance.
            mAllInjury.clear();
            mAllInjury.addAll(list);
        } else {
            mAllInjury.clear();
        }
        // This runs even when the list is empty, so the section gets hidden. It is also the first
        // point where the injury adapter may be created, which means mHeaderViewHolder must
        // already be bound before this event arrives.
        setInjuryAdapter();
    }

    /**
     * 输血
     */
    public void onEventMainThread(BloodTransfusionEntity bloodTransfusionEntity) {
        // The transfusion list follows the same rule as injuries: the incoming list replaces the
        // old one, and a null or empty list clears it.
        ArrayList<BloodTransfusion> list = bloodTransfusionEntity.getList();
        if (list != null && list.size() > 0) {
            // The list is refilled in place because mBloodAdapter holds a reference to this same
            // list.
            mAllBloodTransfusion.clear();
            mAllBloodTransfusion.addAll(list);
        } else {
            mAllBloodTransfusion.clear();
        }
        // The section refresh runs after every event, including empty ones, so its visibility
        // always matches the list's contents.
        setBloodTransfusionAdapter();
    }

    /**
     * 手术
     */
    private void setOperationAdapter() {
        // Visibility is decided before the adapter is set up. An empty list hides the title and
        // the list, but it leaves llSelfDeal untouched, because the injury or transfusion section
        // may still need that container.
        if (mAllSurgery.size() > 0) {
            // Any non-empty section makes the shared container visible. No method here hides it
            // again, so it stays visible even after every section is emptied.
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcOperation.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvOperationName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvOperationName.setText("手术");
        } else {
            mHeaderViewHolder.tvOperationName.setVisibility(View.GONE);
            mHeaderViewHolder.rcOperation.setVisibility(View.GONE);
        }
        // The first call builds the layout manager, the adapter and the click listener exactly
        // once. Every later call only refreshes the rows, so the listener is never attached twice.
        if (mOperationAdapter == null) {
            // Vertical scrolling is turned off so this list lays out at full height inside the
            // scrolling page. The outer page then does all the scrolling, and touches are not
            // split between two scrollers.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcOperation.setLayoutManager(linearLayoutManager);
            // The adapter keeps a reference to mAllSurgery rather than a snapshot. That is why
            // later updates refill this same list and call notifyDataSetChanged instead of
            // building a new adapter. Replacing the field with a new list would leave the adapter
            // showing stale rows.
            mOperationAdapter = new ListRecyclerAdapterSurgeryShow(mAllSurgery, getResources(), this, 171);
            mHeaderViewHolder.rcOperation.setAdapter(mOperationAdapter);
            mOperationAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    // Items opened from the all-records screen are read-only, so a click only
                    // leads to editing when mIsFromAllClinic is false. The flag is read when the
                    // click happens, not when the listener is attached, so a later change to it
                    // still takes effect.
                    if (!mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mOperationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 外伤
     */
    private void setInjuryAdapter() {
        // An empty injury list hides only the injury title and list. The shared container
        // llSelfDeal is left as it is.
        if (mAllInjury.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcInjury.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvInjuryName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvInjuryName.setText("外伤");
        } else {
            mHeaderViewHolder.rcInjury.setVisibility(View.GONE);
            mHeaderViewHolder.tvInjuryName.setVisibility(View.GONE);
        }
        // As with surgeries, the adapter and its listener are created once, and every later update
        // only notifies the adapter.
        if (mHurtAdapter == null) {
            // Scrolling is disabled for the same reason as the surgery list: the outer page does
            // the scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcInjury.setLayoutManager(linearLayoutManager);
            mHurtAdapter = new ListRecyclerAdapterSurgeryShow(mAllInjury, getResources(), this, 202);
            mHeaderViewHolder.rcInjury.setAdapter(mHurtAdapter);
            mHurtAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    // Injury items can be edited only when this screen was not opened from the
                    // all-records screen.
                    if (!mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mHurtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 输血
     */
    private void setBloodTransfusionAdapter() {
        // An empty transfusion list hides the transfusion title and list but keeps the shared
        // container.
        if (mAllBloodTransfusion.size() > 0) {
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcBloodTransfusion.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBloodTransfusionName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvBloodTransfusionName.setText("输血");
        } else {
            mHeaderViewHolder.rcBloodTransfusion.setVisibility(View.GONE);
            mHeaderViewHolder.tvBloodTransfusionName.setVisibility(View.GONE);
        }
        // The adapter is created once and bound to mAllBloodTransfusion. Later calls only notify
        // it of changes.
        if (mBloodAdapter == null) {
            // The transfusion list has vertical scrolling disabled, the same as the other two
            // lists.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcBloodTransfusion.setLayoutManager(linearLayoutManager);
            mBloodAdapter = new ListRecyclerAdapterSurgeryShow(mAllBloodTransfusion, getResources(), this, 203);
            mHeaderViewHolder.rcBloodTransfusion.setAdapter(mBloodAdapter);
            mBloodAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int position) {
                    // Transfusion items can be edited only when this screen was not opened from
                    // the all-records screen.
                    if (!mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mBloodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 网络获取url地址并弹窗显示
     */
    public void urlOfAuditing(final String itemName, final String parameterName, final String value, final String unit, final String check_method, final String drug_usage) {
        // The request runs on a new background thread, and both callbacks hop back with
        // runOnUiThread, because the popup and the toast must be created on the main thread.
        // Nothing ties this thread to the activity's lifecycle, so a reply can arrive after the
        // screen is gone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String result) {
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(result, UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null parse result or any nonzero error code shows nothing at
                                // all: no popup and no toast. Only the failure callback tells the
                                // user something went wrong.
                                if (urlGetRes != null && urlGetRes.getErrorCode() == 0) {
                                    CommonUtils.showPopWindow(urlGetRes.getUrl(), CreateHospitalClinicActivity.this, R.layout.activity_biochemical_test);
                                }
                            }
                        });
                    }

                    @Override
                    public void isFailure(String error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求失败");
                            }
                        });
                    }
                });
                // The callbacks are registered before the request is sent, so the result cannot
                // arrive before its listener exists.
                jsonBean.urlOfAuditing(itemName, parameterName, value, unit, check_method, drug_usage);
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        backTips();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause call and the page-end call are paired here for this screen's name.
        // The name string must match the one used when the page starts, or the page time will not
        // be recorded correctly.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateHospitalClinicActivity");
    }

    /**
     * This holds the views of the page header. ButterKnife binds the fields in the constructor, so
     * every id listed here must exist in the view that gets passed in, or binding fails.
     */
    static class HeaderViewHolder {
        @BindView(R.id.im_hospital)
        ImageView imHospital;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.rv_hospital)
        RelativeLayout rvHospital;
        @BindView(R.id.im_doctor)
        ImageView imDoctor;
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.rv_doctor)
        RelativeLayout rvDoctor;
        @BindView(R.id.im_check)
        ImageView imCheck;
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.rv_check)
        RelativeLayout rvCheck;
        @BindView(R.id.im_area)
        ImageView imArea;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.rv_area)
        RelativeLayout rvArea;
        @BindView(R.id.im_detail_address)
        ImageView imDetailAddress;
        @BindView(R.id.tv_detail_address)
        TextView tvDetailAddress;
        @BindView(R.id.rv_detail_address)
        RelativeLayout rvDetailAddress;
        @BindView(R.id.im_self_diagnose)
        ImageView imSelfDiagnose;
        @BindView(R.id.tv_self_diagnose)
        TextView tvSelfDiagnose;
        @BindView(R.id.rv_self_diagnose)
        RelativeLayout rvSelfDiagnose;
        @BindView(R.id.im_main_suit)
        ImageView imMainSuit;
        @BindView(R.id.tv_main_suit)
        TextView tvMainSuit;
        @BindView(R.id.rv_main_suit)
        RelativeLayout rvMainSuit;
        @BindView(R.id.im_history)
        ImageView imHistory;
        @BindView(R.id.tv_history)
        TextView tvHistory;
        @BindView(R.id.rv_history)
        RelativeLayout rvHistory;
        @BindView(R.id.im_clinic_code)
        ImageView imClinicCode;
        @BindView(R.id.tv_clinic_code)
        TextView tvClinicCode;
        @BindView(R.id.rv_clinic_code)
        RelativeLayout rvClinicCode;
        @BindView(R.id.im_department)
        ImageView imDepartment;
        @BindView(R.id.tv_department_name)
        TextView tvDepartmentName;
        @BindView(R.id.tv_department_detail)
        TextView tvDepartmentDetail;
        @BindView(R.id.rv_department)
        RelativeLayout rvDepartment;
        @BindView(R.id.tv15)
        TextView tv15;
        @BindView(R.id.tv_hospital_des)
        TextView tvHospitalDes;
        @BindView(R.id.tv_address_des)
        TextView tvAddressDes;
        @BindView(R.id.tv16)
        TextView tv16;
        @BindView(R.id.tv_main_suit_des)
        TextView tvMainSuitDes;
        @BindView(R.id.tv17)
        TextView tv17;
        @BindView(R.id.tv_history_des)
        TextView tvHistoryDes;
        @BindView(R.id.im_take_time)
        ImageView imTakeTime;
        @BindView(R.id.tv_take_time)
        TextView tvTakeTime;
        @BindView(R.id.rv_take_time)
        RelativeLayout rvTakeTime;
        @BindView(R.id.rc_tcms_other_deal)
        RecyclerView rcTcmsOtherDeal;
        @BindView(R.id.tv_tcms_prescription)
        TextView tvTcmsPrescription;
        @BindView(R.id.tv_acupuncture_name)
        TextView tvAcupunctureName;
        @BindView(R.id.tv_acupuncture_content)
        TextView tvAcupunctureContent;
        @BindView(R.id.tv_moxibustion_name)
        TextView tvMoxibustionName;
        @BindView(R.id.tv_moxibustion_content)
        TextView tvMoxibustionContent;
        @BindView(R.id.tv_cupping_name)
        TextView tvCuppingName;
        @BindView(R.id.tv_cupping_content)
        TextView tvCuppingContent;
        @BindView(R.id.tv_massage_name)
        TextView tvMassageName;
        @BindView(R.id.tv_massage_content)
        TextView tvMassageContent;
        @BindView(R.id.tv_physiotherapy_name)
        TextView tvPhysiotherapyName;
        @BindView(R.id.tv_physiotherapy_details)
        TextView tvPhysiotherapyDetails;
        @BindView(R.id.tv_diet_name)
        TextView tvDietName;
        @BindView(R.id.tv_diet_content)
        TextView tvDietContent;
        @BindView(R.id.tv_life_name)
        TextView tvLifeName;
        @BindView(R.id.tv_life_content)
        TextView tvLifeContent;
        @BindView(R.id.tv_nuring_name)
        TextView tvNuringName;
        @BindView(R.id.tv_nuring_content)
        TextView tvNuringContent;
        @BindView(R.id.im_heart_rate)
        ImageView imHeartRate;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.rv_heart_rate)
        RelativeLayout rvHeartRate;
        @BindView(R.id.rc_heart_rate)
        RecyclerView rcHeartRate;
        @BindView(R.id.im_blood_pressure)
        ImageView imBloodPressure;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.rv_blood_pressure)
        RelativeLayout rvBloodPressure;
        @BindView(R.id.rc_blood_pressure)
        RecyclerView rcBloodPressure;
        @BindView(R.id.im_blood_glucose)
        ImageView imBloodGlucose;
        @BindView(R.id.im_blood_sugar)
        ImageView imBloodSugar;
        @BindView(R.id.tv_blood_glucose)
        TextView tvBloodGlucose;
        @BindView(R.id.rv_blood_glucose)
        RelativeLayout rvBloodGlucose;
        @BindView(R.id.rc_blood_glu)
        RecyclerView rcBloodGlu;
        @BindView(R.id.tv116)
        TextView tv116;
        @BindView(R.id.im_temperature)
        ImageView imTemperature;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.rv_temperature)
        RelativeLayout rvTemperature;
        @BindView(R.id.rc_tem)
        RecyclerView rcTem;
        @BindView(R.id.tv117)
        TextView tv117;
        @BindView(R.id.ll_self_deal)
        LinearLayout llSelfDeal;
        @BindView(R.id.tv_self_deal)
        TextView tvSelfDeal;
        @BindView(R.id.rv_self_deal)
        RelativeLayout rvSelfDeal;
        @BindView(R.id.rc_operation)
        RecyclerView rcOperation;
        @BindView(R.id.rc_injury)
        RecyclerView rcInjury;
        @BindView(R.id.rc_blood_transfusion)
        RecyclerView rcBloodTransfusion;
        @BindView(R.id.rc_self_diagnose)
        RecyclerView rcSelfDiagnose;
        @BindView(R.id.im_allergy)
        ImageView imAllergy;
        @BindView(R.id.tv_allergy)
        TextView tvAllergy;
        @BindView(R.id.rv_allergy)
        RelativeLayout rvAllergy;
        @BindView(R.id.lv_allergy_food)
        ListView lvAllergyFood;
        @BindView(R.id.lv_allergy_drug)
        ListView lvAllergyDrug;
        @BindView(R.id.lv_allergy_environment)
        ListView lvAllergyEnvironment;
        @BindView(R.id.lv_allergy_other)
        ListView lvAllergyOther;
        @BindView(R.id.lv_allergy_blend)
        ListView lvAllergyBlend;
        @BindView(R.id.ll_allergy_has)
        LinearLayout llAllergyHas;
        @BindView(R.id.tv_operation_name)
        TextView tvOperationName;
        @BindView(R.id.tv_injury_name)
        TextView tvInjuryName;
        @BindView(R.id.tv_blood_transfusion_name)
        TextView tvBloodTransfusionName;
        @BindView(R.id.rc_drug)
        RecyclerView rcDrug;
        @BindView(R.id.rc_health_production)
        RecyclerView rcHealthProduction;

        @BindView(R.id.rc_chemistry_check)
        RecyclerView rcChemistryCheck;
        @BindView(R.id.rc_image_check)
        RecyclerView rcImageCheck;
        @BindView(R.id.rc_other_check)
        RecyclerView rcOtherCheck;
        @BindView(R.id.tv_check_name2)
        TextView tvCheckName2;
        @BindView(R.id.tv_prescription_content)
        TextView tvPrescriptionContent;
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R.id.tv1100)
        TextView tv1100;

        /**
         * The section setters can be called only after this constructor has run, because they read
         * the bound fields without any null checks.
         */
        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holds the views of the page footer. It is bound the same way as the header, so the view
     * passed in must contain every id listed here.
     */
    static class FooterViewHolder {
        @BindView(R.id.im_self_deal_pic)
        ImageView imSelfDealPic;
        @BindView(R.id.tv_self_deal_pic)
        TextView tvSelfDealPic;
        @BindView(R.id.rv_self_deal_pic)
        RelativeLayout rvSelfDealPic;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.im_turn_back_time)
        ImageView imTurnBackTime;
        @BindView(R.id.tv_turn_back_time)
        TextView tvTurnBackTime;
        @BindView(R.id.rv_turn_back_time)
        RelativeLayout rvTurnBackTime;
        @BindView(R.id.im_turn_back)
        ImageView imTurnBack;
        @BindView(R.id.tv_turn_back)
        TextView tvTurnBack;
        @BindView(R.id.rv_turn_back)
        RelativeLayout rvTurnBack;
        @BindView(R.id.tv_self_judgement)
        TextView tvSelfJudgement;
        @BindView(R.id.rc_word_pdf)
        RecyclerView rcWordPdf;
        @BindView(R.id.gv_image)
        MyGridView gvSelfPic;
        @BindView(R.id.rv_pic_grid)
        RelativeLayout rvPicGrid;

        public FooterViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
