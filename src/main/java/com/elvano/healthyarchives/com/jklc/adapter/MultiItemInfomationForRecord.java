/*
 * Builds the cards of a patient record history in a RecyclerView, picking one of four layouts from
 * each HistoryRecord's type and filling it from the record's BaseClass info and drug list.
 * onBindViewHolder turns raw fields into display text and shows or hides each row through
 * setTextData and setTextViewText. That text includes numbered diagnosis lists, vital signs, lab
 * panels parsed from comma strings or JSON, and normalized image URLs. Drugs go into a nested
 * ListView fed by DrugInfosAdapter and images into a nested GridView fed by OutPatientAdapter, and
 * setListViewHeightBasedOnChildren fixes their heights so they show in full inside the card. Which
 * cards are open is kept in positionExtended, which binding reads and each header click toggles
 * before handing the arrow icon and body to the OnRecyclerItemClickListener registered through
 * addOnRecyclerItemClickListener.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.ShowBigPicPhoto;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.BaseClass;
import com.elvano.healthyarchives.com.jklc.entity.DiagloseCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;
import com.elvano.healthyarchives.com.jklc.entity.HistoryRecord;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * All four holders share one pattern: a header row (mRvTitle, mTvTitle, mIvTitle) whose click
 * toggles the body layout mLlAllContent, and each holder constructor starts that body hidden.
 */
