/*
 * Binds several kinds of drug-guidance and drug-check lists into one RecyclerView, and the type
 * constant passed to the constructor fixes which kind. The constructor casts the supplied object
 * into the one backing collection that kind uses; map inputs are split into one row per key.
 * getItemCount and getItemViewType then read that same collection and mType, so row counts and
 * view types agree. Most rows host a nested, non-scrolling RecyclerView whose adapter is rebuilt
 * on each bind and whose callbacks are forwarded to the listeners stored here. The remark list and
 * the tips list can be folded; both depend on mHideBottom, which changes only when the caller
 * invokes setBottomHideOrExtend.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntry;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideInfo;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideRemarkDto;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.ReformLog;
import com.elvano.healthyarchives.com.jklc.utils.DrugDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves a single list kind for its whole life, because mType is assigned only in the
 * constructor; showing another kind needs a new adapter.
 */
public class ListRecyclerAdapterSelfDiagnoseGuide extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String mChangeData;
    private float mDensity;
    private int mType;
    public Context mContext;
    /**
     * Row source for any mType that getItemCount does not match; being private and filled nowhere
     * in this class, such lists have zero rows.
     */
    private ArrayList<Map<String, Integer>> datasAllDiagnose = new ArrayList<>();
    private boolean mHideTitle = true;
    private boolean mCanChangeDrug = true;//是否可以修改药品
    private OnRecyclerItemClickListener mListener;
    private OnDrugChoosedListener mChooseListener;
    private checkChemistryCheckListener mCheckListener;
    private onCheckResultClickedListener mCheckResultListener;
    private deleteClickedListener mDeleteListener;
    private OnTipsContentChangedListener mTipContentChangedListener;
    private boolean mHasCheckedDrug = false;
    /**
     * Rows for ALL_DRUG_MAP_CHECK; the constructor fills it so that each element is a one-key map,
     * with the map for key "0" appended last.
     */
    ArrayList<Map<String, ArrayList<ReformDetail>>> mAllDrugsCheck = new ArrayList<>();
    /**
     * Rows for DRUG_GUIDE_DRUGS_HISTORY, filled by the constructor with the same one-key-per-row
     * grouping as mAllDrugsCheck.
     */
    ArrayList<Map<String, ArrayList<DrugGuideInfo>>> mAllDrugsGuide = new ArrayList<>();
    private Set<String> mDrugDiagnoiseList = new HashSet<>();
    private ArrayList<String> mAllDrugCheckList = new ArrayList<>();
    private ArrayList<ReformLog> mDrugCheckLogList = new ArrayList<>();
    private ArrayList<DrugGuideRemarkDto> mDrugGuideRemarkDto = new ArrayList<>();//医嘱备注
    private boolean mHideChemistryCheckResult = false;
    ArrayList<Map<String, ArrayList<CheckResultEntry>>> drugCheckResult = new ArrayList<>();//检查结果
    private ArrayList<Map<String, Object>> mDrugOneDateList = new ArrayList<>();
    /**
     * Rows for both tips kinds; each map's key becomes the row title and all of its value lists
     * are merged into one nested list when bound.
     */
    private ArrayList<Map<String, ArrayList<String>>> mDrugsTips = new ArrayList<>();//用药指导
    private ArrayList<DrugGuideDto> mGuideHistoryList = new ArrayList<>();//历史用药指导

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
    private static final int TYPE_BOTTOM = 136;
    private OnRecyclerItemHideListener mHideListener;
    Resources mResources;
    /**
     * true means folded; it starts folded and only setBottomHideOrExtend changes it.
     */
    private boolean mHideBottom = true;//是否折叠
    /**
     * Index of the tips row where the running tip total first reaches three; it stays -1 for other
     * kinds or when there are fewer than three tips in all, which turns folding off.
     */
    private int mFirstPosition = -1;
    /**
     * Number of entries in the fold row that are needed to reach three tips, passed to that row's
     * nested adapter; for example, row sizes 2 and 4 give mFirstPosition 1 and 3 - 6 + 4 = 1.
     */
    private int mSecondPosition = -1;
    private double mMax;
    private double mMin;

    public interface OnRecyclerItemClickListener {
        void onItemClicked(Object info, int position);

        void onItemLongClicked(Object info, int position);
    }


    public interface OnDrugChoosedListener {
        void onDrugChoosed(Object info, int position, boolean isSelected);
    }

    public interface checkChemistryCheckListener {
        void onCheckClicked(Object info, int position);
    }

    public interface onCheckResultClickedListener {
        void onCheckResultClicked(Object info, int position);
    }

    public interface deleteClickedListener {
        void onDeleteClicked(Object info, int sonItem, int position);
    }

    public interface OnTipsContentChangedListener {
        void OnTipsContentChanged(Object info, String content, int sonItem, int position);
    }

    public interface OnRecyclerItemHideListener {
        void hide(boolean hideOrExtend);
    }

    /**
     * Only stores the flag and rebinds; the bottom row's click reports the current flag, and the
     * caller must call this with the new value to change the fold.
     */
    public void setBottomHideOrExtend(boolean hideOrExtend) {
        this.mHideBottom = hideOrExtend;
        notifyDataSetChanged();
    }

    public void setMaxMin(double max, double min) {
        this.mMax = max;
        this.mMin = min;
        notifyDataSetChanged();
    }

    /**
     * Like the other flag setters, this stores the value and calls notifyDataSetChanged so that
     * every visible row rebinds with it.
     */
    public void setHideTitle(boolean hide) {
        this.mHideTitle = hide;
        notifyDataSetChanged();
    }

    /**
     * Read while binding FourPictureHolder and TwentyFivePictureHolder rows, whose nested adapters
     * receive it through canChangeDrug.
     */
    public void canChangeDrug(boolean isChange) {
        this.mCanChangeDrug = isChange;
        notifyDataSetChanged();
    }

    public void hasCheckedDrug(boolean checked) {
        this.mHasCheckedDrug = checked;
        notifyDataSetChanged();
    }

    public void hideChemistryCheckResult(boolean hideChemistryCheckResult) {
        this.mHideChemistryCheckResult = hideChemistryCheckResult;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        int resource = TYPE_ONE;
        if (mType == OtherConstants.ALL_DRUG_MAP) {
            resource = TYPE_NINETEEN;
        } else if (mType == OtherConstants.DRUG_CHECK_LOG_LIST) {
            resource = TYPE_TWENTY_THREE;
        } else if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            resource = TYPE_TWENTY_FOUR;
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            resource = TYPE_TWENTY_FIVE;
        } else if (mType == OtherConstants.DRUG_GUIDE_TIME) {
            // Folded, every position from 2 on is the toggle; expanded, the position after the
            // last remark is the toggle. With 5 remarks, folded gives count 3 with the toggle at
            // 2, and expanded gives count 6 with the toggle at 5. With two or fewer remarks
            // getItemCount adds no extra row, so no position reaches either threshold.
            int size;
            if (mHideBottom) {
                size = 2;
                if (position >= size) {
                    resource = TYPE_BOTTOM;
                }
            } else {
                size = mDrugGuideRemarkDto.size();
                if (position >= size) {
                    resource = TYPE_BOTTOM;
                }
            }
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS) {
            resource = TYPE_TWO;
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS2) {
            resource = TYPE_THREE;
        } else if (mType == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY) {
            resource = TYPE_FOUR;
        } else if (mType == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY_LIST) {
            resource = TYPE_FIVE;
        }
        return resource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;


        if (viewType == TYPE_TWENTY_THREE) {
            // Inflated with no parent, so the item root's layout_ attributes are not applied and
            // RecyclerView gives the view default layout params.
            View view = View.inflate(mContext, R.layout.item_drug_check_log, null);
            holder = new ListRecyclerAdapterSelfDiagnose.TwentyThreePictureHolder(view);
        } else if (viewType == TYPE_TWENTY_FOUR) {
            View view = View.inflate(mContext, R.layout.item_drug_check_result, null);
            holder = new TwentyFourPictureHolder(view);
        } else if (viewType == TYPE_TWENTY_FIVE) {
            View view = View.inflate(mContext, R.layout.item_all_drug_map1, null);
            holder = new TwentyFivePictureHolder(view);
        } else if (viewType == TYPE_ONE) {
            View view = View.inflate(mContext, R.layout.item_remark_info, null);
            holder = new OnePictureHolder(view);
        } else if (viewType == TYPE_TWO) {
            View view = View.inflate(mContext, R.layout.item_all_drug_tips, null);
            holder = new TwoPictureHolder(view);
        } else if (viewType == TYPE_THREE) {
            View view = View.inflate(mContext, R.layout.item_all_drug_tips, null);
            holder = new TwoPictureHolder(view);
        } else if (viewType == TYPE_FOUR) {
            View view = View.inflate(mContext, R.layout.item_all_drug_map1, null);
            holder = new FourPictureHolder(view);
        } else if (viewType == TYPE_FIVE) {
            View view = View.inflate(mContext, R.layout.item_all_drug_guide_history_list2, null);
            holder = new FivePictureHolder(view);
        } else if (viewType == TYPE_BOTTOM) {
            View view = View.inflate(mContext, R.layout.item_disease_bottom, null);
            holder = new BottomHolder(view);
        } else {
            holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        if (holder1 instanceof OnePictureHolder) {
            OnePictureHolder holder = (OnePictureHolder) holder1;
            // TYPE_ONE rows for DRUG_GUIDE_TIME are bound here; an empty or null time or remark
            // each shows the same fixed placeholder text.
            DrugGuideRemarkDto drugGuideRemarkDto = mDrugGuideRemarkDto.get(position);
            String drug_use_time = drugGuideRemarkDto.getDrug_use_time();
            String remark = drugGuideRemarkDto.getRemark();
            if (!TextUtils.isEmpty(drug_use_time)) {
                holder.tvTime.setText(drug_use_time);
            } else {
                holder.tvTime.setText("未填写");
            }
            if (!TextUtils.isEmpty(remark)) {
                holder.tvNameDetail.setText(remark);
            } else {
                holder.tvNameDetail.setText("未填写");
            }

        } else if (holder1 instanceof TwoPictureHolder) {
            TwoPictureHolder holder = (TwoPictureHolder) holder1;
            Map<String, ArrayList<String>> stringArrayListMap = mDrugsTips.get(position);
            // Merges every value list of the row's map into one list; the title becomes the key of
            // the last entry visited, and empty or null lists are skipped.
            Iterator<Map.Entry<String, ArrayList<String>>> iterator = stringArrayListMap.entrySet().iterator();
            String name = "";
            ArrayList<String> data = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<String>> next = iterator.next();
                name = next.getKey();
                ArrayList<String> value = next.getValue();
                if (value != null && value.size() > 0) {
                    data.addAll(value);
                }
            }
            ListRecyclerAdapterTemperatureGuide listRecyclerAdapterTemperature;
            // The nested list cannot scroll, so it lays out all of its items and the outer list
            // does the scrolling.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rc.setLayoutManager(layoutManager);
            if (!TextUtils.isEmpty(name)) {
                holder.name.setText(name);
            }
            if (data.size() > 0) {
                holder.rc.setVisibility(View.VISIBLE);
                // When folded, the fold row receives mSecondPosition so its nested list can stop
                // at the third tip; when expanded it receives -1. When folding applies, the last
                // row instead receives data.size() + 1.
                if (mFirstPosition == position) {
                    if (mHideBottom) {
                        listRecyclerAdapterTemperature = new ListRecyclerAdapterTemperatureGuide(data, mResources, mContext, mType, mSecondPosition);
                    } else {
                        listRecyclerAdapterTemperature = new ListRecyclerAdapterTemperatureGuide(data, mResources, mContext, mType, -1);
                    }
                } else if (mFirstPosition != -1 && position == (mDrugsTips.size() - 1)) {
                    listRecyclerAdapterTemperature = new ListRecyclerAdapterTemperatureGuide(data, mResources, mContext, mType, data.size() + 1);
                } else {
                    listRecyclerAdapterTemperature = new ListRecyclerAdapterTemperatureGuide(data, mResources, mContext, mType, -1);
                }
                // Only the fold row and the last row receive the current fold state; every other
                // row is told it is not folded.
                if (mFirstPosition == position || position == (mDrugsTips.size() - 1)) {
                    listRecyclerAdapterTemperature.setBottomHideOrExtend(mHideBottom);
                } else {
                    listRecyclerAdapterTemperature.setBottomHideOrExtend(false);
                }

                // A new nested adapter is created on every bind, so the listeners registered on
                // the previous one are dropped along with it.
                holder.rc.setAdapter(listRecyclerAdapterTemperature);
                listRecyclerAdapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperatureGuide.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(Object info, int position1) {
                        // A tap in the nested list passes the whole row map, the outer row
                        // position and the inner item position to the delete listener, then the
                        // row map and outer position to the item listener.
                        if (null != mDeleteListener) {
                            mDeleteListener.onDeleteClicked(stringArrayListMap, position, position1);
                        }
                        if (null != mListener) {
                            mListener.onItemClicked(stringArrayListMap, position);
                        }

                    }

                    @Override
                    public void onItemLongClicked(Object info, int position1) {
                    }
                });
                listRecyclerAdapterTemperature.addOnRecyclerItemHideOrExtendListener(new ListRecyclerAdapterTemperatureGuide.OnRecyclerItemHideListener() {
                    @Override
                    public void hide(boolean isHideOrExtend) {
                        if (null != mHideListener) {
                            mHideListener.hide(isHideOrExtend);
                        }
                    }
                });
                listRecyclerAdapterTemperature.addOnTipsContentChangedListener(new ListRecyclerAdapterTemperatureGuide.OnTipsContentChangedListener() {
                    @Override
                    public void OnTipsContentChanged(Object info, int position2) {
                        if (null != mTipContentChangedListener) {
                            // info is cast to String, so the nested adapter must pass the edited
                            // text as info or this throws ClassCastException.
                            mTipContentChangedListener.OnTipsContentChanged(stringArrayListMap, (String) info, position, position2);
                        }
                    }
                });
            } else {
                holder.rc.setVisibility(View.GONE);
            }

        } else if (holder1 instanceof FivePictureHolder) {
            FivePictureHolder holder = (FivePictureHolder) holder1;
            DrugGuideDto drugGuideDto = mGuideHistoryList.get(position);
            String create_date = drugGuideDto.getCreate_date();
            String doctor_name = drugGuideDto.getDoctor_name();
            int doctor_type = drugGuideDto.getDoctor_type();
            // doctor_type values 0 to 4 each choose a prefix for the name; any other value shows
            // the name unchanged.
            if (doctor_type == 0) {
                doctor_name = "社区签约医生:" + doctor_name;
            } else if (doctor_type == 1) {
                doctor_name = "签约医生:" + doctor_name;
            } else if (doctor_type == 2) {
                doctor_name = "签约药师:" + doctor_name;
            } else if (doctor_type == 3) {
                doctor_name = "签约护师:" + doctor_name;
            } else if (doctor_type == 4) {
                doctor_name = "签约康复师:" + doctor_name;
            }
            holder.tvDoctorName.setText(doctor_name);
            if (TextUtils.isEmpty(create_date)) {
                holder.tvTime.setText("未知");
            } else {
                // Keeps only the text before the first space of the creation date.
                holder.tvTime.setText(create_date.split(" ")[0]);
            }
            // The click listener is replaced on each bind, so the captured drugGuideDto and
            // position always belong to the row most recently bound to this holder.
            holder.rvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onItemClicked(drugGuideDto, position);
                    }
                }
            });

        } else if (holder1 instanceof FourPictureHolder) {
            FourPictureHolder holder = (FourPictureHolder) holder1;
            Map<String, ArrayList<DrugGuideInfo>> stringArrayListMap = mAllDrugsGuide.get(position);
            // Same merge as the tips rows: all value lists are combined, and type ends up as the
            // key of the last entry, which decides the grouping below.
            Iterator<Map.Entry<String, ArrayList<DrugGuideInfo>>> iterator = stringArrayListMap.entrySet().iterator();
            String type = "";
            ArrayList<DrugGuideInfo> data = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<DrugGuideInfo>> next = iterator.next();
                type = next.getKey();
                ArrayList<DrugGuideInfo> value = next.getValue();
                if (null != value) {
                    data.addAll(value);
                }
            }
            ListRecyclerAdapterTemperatureGuide listRecyclerAdapterTemperature;
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rc.setLayoutManager(layoutManager);

            listRecyclerAdapterTemperature = new ListRecyclerAdapterTemperatureGuide(data, mResources, mContext, mType, -1);
            holder.rc.setAdapter(listRecyclerAdapterTemperature);
            // canChangeDrug is set after setAdapter, and the nested adapter receives it on every
            // bind.
            listRecyclerAdapterTemperature.canChangeDrug(mCanChangeDrug);
            listRecyclerAdapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperatureGuide.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object info, int position) {
                    if (null != mListener) {
                        mListener.onItemClicked(info, position);
                    }
                }

                @Override
                public void onItemLongClicked(Object info, int position) {
                    if (null != mListener) {
                        mListener.onItemLongClicked(info, position);
                    }
                }
            });
            listRecyclerAdapterTemperature.addOnDrugChoosedListener(new ListRecyclerAdapterTemperatureGuide.OnDrugChoosedListener() {
                @Override
                public void onDrugChoosed(Object info, int position, boolean isSelected) {
                    if (null != mChooseListener) {
                        mChooseListener.onDrugChoosed(info, position, isSelected);
                    }
                }
            });
            // The decoration added by an earlier bind is kept in the view's tag so that a recycled
            // holder removes it first; without this step, decorations would pile up on every
            // rebind.
            if (holder.rc.getTag() instanceof RecyclerView.ItemDecoration) {
                holder.rc.removeItemDecoration((RecyclerView.ItemDecoration) holder.rc.getTag());
                holder.rc.setTag(null);
            }
            // A row keyed "0" gets no group decoration and hasGroup(false); every other key,
            // including the empty string of an empty map, is drawn as a group.
            if (!TextUtils.equals("0", type)) {
                DrugDecoration decoration = new DrugDecoration(mContext);
                holder.rc.addItemDecoration(decoration);
                holder.rc.setTag(decoration);
                listRecyclerAdapterTemperature.hasGroup(true);
            } else {
                listRecyclerAdapterTemperature.hasGroup(false);
            }
        } else if (holder1 instanceof ListRecyclerAdapterSelfDiagnose.TwentyThreePictureHolder) {
            // Reuses the holder class declared in ListRecyclerAdapterSelfDiagnose; the detail line
            // joins the updater name and type, then a separator and the operation.
            ListRecyclerAdapterSelfDiagnose.TwentyThreePictureHolder holder = (ListRecyclerAdapterSelfDiagnose.TwentyThreePictureHolder) holder1;
            ReformLog reformLog = mDrugCheckLogList.get(position);
            holder.tvTime.setText(reformLog.getUpdate_date());
            holder.tvDetail.setText(reformLog.getUpdate_name() + reformLog.getType() + "，" + reformLog.getOperation());
        } else if (holder1 instanceof TwentyFourPictureHolder) {
            TwentyFourPictureHolder holder = (TwentyFourPictureHolder) holder1;
            Map<String, ArrayList<CheckResultEntry>> check = drugCheckResult.get(position);
            // All value lists are merged, and type ends up as the key of the last entry.
            Iterator<Map.Entry<String, ArrayList<CheckResultEntry>>> iterator = check.entrySet().iterator();
            String type = "";
            ArrayList<CheckResultEntry> data = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<CheckResultEntry>> next = iterator.next();
                ArrayList<CheckResultEntry> value = next.getValue();
                type = next.getKey();
                if (null != value) {
                    data.addAll(value);
                }
            }
            // Keys "0", "1", "2", "3" and "6" choose the label and background color; any other key
            // leaves whatever text and color the recycled view already had.
            if (TextUtils.equals("0", type)) {
                holder.tvType.setText("自我诊疗");
                holder.tvType.setBackgroundColor(mResources.getColor(R.color.self_drug));
            } else if (TextUtils.equals("1", type)) {
                holder.tvType.setText("医院住院");
                holder.tvType.setBackgroundColor(mResources.getColor(R.color.hospital_clinic));
            } else if (TextUtils.equals("2", type)) {
                holder.tvType.setText("医院门诊");
                holder.tvType.setBackgroundColor(mResources.getColor(R.color.inhospital));
            } else if (TextUtils.equals("3", type)) {
                holder.tvType.setText("社区诊疗");
                holder.tvType.setBackgroundColor(mResources.getColor(R.color.community_clinic));
            } else if (TextUtils.equals("6", type)) {
                holder.tvType.setText("其他诊疗");
                holder.tvType.setBackgroundColor(mResources.getColor(R.color.clinic_other));
            }
            ListRecyclerAdapterTemperature listRecyclerAdapterTemperature;
            // A row with no entries hides both the label and the nested list instead of showing an
            // empty group.
            if (data.size() > 0) {
                holder.tvType.setVisibility(View.VISIBLE);
                holder.rcData.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.rcData.setLayoutManager(layoutManager);
                // This nested adapter is always built with DRUG_CHECK_RESULT_LIST rather than
                // mType, and it is ListRecyclerAdapterTemperature, not the Guide variant used by
                // the tips and history rows.
                listRecyclerAdapterTemperature = new ListRecyclerAdapterTemperature(data, mResources, mContext, OtherConstants.DRUG_CHECK_RESULT_LIST);
                holder.rcData.setAdapter(listRecyclerAdapterTemperature);
            } else {
                holder.tvType.setVisibility(View.GONE);
                holder.rcData.setVisibility(View.GONE);
            }
        } else if (holder1 instanceof TwentyFivePictureHolder) {
            TwentyFivePictureHolder holder = (TwentyFivePictureHolder) holder1;
            // Same steps as the FourPictureHolder branch, but with ReformDetail data and
            // ListRecyclerAdapterTemperature as the nested adapter.
            Map<String, ArrayList<ReformDetail>> stringArrayListMap = mAllDrugsCheck.get(position);
            Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = stringArrayListMap.entrySet().iterator();
            String type = "";
            ArrayList<ReformDetail> data = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                type = next.getKey();
                ArrayList<ReformDetail> value = next.getValue();
                if (null != value) {
                    data.addAll(value);
                }
            }
            ListRecyclerAdapterTemperature listRecyclerAdapterTemperature;
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rc.setLayoutManager(layoutManager);
            listRecyclerAdapterTemperature = new ListRecyclerAdapterTemperature(data, mResources, mContext, mType);
            holder.rc.setAdapter(listRecyclerAdapterTemperature);
            listRecyclerAdapterTemperature.canChangeDrug(mCanChangeDrug);
            listRecyclerAdapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object info, int position) {
                    if (null != mListener) {
                        mListener.onItemClicked(info, position);
                    }
                }

                @Override
                public void onItemLongClicked(Object info, int position) {
                    if (null != mListener) {
                        mListener.onItemLongClicked(info, position);
                    }
                }
            });
            listRecyclerAdapterTemperature.addOnDrugChoosedListener(new ListRecyclerAdapterTemperature.OnDrugChoosedListener() {
                @Override
                public void onDrugChoosed(Object info, int position, boolean isSelected) {
                    if (null != mChooseListener) {
                        mChooseListener.onDrugChoosed(info, position, isSelected);
                    }
                }
            });
            // Same decoration swap as in the FourPictureHolder branch, driven by the tag that the
            // previous bind set.
            if (holder.rc.getTag() instanceof RecyclerView.ItemDecoration) {
                holder.rc.removeItemDecoration((RecyclerView.ItemDecoration) holder.rc.getTag());
                holder.rc.setTag(null);
            }
            if (!TextUtils.equals("0", type)) {
                DrugDecoration decoration = new DrugDecoration(mContext);
                holder.rc.addItemDecoration(decoration);
                holder.rc.setTag(decoration);
                listRecyclerAdapterTemperature.hasGroup(true);
            } else {
                listRecyclerAdapterTemperature.hasGroup(false);
            }
        } else if (holder1 instanceof BottomHolder) {
            BottomHolder holder = (BottomHolder) holder1;
            // The label shows the action a tap would request: one text while folded, the other
            // while expanded.
            if (mHideBottom) {
                holder.tvBottom.setText("展开");
            } else {
                holder.tvBottom.setText("收起");
            }
            holder.tvBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the current state, not the toggled one; the receiver decides the new
                    // value and calls setBottomHideOrExtend, which rebinds this label.
                    if (null != mHideListener) {
                        mHideListener.hide(mHideBottom);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            count = mAllDrugsCheck.size();
        } else if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            count = drugCheckResult.size();
        } else if (mType == OtherConstants.DRUG_CHECK_LOG_LIST) {
            count = mDrugCheckLogList.size();
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            count = mAllDrugsCheck.size();
        } else if (mType == OtherConstants.DRUG_GUIDE_TIME) {
            // More than two remarks add a toggle row: folded shows 2 remarks plus the toggle (3
            // rows), and expanded shows every remark plus the toggle. Two or fewer remarks show
            // only the remarks.
            if (mDrugGuideRemarkDto.size() > 2) {
                if (mHideBottom) {
                    count = 3;
                } else {
                    count = mDrugGuideRemarkDto.size() + 1;
                }
            } else {
                count = mDrugGuideRemarkDto.size();
            }
        } else if (mType == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY) {
            count = mAllDrugsGuide.size();
        } else if (mType == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY_LIST) {
            count = mGuideHistoryList.size();
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS || mType == OtherConstants.DRUG_GUIDE_TIPS2) {
            // Folded with a fold row set, rows after mFirstPosition are left out; for example,
            // fold row 1 gives 2 rows. Without a fold row every row shows, whatever the fold flag.
            if (mFirstPosition != -1) {
                if (mHideBottom) {
                    count = mFirstPosition + 1;
                } else {
                    count = mDrugsTips.size();
                }
            } else {
                count = mDrugsTips.size();
            }
        } else {
            count = datasAllDiagnose.size();
        }
        return count;
    }


    /**
     * Each add method replaces the single stored listener of its kind rather than adding to a
     * list.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }


    public void addOnDrugChoosedListener(OnDrugChoosedListener listener) {
        this.mChooseListener = listener;
    }

    public void addCheckChemistryCheckListener(checkChemistryCheckListener listener) {
        this.mCheckListener = listener;
    }

    public void addOnCheckResultClickedListener(onCheckResultClickedListener listener) {
        this.mCheckResultListener = listener;
    }

    public void addOnDeleteClickedListener(deleteClickedListener listener) {
        this.mDeleteListener = listener;
    }

    public void addOnTipsContentChangedListener(OnTipsContentChangedListener listener) {
        this.mTipContentChangedListener = listener;
    }

    public void addOnRecyclerItemHideOrExtendListener(OnRecyclerItemHideListener listener) {
        this.mHideListener = listener;
    }

    /**
     * list must match type: an ArrayList for the list kinds, and a Map for ALL_DRUG_MAP_CHECK and
     * DRUG_GUIDE_DRUGS_HISTORY; any other class fails the cast with ClassCastException. The list
     * kinds keep the caller's list object itself, so later changes to it appear after a notify
     * call.
     */
    public ListRecyclerAdapterSelfDiagnoseGuide(Object list, int type, Resources resources, Context context) {
        mResources = resources;
        mContext = context;
        this.mType = type;

        if (mType == OtherConstants.DRUG_CHECK_LOG_LIST) {
            mDrugCheckLogList = (ArrayList<ReformLog>) list;
        } else if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            drugCheckResult = (ArrayList<Map<String, ArrayList<CheckResultEntry>>>) list;
        } else if (mType == OtherConstants.DRUG_GUIDE_TIME) {
            mDrugGuideRemarkDto = (ArrayList<DrugGuideRemarkDto>) list;
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS) {//用药指导
            mDrugsTips = (ArrayList<Map<String, ArrayList<String>>>) list;
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS2) {
            mDrugsTips = (ArrayList<Map<String, ArrayList<String>>>) list;
            // find the group and item where the third tip falls, to fold the list there
            int count = 0;
            // Keeps a running total of tips over the rows in order, and stops the outer loop after
            // the first row where the total reaches three.
            m:
            for (int i = 0; i < mDrugsTips.size(); i++) {
                Map<String, ArrayList<String>> stringArrayListMap = mDrugsTips.get(i);
                Iterator<Map.Entry<String, ArrayList<String>>> iterator = stringArrayListMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ArrayList<String>> next = iterator.next();
                    ArrayList<String> value = next.getValue();
                    if (null != value) {
                        // Within that row, each further entry read after the total reaches three
                        // computes both positions again from that entry.
                        count += value.size();
                        if (count >= 3) {
                            mFirstPosition = i;
                            // Entries of this list needed to reach three: with an earlier total of
                            // 1 and this entry holding 5, count is 6 and the result is 3 - 6 + 5 =
                            // 2.
                            mSecondPosition = 3 - count + value.size();
                        }
                    }
                }
                // If the total never reaches three, the loop runs out with both positions at -1
                // and folding stays off.
                if (mFirstPosition != -1 && mSecondPosition != -1) {
                    break m;
                }
            }

        } else if (mType == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY_LIST) {//历史用药指导
            mGuideHistoryList = (ArrayList<DrugGuideDto>) list;
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            // Each key other than "0" becomes its own one-entry row, in the map's iteration order;
            // the "0" entry goes into a separate map that is appended as the last row. That map is
            // appended even when there is no "0" key, which leaves an empty final row.
            Map<String, ArrayList<ReformDetail>> checkResultList = (Map<String, ArrayList<ReformDetail>>) list;
            Iterator<Map.Entry<String, ArrayList<ReformDetail>>> iterator = checkResultList.entrySet().iterator();
            ArrayList<Map<String, ArrayList<ReformDetail>>> listMaps = new ArrayList<>();
            Map<String, ArrayList<ReformDetail>> map = new HashMap<>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<ReformDetail>> next = iterator.next();
                ArrayList<ReformDetail> value = next.getValue();
                String key = next.getKey();
                if (TextUtils.equals("0", key)) {

                    map.put(key, value);
                } else {
                    Map<String, ArrayList<ReformDetail>> maps = new HashMap<>();
                    maps.put(key, value);
                    listMaps.add(maps);
                }
            }
            if (null != map) {
                listMaps.add(map);
            }
            if (null != listMaps) {
                mAllDrugsCheck.addAll(listMaps);
            }
        } else if (mType == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY) {
            // Same grouping as ALL_DRUG_MAP_CHECK, applied to DrugGuideInfo lists for
            // DRUG_GUIDE_DRUGS_HISTORY.
            Map<String, ArrayList<DrugGuideInfo>> checkResultList = (Map<String, ArrayList<DrugGuideInfo>>) list;
            Iterator<Map.Entry<String, ArrayList<DrugGuideInfo>>> iterator = checkResultList.entrySet().iterator();
            ArrayList<Map<String, ArrayList<DrugGuideInfo>>> listMaps = new ArrayList<>();
            Map<String, ArrayList<DrugGuideInfo>> map = new HashMap<>();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<DrugGuideInfo>> next = iterator.next();
                ArrayList<DrugGuideInfo> value = next.getValue();
                String key = next.getKey();
                if (TextUtils.equals("0", key)) {

                    map.put(key, value);
                } else {
                    Map<String, ArrayList<DrugGuideInfo>> maps = new HashMap<>();
                    maps.put(key, value);
                    listMaps.add(maps);
                }
            }
            if (null != map) {
                listMaps.add(map);
            }
            if (null != listMaps) {
                mAllDrugsGuide.addAll(listMaps);
            }
        }
    }

    /**
     * ButterKnife binds the annotated views by id during construction, so the inflated layout must
     * contain each of these ids.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.fl1)
        FrameLayout fl1;

        public OnePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for both tips kinds: name shows the row key and rc hosts the nested tips list.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rc)
        RecyclerView rc;
        @BindView(R.id.name)
        TextView name;

        public TwoPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row of the guidance history list; rvContent receives the click that reports the row's
     * DrugGuideDto.
     */
    public static class FivePictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;

        public FivePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row of the drug guide list; rc hosts the nested drug list and keeps its current decoration
     * in its tag.
     */
    public static class FourPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rc)
        RecyclerView rc;

        public FourPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row of the check result list; tvType shows the group label and rcData the nested results.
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
     * Row of the drug check list; rc keeps its current decoration in its tag, just as in
     * FourPictureHolder.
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
     * Toggle row that folds or expands the remark list.
     */
    public static class BottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        public BottomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
