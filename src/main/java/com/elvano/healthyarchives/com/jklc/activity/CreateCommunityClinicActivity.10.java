package com.elvano.healthyarchives.com.jklc.activity;
import android.content.Intent;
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

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSurgeryShow;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusionEntity;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.InjuryEntity;
import com.elvano.healthyarchives.com.jklc.entity.OperationEntity;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.UrlGetRes;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;

public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<ImagingExam> mAllImagingExam = new ArrayList<>();//影像学检查
    private ArrayList<Surgery> mAllSurgery = new ArrayList<>();
    private ArrayList<Injury> mAllInjury = new ArrayList<>();
    private ArrayList<BloodTransfusion> mAllBloodTransfusion = new ArrayList<>();
    private ArrayList<BiochemistryAuditing> mAllChemistryCheck = new ArrayList<>();
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();
    private PhysicalCheck mPhysicalCheck = new PhysicalCheck();
    private CommunityCare mCommunityCare;
    private HeaderViewHolder mHeaderViewHolder;
    private boolean mIsFromAllClinic;
    private String mStringType;
    private int mID = -1;
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ListRecyclerAdapterSurgeryShow mOperationAdapter;//手术
    private ListRecyclerAdapterSurgeryShow mHurtAdapter;//外伤
    private ListRecyclerAdapterSurgeryShow mBloodAdapter;//输血

    /**
     * 接收影像学检查
     *
     * @param event 影像学检查
     */
    public void onEventMainThread(ImageCheckOtherEntity event) {
        // EventBus delivers this on the main thread because of the onEventMainThread name, so
        // views can be touched directly. A null or empty list clears what is shown.
        ArrayList<ImagingExam> list = event.getList();
        if (list != null && list.size() > 0) {
            // The list is cleared and refilled in place, never replaced, because the adapter keeps
            // this same ArrayList object. Assigning a new list would leave the adapter showing old
            // rows.
            mAllImagingExam.clear();
            mAllImagingExam.addAll(list);
        } else {
            mAllImagingExam.clear();
        }
        setImageCheckAdapter();
    }

    /**
     * Shows or hides the imaging section to match mAllImagingExam. The adapter is built once, on
     * the first call, and later calls only notify it.
     */
    private void setImageCheckAdapter() {
        if (mAllImagingExam.size() > 0) {
            mHeaderViewHolder.rcImageCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.rcImageCheck.setVisibility(View.VISIBLE);
            // llCheck is made visible here but not hidden in the other branch.
            mHeaderViewHolder.llCheck.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvCheckName3.setText("影像学检查");
            mHeaderViewHolder.tvCheckName3.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
            mHeaderViewHolder.rcImageCheck.setVisibility(View.GONE);
            mHeaderViewHolder.tvCheckName3.setVisibility(View.GONE);
        }
        if (mAdapterImageCheck == null) {
            // Vertical scrolling is turned off so every row is laid out and the outer screen does
            // the scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcImageCheck.setLayoutManager(linearLayoutManager);
            // The adapter receives mAllImagingExam itself, so later changes to this field's
            // contents reach it through notifyDataSetChanged.
            mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mAllImagingExam, 190, getResources(), getApplicationContext());
            mHeaderViewHolder.rcImageCheck.setAdapter(mAdapterImageCheck);
            mAdapterImageCheck.addOnImageClickedListener(new ListRecyclerAdapterSelfDiagnose.onImageClickedListener() {
                @Override
                public void onImageClicked(Object object, int pos) {
                    ImagingExam imagingExam = (ImagingExam) object;
                    String exam_image = imagingExam.getExam_image();
                    // The single image string is turned into a list of pictures. The clicked
                    // position picks which one opens first in the viewer.
                    ArrayList<String> strings = CommonUtils.dealWithPics(exam_image);
                    Intent intent3 = new Intent(CreateCommunityClinicActivity.this, ShowBigPicPhoto.class);
                    intent3.putStringArrayListExtra("medical_pic_big", strings);
                    intent3.putExtra("medical_pic_big_position", pos);
                    CreateCommunityClinicActivity.this.startActivity(intent3);
                }
            });
            mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int pos) {
                    // Editing opens only when canDoNext() allows it and the screen was not opened
                    // from the all-clinic list. Otherwise the click does nothing.
                    if (canDoNext() && !mIsFromAllClinic) {
                        goChangeImageCheck();
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int pos) {

                }
            });
        } else {
            // The lists were changed in place, so a data-changed notice is enough to redraw them.
            mAdapterImageCheck.notifyDataSetChanged();
        }
    }

    /**
     * 更改影像学检查
     */
    private void goChangeImageCheck() {
        // Opens the check editor with everything it needs to rebuild the current record.
        Intent intent = new Intent(this, CheckNewActivity.class);
        // -1 means no record id yet, and in that case the id extra is left out.
        if (mID != -1) {
            intent.putExtra("self_diagnose_mt_id", mID);
        }
        intent.putExtra("is_self_medical", mStringType);
        // The imaging list is sent only when it has entries, so the receiver sees the key as
        // absent rather than empty. The chemistry list and the other-check list are always sent,
        // even when empty.
        if (mAllImagingExam.size() > 0) {
            intent.putParcelableArrayListExtra("hospital_image_check_s", mAllImagingExam);
        }
        intent.putParcelableArrayListExtra("community_chemistry_check_s", mAllChemistryCheck);
        intent.putParcelableArrayListExtra("self_monitor_other", mDatasCheckOther);
        // The physical-check text is sent only when it is non-empty.
        if (mPhysicalCheck != null && !TextUtils.isEmpty(mPhysicalCheck.getContent())) {
            intent.putExtra("physical_check", mPhysicalCheck.getContent());
        }
        if (mCommunityCare != null) {
            intent.putExtra("change_communitycare", mCommunityCare);
        }
        startActivity(intent);
    }

    /**
     * 接收手术
     *
     * @param event 手术
     */
    public void onEventMainThread(OperationEntity event) {
        // The same in-place replace-or-clear rule as for imaging applies, because
        // mOperationAdapter holds mAllSurgery.
        ArrayList<Surgery> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllSurgery.clear();
            mAllSurgery.addAll(list);
        } else {
            mAllSurgery.clear();
        }
        setOperationAdapter();
    }

    /**
     * 外伤
     *
     * @param event 外伤
     */
    public void onEventMainThread(InjuryEntity event) {
        // The same in-place replace-or-clear rule applies, because mHurtAdapter holds mAllInjury.
        ArrayList<Injury> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllInjury.clear();
            mAllInjury.addAll(list);
        } else {
            mAllInjury.clear();
        }
        setInjuryAdapter();
    }

    /**
     * 输血
     *
     * @param event 输血
     */
    public void onEventMainThread(BloodTransfusionEntity event) {
        // The same in-place replace-or-clear rule applies, because mBloodAdapter holds
        // mAllBloodTransfusion.
        ArrayList<BloodTransfusion> list = event.getList();
        if (list != null && list.size() > 0) {
            mAllBloodTransfusion.clear();
            mAllBloodTransfusion.addAll(list);
        } else {
            mAllBloodTransfusion.clear();
        }
        setBloodTransfusionAdapter();
    }


    /**
     * 手术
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
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mHeaderViewHolder.rcOperation.setLayoutManager(linearLayoutManager);
            // Surgery, injury and transfusion share one adapter class. The last argument differs
            // for each list, as 171, 202 and 203.
            mOperationAdapter = new ListRecyclerAdapterSurgeryShow(mAllSurgery, getResources(), this, 171);
            mHeaderViewHolder.rcOperation.setAdapter(mOperationAdapter);
            mOperationAdapter.addItemClickedListener(new ListRecyclerAdapterSurgeryShow.ContentChange() {
                @Override
                public void onItemClicked(int mPos) {
                    // Clicks open the edit screen under the same canDoNext() and mIsFromAllClinic
                    // rule as the imaging rows.
                    if (canDoNext() && !mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mOperationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 外伤的adapter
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
                public void onItemClicked(int mPos) {
                    if (canDoNext() && !mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mHurtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 输血的adapter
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
                public void onItemClicked(int mPos) {
                    if (canDoNext() && !mIsFromAllClinic) {
                        goChangeDealWith();
                    }
                }
            });
        } else {
            mBloodAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 请求化验单的网络请求
     *
     * @param itemName      化验项目
     * @param parameterName 化验参数
     * @param value         异常值
     * @param unit          异常值的单位
     */
    public void urlOfAuditing(final String itemName, final String parameterName, final String value, final String unit, final String check_method, final String drug_usage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonBean jsonBean = new JsonBean();
                jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                    @Override
                    public void isSuccess(String success) {
                        // Parsing happens on the callback's thread. Only the view work is posted
                        // back with runOnUiThread.
                        final UrlGetRes urlGetRes = GsonUtil.parseJsonToBean(success, UrlGetRes.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The popup opens only when parsing worked and errorCode is 0. A
                                // parse that yields null or a nonzero code is dropped with no
                                // message to the user.
                                if (urlGetRes != null && urlGetRes.getErrorCode() == 0) {
                                    CommonUtils.showPopWindow(urlGetRes.getUrl(), CreateCommunityClinicActivity.this, R.layout.activity_biochemical_test);
                                }
                            }
                        });

                    }

                    @Override
                    public void isFailure(String failure) {
                        // The toast must be shown on the UI thread, so the failure path also posts
                        // back.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("服务器异常,请求失败");

                            }
                        });
                    }
                });
                // The listener is set before the call is made, so a fast reply still finds it.
                jsonBean.urlOfAuditing(itemName, parameterName, value, unit, check_method, drug_usage);
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and page end are paired with the matching start calls made when the
        // page resumes.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CreateCommunityClinicActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this activity and from calling the handlers
        // above after the views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through backTips() instead of closing the screen at once.
        backTips();
    }

    /**
     * Views of the list header, bound by ButterKnife from the header view. Every id listed must
     * exist in that view, or bind fails at runtime.
     */
    static class HeaderViewHolder {
        @BindView(R.id.tv_hospital_des)
        TextView tvHospitalDes;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_community)
        TextView tvCommunity;
        @BindView(R.id.rv_community)
        RelativeLayout rvCommunity;//社区
        @BindView(R.id.tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.rv_doctor)
        RelativeLayout rvDoctor;//社工/医生
        @BindView(R.id.tv_clinic_code)
        TextView tvClinicCode;
        @BindView(R.id.rv_clinic_code)
        RelativeLayout rvClinicCode;//诊疗编号
        @BindView(R.id.tv_detail_address)
        TextView tvDetailAddress;
        @BindView(R.id.rv_detail_address)
        RelativeLayout rvDetailAddress;//详细地址
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.rv_area)
        RelativeLayout rvArea;//所在社区
        @BindView(R.id.tv_address_des)
        TextView tvAddressDes;//地址一栏下的已到达，继续追踪那一行文字
        @BindView(R.id.tv_main_suit)
        TextView tvMainSuit;
        @BindView(R.id.rv_main_suit)
        RelativeLayout rvMainSuit;//主诉
        @BindView(R.id.tv_main_suit_des)
        TextView tvMainSuitDes;//主诉那一行下的描述文字
        @BindView(R.id.tv_history)
        TextView tvHistory;
        @BindView(R.id.rv_history)
        RelativeLayout rvHistory;//现病史
        @BindView(R.id.tv_history_des)
        TextView tvHistoryDes;//现病史下面的话
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.rv_check)
        RelativeLayout rvCheck;//化验和检查
        @BindView(R.id.rc_image_check)
        RecyclerView rcImageCheck;//影像学检查
        @BindView(R.id.tv_check_name3)
        TextView tvCheckName3;//影像学
        @BindView(R.id.tv_check_name4)
        TextView tvCheckName4;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;//放置检查
        @BindView(R.id.rc_image_chemistry)
        RecyclerView rcCheckChemistry;//化验项
        @BindView(R.id.tv_check_name1)
        TextView tvCheckName1;//化验项
        @BindView(R.id.tv_check_details1)
        TextView tvCheckDetails1;//化验项的描述
        @BindView(R.id.rv_heart_rate)
        RelativeLayout rvHeartRate;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.im_heart_rate)
        ImageView imHeartRate;
        @BindView(R.id.rc_heart_rate)
        RecyclerView rcHeartRate;
        @BindView(R.id.rv_temperature)
        RelativeLayout rvTemperature;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.im_temperature)
        ImageView imTemperature;
        @BindView(R.id.rc_tem)
        RecyclerView rcTem;
        @BindView(R.id.rv_blood_pressure)
        RelativeLayout rvBloodPressure;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.im_blood_pressure)
        ImageView imBloodPressure;
        @BindView(R.id.rc_blood_pressure)
        RecyclerView rcBloodPressure;
        @BindView(R.id.rv_blood_glucose)
        RelativeLayout rvBloodGlucose;
        @BindView(R.id.tv_blood_glucose)
        TextView tvBloodGlucose;
        @BindView(R.id.im_blood_glucose)
        ImageView imBloodGlucose;
        @BindView(R.id.rc_blood_glu)
        RecyclerView rcBloodGlu;
        @BindView(R.id.rv_take_time)
        RelativeLayout rvTakeTime;
        @BindView(R.id.tv_take_time)
        TextView tvTakeTime;
        @BindView(R.id.im_take_time)
        ImageView imTakeTime;
        @BindView(R.id.tv_check_name2)
        TextView tvCheckName2;
        @BindView(R.id.rc_health_production)
        RecyclerView rcHealthProduction;
        @BindView(R.id.tv_self_diagnose)
        TextView tvSelfDiagnose;
        @BindView(R.id.rv_self_diagnose)
        RelativeLayout rvSelfDiagnose;
        @BindView(R.id.rc_self_diagnose)
        RecyclerView rcSelfDiagnose;
        @BindView(R.id.tv_self_deal)
        TextView tvSelfDeal;
        @BindView(R.id.rv_self_deal)
        RelativeLayout rvSelfDeal;
        @BindView(R.id.ll_self_deal)
        LinearLayout llSelfDeal;//放置处理
        @BindView(R.id.rc_operation)
        RecyclerView rcOperation;//手术
        @BindView(R.id.tv_operation_name)
        TextView tvOperationName;//手术这一行
        @BindView(R.id.rc_injury)
        RecyclerView rcInjury;//外伤
        @BindView(R.id.tv_injury_name)
        TextView tvInjuryName;//外伤
        @BindView(R.id.rc_blood_transfusion)
        RecyclerView rcBloodTransfusion;//输血
        @BindView(R.id.tv_blood_transfusion_name)
        TextView tvBloodTransfusionName;//输血
        @BindView(R.id.tv_deal_name1)
        TextView tvDealName1;//处理1
        @BindView(R.id.tv_deal_details1)
        TextView tvDealDetails1;//处理1的描述
        @BindView(R.id.tv_deal_name2)
        TextView tvDealName2;//处理2
        @BindView(R.id.tv_deal_details2)
        TextView tvDealDetails2;//处理2的描述
        @BindView(R.id.tv_deal_name3)
        TextView tvDealName3;//处理3
        @BindView(R.id.tv_deal_details3)
        TextView tvDealDetails3;//处理3的描述
        @BindView(R.id.tv_deal_name4)
        TextView tvDealName4;//处理4
        @BindView(R.id.tv_deal_details4)
        TextView tvDealDetails4;//处理4的描述
        @BindView(R.id.tv_deal_name5)
        TextView tvDealName5;//处理5
        @BindView(R.id.tv_deal_details5)
        TextView tvDealDetails5;//处理5的描述
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;//所用药品的描述
        @BindView(R.id.rc_drug)
        RecyclerView rcDrug;//所用药品
        @BindView(R.id.rc_check_other)
        RecyclerView rcCheckOther;//其他检查
        @BindView(R.id.im_main_suit)
        ImageView imMainSuit;//主诉
        @BindView(R.id.tv1100)
        TextView tv1100;
        @BindView(R.id.tv15)
        TextView tv15;
        @BindView(R.id.tv16)
        TextView tv16;
        @BindView(R.id.tv116)
        TextView tv116;
        @BindView(R.id.tv117)
        TextView tv117;
        @BindView(R.id.tv17)
        TextView tv17;
        @BindView(R.id.im_clinic_code)
        ImageView imClinicCode;
        @BindView(R.id.im_community)
        ImageView imCommunity;
        @BindView(R.id.im_doctor)
        ImageView imDoctor;
        @BindView(R.id.im_detail_address)
        ImageView imDetailAddress;
        @BindView(R.id.im_area)
        ImageView imArea;
        @BindView(R.id.im_check)
        ImageView imCheck;
        @BindView(R.id.im_history)
        ImageView imHistory;
        @BindView(R.id.im_self_diagnose)
        ImageView imSelfDiagnose;
        @BindView(R.id.im_blood_sugar)
        ImageView imBloodSugar;

        /**
         * Binding happens in the constructor, so the fields can be used as soon as the holder
         * exists.
         */
        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of the list footer, bound the same way from the footer view.
     */
    static class FooterViewHolder {
        @BindView(R.id.rc_word_pdf)
        RecyclerView rcWordPdf;//相关资料
        @BindView(R.id.tv_self_judgement)
        TextView tvSelfJudgement;
        @BindView(R.id.tv_self_deal_pic)
        TextView tvSelfDealPic;
        @BindView(R.id.im_self_deal_pic)
        ImageView imSelfDealPic;
        @BindView(R.id.rv_self_deal_pic)
        RelativeLayout rvSelfDealPic;
        @BindView(R.id.tv_turn_back)
        TextView tvTurnBack;
        @BindView(R.id.im_turn_back)
        ImageView imTurnBack;
        @BindView(R.id.rv_turn_back)
        RelativeLayout rvTurnBack;
        @BindView(R.id.tv_turn_back_time)
        TextView tvTurnBackTime;
        @BindView(R.id.im_turn_back_time)
        ImageView imTurnBackTime;
        @BindView(R.id.rv_turn_back_time)
        RelativeLayout rvTurnBackTime;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.gv_image)
        MyGridView gvSelfPic;
        @BindView(R.id.rv_pic_grid)
        RelativeLayout rvPicGrid;
        /**
         * Binding happens in the constructor, so the fields can be used as soon as the holder
         * exists.
         */
        public FooterViewHolder(View footerView) {
            ButterKnife.bind(this, footerView);
        }
    }
}
