package com.elvano.healthyarchives.com.jklc.activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.DealWithOtherAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HasDrugCheckedEntity;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.OtherDealListEntity;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateCommunityClinicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lv_self_deal_other)
    ListView lvSelfDealOther;
    private String mStringType;
    private CommunityCare mCommunityCare;
    private OtherTreatment mOtherTreament;
    private HeaderViewHolder mHeaderViewHolder;
    private int mID = -1;

    private ArrayList<Disease> mSelfDiagnoses = new ArrayList<>();
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfDiagnose;

    private ListRecyclerAdapterSelfDiagnose mDrugAdapter;
    private boolean mIsFromAllClinic;
    private ArrayList<OtherDealWith> mAllOtherDealWiths = new ArrayList<>();
    private DealWithOtherAdapter mOtherDealWithAdapter;
    private String mDealWiths = "";
    private int mCheckResultId;
    private Map<String, ArrayList<DrugUseInformation>> mAllDrugMap = new HashMap<>();
    private boolean mToCheckResult = false;
    private boolean mCanBack = true;

    /**
     * 设置治疗措施的详情
     */
    private void setDealWithDetails(String massage_position, String massage_content, String massage_time, String acupuncture_content, String acupuncture_position, String acupuncture_time, String moxibustion_content, String moxibustion_position, String moxibustion_time, String physiotherapy_content, String physiotherapy_position, String physiotherapy_time, String chinese_medical_content, String chinese_medical_num, String chinese_medical_method) {
        //处理按摩的详情
        String massage = "";
        // Each measure is built from up to three labelled lines in a fixed order: position,
        // method, then duration. A line break goes only between non-empty parts, so there is no
        // leading break. For example, position "肩" and duration "10" give "按摩部位 : 肩\r\n按摩时长 : 10",
        // with the method line skipped.
        if (!TextUtils.isEmpty(massage_position)) {
            massage = "按摩部位 : " + massage_position;
        }
        if (!TextUtils.isEmpty(massage_content)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩方法 : " + massage_content;
            } else {
                massage = massage + "\r\n按摩方法 : " + massage_content;
            }
        }
        if (!TextUtils.isEmpty(massage_time)) {
            if (TextUtils.isEmpty(massage)) {
                massage = "按摩时长 : " + massage_time;
            } else {
                massage = massage + "\r\n按摩时长 : " + massage_time;
            }
        }
        // When every part is empty, both the name and the detail views are cleared and set to
        // GONE, so no empty heading is left on screen.
        if (!TextUtils.isEmpty(massage)) {
            mHeaderViewHolder.tvDealDetails1.setText(massage);
            mHeaderViewHolder.tvDealDetails1.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName1.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName1.setText("按摩");
        } else {
            mHeaderViewHolder.tvDealDetails1.setText("");
            mHeaderViewHolder.tvDealDetails1.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName1.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName1.setText("");
        }
        //处理针灸的详情
        String acupuncture = "";
        // The same rule applies as for massage: position, method, duration, joined with "\r\n" and
        // skipping empty parts.
        if (!TextUtils.isEmpty(acupuncture_position)) {
            acupuncture = "针灸部位 : " + acupuncture_position;
        }
        if (!TextUtils.isEmpty(acupuncture_content)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸方法 : " + acupuncture_content;
            } else {
                acupuncture = acupuncture + "\r\n针灸方法 : " + acupuncture_content;
            }
        }
        if (!TextUtils.isEmpty(acupuncture_time)) {
            if (TextUtils.isEmpty(acupuncture)) {
                acupuncture = "针灸时长 : " + acupuncture_time;
            } else {
                acupuncture = acupuncture + "\r\n针灸时长 : " + acupuncture_time;
            }
        }
        if (!TextUtils.isEmpty(acupuncture)) {
            mHeaderViewHolder.tvDealDetails2.setText(acupuncture);
            mHeaderViewHolder.tvDealDetails2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName2.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName2.setText("针灸");
        } else {
            mHeaderViewHolder.tvDealDetails2.setText("");
            mHeaderViewHolder.tvDealDetails2.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName2.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName2.setText("");
        }
        //处理艾灸的详情
        String moxibustion = "";
        // Built the same way as the massage and acupuncture text.
        if (!TextUtils.isEmpty(moxibustion_position)) {
            moxibustion = "艾灸部位 : " + moxibustion_position;
        }
        if (!TextUtils.isEmpty(moxibustion_content)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸方法 : " + moxibustion_content;
            } else {
                moxibustion = moxibustion + "\r\n艾灸方法 : " + moxibustion_content;
            }
        }
        if (!TextUtils.isEmpty(moxibustion_time)) {
            if (TextUtils.isEmpty(moxibustion)) {
                moxibustion = "艾灸时长 : " + moxibustion_time;
            } else {
                moxibustion = moxibustion + "\r\n艾灸时长 : " + moxibustion_time;
            }
        }
        if (!TextUtils.isEmpty(moxibustion)) {
            mHeaderViewHolder.tvDealDetails3.setText(moxibustion);
            mHeaderViewHolder.tvDealDetails3.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName3.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName3.setText("艾灸");
        } else {
            mHeaderViewHolder.tvDealDetails3.setText("");
            mHeaderViewHolder.tvDealDetails3.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName3.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName3.setText("");
        }
        //处理理疗的详情
        String physiotherapy = "";
        // Built the same way as the massage text, in the order position, method, duration.
        if (!TextUtils.isEmpty(physiotherapy_position)) {
            physiotherapy = "理疗部位 : " + physiotherapy_position;
        }
        if (!TextUtils.isEmpty(physiotherapy_content)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗方法 : " + physiotherapy_content;
            } else {
                physiotherapy = physiotherapy + "\r\n理疗方法 : " + physiotherapy_content;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy_time)) {
            if (TextUtils.isEmpty(physiotherapy)) {
                physiotherapy = "理疗时长 : " + physiotherapy_time;
            } else {
                physiotherapy = physiotherapy + "\r\n理疗时长 : " + physiotherapy_time;
            }
        }
        if (!TextUtils.isEmpty(physiotherapy)) {
            mHeaderViewHolder.tvDealDetails4.setText(physiotherapy);
            mHeaderViewHolder.tvDealDetails4.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName4.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName4.setText("理疗");
        } else {
            mHeaderViewHolder.tvDealDetails4.setText("");
            mHeaderViewHolder.tvDealDetails4.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName4.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName4.setText("");
        }
        //处理中药处方的详情
        String mPhysiotherapy = "";
        // Values longer than 15 characters start on a new line below their label, while shorter
        // ones stay on the label line. For example, a 20-character content gives "处方内容 : \r\n"
        // followed by the content.
        if (!TextUtils.isEmpty(chinese_medical_content)) {
            if (chinese_medical_content.length() > 15) {
                mPhysiotherapy = "处方内容 : " + "\r\n" + chinese_medical_content;
            } else {
                mPhysiotherapy = "处方内容 : " + chinese_medical_content;
            }
        }
        // A dose line is joined with a line break only when content text already exists. Its
        // long-value rule matches the content line.
        if (!TextUtils.isEmpty(chinese_medical_num)) {
            if (TextUtils.isEmpty(mPhysiotherapy)) {
                if (chinese_medical_num.length() > 15) {
                    mPhysiotherapy = "服用剂量 : " + "\r\n" + chinese_medical_num;
                } else {
                    mPhysiotherapy = "服用剂量 : " + chinese_medical_num;
                }
            } else {
                if (chinese_medical_num.length() > 15) {
                    mPhysiotherapy = mPhysiotherapy + "\r\n服用剂量 : " + "\r\n" + chinese_medical_num;
                } else {
                    mPhysiotherapy = mPhysiotherapy + "\r\n服用剂量 : " + chinese_medical_num;
                }
            }
        }
        // The method line follows the same joining and 15-character rule as the dose line.
        if (!TextUtils.isEmpty(chinese_medical_method)) {
            if (TextUtils.isEmpty(mPhysiotherapy)) {
                if (chinese_medical_method.length() > 15) {
                    mPhysiotherapy = "服用方法 : " + "\r\n" + chinese_medical_method;
                } else {
                    mPhysiotherapy = "服用方法 : " + chinese_medical_method;
                }
            } else {
                if (chinese_medical_method.length() > 15) {
                    mPhysiotherapy = mPhysiotherapy + "\r\n服用方法 : " + "\r\n" + chinese_medical_method;
                } else {
                    mPhysiotherapy = mPhysiotherapy + "\r\n服用方法 : " + chinese_medical_method;
                }
            }
        }

        // An empty prescription clears and hides the fifth name and detail pair, the same as the
        // other measures.
        if (!TextUtils.isEmpty(mPhysiotherapy)) {
            mHeaderViewHolder.tvDealDetails5.setText(mPhysiotherapy);
            mHeaderViewHolder.tvDealDetails5.setVisibility(View.VISIBLE);
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName5.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDealName5.setText("中药处方");
        } else {
            mHeaderViewHolder.tvDealDetails5.setText("");
            mHeaderViewHolder.tvDealDetails5.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName5.setVisibility(View.GONE);
            mHeaderViewHolder.tvDealName5.setText("");
        }
    }


    /**
     * 接收症状分析得到的自诊症状
     *
     * @param diseases
     */

    public void onEventMainThread(ArrayList<Disease> diseases) {
        // Any incoming event marks the page as changed, so mCanBack is cleared before the data is
        // applied.
        mCanBack = false;
        // The list is refilled in place rather than replaced, because the adapter holds this same
        // list object. A later notifyDataSetChanged then shows the new items.
        mSelfDiagnoses.clear();
        mSelfDiagnoses.addAll(diseases);
        //设置自诊疾病的适配器
        setDiseaseAdapter();
    }

    /**
     * 设置自诊疾病的适配器
     */
    private void setDiseaseAdapter() {
        // The empty-state hint and icon are shown only when there are no diagnoses. They are
        // hidden as soon as one item exists.
        if (mSelfDiagnoses.size() > 0) {
            mHeaderViewHolder.tvSelfDiagnose.setVisibility(View.GONE);
            mHeaderViewHolder.imSelfDiagnose.setVisibility(View.GONE);
        } else {
            mHeaderViewHolder.tvSelfDiagnose.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imSelfDiagnose.setVisibility(View.VISIBLE);
        }
        if (mSelfDiagnoses.size() > 0) {
            // The adapter is created once and then reused. Later calls only notify it, because it
            // keeps the reference to mSelfDiagnoses.
            if (mAdapterSelfDiagnose == null) {
                //创建一个线性布局管理器
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                mHeaderViewHolder.rcSelfDiagnose.setLayoutManager(linearLayoutManager);
                // The value 2 is passed here as the adapter mode for diagnoses, while the drug
                // list uses 192.
                mAdapterSelfDiagnose = new ListRecyclerAdapterSelfDiagnose(mSelfDiagnoses, 2, getResources(), getApplicationContext());
                mHeaderViewHolder.rcSelfDiagnose.setAdapter(mAdapterSelfDiagnose);
                //条目点击的回调接口
                mAdapterSelfDiagnose.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object object, int postion) {
                        // Item clicks do nothing when the page was opened from the all-clinics
                        // list, or when the record's role does not allow editing.
                        if (canDoNext() && !mIsFromAllClinic) {
                            Intent intent = new Intent(CreateCommunityClinicActivity.this, AddDiagnoiseListActivity.class);
                            // An existing record id is sent only when the record has been saved
                            // (mID is not -1). The current diagnoses are sent only when the list
                            // is non-empty.
                            intent.putExtra("monitor_type", 2);
                            if (mID != -1) {
                                intent.putExtra("self_diagnose_mt_id", mID);
                            }
                            if (mSelfDiagnoses.size() > 0) {
                                intent.putParcelableArrayListExtra("change_self_diagnose", mSelfDiagnoses);
                            }
                            intent.putExtra("is_self_medical", mStringType);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClicked(Object o, int postion) {
                    }
                });
            } else {
                mAdapterSelfDiagnose.notifyDataSetChanged();
            }
            mHeaderViewHolder.rcSelfDiagnose.setVisibility(View.VISIBLE);
        } else {
            mHeaderViewHolder.rcSelfDiagnose.setVisibility(View.GONE);
        }
    }

    /**
     * 接受药物检查结果的事件总线
     *
     * @param hasDrugCheckedEntity
     */

    public void onEventMainThread(HasDrugCheckedEntity hasDrugCheckedEntity) {
        mCanBack = false;
        // The record type is chosen by mStringType. A missing record is created on first use and
        // given the judge role "病人创建", which lets canDoNext allow edits.
        if (TextUtils.equals("is_community_clinic", mStringType)) {
            if (mCommunityCare == null) {
                mCommunityCare = new CommunityCare();
                mCommunityCare.setJudge_role("病人创建");
            }
            mDealWiths = mCommunityCare.getDeal_with();
        } else if (TextUtils.equals("is_other_clinic", mStringType)) {
            if (mOtherTreament == null) {
                mOtherTreament = new OtherTreatment();
                mOtherTreament.setJudge_role("病人创建");
            }
            mDealWiths = mOtherTreament.getDeal_with();
        }

        boolean hasDrugChecked = hasDrugCheckedEntity.isHasDrugChecked();
        mCheckResultId = hasDrugCheckedEntity.getId();
        Map<String, ArrayList<DrugUseInformation>> allDrugMaps = hasDrugCheckedEntity.getAllDrugMap();
        // This repeats the step above so the record matching mStringType exists and mDealWiths
        // holds its current value before it is changed below. A record created here is marked as
        // patient-created.
        if (TextUtils.equals("is_other_clinic", mStringType)) {
            if (mOtherTreament == null) {
                mOtherTreament = new OtherTreatment();
                mOtherTreament.setJudge_role("病人创建");
            }
            mDealWiths = mOtherTreament.getDeal_with();
        } else if (TextUtils.equals("is_community_clinic", mStringType)) {
            if (mCommunityCare == null) {
                mCommunityCare = new CommunityCare();
                mCommunityCare.setJudge_role("病人创建");
            }
            mDealWiths = mCommunityCare.getDeal_with();
        }

        if (allDrugMaps != null) {
            //之前没有存在过一种治疗措施
            if (TextUtils.isEmpty(mDealWiths)) {
                if (allDrugMaps.size() > 0) {
                    mDealWiths = "8";
                } else {
                    mDealWiths = "";
                }
                if (TextUtils.equals("is_other_clinic", mStringType)) {
                    mOtherTreament.setDeal_with(mDealWiths);
                    setOtherTreament();
                } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                    mCommunityCare.setDeal_with(mDealWiths);
                    setCommunity();
                }
            } else {
                if (!mDealWiths.contains("8")) {
                    if (TextUtils.isEmpty(mDealWiths)) {
                        mDealWiths = "8";
                    } else {
                        // A drug map arrived while other measures already exist, so code 8 is
                        // appended with a comma only if it is not already present. This keeps the
                        // list from holding the same code twice. For example, "2,5" becomes
                        // "2,5,8".
                        mDealWiths = mDealWiths + ",8";
                    }
                    if (TextUtils.equals("is_other_clinic", mStringType)) {
                        mOtherTreament.setDeal_with(mDealWiths);
                        setOtherTreament();
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        mCommunityCare.setDeal_with(mDealWiths);
                        setCommunity();
                    }
                }
            }
            if (allDrugMaps != null) {
                mAllDrugMap = allDrugMaps;
            }

            //设置其自诊异常药物的适配器
            setDrugAdapter();
        } else {
            // A null drug map means the drug measure has no data. Every "6" character is stripped
            // from the stored list, and the record and page are refreshed only when something was
            // actually removed.
            if (!TextUtils.isEmpty(mDealWiths)) {
                if (mDealWiths.contains("6")) {
                    mDealWiths = mDealWiths.replaceAll("6", "");
                    if (TextUtils.equals("is_other_clinic", mStringType)) {
                        mOtherTreament.setDeal_with(mDealWiths);
                        setOtherTreament();
                    } else if (TextUtils.equals("is_community_clinic", mStringType)) {
                        mCommunityCare.setDeal_with(mDealWiths);
                        setCommunity();
                    }
                }
            }
        }
        // A new mDrugAdapter is built inside setDrugAdapter, so the checked flag is passed here,
        // after that rebuild. Otherwise the new adapter would lose the flag.
        if (hasDrugChecked) {
            mDrugAdapter.hasCheckedDrug(hasDrugChecked);
        }
        mHeaderViewHolder.rcDrug.requestLayout();
    }

    /**
     * 设置自身异常药物的适配器
     */
    private void setDrugAdapter() {
        // The drug header, list and title appear only when the map has entries. Otherwise the
        // placeholder image is shown instead.
        if (mAllDrugMap.size() > 0) {
            mHeaderViewHolder.rcDrug.setVisibility(View.VISIBLE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.GONE);
            // llSelfDeal is only ever made visible in this class, never hidden again. Once any
            // measure or drug has appeared, the section stays shown.
            mHeaderViewHolder.llSelfDeal.setVisibility(View.VISIBLE);
            //设置标题
            mHeaderViewHolder.tvDrugName.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDrugName.setText("药品");
        } else {
            mHeaderViewHolder.rcDrug.setVisibility(View.GONE);
            mHeaderViewHolder.imBloodSugar.setVisibility(View.VISIBLE);
            mHeaderViewHolder.tvDrugName.setVisibility(View.GONE);
        }
        //创建一个线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mHeaderViewHolder.rcDrug.setLayoutManager(linearLayoutManager);
        // A new adapter and layout manager are created on every call, so listeners are added again
        // each time. Nothing from the previous adapter carries over, including its checked state.
        mDrugAdapter = new ListRecyclerAdapterSelfDiagnose(mAllDrugMap, 192, getResources(), getApplicationContext());
        mHeaderViewHolder.rcDrug.setAdapter(mDrugAdapter);
        mDrugAdapter.canChangeDrug(false);
        mDrugAdapter.setHideTitle(false);
        mDrugAdapter.addOnCheckResultClickedListener(new ListRecyclerAdapterSelfDiagnose.onCheckResultClickedListener() {


            @Override
            public void onCheckResultClicked(Object o, int postion) {
                // mID of -1 means the record has not been saved yet. The record is created first,
                // and mToCheckResult marks that the check-result page was asked for.
                if (mID == -1) {
                    mToCheckResult = true;
                    if (TextUtils.equals("is_community_clinic", mStringType)) {
                        createNewCommunity();
                    } else if (TextUtils.equals("is_other_clinic", mStringType)) {
                        createNewOtherClinic();
                    }
                } else {
                    // The check-result id from the last drug event is passed under
                    // "self_diagnose_mt_id". Here "monitor_type" holds the current time string,
                    // not a number as in the self-diagnosis intent.
                    Intent intent = new Intent(CreateCommunityClinicActivity.this, DrugCheckResultActivity.class);
                    intent.putExtra("self_diagnose_mt_id", mCheckResultId);
                    String currentTime = CommonUtils.getCurrentTime();
                    intent.putExtra("monitor_type", currentTime);
                    startActivity(intent);
                }
            }
        });
        //条目点击的回调接口
        mDrugAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(Object object, int postion) {
                if (canDoNext() && !mIsFromAllClinic) {
                    goChangeDealWith();
                }
            }

            @Override
            public void onItemLongClicked(Object o, int postion) {
            }
        });
    }

    /**
     * 判断能否进行下一步,只有可以进行下一步才能进行添加诊疗的内容
     */

    private boolean canDoNext() {
        String judge_role = "";
        if (mOtherTreament != null) {
            judge_role = mOtherTreament.getJudge_role();
        }
        // When both records exist, the community-care role is read last and wins.
        if (mCommunityCare != null) {
            judge_role = mCommunityCare.getJudge_role();
        }
        boolean flag = false;
        if (!TextUtils.isEmpty(judge_role)) {
            if (TextUtils.equals(judge_role, "病人创建") || judge_role.contains("补增") || TextUtils.equals(judge_role, "病人添加")) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 接受社区诊所或者其他诊所中的其他异常分析的接口
     *
     * @param list
     */

    public void onEventMainThread(OtherDealListEntity list) {
        mCanBack = false;
        ArrayList<OtherDealWith> list1 = list.getList();
        // A null or empty list clears the shown items but keeps the adapter and list view in
        // place. The list is cleared in place so the adapter sees the change.
        if (list1 != null && list1.size() > 0) {
            mAllOtherDealWiths.clear();
            mAllOtherDealWiths.addAll(list1);
            setOtherDealWithAdapter();
        } else {
            mAllOtherDealWiths.clear();
            if (mOtherDealWithAdapter != null) {
                mOtherDealWithAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置适配器
     */
    private void setOtherDealWithAdapter() {
        if (mAllOtherDealWiths != null) {
            lvSelfDealOther.setVisibility(View.VISIBLE);
            // The adapter is bound to mAllOtherDealWiths once. Later updates only notify it.
            if (mOtherDealWithAdapter == null) {
                mOtherDealWithAdapter = new DealWithOtherAdapter(getApplicationContext(), mAllOtherDealWiths);
                lvSelfDealOther.setAdapter(mOtherDealWithAdapter);
                mOtherDealWithAdapter.addOnRecyclerItemClickListener(new DealWithOtherAdapter.OnRecyclerItemClickListener() {


                    @Override
                    public void onItemClicked(Object o, int postion) {
                        if (canDoNext() && !mIsFromAllClinic) {
                            goChangeDealWith();
                        }
                    }
                });
            } else {
                mOtherDealWithAdapter.notifyDataSetChanged();
            }
        }
    }
}
