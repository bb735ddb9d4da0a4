/*
 * RecyclerView adapter that shows one of several drug-related lists, chosen by a mode number given
 * to the constructor: prescription audit results, drug rows with selectable checkboxes, editable
 * tips, or read-only tips with an optional expand/collapse footer row. The constructor puts the
 * data into the one list that mode uses, and getItemViewType and getItemCount branch on the same
 * mode, so a row's count, view type and holder all come from that one choice. Setter methods
 * change display flags and refresh every row. User actions go out through the listener interfaces
 * declared at the end of the class; the adapter never changes its lists itself.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntry;
import com.elvano.healthyarchives.com.jklc.entity.DrugGuideInfo;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;

import java.util.ArrayList;

public class ListRecyclerAdapterTemperatureGuide extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Resources mResources;
    /**
     * Display mode fixed by the constructor; no setter changes it afterwards, so the list filled
     * at construction stays the only data source for the adapter's lifetime.
     */
    private int mType;


    /**
     * Receives row taps, row long taps and the tip rows' icon taps; each add method keeps only the
     * most recent listener and replaces any earlier one.
     */
    private OnRecyclerItemClickListener mListener;
    /**
     * Told whenever a drug row's checkbox changes state, with the row's data, its position at bind
     * time and the new checked value.
     */
    private OnDrugChoosedListener mDrugChooseListener;
    private OnDoctorChoosedListener mDoctorChooseListener;
    private CheckDrugResultListener mDrugCheckResultListener;
    /**
     * Called after every edit of an editable tip, with the trimmed text and the row position, so
     * the owner can write the change back into its own tip list.
     */
    private OnTipsContentChangedListener mTipContentChangedListener;
    /**
     * Called when the footer row is tapped, with the collapsed state as it was at the time of the
     * tap.
     */
    private OnRecyclerItemHideListener mHideListener;

    /**
     * Index of the tip row the user last typed into, or -1 before any edit; binding that row again
     * gives its EditText focus, so focus comes back after a refresh.
     */
    private int mPosition = -1;
    /**
     * Each list starts out empty so that, in a mode that does not use it, it still has a size of
     * zero instead of being null.
     */
    private ArrayList<ReformDetail> listDrugsCheck;
    private ArrayList<DrugGuideInfo> mDrugsInPrescription;//处方详情用药
    private ArrayList<CheckResultEntry> listDrugsCheckResult;//智能审方
    private ArrayList<String> mDrugTips;
    /**
     * When true, drug rows show a checkbox that is ticked and locked, and no choose listener is
     * attached.
     */
    private boolean mHasGroup = false;
    /**
     * When false, drug rows hide the checkbox area, so drugs cannot be picked or unpicked.
     */
    private boolean mCanChangeDrug = true;
    /**
     * Collapsed state of the tip list footer: true shows only rows before mHidePosition - 1 plus
     * the footer, false shows all tips plus the footer.
     */
    private boolean mHideBottom = false;

    /**
     * These numbers only need to differ from one another and from TYPE_BOTTOM; RecyclerView keeps
     * a separate pool of recycled holders for each view type number.
     */
    private static final int TYPE_ONE = 0x6f;
    private static final int TYPE_TWO = 0x70;
    private static final int TYPE_THREE = 0x71;
    private static final int TYPE_FOUR = 0x72;
    private static final int TYPE_FIVE = 0x73;
    private static final int TYPE_SIX = 0x74;
    private static final int TYPE_EIGHT = 0x75;
    private static final int TYPE_NINE = 0x76;

    /**
     * View type of the expand/collapse footer row, which is used only in DRUG_GUIDE_TIPS2 mode.
     */
    private int TYPE_BOTTOM = 0x77;
    /**
     * Row count of the collapsed tip list, footer included; -1 means the list has no footer and
     * always shows every tip.
     */
    private int mHidePosition = -1;
    private boolean mCanCheckDrugResult;
    /**
     * Used as the context for inflating every row layout.
     */
    public Context mContext;


    /**
     * The data object is cast to the list type that matches the mode. A value that is not an
     * ArrayList fails with ClassCastException here, while wrong element types only fail later,
     * when a row is bound.
     */
    public ListRecyclerAdapterTemperatureGuide(Object data, Resources rs,
                                               Context context, int type, int hidePosition) {
        // Create all lists before the mode check, so that lists the mode does not use stay empty
        // rather than null.
        listDrugsCheck = new ArrayList<>();
        listDrugsCheckResult = new ArrayList<>();
        mDrugTips = new ArrayList<>();
        mDrugsInPrescription = new ArrayList<>();
        mResources = rs;
        mContext = context;
        mType = type;
        mHidePosition = hidePosition;
        if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {// 智能审方详情
            listDrugsCheckResult = (ArrayList<CheckResultEntry>) data;
        } else if (type == OtherConstants.ALL_DRUG_MAP_CHECK)
        {
            listDrugsCheck = (ArrayList<ReformDetail>) data;
        } else if (type == OtherConstants.DRUG_GUIDE_TIPS) {// 用药提示
            mDrugTips = (ArrayList<String>) data;
        } else if (type == OtherConstants.DRUG_GUIDE_TIPS2) {// 用药提示
            mDrugTips = (ArrayList<String>) data;
        } else if (type == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY) {// 处方详情用药
            mDrugsInPrescription = (ArrayList<DrugGuideInfo>) data;
        }

    }
    /**
     * Switches drug rows between locked and ticked (true) and freely selectable (false), then
     * rebinds every row so the change shows at once.
     */
    public void hasGroup(boolean hasGroup) {
        mHasGroup = hasGroup;
        notifyDataSetChanged();
    }

    /**
     * 设置底部隐藏或者展开
     *
     * @param hide
     */
    public void setBottomHideOrExtend(boolean hide) {
        // Writes the same flag as hideBottom(boolean). Because the row count in DRUG_GUIDE_TIPS2
        // mode depends on it, a full notifyDataSetChanged is needed rather than a single-item
        // update.
        mHideBottom = hide;
        notifyDataSetChanged();
    }

    /**
     * 设置隐藏位置
     */
    public void setHidePosition(int hidePosition) {
        // Changing this value changes both the row count and the footer's position, so every row
        // is refreshed.
        mHidePosition = hidePosition;
        notifyDataSetChanged();
    }

    /**
     * Rows re-read this flag both when bound and inside their click handlers, so the refresh also
     * updates listeners that are already attached.
     */
    public void canChangeDrug(boolean can) {
        mCanChangeDrug = can;
        notifyDataSetChanged();
    }

    /**
     * Same effect as setBottomHideOrExtend: stores the collapsed state and refreshes all rows.
     */
    public void hideBottom(boolean hide) {
        mHideBottom = hide;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag and refreshes all rows.
     */
    public void canCheckDrugResult(boolean has) {
        mCanCheckDrugResult = has;
        notifyDataSetChanged();
    }

    /**
     * For every mode except DRUG_GUIDE_TIPS2, each row gets the same view type; that one mode
     * mixes tip rows with a footer row, and any mode not matched here gets -1.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (mType == OtherConstants.ALL_DRUG_MAP) {
            type = TYPE_FIVE;
        } else if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {// 智能审方详情
            type = TYPE_SIX;
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            type = TYPE_EIGHT;
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS) {// 用药提示
            type = TYPE_ONE;
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS2) {// 用药提示
            // The footer exists only when a hide position was given; the row count in getItemCount
            // is built the same way, so these two checks must change together.
            if (mHidePosition != -1) {
                if (mHideBottom) {
                    // When collapsed, the footer is the last row. Example: mHidePosition 4 gives a
                    // count of 4, so positions 0 to 2 are tips and position 3 is the footer.
                    if (position >= mHidePosition - 1) {
                        type = TYPE_BOTTOM;
                    } else {
                        type = TYPE_TWO;
                    }
                } else {
                    // When expanded, the footer comes right after the last tip. Example: 10 tips
                    // give a count of 11, so positions 0 to 9 are tips and position 10 is the
                    // footer.
                    if (position >= mDrugTips.size()) {
                        type = TYPE_BOTTOM;
                    } else {
                        type = TYPE_TWO;
                    }
                }
            } else {
                type = TYPE_TWO;
            }
        } else {
            if (mType == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY) {
                type = TYPE_THREE;
            } else {
                type = -1;
            }
        }

        return type;
    }

    /**
     * Inflates the layout that matches the view type and wraps it in its holder class; a view type
     * with no matching branch leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Rows are inflated with a null root, so the layout_ attributes on each layout's root
        // element are not resolved against the RecyclerView.
        if (viewType == TYPE_FIVE) {
            View view = View
                    .inflate(mContext, R.layout.item_all_drug_item1, null);
            holder = new FivePictureHolder(view);
        } else if (viewType == TYPE_SIX) {
            View view = View.inflate(mContext,
                    R.layout.item_check_result_detail, null);
            holder = new SixPictureHolder(view);
        } else if (viewType == TYPE_EIGHT) {
            // Uses the same layout as TYPE_FIVE and TYPE_THREE, but keeping a separate view type
            // means recycled holders of one class are never handed to a branch that expects
            // another.
            View view = View
                    .inflate(mContext, R.layout.item_all_drug_item1, null);
            holder = new EightPictureHolder(view);
        } else if (viewType == TYPE_ONE) {
            View view = View.inflate(mContext,
                    R.layout.item_all_drug_tips_item, null);
            holder = new OnePictureHolder(view);
        } else if (viewType == TYPE_TWO) {
            View view = View.inflate(mContext,
                    R.layout.item_all_drug_tips_item2, null);
            holder = new TwoPictureHolder(view);
        } else if (viewType == TYPE_THREE) {
            View view = View
                    .inflate(mContext, R.layout.item_all_drug_item1, null);
            holder = new ThreePictureHolder(view);
        } else if (viewType == TYPE_BOTTOM) {
            View view = View.inflate(mContext, R.layout.item_disease_bottom,
                    null);
            holder = new BottomHolder(view);
        }
        return holder;
    }

    /**
     * Chooses the branch by the holder's class. Holders are reused across positions, so each
     * branch sets every view state it depends on (colors, visibility, checked state, listeners) on
     * every bind, not only when it differs from the default.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SixPictureHolder) {
            CheckResultEntry drug = listDrugsCheckResult.get(position);
            if (drug != null) {
                ((SixPictureHolder) holder).tvMedicalN.setText(drug
                        .getDrugName());
                // The colors are reset in the default case, using the values the holder saved at
                // creation, so a recycled row does not keep the red or yellow look of the drug it
                // showed before.
                String color = drug.getColor();
                // A null color is treated as empty; colors other than the two listed restore the
                // row's initial text color and icon.
                switch (color == null ? "" : color) {
                    case "红色":
                        ((SixPictureHolder) holder).tvAlertShow
                                .setTextColor(Color.RED);
                        ((SixPictureHolder) holder).ivAlert
                                .setImageResource(R.drawable.drug_check_forbidon);
                        break;
                    case "黄色":
                        ((SixPictureHolder) holder).tvAlertShow
                                .setTextColor(Color.parseColor("#ffc600"));
                        ((SixPictureHolder) holder).ivAlert
                                .setImageResource(R.drawable.drug_check_alarm);
                        break;
                    default:
                        ((SixPictureHolder) holder).tvAlertShow
                                .setTextColor(((SixPictureHolder) holder).defaultAlertTextColor);
                        ((SixPictureHolder) holder).ivAlert
                                .setImageDrawable(((SixPictureHolder) holder).defaultAlertIcon);
                        break;
                }
                // 标识-提示
                String warningLevel = drug.getWarningLevel();
                // Maps known warning levels to advice text; "禁忌" and "禁用" produce the same text,
                // and any other value, including null, is shown as it is.
                if (TextUtils.equals("慎用", warningLevel)) {
                    ((SixPictureHolder) holder).tvAlertShow.setText("建议慎用或监测相关指标");
                } else if (TextUtils.equals("禁忌", warningLevel)) {
                    ((SixPictureHolder) holder).tvAlertShow.setText("建议禁用");
                } else if (TextUtils.equals("禁用", warningLevel)) {
                    ((SixPictureHolder) holder).tvAlertShow.setText("建议禁用");
                } else {
                    ((SixPictureHolder) holder).tvAlertShow.setText(warningLevel);
                }
                // 审方说明
                ((SixPictureHolder) holder).tvProblemShow.setText(drug.getProblem());
                String alertMessage = drug.getWarnInfo();
                String s = "";
                // Empty or null warning text becomes an empty string, so the view is cleared on
                // reuse instead of keeping the previous row's message.
                if (!TextUtils.isEmpty(alertMessage)) {
                    // The pattern matches only a carriage return followed by a line feed. Example:
                    // "a\r\nb" becomes "ab", but a lone "\n" stays in the text.
                    s = alertMessage.replaceAll("\\r\\n", "");
                }
                ((SixPictureHolder) holder).tvAlertMessageShow.setText(s);

                ((SixPictureHolder) holder).tvTextShow.setText(drug.getReference());
            }

        } else if (holder instanceof EightPictureHolder) {
            // Drug rows in ALL_DRUG_MAP_CHECK mode: builds a numbered name line and a usage line,
            // then wires the checkbox and content-area listeners.
            final ReformDetail drugUseInformation = listDrugsCheck.get(position);
            String route = "";
            if (drugUseInformation != null) {
                route = drugUseInformation.getAdministration();
            }
            String manufacture = drugUseInformation.getManufacturer();
            // Name example: drug "A", product "B", manufacturer "C" gives "A — B — C"; when drug
            // and product are equal it is just "A — C", and an empty manufacturer drops the last
            // part.
            String drug_name = drugUseInformation.getDrug_name() + " \u2014 "
                    + drugUseInformation.getProduct_name();
            if (TextUtils.equals(drugUseInformation.getDrug_name(),
                    drugUseInformation.getProduct_name())) {
                drug_name = drugUseInformation.getDrug_name();
            }
            if (!TextUtils.isEmpty(manufacture)) {
                drug_name = drug_name + " \u2014 " + manufacture;
            }
            int drug_source_type = drugUseInformation.getDrug_source_type();
            String take_medicine_usage;
            String take_medicine_endDate = drugUseInformation.getEnd_date();

            // For DRUG_SOURCE_TYPE1 only the first ":00" is removed, so "14:30:00" becomes
            // "14:30"; for any other source type everything from the first space on is dropped, so
            // "X Y" becomes "X".
            if (drug_source_type == OtherConstants.DRUG_SOURCE_TYPE1) {
                take_medicine_endDate = take_medicine_endDate.replaceFirst(":00", "");
            } else {
                take_medicine_endDate = take_medicine_endDate.split(" ")[0];
            }
            String take_medicine_strdate = drugUseInformation.getStart_date();

            if (drug_source_type == OtherConstants.DRUG_SOURCE_TYPE1) {
                take_medicine_strdate = take_medicine_strdate.replaceFirst(":00", "");
            } else {
                take_medicine_strdate = take_medicine_strdate.split(" ")[0];
            }
            // Usage line layout: frequency, "一次" plus dose and unit, route, then the start date,
            // with " — end date" appended only when the formatted end date is not empty.
            if (!TextUtils.isEmpty(take_medicine_endDate)) {
                take_medicine_usage = drugUseInformation.getFreq() + " , " + "一次" + drugUseInformation.getDrug_dose() + drugUseInformation.getDose_unit() + " , " +
                     route +  "   " +take_medicine_strdate + " — " + take_medicine_endDate;
            } else {
                take_medicine_usage = drugUseInformation.getFreq() + " , " + "一次" + drugUseInformation.getDrug_dose() + drugUseInformation.getDose_unit() + " , " +
                        route +  "   " +take_medicine_strdate;
            }


            ((EightPictureHolder) holder).tvNameDetail.setText((position + 1)
                    + " . " + drug_name);
            ((EightPictureHolder) holder).tvUsage
                    .setText(take_medicine_usage);
            ((EightPictureHolder) holder).rvRemark.setVisibility(View.GONE);
            ((EightPictureHolder) holder).cb.setOnCheckedChangeListener(null);
            // Grouped rows are ticked and cannot be clicked. Their checkbox listener stays null
            // and rvLeft keeps any click listener from an earlier bind, but since rvLeft is made
            // unclickable, taps on it do nothing.
            if (mHasGroup) {
                ((EightPictureHolder) holder).cb.setChecked(true);
                ((EightPictureHolder) holder).cb.setClickable(false);
                ((EightPictureHolder) holder).rvLeft.setClickable(false);
                ((EightPictureHolder) holder).cb.setVisibility(View.VISIBLE);
                ((EightPictureHolder) holder).rvLeft.setVisibility(View.VISIBLE);
            } else {
                ((EightPictureHolder) holder).cb.setClickable(true);
                ((EightPictureHolder) holder).rvLeft.setClickable(true);
                ((EightPictureHolder) holder).cb.setChecked(false);
                // The left area is made INVISIBLE rather than GONE, so the row text keeps its
                // horizontal place whether or not the checkbox shows.
                if (!mCanChangeDrug) {
                    ((EightPictureHolder) holder).rvLeft
                            .setVisibility(View.INVISIBLE);
                } else {
                    // A non-zero master id hides the checkbox even when drugs may be changed, so
                    // those rows cannot be selected.
                    if (drugUseInformation.getMaster_id() != 0) {
                        ((EightPictureHolder) holder).rvLeft
                                .setVisibility(View.INVISIBLE);
                    } else {
                        ((EightPictureHolder) holder).rvLeft
                                .setVisibility(View.VISIBLE);
                    }

                }

                ((EightPictureHolder) holder).rvLeft
                        .setOnClickListener(new View.OnClickListener() {

                            // Tapping the left area flips the checkbox, and the checked-change
                            // listener set below then reports the new state; when changes are not
                            // allowed, the tap is passed on as an ordinary row click.
                            @Override
                            public void onClick(View v) {
                                if (mCanChangeDrug) {
                                    boolean isChecked = ((EightPictureHolder) holder).cb
                                            .isChecked();
                                    ((EightPictureHolder) holder).cb
                                            .setChecked(!isChecked);
                                } else {
                                    if (mListener != null) {
                                        mListener.onItemClicked(
                                                drugUseInformation, position);
                                    }
                                }

                            }
                        });
                ((EightPictureHolder) holder).cb
                        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            // Reads the state back from the checkbox, which gives the same value
                            // as isChecked; the position reported is the one captured when the row
                            // was bound.
                            @Override
                            public void onCheckedChanged(
                                    CompoundButton buttonView, boolean isChecked) {
                                if (mDrugChooseListener != null) {
                                    boolean isDrugChecked = ((EightPictureHolder) holder).cb
                                            .isChecked();
                                    mDrugChooseListener.onDrugChoosed(
                                            drugUseInformation, position,
                                            isDrugChecked);
                                }
                            }
                        });
            }

            ((EightPictureHolder) holder).rvContent
                    .setOnClickListener(new View.OnClickListener() {

                        // A tap on the content area always goes to the row click listener, whether
                        // the row is grouped or not.
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onItemClicked(drugUseInformation,
                                        position);
                            }
                        }
                    });
            ((EightPictureHolder) holder).rvContent
                    .setOnLongClickListener(new View.OnLongClickListener() {

                        // Returning true consumes the long press, so no ordinary click is
                        // delivered after it.
                        @Override
                        public boolean onLongClick(View v) {
                            if (mListener != null) {
                                mListener.onItemLongClicked(drugUseInformation,
                                        position);
                            }
                            return true;
                        }
                    });

        } else if (holder instanceof ThreePictureHolder) {
            // Drug rows in prescription-history mode, with the same layout and listener wiring as
            // the ALL_DRUG_MAP_CHECK branch but different name rules.
            final DrugGuideInfo drugUseInformation = mDrugsInPrescription.get(position);
            String take_medicine_usage = null;
            String route = "";
            if (drugUseInformation != null) {
                route = drugUseInformation.getAdministration();
            }
            String drug_name = "";
            String manufacture = drugUseInformation.getManufacturer();
            // Name example: drug "A" with an empty product gives "A"; product "B" gives "A — B"; a
            // product equal to "A" gives "A". A non-empty manufacturer is then appended after " —
            // ".
            if (!TextUtils.isEmpty(drugUseInformation.getDrug_name())) {
                drug_name = drugUseInformation.getDrug_name();
            }

            if (TextUtils.equals(drugUseInformation.getDrug_name(),
                    drugUseInformation.getProduct_name())) {
                drug_name = drugUseInformation.getDrug_name();
            } else if (!TextUtils.isEmpty(drugUseInformation.getProduct_name())) {
                drug_name = drugUseInformation.getDrug_name() + " \u2014 "
                        + drugUseInformation.getProduct_name();
            }
            if (!TextUtils.isEmpty(manufacture)) {
                drug_name = drug_name + " \u2014 " + manufacture;
            }

            int drug_source_type = drugUseInformation.getDrug_source_type();
            String take_medicine_endDate = drugUseInformation.getEnd_date();

            // Same date trimming as the other drug branch: the first ":00" is removed for
            // DRUG_SOURCE_TYPE1, otherwise only the text before the first space is kept.
            if (drug_source_type == OtherConstants.DRUG_SOURCE_TYPE1) {
                take_medicine_endDate = take_medicine_endDate.replaceFirst(":00", "");
            } else {
                take_medicine_endDate = take_medicine_endDate.split(" ")[0];
            }
            String take_medicine_strdate = drugUseInformation.getStart_date();

            if (drug_source_type == OtherConstants.DRUG_SOURCE_TYPE1) {
                take_medicine_strdate = take_medicine_strdate.replaceFirst(":00", "");
            } else {
                take_medicine_strdate = take_medicine_strdate.split(" ")[0];
            }
            if (!TextUtils.isEmpty(take_medicine_endDate)) {
                take_medicine_usage = drugUseInformation.getFreq() + " , " + "一次" + drugUseInformation.getDrug_dose() + drugUseInformation.getDose_unit() + " , " +
                        route +  "   " +take_medicine_strdate + " — " + take_medicine_endDate;
            } else {
                take_medicine_usage = drugUseInformation.getFreq() + " , " + "一次" + drugUseInformation.getDrug_dose() + drugUseInformation.getDose_unit() + " , " +
                        route +  "   " +take_medicine_strdate;
            }


            ((ThreePictureHolder) holder).tvNameDetail.setText((position + 1)
                    + " . " + drug_name);
            ((ThreePictureHolder) holder).tvUsage
                    .setText(take_medicine_usage);
            ((ThreePictureHolder) holder).rvRemark.setVisibility(View.GONE);
            if (mHasGroup) {
                ((ThreePictureHolder) holder).cb.setChecked(true);
                ((ThreePictureHolder) holder).cb.setClickable(false);
                ((ThreePictureHolder) holder).rvLeft.setClickable(false);
                ((ThreePictureHolder) holder).cb.setVisibility(View.VISIBLE);
                ((ThreePictureHolder) holder).rvLeft.setVisibility(View.VISIBLE);
            } else {
                ((ThreePictureHolder) holder).cb.setClickable(true);
                ((ThreePictureHolder) holder).rvLeft.setClickable(true);
                ((ThreePictureHolder) holder).cb.setChecked(false);
                // In this mode the left area is set to GONE when drugs cannot be changed, so the
                // row content moves over into its space.
                if (!mCanChangeDrug) {
                    ((ThreePictureHolder) holder).rvLeft
                            .setVisibility(View.GONE);
                } else {
                    ((ThreePictureHolder) holder).rvLeft
                            .setVisibility(View.VISIBLE);
                }

                ((ThreePictureHolder) holder).rvLeft
                        .setOnClickListener(new View.OnClickListener() {

                            // Same toggle-or-click rule as the other drug branch: when changes are
                            // allowed a tap flips the checkbox, otherwise it is reported as a row
                            // click.
                            @Override
                            public void onClick(View v) {
                                if (mCanChangeDrug) {
                                    boolean isChecked = ((ThreePictureHolder) holder).cb
                                            .isChecked();
                                    ((ThreePictureHolder) holder).cb
                                            .setChecked(!isChecked);
                                } else {
                                    if (mListener != null) {
                                        mListener.onItemClicked(
                                                drugUseInformation, position);
                                    }
                                }

                            }
                        });
                ((ThreePictureHolder) holder).cb
                        .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(
                                    CompoundButton buttonView, boolean isChecked) {
                                if (mDrugChooseListener != null) {
                                    boolean isDrugChecked = ((ThreePictureHolder) holder).cb
                                            .isChecked();
                                    mDrugChooseListener.onDrugChoosed(
                                            drugUseInformation, position,
                                            isDrugChecked);
                                }
                            }
                        });
            }

            ((ThreePictureHolder) holder).rvContent
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onItemClicked(drugUseInformation,
                                        position);
                            }
                        }
                    });
            ((ThreePictureHolder) holder).rvContent
                    .setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            if (mListener != null) {
                                mListener.onItemLongClicked(drugUseInformation,
                                        position);
                            }
                            return true;
                        }
                    });

        } else if (holder instanceof OnePictureHolder) {
            // The watcher left from the previous bind is kept in the EditText's tag and must be
            // removed before setText below; otherwise setting this row's text would fire the old
            // watcher and report it under the old position.
            if (((OnePictureHolder) holder).etTips.getTag() instanceof TextWatcher) {
                ((OnePictureHolder) holder).etTips.removeTextChangedListener(
                        (TextWatcher) ((OnePictureHolder) holder).etTips.getTag());
            }
            final String tip = mDrugTips.get(position);
            // The cursor is placed at the end of a non-empty tip so typing continues after the
            // existing text.
            if (!TextUtils.isEmpty(tip)) {
                ((OnePictureHolder) holder).etTips.setText(tip);
                ((OnePictureHolder) holder).etTips.setSelection(tip.length());
            } else {
                ((OnePictureHolder) holder).etTips.setText("");
            }
            // Gives focus back to the row the user was editing, because notifyDataSetChanged
            // rebinds that row after each edit is reported.
            if (mPosition == position) {
                ((OnePictureHolder) holder).etTips.setFocusable(true);
                ((OnePictureHolder) holder).etTips
                        .setFocusableInTouchMode(true);
                ((OnePictureHolder) holder).etTips.requestFocus();
            }
            ((OnePictureHolder) holder).ivDelete
                    .setOnClickListener(new View.OnClickListener() {

                        // The icon is bound from iv_add but held as ivDelete; a tap reports the
                        // tip text as it was at bind time, not as it is after later edits.
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onItemClicked(tip, position);
                            }
                        }
                    });

            // The spacer under a tip is shown only on the last tip row.
            if (position == mDrugTips.size() - 1) {
                ((OnePictureHolder) holder).viewBottom
                        .setVisibility(View.VISIBLE);
            } else {
                ((OnePictureHolder) holder).viewBottom.setVisibility(View.GONE);
            }
            // A new watcher is made on every bind, so it captures this bind's position; it is
            // attached and stored in the tag so the next bind can remove it.
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is trimmed before it is reported, so leading and trailing spaces
                    // never reach the listener.
                    String content = ((OnePictureHolder) holder).etTips
                            .getText().toString().trim();
                    if (mTipContentChangedListener != null) {
                        // The edited row is remembered only when a listener is set, which is also
                        // the only case in which the row gets focus again after a refresh.
                        mPosition = position;
                        mTipContentChangedListener.OnTipsContentChanged(
                                content, position);
                    }

                }
            };
            ((OnePictureHolder) holder).etTips.addTextChangedListener(watcher);
            ((OnePictureHolder) holder).etTips.setTag(watcher);
        } else if (holder instanceof TwoPictureHolder) {
            // Read-only tip row; its position is always below the tip count, because
            // getItemViewType gives footer positions the footer type.
            final String tip = mDrugTips.get(position);
            if (!TextUtils.isEmpty(tip)) {
                ((TwoPictureHolder) holder).tvTips.setText(tip);
            } else {
                ((TwoPictureHolder) holder).tvTips.setText("");
            }
            ((TwoPictureHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {

                // A tap on the add icon reports this row's tip and its position at bind time.
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(tip, position);
                    }
                }
            });
        } else if (holder instanceof BottomHolder) {
            // The label shows the action a tap would take: "展开" while collapsed, "收起" while
            // expanded.
            if (mHideBottom) {
                ((BottomHolder) holder).tvBottom.setText("展开");
            } else {
                ((BottomHolder) holder).tvBottom.setText("收起");
            }
            ((BottomHolder) holder).tvBottom.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tap only reports the current state; the adapter does not flip
                    // mHideBottom itself, so the listener must call hideBottom or
                    // setBottomHideOrExtend for the list to change.
                    if (mHideListener != null) {
                        mHideListener.hide(mHideBottom);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Modes with no branch here return 0, so no rows are shown for them.
        int size = 0;
        if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            size = this.listDrugsCheckResult.size();
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            size = this.listDrugsCheck.size();
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS) {
            size = this.mDrugTips.size();
        } else if (mType == OtherConstants.DRUG_GUIDE_TIPS2) {
            // the extra item is the expand/collapse footer
            if (mHidePosition != -1) {
                if (mHideBottom) {
                    // Collapsed: mHidePosition rows, the last of which is the footer, so
                    // mHidePosition - 1 tips are shown. Expanded: every tip plus one footer row.
                    size = mHidePosition;
                } else {
                    size = mDrugTips.size() + 1;
                }
            } else {
                // With no hide position there is no footer, and the count equals the number of
                // tips.
                size = mDrugTips.size();
            }
        } else if (mType == OtherConstants.DRUG_GUIDE_DRUGS_HISTORY) {// 处方详情用药
            size = this.mDrugsInPrescription.size();
        }

        return size;
    }

    /**
     * Each add method below stores one listener and replaces the previous one; passing null clears
     * it.
     */
    public void addOnRecyclerItemClickListener(
            OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public void addOnDrugChoosedListener(OnDrugChoosedListener listener) {
        this.mDrugChooseListener = listener;
    }

    /**
     * Stores the listener only.
     */
    public void addOnDoctorChoosedListener(OnDoctorChoosedListener listener) {
        this.mDoctorChooseListener = listener;
    }

    /**
     * Stores the listener only.
     */
    public void addCheckDrugResultListener(CheckDrugResultListener listener) {
        mDrugCheckResultListener = listener;
    }

    public void addOnTipsContentChangedListener(OnTipsContentChangedListener listener) {
        this.mTipContentChangedListener = listener;
    }

    public void addOnRecyclerItemHideOrExtendListener(OnRecyclerItemHideListener listener) {
        mHideListener = listener;
    }

    /**
     * The data argument is the row's entry object (ReformDetail or DrugGuideInfo) for drug rows,
     * and the tip string for tip rows.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClicked(Object data, int position);

        void onItemLongClicked(Object data, int position);
    }

    /**
     * chooseOrNot is the checkbox state after the change.
     */
    public interface OnDrugChoosedListener {
        void onDrugChoosed(Object data, int position, boolean chooseOrNot);
    }

    public interface OnDoctorChoosedListener {
        void onDoctorChoosed(Object data, int position, boolean chooseOrNot);
    }

    public interface CheckDrugResultListener {
        void onCheckDrugResultListener();
    }

    /**
     * data is the trimmed text of the edited tip.
     */
    public interface OnTipsContentChangedListener {
        void OnTipsContentChanged(Object data, int position);
    }

    /**
     * hide is the collapsed state before the tap, not the requested new state.
     */
    public interface OnRecyclerItemHideListener {
        void hide(boolean hide);
    }



    /**
     * Editable tip row. ButterKnife fills the annotated fields from the inflated view by id, so
     * bind must run in the constructor before any field is used.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivDelete;
        @BindView(R.id.ll_content)
        RelativeLayout llContent;
        @BindView(R.id.et_tips)
        EditText etTips;
        @BindView(R.id.view_bottom)
        View viewBottom;

        public OnePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Read-only tip row with an add icon.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.ll_content)
        RelativeLayout llContent;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.view_bottom)
        View viewBottom;

        public TwoPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Drug row used in prescription-history mode.
     */
    public static class ThreePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.rv_left)
        RelativeLayout rvLeft;
        @BindView(R.id.tv_check_result)
        TextView tvCheckResult;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.tv_usage)
        TextView tvUsage;
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.rv_remark)
        RelativeLayout rvRemark;

        public ThreePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Drug row holder created for the ALL_DRUG_MAP view type.
     */
    public static class FivePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.rv_left)
        RelativeLayout rvLeft;
        @BindView(R.id.tv_check_result)
        TextView tvCheckResult;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.tv_usage)
        TextView tvUsage;
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.rv_remark)
        RelativeLayout rvRemark;

        public FivePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Audit result row. Besides its views it keeps the alert text color and icon from the inflated
     * layout, so binding can restore them.
     */
    public static class SixPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_alert)
        ImageView ivAlert;
        @BindView(R.id.tv_alert_show)
        TextView tvAlertShow;
        @BindView(R.id.tv_medical_from)
        TextView tvMedicalFrom;
        @BindView(R.id.tv_medical_n)
        TextView tvMedicalN;
        @BindView(R.id.tv_problem)
        TextView tvProblem;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_alert)
        TextView tvAlert;
        @BindView(R.id.tv_text_show)
        TextView tvTextShow;
        @BindView(R.id.tv_alert_message)
        TextView tvAlertMessage;
        @BindView(R.id.tv_alert_message_show)
        TextView tvAlertMessageShow;
        @BindView(R.id.tv_problem_show)
        TextView tvProblemShow;
        ColorStateList defaultAlertTextColor;
        Drawable defaultAlertIcon;

        public SixPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured right after binding, before any row changes them, so these are the layout's
            // own defaults that onBindViewHolder restores for uncolored results.
            defaultAlertTextColor = tvAlertShow.getTextColors();
            defaultAlertIcon = ivAlert.getDrawable();
        }
    }

    /**
     * Drug row used in ALL_DRUG_MAP_CHECK mode.
     */
    public static class EightPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.rv_left)
        RelativeLayout rvLeft;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.tv_usage)
        TextView tvUsage;
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.rv_remark)
        RelativeLayout rvRemark;

        public EightPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer row whose single text view toggles the tip list between collapsed and expanded.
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