public class MultiItemInfomationForRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_NONE = 110;
    private final static int TYPE_ONE = 111;
    private final static int TYPE_THREE = 112;
    /**
     * The caller's list itself is kept here, not a copy; getItemCount, getItemViewType and
     * onBindViewHolder all read it by adapter position.
     */
    private ArrayList<HistoryRecord> bloodGlucoseList;
    private ArrayList<String> mImageString = new ArrayList<String>();
    private ArrayList<String> mImageStringOld = new ArrayList<String>();
    private ArrayList<String> mImageStringNew = new ArrayList<String>();
    private boolean mFirstIn;
    private int mImageSizeNew = 0;
    private int mOldSize = 0;
    private OnRecyclerItemClickListener mListener;
    /**
     * Adapter positions whose body is open. A header click adds a position that is absent and
     * removes one that is present, so each position appears at most once. Binding compares the
     * bound position against the entries to decide visibility.
     */
    private ArrayList<Integer> positionExtended = new ArrayList<>();//展开了的哪些位置
    private String result;
    /**
     * Passed to GenericDraweeHierarchyBuilder when OutPatientAdapter builds each thumbnail's
     * drawee hierarchy.
     */
    private android.content.res.Resources resource;

    /**
     * Stores the records and the Resources only. The click listener is attached separately through
     * addOnRecyclerItemClickListener, and until then header clicks change nothing.
     */
    public MultiItemInfomationForRecord(ArrayList<HistoryRecord> bloodGlucoseList, Resources resource) {
        this.resource = resource;
        this.bloodGlucoseList = bloodGlucoseList;
    }

    @Override
    public int getItemViewType(int position) {
        // The record's own type value is returned as the view type, so onCreateViewHolder's
        // mapping of 1 to 4 must match the values HistoryRecord.getType returns.
        HistoryRecord historyRecord = bloodGlucoseList.get(position);
        return historyRecord.getType();
    }

    /**
     * Maps the view type to a layout and holder: 1 gives OneHolder, 2 TwoHolder, 3 ThreeHolder and
     * 4 FourHolder, and any other value returns null. Every layout is inflated through
     * ExitApplication.context with no parent view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /**
         * 1.自行服用的药物
         * 2.社区门诊的信息
         * 3.其他医院门诊的信息
         * 4.住院的信息
         */

        return viewType == 1 ? new OneHolder(View.inflate(ExitApplication.context, R.layout.item_record_self_drug, null)) :
                viewType == 2 ? new TwoHolder(View.inflate(ExitApplication.context, R.layout.item_record_community_diagnose, null)) :
                        viewType == 3 ? new ThreeHolder(View.inflate(ExitApplication.context, R.layout.item_record_hospital_diagnose, null)) :
                                viewType == 4 ? new FourHolder(View.inflate(ExitApplication.context, R.layout.item_record_inhospital, null)) : null;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Everything is read from the record at this position. The position parameter is final so
        // the header click handler created below refers to the position this holder was bound for.
        final HistoryRecord historyRecord = bloodGlucoseList.get(position);
        String create_date = historyRecord.getCreate_date();//日期
        String cut_create_date = create_date;
        // When the create date is present, only its first ten characters go into the title, so a
        // non-empty value must be at least ten characters long. An empty value is used unchanged.
        if (!TextUtils.isEmpty(create_date)) {
            cut_create_date = create_date.substring(0, 10);
        }
        final String name = historyRecord.getName();
        if (holder instanceof OneHolder) {
            //是否要展开某些item
            if (positionExtended.size() > 0) {
                // Runs only when some position is open. The loop walks positionExtended in order,
                // hiding the body with the left arrow on each miss. On a match it shows the body
                // with the down arrow and stops, so the last state written decides.
                next:
                for (int i = 0; i < positionExtended.size(); i++) {
                    // Example: with positionExtended holding 2 and 5 and position 5, entry 2 first
                    // hides the body, then entry 5 shows it and breaks out. For position 3 both
                    // entries miss and the body ends hidden.
                    if (position == positionExtended.get(i)) {
                        ((OneHolder) holder).mLlAllContent.setVisibility(View.VISIBLE);
                        ((OneHolder) holder).mIvTitle.setImageResource(R.drawable.to_down);
                        break next;
                    } else {
                        ((OneHolder) holder).mLlAllContent.setVisibility(View.GONE);
                        ((OneHolder) holder).mIvTitle.setImageResource(R.drawable.to_left);
                    }
                }
            }
            historyRecord.getInfo();
            ((OneHolder) holder).mTvTitle.setText(cut_create_date + "  " + name + "记录");
            ((OneHolder) holder).mRvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // positionExtended is changed only when a listener is registered, so without
                    // one a header click has no effect at all.
                    if (mListener != null) {
                        boolean isAdded = false;
                        if (positionExtended.size() > 0) {
                            next:
                            for (int i = 0; i < positionExtended.size(); i++) {
                                if (position == positionExtended.get(i)) {
                                    // Boxing the position makes ArrayList.remove pick
                                    // remove(Object) and delete the matching value. A plain int
                                    // would select remove(int index) and drop whatever entry sits
                                    // at that index instead.
                                    positionExtended.remove(new Integer(position));
                                    isAdded = true;
                                    break next;
                                }
                            }
                            // isAdded really records that the position was found and removed. Only
                            // when it was not found is the position added, which makes each click
                            // a toggle.
                            if (!isAdded) {
                                positionExtended.add(new Integer(position));
                            }
                        } else {
                            positionExtended.add(new Integer(position));
                        }
                        // No notify call is made here, so any visible change comes from the
                        // listener. It receives the clicked view, the arrow icon, the body layout
                        // and the position, after positionExtended has already been updated.
                        mListener.onClicked(v, ((OneHolder) holder).mIvTitle, ((OneHolder) holder).mLlAllContent, position);
                    }

                }
            });
            //用药情况初始化
            BaseClass diseaseInfo = historyRecord.getInfo();
            // getDrugList must not return null, since its size is read directly; an empty list
            // takes the else branch.
            ArrayList<DrugUseInformation> drugList = historyRecord.getDrugList();//自己用药的集合
            if (drugList.size() > 0) {
                ((OneHolder) holder).mImDrug.setVisibility(View.GONE);
                // A new DrugInfosAdapter is made on every bind, so a recycled holder never shows
                // the previous record's drugs.
                DrugInfosAdapter adapter = new DrugInfosAdapter(drugList);
                ((OneHolder) holder).mLvInfo.setAdapter(adapter);//listview的适配器
                ((OneHolder) holder).mTvUsageDrug.setVisibility(View.GONE);
                // Called after setAdapter, because the helper measures the rows of whichever
                // adapter is currently set on the ListView.
                setListViewHeightBasedOnChildren(((OneHolder) holder).mLvInfo);
            } else {
                ((OneHolder) holder).mImDrug.setVisibility(View.VISIBLE);
                ((OneHolder) holder).mLvInfo.setAdapter(null);
                ((OneHolder) holder).mTvUsageDrug.setVisibility(View.VISIBLE);
                // A null adapter makes setListViewHeightBasedOnChildren return without touching
                // the height. The empty case therefore zeroes the height itself; otherwise a
                // recycled holder would keep the height measured for an earlier record's drugs.
                ViewGroup.LayoutParams drugParams = ((OneHolder) holder).mLvInfo.getLayoutParams();
                drugParams.height = 0;
                ((OneHolder) holder).mLvInfo.setLayoutParams(drugParams);
            }

            //自己服药
            String current_activity_time_summary = diseaseInfo.getDiagnosis_date();
            // setTextViewText hides the time view when the date is empty or null, rather than
            // showing blank text.
            setTextViewText(((OneHolder) holder).mTvTime, current_activity_time_summary);
            //当前服药情况,症状描述
            int current_activity_summary = diseaseInfo.getCurrent_activity_summary();
            String current_activity_summary_string = "";
            // Summary codes 1 and 2 map to fixed labels. Any other code leaves the string empty,
            // and setTextViewText then hides the view.
            if (current_activity_summary == 1) {
                current_activity_summary_string = "病情好转";
            } else if (current_activity_summary == 2) {
                current_activity_summary_string = "转社区门诊";
            }
            setTextViewText(((OneHolder) holder).mTvCurrentSituation, current_activity_summary_string);
            setTextViewText(((OneHolder) holder).mTvCurrentSituationDes, diseaseInfo.getCurrent_activity());

            //自我判断
            String judgement = diseaseInfo.getDiagnosis();//自我判断
            String result = "";
            if (!TextUtils.isEmpty(judgement)) {
                // The comma-separated judgement becomes a numbered list with one entry per line,
                // joined by CRLF: a,b becomes 1. a then 2. b. String.split drops trailing empty
                // pieces, so a,b, still gives two lines.
                String[] remark_items = judgement.split(",");
                for (int i = 0; i < remark_items.length; i++) {
                    if (i == 0) {
                        result = "1. " + remark_items[i];
                    } else {
                        result = result + "\r\n" + (i + 1) + ". " + remark_items[i];
                    }
                }
                // result stays empty only when split yields no pieces, as for a string made only
                // of commas. Otherwise mTvSelfJudge is hidden and mLvSelfJudge shows the list.
                // When this block does not run, both views keep whatever visibility they had
                // before.
                if (!TextUtils.isEmpty(result)) {
                    ((OneHolder) holder).mTvSelfJudge.setVisibility(View.GONE);
                    ((OneHolder) holder).mLvSelfJudge.setVisibility(View.VISIBLE);
                    //有就显示
                    ((OneHolder) holder).mLvSelfJudge.setText(result);
                }
            }


        } else if (holder instanceof TwoHolder) {
            //是否要展开某些item
            if (positionExtended.size() > 0) {
                next:
                for (int i = 0; i < positionExtended.size(); i++) {
                    if (position == positionExtended.get(i)) {
                        ((TwoHolder) holder).mLlAllContent.setVisibility(View.VISIBLE);
                        ((TwoHolder) holder).mIvTitle.setImageResource(R.drawable.to_down);
                        break next;
                    } else {
                        ((TwoHolder) holder).mLlAllContent.setVisibility(View.GONE);
                        ((TwoHolder) holder).mIvTitle.setImageResource(R.drawable.to_left);
                    }
                }
            }
            // Community clinic card: every field below is read from the record's BaseClass info,
            // which must not be null.
            final BaseClass mChangeInfos = historyRecord.getInfo();
            String diagnosis_community = mChangeInfos.getDiagnosis_community();//社区诊所名字
            // setTextData shows the clinic name or hides its text, and always hides
            // mIvCommunityClinic.
            setTextData(((TwoHolder) holder).mTvCommunityClinic, diagnosis_community, ((TwoHolder) holder).mIvCommunityClinic);
            //找到title
            if (!TextUtils.isEmpty(diagnosis_community)) {
                ((TwoHolder) holder).mTvTitle.setText(cut_create_date + "  " + diagnosis_community + "就诊记录");
            } else {
                ((TwoHolder) holder).mTvTitle.setText(cut_create_date + "  " + name + "就诊记录");
            }
            //二级体检的名字，点击事件
            ((TwoHolder) holder).mRvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        boolean isAdded = false;
                        if (positionExtended.size() > 0) {
                            next:
                            for (int i = 0; i < positionExtended.size(); i++) {
                                if (position == positionExtended.get(i)) {
                                    positionExtended.remove(new Integer(position));
                                    isAdded = true;
                                    break next;
                                }
                            }
                            if (!isAdded) {
                                positionExtended.add(new Integer(position));
                            }
                        } else {
                            positionExtended.add(new Integer(position));
                        }
                        mListener.onClicked(v, ((TwoHolder) holder).mIvTitle, ((TwoHolder) holder).mLlAllContent, position);
                    }
                }
            });

            //用药情况
            ((TwoHolder) holder).mIvUsageDrug.setVisibility(View.GONE);
            // The usage icon is hidden unconditionally. An empty drug list changes nothing else,
            // so the adapter, height and mTvUsageDrug visibility stay as the holder left them.
            ArrayList<DrugUseInformation> drugUsageList = historyRecord.getDrugList();//用药集合
            if (drugUsageList.size() > 0) {
                DrugInfosAdapter adapter = new DrugInfosAdapter(drugUsageList);
                ((TwoHolder) holder).mLvDrugInfo.setAdapter(adapter);
                ((TwoHolder) holder).mTvUsageDrug.setVisibility(View.GONE);
                setListViewHeightBasedOnChildren(((TwoHolder) holder).mLvDrugInfo);
            }
            //社区就诊时间
            String diagnosis_date = mChangeInfos.getDiagnosis_date();
            setTextData(((TwoHolder) holder).mTvDiagnoseTime, diagnosis_date, ((TwoHolder) holder).mIvDiagnoseTime);
            //就诊医生
            String diagnosis_doctor = mChangeInfos.getDiagnosis_doctor();
            setTextData(((TwoHolder) holder).mTvDiagnoseDoctor, diagnosis_doctor, ((TwoHolder) holder).mIvDiagnoseDoctor);
            //体温
            double body_temperature = mChangeInfos.getBody_temperature();
            // Zero and -1 both count as no reading, and then setTextData is not called at all. A
            // real value is printed by string concatenation, so 36.5 gives 36.5 °C.
            if (body_temperature != 0 && body_temperature != -1) {
                setTextData(((TwoHolder) holder).mTvTemperature, body_temperature + " °C", ((TwoHolder) holder).mIvTemperature);
            }
            //心率
            int heart_rate = mChangeInfos.getHeart_rate();//心率
            // Heart rate follows the same rule, with 0 and -1 meaning no value; 72 is shown as 72
            // 次/分.
            if (heart_rate != 0 && heart_rate != -1) {
                setTextData(((TwoHolder) holder).mTvHeartRate, heart_rate + " 次/分", ((TwoHolder) holder).mIvHeartRate);
            }
            //主诉
            String main_suit = mChangeInfos.getMain_suit();//main_suit是主诉,而不是主要症状
            // The complaint text goes into the description view, while mTvMainSuit is hidden
            // whether or not text was present.
            setTextData(((TwoHolder) holder).mTvMainSuitDes, main_suit, ((TwoHolder) holder).mIvMainSuit);
            ((TwoHolder) holder).mTvMainSuit.setVisibility(View.GONE);

            //血压
            int blood_diastolic_pressure = mChangeInfos.getBlood_diastolic_pressure();//舒张压
            int blood_systolic_pressure = mChangeInfos.getBlood_systolic_pressure();//收缩压
            // Both pressures must be neither 0 nor -1 before anything is shown. Systolic 120 and
            // diastolic 80 give 120/80 mmHg, with systolic placed first even though diastolic is
            // read first.
            if (blood_systolic_pressure != 0 && blood_diastolic_pressure != 0 && blood_systolic_pressure != -1 && blood_diastolic_pressure != -1) {
                setTextData(((TwoHolder) holder).mTvBloodPressure, blood_systolic_pressure + "/" + blood_diastolic_pressure + " mmHg", ((TwoHolder) holder).mIvBloodPressure);
            }

            //暂定诊断
            String primary_diagnosis = mChangeInfos.getPrimary_diagnosis();
            if (!TextUtils.isEmpty(primary_diagnosis)) {
                // Uses the same numbered-list formatting as the self judgement.
                // mTvTentativeDiagnose is hidden only when a diagnosis string exists.
                String[] items = primary_diagnosis.split(",");
                String data = "";
                for (int i = 0; i < items.length; i++) {
                    if (i == 0) {
                        data = "1. " + items[i];
                    } else {
                        data = data + "\r\n" + (i + 1) + ". " + items[i];
                    }
                }
                setTextData(((TwoHolder) holder).mTvTentativeDiagnoseDes, data, ((TwoHolder) holder).mIvTentativeDiagnose);
                ((TwoHolder) holder).mTvTentativeDiagnose.setVisibility(View.GONE);
            }

            //疾病转归
           String disease_turn_back = mChangeInfos.getDisease_turn_back();//disease_turn_back: 疾病转归
            // The outcome row is filled only when text exists. Otherwise setTextData is skipped,
            // so mIvDisease is not hidden on this bind either.
            if (!TextUtils.isEmpty(disease_turn_back)){
                setTextData(((TwoHolder) holder).mTvDisease,disease_turn_back,((TwoHolder) holder).mIvDisease);
            }

            //解析检查，字符串类型
            String check_info = mChangeInfos.getCheck_info();
            // check_info holds a JSON array of name and value entries. Only null skips parsing
            // here, and a null result from GsonUtil.parseJsonToList skips the section.
            if (check_info != null) {
                // The anonymous TypeToken subclass keeps the generic type
                // ArrayList<DiagloseCheckEntity> available at runtime, which Gson needs to build
                // typed elements.
                Type listType = new TypeToken<ArrayList<DiagloseCheckEntity>>() {
                }.getType();
                ArrayList<DiagloseCheckEntity> mCheckBeanList = (ArrayList<DiagloseCheckEntity>) GsonUtil.parseJsonToList(check_info, listType);
                if (mCheckBeanList != null) {
                    String checkInfo = "";
                    for (int i = 0; i < mCheckBeanList.size(); i++) {
                        DiagloseCheckEntity diagloseCheckEntity = mCheckBeanList.get(i);
                        // Entries are joined as name : value lines separated by CRLF, and an empty
                        // checkInfo marks the first entry. An empty parsed list leaves checkInfo
                        // empty, so setTextData hides the description.
                        if (TextUtils.isEmpty(checkInfo)) {
                            checkInfo = diagloseCheckEntity.getName() + " : " + diagloseCheckEntity.getValue();
                        } else {
                            checkInfo = checkInfo + "\r\n" + diagloseCheckEntity.getName() + " : " + diagloseCheckEntity.getValue();
                        }
                    }
                    setTextData(((TwoHolder) holder).mTvCheckDes, checkInfo, ((TwoHolder) holder).mIvCheck);
                    // Reading the visibility back tells whether setTextData found text; only then
                    // is mTvCheck hidden.
                    int check_des_visibility = ((TwoHolder) holder).mTvCheckDes.getVisibility();
                    if (check_des_visibility == View.VISIBLE) {
                        ((TwoHolder) holder).mTvCheck.setVisibility(View.GONE);
                    }
                }
            }


            //展示图片
            ArrayList<String> views = new ArrayList<String>();
            String img_urls = mChangeInfos.getImg_urls();//图片集合
            // Image URLs arrive as one comma-separated string; empty pieces, such as those from
            // doubled commas, are skipped.
            if (!TextUtils.isEmpty(img_urls)) {
                String[] items = img_urls.split(",");
                for (int i = 0; i < items.length; i++) {
                    String imgUrl = items[i];
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Three URL forms are checked in order. One containing
                        // Constant.WEB_ORIGINAL_URL gets that part replaced by
                        // Constant.WEB_NEW_URL, plus Constant.IMAGE_WEB appended. One already
                        // containing WEB_NEW_URL is kept unchanged. Any other value is treated as
                        // a path: it goes through CommonUtils.replaceImageUrl and is wrapped with
                        // Constant.DOWNLOAD_URL_B in front and Constant.IMAGE_APP behind.
                        if (imgUrl.contains(Constant.WEB_ORIGINAL_URL)) {//全链接
                            String img_original_url = imgUrl.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                            img_original_url = img_original_url + Constant.IMAGE_WEB;
                            views.add(img_original_url);
                        } else if (imgUrl.contains(Constant.WEB_NEW_URL)) {
                            views.add(imgUrl);
                        } else {//不是全路径
                            imgUrl = CommonUtils.replaceImageUrl(imgUrl);
                            imgUrl = Constant.DOWNLOAD_URL_B + imgUrl + Constant.IMAGE_APP;
                            views.add(imgUrl);
                        }
                    }
                }
            }

            ((TwoHolder) holder).mGvAdd.setAdapter(new OutPatientAdapter(views));
            // The grid gets a new adapter even when the list is empty, and its height is
            // recomputed to match; with no URLs that height is 0.
            setListViewHeightBasedOnChildren(((TwoHolder) holder).mGvAdd);
            ((TwoHolder) holder).mGvAdd.setVisibility(View.VISIBLE);
            ((TwoHolder) holder).mIvAdd.setVisibility(View.GONE);
            ((TwoHolder) holder).mTvPic.setVisibility(View.GONE);


        } else if (holder instanceof ThreeHolder) {
            //是否要展开某些item
            if (positionExtended.size() > 0) {
                next:
                for (int i = 0; i < positionExtended.size(); i++) {
                    if (position == positionExtended.get(i)) {
                        ((ThreeHolder) holder).mLlAllContent.setVisibility(View.VISIBLE);
                        ((ThreeHolder) holder).mIvTitle.setImageResource(R.drawable.to_down);
                        break next;
                    } else {
                        ((ThreeHolder) holder).mLlAllContent.setVisibility(View.GONE);
                        ((ThreeHolder) holder).mIvTitle.setImageResource(R.drawable.to_left);
                    }
                }
            }
            //门诊体检信息
            final BaseClass mChangeInfos = historyRecord.getInfo();
            // The hospital name is written to mTvHospital here with setTextViewText and again
            // further down with setTextData, which also hides mIvCommunityClinic.
            String hospital_name = mChangeInfos.getHospital_name();//医院名字
            setTextViewText(((ThreeHolder) holder).mTvHospital, hospital_name);
            ((ThreeHolder) holder).mRvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        boolean isAdded = false;
                        if (positionExtended.size() > 0) {
                            next:
                            for (int i = 0; i < positionExtended.size(); i++) {
                                if (position == positionExtended.get(i)) {
                                    positionExtended.remove(new Integer(position));
                                    isAdded = true;
                                    break next;
                                }
                            }
                            if (!isAdded) {
                                positionExtended.add(new Integer(position));
                            }
                        } else {
                            positionExtended.add(new Integer(position));
                        }
                        mListener.onClicked(v, ((ThreeHolder) holder).mIvTitle, ((ThreeHolder) holder).mLlAllContent, position);
                    }

                }
            });
            // The title prefers the hospital name and falls back to the record's name.
            if (!TextUtils.isEmpty(hospital_name)) {
                ((ThreeHolder) holder).mTvTitle.setText(cut_create_date + "  " + hospital_name + "就诊记录");
            } else {
                ((ThreeHolder) holder).mTvTitle.setText(cut_create_date + "  " + name + "就诊记录");
            }

            //用药情况
            ((ThreeHolder) holder).mIvUsageDrug.setVisibility(View.GONE);
            // As in the community card, the drug list is applied only when non-empty, and
            // getDrugList must not return null.
            ArrayList<DrugUseInformation> drugUsageList = historyRecord.getDrugList();//用药集合
            if (drugUsageList.size() > 0) {
                DrugInfosAdapter adapter = new DrugInfosAdapter(drugUsageList);
                ((ThreeHolder) holder).mLvDrugInfo.setAdapter(adapter);
                ((ThreeHolder) holder).mTvUsageDrug.setVisibility(View.GONE);
                setListViewHeightBasedOnChildren(((ThreeHolder) holder).mLvDrugInfo);
            }

            //门诊信息
            String diagnosis_date = mChangeInfos.getDiagnosis_date();//就诊时间
            // Visit time, hospital, department and complaint each go through setTextData, so an
            // empty value hides its text view and every call hides that row's icon.
            setTextData(((ThreeHolder) holder).mTvDiagnoseTime, diagnosis_date, ((ThreeHolder) holder).mIvDiagnoseTime);
            //就诊医院
            setTextData(((ThreeHolder) holder).mTvHospital, hospital_name, ((ThreeHolder) holder).mIvCommunityClinic);
            //就诊科室
            String diagnose_main_department = mChangeInfos.getHospital_department();//就诊科室
            // The department name is shown in the view the holder calls mTvDiagnoseDoctor.
            setTextData(((ThreeHolder) holder).mTvDiagnoseDoctor, diagnose_main_department, ((ThreeHolder) holder).mIvDiagnoseDoctor);
            //主诉
            String consult_main_suit = mChangeInfos.getConsult_main_suit();
            setTextData(((ThreeHolder) holder).mTvMainSuitDes, consult_main_suit, ((ThreeHolder) holder).mIvMainSuit);
            //相关检查
            //解析检查，字符串类型
            String other_test_index = mChangeInfos.getOther_test_index();//其他检查指标
                // Other test results use the same JSON name and value format as the community
                // card's check_info, but here an empty string skips parsing as well.
                if (!TextUtils.isEmpty(other_test_index)) {
                    Type listType = new TypeToken<ArrayList<DiagloseCheckEntity>>() {
                    }.getType();
                    ArrayList<DiagloseCheckEntity> mCheckBeanList = (ArrayList<DiagloseCheckEntity>) GsonUtil.parseJsonToList(other_test_index, listType);
                    if (mCheckBeanList != null) {
                        String checkInfo = "";
                        for (int i = 0; i < mCheckBeanList.size(); i++) {
                            DiagloseCheckEntity diagloseCheckEntity = mCheckBeanList.get(i);
                            if (TextUtils.isEmpty(checkInfo)) {
                                checkInfo = diagloseCheckEntity.getName() + " : " + diagloseCheckEntity.getValue();
                            } else {
                                checkInfo = checkInfo + "\r\n" + diagloseCheckEntity.getName() + " : " + diagloseCheckEntity.getValue();
                            }
                        }
                        setTextData(((ThreeHolder) holder).mTvCheckDes, checkInfo, ((ThreeHolder) holder).mIvCheck);
                        int check_des_visibility = ((ThreeHolder) holder).mTvCheckDes.getVisibility();
                        // When test lines are shown, mTvCheck and the mLlOther block are both
                        // hidden.
                        if (check_des_visibility == View.VISIBLE) {
                            ((ThreeHolder) holder).mTvCheck.setVisibility(View.GONE);
                            ((ThreeHolder) holder).mLlOther.setVisibility(View.GONE);
                        }

                    }
                }

            //暂定诊断
            String diagnosis = mChangeInfos.getDiagnosis();
            // Diagnoses become a numbered list as elsewhere, but unlike the community card
            // mTvTentativeDiagnose is left as it is.
            if (!TextUtils.isEmpty(diagnosis)) {
                String[] items = diagnosis.split(",");
                String data = "";
                for (int i = 0; i < items.length; i++) {
                    if (i == 0) {
                        data = "1. " + items[i];
                    } else {
                        data = data + "\r\n" + (i + 1) + ". " + items[i];
                    }
                }
                setTextData(((ThreeHolder) holder).mTvTentativeDiagnoseDes, data, ((ThreeHolder) holder).mIvTentativeDiagnose);
            }

            //转归
            int therapy_effect_summary = mChangeInfos.getTherapy_effect_summary();
            // Outcome codes 1, 2 and 3 select a label and fill both the label and the description.
            // Any other code writes nothing, so both views keep the state they were in, which for
            // the description starts hidden from the constructor.
            String therapy_effect_summary_string = "";
            String therapy_effect_description = mChangeInfos.getTherapy_effect_description();
            if (therapy_effect_summary == 1) {
                therapy_effect_summary_string = "病情好转";
                setTextData(((ThreeHolder) holder).mTvEffect, therapy_effect_summary_string, ((ThreeHolder) holder).mIvEffect);
                ((ThreeHolder) holder).mTvEffectDes.setVisibility(View.GONE);
                // The setTextData call on mTvEffectDes comes after any explicit visibility call on
                // it, so it sets the final visibility: shown when the description is non-empty,
                // hidden otherwise. Each of these calls also hides mIvEffect.
                setTextData(((ThreeHolder) holder).mTvEffectDes, therapy_effect_description, ((ThreeHolder) holder).mIvEffect);
            } else if (therapy_effect_summary == 2) {
                therapy_effect_summary_string = "转其他医院";
                setTextData(((ThreeHolder) holder).mTvEffect, therapy_effect_summary_string, ((ThreeHolder) holder).mIvEffect);
                ((ThreeHolder) holder).mTvEffectDes.setVisibility(View.VISIBLE);
                setTextData(((ThreeHolder) holder).mTvEffectDes, therapy_effect_description, ((ThreeHolder) holder).mIvEffect);
            } else if (therapy_effect_summary == 3) {
                therapy_effect_summary_string = "转住院";
                setTextData(((ThreeHolder) holder).mTvEffect, therapy_effect_summary_string, ((ThreeHolder) holder).mIvEffect);
                setTextData(((ThreeHolder) holder).mTvEffectDes, therapy_effect_description, ((ThreeHolder) holder).mIvEffect);
            }

            //检查
            String liver_function = mChangeInfos.getLiver_function();//肝功能
            ((ThreeHolder) holder).mLlCheckShow.setVisibility(View.VISIBLE);
            // Each bind reopens the check container that the constructor hides. The liver and
            // kidney parts below then hide their own views when they have nothing to show.
            String liverShow = "";
            if (!TextUtils.isEmpty(liver_function)) {
                // A string of exactly seven or eight commas means every liver field is empty, and
                // the whole liver block is hidden. Any other non-empty string is split and
                // formatted.
                if (TextUtils.equals(",,,,,,,", liver_function)) {
                    ((ThreeHolder) holder).mTvLiverShow.setVisibility(View.GONE);
                    ((ThreeHolder) holder).mTvLiverName.setVisibility(View.GONE);
                    ((ThreeHolder) holder).mLlLiver.setVisibility(View.GONE);
                } else if (TextUtils.equals(",,,,,,,,", liver_function)) {
                    ((ThreeHolder) holder).mTvLiverShow.setVisibility(View.GONE);
                    ((ThreeHolder) holder).mTvLiverName.setVisibility(View.GONE);
                    ((ThreeHolder) holder).mLlLiver.setVisibility(View.GONE);
                } else {
                    // Each comma-separated field is matched by its index to a fixed test name and
                    // unit. Empty fields are skipped and indexes past 7 are ignored. Example:
                    // 60,,35 gives the total protein line and the albumin line, with the empty
                    // second field left out.
                    String[] items = liver_function.split(",");
                    for (int i = 0; i < items.length; i++) {
                        switch (i) {
                            case 0://总蛋白
                                if (!TextUtils.isEmpty(items[i])) {
                                    // Only index 0 is written without a leading CRLF, so when the
                                    // first field is empty the text begins with a line break.
                                    liverShow = liverShow + "总蛋白（TP） : " + items[i] + "  g/L";
                                }
                                break;
                            case 1://球蛋白
                                if (!TextUtils.isEmpty(items[i])) {
                                    liverShow = liverShow + "\r\n球蛋白（G） : " + items[i] + "  g/L";
                                }
                                break;
                            case 2://白蛋白
                                if (!TextUtils.isEmpty(items[i])) {
                                    liverShow = liverShow + "\r\n白蛋白（Alb） : " + items[i] + "  g/L";
                                }
                                break;
                            case 3://谷草转氨酶
                                if (!TextUtils.isEmpty(items[i])) {
                                    liverShow = liverShow + "\r\n谷草转氨酶（AST） : " + items[i] + "  μmol/L";
                                }
                                break;
                            case 4://谷丙转氨酶
                                if (!TextUtils.isEmpty(items[i])) {
                                    liverShow = liverShow + "\r\n谷丙转氨酶（ALT） : " + items[i] + "  μmol/L";
                                }
                                break;
                            case 5://总胆红素
                                if (!TextUtils.isEmpty(items[i])) {
                                    liverShow = liverShow + "\r\n总胆红素（STB） : " + items[i] + "  μmol/L";
                                }
                                break;
                            case 6://直接胆红素
                                if (!TextUtils.isEmpty(items[i])) {
                                    liverShow = liverShow + "\r\n直接胆红素（DBIL） : " + items[i] + "  μmol/L";
                                }
                                break;
                            case 7://胆碱酯酶
                                if (!TextUtils.isEmpty(items[i])) {
                                    liverShow = liverShow + "\r\n胆碱酯酶（CHE） : " + items[i] + "  U/L";
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // setTextData also hides mIvCheck here. If every field was empty but the comma
                    // count was not seven or eight, the text is empty, so this view is hidden
                    // while mTvLiverName keeps its visibility.
                    setTextData(((ThreeHolder) holder).mTvLiverShow, liverShow, ((ThreeHolder) holder).mIvCheck);
                }
            } else {
                ((ThreeHolder) holder).mTvLiverShow.setVisibility(View.GONE);
                ((ThreeHolder) holder).mTvLiverName.setVisibility(View.GONE);
                ((ThreeHolder) holder).mLlLiver.setVisibility(View.GONE);
            }

            // The kidney panel follows the same scheme with twelve positional fields. Exactly
            // eleven or eight commas count as all empty and hide the kidney block.
            String renal_function = mChangeInfos.getRenal_function();//肾功能
            ((ThreeHolder) holder).mLlCheckShow.setVisibility(View.VISIBLE);
            String kidneyShow = "";
            if (!TextUtils.isEmpty(renal_function)) {
                if (TextUtils.equals(",,,,,,,,,,,", renal_function)) {
                    ((ThreeHolder) holder).mTvKidneyShow.setVisibility(View.GONE);
                    ((ThreeHolder) holder).mTvKidneyName.setVisibility(View.GONE);
                    ((ThreeHolder) holder).mLlKidney.setVisibility(View.GONE);
                } else if (TextUtils.equals(",,,,,,,,", renal_function)) {
                    ((ThreeHolder) holder).mTvKidneyShow.setVisibility(View.GONE);
                    ((ThreeHolder) holder).mTvKidneyName.setVisibility(View.GONE);
                    ((ThreeHolder) holder).mLlKidney.setVisibility(View.GONE);
                } else {
                    // Indexes 0 to 11 map to fixed tests and units, and index 10, a ratio, gets no
                    // unit. Example: 5.2,80 produces the BUN line and the creatinine line joined
                    // by a CRLF.
                    String[] items = renal_function.split(",");
                    for (int i = 0; i < items.length; i++) {
                        switch (i) {
                            case 0://血尿素氮
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "血尿素氮（BUN） : " + items[i] + "  mmol/L";
                                }
                                break;
                            case 1://血肌酐
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n血肌酐（Scr） : " + items[i] + "  μmol/L";
                                }
                                break;
                            case 2://血尿素
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n血尿素 : " + items[i] + "  mmol/L";
                                }
                                break;
                            case 3://血尿酸
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n血尿酸 : " + items[i] + "  μmol/L";
                                }
                                break;
                            case 4://尿肌酐
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n尿肌酐（Cr） : " + items[i] + "  mmol/L";
                                }
                                break;
                            case 5://尿蛋白
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n尿蛋白 : " + items[i] + "  mg";
                                }
                                break;
                            case 6://选择性尿蛋白指数
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n选择性尿蛋白指数（SPI） : " + items[i] + "  mg";
                                }
                                break;
                            case 7://β2-微球蛋白清除试验
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\nβ2-微球蛋白清除试验 : " + items[i] + "  μl/min";
                                }
                                break;
                            case 8://尿素清除率
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n尿素清除率 : " + items[i] + "  ml/s";
                                }
                                break;
                            case 9://血内生肌酐清除率
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n血内生肌酐清除率 : " + items[i] + "  ml/s";
                                }
                                break;
                            case 10://尿素氮/肌酐比值
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n尿素氮/肌酐 比值 : " + items[i];
                                }
                                break;
                            case 11://酚红排泄试验
                                if (!TextUtils.isEmpty(items[i])) {
                                    kidneyShow = kidneyShow + "\r\n酚红排泄试验（PSP） : " + items[i] + "  min";
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Like the liver text, this hides mIvCheck as a side effect of setTextData.
                    setTextData(((ThreeHolder) holder).mTvKidneyShow, kidneyShow, ((ThreeHolder) holder).mIvCheck);
                }
            } else {
                ((ThreeHolder) holder).mTvKidneyShow.setVisibility(View.GONE);
                ((ThreeHolder) holder).mTvKidneyName.setVisibility(View.GONE);
                ((ThreeHolder) holder).mLlKidney.setVisibility(View.GONE);
            }

            //图片地址
            String img_urls = mChangeInfos.getImg_urls();
            ArrayList<String> views = new ArrayList<String>();
            if (!TextUtils.isEmpty(img_urls)) {
                // Image URLs are normalized with the same three-way rule as the community card
                // before they fill mGvImage.
                String[] items = img_urls.split(",");
                for (int i = 0; i < items.length; i++) {
                    String imgUrl = items[i];
                    if (!TextUtils.isEmpty(imgUrl)) {
                        if (imgUrl.contains(Constant.WEB_ORIGINAL_URL)) {//全链接
                            String img_original_url = imgUrl.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                            img_original_url = img_original_url + Constant.IMAGE_WEB;
                            views.add(img_original_url);
                        } else if (imgUrl.contains(Constant.WEB_NEW_URL)) {
                            views.add(imgUrl);
                        } else {//不是全路径
                            imgUrl = CommonUtils.replaceImageUrl(imgUrl);
                            imgUrl = Constant.DOWNLOAD_URL_B + imgUrl + Constant.IMAGE_APP;
                            views.add(imgUrl);
                        }
                    }
                }
            }
            ((ThreeHolder) holder).mGvImage.setAdapter(new OutPatientAdapter(views));
            // The height is recomputed for the new adapter assuming three columns. Then the grid
            // is shown and the add icon and picture label are hidden.
            setListViewHeightBasedOnChildren(((ThreeHolder) holder).mGvImage);
            ((ThreeHolder) holder).mGvImage.setVisibility(View.VISIBLE);
            ((ThreeHolder) holder).mIvAdd.setVisibility(View.GONE);
            ((ThreeHolder) holder).mTvPic.setVisibility(View.GONE);
        } else if (holder instanceof FourHolder) {
            //是否要展开某些item
            if (positionExtended.size() > 0) {
                next:
                for (int i = 0; i < positionExtended.size(); i++) {
                    if (position == positionExtended.get(i)) {
                        ((FourHolder) holder).mLlAllContent.setVisibility(View.VISIBLE);
                        ((FourHolder) holder).mIvTitle.setImageResource(R.drawable.to_down);
                        break next;
                    } else {
                        ((FourHolder) holder).mLlAllContent.setVisibility(View.GONE);
                        ((FourHolder) holder).mIvTitle.setImageResource(R.drawable.to_left);
                    }
                }
            }
            // Inpatient card: the hospital name fills mTvCommunity and, when present, the title.
            // The arrow state and the click toggle work as in the other cards.
            final BaseClass mChangeInfos = historyRecord.getInfo();
            String hospital_name = mChangeInfos.getHospital_name();//住院医院名字
            setTextData(((FourHolder) holder).mTvCommunity, hospital_name, ((FourHolder) holder).mImCommunity);
            if (TextUtils.isEmpty(hospital_name)) {
                ((FourHolder) holder).mTvTitle.setText(cut_create_date + "  " + name + "就诊记录");
            } else {
                ((FourHolder) holder).mTvTitle.setText(cut_create_date + "  " + hospital_name + "就诊记录");
            }

            ((FourHolder) holder).mRvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        boolean isAdded = false;
                        if (positionExtended.size() > 0) {
                            next:
                            for (int i = 0; i < positionExtended.size(); i++) {
                                if (position == positionExtended.get(i)) {
                                    positionExtended.remove(new Integer(position));
                                    isAdded = true;
                                    break next;
                                }
                            }
                            if (!isAdded) {
                                positionExtended.add(new Integer(position));
                            }
                        } else {
                            positionExtended.add(new Integer(position));
                        }
                        mListener.onClicked(v, ((FourHolder) holder).mIvTitle, ((FourHolder) holder).mLlAllContent, position);
                    }
                }
            });

            //用药情况
            ((FourHolder) holder).mImDrug.setVisibility(View.GONE);
            // mImDrug is hidden unconditionally, and the drug list fills mLvDrugInfo only when
            // non-empty.
            ArrayList<DrugUseInformation> drugUsageList = historyRecord.getDrugList();//用药集合
            if (drugUsageList.size() > 0) {
                DrugInfosAdapter adapter = new DrugInfosAdapter(drugUsageList);
                ((FourHolder) holder).mLvDrugInfo.setAdapter(adapter);
                ((FourHolder) holder).mTvDrug.setVisibility(View.GONE);
                setListViewHeightBasedOnChildren(((FourHolder) holder).mLvDrugInfo);
            }

            //住院信息
            String in_date = mChangeInfos.getIn_date();//入院时间
            // Admission date, department and ward go straight through setTextData, so an empty
            // value hides that row's text and the icon is always hidden.
            setTextData(((FourHolder) holder).mTvTime, in_date, ((FourHolder) holder).mImTime);
            //就诊科室
            String disease_area_name = mChangeInfos.getDept_name();//就诊科室
            setTextData(((FourHolder) holder).mTvDepartment, disease_area_name, ((FourHolder) holder).mImDepartment);
            //病历号
            String record_num = mChangeInfos.getRecord_id();
            // Record number and bed number are written only when non-empty. When absent,
            // setTextData is not called, so neither text nor icon visibility changes on this bind.
            if (!TextUtils.isEmpty(record_num)) {
                setTextData(((FourHolder) holder).mTvDiseaseId, record_num + "", ((FourHolder) holder).mImDiseaseId);
            }
            //病区
            String mBloodPressure = mChangeInfos.getInpatient_area_name();
            setTextData(((FourHolder) holder).mTvDiseaseArea, mBloodPressure, ((FourHolder) holder).mImDiseaseArea);
            //床位号
            String bed_id = mChangeInfos.getBed_num();
            if (!TextUtils.isEmpty(bed_id)) {
                setTextData(((FourHolder) holder).mTvBedId, bed_id + "", ((FourHolder) holder).mImBedId);
            }
            //入院诊断
            String admission_diagnosis = mChangeInfos.getAdmission_diagnosis();//入院诊断
            // Admission diagnoses are numbered one per line like the other diagnosis lists, and
            // mTvTentative is hidden only when the string is non-empty.
            if (!TextUtils.isEmpty(admission_diagnosis)) {
                String[] items = admission_diagnosis.split(",");
                String data = "";
                for (int i = 0; i < items.length; i++) {
                    if (i == 0) {
                        data = "1. " + items[i];
                    } else {
                        data = data + "\r\n" + (i + 1) + ". " + items[i];
                    }
                }
                setTextData(((FourHolder) holder).mTvTentativeDes, data, ((FourHolder) holder).mImTentative);
                ((FourHolder) holder).mTvTentative.setVisibility(View.GONE);
            }

            //入院情况
            String admission_situation_description = mChangeInfos.getAdmission_situation();//入院情况描述
            // The situation description is shown through setTextData, and the mTvSituation view is
            // hidden on every bind.
            setTextData(((FourHolder) holder).mTvSituationDes, admission_situation_description, ((FourHolder) holder).mImSituation);
            ((FourHolder) holder).mTvSituation.setVisibility(View.GONE);
            //主管医生
            String doctor_name = mChangeInfos.getDoctor_name();
            setTextData(((FourHolder) holder).mTvMainDoctor, doctor_name, ((FourHolder) holder).mImMainDoctor);
            //病区电话
            String phone_number = mChangeInfos.getPhone_number();
            // Ward and nurse phone numbers are shown as plain text; no call action is attached to
            // them here.
            setTextData(((FourHolder) holder).mTvDoctorNumber, phone_number, ((FourHolder) holder).mImDoctorNumber);
            //护理电话
            String nurse_phone_number = mChangeInfos.getNurse_phone_number();
            setTextData(((FourHolder) holder).mTvNurseNumber, nurse_phone_number, ((FourHolder) holder).mImNurseNumber);
            //诊疗方式
            int mCureMethod = mChangeInfos.getTreatment_type();//1: 手术 2：药物 3：其他
            String cure_method = "";
            // Treatment type 1, 2 or 3 becomes a label. Any other value leaves the label empty, so
            // setTextData hides the row.
            if (mCureMethod == 1) {
                cure_method = "手术";
            } else if (mCureMethod == 2) {
                cure_method = "药物";
            } else if (mCureMethod == 3) {
                cure_method = "其他";
            }
            setTextData(((FourHolder) holder).mTvMethod, cure_method, ((FourHolder) holder).mImMethod);
            //处置简述
            String describtion = mChangeInfos.getDescribtion();
            // The disposal summary and the disposal text share the mImDispose icon, and each call
            // hides it.
            setTextData(((FourHolder) holder).mTvDisposeDes,describtion,((FourHolder) holder).mImDispose);
            //处置
            String disposal = mChangeInfos.getTreatment_situation();
            setTextData(((FourHolder) holder).mTvDispose, disposal, ((FourHolder) holder).mImDispose);

            //图片地址
            String img_urls = mChangeInfos.getImg_urls();
            ArrayList<String> views = new ArrayList<String>();
            // Uses the same URL normalization as the outpatient cards. The relative-path case
            // writes the built download URL to a separate variable instead of overwriting imgUrl.
            if (!TextUtils.isEmpty(img_urls)) {
                String[] items = img_urls.split(",");
                for (int i = 0; i < items.length; i++) {
                    String imgUrl = items[i];
                    if (!TextUtils.isEmpty(imgUrl)) {
                        if (imgUrl.contains(Constant.WEB_ORIGINAL_URL)) {//全链接
                            String img_original_url = imgUrl.replace(Constant.WEB_ORIGINAL_URL, Constant.WEB_NEW_URL);
                            img_original_url = img_original_url + Constant.IMAGE_WEB;
                            views.add(img_original_url);
                        } else if (imgUrl.contains(Constant.WEB_NEW_URL)) {
                            views.add(imgUrl);
                        } else {//不是全路径
                            imgUrl = CommonUtils.replaceImageUrl(imgUrl);
                            String download_url = Constant.DOWNLOAD_URL_B + imgUrl + Constant.IMAGE_APP;
                            views.add(download_url);
                        }
                    }
                }
            }
            ((FourHolder) holder).mGvAddPath.setAdapter(new OutPatientAdapter(views));
            // The grid height follows the new image count. Afterwards the grid is shown and the
            // add icon, picture label and picture icon are hidden.
            setListViewHeightBasedOnChildren(((FourHolder) holder).mGvAddPath);
            ((FourHolder) holder).mGvAddPath.setVisibility(View.VISIBLE);
            ((FourHolder) holder).mIvAdd.setVisibility(View.GONE);
            ((FourHolder) holder).mTvPic.setVisibility(View.GONE);
            ((FourHolder) holder).mImPic.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The count is the current size of the record list the constructor received.
        return bloodGlucoseList.size();
    }

    /**
     * Sets the text only when it is non-empty. A null or empty string hides the view and leaves
     * its old text in place.
     */
    private void setTextViewText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Gives a nested ListView or GridView a fixed height so every row shows inside the card. Any
     * other view type is left alone, and a view with no adapter returns without changing its
     * height, so callers set the adapter first.
     */
    public void setListViewHeightBasedOnChildren(View listView) {
        if (listView instanceof ListView) {
            ListAdapter listAdapter = ((ListView) listView).getAdapter();
            if (listAdapter == null) {
                return;
            }
            // ListView path: every row is built with no recycled view, measured with 0 for both
            // specs, which is MeasureSpec UNSPECIFIED, and the measured heights are summed.
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                View listItem = listAdapter.getView(i, null, (ListView) listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams maParams = listView.getLayoutParams();
            // Dividers sit between rows, so count minus one of them are added. Example: three rows
            // of 40 px with a 1 px divider give 120 + 2 = 122 px.
            maParams.height = totalHeight
                    + ((((ListView) listView).getDividerHeight()) * (listAdapter
                    .getCount() - 1));
            listView.setLayoutParams(maParams);
        } else if (listView instanceof GridView) {
            GridView gridView = (GridView) listView;
            ListAdapter listAdapter = gridView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int itemCount = listAdapter.getCount();
            // The GridView path assumes three columns, so rows = ceil(count / 3). Example: 7
            // images give 7 / 3 = 2 with remainder 1, hence 3 rows.
            int totalRow = itemCount / 3;
            int remainder = itemCount % 3;
            if (remainder > 0) {
                totalRow = totalRow + 1;
            }
            // Row i is measured using item i, one item per row, which relies on all grid items
            // sharing one height.
            for (int i = 0; i < totalRow; i++) {
                View listItem = listAdapter.getView(i, null, gridView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams maParams = listView.getLayoutParams();
            // One padding_10 dimension is added per row as spacing. Example: 3 rows of 100 px with
            // a 10 px dimension give 300 + 30 = 330 px.
            maParams.height = totalHeight + CommonUtils.getDimens(R.dimen.padding_10) * totalRow;
            listView.setLayoutParams(maParams);
        }


    }

    /**
     * Works like setTextViewText but also hides the given icon every time, whether or not text was
     * shown.
     */
    private void setTextData(TextView textView, String text, ImageView icon) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        icon.setVisibility(View.GONE);
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one; header clicks toggle
     * positionExtended only while one is set.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Called after positionExtended has been toggled, with the clicked header, its arrow icon, the
     * body layout and the adapter position.
     */
    public interface OnRecyclerItemClickListener {
        void onClicked(View v, ImageView mIvTitle, LinearLayout mLlAllContent, int position);
    }

    // 社区就诊 body
    public static class TwoHolder extends RecyclerView.ViewHolder {
        /**
         * The header fields use the same view ids as the other three holders, so one layout
         * convention drives the collapse and expand logic for every card.
         */
        public final TextView mTvTitle;
        public final RelativeLayout mRvTitle;
        public final ImageView mIvTitle;
        public final LinearLayout mLlAllContent;
        //相关检查
        public final LinearLayout mLlCheck;
        //暂定诊断
        public final LinearLayout mLlTentative;
        public final TextView mTvDiagnoseTime;
        public final TextView mTvDiagnoseDoctor;
        public final TextView mTvCommunityClinic;
        public final TextView mTvTemperature;
        public final TextView mTvHeartRate;
        public final TextView mTvBloodPressure;
        public final TextView mTvMainSuit;
        public final TextView mTvCheck;
        public final TextView mTvTentativeDiagnose;
        public final TextView mTvDispose;
        public final TextView mTvUsageDrug;
        public final TextView mTvDisease;
        /*检查内容*/
        public final TextView mTvCheckDes;
        public final TextView mTvMainSuitDes;
        public final TextView mTvTentativeDiagnoseDes;
        public final TextView mTvDisposeDes;
        public final ImageView mIvDiagnoseTime;
        public final ImageView mIvDiagnoseDoctor;
        public final ImageView mIvCommunityClinic;
        public final ImageView mIvTemperature;
        public final ImageView mIvHeartRate;
        public final ImageView mIvBloodPressure;
        public final ImageView mIvMainSuit;
        public final ImageView mIvCheck;
        public final ImageView mIvTentativeDiagnose;
        public final ImageView mIvDispose;
        public final ImageView mIvUsageDrug;
        public final ImageView mIvDisease;
        //用药信息展示
        public final ListView mLvDrugInfo;
        /*门诊的图片*/
        private final GridView mGvAdd;
        //添加图片
        private final ImageView mIvPic;
        private final ImageView mIvAdd;
        private final TextView mTvPic;

        /**
         * Looks up every view of the community layout by id and starts the body collapsed. All
         * other visibility comes from the layout until binding changes it.
         */
        public TwoHolder(View rootView) {
            super(rootView);
            this.mRvTitle = (RelativeLayout) rootView.findViewById(R.id.rv_title);
            this.mTvTitle = (TextView) rootView.findViewById(R.id.tv_title_name);
            this.mIvTitle = (ImageView) rootView.findViewById(R.id.im_title_name);
            this.mLlAllContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            this.mLlAllContent.setVisibility(View.GONE);

            this.mLlCheck = (LinearLayout) rootView.findViewById(R.id.ll_check);
            this.mLlTentative = (LinearLayout) rootView.findViewById(R.id.ll_tentative_diagnose);

            this.mTvDiagnoseTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.mTvDiagnoseDoctor = (TextView) rootView.findViewById(R.id.tv_diagnose_doctor);
            this.mTvCommunityClinic = (TextView) rootView.findViewById(R.id.tv_community_clinic);
            this.mTvTemperature = (TextView) rootView.findViewById(R.id.tv_temperature);
            this.mTvHeartRate = (TextView) rootView.findViewById(R.id.tv_heart_rate);
            this.mTvBloodPressure = (TextView) rootView.findViewById(R.id.tv_blood_pressure);
            this.mTvMainSuit = (TextView) rootView.findViewById(R.id.tv_main_suit);
            this.mTvCheck = (TextView) rootView.findViewById(R.id.tv_check);
            this.mTvTentativeDiagnose = (TextView) rootView.findViewById(R.id.tv_tentative_diagnose);
            this.mTvDispose = (TextView) rootView.findViewById(R.id.tv_dispose);
            this.mTvUsageDrug = (TextView) rootView.findViewById(R.id.tv_usage_drug);
            this.mTvDisease = (TextView) rootView.findViewById(R.id.tv_disease);

            this.mTvCheckDes = (TextView) rootView.findViewById(R.id.tv_check_des);
            this.mTvMainSuitDes = (TextView) rootView.findViewById(R.id.tv_main_suit_des);
            this.mTvTentativeDiagnoseDes = (TextView) rootView.findViewById(R.id.tv_tentative_diagnose_des);
            this.mTvDisposeDes = (TextView) rootView.findViewById(R.id.tv_dispose_des);

            this.mIvDiagnoseTime = (ImageView) rootView.findViewById(R.id.im_diagnose_time);
            this.mIvDiagnoseDoctor = (ImageView) rootView.findViewById(R.id.im_diagnose_doctor);
            this.mIvCommunityClinic = (ImageView) rootView.findViewById(R.id.im_diagnose_clinic);
            this.mIvTemperature = (ImageView) rootView.findViewById(R.id.im_temperature);
            this.mIvHeartRate = (ImageView) rootView.findViewById(R.id.im_heart_rate);
            this.mIvBloodPressure = (ImageView) rootView.findViewById(R.id.im_blood_pressure);
            this.mIvMainSuit = (ImageView) rootView.findViewById(R.id.im_main_suit);
            this.mIvCheck = (ImageView) rootView.findViewById(R.id.im_check);
            this.mIvTentativeDiagnose = (ImageView) rootView.findViewById(R.id.im_tentative_diagnose);
            this.mIvDispose = (ImageView) rootView.findViewById(R.id.im_dispose);
            this.mIvUsageDrug = (ImageView) rootView.findViewById(R.id.im_usage_drug);
            this.mIvDisease = (ImageView) rootView.findViewById(R.id.im_disease);

            this.mLvDrugInfo = (ListView) rootView.findViewById(R.id.lv_medical_info);
            this.mGvAdd = (GridView) rootView.findViewById(R.id.gv_image);
            this.mIvPic = (ImageView) rootView.findViewById(R.id.im_diagnose_pic);
            this.mIvAdd = (ImageView) rootView.findViewById(R.id.iv_add_path);
            this.mTvPic = (TextView) rootView.findViewById(R.id.tv_pic);
        }
    }

    // 门诊信息
    public static class ThreeHolder extends RecyclerView.ViewHolder {
        public final TextView mTvTitle;
        public final RelativeLayout mRvTitle;
        public final ImageView mIvTitle;
        public final LinearLayout mLlAllContent;
        //相关检查
        public final LinearLayout mLlCheck;
        //暂定诊断
        public final LinearLayout mLlTentative;
        public final TextView mTvDiagnoseTime;
        public final TextView mTvDiagnoseDoctor;
        public final TextView mTvHospital;
        public final TextView mTvMainSuit;
        public final TextView mTvCheck;
        public final TextView mTvTentativeDiagnose;
        public final TextView mTvEffect;
        public final TextView mTvUsageDrug;
        /*检查内容*/
        public final TextView mTvCheckDes;
        public final TextView mTvMainSuitDes;
        public final TextView mTvTentativeDiagnoseDes;
        public final TextView mTvEffectDes;
        public final ImageView mIvDiagnoseTime;
        public final ImageView mIvDiagnoseDoctor;
        public final ImageView mIvCommunityClinic;
        public final ImageView mIvMainSuit;
        public final ImageView mIvCheck;
        public final ImageView mIvTentativeDiagnose;
        public final ImageView mIvEffect;
        public final ImageView mIvUsageDrug;
        public final ImageView mIvDiagnosePic;
        //用药信息展示
        public final ListView mLvDrugInfo;
        //添加图片
        public final GridView mGvImage;
        public final ImageView mIvAdd;
        public final TextView mTvPic;
        public final LinearLayout mLlContent;
        public final TextView mTvLiverName;
        public final TextView mTvLiverShow;
        public final TextView mTvKidneyName;
        public final TextView mTvKidneyShow;
        public final LinearLayout mLlCheckShow;
        private final LinearLayout mLlLiver;
        private final LinearLayout mLlKidney;
        private final LinearLayout mLlOther;

        /**
         * Outpatient holder: the body starts collapsed, the image grid visible and the add icon
         * hidden.
         */
        public ThreeHolder(View rootView) {
            super(rootView);
            //最外层
            this.mRvTitle = (RelativeLayout) rootView.findViewById(R.id.rv_title);
            this.mTvTitle = (TextView) rootView.findViewById(R.id.tv_title_name);
            this.mIvTitle = (ImageView) rootView.findViewById(R.id.im_title_name);
            this.mLlAllContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            this.mLlAllContent.setVisibility(View.GONE);
            //内层
            this.mGvImage = (GridView) rootView.findViewById(R.id.gv_image);
            this.mIvAdd = (ImageView) rootView.findViewById(R.id.iv_add_path);
            this.mIvAdd.setVisibility(View.GONE);
            this.mGvImage.setVisibility(View.VISIBLE);

            this.mLlCheck = (LinearLayout) rootView.findViewById(R.id.ll_check);
            this.mLlTentative = (LinearLayout) rootView.findViewById(R.id.ll_tentative_diagnose);

            this.mTvDiagnoseTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.mTvDiagnoseDoctor = (TextView) rootView.findViewById(R.id.tv_diagnose_doctor);
            // mTvHospital is bound to the tv_community_clinic id, and mTvEffect and mTvEffectDes
            // to the tv_dispose ids, the same ids the community holder uses for other fields.
            this.mTvHospital = (TextView) rootView.findViewById(R.id.tv_community_clinic);
            this.mTvMainSuit = (TextView) rootView.findViewById(R.id.tv_main_suit);
            this.mTvCheck = (TextView) rootView.findViewById(R.id.tv_check);
            this.mTvTentativeDiagnose = (TextView) rootView.findViewById(R.id.tv_tentative_diagnose);
            this.mTvEffect = (TextView) rootView.findViewById(R.id.tv_dispose);
            this.mTvUsageDrug = (TextView) rootView.findViewById(R.id.tv_usage_drug);
            this.mTvPic = (TextView) rootView.findViewById(R.id.tv_pic);

            this.mTvCheckDes = (TextView) rootView.findViewById(R.id.tv_check_des);
            this.mTvMainSuitDes = (TextView) rootView.findViewById(R.id.tv_main_suit_des);
            this.mTvTentativeDiagnoseDes = (TextView) rootView.findViewById(R.id.tv_tentative_diagnose_des);
            this.mTvEffectDes = (TextView) rootView.findViewById(R.id.tv_dispose_des);
            // All four description views start hidden, so each appears only once binding passes
            // non-empty text to setTextData for it.
            this.mTvCheckDes.setVisibility(View.GONE);
            this.mTvMainSuitDes.setVisibility(View.GONE);
            this.mTvTentativeDiagnoseDes.setVisibility(View.GONE);
            this.mTvEffectDes.setVisibility(View.GONE);

            //肝功能
            this.mTvLiverShow = (TextView) rootView.findViewById(R.id.tv_check_liver);
            this.mTvKidneyShow = (TextView) rootView.findViewById(R.id.tv_check_kidney);
            this.mTvLiverName = (TextView) rootView.findViewById(R.id.tv_name_liver);
            this.mTvKidneyName = (TextView) rootView.findViewById(R.id.tv_name_kidney);

            this.mIvDiagnoseTime = (ImageView) rootView.findViewById(R.id.im_diagnose_time);
            this.mIvDiagnoseDoctor = (ImageView) rootView.findViewById(R.id.im_diagnose_doctor);
            this.mIvCommunityClinic = (ImageView) rootView.findViewById(R.id.im_diagnose_clinic);
            this.mIvMainSuit = (ImageView) rootView.findViewById(R.id.im_main_suit);
            this.mIvCheck = (ImageView) rootView.findViewById(R.id.im_check);
            this.mIvTentativeDiagnose = (ImageView) rootView.findViewById(R.id.im_tentative_diagnose);
            this.mIvEffect = (ImageView) rootView.findViewById(R.id.im_dispose);
            this.mIvUsageDrug = (ImageView) rootView.findViewById(R.id.im_usage_drug);
            this.mIvDiagnosePic = (ImageView) rootView.findViewById(R.id.im_diagnose_pic);

            this.mLvDrugInfo = (ListView) rootView.findViewById(R.id.lv_medical_info);
            // mLlContent looks up the same ll_content id as mLlAllContent, so both fields point at
            // the same body layout.
            this.mLlContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            //检查内容(肝功能指标与肾功能指标)
            this.mLlLiver = (LinearLayout) rootView.findViewById(R.id.ll_liver);
            this.mLlKidney = (LinearLayout) rootView.findViewById(R.id.ll_kidney);
            this.mLlOther = (LinearLayout) rootView.findViewById(R.id.ll_other);

            this.mLlCheckShow = (LinearLayout) rootView.findViewById(R.id.ll_check_show);
            // The check container starts hidden and is reopened on every bind.
            this.mLlCheckShow.setVisibility(View.GONE);

        }


    }

    // 住院的大类
    public static class FourHolder extends RecyclerView.ViewHolder {
        public final TextView mTvTitle;
        public final RelativeLayout mRvTitle;
        public final ImageView mIvTitle;
        public final LinearLayout mLlAllContent;

        public final TextView mTvTime;
        public final TextView mTvCommunity;
        public final TextView mTvDepartment;
        public final TextView mTvDiseaseId;
        public final TextView mTvDiseaseArea;
        public final TextView mTvBedId;
        public final TextView mTvSituation;
        public final TextView mTvSituationDes;
        public final TextView mTvTentative;
        public final TextView mTvTentativeDes;
        public final TextView mTvMainDoctor;
        public final TextView mTvNurseNumber;
        public final TextView mTvDoctorNumber;
        public final TextView mTvMethod;
        public final TextView mTvDispose;
        public final TextView mTvDisposeDes;
        public final TextView mTvDrug;
        public final ImageView mImTime;
        public final ImageView mImCommunity;
        public final ImageView mImDepartment;
        public final ImageView mImDiseaseId;
        public final ImageView mImDiseaseArea;
        public final ImageView mImBedId;
        public final ImageView mImSituation;
        public final ImageView mImTentative;
        public final ImageView mImMainDoctor;
        public final ImageView mImDoctorNumber;
        public final ImageView mImNurseNumber;
        public final ImageView mImMethod;
        public final ImageView mImDispose;
        public final ImageView mImDrug;
        public final ImageView mImPic;
        public final LinearLayout mLlSituation;
        //用药信息展示
        public final ListView mLvDrugInfo;
        //添加图片
        public final GridView mGvAddPath;
        public final ImageView mIvAdd;
        public final TextView mTvPic;
        public final LinearLayout mLlContent;

        /**
         * Inpatient holder: the body, the situation description and the disposal description start
         * hidden.
         */
        public FourHolder(View rootView) {
            super(rootView);
            //最外层
            this.mRvTitle = (RelativeLayout) rootView.findViewById(R.id.rv_title);
            this.mTvTitle = (TextView) rootView.findViewById(R.id.tv_title_name);
            this.mIvTitle = (ImageView) rootView.findViewById(R.id.im_title_name);
            this.mLlAllContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            this.mLlAllContent.setVisibility(View.GONE);
            //内层
            this.mIvAdd = (ImageView) rootView.findViewById(R.id.iv_add_path);
            this.mGvAddPath = (GridView) rootView.findViewById(R.id.gv_image);


            // mLlContent looks up the same ll_content id as mLlAllContent.
            this.mLlContent = (LinearLayout) rootView.findViewById(R.id.ll_content);

            this.mTvTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.mTvCommunity = (TextView) rootView.findViewById(R.id.tv_community_clinic);
            this.mTvDepartment = (TextView) rootView.findViewById(R.id.tv_department);
            this.mTvDiseaseId = (TextView) rootView.findViewById(R.id.tv_disease_id);
            this.mTvDiseaseArea = (TextView) rootView.findViewById(R.id.tv_disease_area);
            this.mTvBedId = (TextView) rootView.findViewById(R.id.tv_bedroom_id);
            this.mTvSituation = (TextView) rootView.findViewById(R.id.tv_situation);//入院情况标题
            this.mTvSituationDes = (TextView) rootView.findViewById(R.id.tv_situation_des);//入院情况内容
            this.mTvSituationDes.setVisibility(View.GONE);

            this.mTvTentative = (TextView) rootView.findViewById(R.id.tv_tentative_diagnose);//入院诊断标题
            this.mTvTentativeDes = (TextView) rootView.findViewById(R.id.tv_tentative_diagnose_des);
            this.mTvMainDoctor = (TextView) rootView.findViewById(R.id.tv_main_doctor);
            this.mTvNurseNumber = (TextView) rootView.findViewById(R.id.tv_nurse_number);//护理电话标题
            this.mTvDoctorNumber = (TextView) rootView.findViewById(R.id.tv_doctor_number);//病区电话标题
            this.mTvMethod = (TextView) rootView.findViewById(R.id.tv_cure_method);
            this.mTvDispose = (TextView) rootView.findViewById(R.id.tv_dispose);
            this.mTvDisposeDes = (TextView) rootView.findViewById(R.id.tv_dispose_des);
            this.mTvDrug = (TextView) rootView.findViewById(R.id.tv_usage_drug);
            this.mTvPic = (TextView) rootView.findViewById(R.id.tv_pic);


            this.mTvDisposeDes.setVisibility(View.GONE);


            this.mImTime = (ImageView) rootView.findViewById(R.id.im_diagnose_time);
            this.mImCommunity = (ImageView) rootView.findViewById(R.id.im_diagnose_clinic);
            this.mImDepartment = (ImageView) rootView.findViewById(R.id.im_department);
            this.mImDiseaseId = (ImageView) rootView.findViewById(R.id.im_disease_id);
            this.mImDiseaseArea = (ImageView) rootView.findViewById(R.id.im_disease_area);
            this.mImBedId = (ImageView) rootView.findViewById(R.id.im_bedroom_id);
            this.mImSituation = (ImageView) rootView.findViewById(R.id.im_situation);
            this.mImTentative = (ImageView) rootView.findViewById(R.id.im_tentative_diagnose);
            this.mImMainDoctor = (ImageView) rootView.findViewById(R.id.im_main_doctor);
            this.mImDoctorNumber = (ImageView) rootView.findViewById(R.id.im_doctor_number);
            this.mImNurseNumber = (ImageView) rootView.findViewById(R.id.im_nurse_number);
            this.mImMethod = (ImageView) rootView.findViewById(R.id.im_cure_method);
            this.mImDispose = (ImageView) rootView.findViewById(R.id.im_dispose);
            this.mImDrug = (ImageView) rootView.findViewById(R.id.im_usage_drug);
            this.mImPic = (ImageView) rootView.findViewById(R.id.im_diagnose_pic);

            this.mLlSituation = (LinearLayout) rootView.findViewById(R.id.ll_situation);
            this.mLvDrugInfo = (ListView) rootView.findViewById(R.id.lv_medical_info);
        }
    }

    // 自行服药 body
    public static class OneHolder extends RecyclerView.ViewHolder {
        public final TextView mTvTitle;
        public final RelativeLayout mRvTitle;
        public final ImageView mIvTitle;
        public final LinearLayout mLlAllContent;
        public final TextView mTvTime;
        public final TextView mTvSelfJudge;
        public final TextView mTvCurrentSituation;
        public final TextView mTvUsageDrug;
        public final TextView mTvCurrentSituationDes;
        public final RelativeLayout mRvTakeDuration;
        public final RelativeLayout mRvSelfJudge;
        public final RelativeLayout mRvCurrentSituation;
        public final RelativeLayout mRvUsageDrug;
        public final LinearLayout mLlUsage;
        public final ListView mLvInfo;
        public final TextView mLvSelfJudge;
        public final ImageView mImDrug;
        public final ImageView mImLoading;
        public final View mBelowSelf;
        public final LinearLayout mLlContent;

        /**
         * Self-medication holder: the body and the current-situation description start hidden.
         */
        public OneHolder(View rootView) {
            super(rootView);
            this.mRvTitle = (RelativeLayout) rootView.findViewById(R.id.rv_title);
            this.mTvTitle = (TextView) rootView.findViewById(R.id.tv_title_name);
            this.mIvTitle = (ImageView) rootView.findViewById(R.id.im_title_name);
            this.mLlAllContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
            this.mLlAllContent.setVisibility(View.GONE);

            this.mTvTime = (TextView) rootView.findViewById(R.id.tv_time);

            this.mTvSelfJudge = (TextView) rootView.findViewById(R.id.tv_judge);
            this.mTvCurrentSituation = (TextView) rootView.findViewById(R.id.tv_current_situation);//当前疾病
            this.mTvUsageDrug = (TextView) rootView.findViewById(R.id.tv_usage_drug);
            this.mTvCurrentSituationDes = (TextView) rootView.findViewById(R.id.tv_current_situation_des);//当前疾病内容
            this.mTvCurrentSituationDes.setVisibility(View.GONE);

            this.mRvTakeDuration = (RelativeLayout) rootView.findViewById(R.id.rv_eat_time);
            this.mRvSelfJudge = (RelativeLayout) rootView.findViewById(R.id.rv_self_judge);
            this.mRvCurrentSituation = (RelativeLayout) rootView.findViewById(R.id.rv_current_situation);
            this.mRvUsageDrug = (RelativeLayout) rootView.findViewById(R.id.rv_usage_drug);
            this.mLlUsage = (LinearLayout) rootView.findViewById(R.id.ll_usage_drug);//服药情况总布局
            this.mLlContent = (LinearLayout) rootView.findViewById(R.id.ll_content);

            this.mLvInfo = (ListView) rootView.findViewById(R.id.lv_medical_info);
            // mLvSelfJudge is a TextView and shows the numbered self-judgement text.
            this.mLvSelfJudge = (TextView) rootView.findViewById(R.id.lv_self_judge);

            this.mImDrug = (ImageView) rootView.findViewById(R.id.im_usage_drug);
            this.mImLoading = (ImageView) rootView.findViewById(R.id.iv_loading);

            this.mBelowSelf = rootView.findViewById(R.id.below_lv_self_judge);
        }
    }

    /**
     * Feeds a nested drug ListView; each row shows a numbered drug name and one usage line with
     * dose, route and dates.
     */
    public class DrugInfosAdapter extends BaseAdapter {
        private ArrayList<DrugUseInformation> infos;

        /**
         * The caller's list is kept as is, and getCount reads its size, so it must not be null.
         */
        public DrugInfosAdapter(ArrayList<DrugUseInformation> infos) {
            this.infos = infos;
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public DrugUseInformation getItem(int position) {
            return infos.get(position);
        }

        /**
         * The row id is simply the row position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            // A new row is inflated, with its two text views cached in a ViewHolder2 tag, only
            // when no recycled view is passed in.
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = View.inflate(ExitApplication.context, R.layout.item_drug_info_disease, null);
                holder.medicalName = (TextView) convertView.findViewById(R.id.tv_name_detail);//药品商品名称
                holder.medicalUsage = (TextView) convertView.findViewById(R.id.tv_usage);//药物用法
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            DrugUseInformation information = getItem(position);

            String medication_route = "";
            // The String switch compares with equals, so codes must match case exactly. A null
            // code is first turned into an empty string, because switching on a null String
            // throws.
            if (information != null) {
                String administration = information.getAdministration();

                // A code not listed in the switch, or none, leaves the route empty in the usage text.
                switch (administration == null ? "" : administration) {
                    case "KF"://口服
                        medication_route = "口服";
                        break;

                    case "YH"://咽喉
                        medication_route = "咽喉";
                        break;

                    case "IV"://静脉注射
                        medication_route = "静脉注射";
                        break;

                    case "JD"://静滴
                        medication_route = "静滴";
                        break;

                    case "IM"://肌肉注射
                        medication_route = "肌肉注射";
                        break;

                    case "ZC"://直肠
                        medication_route = "直肠";
                        break;

                    case "YB"://眼部
                        medication_route = "眼部";
                        break;

                    case "YD"://阴道
                        medication_route = "阴道";
                        break;

                    case "BB"://鼻部
                        medication_route = "鼻部";
                        break;

                    case "WH"://雾化
                        medication_route = "雾化";
                        break;

                    case "XR"://吸入
                        medication_route = "吸入";
                        break;

                    case "CX"://冲洗
                        medication_route = "冲洗";
                        break;

                    case "KQ"://口腔
                        medication_route = "口腔";
                        break;

                    case "ZYYF"://造影用法
                        medication_route = "造影用法";
                        break;

                    case "JBZS"://局部注射
                        medication_route = "局部注射";
                        break;

                    case "DMZS"://动脉注射
                        medication_route = "动脉注射";
                        break;

                    case "XGNGY"://血管内给药
                        medication_route = "血管内给药";
                        break;

                    case "GDMGY"://肝动脉给药
                        medication_route = "肝动脉给药";
                        break;

                    case "BZNGY"://病灶内给药
                        medication_route = "病灶内给药";
                        break;

                    case "PGGZ"://膀胱灌注
                        medication_route = "膀胱灌注";
                        break;

                    case "QFNZS"://前房内注射
                        medication_route = "前房内注射";
                        break;

                    case "XQZS"://胸腔注射
                        medication_route = "胸腔注射";
                        break;

                    case "XNZS"://心内注射
                        medication_route = "心内注射";
                        break;

                    case "FQZS"://腹腔注射
                        medication_route = "腹腔注射";
                        break;

                    case "FQNGY"://腹腔内给药
                        medication_route = "腹腔内给药";
                        break;

                    case "QNGY"://鞘内给药
                        medication_route = "鞘内给药";
                        break;

                    case "YMQNZS"://羊膜腔内注射
                        medication_route = "羊膜腔内注射";
                        break;

                    case "GJQNZS"://关节腔内注射
                        medication_route = "关节腔内注射";
                        break;

                    case "SC"://皮下注射
                        medication_route = "皮下注射";
                        break;

                    case "SZQ"://生殖器
                        medication_route = "生殖器";
                        break;

                    case "HC"://患处
                        medication_route = "患处";
                        break;

                    case "QGNCGGY"://气管内插管给药
                        medication_route = "气管内插管给药";
                        break;

                    case "QT"://其他
                        medication_route = "其他";
                        break;

                }
            }
            String mTakeMethod = "";
            String drugName;
            // Entries in the list must be non-null, since the name and date fields are read from
            // information directly.
            String enterprise_name = information.getEnterprise_name();//生产企业
            String product_name = information.getProduct_name();//商品名
            String generic_name = information.getDrug_name();//通用名
            // The generic name always leads. The product name is appended only when it differs
            // from the generic name and is non-empty, and the maker comes last when non-empty,
            // each joined by an em dash. Examples: generic X, product Y and no maker give X — Y;
            // generic and product both X with maker Z give X — Z.
            if (TextUtils.equals(generic_name, product_name)) {//通用名与商品名相等
                if (!TextUtils.isEmpty(enterprise_name)) {
                    drugName = information.getDrug_name() + " — " + enterprise_name;
                } else {
                    drugName = information.getDrug_name();
                }
            } else {
                if (!TextUtils.isEmpty(product_name)) {//商品名不为空
                    if (!TextUtils.isEmpty(enterprise_name)) {
                        drugName = information.getDrug_name() + " — " + product_name + " — " + enterprise_name;
                    } else {
                        drugName = information.getDrug_name() + " — " + product_name;
                    }
                } else {
                    if (!TextUtils.isEmpty(enterprise_name)) {
                        drugName = information.getDrug_name() + " — " + enterprise_name;
                    } else {
                        drugName = information.getDrug_name();
                    }
                }
            }
            String take_medicine_endDate = information.getTake_medicine_enddate();//结束时间
            String take_medicine_strdate = information.getTake_medicine_strdate();//开始时间
            // replaceFirst removes only the first :00, so 10:00:00 becomes 10:00. The start date
            // must not be null, because contains is called on it directly.
            if (take_medicine_strdate.contains(":00")) {
                take_medicine_strdate = take_medicine_strdate.replaceFirst(":00", "");
            }
            // The end date is appended after an em dash only when present, and it gets the same
            // single :00 strip.
            if (!TextUtils.isEmpty(take_medicine_endDate)) {
                if (take_medicine_endDate.contains(":00")) {
                    take_medicine_endDate = take_medicine_endDate.replaceFirst(":00", "");
                }
                // Usage line layout: frequency per day, dose with unit, route, three spaces, then
                // the dates. Example: frequency 3, dose 2, unit 片 and route 口服 give 一日3次 , 一次2片 ,
                // 口服 followed by three spaces and the dates.
                mTakeMethod = "一日" + information.getTake_medicine_frequency() + "次 , 一次"
                        + information.getTake_medicine_dose() + information.getUnit() + " , " + medication_route+"   "+take_medicine_strdate + " — " + take_medicine_endDate;
            } else {//当结束时间为空时
                mTakeMethod = "一日" + information.getTake_medicine_frequency() + "次 , 一次"
                        + information.getTake_medicine_dose() + information.getUnit() + " , " + medication_route+"   "+take_medicine_strdate;
            }

            // Rows are numbered from 1, using the row position plus one.
            holder.medicalName.setText((position + 1) + ". " + drugName);
            holder.medicalUsage.setText(mTakeMethod);
            return convertView;
        }
    }

    /**
     * Caches the two text views of a drug row in that row's tag.
     */
    static class ViewHolder2 {
        TextView medicalName;
        TextView medicalUsage;
    }


    /**
     * Feeds a nested image GridView from a list of already normalized URLs; a tap hands that same
     * list to the full-screen viewer.
     */
    private class OutPatientAdapter extends BaseAdapter {
        private ArrayList<String> viewsUrl;

        public OutPatientAdapter(ArrayList<String> views) {
            this.viewsUrl = views;
        }

        @Override
        public int getCount() {
            return viewsUrl.size();
        }

        @Override
        public String getItem(int position) {
            return viewsUrl.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Delegates to getView2, which always returns a non-null row.
            return getView2(position, convertView);
        }

        @NonNull
        private View getView2(final int position, View convertView) {
            ViewHolderHospitalDiagnose mollectionViewHolder;
            // Reuses rows the same way DrugInfosAdapter does, caching the delete icon and the
            // drawee view in a ViewHolderHospitalDiagnose.
            if (convertView == null) {
                mollectionViewHolder = new MultiItemInfomationForRecord.ViewHolderHospitalDiagnose();
                convertView = View.inflate(ExitApplication.context, R.layout.item_out_patient, null);
                mollectionViewHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
                mollectionViewHolder.ivPic = (SimpleDraweeView) convertView.findViewById(R.id.iv_pic);
                convertView.setTag(mollectionViewHolder);
            } else {
                mollectionViewHolder = (MultiItemInfomationForRecord.ViewHolderHospitalDiagnose) convertView.getTag();
            }
            final int clickPosition = position;

            // The delete icon is hidden on every row, so these thumbnails are for display only.
            mollectionViewHolder.ivDelete.setVisibility(View.GONE);
            String imageUrl = viewsUrl.get(position);

            // ResizeOptions(140, 140) asks Fresco to decode each image at roughly that size for
            // the small cell, and local thumbnail previews are allowed when the source is local.
            ImageRequest requestBig = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(new ResizeOptions(140, 140))
                    .build();

            // A new hierarchy with a 100 ms fade and a placeholder is set on every bind, and
            // CENTER_CROP fills the cell without distortion.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resource)
                    .setFadeDuration(100)
                    .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            mollectionViewHolder.ivPic.setHierarchy(hierarchy);

            // Passing the view's current controller to setOldController lets Fresco reuse it when
            // the row is recycled, and tap-to-retry lets a failed load be retried.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(requestBig)
                    .setOldController(mollectionViewHolder.ivPic.getController())
                    .setTapToRetryEnabled(true)
                    .build();
            mollectionViewHolder.ivPic.setController(controller);

            // The listener captures this row's position and the adapter's URL list as they are at
            // bind time.
            mollectionViewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goWhere = new Intent(ExitApplication.context, ShowBigPicPhoto.class);
                    // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called on a
                    // context that is not an Activity, which is the case this flag covers for
                    // ExitApplication.context.
                    goWhere.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The viewer receives the whole URL list, the tapped index and a true
                    // is_from_hospital flag under these extra keys, which ShowBigPicPhoto must
                    // read under the same names.
                    goWhere.putStringArrayListExtra("medical_pic_big", viewsUrl);
                    goWhere.putExtra("medical_pic_big_position", clickPosition);
                    goWhere.putExtra("is_from_hospital", true);
                    ExitApplication.context.startActivity(goWhere);
                }
            });
            return convertView;
        }

    }


    static class ViewHolderSelfDrug {
        TextView medicalName;
        TextView medicalUsage;

    }

    /**
     * Row cache for OutPatientAdapter thumbnails, holding the delete icon and the Fresco drawee
     * view.
     */
    static class ViewHolderHospitalDiagnose {
        ImageView ivDelete;
        SimpleDraweeView ivPic;

    }

}
