/*
 * Shows one RecyclerView whose rows are all of one kind, chosen by a mode value fixed at
 * construction. The constructor casts the supplied object into the single list or map that the
 * mode uses. getItemViewType turns the mode into one view type for every row, onCreateViewHolder
 * inflates the matching layout into a ButterKnife holder, and onBindViewHolder fills it by holder
 * class from that same collection. The drug-group and check-result modes build a nested
 * ListRecyclerAdapterTemperature inside each row. Display flags set through the public setters
 * apply to all rows, and each setter calls notifyDataSetChanged so visible rows rebind; clicks go
 * to listeners registered through the add methods.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntry;
import com.elvano.healthyarchives.com.jklc.entity.DiagnosisInfo;
import com.elvano.healthyarchives.com.jklc.entity.Disease;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HeartRate;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.ListInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.entity.ReformCommuniteDto;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.ReformLog;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.DrugDecoration;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ListRecyclerAdapterSelfDiagnose extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Distinct view-type ids. Only getItemViewType and onCreateViewHolder compare them, so any
     * unique ints work as long as every type returned for a mode has a matching branch in
     * onCreateViewHolder.
     */
    private static final int TYPE_ONE = 111;
    private static final int TYPE_TWO = 112;
    private static final int TYPE_THREE = 113;
    private static final int TYPE_FOUR = 114;
    private static final int TYPE_FIVE = 115;
    private static final int TYPE_SIX = 116;
    private static final int TYPE_SEVEN = 117;
    private static final int TYPE_EIGHT = 118;
    private static final int TYPE_NINE = 119;
    private static final int TYPE_TEN = 120;
    private static final int TYPE_ELEVEN = 121;
    private static final int TYPE_TWELEVE = 122;
    private static final int TYPE_THIRTEEN = 123;
    private static final int TYPE_FOURTEEN = 124;
    private static final int TYPE_FIFTEEN = 125;
    private static final int TYPE_SIXTEEN = 126;
    private static final int TYPE_EIGHTTEEN = 127;
    private static final int TYPE_NINETEEN = 128;
    private static final int TYPE_TWENTY = 129;
    private static final int TYPE_TWENTY_ONE = 130;
    private static final int TYPE_TWENTY_TWO = 131;
    private static final int TYPE_TWENTY_THREE = 132;
    private static final int TYPE_TWENTY_FOUR = 133;
    private static final int TYPE_TWENTY_FIVE = 134;
    private static final int TYPE_TWENTY_SIX = 135;

    /**
     * Main row listener, shared by most modes. The payload depends on the mode: an Integer id for
     * the record lists, a date String for drug check dates, a ReformCommuniteDto for one-day check
     * rows, and otherwise the row's entity, so the receiver must expect the type its mode sends.
     */
    private OnRecyclerItemClickListener mListener;
    /**
     * Called only from the nested adapters in drug group rows. It relays the child's data, its
     * position and its chosen flag unchanged.
     */
    private OnDrugChoosedListener mChooseListener;
    /**
     * Fired only by a tap on rv4 in lab result rows, with that row's BiochemistryAuditing and
     * position.
     */
    private checkChemistryCheckListener mCheckListener;
    /**
     * Used by the check view of drug detail rows, which send a DrugUseInformation, and by drug
     * group rows, which send mAllDrugCheckList.
     */
    private onCheckResultClickedListener mCheckResultListener;
    /**
     * Receives thumbnail taps from imaging rows, with the whole ImagingExam and the index of the
     * tapped thumbnail.
     */
    private onImageClickedListener mImageListener;
    /**
     * Relays hide or extend events that the nested adapters raise in drug check result rows.
     */
    private OnRecyclerItemHideListener mHideListener;
    /**
     * Notified when tvName is tapped in diagnosis detail rows. It runs before mListener receives
     * the same tap.
     */
    private DiagnoiseChangeListener mDiagnoiseChangeListener;
    /**
     * Used only by glucose rows, and only while mIsShowConsult is true, when their rvConsult area
     * is shown.
     */
    private CheckConsultListener mCheckConsultListener;

    /**
     * 显示的类型
     */
    private int mType;
    /**
     * Source of the colors and drawables applied while binding. It is also handed to every nested
     * adapter.
     */
    Resources mResources;
    /**
     * Used to inflate row layouts and to build the layout managers and nested adapters created
     * during binding.
     */
    public Context mContext;
    private float mDensity;
    private String mChangeData;

    private double mMax;
    private double mMin;
    // 第几个的position
    private int mFirstPosition = -1;
    // 第几个中间的弹出picker(标签)的position
    private int mSecondPosition = -1;
    /**
     * Each mode uses exactly one of these collections. The constructor replaces only that one with
     * the caller's object, so the others stay empty and getItemCount never meets null for them.
     * The caller's list is stored by reference, so later changes to it appear after a notify.
     */
    private ArrayList<ImagingExam> mDatasImageCheckList = new ArrayList<ImagingExam>();
    /**
     * Rows of the supplement record list. Each element is a map whose last entry gives the product
     * name as key and the record id as value.
     */
    private ArrayList<Map<String, Integer>> datasAllDiagnose = new ArrayList<Map<String, Integer>>();
    /**
     * Shared by the five record-list modes. Only the view type chosen for the mode tells them
     * apart.
     */
    private ArrayList<ListInfoDto> datasAllDiagnoseNew = new ArrayList<ListInfoDto>();
    private ArrayList<Disease> datasDiagnoseDetails = new ArrayList<Disease>();
    private ArrayList<DrugUseInformation> datasDrugDetails = new ArrayList<DrugUseInformation>();
    private ArrayList<OtherDealWith> datasOtherDeal = new ArrayList<OtherDealWith>();
    private ArrayList<Nutritionuseinformation> datasNutrition = new ArrayList<Nutritionuseinformation>();
    private ArrayList<Bloodpressure> mDatasPressure = new ArrayList<Bloodpressure>();
    private ArrayList<Bloodglucose> mDatasGlucose = new ArrayList<Bloodglucose>();
    private ArrayList<Temperature> mDatasTemperature = new ArrayList<Temperature>();
    private ArrayList<HeartRate> mDatasHeartRate = new ArrayList<HeartRate>();
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<SelfCheckOther>();
    private ArrayList<BiochemistryAuditing> mDatasChemistryCheck = new ArrayList<BiochemistryAuditing>();
    private ArrayList<DiagnosisInfo> mDatasAllClinic = new ArrayList<DiagnosisInfo>();

    //是否显示大标题
    private boolean mHideTitle = true;
    private boolean mCanChangeDrug = true;
    // 是否已经检查用药
    private boolean mHasCheckedDrug = false;

    /**
     * One element per drug group row, each a map from a group key to that group's drugs. Built in
     * the constructor for ALL_DRUG_MAP with group "0" last, or taken as given for
     * ALL_CURRENT_DRUG_LIST.
     */
    ArrayList<Map<String, ArrayList<DrugUseInformation>>> mAllDrugs = new ArrayList<Map<String, ArrayList<DrugUseInformation>>>();
    /**
     * The ReformDetail counterpart of mAllDrugs, built in the constructor for ALL_DRUG_MAP_CHECK.
     */
    ArrayList<Map<String, ArrayList<ReformDetail>>> mAllDrugsCheck = new ArrayList<Map<String, ArrayList<ReformDetail>>>();
    private Set<String> mDrugDiagnoiseList = new HashSet<String>();
    /**
     * Check dates for ALL_DRUG_CHECK_LIST rows. Drug group rows also pass this list as the payload
     * of onCheckResultClicked.
     */
    private ArrayList<String> mAllDrugCheckList = new ArrayList<String>();
    private ArrayList<ReformLog> mDrugCheckLogList = new ArrayList<ReformLog>();


    // 是否隐藏检验结果
    private boolean mHideChemistryCheckResult = false;
    /**
     * One element per result row, each a map from a type code to its entries. Together with
     * mFirstPosition and mHideOrExtend it decides how many rows are shown.
     */
    ArrayList<Map<String, ArrayList<CheckResultEntry>>> drugCheckResult = new ArrayList<>();
    /**
     * Each element is a map whose last entry holds the result type code as key and a value that
     * binding converts into a ReformCommuniteDto.
     */
    private ArrayList<Map<String, Object>> mDrugOneDateList = new ArrayList<>();

    /**
     * Total number of drugs in all groups other than "0", summed in the constructor. The group "0"
     * row passes it to its nested adapter as a starting number. Example: groups of 3 and 2 drugs
     * give 5.
     */
    private int mStartNum = 0;
    /**
     * 是否隐藏或者是显示结果区域
     */
    private boolean mHideOrExtend = true;

    // 是否是住院或者门诊(住院和门诊显示检查时间)
    private boolean mIsInhospital = false;
    private boolean mIsShowConsult = false;

    /**
     * object must match the mode. The cast is unchecked, so a wrong element type only fails with
     * ClassCastException when a row reads an element. A mode with no branch leaves every
     * collection empty, and getItemCount then returns 0.
     */
    public ListRecyclerAdapterSelfDiagnose(Object object, int type, Resources resources, Context context) {
        super();
        mResources = resources;
        mContext = context;
        this.mType = type;
        // All five record-list modes store into datasAllDiagnoseNew. Binding tells them apart by
        // the holder class that the mode's view type produced.
        if (mType == OtherConstants.ALL_DIAGNOSE_LIST) {
            datasAllDiagnoseNew = (ArrayList<ListInfoDto>) object;
        } else if (mType == OtherConstants.ALL_COMMUNITY_LIST) {
            datasAllDiagnoseNew = (ArrayList<ListInfoDto>) object;
        } else if (mType == OtherConstants.ALL_HOSPITAL_CLINIC_LIST) {
            datasAllDiagnoseNew = (ArrayList<ListInfoDto>) object;
        } else if (mType == OtherConstants.ALL_IN_HOSPITAL_LIST) {
            datasAllDiagnoseNew = (ArrayList<ListInfoDto>) object;
        } else if (mType == OtherConstants.ALL_OTHER_CLINIC_LIST) {
            datasAllDiagnoseNew = (ArrayList<ListInfoDto>) object;
        } else if (mType == OtherConstants.ALL_HEALTH_PRODUCTION_LIST) {
            datasAllDiagnose = (ArrayList<Map<String, Integer>>) object;
        } else if (mType == OtherConstants.DIAGNOSE_DETAIL_LIST) {
            // 某一个诊断~获诊断的名字...
            datasDiagnoseDetails = (ArrayList<Disease>) object;
        } else if (mType == OtherConstants.DIAGNOSE_DRUG_LIST) {
            datasDrugDetails = (ArrayList<DrugUseInformation>) object;
        } else if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST || mType == OtherConstants.HOSPITAL_TCMS_DEAL_OTHER_LIST) {
            datasOtherDeal = (ArrayList<OtherDealWith>) object;
        } else if (mType == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST) {
            datasNutrition = (ArrayList<Nutritionuseinformation>) object;
        } else if (mType == OtherConstants.SELF_MONITOR_TEMPERATURE) {
            mDatasTemperature = (ArrayList<Temperature>) object;
        } else if (mType == OtherConstants.SELF_MONITOR_GLUCOSE) {
            mDatasGlucose = (ArrayList<Bloodglucose>) object;
        } else if (mType == OtherConstants.SELF_MONITOR_PRESSURE) {
            mDatasPressure = (ArrayList<Bloodpressure>) object;
        } else if (mType == OtherConstants.SELF_MONITOR_HEART_RATE) {
            mDatasHeartRate = (ArrayList<HeartRate>) object;
        } else if (mType == OtherConstants.SELF_MONITOR_OTHER) {
            mDatasCheckOther = (ArrayList<SelfCheckOther>) object;

        } else if (mType == OtherConstants.COMMUNITY_CHEMISTRY_CHECK) {
            mDatasChemistryCheck = (ArrayList<BiochemistryAuditing>) object;
        } else if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER) {
            mDatasImageCheckList = (ArrayList<ImagingExam>) object;
        } else if (mType == OtherConstants.ALL_CLINIC_LIST) {
            mDatasAllClinic = (ArrayList<DiagnosisInfo>) object;
        } else if (mType == OtherConstants.ALL_DRUG_CHECK_LIST) {
            // 用药重整～
            mAllDrugCheckList = (ArrayList<String>) object;
        } else if (mType == OtherConstants.ALL_DRUG_CHECK_LIST_DATE) {
            mDrugOneDateList = (ArrayList<Map<String, Object>>) object;

        } else if (mType == OtherConstants.DRUG_CHECK_LOG_LIST) {
            // 用药重整日志～
            mDrugCheckLogList = (ArrayList<ReformLog>) object;

        } else if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            // Finds the first row at which the running count of entries reaches three. Its index
            // becomes mFirstPosition, and mSecondPosition is how many of its entries fall within
            // the first three, which is also the index in that row of the fourth entry overall.
            // Example: sizes 2 then 4 give running sums 2 then 6, so mFirstPosition = 1 and
            // mSecondPosition = 3 - 6 + 4 = 1.
            drugCheckResult = (ArrayList<Map<String, ArrayList<CheckResultEntry>>>) object;
            int mSum = 0;
            for (int i = 0; i < drugCheckResult.size(); i++) {
                Map<String, ArrayList<CheckResultEntry>> mMap = drugCheckResult.get(i);
                Iterator<Map.Entry<String, ArrayList<CheckResultEntry>>> iterator = mMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<CheckResultEntry>> next = iterator.next();
                    ArrayList<CheckResultEntry> data = next.getValue();

                    // Null lists add nothing to the running count and cannot set the markers.
                    if (data != null) {
                        mSum += data.size();
                        if (mSum >= 3) {
                            mFirstPosition = i;
                            mSecondPosition = 3 - mSum + data.size();
                        }
                    }
                }
                // Stops at the first row that reached three entries. If the total never reaches
                // three, both markers stay -1 and the list is never collapsed.
                if (mFirstPosition != -1 && mSecondPosition != -1) {
                    break;
                }
            }
        } else if (mType == OtherConstants.ALL_DRUG_MAP) {
            // 获取所有的用药信息～
            Map<String, ArrayList<DrugUseInformation>> mAllData = (Map<String, ArrayList<DrugUseInformation>>) object;
            // Splits the caller's map into single-entry maps, one per group, so each group becomes
            // one row. The iteration order of the caller's map decides the order of the groups
            // other than "0".
            Iterator<Map.Entry<String, ArrayList<DrugUseInformation>>> iterator = mAllData.entrySet().iterator();
            ArrayList<Map<String, ArrayList<DrugUseInformation>>> mAllDrugNew = new ArrayList<Map<String, ArrayList<DrugUseInformation>>>();
            Map<String, ArrayList<DrugUseInformation>> mMap0 = new HashMap<String, ArrayList<DrugUseInformation>>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<DrugUseInformation>> next = iterator.next();
                ArrayList<DrugUseInformation> data = next.getValue();
                String key = next.getKey();

                // Group "0" is held back and appended after all the others. It is left out when
                // its list is null or empty.
                if (TextUtils.equals("0", key)) {
                    // 把自我诊疗的放在最后一个...
                    if (data != null && data.size() > 0) {
                        mMap0.put(key, data);
                    }
                } else {
                    // Only groups other than "0" add to mStartNum. Their lists are read with
                    // size() directly, so they are expected to be non-null.
                    mStartNum += data.size();
                    HashMap<String, ArrayList<DrugUseInformation>> mMap = new HashMap<String, ArrayList<DrugUseInformation>>();
                    mMap.put(key, data);
                    mAllDrugNew.add(mMap);
                }
            }
            if (mMap0 != null && mMap0.size() > 0) {
                mAllDrugNew.add(mMap0);
            }
            if (mAllDrugNew != null && mAllDrugNew.size() > 0) {
                mAllDrugs.addAll(mAllDrugNew);
            }
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            // The same split as for ALL_DRUG_MAP, applied to ReformDetail groups. Group "0" again
            // goes after the others, and the other groups add to mStartNum.
            Map<String, ArrayList<ReformDetail>> mAllDrugsCheckTempp = (Map<String, ArrayList<ReformDetail>>) object;

            Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = mAllDrugsCheckTempp.entrySet().iterator();
            ArrayList<Map<String, ArrayList<ReformDetail>>> mAllDrugsCheckTemp = new ArrayList<Map<String, ArrayList<ReformDetail>>>();
            Map<String, ArrayList<ReformDetail>> mMap0 = new HashMap<String, ArrayList<ReformDetail>>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                ArrayList<ReformDetail> data = next.getValue();
                String key = next.getKey();

                if (TextUtils.equals("0", key)) {
                    mMap0.put(key, data);
                } else {
                    mStartNum += data.size();
                    HashMap<String, ArrayList<ReformDetail>> mMap = new HashMap<String, ArrayList<ReformDetail>>();
                    mMap.put(key, data);
                    mAllDrugsCheckTemp.add(mMap);
                }
            }
            if (mMap0 != null) {
                mAllDrugsCheckTemp.add(mMap0);
            }
            if (mAllDrugsCheckTemp != null) {
                mAllDrugsCheck.addAll(mAllDrugsCheckTemp);
            }
        } else if (mType == OtherConstants.ALL_CURRENT_DRUG_LIST) {
            // 获取所有的用药信息～
            mAllDrugs = (ArrayList<Map<String, ArrayList<DrugUseInformation>>>) object;
        } else if (mType == OtherConstants.ALL_IN_HOSPITAL_LIST) {
            datasAllDiagnoseNew = (ArrayList<ListInfoDto>) object;
        }

    }

    /**
     * 是否一直将底部的显示收起～
     */
    public void setBottomHideOrExtend(boolean mHideOrExtend) {
        // In DRUG_CHECK_RESULT_LIST mode this flag changes getItemCount as well as the state of
        // the nested adapters, so a full notifyDataSetChanged is used. Example: 5 rows with
        // mFirstPosition 1 show 2 rows while true and 5 while false.
        this.mHideOrExtend = mHideOrExtend;
        notifyDataSetChanged();
    }

    /**
     * 是否是住院或者门诊(住院和门诊显示检查时间和日期)
     *
     * @param mIsInhospital
     */
    public void isInhospital(boolean mIsInhospital) {
        // Read only by temperature rows. When true, they put create_date in front of check_time.
        this.mIsInhospital = mIsInhospital;
        notifyDataSetChanged();
    }

    public void setIsShowConsult(boolean isShowConsult) {
        // Read only by glucose rows, which show rvConsult and attach its click handler while this
        // is true.
        this.mIsShowConsult = isShowConsult;
        notifyDataSetChanged();
    }

    public void setMaxMin(double mMax, double mMin) {
        this.mMax = mMax;
        this.mMin = mMin;
        notifyDataSetChanged();
    }

    /**
     * 是否显示大标题(是否隐藏)
     *
     * @param mHideTitle
     */
    public void setHideTitle(boolean mHideTitle) {
        // When false, the first row of the list-style sections shows tvTitle and viewTitle.
        // Imaging rows show their title only at position 0 under the same condition.
        this.mHideTitle = mHideTitle;
        notifyDataSetChanged();
    }

    /**
     * 调整成可更改或不可更改的
     *
     * @param mCanChangeDrug true：可以更改 false：不可以更改
     */
    public void canChangeDrug(boolean mCanChangeDrug) {
        // Applied to the nested ListRecyclerAdapterTemperature that each drug group row creates at
        // bind time. It therefore takes effect only through the rebind triggered here.
        this.mCanChangeDrug = mCanChangeDrug;
        notifyDataSetChanged();
    }

    /**
     * 是否已经检查用药
     *
     * @param mHasCheckedDrug true: 检查结果可显
     */
    public void hasCheckedDrug(boolean mHasCheckedDrug) {
        // Affects drug detail rows, which show tvCheckResult, and drug group rows. There only the
        // last row may check drug results, and groups other than "0" build their DrugDecoration
        // with this flag.
        this.mHasCheckedDrug = mHasCheckedDrug;
        notifyDataSetChanged();
    }

    /**
     * 设置是否隐藏/显示检验结果
     *
     * @param mHideChemistryCheckResult
     */
    public void hideChemistryCheckResult(boolean mHideChemistryCheckResult) {
        // Controls rv4, the check entry of lab result rows, which is shown whenever this is false.
        this.mHideChemistryCheckResult = mHideChemistryCheckResult;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the mode, never on position, so every row of one adapter uses
        // one holder class. A mode with no branch keeps TYPE_ONE.
        int type = TYPE_ONE;
        if (mType == OtherConstants.ALL_DIAGNOSE_LIST) {
            type = TYPE_ONE;
        } else if (mType == OtherConstants.DIAGNOSE_DETAIL_LIST) {
            type = TYPE_TWO;
        } else if (mType == OtherConstants.DIAGNOSE_DRUG_LIST) {
            type = TYPE_THREE;
        } else if (mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST) {
            type = TYPE_FOUR;
        } else if (mType == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST) {
            type = TYPE_FIVE;
        } else if (mType == OtherConstants.SELF_MONITOR_TEMPERATURE) {
            type = TYPE_SIX;
        } else if (mType == OtherConstants.SELF_MONITOR_GLUCOSE) {
            type = TYPE_SEVEN;
        } else if (mType == OtherConstants.SELF_MONITOR_PRESSURE) {
            type = TYPE_EIGHT;
        } else if (mType == OtherConstants.SELF_MONITOR_HEART_RATE) {
            type = TYPE_NINE;
        } else if (mType == OtherConstants.SELF_MONITOR_OTHER) {
            type = TYPE_TEN;
        } else if (mType == OtherConstants.ALL_COMMUNITY_LIST) {
            type = TYPE_ELEVEN;
        } else if (mType == OtherConstants.ALL_HOSPITAL_CLINIC_LIST) {
            type = TYPE_TWELEVE;
        } else if (mType == OtherConstants.ALL_IN_HOSPITAL_LIST) {
            type = TYPE_THIRTEEN;
        } else if (mType == OtherConstants.ALL_OTHER_CLINIC_LIST) {
            type = TYPE_FOURTEEN;
        } else if (mType == OtherConstants.HOSPITAL_TCMS_DEAL_OTHER_LIST) {
            type = TYPE_FIFTEEN;
        } else if (mType == OtherConstants.COMMUNITY_CHEMISTRY_CHECK) {
            type = TYPE_SIXTEEN;
        } else if (mType == OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER) {
            type = TYPE_EIGHTTEEN;
        } else if (mType == OtherConstants.ALL_DRUG_MAP) {
            // ALL_DRUG_MAP and ALL_CURRENT_DRUG_LIST share TYPE_NINETEEN because both keep their
            // rows in mAllDrugs.
            type = TYPE_NINETEEN;
        } else if (mType == OtherConstants.ALL_CLINIC_LIST) {
            type = TYPE_TWENTY;
        } else if (mType == OtherConstants.ALL_CURRENT_DRUG_LIST) {
            type = TYPE_NINETEEN;
        } else if (mType == OtherConstants.ALL_HEALTH_PRODUCTION_LIST) {
            // The supplement record list has its own type, yet onCreateViewHolder builds a
            // FourteenPictureHolder for it, and binding then branches on mType inside that holder.
            type = TYPE_TWENTY_ONE;
        } else if (mType == OtherConstants.ALL_DRUG_CHECK_LIST) {
            type = TYPE_TWENTY_TWO;
        } else if (mType == OtherConstants.DRUG_CHECK_LOG_LIST) {
            type = TYPE_TWENTY_THREE;
        } else if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            type = TYPE_TWENTY_FOUR;
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            type = TYPE_TWENTY_FIVE;
        } else if (mType == OtherConstants.ALL_DRUG_CHECK_LIST_DATE) {
            type = TYPE_TWENTY_SIX;
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type that getItemViewType returns has a branch below, so viewHolder is set for
        // this adapter's own types. Layouts are inflated with a null parent, so the root's layout_
        // attributes are not applied and the RecyclerView gives the view default layout params.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_ONE) {
            viewHolder = new OnePictureHolder(View.inflate(mContext, R.layout.item_myhealth_production, null));
        } else if (viewType == TYPE_TWO) {
            // 某一个诊断~获诊断的名字...
            viewHolder = new TwoPictureHolder(View.inflate(mContext, R.layout.item_diagnose_details, null));
        } else if (viewType == TYPE_THREE) {
            viewHolder = new ThreePictureHolder(View.inflate(mContext, R.layout.item_drug_info, null));
        } else if (viewType == TYPE_FOUR) {
            viewHolder = new FourPictureHolder(View.inflate(mContext, R.layout.item_self_deal_other, null));
        } else if (viewType == TYPE_FIVE) {
            viewHolder = new FivePictureHolder(View.inflate(mContext, R.layout.item_health_production, null));
        } else if (viewType == TYPE_SIX) {
            viewHolder = new SixPictureHolder(View.inflate(mContext, R.layout.item_monitor_item_temperature, null));
            //血糖
        } else if (viewType == TYPE_SEVEN) {
            viewHolder = new SevenPictureHolder(View.inflate(mContext, R.layout.item_self_monitor_bloodglucose, null));
            //血压
        } else if (viewType == TYPE_EIGHT) {
            // Blood pressure rows reuse the glucose row layout. EightPictureHolder binds fewer of
            // its views: it has no fields for tv_data1 or rv_consult.
            viewHolder = new EightPictureHolder(View.inflate(mContext, R.layout.item_self_monitor_bloodglucose, null));
            //心率
        } else if (viewType == TYPE_NINE) {
            // Heart rate rows reuse the temperature row layout but bind no tv_details2.
            viewHolder = new NinePictureHolder(View.inflate(mContext, R.layout.item_monitor_item_temperature, null));
            //其他检测
        } else if (viewType == TYPE_TEN) {
            // Other self-check rows use their own layout with a name line and a result line.
            viewHolder = new TenPictureHolder(View.inflate(mContext, R.layout.item_monitor_item_selfcheck, null));
        } else if (viewType == TYPE_ELEVEN) {
            // 社区就诊记录
            viewHolder = new ElevenPictureHolder(View.inflate(mContext, R.layout.item_hospital_list, null));
        } else if (viewType == TYPE_TWELEVE) {
            // 门诊记录
            viewHolder = new TwelevePictureHolder(View.inflate(mContext, R.layout.item_hospital_list, null));
        } else if (viewType == TYPE_THIRTEEN) {
            // 住院记录
            viewHolder = new ThirteenPictureHolder(View.inflate(mContext, R.layout.item_hospital_list, null));
        } else if (viewType == TYPE_FOURTEEN || viewType == TYPE_TWENTY_ONE) {
            // 其他诊疗、保健品记录
            viewHolder = new FourteenPictureHolder(View.inflate(mContext, R.layout.item_hospital_list, null));
        } else if (viewType == TYPE_TWENTY_ONE) {
            //保健品记录
            viewHolder = new TwentyOnePictureHolder(View.inflate(mContext, R.layout.item_hospital_list, null));
        } else if (viewType == TYPE_FIFTEEN) {
            // 中医其他处理
            viewHolder = new FifTeenPictureHolder(View.inflate(mContext, R.layout.item_self_deal_other, null));
        } else if (viewType == TYPE_SIXTEEN) {
            // 检验结果
            viewHolder = new SixTeenPictureHolder(View.inflate(mContext, R.layout.item_chemistry_check, null));
        } else if (viewType == TYPE_EIGHTTEEN) {
            // 影像学检查
            viewHolder = new EightTeenPictureHolder(View.inflate(mContext, R.layout.item__image_check_show2, null));
        } else if (viewType == TYPE_NINETEEN) {
            // 全部用药～
            viewHolder = new NineTeenPictureHolder(View.inflate(mContext, R.layout.item_all_drug_map1, null));
        } else if (viewType == TYPE_TWENTY) {
            // 全部诊疗记录～
            viewHolder = new TwentyPictureHolder(View.inflate(mContext, R.layout.item_all_clinic_list, null));
        } else if (viewType == TYPE_TWENTY_TWO) {
            // Each row of the drug check date list is a single line of text that can be clicked.
            viewHolder = new TwentyTwoPictureHolder(View.inflate(mContext, R.layout.item_check_info, null));
        } else if (viewType == TYPE_TWENTY_THREE) {
            // Log rows show a time and one line of detail.
            viewHolder = new TwentyThreePictureHolder(View.inflate(mContext, R.layout.item_drug_check_log, null));
        } else if (viewType == TYPE_TWENTY_FOUR) {
            // Each check result row holds a type badge above a nested list of its entries.
            viewHolder = new TwentyFourPictureHolder(View.inflate(mContext, R.layout.item_drug_check_result, null));
        } else if (viewType == TYPE_TWENTY_FIVE) {
            // ReformDetail group rows reuse the drug group layout of TYPE_NINETEEN, including its
            // nested RecyclerView rc.
            viewHolder = new TwentyFivePictureHolder(View.inflate(mContext, R.layout.item_all_drug_map1, null));
        } else if (viewType == TYPE_TWENTY_SIX) {
            // One-day check rows show a name line, a type label and a check mark.
            viewHolder = new TwentySixPictureHolder(View.inflate(mContext, R.layout.item_one_day_drug_check_list, null));
        }
        return viewHolder;
    }

    /**
     * Picks the branch from the holder class that onCreateViewHolder made for the mode, and reads
     * the row from the one collection that mode filled. Listeners capture the position at bind
     * time; this stays correct because every setter rebinds all rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // TYPE_ONE、自我诊疗记录
        if (holder instanceof OnePictureHolder) {
            // Row text is numbered from 1, and the hospital name is inserted only when present.
            // Example: position 0 with no hospital gives "1 . <date>  自我诊疗记录".
            final ListInfoDto data = datasAllDiagnoseNew.get(position);
            // The id is captured so that a tap sends the Integer id while a long press sends the
            // whole ListInfoDto.
            final int id = data.getId();
            String create_date = data.getCreate_date();
            String hospital_name = data.getHospital_name();
            if (TextUtils.isEmpty(hospital_name)) {
                ((OnePictureHolder) holder).tvName.setText((position + 1) + " . " + create_date + "  自我诊疗记录");
            } else {
                ((OnePictureHolder) holder).tvName.setText((position + 1) + " . " + create_date + "" + hospital_name + "  自我诊疗记录");
            }
            ((OnePictureHolder) holder).tvNameDetail.setVisibility(View.GONE);
            ((OnePictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(id, position);
                    }
                }
            });
            ((OnePictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(data, position);
                    }
                    // Returning true consumes the long press, so Android does not also deliver a
                    // normal click after it.
                    return true;
                }
            });
        } else if (holder instanceof TwentySixPictureHolder) {
            // Each map is expected to hold one entry: the key is the result type code, and the
            // value goes through JSON and back into a ReformCommuniteDto, whatever object form it
            // had before. With several entries, the last one iterated wins.
            Map<String, Object> mData = mDrugOneDateList.get(position);
            Iterator<Map.Entry<String, Object>> it = mData.entrySet().iterator();
            String type = "";
            ReformCommuniteDto mChecked = null;
            while (it.hasNext()) {
                Map.Entry<String, Object> next = it.next();
                type = next.getKey();
                Object value = next.getValue();
                // Gson serializes the value and then parses it back into the bean, so fields match
                // by their JSON names.
                String mCheckJson = GsonUtil.parseToJson(value);
                mChecked = GsonUtil.parseJsonToBean(mCheckJson, ReformCommuniteDto.class);
            }
            // Type "0" is the self-made result: fixed text, no check mark and rv1 hidden. The
            // DTO's doctor fields are not read in this case.
            if (TextUtils.equals("0", type)) {
                ((TwentySixPictureHolder) holder).tvNameDetail.setTextColor(mResources.getColor(R.color.black333));
                ((TwentySixPictureHolder) holder).tvNameDetail.setText("自我重整结果");
                ((TwentySixPictureHolder) holder).ivChecked.setVisibility(View.INVISIBLE);
                ((TwentySixPictureHolder) holder).rv1.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", type)) {
                // Types "1" to "3" read the doctor name and type from mChecked, so the conversion
                // must produce a bean.
                String doctor_name = mChecked.getDoctor_name();
                String doctor_type = mChecked.getDoctor_type();
                ((TwentySixPictureHolder) holder).tvNameDetail.setTextColor(mResources.getColor(R.color.black333));
                ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                ((TwentySixPictureHolder) holder).ivChecked.setVisibility(View.INVISIBLE);


                String doctor_type1 = mChecked.getDoctor_type();
                // doctor_type must be numeric, since Integer.parseInt throws otherwise. Codes 12,
                // 2, 4 or 5, and 8 or 10 choose the label text and background drawable; any other
                // code sets neither.
                int type1 = Integer.parseInt(doctor_type1);
                ((TwentySixPictureHolder) holder).rv1.setVisibility(View.GONE);
                switch (type1) {
                    case 12:
                        ((TwentySixPictureHolder) holder).tvType.setText("机构");
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ad3));
                        break;
                    case 2:
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_22));
                        ((TwentySixPictureHolder) holder).tvType.setText("社区");
                        break;
                    case 4:
                    case 5:
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_5a));
                        ((TwentySixPictureHolder) holder).tvType.setText("个人");
                        break;
                    case 8:
                    case 10:
                        ((TwentySixPictureHolder) holder).tvType.setText("医院");
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ff6));
                        break;
                }
            } else if (TextUtils.equals("2", type)) {
                // Type "2" builds the same name text and label as type "1", but makes ivChecked
                // visible.
                String doctor_name = mChecked.getDoctor_name();
                String doctor_type = mChecked.getDoctor_type();
                ((TwentySixPictureHolder) holder).tvNameDetail.setTextColor(mResources.getColor(R.color.black333));
                ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                ((TwentySixPictureHolder) holder).ivChecked.setVisibility(View.VISIBLE);


                if (TextUtils.equals("1", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("2", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("3", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("4", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("6", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("7", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("8", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                }


                String doctor_type1 = mChecked.getDoctor_type();
                int type1 = Integer.parseInt(doctor_type1);
                ((TwentySixPictureHolder) holder).rv1.setVisibility(View.GONE);
                switch (type1) {
                    case 12:
                        ((TwentySixPictureHolder) holder).tvType.setText("机构");
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ad3));
                        break;
                    case 2:
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_22));
                        ((TwentySixPictureHolder) holder).tvType.setText("社区");
                        break;
                    case 4:
                    case 5:
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_5a));
                        ((TwentySixPictureHolder) holder).tvType.setText("个人");
                        break;
                    case 8:
                    case 10:
                        ((TwentySixPictureHolder) holder).tvType.setText("医院");
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ff6));
                        break;
                }
            } else if (TextUtils.equals("3", type)) {
                // Type "3" uses the black91 text color and hides ivChecked; otherwise it matches
                // type "1".
                String doctor_name = mChecked.getDoctor_name();
                String doctor_type = mChecked.getDoctor_type();
                ((TwentySixPictureHolder) holder).tvNameDetail.setTextColor(mResources.getColor(R.color.black91));
                ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                ((TwentySixPictureHolder) holder).ivChecked.setVisibility(View.INVISIBLE);

                if (TextUtils.equals("1", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("2", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("3", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("4", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("6", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("7", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                } else if (TextUtils.equals("8", doctor_type)) {
                    ((TwentySixPictureHolder) holder).tvNameDetail.setText(doctor_name + "重整结果");
                }


                String doctor_type1 = mChecked.getDoctor_type();
                int type1 = Integer.parseInt(doctor_type1);
                ((TwentySixPictureHolder) holder).rv1.setVisibility(View.GONE);
                switch (type1) {
                    case 12:
                        ((TwentySixPictureHolder) holder).tvType.setText("机构");
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ad3));
                        break;
                    case 2:
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_22));
                        ((TwentySixPictureHolder) holder).tvType.setText("社区");
                        break;
                    case 4:
                    case 5:
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_5a));
                        ((TwentySixPictureHolder) holder).tvType.setText("个人");
                        break;
                    case 8:
                    case 10:
                        ((TwentySixPictureHolder) holder).tvType.setText("医院");
                        ((TwentySixPictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ff6));
                        break;
                }
            }
            // Copied into a final local so the click listener can capture it. A tap sends the
            // converted DTO together with the row position.
            final ReformCommuniteDto finalReformCommuniteDto = mChecked;
            ((TwentySixPictureHolder) holder).rvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(finalReformCommuniteDto, position);
                    }
                }
            });
        } else if (holder instanceof TwentyFourPictureHolder) {
            // All lists in the map are merged into one. The badge uses the key of the last entry
            // iterated, and null lists are skipped.
            Map<String, ArrayList<CheckResultEntry>> mData = drugCheckResult.get(position);
            Iterator<Map.Entry<String, ArrayList<CheckResultEntry>>> iterator = mData.entrySet().iterator();
            String type = "";
            ArrayList<CheckResultEntry> data = new ArrayList<CheckResultEntry>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<CheckResultEntry>> next = iterator.next();
                ArrayList<CheckResultEntry> value = next.getValue();
                type = next.getKey();
                if (value != null) {
                    data.addAll(value);
                }
            }

            // Badge text and color exist for codes "0", "1", "2", "3" and "6". Any other key
            // leaves the badge as the recycled holder had it.
            if (TextUtils.equals("0", type)) {
                ((TwentyFourPictureHolder) holder).tvType.setText("自我诊疗");
                ((TwentyFourPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.self_drug));
            } else if (TextUtils.equals("1", type)) {
                ((TwentyFourPictureHolder) holder).tvType.setText("医院住院");
                ((TwentyFourPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.hospital_clinic));
            } else if (TextUtils.equals("2", type)) {
                ((TwentyFourPictureHolder) holder).tvType.setText("医院门诊");
                ((TwentyFourPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.inhospital));
            } else if (TextUtils.equals("3", type)) {
                ((TwentyFourPictureHolder) holder).tvType.setText("社区诊疗");
                ((TwentyFourPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.community_clinic));
            } else if (TextUtils.equals("6", type)) {
                ((TwentyFourPictureHolder) holder).tvType.setText("其他诊疗");
                ((TwentyFourPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.clinic_other));
            }

            // A row whose merged list is empty hides both the badge and the nested list instead of
            // showing an empty group.
            if (data.size() > 0) {
                ((TwentyFourPictureHolder) holder).tvType.setVisibility(View.VISIBLE);
                ((TwentyFourPictureHolder) holder).rcData.setVisibility(View.VISIBLE);
                // Vertical scrolling is turned off on the nested manager, so drags scroll the
                // outer list rather than the nested one.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ((TwentyFourPictureHolder) holder).rcData.setLayoutManager(mLayoutManager);

                // A new child adapter is created on every bind, so its state comes only from the
                // flags set just below.
                ListRecyclerAdapterTemperature temperatureAdapter = new ListRecyclerAdapterTemperature(data, mResources, mContext, OtherConstants.DRUG_CHECK_RESULT_LIST);
                ((TwentyFourPictureHolder) holder).rcData.setAdapter(temperatureAdapter);
                // The row where the count reached three gets mSecondPosition as its hide position
                // while collapsed, and -1 while expanded. When the list has a marker, the last row
                // instead gets drugCheckResult.size() + 1. Example: mFirstPosition 1 and
                // mSecondPosition 1 give row 1's child the value 1 while collapsed.
                if (mFirstPosition == position) {
                    // 该位置需要弹出底部标签
                    if (mHideOrExtend) {
                        temperatureAdapter.setHidePosition(mSecondPosition);
                    } else {
                        temperatureAdapter.setHidePosition(-1);
                    }
                } else if (mFirstPosition != -1 && position == (drugCheckResult.size() - 1)) {
                    // 正好是最后一个的位置需要加一个底部标签~
                    temperatureAdapter.setHidePosition(drugCheckResult.size() + 1);
                } else {
                    temperatureAdapter.setHidePosition(-1);
                }
                // Only the marker row and the last row receive the live collapse flag; every other
                // row gets false. While collapsed the marker row is also the last row shown,
                // because getItemCount stops at mFirstPosition + 1.
                if (mFirstPosition == position || position == (drugCheckResult.size() - 1)) {
                    temperatureAdapter.setBottomHideOrExtend(this.mHideOrExtend);
                } else {
                    temperatureAdapter.setBottomHideOrExtend(false);
                }

                // Hide events from the child are passed unchanged to mHideListener, so a toggle
                // inside the nested list reaches whoever owns this adapter.
                temperatureAdapter.addOnRecyclerItemHideOrExtendListener(new ListRecyclerAdapterTemperature.OnRecyclerItemHideListener() {
                    @Override
                    public void hide(boolean isHide) {
                        if (mHideListener != null) {
                            mHideListener.hide(isHide);
                        }
                    }
                });
            } else {
                ((TwentyFourPictureHolder) holder).tvType.setVisibility(View.GONE);
                ((TwentyFourPictureHolder) holder).rcData.setVisibility(View.GONE);
            }
        } else if (holder instanceof TwentyThreePictureHolder) {
            // 用药重整日志
            final ReformLog mChecked = mDrugCheckLogList.get(position);
            // The log line joins the updater name and type directly, then adds the operation after
            // a full-width comma.
            String update_date = mChecked.getUpdate_date();
            String update_name = mChecked.getUpdate_name();
            String type = mChecked.getType();
            String operation = mChecked.getOperation();
            ((TwentyThreePictureHolder) holder).tvTime.setText(update_date);
            ((TwentyThreePictureHolder) holder).tvDetail.setText(update_name + type + "，" + operation);
        } else if (holder instanceof TwentyTwoPictureHolder) {
            // 用药重整记录
            final String date = mAllDrugCheckList.get(position);
            // An empty date leaves the row's earlier text in place. The tap still sends the date
            // String and the row position.
            if (!TextUtils.isEmpty(date)) {
                ((TwentyTwoPictureHolder) holder).tvNameDetail.setText(date + "       用药重整记录");
            }
            ((TwentyTwoPictureHolder) holder).tvNameDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(date, position);
                    }
                }
            });
        } else if (holder instanceof TwentyPictureHolder) {
            // 全部诊疗记录～
            final DiagnosisInfo mChecked = mDatasAllClinic.get(position);
            String create_date = mChecked.getCreate_date();
            String hospitalInfo = mChecked.getHospitalInfo();
            final int id = mChecked.getId();
            String name = mChecked.getName();
            // type picks the badge text and color for 0, 1, 2, 3 and 6, and the same code then
            // picks the default label of tvHospitalName.
            int type = mChecked.getType();

            if (type == 0) {
                ((TwentyPictureHolder) holder).tvType.setText("自我诊疗");
                ((TwentyPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.self_drug));
            } else if (type == 1) {
                ((TwentyPictureHolder) holder).tvType.setText("医院住院");
                ((TwentyPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.inhospital));
            } else if (type == 2) {
                ((TwentyPictureHolder) holder).tvType.setText("医院门诊");
                ((TwentyPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.hospital_clinic));
            } else if (type == 3) {
                ((TwentyPictureHolder) holder).tvType.setText("社区诊疗");
                ((TwentyPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.community_clinic));
            } else if (type == 6) {
                ((TwentyPictureHolder) holder).tvType.setText("其他诊疗");
                ((TwentyPictureHolder) holder).tvType.setBackgroundColor(mResources.getColor(R.color.clinic_other));
            }

            // create_date is cut to its first ten characters, so it must be at least ten long or
            // substring throws. For types 1, 2, 3 and 6, a non-empty hospitalInfo replaces the
            // default label.
            if (type == 0) {
                ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  自我诊疗记录");
            } else if (type == 1) {
                if (TextUtils.isEmpty(hospitalInfo)) {
                    ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  住院记录");
                } else {
                    ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  " + hospitalInfo + "记录");
                }
            } else if (type == 2) {
                if (TextUtils.isEmpty(hospitalInfo)) {
                    ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  门诊记录");
                } else {
                    ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  " + hospitalInfo + "记录");
                }
            } else if (type == 3) {
                if (TextUtils.isEmpty(hospitalInfo)) {
                    ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  诊疗记录");
                } else {
                    ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  " + hospitalInfo + "记录");
                }
            } else if (type == 6) {
                if (TextUtils.isEmpty(hospitalInfo)) {
                    ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  诊疗记录");
                } else {
                    ((TwentyPictureHolder) holder).tvHospitalName.setText(create_date.substring(0, 10).replace("T00", "") + "  " + hospitalInfo + "记录");
                }

            }


            ((TwentyPictureHolder) holder).rvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(mChecked, position);
                    }
                }
            });
            // 用药情况
        } else if (holder instanceof TwentyFivePictureHolder) {
            // 获取当前用药的具体信息~ 获取数据
            Map<String, ArrayList<ReformDetail>> mData = mAllDrugsCheck.get(position);
            // The group's lists are merged into one, and the last key iterated is kept as the
            // group code that chooses the decoration below.
            Set<Map.Entry<String, ArrayList<ReformDetail>>> entries = mData.entrySet();
            Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = entries.iterator();

            ArrayList<ReformDetail> data = new ArrayList<ReformDetail>();
            String type = "";
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                type = next.getKey();
                ArrayList<ReformDetail> value = next.getValue();
                if (value != null) {
                    data.addAll(value);
                }
            }

            // Vertical scrolling is turned off here as in the check result rows, leaving drags to
            // the outer list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            ((TwentyFivePictureHolder) holder).rc.setLayoutManager(mLayoutManager);
            // The child adapter receives the merged data and this adapter's mode, and then the
            // mCanChangeDrug flag.
            ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(data, mResources, mContext, mType);
            ((TwentyFivePictureHolder) holder).rc.setAdapter(adapterTemperature);
            adapterTemperature.canChangeDrug(this.mCanChangeDrug);
            // Item decorations stay on a recycled RecyclerView, so the one added at the previous
            // bind is removed first. Without this, decorations would pile up each time the holder
            // is reused.
            clearDrugDecoration(((TwentyFivePictureHolder) holder).rc);

            // Groups other than "0" get a DrugDecoration and the grouped flag. The decoration is
            // stored under the R.id.rc tag so that clearDrugDecoration finds it next time. Group
            // "0" is not grouped, and its numbering starts at mStartNum.
            if (!TextUtils.equals("0", type)) {
                // 除去自我诊疗的时候加上padding
                DrugDecoration drugDecoration = new DrugDecoration(mContext);
                ((TwentyFivePictureHolder) holder).rc.addItemDecoration(drugDecoration);
                ((TwentyFivePictureHolder) holder).rc.setTag(R.id.rc, drugDecoration);
                adapterTemperature.hasGroup(true);
            } else {
                adapterTemperature.hasGroup(false);
                adapterTemperature.setStartNum(mStartNum, true);
            }
        } else if (holder instanceof NineTeenPictureHolder) {
            // 获取当前用药的具体信息~ 获取数据
            Map<String, ArrayList<DrugUseInformation>> mData = mAllDrugs.get(position);
            // The group's lists are merged into one, null lists are skipped, and the last key
            // iterated is kept as the group code.
            Set<Map.Entry<String, ArrayList<DrugUseInformation>>> entries = mData.entrySet();
            Iterator<Map.Entry<String, ArrayList<DrugUseInformation>>> iterator = entries.iterator();

            ArrayList<DrugUseInformation> data = new ArrayList<DrugUseInformation>();
            String type = "";
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<DrugUseInformation>> next = iterator.next();
                type = next.getKey();
                ArrayList<DrugUseInformation> value = next.getValue();
                if (value != null) {
                    data.addAll(value);
                }
            }

            ((NineTeenPictureHolder) holder).rc.setLayoutManager(new LinearLayoutManager(mContext));
            // A plain LinearLayoutManager was set just above, unlike the non-scrolling one used by
            // the ReformDetail rows. The child adapter gets the merged drugs and this adapter's
            // mode.
            ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(data, mResources, mContext, mType);
            ((NineTeenPictureHolder) holder).rc.setAdapter(adapterTemperature);
            // Child taps pass on the child's data and its position inside the nested list, not
            // this row's position.
            adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object data, int sonItemPosition) {
                    if (mListener != null) {
                        mListener.onItemClicked(data, sonItemPosition);
                    }
                }

                @Override
                public void onItemLongClicked(Object data, int sonItemPosition) {
                    mListener.onItemLongClicked(data, sonItemPosition);
                }
            });

            // Drug choice events from the child are relayed with their data, child position and
            // chosen flag.
            adapterTemperature.addOnDrugChoosedListener(new ListRecyclerAdapterTemperature.OnDrugChoosedListener() {
                @Override
                public void onDrugChoosed(Object data, int sonItemPosition, boolean hasChoose) {
                    if (mChooseListener != null) {
                        mChooseListener.onDrugChoosed(data, sonItemPosition, hasChoose);
                    }
                }
            });

            adapterTemperature.canChangeDrug(this.mCanChangeDrug);
            // The child's check-result callback sends mAllDrugCheckList and this row's position to
            // mCheckResultListener.
            adapterTemperature.addCheckDrugResultListener(new ListRecyclerAdapterTemperature.CheckDrugResultListener() {
                @Override
                public void onCheckDrugResultListener() {
                    // 检查用药
                    mCheckResultListener.onCheckResultClicked(mAllDrugCheckList, position);
                }
            });

            // Only the last group row may check drug results, and only after hasCheckedDrug(true);
            // every other row passes false.
            if (position == (mAllDrugs.size() - 1)) {
                // 最后一个显示检查结果
                adapterTemperature.canCheckDrugResult(this.mHasCheckedDrug);
            } else {
                adapterTemperature.canCheckDrugResult(false);
            }
            // The same decoration reset as in the ReformDetail rows. Here the DrugDecoration also
            // takes mHasCheckedDrug, and requestLayout asks for a new layout pass after the
            // decoration changes.
            clearDrugDecoration(((NineTeenPictureHolder) holder).rc);
            if (!TextUtils.equals("0", type)) {
                // 除去自我诊疗的时候加上padding
                DrugDecoration drugDecoration = new DrugDecoration(mContext, mHasCheckedDrug);
                ((NineTeenPictureHolder) holder).rc.addItemDecoration(drugDecoration);
                ((NineTeenPictureHolder) holder).rc.setTag(R.id.rc, drugDecoration);
                adapterTemperature.hasGroup(true);
                ((NineTeenPictureHolder) holder).rc.requestLayout();
            } else {
                adapterTemperature.hasGroup(false);
                adapterTemperature.setStartNum(mStartNum, true);
            }
        } else if (holder instanceof EightTeenPictureHolder) {
            // The section title appears only on the first row, and only when titles are not
            // hidden.
            if (position == 0 && !mHideTitle) {
                ((EightTeenPictureHolder) holder).tvTitle.setText("影像学检查");
                ((EightTeenPictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
            } else {
                ((EightTeenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
            }
            // 影像学检查
            final ImagingExam mExam = mDatasImageCheckList.get(position);
            String exam_date = mExam.getExam_date();
            String exam_image = mExam.getExam_image();
            String exam_name = mExam.getExam_name();
            String exam_result = mExam.getExam_result();
            mExam.getExam_type();

            // A missing name, result or date shows the 未填写 placeholder rather than a blank.
            if (!TextUtils.isEmpty(exam_name)) {
                ((EightTeenPictureHolder) holder).tvName.setText((position + 1) + " . 影像学检查名称 : " + exam_name);
            } else {
                ((EightTeenPictureHolder) holder).tvName.setText((position + 1) + " . 影像学检查名称 : 未填写");

            }

            if (!TextUtils.isEmpty(exam_result)) {
                ((EightTeenPictureHolder) holder).tvResult.setText("检查结果 : " + exam_result);
            } else {
                ((EightTeenPictureHolder) holder).tvResult.setText("检查结果 : 未填写");
            }
            if (!TextUtils.isEmpty(exam_date)) {
                ((EightTeenPictureHolder) holder).tvDate.setText("报告时间 : " + exam_date);
            } else {
                ((EightTeenPictureHolder) holder).tvDate.setText("报告时间 : 未填写");
            }
            // With no image string the image area is hidden. Otherwise the images fill a
            // three-column grid that does not scroll on its own.
            if (!TextUtils.isEmpty(exam_image)) {
                ((EightTeenPictureHolder) holder).rvImage.setVisibility(View.VISIBLE);
                ((EightTeenPictureHolder) holder).gvImage.setVisibility(View.VISIBLE);

                // CommonUtils.dealWithPics turns the stored image string into the list that the
                // grid adapter shows.
                ArrayList<String> mImages = CommonUtils.dealWithPics(exam_image);

                GridLayoutManager mManger = new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                GrideRecyclerAdapterMonitorOtherPic grideRecyclerAdapterPic = new GrideRecyclerAdapterMonitorOtherPic(mImages, mResources, mContext);
                ((EightTeenPictureHolder) holder).gvImage.setLayoutManager(mManger);
                ((EightTeenPictureHolder) holder).gvImage.setAdapter(grideRecyclerAdapterPic);
                // A thumbnail tap sends the whole ImagingExam and the thumbnail index to
                // mImageListener. Delete taps do nothing here.
                grideRecyclerAdapterPic.addOnRecyclerItemClickListener(new GrideRecyclerAdapterMonitorOtherPic.OnRecyclerItemClickListener() {

                    @Override
                    public void onClicked(View v, int sonPosition) {
                        if (mImageListener != null) {
                            mImageListener.onImageClicked(mExam, sonPosition);
                        }
                    }

                    @Override
                    public void onDeleteClicked(View v, int position) {

                    }
                });

            } else {
                ((EightTeenPictureHolder) holder).rvImage.setVisibility(View.GONE);
            }
            ((EightTeenPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(mExam, position);
                    }
                }
            });
            ((EightTeenPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mExam, position);
                    }
                    return true;
                }
            });
            // 检验结果
        } else if (holder instanceof SixTeenPictureHolder) {
            // Empty fields are set to "" on purpose, so a recycled holder does not keep the
            // previous row's text.
            final BiochemistryAuditing mChemistry = mDatasChemistryCheck.get(position);
            String name = mChemistry.getName();
            String specimen_source = mChemistry.getSpecimen_source();
            String unit = mChemistry.getUnit();
            String value = mChemistry.getValue();

            ((SixTeenPictureHolder) holder).tvName1.setText((position + 1) + " . " + "标本来源");

            if (!TextUtils.isEmpty(specimen_source)) {
                ((SixTeenPictureHolder) holder).tvDetails1.setText(specimen_source);
            } else {
                ((SixTeenPictureHolder) holder).tvDetails1.setText("");
            }

            if (!TextUtils.isEmpty(name)) {
                ((SixTeenPictureHolder) holder).tvDetails2.setText(name);
            } else {
                ((SixTeenPictureHolder) holder).tvDetails2.setText("");
            }

            // The unit follows after a space only when both value and unit are present. Example:
            // value 5.2 with unit mmol/L shows "5.2 mmol/L", and 5.2 with no unit shows "5.2".
            if (!TextUtils.isEmpty(value)) {
                if (TextUtils.isEmpty(unit)) {
                    ((SixTeenPictureHolder) holder).tvDetails3.setText((value));
                } else {
                    ((SixTeenPictureHolder) holder).tvDetails3.setText((value) + " " + unit);
                }
            } else {
                ((SixTeenPictureHolder) holder).tvDetails3.setText("");
            }

            // Backgrounds depend on position: a lone row gets selector_white_corner_10, the first
            // of several gets _up, the last gets _down_sss and the middle rows get selector_white.
            // Example: three rows give _up, selector_white and _down_sss. The title shows only on
            // the first row, and only while mHideTitle is false.
            if (position == 0) {
                if (position == mDatasChemistryCheck.size() - 1) {
                    ((SixTeenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
                } else {
                    ((SixTeenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
                }
                if (mHideTitle) {
                    ((SixTeenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((SixTeenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((SixTeenPictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((SixTeenPictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == (mDatasChemistryCheck.size() - 1)) {
                    ((SixTeenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((SixTeenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((SixTeenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((SixTeenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((SixTeenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((SixTeenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            }
            ((SixTeenPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(mChemistry, position);
                    }
                }
            });

            ((SixTeenPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mChemistry, position);
                    }
                    return true;
                }
            });

            ((SixTeenPictureHolder) holder).rv4.setVisibility(View.VISIBLE);

            ((SixTeenPictureHolder) holder).rv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCheckListener != null) {
                        mCheckListener.onCheckClicked(mChemistry, position);
                    }
                }
            });
            // rv4's final visibility is set here from mHideChemistryCheckResult, after its click
            // handler was attached above.
            if (mHideChemistryCheckResult) {
                // 隐藏检查结果
                ((SixTeenPictureHolder) holder).rv4.setVisibility(View.GONE);
            } else {
                ((SixTeenPictureHolder) holder).rv4.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof TwelevePictureHolder) {
            // 门诊记录
            final ListInfoDto mDrugRecord = datasAllDiagnoseNew.get(position);
            // The number goes in tvPosition and the title in tvName. The title is date, hospital
            // and label, or date and label, or hospital and label, or the label alone, depending
            // on which values are present.
            final int id = mDrugRecord.getId();
            String create_date = mDrugRecord.getCreate_date();
            String hospital_name = mDrugRecord.getHospital_name();
            ((TwelevePictureHolder) holder).tvPosition.setText((position + 1) + " . ");
            if (!TextUtils.isEmpty(create_date)) {
                if (TextUtils.isEmpty(hospital_name)) {
                    ((TwelevePictureHolder) holder).tvName.setText((create_date) + "门诊记录");
                } else {
                    ((TwelevePictureHolder) holder).tvName.setText((create_date) + " " + hospital_name + "门诊记录");
                }
            } else {
                if (TextUtils.isEmpty(hospital_name)) {
                    ((TwelevePictureHolder) holder).tvName.setText("门诊记录");
                } else {
                    ((TwelevePictureHolder) holder).tvName.setText((hospital_name) + "门诊记录");
                }
            }

            ((TwelevePictureHolder) holder).rvDrugEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(id, position);
                    }
                }
            });
            ((TwelevePictureHolder) holder).rvDrugEndTime.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mDrugRecord, position);
                    }
                    return true;
                }
            });
        } else if (holder instanceof ElevenPictureHolder) {
            // 社区记录
            final ListInfoDto mDrugRecord = datasAllDiagnoseNew.get(position);
            // Same title rules as the outpatient rows, using the community visit label.
            final int id = mDrugRecord.getId();
            String create_date = mDrugRecord.getCreate_date();
            String hospital_name = mDrugRecord.getHospital_name();
            ((ElevenPictureHolder) holder).tvPosition.setText((position + 1) + " . ");

            if (!TextUtils.isEmpty(create_date)) {
                if (TextUtils.isEmpty(hospital_name)) {
                    ((ElevenPictureHolder) holder).tvName.setText((create_date) + "社区就诊记录");
                } else {
                    ((ElevenPictureHolder) holder).tvName.setText((create_date) + " " + hospital_name + "社区就诊记录");
                }
            } else {
                if (TextUtils.isEmpty(hospital_name)) {
                    ((ElevenPictureHolder) holder).tvName.setText("社区就诊记录");
                } else {
                    ((ElevenPictureHolder) holder).tvName.setText((hospital_name) + "社区就诊记录");
                }
            }

            ((ElevenPictureHolder) holder).rvDrugEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(id, position);
                    }
                }
            });
            ((ElevenPictureHolder) holder).rvDrugEndTime.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mDrugRecord, position);
                    }
                    return true;
                }
            });
        } else if (holder instanceof ThirteenPictureHolder) {
            // 住院记录
            final ListInfoDto mDrugRecord = datasAllDiagnoseNew.get(position);
            // Same title rules as the outpatient rows, using the inpatient label.
            final int id = mDrugRecord.getId();
            String hospital_name = mDrugRecord.getHospital_name();
            String create_date = mDrugRecord.getCreate_date();

            ((ThirteenPictureHolder) holder).tvPosition.setText((position + 1) + " . ");
            if (!TextUtils.isEmpty(create_date)) {
                if (TextUtils.isEmpty(hospital_name)) {
                    ((ThirteenPictureHolder) holder).tvName.setText((create_date) + "住院记录");
                } else {
                    ((ThirteenPictureHolder) holder).tvName.setText((create_date) + " " + hospital_name + "住院记录");
                }
            } else {
                if (TextUtils.isEmpty(hospital_name)) {
                    ((ThirteenPictureHolder) holder).tvName.setText("住院记录");
                } else {
                    ((ThirteenPictureHolder) holder).tvName.setText((hospital_name) + "住院记录");
                }
            }

            ((ThirteenPictureHolder) holder).rvDrugEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(id, position);
                    }
                }
            });
            ((ThirteenPictureHolder) holder).rvDrugEndTime.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mDrugRecord, position);
                    }
                    return true;
                }
            });
        } else if (holder instanceof FourteenPictureHolder) {
            // 其他诊疗记录
            if (mType == OtherConstants.ALL_OTHER_CLINIC_LIST) {
                // With a date the label is 诊疗记录; without one it becomes 其他诊疗记录, with or without
                // the hospital name in front.
                final ListInfoDto mDrugRecord = datasAllDiagnoseNew.get(position);
                final int id = mDrugRecord.getId();
                String create_date = mDrugRecord.getCreate_date();
                String hospital_name = mDrugRecord.getHospital_name();
                ((FourteenPictureHolder) holder).tvPosition.setText((position + 1) + " . ");
                if (!TextUtils.isEmpty(create_date)) {
                    if (TextUtils.isEmpty(hospital_name)) {
                        ((FourteenPictureHolder) holder).tvName.setText((create_date) + "诊疗记录");
                    } else {
                        ((FourteenPictureHolder) holder).tvName.setText((create_date) + " " + hospital_name + "诊疗记录");
                    }
                } else {
                    if (TextUtils.isEmpty(hospital_name)) {
                        ((FourteenPictureHolder) holder).tvName.setText("其他诊疗记录");
                    } else {
                        ((FourteenPictureHolder) holder).tvName.setText((hospital_name) + "其他诊疗记录");
                    }
                }

                ((FourteenPictureHolder) holder).rvDrugEndTime.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener != null) {
                            mListener.onItemLongClicked(mDrugRecord, position);
                        }
                        return true;
                    }
                });
                ((FourteenPictureHolder) holder).rvDrugEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClicked(id, position);
                        }
                    }
                });
                // 保健品记录
            } else if (mType == OtherConstants.ALL_HEALTH_PRODUCTION_LIST) {
                // Each map's last entry gives the product name as key and the record id as value.
                // A tap is ignored when no id was found, for example for an empty map. Example:
                // {"X": 7} shows "X保健品记录", and a tap sends 7.
                String name = "";
                Integer id = null;
                Map<String, Integer> mData = datasAllDiagnose.get(position);
                Iterator<Map.Entry<String, Integer>> iterator = mData.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> next = iterator.next();
                    name = next.getKey();
                    id = next.getValue();
                }
                if (!TextUtils.isEmpty(name)) {
                    ((FourteenPictureHolder) holder).tvName.setText((name) + "保健品记录");
                } else {
                    ((FourteenPictureHolder) holder).tvName.setText("保健品记录");
                }
                final Integer finalId = id;
                ((FourteenPictureHolder) holder).rvDrugEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null && finalId != null) {
                            mListener.onItemClicked(finalId, position);
                        }
                    }
                });
            }
        } else if (holder instanceof TwentyOnePictureHolder) {
            // 所有保健品记录
            String name = "";
            Integer id = null;
            Map<String, Integer> mData = datasAllDiagnose.get(position);
            Iterator<Map.Entry<String, Integer>> iterator = mData.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> next = iterator.next();
                name = next.getKey();
                id = next.getValue();
            }
            ((TwentyOnePictureHolder) holder).tvPosition.setText((position + 1) + " . ");
            if (mType == OtherConstants.ALL_HEALTH_PRODUCTION_LIST) {
                if (!TextUtils.isEmpty(name)) {
                    ((FourteenPictureHolder) holder).tvName.setText((name) + "保健品记录");
                } else {
                    ((FourteenPictureHolder) holder).tvName.setText("保健品记录");
                }
            }
            final Integer finalId = id;
            ((FourteenPictureHolder) holder).rvDrugEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && finalId != null) {
                        mListener.onItemClicked(finalId, position);
                    }
                }
            });
        } else if (holder instanceof TwoPictureHolder) {
            // An empty disease name clears tvName, number included. An empty start date clears the
            // time and hides rvTime.
            final Disease mDisease = datasDiagnoseDetails.get(position);
            String name = mDisease.getDisease_name();
            String timeDiagnose = mDisease.getDisease_start_date();
            if (!TextUtils.isEmpty(name)) {
                ((TwoPictureHolder) holder).tvName.setText((position + 1) + " . " + name);
            } else {
                ((TwoPictureHolder) holder).tvName.setText("");
            }
            if (!TextUtils.isEmpty(timeDiagnose)) {
                ((TwoPictureHolder) holder).tvDiagnoseTime.setText(timeDiagnose);
                ((TwoPictureHolder) holder).rvTime.setVisibility(View.VISIBLE);
            } else {
                ((TwoPictureHolder) holder).tvDiagnoseTime.setText("");
                ((TwoPictureHolder) holder).rvTime.setVisibility(View.GONE);
            }

            ((TwoPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(mDisease, position);
                    }
                }
            });

            ((TwoPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mDisease, position);
                    }
                    return true;
                }
            });
            ((TwoPictureHolder) holder).rvTime.setOnLongClickListener(new View.OnLongClickListener() {
                // tvName and rvTime have their own click handlers and so take touches for
                // themselves. Each therefore also gets a long-press handler that sends the same
                // Disease; otherwise a long press on them would never reach llContent.
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mDisease, position);
                    }
                    return true;
                }
            });
            ((TwoPictureHolder) holder).tvName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mDisease, position);
                    }
                    return true;
                }
            });

            ((TwoPictureHolder) holder).tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mDiagnoiseChangeListener is called before mListener, and each is called only
                    // when it is set.
                    if (mDiagnoiseChangeListener != null) {
                        mDiagnoiseChangeListener.changeDiagnoise(position);
                    }

                    if (mListener != null) {
                        mListener.onItemClicked(mDisease, position);
                    }
                }
            });
            ((TwoPictureHolder) holder).rvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(mDisease, position);
                    }
                }
            });
            // 用药详情页
        } else if (holder instanceof ThreePictureHolder) {
            final DrugUseInformation drugInfo = datasDrugDetails.get(position);
            String tempString = "";
            if (drugInfo != null) {
                tempString = drugInfo.getAdministration();
            }
            // The enterprise name is appended to the drug name after a dash when present.
            String mThreeDrugName = drugInfo.getEnterprise_name();

            String name = "";
            // The product name is added only when it differs from the drug name. Example: drug A,
            // product B and enterprise C give "A — B — C"; drug and product both A with no
            // enterprise give "A".
            if (TextUtils.equals(drugInfo.getDrug_name(), drugInfo.getProduct_name())) {
                name = drugInfo.getDrug_name();
            } else {
                name = drugInfo.getDrug_name() + " — " + drugInfo.getProduct_name();
            }
            if (!TextUtils.isEmpty(mThreeDrugName)) {
                name = name + " — " + mThreeDrugName;
            }

            String drugTimeEnd = drugInfo.getTake_medicine_enddate();
            String drugTimeStart = drugInfo.getTake_medicine_strdate();
            // replaceFirst removes only the first ":00", so "10:00:00" becomes "10:00". The start
            // time is read without a null check.
            drugTimeStart = drugTimeStart.replaceFirst(":00", "");

            // Example: frequency 3, dose 1, unit 片 and administration 口服 give "一日3次 , 一次1片 , 口服
            // <start>". A non-empty end time adds " — <end>" after the same trimming.
            String destString = "一日" + drugInfo.getTake_medicine_frequency() + "次 , 一次" + drugInfo.getTake_medicine_dose() + drugInfo.getUnit() + " , " + tempString + "   " + drugTimeStart;

            if (!TextUtils.isEmpty(drugTimeEnd)) {
                drugTimeEnd = drugTimeEnd.replaceFirst(":00", "");
                destString = destString + " — " + drugTimeEnd;
            }
            ((ThreePictureHolder) holder).tvNameDetail.setText((position + 1) + " . " + name);
            ((ThreePictureHolder) holder).tvUsage.setText(destString);
            ((ThreePictureHolder) holder).rvRemark.setVisibility(View.GONE);
            // Backgrounds and title follow the position rule described for the lab result rows.
            if (position == 0) {
                if (position == datasDrugDetails.size() - 1) {
                    ((ThreePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
                } else {
                    ((ThreePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
                }
                if (mHideTitle) {
                    ((ThreePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((ThreePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((ThreePictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((ThreePictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == (datasDrugDetails.size() - 1)) {
                    ((ThreePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((ThreePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((ThreePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((ThreePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((ThreePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((ThreePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            }
            ((ThreePictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(drugInfo, position);
                    }
                }
            });

            // tvCheckResult and its handler appear only after hasCheckedDrug(true). The handler
            // sends this row's DrugUseInformation.
            if (mHasCheckedDrug) {
                ((ThreePictureHolder) holder).tvCheckResult.setVisibility(View.VISIBLE);
                ((ThreePictureHolder) holder).tvCheckResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCheckResultListener != null) {
                            // 检查用药
                            mCheckResultListener.onCheckResultClicked(drugInfo, position);
                        }
                    }
                });
            } else {
                ((ThreePictureHolder) holder).tvCheckResult.setVisibility(View.GONE);
            }
            //其他处理
        } else if (holder instanceof FourPictureHolder) {
            final OtherDealWith otherInfo = datasOtherDeal.get(position);

            String otherName = otherInfo.getOther_diagnosis_name();
            String otherInfoResult = otherInfo.getOther_diagnosis_content();
            // The captions stay even when the values are empty, so the name and result lines
            // always show their labels.
            if (!TextUtils.isEmpty(otherName)) {
                ((FourPictureHolder) holder).tvName.setText((position + 1) + " . 处理名称 : " + otherName);
            } else {
                ((FourPictureHolder) holder).tvName.setText((position + 1) + " . 处理名称 : ");
            }
            if (!TextUtils.isEmpty(otherInfoResult)) {
                ((FourPictureHolder) holder).tvContent.setText("处理结果 : " + otherInfoResult);
            } else {
                ((FourPictureHolder) holder).tvContent.setText("处理结果 : ");
            }
            ((FourPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(otherInfo, position);
                    }
                }
            });
            ((FourPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(otherInfo, position);
                    }
                    return true;
                }
            });

            // Backgrounds and title follow the same position rule as the lab result rows.
            if (position == 0) {
                if (position == datasOtherDeal.size() - 1) {
                    ((FourPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
                } else {
                    ((FourPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
                }
                if (mHideTitle) {
                    ((FourPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FourPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((FourPictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((FourPictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == (datasOtherDeal.size() - 1)) {
                    ((FourPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((FourPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FourPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((FourPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((FourPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FourPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof FifTeenPictureHolder) {
            // 中医其他处理
            final OtherDealWith data = datasOtherDeal.get(position);
            String otherName = data.getOther_diagnosis_name();
            String otherInfo = data.getOther_diagnosis_content();
            // An empty name clears tvName rather than keeping its recycled text.
            if (!TextUtils.isEmpty(otherName)) {
                ((FifTeenPictureHolder) holder).tvName.setText((position + 1) + " . " + otherName);
            } else {
                ((FifTeenPictureHolder) holder).tvName.setText("");
            }

            if (!TextUtils.isEmpty(otherInfo)) {
                ((FifTeenPictureHolder) holder).tvContent.setText(otherInfo);
            } else {
                ((FifTeenPictureHolder) holder).tvContent.setText("");
            }
            ((FifTeenPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(data, position);
                    }
                }
            });
            ((FifTeenPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(data, position);
                    }
                    return true;
                }
            });

            if (position == 0) {
                if (position == datasOtherDeal.size() - 1) {
                    ((FifTeenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
                } else {
                    ((FifTeenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
                }
                // This holder shares item_self_deal_other with FourPictureHolder rows, which never
                // set tvTitle text, so the title text is written here.
                if (mHideTitle) {
                    ((FifTeenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FifTeenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((FifTeenPictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((FifTeenPictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                    ((FifTeenPictureHolder) holder).tvTitle.setText("中医其他处理");
                }
            } else {
                if (position == (datasOtherDeal.size() - 1)) {
                    ((FifTeenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((FifTeenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FifTeenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((FifTeenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((FifTeenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FifTeenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof FivePictureHolder) {
            // 保健品Nutritionuseinformation
            final Nutritionuseinformation nutritionuseinformation = datasNutrition.get(position);
            String nutritionName = nutritionuseinformation.getNutrition_name();
            String nutrition_manufacturer = nutritionuseinformation.getNutrition_manufacturer();
            // The manufacturer is joined to the name with "---" only when present.
            if (!TextUtils.isEmpty(nutrition_manufacturer)) {
                ((FivePictureHolder) holder).tvName.setText((position + 1) + " . " + (nutritionName) + "---" + (nutrition_manufacturer));
            } else {
                ((FivePictureHolder) holder).tvName.setText((position + 1) + " . " + (nutritionName));
            }
            // Backgrounds and title follow the same position rule as the lab result rows.
            if (position == 0) {
                if (position == datasNutrition.size() - 1) {
                    ((FivePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
                } else {
                    ((FivePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
                }
                if (mHideTitle) {
                    ((FivePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FivePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((FivePictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((FivePictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == (datasNutrition.size() - 1)) {
                    ((FivePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((FivePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FivePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((FivePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((FivePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((FivePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            }

            String Nutrition_specification = nutritionuseinformation.getNutrition_specification();
            String take_dose = nutritionuseinformation.getTake_dose();
            String take_frequency = nutritionuseinformation.getTake_frequency();
            String take_startdate = nutritionuseinformation.getTake_startdate();
            String take_enddate = nutritionuseinformation.getTake_enddate();

            // The specification, when present, comes first; then the dose and frequency, a line
            // break, and the start date, with "---" and the end date when one exists. Example:
            // spec S, dose 2, frequency F and start D give "S , 一次2 , F" and "D" on the next line.
            String mDetilString;
            if (TextUtils.isEmpty(Nutrition_specification)) {
                if (TextUtils.isEmpty(take_enddate)) {
                    mDetilString = "一次" + take_dose + " , " + take_frequency + "\n" + take_startdate;
                } else {
                    mDetilString = "一次" + take_dose + " , " + take_frequency + "\n" + take_startdate + "---" + take_enddate;
                }

            } else {
                if (TextUtils.isEmpty(take_enddate)) {
                    mDetilString = Nutrition_specification + " , 一次" + take_dose + " , " + take_frequency + "\n" + take_startdate;
                } else {
                    mDetilString = Nutrition_specification + " , 一次" + take_dose + " , " + take_frequency + "\n" + take_startdate + "---" + take_enddate;
                }
            }
            ((FivePictureHolder) holder).tvDetail.setText(mDetilString);

            int take_causes_sum = nutritionuseinformation.getTake_causes_sum();
            int take_effect_sum = nutritionuseinformation.getTake_effect_sum();
            String mReason = "";
            // Reason codes 1 and 2 and effect codes 1 to 3 have labels. Any other code shows an
            // empty text.
            switch (take_causes_sum) {
                case 1:
                    mReason = "保健";
                    break;
                case 2:
                    mReason = "辅助治疗";
                    break;
            }
            String mEffect = "";
            switch (take_effect_sum) {
                case 1:
                    mEffect = "有作用";
                    break;
                case 2:
                    mEffect = "无作用";
                    break;
                case 3:
                    mEffect = "不清楚";
                    break;
            }


            ((FivePictureHolder) holder).tvReason.setText(mReason);
            ((FivePictureHolder) holder).tvEffect.setText(mEffect);

            ((FivePictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(nutritionuseinformation, position);
                    }
                }
            });

            ((FivePictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(nutritionuseinformation, position);
                    }
                    return true;
                }
            });
        } else if (holder instanceof SixPictureHolder) {
            ((SixPictureHolder) holder).tv1.setPadding(CommonUtils.getDimens(R.dimen.padding_10), 0, 0, 0);
            // Backgrounds follow the same position rule as the lab result rows; the title text is
            // set in code when titles are shown.
            if (position == 0) {
                if (position == mDatasTemperature.size() - 1) {
                    ((SixPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
                } else {
                    ((SixPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
                }
                if (mHideTitle) {
                    ((SixPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((SixPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((SixPictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((SixPictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                    ((SixPictureHolder) holder).tvTitle.setText("体温");
                }
            } else {
                if (position == (mDatasTemperature.size() - 1)) {
                    ((SixPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((SixPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((SixPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((SixPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((SixPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((SixPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            }
            final Temperature temperature = mDatasTemperature.get(position);
            String check_time = temperature.getCheck_time();
            String tempareture = temperature.getTempareture();
            String create_date = temperature.getCreate_date();

            if (!TextUtils.isEmpty(check_time)) {
                // In inpatient or clinic mode the create date comes before the check time. With no
                // check time, tv1 is not changed.
                if (mIsInhospital) {
                    ((SixPictureHolder) holder).tv1.setText((position + 1) + " . " + create_date + " " + check_time);
                } else {
                    ((SixPictureHolder) holder).tv1.setText((position + 1) + " . " + check_time);
                }
            }
            if (!TextUtils.isEmpty(tempareture))

            {
                Double tem;
                // Double.valueOf throws on text that is not a number, so the temperature must be
                // numeric when present.
                tem = Double.valueOf(tempareture.toString());
                // Readings from 36.0 to 37.3 inclusive keep the normal black333 color; any other
                // value is shown in #FF6E6E. Example: 37.3 stays black, while 37.5 or 35.9 are
                // colored.
                if (36.0 <= tem && 37.3 >= tem) {
                    ((SixPictureHolder) holder).tvDetails1.setText(tempareture);
                    ((SixPictureHolder) holder).tvDetails1.setTextColor(mResources.getColor(R.color.black333));
                    ((SixPictureHolder) holder).tvDetails2.setText(" ℃");
                } else {
                    ((SixPictureHolder) holder).tvDetails1.setText(tempareture);
                    ((SixPictureHolder) holder).tvDetails2.setText(" ℃");
                    ((SixPictureHolder) holder).tvDetails1.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }
            ((SixPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(temperature, position);
                    }
                }
            });

            ((SixPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(temperature, position);
                    }
                    return true;
                }
            });
        } else if (holder instanceof SevenPictureHolder) {
            // Glucose rows are filled by setGlucose, which also handles the consult area.
            setGlucose((SevenPictureHolder) holder, position);
        } else if (holder instanceof EightPictureHolder) {
            // Blood pressure rows are filled by setPressure, which casts the holder itself.
            setPressure(holder, position);
            // 心率
        } else if (holder instanceof NinePictureHolder) {
            // Backgrounds follow the same position rule as the lab result rows; the title text is
            // set in code when titles are shown.
            if (position == 0)

            {
                if (position == mDatasHeartRate.size() - 1) {
                    ((NinePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
                } else {
                    ((NinePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
                }
                if (mHideTitle) {
                    ((NinePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((NinePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((NinePictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((NinePictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                    ((NinePictureHolder) holder).tvTitle.setText("心率");
                }
            } else {
                if (position == (mDatasHeartRate.size() - 1)) {
                    ((NinePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((NinePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((NinePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((NinePictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((NinePictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((NinePictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            }
            final HeartRate mHeartRate = mDatasHeartRate.get(position);
            String time = mHeartRate.getCheck_time();
            String data = mHeartRate.getHeart_rate();
            ((NinePictureHolder) holder).tv1.setPadding(CommonUtils.getDimens(R.dimen.padding_10), 0, 0, 0);
            // An empty time or rate clears its text view so recycled rows show nothing stale.
            if (!TextUtils.isEmpty(time))

            {
                ((NinePictureHolder) holder).tv1.setText((position + 1) + " . " + time);
            } else {
                ((NinePictureHolder) holder).tv1.setText("");
            }
            // The rate is followed by " 次/分". Example: 72 shows "72 次/分".
            if (!TextUtils.isEmpty(data))

            {
                ((NinePictureHolder) holder).tvDetails1.setText(data + " 次/分");
            } else {
                ((NinePictureHolder) holder).tvDetails1.setText("");
            }
            ((NinePictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(mHeartRate, position);
                    }
                }
            });

            ((NinePictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mHeartRate, position);
                    }
                    return true;
                }
            });

            // 其他检测
        } else if (holder instanceof TenPictureHolder) {
            if (position == 0)

            {
                // A lone row here gets selector_white. Otherwise the first, middle and last rows
                // follow the lab rows' rule.
                if (position == mDatasCheckOther.size() - 1) {
                    ((TenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                } else {
                    ((TenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
                }
                if (mHideTitle) {
                    ((TenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((TenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((TenPictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((TenPictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                    ((TenPictureHolder) holder).tvTitle.setText("其他");
                }
            } else {
                if (position == (mDatasCheckOther.size() - 1)) {
                    ((TenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((TenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((TenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((TenPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((TenPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((TenPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            }
            final SelfCheckOther mCheckOther = mDatasCheckOther.get(position);
            String name = mCheckOther.getOther_check_name();
            String result = mCheckOther.getOther_check_content();


            // The number and caption are shown only with a name, and the result caption only with
            // a result; otherwise the text is cleared.
            if (TextUtils.isEmpty(name))

            {
                ((TenPictureHolder) holder).tv1.setText("");
            } else {
                ((TenPictureHolder) holder).tv1.setText((position + 1) + " . 检查名称 : " + name);
            }

            if (TextUtils.isEmpty(result))

            {
                ((TenPictureHolder) holder).tvDetails1.setText("");
            } else {
                ((TenPictureHolder) holder).tvDetails1.setText("检查结果 : " + result);
            }


            ((TenPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(mCheckOther, position);
                    }
                }
            });

            ((TenPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(mCheckOther, position);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Removes the decoration stored under the R.id.rc tag and clears the tag, so each bind adds at
     * most one DrugDecoration. A tag of any other type is left alone.
     */
    private void clearDrugDecoration(RecyclerView rc) {
        Object old = rc.getTag(R.id.rc);
        if (old instanceof RecyclerView.ItemDecoration) {
            rc.removeItemDecoration((RecyclerView.ItemDecoration) old);
            rc.setTag(R.id.rc, null);
        }
    }

    /**
     * 设置血压
     *
     * @param holder
     * @param position
     */
    private void setPressure(final RecyclerView.ViewHolder holder, final int position) {
        // Like the other sections, except for the last of several rows: it gets _down_sss only
        // while titles are hidden, and plain selector_white while they are shown.
        if (position == 0) {
            if (position == mDatasPressure.size() - 1) {
                ((EightPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
            } else {
                ((EightPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
            }
            if (mHideTitle) {
                ((EightPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                ((EightPictureHolder) holder).viewTitle.setVisibility(View.GONE);
            } else {
                ((EightPictureHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                ((EightPictureHolder) holder).viewTitle.setVisibility(View.VISIBLE);
                ((EightPictureHolder) holder).tvTitle.setText("血压");
            }
        } else {
            if (position == (mDatasPressure.size() - 1)) {
                if (mHideTitle) {
                    ((EightPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                    ((EightPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((EightPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                } else {
                    ((EightPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                    ((EightPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                    ((EightPictureHolder) holder).viewTitle.setVisibility(View.GONE);
                }
            } else {
                ((EightPictureHolder) holder).llContent.setBackgroundResource(R.drawable.selector_white);
                ((EightPictureHolder) holder).tvTitle.setVisibility(View.GONE);
                ((EightPictureHolder) holder).viewTitle.setVisibility(View.GONE);
            }
        }

        final Bloodpressure mBloodpressure = mDatasPressure.get(position);
        String time = mBloodpressure.getCheck_time_bp();
        String diastolicString = mBloodpressure.getDiastolic_pressure();
        String systolicString = mBloodpressure.getSystolic_pressure();
        String mEightTwoString = mBloodpressure.getPose();
        String mEightThreeString = mBloodpressure.getSit_lie();
        String type = mBloodpressure.getTonometer_type();

        // The tonometer, arm and posture codes add labels joined by "、". Example: codes "1", "2"
        // and "1" give "电子血压计、右臂、坐位".
        String mDetail = "";
        if (TextUtils.equals("1", type)) {
            mDetail = "电子血压计";
        } else if (TextUtils.equals("2", type)) {
            mDetail = "水银血压计";
        }

        if (TextUtils.equals("1", mEightTwoString)) {
            mDetail = mDetail + "、左臂";
        } else if (TextUtils.equals("2", mEightTwoString)) {
            mDetail = mDetail + "、右臂";
        }

        if (TextUtils.equals("1", mEightThreeString)) {
            mDetail = mDetail + "、坐位";
        } else if (TextUtils.equals("2", mEightThreeString)) {
            mDetail = mDetail + "、躺位";
        }
        ((EightPictureHolder) holder).tvDetail.setText(mDetail);
        if (!TextUtils.isEmpty(time))
        {
            ((EightPictureHolder) holder).tvMonitorTime.setText((position + 1) + " . " + time);
        } else

        {
            ((EightPictureHolder) holder).tvMonitorTime.setText("");
        }

        // The reading shows as "systolic / diastolic". If only one side is present, only that
        // number is shown. If neither is present, tvData is cleared.
        String data = "";
        if (!TextUtils.isEmpty(systolicString))

        {
            data = systolicString;
        }

        if (!TextUtils.isEmpty(diastolicString))

        {
            if (TextUtils.isEmpty(data)) {
                data = diastolicString;
            } else {
                data = data + " / " + diastolicString;
            }
        }
        // Example: systolic 120 and diastolic 80 give "120 / 80  mmHg"; diastolic 80 alone gives
        // "80  mmHg".
        if (!TextUtils.isEmpty(data))
        {
            ((EightPictureHolder) holder).tvData.setText(data + "  mmHg");
        } else {
            ((EightPictureHolder) holder).tvData.setText("");
        }

        ((EightPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(mBloodpressure, position);
                }
            }
        });

        ((EightPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener()

        {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(mBloodpressure, position);
                }
                return true;
            }
        });
    }

    /**
     * 设置血糖
     *
     * @param holder
     * @param position
     */
    private void setGlucose(SevenPictureHolder holder, final int position) {
        // The consult area and its handler exist only while mIsShowConsult is true. The handler
        // sends just the row position.
        if (mIsShowConsult) {
            holder.rvConsult.setVisibility(View.VISIBLE);
            holder.rvConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCheckConsultListener != null) {
                        mCheckConsultListener.checkConsult(position);
                    }
                }
            });
        } else {
            holder.rvConsult.setVisibility(View.GONE);
        }
        // Backgrounds follow the same position rule as the lab result rows; the title text is set
        // in code when titles are shown.
        if (position == 0)

        {
            if (position == mDatasGlucose.size() - 1) {
                holder.llContent.setBackgroundResource(R.drawable.selector_white_corner_10);
            } else {
                holder.llContent.setBackgroundResource(R.drawable.selector_white_corner_10_up);
            }
            if (mHideTitle) {
                holder.tvTitle.setVisibility(View.GONE);
                holder.viewTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.viewTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText("血糖");
            }
        } else

        {
            if (position == (mDatasGlucose.size() - 1)) {
                holder.llContent.setBackgroundResource(R.drawable.selector_white_corner_10_down_sss);
                holder.tvTitle.setVisibility(View.GONE);
                holder.viewTitle.setVisibility(View.GONE);
            } else {
                holder.llContent.setBackgroundResource(R.drawable.selector_white);
                holder.tvTitle.setVisibility(View.GONE);
                holder.viewTitle.setVisibility(View.GONE);
            }
        }
        final Bloodglucose mBloodglucose = mDatasGlucose.get(position);
        String check_time = mBloodglucose.getCheck_time();
        String glucose = mBloodglucose.getGlucose();
        // 餐前后
        String monitorsss = "";
        String mealsBeforeAfter2 = mBloodglucose.getMeals_before_after();
        String mealsBeforeAfter1 = mBloodglucose.getMeals_before_after();
        if (!TextUtils.isEmpty(check_time))
        {
            holder.tvMonitorTime.setText((position + 1) + " . " + check_time);
        }

        // Double.parseDouble throws on text that is not a number, so a present glucose value must
        // be numeric. An empty value leaves tvData and tvData1 unchanged.
        if (!TextUtils.isEmpty(glucose) && !TextUtils.isEmpty(glucose))
        {
            // 当空腹血糖水平（mmol/L）
            // 低于3.90 或>6.1 时，都需要区分颜色

            // 当餐后血糖水平（mmol/L）
            // 低于3.90 或>7.80 时，都需要区分颜色

            double glucoseF = Double.parseDouble(glucose);

            // Meal code "1" uses the 3.9 to 6.1 range; every other code uses 3.9 to 7.8. Values
            // outside the range turn red, and the bounds themselves stay black. Example: 7.0 is
            // red for code "1" and black for code "3".
            if (TextUtils.equals(mealsBeforeAfter1, "1")) {
                // 空腹
                if ((glucoseF > 6.1) || (glucoseF < 3.9)) {
                    holder.tvData.setTextColor(mResources.getColor(R.color.red));
                } else {
                    holder.tvData.setTextColor(mResources.getColor(R.color.black333));
                }
            } else {
                // 餐后
                if ((glucoseF > 7.8) || (glucoseF < 3.9)) {
                    holder.tvData.setTextColor(mResources.getColor(R.color.red));
                } else {
                    holder.tvData.setTextColor(mResources.getColor(R.color.black333));
                }
            }
            holder.tvData.setText(glucose);
            holder.tvData1.setText(" mmol/L");
        }
        // Codes 1 to 5 map to their labels, and any other number clears tvDetail. The code must be
        // numeric, since Integer.parseInt throws otherwise. An empty code leaves tvDetail
        // unchanged.
        if (!TextUtils.isEmpty(mealsBeforeAfter2))

        {
            int mealsBeforeAfter = Integer.parseInt(mealsBeforeAfter2);
            // 1.空腹 • 2.餐前 • 3.餐后两小时 • 4.睡前 • 5.随机
            switch (mealsBeforeAfter) {
                case 1:
                    monitorsss = "空腹";
                    break;
                case 2:
                    monitorsss = "餐前";
                    break;
                case 3:
                    monitorsss = "餐后两小时";
                    break;
                case 4:
                    monitorsss = "睡前";
                    break;
                case 5:
                    monitorsss = "随机";
                    break;
            }
            if (!TextUtils.isEmpty(monitorsss))

            {
                holder.tvDetail.setText(monitorsss);
            } else {
                holder.tvDetail.setText("");
            }
        }
        holder.llContent.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(mBloodglucose, position);
                }
            }
        });
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener()

        {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(mBloodglucose, position);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Each mode returns the size of the collection the constructor filled. In
        // DRUG_CHECK_RESULT_LIST mode with a marker set, the collapsed list stops after the marker
        // row: mFirstPosition 1 gives 2 rows while mHideOrExtend is true. Modes with no match fall
        // back to datasAllDiagnose, which is empty for them.
        return mType == OtherConstants.ALL_DIAGNOSE_LIST ? datasAllDiagnoseNew.size() :
                mType == OtherConstants.ALL_COMMUNITY_LIST ? datasAllDiagnoseNew.size() :
                        mType == OtherConstants.ALL_HOSPITAL_CLINIC_LIST ? datasAllDiagnoseNew.size() :
                                mType == OtherConstants.ALL_IN_HOSPITAL_LIST ? datasAllDiagnoseNew.size() :
                                        mType == OtherConstants.ALL_OTHER_CLINIC_LIST ? datasAllDiagnoseNew.size() :
                                                // 所有的保健品记录~
                                                mType == OtherConstants.ALL_HEALTH_PRODUCTION_LIST ? datasAllDiagnose.size() :
                                                        mType == OtherConstants.DIAGNOSE_DETAIL_LIST ? datasDiagnoseDetails.size() :
                                                                mType == OtherConstants.DIAGNOSE_DRUG_LIST ? datasDrugDetails.size() :
                                                                        mType == OtherConstants.DIAGNOSE_DEAL_OTHER_LIST ? datasOtherDeal.size() :
                                                                                mType == OtherConstants.DIAGNOSE_HEALTH_PRODUCTION_LIST ? datasNutrition.size() :
                                                                                        mType == OtherConstants.SELF_MONITOR_TEMPERATURE ? mDatasTemperature.size() :
                                                                                                mType == OtherConstants.SELF_MONITOR_GLUCOSE ? mDatasGlucose.size() :
                                                                                                        mType == OtherConstants.SELF_MONITOR_PRESSURE ? mDatasPressure.size() :
                                                                                                                mType == OtherConstants.SELF_MONITOR_HEART_RATE ? mDatasHeartRate.size() :
                                                                                                                        mType == OtherConstants.SELF_MONITOR_OTHER ? mDatasCheckOther.size() :
                                                                                                                                mType == OtherConstants.HOSPITAL_TCMS_DEAL_OTHER_LIST ? datasOtherDeal.size() :
                                                                                                                                        mType == OtherConstants.COMMUNITY_CHEMISTRY_CHECK ? mDatasChemistryCheck.size() :
                                                                                                                                                mType == OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER ? mDatasImageCheckList.size() :
                                                                                                                                                        mType == OtherConstants.ALL_DRUG_MAP ? mAllDrugs.size() :
                                                                                                                                                        mType == OtherConstants.ALL_CURRENT_DRUG_LIST ? mAllDrugs.size() :
                                                                                                                                                                mType == OtherConstants.ALL_DRUG_MAP_CHECK ? mAllDrugsCheck.size() :
                                                                                                                                                                        mType == OtherConstants.ALL_CLINIC_LIST ? mDatasAllClinic.size() :
                                                                                                                                                                                mType == OtherConstants.ALL_DRUG_CHECK_LIST ? mAllDrugCheckList.size() :
                                                                                                                                                                                        mType == OtherConstants.ALL_DRUG_CHECK_LIST_DATE ? mDrugOneDateList.size() :
                                                                                                                                                                                                mType == OtherConstants.DRUG_CHECK_RESULT_LIST ? mFirstPosition != -1 ? (mHideOrExtend ? (mFirstPosition + 1) : drugCheckResult.size()) : drugCheckResult.size() :
                                                                                                                                                                                                        mType == OtherConstants.DRUG_CHECK_LOG_LIST ? mDrugCheckLogList.size() :
                                                                                                                                                                                                                mType == OtherConstants.ALL_DRUG_MAP_CHECK ? mAllDrugsCheck.size() :
                                                                                                                                                                                                                        datasAllDiagnose.size();
    }

    /**
     * Each add method replaces the listener already held, so there is one slot per listener kind.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 添加用药点击事件
     *
     * @param mChooseListener
     */
    public void addOnDrugChoosedListener(OnDrugChoosedListener mChooseListener) {
        // Only drug group rows forward choices to this listener.
        this.mChooseListener = mChooseListener;
    }

    /**
     * Only the rv4 area of lab result rows calls this listener.
     */
    public void addCheckChemistryCheckListener(checkChemistryCheckListener mCheckListener) {
        this.mCheckListener = mCheckListener;
    }

    /**
     * sonItemPosition is the row's position, except in drug group rows, where it is the position
     * inside the nested list.
     */
    public interface OnRecyclerItemClickListener {
        /**
         * 条目被点击的回调
         *
         * @param data              当前条目被点击的数据
         * @param sonItemPosition 当前条目在该层中的位置
         */
        void onItemClicked(Object data, int sonItemPosition);

        /**
         * Receives the row's entity or DTO, never the bare id that some modes send on a plain tap.
         */
        void onItemLongClicked(Object data, int position);
    }

    /**
     * Reached only through the nested adapters of drug group rows, with the child's data and
     * chosen flag.
     */
    public interface OnDrugChoosedListener {
        /**
         * 用药被点击的回调
         *
         * @param data              当前条目被点击的数据
         * @param sonItemPosition 当前条目在该层中的位置
         */
        void onDrugChoosed(Object data, int sonItemPosition, boolean hasChoosed);

    }

    /**
     * data is always the BiochemistryAuditing of the lab result row whose rv4 was tapped.
     */
    public interface checkChemistryCheckListener {
        /**
         * 生化结果被检测到
         *
         * @param data              当前条目被点击的数据
         * @param sonItemPosition 当前条目在该层中的位置
         */
        void onCheckClicked(Object data, int sonItemPosition);

    }

    /**
     * 添加检测该条药的注意事项
     *
     * @param mCheckResultListener
     */
    public void addOnCheckResultClickedListener(onCheckResultClickedListener mCheckResultListener) {
        this.mCheckResultListener = mCheckResultListener;
    }

    /**
     * 添加影像学条目的事件
     *
     * @param mImageListener
     */
    public void addOnImageClickedListener(onImageClickedListener mImageListener) {
        this.mImageListener = mImageListener;
    }

    /**
     * data is a DrugUseInformation from drug detail rows, or mAllDrugCheckList from drug group
     * rows.
     */
    public interface onCheckResultClickedListener {

        /**
         * 检测导致该条受到影响的药品
         *
         * @param data
         * @param sonItemPosition
         */
        void onCheckResultClicked(Object data, int sonItemPosition);
    }

    /**
     * data is the ImagingExam of the row, and sonItemPosition is the index of the tapped
     * thumbnail.
     */
    public interface onImageClickedListener {

        /**
         * 点击了影像学照片
         *
         * @param data
         * @param sonItemPosition
         */
        void onImageClicked(Object data, int sonItemPosition);
    }

    public static class SevenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_data1)
        TextView tvData1;
        @BindView(R.id.tv_monitor_time)
        TextView tvMonitorTime;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.rv_consult)
        RelativeLayout rvConsult;

        public SevenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound to the glucose layout, but without the tv_data1 and rv_consult views that glucose rows
     * use.
     */
    public static class EightPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_monitor_time)
        TextView tvMonitorTime;
        @BindView(R.id.view_title)
        View viewTitle;

        public EightPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound to the temperature layout, but only the first detail text is used for the rate.
     */
    public static class NinePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.view_title)
        View viewTitle;

        public NinePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the name line tv1 and the result line tvDetails1 of other self-check rows.
     */
    public static class TenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.view_title)
        View viewTitle;

        public TenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvDetails1 holds the reading, whose color marks out-of-range values, and tvDetails2 holds
     * the unit.
     */
    public static class SixPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.view_title)
        View viewTitle;

        public SixPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvName, tvDetail, tvReason and tvEffect are filled during binding; the other text fields
     * keep the layout's content.
     */
    public static class FivePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_effect)
        TextView tvEffect;
        @BindView(R.id.view_title)
        View viewTitle;


        public FivePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shares item_self_deal_other with FifTeenPictureHolder and binds the same view ids.
     */
    public static class FourPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_title)
        View viewTitle;

        public FourPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same bindings as FourPictureHolder; its rows differ only in text format and title.
     */
    public static class FifTeenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_title)
        View viewTitle;

        public FifTeenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvCheckResult is declared as a View because it is only shown, hidden and clicked.
     */
    public static class ThreePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.rv_remark)
        RelativeLayout rvRemark;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.tv_usage)
        TextView tvUsage;
        /**
         * Only shown, hidden and given a click handler, so the plain View type is enough.
         */
        @BindView(R.id.tv_check_result)
        View tvCheckResult;

        public ThreePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Click and long-press handlers are attached to llContent, tvName and rvTime alike.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_time)
        RelativeLayout rvTime;
        @BindView(R.id.tv_diagnose_time)
        TextView tvDiagnoseTime;

        public TwoPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only tvName and tvNameDetail are changed, and clicks go to llContent.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.im_diagnose_time)
        ImageView imDiagnoseTime;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rv_drug_end_time)
        RelativeLayout rvDrugEndTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.view_title)
        View viewTitle;

        public OnePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for both the other-treatment and supplement record modes; taps are handled on
     * rvDrugEndTime.
     */
    public static class FourteenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_diagnose_time)
        ImageView imDiagnoseTime;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rv_drug_end_time)
        RelativeLayout rvDrugEndTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public FourteenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the same view ids as FourteenPictureHolder from item_hospital_list.
     */
    public static class TwentyOnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_diagnose_time)
        ImageView imDiagnoseTime;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rv_drug_end_time)
        RelativeLayout rvDrugEndTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public TwentyOnePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * tvPosition carries the number and tvName the title, so the two are set separately.
     */
    public static class TwelevePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_diagnose_time)
        ImageView imDiagnoseTime;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rv_drug_end_time)
        RelativeLayout rvDrugEndTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public TwelevePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same bindings as the outpatient holder, from the same layout.
     */
    public static class ThirteenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_diagnose_time)
        ImageView imDiagnoseTime;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rv_drug_end_time)
        RelativeLayout rvDrugEndTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public ThirteenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same bindings as the outpatient holder, from the same layout.
     */
    public static class ElevenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_diagnose_time)
        ImageView imDiagnoseTime;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rv_drug_end_time)
        RelativeLayout rvDrugEndTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.tv_position)
        TextView tvPosition;

        public ElevenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only the three detail texts, tvName1, rv4 and the title views are changed; the other names
     * keep the layout's text.
     */
    public static class SixTeenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name1)
        TextView tvName1;

        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_name3)
        TextView tvName3;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;


        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv_name4)
        TextView tvName4;

        @BindView(R.id.view_title)
        View viewTitle;

        public SixTeenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * gvImage is the thumbnail grid, and rvImage is the container hidden when there are no images.
     */
    public static class EightTeenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_title)
        View viewTitle;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.gv_image)
        RecyclerView gvImage;
        @BindView(R.id.rv_image)
        RelativeLayout rvImage;

        public EightTeenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * rc receives a new nested adapter and, for groups other than "0", a decoration on every bind.
     */
    public static class NineTeenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rc)
        RecyclerView rc;

        public NineTeenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * tvType is the colored badge and tvHospitalName the date and label line; taps go to
     * rvContent.
     */
    public static class TwentyPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im)
        ImageView im;
        @BindView(R.id.tv_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;

        public TwentyPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only tvNameDetail is set, and it also takes the tap.
     */
    public static class TwentyTwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.view)
        View view;

        public TwentyTwoPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Only tvTime and tvDetail are filled during binding.
     */
    public static class TwentyThreePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.view_title)
        View viewTitle;

        public TwentyThreePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * rcData is hidden together with tvType when the row's merged list is empty.
     */
    public static class TwentyFourPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rc_data)
        RecyclerView rcData;

        public TwentyFourPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same shape as NineTeenPictureHolder, since both inflate item_all_drug_map1.
     */
    public static class TwentyFivePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rc)
        RecyclerView rc;

        public TwentyFivePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * rvContent takes the tap, and tvType shows the label chosen from the doctor type code.
     */
    public static class TwentySixPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_checked)
        ImageView ivChecked;

        @BindView(R.id.rv1)
        RelativeLayout rv1;

        public TwentySixPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the position of the diagnosis row whose name was tapped.
     */
    public interface DiagnoiseChangeListener {

        void changeDiagnoise(int position);
    }

    /**
     * isHide is relayed unchanged from the nested adapter of a check result row.
     */
    public interface OnRecyclerItemHideListener {

        void hide(boolean isHide);
    }

    /**
     * Replaces any earlier hide listener.
     */
    public void addOnRecyclerItemHideOrExtendListener(OnRecyclerItemHideListener mListener) {
        mHideListener = mListener;
    }

    /**
     * Replaces any earlier diagnosis-change listener.
     */
    public void addDiagnoiseChangeListener(DiagnoiseChangeListener mListener) {
        mDiagnoiseChangeListener = mListener;
    }

    /**
     * Called with the position of the glucose row whose consult area was tapped.
     */
    public interface CheckConsultListener {
        void checkConsult(int position);
    }

    /**
     * Replaces any earlier consult listener.
     */
    public void addCheckConsultListener(CheckConsultListener consultListener) {
        mCheckConsultListener = consultListener;
    }

}
