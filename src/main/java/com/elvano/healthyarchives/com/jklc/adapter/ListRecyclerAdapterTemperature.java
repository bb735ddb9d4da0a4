/*
 * Shows one of eight kinds of health-record list in a RecyclerView, chosen by the int type given
 * to the constructor: temperatures, blood glucose, blood pressure, free-text comments, two kinds
 * of drug list, drug check results, or a selectable doctor list. The type decides which list field
 * is filled, and getItemViewType, getItemCount and onCreateViewHolder all branch on the same
 * mType, so each row maps to one holder class and layout. onBindViewHolder then dispatches on the
 * holder's class. Setters change display flags such as numbering, grouping and the collapsed
 * state, then call notifyDataSetChanged so visible rows rebind. User actions go out through five
 * optional listener interfaces, and the doctor list keeps its own selection in checkedDoctors
 * across rebinds.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Bloodglucose;
import com.elvano.healthyarchives.com.jklc.entity.Bloodpressure;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntry;
import com.elvano.healthyarchives.com.jklc.entity.DrugDto;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HealthComments;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;
import com.elvano.healthyarchives.com.jklc.entity.SignAllDoctor;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ListRecyclerAdapterTemperature extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of the colors and drawables used while binding rows; it comes from the caller and is
     * separate from mContext.
     */
    Resources mResources;
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches. The values 111
     * to 120 are all different, so each code picks exactly one holder class.
     */
    private static final int TYPE_ONE = 111;
    private static final int TYPE_TWO = 112;
    private static final int TYPE_THREE = 113;
    private static final int TYPE_FOUR = 114;
    private static final int TYPE_FIVE = 115;
    private static final int TYPE_SIX = 116;
    private static final int TYPE_EIGHT = 117;
    private static final int TYPE_NINE = 118;
    private static final int TYPE_TEN = 119;
    /**
     * Code for the expand/collapse footer row. Only the drug check-result list produces it, in
     * getItemViewType.
     */
    private int TYPE_BOTTOM = 120;
    // 体温
    private ArrayList<Temperature> listDatasTemperature = new ArrayList<>();
    // 血糖
    private ArrayList<Bloodglucose> listDatasBloodglucose = new ArrayList<>();
    // 血压
    private ArrayList<Bloodpressure> listDatasBloodpressure = new ArrayList<>();
    // 其他
    private ArrayList<HealthComments> listDatasHealthComments = new ArrayList<>();
    // 所有药品
    private ArrayList<DrugUseInformation> listDrugs = new ArrayList<>();
    // 所有药品
    private ArrayList<ReformDetail> listDrugsCheck = new ArrayList<>();
    // 药物检测结果
    private ArrayList<CheckResultEntry> listDrugsCheckResult = new ArrayList<>();
    // 随访医生的检测结果
    private ArrayList<SignAllDoctor> listDoctorCheckResult = new ArrayList<>();
    // 记录随访医生选择的医生
    private ArrayList<SignAllDoctor> checkedDoctors = new ArrayList<>();
    // 当前上下文
    public Context mContext;
    /**
     * The OtherConstants value passed to the constructor. It picks which list backs the adapter,
     * and it decides the view type and item count for every position.
     */
    private int mType;
    /**
     * The five callbacks below stay null until their add method is called. Every use checks for
     * null first, so with no listener set the event is dropped.
     */
    private OnRecyclerItemClickListener mListener;
    private OnDrugChoosedListener mDrugChooseListener;
    private OnDoctorChoosedListener mDoctorChooseListener;
    private CheckDrugResultListener mDrugCheckResultListener;
    private OnRecyclerItemHideListener mHideListener;
    /**
     * When true, drug rows show their checkbox as checked and not clickable, and they install no
     * check listener during that bind.
     */
    private boolean mHasGroup = false;
    /**
     * Controls whether drug rows show the left toggle area. It also decides whether a tap there
     * toggles the checkbox or counts as an item click, and whether a long press is reported.
     */
    private boolean mCanChangeDrug = true;
    /**
     * Offset added to drug row numbers, but only while mNeedStartNum is true. For example, with
     * mStartNum 5 the row at position 0 is labelled "6 . ".
     */
    private int mStartNum = 0;
    private boolean mNeedStartNum = false;
    /**
     * When true, the last row of the DrugUseInformation list shows the view-check-result link.
     */
    private boolean mCanCheckDrugResult = false;
    /**
     * Collapsed state of the check-result list. True means collapsed, and the footer then shows
     * the expand label. It matters only while mHidePosition is not -1.
     */
    private boolean mHideOrExtend = true;
    /**
     * -1 means the check-result list has no footer. Any other value is the row count while
     * collapsed, with the footer included. For example, a value of 4 shows results 0 to 2 and then
     * the footer at position 3.
     */
    private int mHidePosition = -1;

    /**
     * The data object is cast to a list without checking its element types. Anything that is not
     * an ArrayList throws ClassCastException here, while wrong element types fail only when a row
     * reads them. If the type matches none of the eight branches, every list stays empty and
     * getItemCount returns 0.
     */
    public ListRecyclerAdapterTemperature(Object datas, Resources mResources, Context mContext, int type) {
        this.mResources = mResources;
        this.mContext = mContext;
        this.mType = type;
        if (type == OtherConstants.TEMPERATURE) {
            this.listDatasTemperature = (ArrayList<Temperature>) datas;
        } else if (type == OtherConstants.BLOODGLUCOSE) {
            this.listDatasBloodglucose = (ArrayList<Bloodglucose>) datas;
        } else if (type == OtherConstants.BLOODPRESSURE) {
            this.listDatasBloodpressure = (ArrayList<Bloodpressure>) datas;
        } else if (type == OtherConstants.OTHERDTO) {
            this.listDatasHealthComments = (ArrayList<HealthComments>) datas;
        } else if (type == OtherConstants.ALL_DRUG_MAP) {
            this.listDrugs = (ArrayList<DrugUseInformation>) datas;
        } else if (type == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            this.listDrugsCheckResult = (ArrayList<CheckResultEntry>) datas;
        } else if (type == OtherConstants.ALL_DRUG_MAP_CHECK) {
            this.listDrugsCheck = (ArrayList<ReformDetail>) datas;
        } else if (type == OtherConstants.ALL_DRUG_CHECK_DOCTOR) {
            this.listDoctorCheckResult = (ArrayList<SignAllDoctor>) datas;
        }
    }

    // 带药品检测结果开关的构造函数
    public ListRecyclerAdapterTemperature(Object datas, Resources mResources, Context mContext, int type, boolean canCheckDrugResult) {
        // Only ALL_DRUG_MAP fills a list in this constructor. Any other type leaves every list
        // empty, so the adapter shows no rows.
        this.mResources = mResources;
        this.mContext = mContext;
        this.mType = type;
        this.mCanCheckDrugResult = canCheckDrugResult;
        if (type == OtherConstants.ALL_DRUG_MAP) {
            this.listDrugs = (ArrayList<DrugUseInformation>) datas;
        }
    }

    /**
     * 是否隐藏药物
     *
     * @param isHideOrExtend
     */
    public void setBottomHideOrExtend(boolean isHideOrExtend) {
        // Both getItemCount and getItemViewType read this flag for the check-result list, so the
        // whole data set is refreshed rather than a single row.
        mHideOrExtend = isHideOrExtend;
        notifyDataSetChanged();
    }

    /**
     * 隐藏药物的个数
     *
     * @param hidePosition
     */
    public void setHidePosition(int hidePosition) {
        // This changes how many rows the check-result list has and where its footer sits, so every
        // row is refreshed.
        mHidePosition = hidePosition;
        notifyDataSetChanged();
    }

    /**
     * 处方情况下药物前是否有类型标识
     */
    public void hasGroup(boolean hasGroup) {
        // Read during each drug-row bind, so the flag takes effect through the full refresh that
        // follows.
        this.mHasGroup = hasGroup;
        notifyDataSetChanged();
    }

    /**
     * 设置药品序号的起始值及是否使用
     */
    public void setStartNum(int startNum, boolean needStartNum) {
        // Both values are read only when a drug row's name label is built. For example,
        // setStartNum(10, true) numbers the first row "11 . ".
        this.mStartNum = startNum;
        this.mNeedStartNum = needStartNum;
        notifyDataSetChanged();
    }

    /**
     * 是否能更改用药
     */
    public void canChangeDrug(boolean canChangeDrug) {
        // Drug rows read this flag both when they bind and later when they are clicked, so the
        // refresh updates the visibility of the left area.
        this.mCanChangeDrug = canChangeDrug;
        notifyDataSetChanged();
    }

    /**
     * 是否显示 查看检测结果
     */
    public void canCheckDrugResult(boolean canCheckDrugResult) {
        // Only the last drug row reads this flag, to show or hide its link.
        this.mCanCheckDrugResult = canCheckDrugResult;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 when mType matches no branch. In that case getItemCount returns 0, so no
        // position is ever asked for.
        int type = -1;
        if (mType == OtherConstants.TEMPERATURE) {
            type = TYPE_ONE;
        } else if (mType == OtherConstants.BLOODGLUCOSE) {
            type = TYPE_TWO;
        } else if (mType == OtherConstants.BLOODPRESSURE) {
            type = TYPE_THREE;
        } else if (mType == OtherConstants.OTHERDTO) {
            type = TYPE_FOUR;
        } else if (mType == OtherConstants.ALL_DRUG_MAP) {
            if (position == listDrugs.size()) {
                type = TYPE_TEN;
            } else {
                type = TYPE_FIVE;
            }
        } else if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            // Worked example with mHidePosition 4 and 10 results. Collapsed, the count is 4 and
            // positions 0 to 2 are results, while position 3 (which is at least 4 − 1) is the
            // footer. Expanded, the count is 11, positions 0 to 9 are results, and position 10 (at
            // least the size) is the footer.
            type = TYPE_SIX;
            if (mHidePosition != -1) {
                if (mHideOrExtend) {
                    if (position >= mHidePosition - 1) {
                        type = TYPE_BOTTOM;
                    }
                } else {
                    if (position >= listDrugsCheckResult.size()) {
                        type = TYPE_BOTTOM;
                    }
                }
            }
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            type = TYPE_EIGHT;
        } else if (mType == OtherConstants.ALL_DRUG_CHECK_DOCTOR) {
            type = TYPE_NINE;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout. The two drug list types share
        // item_all_drug_item1 but use different holders, and only FivePictureHolder binds
        // tv_check_result.
        RecyclerView.ViewHolder mHolder = null;
        if (viewType == TYPE_ONE) {
            mHolder = new OnePictureHolder(View.inflate(mContext, R.layout.item_monitor_item_temperature, null));
        } else if (viewType == TYPE_TWO) {
            mHolder = new TwoPictureHolder(View.inflate(mContext, R.layout.item_monitor_item_bloodglucose, null));
        } else if (viewType == TYPE_THREE) {
            mHolder = new ThreePictureHolder(View.inflate(mContext, R.layout.item_monitor_item_bloodpressure, null));
        } else if (viewType == TYPE_FOUR) {
            mHolder = new FourPictureHolder(View.inflate(mContext, R.layout.item_monitor_other, null));
        } else if (viewType == TYPE_FIVE) {
            mHolder = new FivePictureHolder(View.inflate(mContext, R.layout.item_all_drug_item1, null));
        } else if (viewType == TYPE_SIX) {
            mHolder = new SixPictureHolder(View.inflate(mContext, R.layout.item_check_result_detail, null));
        } else if (viewType == TYPE_EIGHT) {
            mHolder = new EightPictureHolder(View.inflate(mContext, R.layout.item_all_drug_item1, null));
        } else if (viewType == TYPE_NINE) {
            mHolder = new NinePictureHolder(View.inflate(mContext, R.layout.item_check_result_doctor_list1, null));
        } else if (viewType == TYPE_BOTTOM) {
            mHolder = new BottomHolder(View.inflate(mContext, R.layout.item_disease_bottom, null));
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Branches are chosen by holder class, not by mType. Each holder class is produced by only
        // one view type, so the order of the instanceof checks does not affect the result.
        if (holder instanceof OnePictureHolder) {
            // The position is used directly as the list index, which holds because this list type
            // adds no extra rows.
            final Temperature mTemperature = listDatasTemperature.get(position);
            String check_time = mTemperature.getCheck_time();
            String tempareture = mTemperature.getTempareture();
            // An empty or null time shows the not-filled placeholder instead of a blank.
            if (!TextUtils.isEmpty(check_time)) {
                ((OnePictureHolder) holder).tv1.setText(check_time);
            } else {
                ((OnePictureHolder) holder).tv1.setText("未填写");
            }
            // The value must parse as a number. Temperatures from 36 to 37.3 °C, both inclusive,
            // are shown in the normal dark grey; others are shown in red.
            if (!TextUtils.isEmpty(tempareture)) {
                Double aDouble = Double.valueOf(tempareture.toString());
                // For example, "37.3" is shown in grey and "37.5" in red. The unit sign is added
                // in both cases.
                if (36 <= aDouble && 37.3 >= aDouble) {
                    ((OnePictureHolder) holder).tvDetails1.setText(tempareture + " ℃");
                    ((OnePictureHolder) holder).tvDetails1.setTextColor(mResources.getColor(R.color.black333));
                } else {
                    ((OnePictureHolder) holder).tvDetails1.setText(tempareture + " ℃");
                    ((OnePictureHolder) holder).tvDetails1.setTextColor(Color.parseColor("#FF6E6E"));
                }
            } else {
                ((OnePictureHolder) holder).tvDetails1.setText("未填写");
            }

            ((OnePictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the whole list and the position captured when this row
                    // was bound, not the single record.
                    if (mListener != null) {
                        mListener.onItemClicked(listDatasTemperature, position);
                    }
                }
            });
            ((OnePictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(listDatasTemperature, position);
                    }
                    // Returning true marks the long press as consumed, so the row's click listener
                    // does not also run for it.
                    return true;
                }
            });
        } else if (holder instanceof NinePictureHolder) {
            // A doctor row: name, hospital and title, a round avatar, a type badge and a selection
            // checkbox.
            final SignAllDoctor signAllDoctor = listDoctorCheckResult.get(position);
            String hospital_name = signAllDoctor.getHospital_name();
            String image = signAllDoctor.getImage();
            String positional_title = signAllDoctor.getPositional_title();
            String real_name = signAllDoctor.getReal_name();// 医生姓名
            int sign_type = signAllDoctor.getSign_type();
            // Each empty text field is cleared and set to GONE, and each non-empty one is set
            // VISIBLE again. This way a reused row never shows another doctor's text or a hidden
            // field.
            if (!TextUtils.isEmpty(hospital_name)) {
                ((NinePictureHolder) holder).tvInstitution.setText(hospital_name);
                ((NinePictureHolder) holder).tvInstitution.setVisibility(View.VISIBLE);
            } else {
                ((NinePictureHolder) holder).tvInstitution.setText("");
                ((NinePictureHolder) holder).tvInstitution.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(positional_title)) {
                ((NinePictureHolder) holder).tvProfession.setText(positional_title);
                ((NinePictureHolder) holder).tvProfession.setVisibility(View.VISIBLE);
            } else {
                ((NinePictureHolder) holder).tvProfession.setText("");
                ((NinePictureHolder) holder).tvProfession.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(real_name)) {
                ((NinePictureHolder) holder).tvNameDetail.setText(real_name);
                ((NinePictureHolder) holder).tvNameDetail.setVisibility(View.VISIBLE);
            } else {
                ((NinePictureHolder) holder).tvNameDetail.setText("");
                ((NinePictureHolder) holder).tvNameDetail.setVisibility(View.GONE);
            }

            // A new Drawee hierarchy is built on every bind. It gives a circular avatar with
            // focus-crop scaling, a 300 ms fade, and the default doctor icon as both placeholder
            // and failure image.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(300)
                    .setPlaceholderImage(R.drawable.icon_default_doctor, ScalingUtils.ScaleType.FOCUS_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                    .setFailureImage(R.drawable.icon_default_doctor, ScalingUtils.ScaleType.FOCUS_CROP)
                    .setRoundingParams(roundingParams)
                    .build();
            ((NinePictureHolder) holder).sdvHead.setHierarchy(hierarchy);
            // A non-empty image value goes through CommonUtils.replaceImageUrl before loading. An
            // empty one shows the local default icon directly.
            if (!TextUtils.isEmpty(image)) {
                String imageUrl = CommonUtils.replaceImageUrl(image);
                ((NinePictureHolder) holder).sdvHead.setImageURI(imageUrl);
            } else {
                ((NinePictureHolder) holder).sdvHead.setImageResource(R.drawable.icon_default_doctor);
            }


            ((NinePictureHolder) holder).rvMyselfInfo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Tapping anywhere on the info area flips the checkbox. That change runs the
                    // checked-change listener below, so both paths share one reporting route.
                    boolean checked = ((NinePictureHolder) holder).cb.isChecked();
                    ((NinePictureHolder) holder).cb.setChecked(!checked);
                }
            });

            // 勾选状态变化时同步已选医生列表,并通知监听
            ((NinePictureHolder) holder).cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    boolean checked = ((NinePictureHolder) holder).cb.isChecked();
                    // contains guards against adding the same doctor twice. contains and remove
                    // both compare through SignAllDoctor.equals, so selection follows that
                    // method's notion of sameness.
                    if (checked) {
                        if (!checkedDoctors.contains(signAllDoctor)) {
                            checkedDoctors.add(signAllDoctor);
                        }
                    } else {
                        if (checkedDoctors.contains(signAllDoctor)) {
                            checkedDoctors.remove(signAllDoctor);
                        }
                    }

                    if (mDoctorChooseListener != null) {
                        // The listener receives the new checked state together with the doctor
                        // object and the position captured at bind time.
                        mDoctorChooseListener.onDoctorChoosed(signAllDoctor, position, checked);
                    }
                }
            });

            // Codes 0 and 2 share the community-doctor badge, and codes 4 to 7 share one
            // background with different labels. A value not listed here makes no change to tvType.
            switch (sign_type) {
                case 0:
                case 2:
                    ((NinePictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_22));
                    ((NinePictureHolder) holder).tvType.setText("社区医生");
                    break;
                case 4:
                    ((NinePictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_5a));
                    ((NinePictureHolder) holder).tvType.setText("个人医生");
                    break;
                case 5:
                    ((NinePictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_5a));
                    ((NinePictureHolder) holder).tvType.setText("个人药师");
                    break;
                case 6:
                    ((NinePictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_5a));
                    ((NinePictureHolder) holder).tvType.setText("个人护师");
                    break;
                case 7:
                    ((NinePictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_5a));
                    ((NinePictureHolder) holder).tvType.setText("个人康复师");
                    break;
                case 8:
                    ((NinePictureHolder) holder).tvType.setText("医院药师");
                    ((NinePictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ffa));
                    break;
                case 10:
                    ((NinePictureHolder) holder).tvType.setText("医院医生");
                    ((NinePictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ff6));
                    break;
                case 12:
                    ((NinePictureHolder) holder).tvType.setText("机构人员");
                    ((NinePictureHolder) holder).tvType.setBackground(mResources.getDrawable(R.drawable.shape_coner_half_circle_ad3));
                    break;
                default:
                    break;
            }

            // The check state is restored from checkedDoctors, not from the view. The listener
            // above is already attached, so if this call changes the box's state it also runs that
            // listener and reports to mDoctorChooseListener.
            if (checkedDoctors.contains(signAllDoctor)) {
                ((NinePictureHolder) holder).cb.setChecked(true);
            } else {
                ((NinePictureHolder) holder).cb.setChecked(false);
            }

        } else if (holder instanceof SixPictureHolder) {
            // A null entry skips all binding, and the row's views keep whatever they last showed.
            CheckResultEntry checkResultHelp = listDrugsCheckResult.get(position);
            if (checkResultHelp != null) {
                ((SixPictureHolder) holder).tvMedicalN.setText(checkResultHelp.getDrugName());
                String color = checkResultHelp.getColor();
                // A null color is treated as empty; colors other than these two restore the
                // row's initial icon and text color.
                switch (color == null ? "" : color) {
                    // Red results get red text and the forbid icon.
                    case "红色":
                        ((SixPictureHolder) holder).tvAlertShow.setTextColor(Color.RED);
                        ((SixPictureHolder) holder).ivAlert.setImageResource(R.drawable.drug_check_forbidon);
                        break;
                    // Yellow results get the amber color and the alarm icon.
                    case "黄色":
                        ((SixPictureHolder) holder).tvAlertShow.setTextColor(Color.parseColor("#ffc600"));
                        ((SixPictureHolder) holder).ivAlert.setImageResource(R.drawable.drug_check_alarm);
                        break;
                    default:
                        ((SixPictureHolder) holder).tvAlertShow.setTextColor(((SixPictureHolder) holder).defaultAlertTextColor);
                        ((SixPictureHolder) holder).ivAlert.setImageDrawable(((SixPictureHolder) holder).defaultAlertIcon);
                        break;
                }

                // Two of the known levels map to the same advice text. Any other value, null
                // included, is shown as it is.
                String warningLevel = checkResultHelp.getWarningLevel();
                if (TextUtils.equals("慎用", warningLevel)) {
                    ((SixPictureHolder) holder).tvAlertShow.setText("建议慎用或监测相关指标");
                } else if (TextUtils.equals("禁忌", warningLevel)) {
                    ((SixPictureHolder) holder).tvAlertShow.setText("建议禁用");
                } else if (TextUtils.equals("禁用", warningLevel)) {
                    ((SixPictureHolder) holder).tvAlertShow.setText("建议禁用");
                } else {
                    ((SixPictureHolder) holder).tvAlertShow.setText(warningLevel);
                }

                ((SixPictureHolder) holder).tvProblemShow.setText(checkResultHelp.getProblem());

                String warning_info = checkResultHelp.getWarnInfo();
                String alertMessage = "";
                if (!TextUtils.isEmpty(warning_info)) {
                    // replaceAll takes a regex, so this removes each CR-LF pair. For example,
                    // "a\r\nb" becomes "ab", while a lone "\n" stays.
                    alertMessage = warning_info.replaceAll("\\r\\n", "");
                }
                ((SixPictureHolder) holder).tvAlertMessageShow.setText(alertMessage);

                ((SixPictureHolder) holder).tvTextShow.setText(checkResultHelp.getReference());
            }


        } else if (holder instanceof FourPictureHolder) {
            // Comments are numbered from 1 by their position. For example, the comment at position
            // 2 is shown as "3. " followed by its text.
            HealthComments healthComments = listDatasHealthComments.get(position);
            final String comment = healthComments.getComment();
            if (!TextUtils.isEmpty(comment)) {
                ((FourPictureHolder) holder).tvOther.setText((position + 1) + ". " + comment);
            } else {
                ((FourPictureHolder) holder).tvOther.setText("未填写");
            }
            ((FourPictureHolder) holder).tvOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(listDatasHealthComments, position);
                    }
                }
            });
            ((FourPictureHolder) holder).tvOther.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(listDatasHealthComments, position);
                    }
                    return true;
                }
            });
        } else if (holder instanceof FivePictureHolder) {
            final DrugUseInformation drugUseInformation = listDrugs.get(position);
            String medicationRoute = "";
            if (drugUseInformation != null) {
                medicationRoute = drugUseInformation.getAdministration();
            }
            String remark = drugUseInformation.getDrug_source();
            // The drug source is shown in the remark row, and that row is hidden when the source
            // is empty.
            if (!TextUtils.isEmpty(remark)) {
                ((FivePictureHolder) holder).rvRemark.setVisibility(View.VISIBLE);
                ((FivePictureHolder) holder).tvRemark.setText(remark);
            } else {
                ((FivePictureHolder) holder).rvRemark.setVisibility(View.GONE);
            }

            // 展示
            String drugName = "";
            // 厂家名
            String factory = drugUseInformation.getEnterprise_name();
            // 药物名
            if (TextUtils.equals(drugUseInformation.getDrug_name(), drugUseInformation.getProduct_name())) {
                // Matching drug and product names are shown once. For example, drug "A" with
                // product "A" gives "A", while drug "A" with product "B" gives "A — B".
                drugName = drugUseInformation.getDrug_name();
            } else {
                if (!TextUtils.isEmpty(drugUseInformation.getProduct_name())) {
                    drugName = drugUseInformation.getDrug_name() + " — " + drugUseInformation.getProduct_name();
                } else {
                    drugName = drugUseInformation.getDrug_name();
                }
            }


            // The enterprise name is appended whenever it is non-empty. For example, "A — B" with
            // factory "C" becomes "A — B — C".
            if (!TextUtils.isEmpty(factory)) {
                drugName = drugName + " — " + factory;
            }
            // 用药结束时间
            int drug_source_type = drugUseInformation.getDrug_source_type();
            String endDate = drugUseInformation.getTake_medicine_enddate();
            // For source type DRUG_SOURCE_TYPE1 the first ":00" is removed. For example, "d
            // 08:00:00" becomes "d 08:00". Other source types keep only the text before the first
            // space, so "d 08:00:00" becomes "d", and an empty string stays empty.
            if (drug_source_type == OtherConstants.DRUG_SOURCE_TYPE1) {
                endDate = endDate.replaceFirst(":00", "");
            } else {
                String[] ees = endDate.split(" ");
                endDate = ees[0];
            }
            // 用药开始时间
            String startDate = drugUseInformation.getTake_medicine_strdate();
            // The start date is trimmed by the same rule as the end date, so both ends of the
            // range match in format.
            if (drug_source_type == OtherConstants.DRUG_SOURCE_TYPE1) {
                startDate = startDate.replaceFirst(":00", "");
            } else {
                String[] sss = startDate.split(" ");
                startDate = sss[0];

            }
            String usage = "";
            // With an end date the usage line reads "frequency , 一次 dose unit , route   start —
            // end". With an empty end date it stops after the start.
            if (!TextUtils.isEmpty(endDate)) {
                usage = drugUseInformation.getTake_medicine_frequency() + " , 一次" + drugUseInformation.getTake_medicine_dose()
                        + drugUseInformation.getUnit() + " , " + medicationRoute + "   " + startDate + " — " + endDate;
            } else {
                usage = drugUseInformation.getTake_medicine_frequency() + " , 一次" + drugUseInformation.getTake_medicine_dose()
                        + drugUseInformation.getUnit() + " , " + medicationRoute + "   " + startDate;

            }

            // Numbering is 1-based. mStartNum shifts it when enabled, so position 0 with mStartNum
            // 3 is shown as "4 . ".
            if (mNeedStartNum) {
                ((FivePictureHolder) holder).tvNameDetail.setText((mStartNum + 1 + position) + " . " + drugName);
            } else {
                ((FivePictureHolder) holder).tvNameDetail.setText((position + 1) + " . " + drugName);
            }

            ((FivePictureHolder) holder).tvUsage.setText(usage);
            // In group mode every drug appears pre-selected and cannot be toggled. No new check or
            // left-area listener is installed during this bind.
            if (mHasGroup) {
                ((FivePictureHolder) holder).cb.setChecked(true);
                ((FivePictureHolder) holder).cb.setClickable(false);
                ((FivePictureHolder) holder).rvLeft.setClickable(false);
                ((FivePictureHolder) holder).rvLeft.setVisibility(View.VISIBLE);
                ((FivePictureHolder) holder).cb.setVisibility(View.VISIBLE);
            } else {

                ((FivePictureHolder) holder).cb.setClickable(true);
                ((FivePictureHolder) holder).rvLeft.setClickable(true);

                ((FivePictureHolder) holder).cb.setOnCheckedChangeListener(null);
                ((FivePictureHolder) holder).cb.setChecked(false);
                // Before this point the check listener was removed and the box unchecked, so
                // resetting a reused row reports nothing to mDrugChooseListener. Rows in this mode
                // therefore always bind unchecked. When drugs cannot be changed, the left area is
                // hidden.
                if (!mCanChangeDrug) {
                    ((FivePictureHolder) holder).rvLeft.setVisibility(View.GONE);
                } else {
                    ((FivePictureHolder) holder).rvLeft.setVisibility(View.VISIBLE);
                }
                ((FivePictureHolder) holder).rvLeft.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The flag is read at click time, not at bind time. While changes are
                        // allowed a tap toggles the checkbox; otherwise it is reported as an item
                        // click on the single drug.
                        if (mCanChangeDrug) {
                            boolean checked = ((FivePictureHolder) holder).cb.isChecked();
                            ((FivePictureHolder) holder).cb.setChecked(!checked);
                        } else {
                            // 点击药品
                            if (mListener != null) {
                                mListener.onItemClicked(drugUseInformation, position);
                            }
                        }
                    }
                });
                ((FivePictureHolder) holder).cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (mDrugChooseListener != null) {

                            boolean checked = ((FivePictureHolder) holder).cb.isChecked();
                            // Reports the single drug object, its bound position and the box's new
                            // state.
                            mDrugChooseListener.onDrugChoosed(drugUseInformation, position, checked);
                        }
                    }
                });
            }

            ((FivePictureHolder) holder).rvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击药品
                    if (mListener != null) {
                        // Unlike the record rows, drug rows pass the single drug object rather
                        // than the whole list.
                        mListener.onItemClicked(drugUseInformation, position);
                    }
                }
            });

            ((FivePictureHolder) holder).rvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 长按药品
                    if (mListener != null && mCanChangeDrug) {
                        mListener.onItemLongClicked(drugUseInformation, position);
                    }
                    return true;
                }
            });

            // 查看检测结果
            ((FivePictureHolder) holder).tvCheckResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDrugCheckResultListener != null) {
                        // The link carries no row data, because it appears on one row only and
                        // stands for the whole list.
                        mDrugCheckResultListener.onCheckDrugResultListener();
                    }
                }
            });

            // For example, with 3 drugs and the flag on, only position 2 shows the link.
            if (mCanCheckDrugResult && position == listDrugs.size() - 1) {
                ((FivePictureHolder) holder).tvCheckResult.setVisibility(View.VISIBLE);
            } else {
                ((FivePictureHolder) holder).tvCheckResult.setVisibility(View.GONE);
            }

        } else if (holder instanceof EightPictureHolder) {
            // ReformDetail rows reuse the drug layout with the remark row always hidden. They
            // install no long-press listener and have no check-result link.
            final ReformDetail drugUseInformation = listDrugsCheck.get(position);
            String medicationRoute = "";
            if (drugUseInformation != null) {
                medicationRoute = drugUseInformation.getAdministration();
            }
            ((EightPictureHolder) holder).rvRemark.setVisibility(View.GONE);

            // 展示
            String drugName = "";
            // 厂家名
            String factory = drugUseInformation.getManufacturer();
            // 药物名
            if (TextUtils.equals(drugUseInformation.getDrug_name(), drugUseInformation.getProduct_name())) {
                drugName = drugUseInformation.getDrug_name();
            } else {
                if (!TextUtils.isEmpty(drugUseInformation.getProduct_name())) {
                    drugName = drugUseInformation.getDrug_name() + " — " + drugUseInformation.getProduct_name();
                } else {
                    drugName = drugUseInformation.getDrug_name();
                }
            }


            // Unlike the other drug rows, the manufacturer is skipped when it equals the name
            // built so far. For example, drug "A" with product "A" and manufacturer "A" stays "A".
            if (!TextUtils.isEmpty(factory) && !(TextUtils.equals(drugName, factory))) {
                drugName = drugName + " — " + factory;
            }
            // 用药结束时间
            int drug_source_type = drugUseInformation.getDrug_source_type();
            // End and start dates are trimmed by the same source-type rule as the other drug rows.
            String endDate = drugUseInformation.getEnd_date();
            if (drug_source_type == OtherConstants.DRUG_SOURCE_TYPE1) {
                endDate = endDate.replaceFirst(":00", "");
            } else {
                String[] ees = endDate.split(" ");
                endDate = ees[0];
            }
            // 用药开始时间
            String startDate = drugUseInformation.getStart_date();
            if (drug_source_type == OtherConstants.DRUG_SOURCE_TYPE1) {
                startDate = startDate.replaceFirst(":00", "");
            } else {
                String[] sss = startDate.split(" ");
                startDate = sss[0];

            }
            String usage = "";
            if (!TextUtils.isEmpty(endDate)) {
                // Same usage layout as the other drug rows, built from freq, drug_dose and
                // dose_unit.
                usage = drugUseInformation.getFreq() + " , 一次" + drugUseInformation.getDrug_dose()
                        + drugUseInformation.getDose_unit() + " , " + medicationRoute + "   " + startDate + " — " + endDate;
            } else {
                usage = drugUseInformation.getFreq() + " , 一次" + drugUseInformation.getDrug_dose()
                        + drugUseInformation.getDose_unit() + " , " + medicationRoute + "   " + startDate;

            }

            // Numbering follows the same mStartNum rule as the other drug rows.
            if (mNeedStartNum) {
                ((EightPictureHolder) holder).tvNameDetail.setText((mStartNum + 1 + position) + " . " + drugName);
            } else {
                ((EightPictureHolder) holder).tvNameDetail.setText((position + 1) + " . " + drugName);
            }
            ((EightPictureHolder) holder).tvUsage.setText(usage);

            // Group mode behaves as in the other drug rows: the box is shown checked and cannot be
            // clicked.
            if (mHasGroup) {
                ((EightPictureHolder) holder).cb.setChecked(true);
                ((EightPictureHolder) holder).cb.setClickable(false);
                ((EightPictureHolder) holder).rvLeft.setClickable(false);
                ((EightPictureHolder) holder).cb.setVisibility(View.VISIBLE);
                ((EightPictureHolder) holder).rvLeft.setVisibility(View.VISIBLE);
            } else {

                ((EightPictureHolder) holder).cb.setClickable(true);
                ((EightPictureHolder) holder).rvLeft.setClickable(true);

                ((EightPictureHolder) holder).cb.setOnCheckedChangeListener(null);
                ((EightPictureHolder) holder).cb.setChecked(false);
                // By this point the listener has been cleared and the box unchecked, so reused
                // rows report nothing and always bind unchecked. The left area is hidden when
                // drugs cannot be changed.
                if (!mCanChangeDrug) {
                    ((EightPictureHolder) holder).rvLeft.setVisibility(View.GONE);
                } else {
                    ((EightPictureHolder) holder).rvLeft.setVisibility(View.VISIBLE);
                }
                ((EightPictureHolder) holder).rvLeft.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Toggles selection while changes are allowed; otherwise the tap is
                        // forwarded as an item click on this ReformDetail.
                        if (mCanChangeDrug) {
                            boolean checked = ((EightPictureHolder) holder).cb.isChecked();
                            ((EightPictureHolder) holder).cb.setChecked(!checked);
                        } else {
                            // 点击药品
                            if (mListener != null) {
                                mListener.onItemClicked(drugUseInformation, position);
                            }
                        }
                    }
                });

                ((EightPictureHolder) holder).cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (mDrugChooseListener != null) {

                            boolean checked = ((EightPictureHolder) holder).cb.isChecked();
                            // Reports the ReformDetail, its position and the box's new state.
                            mDrugChooseListener.onDrugChoosed(drugUseInformation, position, checked);
                        }
                    }
                });
            }

            ((EightPictureHolder) holder).rvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击药品
                    if (mListener != null) {
                        // A content tap forwards the single ReformDetail.
                        mListener.onItemClicked(drugUseInformation, position);
                    }
                }
            });


        } else if (holder instanceof ThreePictureHolder) {
            Bloodpressure bloodpressure = listDatasBloodpressure.get(position);
            String check_time_bp = bloodpressure.getCheck_time_bp();
            // The getter values are shown as follows: the variable height holds the diastolic
            // value and fills tvLowDetails, and low holds the systolic value and fills
            // tvHighDetails.
            String height = bloodpressure.getDiastolic_pressure();
            String low = bloodpressure.getSystolic_pressure();
            String hearRate = bloodpressure.getHeart_rate();
            String pose = bloodpressure.getPose();
            // Arm codes: "1" is the left arm, "2" the right arm. Any other value, null included,
            // shows the not-filled placeholder.
            if (TextUtils.equals("1", pose)) {
                ((ThreePictureHolder) holder).tvArm.setText("左臂");
            } else if (TextUtils.equals("2", pose)) {
                ((ThreePictureHolder) holder).tvArm.setText("右臂");
            } else {
                ((ThreePictureHolder) holder).tvArm.setText("未填写");
            }
            if (!TextUtils.isEmpty(check_time_bp)) {
                ((ThreePictureHolder) holder).tvCheckTime.setText(check_time_bp);
            } else {
                ((ThreePictureHolder) holder).tvCheckTime.setText("");
            }
            if (!TextUtils.isEmpty(hearRate)) {
                ((ThreePictureHolder) holder).tvHeartRateDetails.setText(hearRate);
            } else {
                ((ThreePictureHolder) holder).tvHeartRateDetails.setText("-");
            }
            if (!TextUtils.isEmpty(height)) {
                // parseInt accepts only whole numbers, so a value like "80.5" throws. The normal
                // range is 60 to 90 inclusive: 90 shows grey and 91 shows red.
                int intHight = Integer.parseInt(height);
                if (!(intHight > 90) && !(intHight < 60)) {
                    ((ThreePictureHolder) holder).tvLowDetails.setTextColor(mResources.getColor(R.color.black333));
                } else {
                    ((ThreePictureHolder) holder).tvLowDetails.setTextColor(mResources.getColor(R.color.red));
                }
                ((ThreePictureHolder) holder).tvLowDetails.setText(height);
            } else {
                ((ThreePictureHolder) holder).tvLowDetails.setText("-");
            }
            if (!TextUtils.isEmpty(low)) {
                // The normal range is 90 to 140 inclusive: 140 shows grey, and 141 or 89 shows
                // red.
                int intlow = Integer.parseInt(low);
                if (!(intlow > 140) && !(intlow < 90)) {
                    ((ThreePictureHolder) holder).tvHighDetails.setTextColor(mResources.getColor(R.color.black333));
                } else {
                    ((ThreePictureHolder) holder).tvHighDetails.setTextColor(mResources.getColor(R.color.red));
                }
                ((ThreePictureHolder) holder).tvHighDetails.setText(low);
            } else {
                ((ThreePictureHolder) holder).tvHighDetails.setText("-");
            }

            int sonListPosition = bloodpressure.getSonListPosition();
            // Any sonListPosition other than -1 shows the abnormal section. The four helpers then
            // fill its diet, emotion, drug and sport lines.
            if (sonListPosition != -1) {
                ((ThreePictureHolder) holder).llAbnormal.setVisibility(View.VISIBLE);
                String diet = bloodpressure.getDiet();
                ArrayList<DrugDto> drugDtoList = bloodpressure.getDrugDtoList();
                ArrayList<String> emotionList = bloodpressure.getEmotionList();
                SportsDto sportsDto = bloodpressure.getSportsDto();

                setAbnormalDiet(((ThreePictureHolder) holder).tvDietDetails, diet);
                setAbnormalEmotion(((ThreePictureHolder) holder).tvEmotionDetails, emotionList);

                setAbnormalDrug(((ThreePictureHolder) holder).tvDrugDetails, drugDtoList);
                setAbnormalSport(((ThreePictureHolder) holder).tvSportDetails, sportsDto);
            } else {
                ((ThreePictureHolder) holder).llAbnormal.setVisibility(View.GONE);
            }
            ((ThreePictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClicked(listDatasBloodpressure, position);
                    }
                }
            });
            ((ThreePictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(listDatasBloodpressure, position);
                    }
                    return true;
                }
            });
        } else if (holder instanceof TwoPictureHolder) {
            Bloodglucose bloodglucose = listDatasBloodglucose.get(position);
            String check_time = bloodglucose.getCheck_time();
            String ratio = bloodglucose.getGlucose();
            String monitor = bloodglucose.getMeals_before_after();

            int sonListPosition = bloodglucose.getSonListPosition();
            // Works like the blood pressure rows: unless sonListPosition is -1, the abnormal
            // section is shown and filled by the four helpers.
            if (sonListPosition != -1) {
                ((TwoPictureHolder) holder).llAbnormal.setVisibility(View.VISIBLE);
                String diet = bloodglucose.getDiet();
                ArrayList<DrugDto> drugDtoList = bloodglucose.getDrugDtoList();
                ArrayList<String> emotionList = bloodglucose.getEmotionList();
                SportsDto sportsDto = bloodglucose.getSportsDto();

                setAbnormalDiet(((TwoPictureHolder) holder).tvDietDetails, diet);
                setAbnormalEmotion(((TwoPictureHolder) holder).tvEmotionDetails, emotionList);

                setAbnormalDrug(((TwoPictureHolder) holder).tvDrugDetails, drugDtoList);
                setAbnormalSport(((TwoPictureHolder) holder).tvSportDetails, sportsDto);
            } else {
                ((TwoPictureHolder) holder).llAbnormal.setVisibility(View.GONE);
            }

            String monitorsss = "";
            if (!TextUtils.isEmpty(check_time)) {
                ((TwoPictureHolder) holder).tvTime.setText(check_time);
            } else {
                ((TwoPictureHolder) holder).tvTime.setText("");
            }
            if (!TextUtils.isEmpty(ratio)) {
                // Non-numeric text makes parseDouble throw.
                double v = Double.parseDouble(ratio);
                // Monitor code "3" uses a normal range of 3.9 to 7.8 mmol/L, and every other code
                // uses 3.9 to 6.1. For example, 7.0 shows grey with code "3" and red with code
                // "1".
                if (TextUtils.equals(monitor, "3")) {
                    if ((v > 7.8) || (v < 3.9)) {
                        ((TwoPictureHolder) holder).tvDetails11.setTextColor(mResources.getColor(R.color.red));
                    } else {
                        ((TwoPictureHolder) holder).tvDetails11.setTextColor(mResources.getColor(R.color.black333));
                    }
                } else {
                    if ((v > 6.1) || (v < 3.9)) {
                        ((TwoPictureHolder) holder).tvDetails11.setTextColor(mResources.getColor(R.color.red));
                    } else {
                        ((TwoPictureHolder) holder).tvDetails11.setTextColor(mResources.getColor(R.color.black333));
                    }
                }

                ((TwoPictureHolder) holder).tvDetails11.setText(ratio + " mmol/L");
            } else {
                ((TwoPictureHolder) holder).tvDetails11.setText("");
            }

            if (!TextUtils.isEmpty(monitor)) {
                // Codes 1 to 5 map to labels. Any other number leaves the label empty, and
                // non-numeric text throws.
                int i = Integer.parseInt(monitor);
                switch (i) {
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
                ((TwoPictureHolder) holder).tvMonitorType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                ((TwoPictureHolder) holder).tvMonitorType.setTextColor(Color.parseColor("#333333"));
                ((TwoPictureHolder) holder).tvMonitorType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TwoPictureHolder) holder).tvMonitorType.setText(monitorsss);

                ((TwoPictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClicked(listDatasBloodglucose, position);
                        }
                    }
                });
                ((TwoPictureHolder) holder).llContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener != null) {
                            mListener.onItemLongClicked(listDatasBloodglucose, position);
                        }
                        return true;
                    }
                });
            }

        } else if (holder instanceof BottomHolder) {
            // While collapsed the footer shows the expand label; while expanded it shows the
            // collapse label.
            if (mHideOrExtend) {
                ((BottomHolder) holder).tvBottom.setText("展开");
            } else {
                ((BottomHolder) holder).tvBottom.setText("收起");
            }
            ((BottomHolder) holder).tvBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHideListener != null) {
                        // Sends the current state (true means collapsed). The adapter does not
                        // flip mHideOrExtend itself; the change takes effect only when
                        // setBottomHideOrExtend is called.
                        mHideListener.hide(mHideOrExtend);
                    }
                }
            });
        }
    }

    /**
     * 设置饮食信息
     *
     * @param dietStr
     */
    private void setAbnormalDiet(TextView textView, String dietStr) {
        // An empty or null diet shows "无".
        if (!TextUtils.isEmpty(dietStr)) {// 饮食
            textView.setText(dietStr);
        } else {
            textView.setText("无");
        }

    }

    /**
     * 设置情绪信息
     *
     * @param emotionList
     */
    private void setAbnormalEmotion(TextView textView, ArrayList<String> emotionList) {
        // Codes 1 to 22 map to names joined by " , ". A blank or unknown code adds an empty name
        // but still gets a separator: for example, ["1","","3"] gives "快乐 ,  , 悲哀".
        if (emotionList != null && emotionList.size() > 0) {
            String emotionStr = "";
            for (int i = 0; i < emotionList.size(); i++) {
                String emotion = "";
                if (!TextUtils.isEmpty(emotionList.get(i)) && !TextUtils.isEmpty(emotionList.get(i).trim())) {// 情绪

                    // Whitespace-only entries are skipped by the check above. Any other entry that
                    // is not a plain integer makes parseInt throw.
                    int mMood = Integer.parseInt(emotionList.get(i));
                    switch (mMood) {
                        case 1:
                            emotion = "快乐";
                            break;
                        case 2:
                            emotion = "愤怒";
                            break;
                        case 3:
                            emotion = "悲哀";
                            break;
                        case 4:
                            emotion = "恐惧";
                            break;
                        case 5:
                            emotion = "思念";
                            break;
                        case 6:
                            emotion = "安静";
                            break;
                        case 7:
                            emotion = "羞愧";
                            break;
                        case 8:
                            emotion = "羡慕";
                            break;
                        case 9:
                            emotion = "厌恶";
                            break;
                        case 10:
                            emotion = "担忧";
                            break;
                        case 11:
                            emotion = "失望";
                            break;
                        case 12:
                            emotion = "不安";
                            break;
                        case 13:
                            emotion = "哀怜";
                            break;
                        case 14:
                            emotion = "后悔";
                            break;
                        case 15:
                            emotion = "嫉妒";
                            break;
                        case 16:
                            emotion = "不耐烦";
                            break;
                        case 17:
                            emotion = "烦躁";
                            break;
                        case 18:
                            emotion = "无聊";
                            break;
                        case 19:
                            emotion = "焦虑、抑郁";
                            break;
                        case 20:
                            emotion = "苦闷";
                            break;
                        case 21:
                            emotion = "压抑";
                            break;
                        case 22:
                            emotion = "委屈";
                            break;
                    }

                }
                if (i == 0) {
                    emotionStr = emotion;
                } else {
                    emotionStr = emotionStr + " , " + emotion;
                }
            }
            // If every name came out empty, the text view is left as it was.
            if (!TextUtils.isEmpty(emotionStr)) {
                textView.setText(emotionStr);
            }
        } else {
            textView.setText("无");
        }
    }

    /**
     * 设置用药信息
     *
     * @param drugDtoList
     */
    private void setAbnormalDrug(TextView textView, ArrayList<DrugDto> drugDtoList) {
        // Each drug that has a name starts a new line, joined by ";\n", and its frequency, dose
        // and unit are appended when present. For example, two drugs give "A , tid , 一次1片;\nB".
        // Drugs without a name are skipped entirely.
        if (drugDtoList != null && drugDtoList.size() > 0) {
            String drugStr = "";
            for (int i = 0; i < drugDtoList.size(); i++) {
                DrugDto drugDto = drugDtoList.get(i);
                String drugName = drugDto.getDrug_name();
                String frequency = drugDto.getTake_medicine_frequency();
                String dose = drugDto.getTake_medicine_dose();
                String unit = drugDto.getUnit();
                if (!TextUtils.isEmpty(drugName)) {
                    if (TextUtils.isEmpty(drugStr)) {
                        drugStr = drugName;
                    } else {
                        drugStr = drugStr + ";\n" + drugName;//一药一行
                    }
                    if (!TextUtils.isEmpty(frequency)) {
                        drugStr = drugStr + " , " + frequency;
                    }

                    if (!TextUtils.isEmpty(dose)) {
                        drugStr = drugStr + " , 一次" + dose;
                    }

                    if (!TextUtils.isEmpty(unit)) {
                        drugStr = drugStr + unit;
                    }
                }

            }
            // An empty result leaves the view's current text in place.
            if (!TextUtils.isEmpty(drugStr)) {
                textView.setText(drugStr);
            }

        } else {
            textView.setText("无");
        }
    }

    /**
     * 设置运动信息
     *
     * @param sportsDto
     */
    private void setAbnormalSport(TextView textView, SportsDto sportsDto) {
        // The sports value is a comma-separated list of codes 1 to 7. Each code appends its label
        // and, when present, its distance and time. For example, "1,6" with a walk distance of 2
        // and a ball time of 1 gives "步行  距离,2 km;打球  时长,1 小时".
        if (sportsDto != null) {
            String sports = sportsDto.getSports();
            if (!TextUtils.isEmpty(sports)) {
                String[] sportsss = sports.split(",");
                if (sportsss != null && sportsss.length > 0) {
                    String sportStr = "";
                    for (int i = 0; i < sportsss.length; i++) {
                        // Each piece must be a plain integer, so "1, 6" with a space makes
                        // parseInt throw. Codes outside 1 to 7 add nothing.
                        int i1 = Integer.parseInt(sportsss[i]);
                        switch (i1) {
                            case 1:
                                // Walking appends like the other sports, so anything built
                                // before it in the loop is kept.
                                if (TextUtils.isEmpty(sportStr)) {
                                    sportStr = "步行";
                                } else {
                                    sportStr = sportStr + ";步行";
                                }
                                String walkDistance = sportsDto.getWalk_distance();
                                String walkTime = sportsDto.getWalk_time();
                                if (!TextUtils.isEmpty(walkDistance)) {
                                    sportStr = sportStr + "  距离," + walkDistance + " km";
                                }
                                if (!TextUtils.isEmpty(walkTime)) {
                                    sportStr = sportStr + "  时长," + walkTime + " 小时";
                                }
                                break;
                            case 2:
                                if (TextUtils.isEmpty(sportStr)) {
                                    sportStr = "跑步";
                                } else {
                                    sportStr = sportStr + ";跑步";
                                }
                                String runDistance = sportsDto.getRun_distance();
                                String runTime = sportsDto.getRun_time();
                                if (!TextUtils.isEmpty(runDistance)) {
                                    sportStr = sportStr + "  距离," + runDistance + " km";
                                }
                                if (!TextUtils.isEmpty(runTime)) {
                                    sportStr = sportStr + "  时长," + runTime + " 小时";
                                }
                                break;
                            case 3:
                                // Cycling uses ";" after the distance and time labels, where the
                                // other sports use ",".
                                if (TextUtils.isEmpty(sportStr)) {
                                    sportStr = "骑行";
                                } else {
                                    sportStr = sportStr + ";骑行";
                                }
                                String cycleDistance = sportsDto.getCycle_distance();
                                String cycleTime = sportsDto.getCycle_time();
                                if (!TextUtils.isEmpty(cycleDistance)) {
                                    sportStr = sportStr + "  距离;" + cycleDistance + " km";
                                }
                                if (!TextUtils.isEmpty(cycleTime)) {
                                    sportStr = sportStr + "  时长;" + cycleTime + " 小时";
                                }
                                break;
                            case 4:
                                if (TextUtils.isEmpty(sportStr)) {
                                    sportStr = "游泳";
                                } else {
                                    sportStr = sportStr + ";游泳";
                                }
                                String swimDistance = sportsDto.getSwim_distance();
                                String swimTime = sportsDto.getSwim_time();
                                if (!TextUtils.isEmpty(swimDistance)) {
                                    sportStr = sportStr + "  距离," + swimDistance + " km";
                                }
                                if (!TextUtils.isEmpty(swimTime)) {
                                    sportStr = sportStr + "  时长," + swimTime + " 小时";
                                }
                                break;
                            case 5:
                                if (TextUtils.isEmpty(sportStr)) {
                                    sportStr = "爬山";
                                } else {
                                    sportStr = sportStr + ";爬山";
                                }
                                String climbDistance = sportsDto.getClimb_distance();
                                String climbTime = sportsDto.getClimb_time();
                                if (!TextUtils.isEmpty(climbDistance)) {
                                    sportStr = sportStr + "  距离," + climbDistance + " km";
                                }
                                if (!TextUtils.isEmpty(climbTime)) {
                                    sportStr = sportStr + "  时长," + climbTime + " 小时";
                                }
                                break;
                            case 6:
                                if (TextUtils.isEmpty(sportStr)) {
                                    sportStr = "打球";
                                } else {
                                    sportStr = sportStr + ";打球";
                                }
                                // Ball games and yoga record only a duration, with no distance.
                                String ballTime = sportsDto.getBall_time();
                                if (!TextUtils.isEmpty(ballTime)) {
                                    sportStr = sportStr + "  时长," + ballTime + " 小时";
                                }
                                break;
                            case 7:
                                if (TextUtils.isEmpty(sportStr)) {
                                    sportStr = "瑜伽";
                                } else {
                                    sportStr = sportStr + ";瑜伽";
                                }
                                String yogaTime = sportsDto.getYoga_time();
                                if (!TextUtils.isEmpty(yogaTime)) {
                                    sportStr = sportStr + "  时长," + yogaTime + " 小时";
                                }
                                break;
                        }
                    }
                    String sports_else = sportsDto.getSports_else();//自定义的其它运动,json字符串,需要转成map,并将map的value组合成字符串
                    if (!TextUtils.isEmpty(sports_else)) {
                        // Each non-empty value in the parsed map is appended with ",". The keys
                        // are ignored.
                        Map<String, String> stringStringMap = GsonUtil.parseJsonToMap(sports_else);
                        Set<Map.Entry<String, String>> entrys = stringStringMap.entrySet();
                        for (Map.Entry<String, String> entry : entrys) {
                            String sportE = entry.getValue();
                            if (!TextUtils.isEmpty(sportE)) {
                                if (TextUtils.isEmpty(sportStr)) {
                                    sportStr = sportE;
                                } else {
                                    sportStr = sportStr + "," + sportE;
                                }
                            }
                        }
                    }
                    // When nothing was built, including when the sports string is empty, the text
                    // view is not updated. Only a null SportsDto shows "无".
                    if (!TextUtils.isEmpty(sportStr)) {
                        textView.setText(sportStr);
                    }

                }
            }
        } else {
            textView.setText("无");
        }
    }

    @Override
    public int getItemCount() {
        // Must match getItemViewType: the check-result list adds its footer row to this count.
        int size = 0;
        if (mType == OtherConstants.TEMPERATURE) {
            size = listDatasTemperature.size();
        } else if (mType == OtherConstants.BLOODGLUCOSE) {
            size = listDatasBloodglucose.size();
        } else if (mType == OtherConstants.BLOODPRESSURE) {
            size = listDatasBloodpressure.size();
        } else if (mType == OtherConstants.OTHERDTO) {
            size = listDatasHealthComments.size();
        } else if (mType == OtherConstants.ALL_DRUG_MAP) {
            size = listDrugs.size();
        } else if (mType == OtherConstants.DRUG_CHECK_RESULT_LIST) {
            // Collapsed, the count is mHidePosition itself, so a value of 1 shows only the footer.
            // Expanded, it is every result plus one footer.
            if (mHidePosition != -1) {
                if (mHideOrExtend) {
                    size = mHidePosition;
                } else {
                    size = listDrugsCheckResult.size() + 1;
                }
            } else {
                size = listDrugsCheckResult.size();
            }
        } else if (mType == OtherConstants.ALL_DRUG_MAP_CHECK) {
            size = listDrugsCheck.size();
        } else if (mType == OtherConstants.ALL_DRUG_CHECK_DOCTOR) {
            size = listDoctorCheckResult.size();
        }
        return size;
    }

    /*
     * 添加单击事件监听
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener Listener) {
        // Each add method fills a single slot, so a later call replaces the earlier listener.
        this.mListener = Listener;
    }

    public void addOnDrugChoosedListener(OnDrugChoosedListener drugChooseListener) {
        this.mDrugChooseListener = drugChooseListener;
    }

    public void addOnDoctorChoosedListener(OnDoctorChoosedListener doctorChooseListener) {
        this.mDoctorChooseListener = doctorChooseListener;
    }

    public void addCheckDrugResultListener(CheckDrugResultListener drugCheckResultListener) {
        this.mDrugCheckResultListener = drugCheckResultListener;
    }

    public void addOnRecyclerItemHideOrExtendListener(OnRecyclerItemHideListener hideListener) {
        this.mHideListener = hideListener;
    }

    /**
     * For temperature, glucose, pressure and comment rows, datas is the whole backing list; for
     * drug rows it is the single DrugUseInformation or ReformDetail.
     */
    public interface OnRecyclerItemClickListener {
        // item点击
        void onItemClicked(Object datas, int position);

        // item长按
        void onItemLongClicked(Object data, int position);
    }

    public interface OnDrugChoosedListener {
        /**
         * drug is a DrugUseInformation or a ReformDetail, and isChecked is the box's new state.
         */
        void onDrugChoosed(Object drug, int position, boolean isChecked);
    }

    public interface OnDoctorChoosedListener {
        /**
         * doctor is the SignAllDoctor of the row, and isChecked is its new selection state.
         */
        void onDoctorChoosed(Object doctor, int position, boolean isChecked);
    }

    public interface CheckDrugResultListener {
        /**
         * Fired with no arguments from the link on the last drug row.
         */
        void onCheckDrugResultListener();
    }

    public interface OnRecyclerItemHideListener {
        /**
         * isHide is the adapter's state at the moment of the click: true while the list is
         * collapsed.
         */
        void hide(boolean isHide);
    }

    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public OnePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for glucose rows. Several bound views, such as the name labels and tvDetails1, are
     * never touched by onBindViewHolder.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_details11)
        TextView tvDetails11;
        @BindView(R.id.tv_name3)
        TextView tvName3;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name4)
        TextView tvName4;
        @BindView(R.id.tv_monitor_type)
        TextView tvMonitorType;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_emotion_details)
        TextView tvEmotionDetails;
        @BindView(R.id.tv_sport_details)
        TextView tvSportDetails;
        @BindView(R.id.tv_drug_details)
        TextView tvDrugDetails;
        @BindView(R.id.tv_diet_details)
        TextView tvDietDetails;
        @BindView(R.id.ll_abnormal)
        LinearLayout llAbnormal;

        public TwoPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for blood pressure rows. Its abnormal-section views are filled by the same helpers as
     * the glucose holder.
     */
    public static class ThreePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.ll_datas)
        LinearLayout llDatas;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_arm)
        TextView tvArm;
        @BindView(R.id.tv_check_time)
        TextView tvCheckTime;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_low)
        TextView tvLow;
        @BindView(R.id.tv_low_details)
        TextView tvLowDetails;
        @BindView(R.id.tv_name3)
        TextView tvName3;
        @BindView(R.id.tv_high)
        TextView tvHigh;
        @BindView(R.id.tv_high_details)
        TextView tvHighDetails;
        @BindView(R.id.rl_name2)
        RelativeLayout rlName2;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.tv_heart_rate_details)
        TextView tvHeartRateDetails;
        @BindView(R.id.tv_name4)
        TextView tvName4;
        @BindView(R.id.tv_emotion_details)
        TextView tvEmotionDetails;
        @BindView(R.id.tv_sport_details)
        TextView tvSportDetails;
        @BindView(R.id.tv_drug_details)
        TextView tvDrugDetails;
        @BindView(R.id.tv_diet_details)
        TextView tvDietDetails;
        @BindView(R.id.ll_abnormal)
        LinearLayout llAbnormal;

        public ThreePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the single text view for a comment row.
     */
    public static class FourPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_other)
        TextView tvOther;

        public FourPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Drug row holder. tvCheckResult is the only view it has that EightPictureHolder lacks.
     */
    public static class FivePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.rv_remark)
        RelativeLayout rvRemark;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        @BindView(R.id.rv_left)
        RelativeLayout rvLeft;
        @BindView(R.id.tv_check_result)
        TextView tvCheckResult;
        @BindView(R.id.tv_usage)
        TextView tvUsage;

        public FivePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class SixPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medical_n)
        TextView tvMedicalN;
        @BindView(R.id.iv_alert)
        ImageView ivAlert;
        @BindView(R.id.tv_alert_show)
        TextView tvAlertShow;
        @BindView(R.id.tv_alert)
        TextView tvAlert;
        @BindView(R.id.tv_problem_show)
        TextView tvProblemShow;
        @BindView(R.id.tv_problem)
        TextView tvProblem;
        @BindView(R.id.tv_alert_message_show)
        TextView tvAlertMessageShow;
        @BindView(R.id.tv_alert_message)
        TextView tvAlertMessage;
        @BindView(R.id.tv_text_show)
        TextView tvTextShow;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_medical_from)
        TextView tvMedicalFrom;
        /**
         * These hold the alert text color and icon as first inflated. The default color branch
         * restores them, so a row that once showed red or yellow goes back to its original look.
         */
        ColorStateList defaultAlertTextColor;
        Drawable defaultAlertIcon;

        public SixPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captured right after binding and before any data bind, so they always reflect the
            // layout's own values.
            defaultAlertTextColor = tvAlertShow.getTextColors();
            defaultAlertIcon = ivAlert.getDrawable();
        }
    }

    // 展开/收起底部的holder
    public static class BottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        public BottomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same views as FivePictureHolder except the check-result link, because it uses the same
     * layout.
     */
    public static class EightPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_title)
        View viewTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.rv_remark)
        RelativeLayout rvRemark;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        @BindView(R.id.rv_left)
        RelativeLayout rvLeft;
        @BindView(R.id.tv_usage)
        TextView tvUsage;

        public EightPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Doctor row holder. onBindViewHolder uses only the checkbox, the badge, the avatar, the three
     * text fields and rvMyselfInfo.
     */
    public static class NinePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.sdv_head)
        SimpleDraweeView sdvHead;
        @BindView(R.id.tv_name_detail)
        TextView tvNameDetail;
        @BindView(R.id.tv_institution)
        TextView tvInstitution;
        @BindView(R.id.tv_profession)
        TextView tvProfession;
        @BindView(R.id.rv_name)
        RelativeLayout rvName;
        @BindView(R.id.rv_right)
        RelativeLayout rvRight;
        @BindView(R.id.rv_myself_info)
        RelativeLayout rvMyselfInfo;
        @BindView(R.id.rv1)
        RelativeLayout rv1;

        public NinePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
