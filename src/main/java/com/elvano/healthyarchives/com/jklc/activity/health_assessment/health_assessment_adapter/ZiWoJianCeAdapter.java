/*
 * Shows one category of self-check history records in a RecyclerView, one row per record, with
 * every row inflated from the same item layout. The category label given at construction decides,
 * in both getItemCount and onBindViewHolder, which of the eleven record lists is counted and which
 * fill method runs; the other lists are not read. Each fill method takes the record at the row's
 * position and writes its date. It then turns comma-separated numeric codes into Chinese labels
 * joined by slashes, and hides a section when all of that section's source fields are empty.
 * MyViewHolder looks up the section containers and text views once, so the fill methods only
 * toggle and write them on each bind.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.ColdAndHeat;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Emotion;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.FallIll;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Other;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Pain;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Shit;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Sleep;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Sweat;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Tongue;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.WorkAndRest;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.YinDiet;

import java.util.List;

/**
 * Holds every category's list but serves only one at a time. mStyle is assigned only in the
 * constructor, so all rows of one adapter instance are bound by the same fill method. A recycled
 * holder therefore always comes back from that same method, and sections that method never touches
 * keep the visibility the layout gives them.
 */
public class ZiWoJianCeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * One list per category, kept in the order the caller supplies; the row position indexes
     * directly into the list that mStyle selects. Any of these may be null, and getItemCount turns
     * that into zero rows for the category.
     */
    private List<YinDiet> mYinDiet;
    private List<Shit> mShit;
    private List<Sleep> mSleep;
    private List<WorkAndRest> mWorkAndRest;
    private List<Emotion> mEmotion;
    private List<Sweat> mSweat;
    private List<Tongue> mTongue;
    private List<ColdAndHeat> mColdAndHeat;
    private List<Pain> mPain;
    private List<FallIll> mFallIll;
    private List<Other> mOther;
    /**
     * Used only to inflate the row layout in onCreateViewHolder.
     */
    private Context mContext;
    /**
     * Category label, compared by exact string equality in both switches. It must be non-null,
     * because a Java switch on a null String throws NullPointerException. A label that matches
     * none of the eleven cases yields zero rows.
     */
    private String mStyle;

    /**
     * Stores the caller's list objects as given rather than copies, so binding reads whatever
     * those lists hold at that moment. Only the list that matches style has to be non-null for
     * rows to appear; the others may be null.
     */
    public ZiWoJianCeAdapter(List<YinDiet> yinDiet, List<Shit> shit, List<Sleep> sleep, List<WorkAndRest> workAndRest,
                             List<Emotion> emotion, List<Sweat> sweat, List<Tongue> tongue,List<ColdAndHeat> coldAndHeat,
                             List<Pain> pain,List<FallIll> fallIll,List<Other> other, Context context,String style) {
        mYinDiet = yinDiet;
        mShit = shit;
        mSleep = sleep;
        mWorkAndRest = workAndRest;
        mEmotion = emotion;
        mSweat = sweat;
        mTongue = tongue;
        mColdAndHeat = coldAndHeat;
        mPain = pain;
        mFallIll = fallIll;
        mOther = other;
        mContext = context;
        mStyle = style;
    }

    /**
     * Ignores viewType because every category uses one layout. Which sections show is decided
     * later in the fill methods, not here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Inflated with no parent root, so the view is not attached here; RecyclerView attaches it
        // when the row is laid out.
        view = View.inflate(mContext, R.layout.item_jkpg_zwjc_qc, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Dispatches on the same labels as getItemCount, so a position here is always within the
        // list that getItemCount measured. A label with no case binds nothing, which matches its
        // zero count.
        switch (mStyle){
            case "饮食口味":
                setYinDietData(position, myViewHolder);
                break;
            case "二便情况":
                setShitData(position, myViewHolder);
                break;
            case "睡眠":
                setSleepData(position, myViewHolder);
                break;
            case "劳逸情志"://劳逸、情志
                setWorkAndRestData(position, myViewHolder);
                break;
            case "情绪或精神状态":
                setEmotionData(position, myViewHolder);
                break;
            case "汗出情况":
                setSweatData(position, myViewHolder);
                 break;
            case "舌诊":
                setTongueData(position, myViewHolder);
                 break;
                case "寒热"://寒、热
                setColdAndHeatData(position, myViewHolder);
                break;
            case "疼痛":
                setPainData(position, myViewHolder);
                break;
                case "发病规律"://疾病规律
                setFallIllData(position, myViewHolder);
                break;
            case "其他":
                setOtherData(position, myViewHolder);
                break;
        }
    }

    //疾病规律
    private void setFallIllData(int position, MyViewHolder myViewHolder) {
        // Fills three sections from a FallIll record: the disease name into rv1, the diagnosis
        // time into rv2, and a slash-joined summary of coded onset patterns into rv3. Each
        // section's visibility is set again on every bind, so a recycled row never keeps the
        // previous record's show or hide state.
        FallIll fallIll = this.mFallIll.get(position);
        String createDate = fallIll.getCreateDate();
        // The date is written only when present. With an empty date, tv_date keeps whatever text
        // the holder already had; every fill method follows this same rule.
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        // Name and diagnosis time are shown as free text after a fixed Chinese prefix; they are
        // not decoded from codes.
        String diseaseName = fallIll.getDiseaseName();
        if (!TextUtils.isEmpty(diseaseName)){
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            myViewHolder.tv1.setText("疾病名称: "+diseaseName);
        }else {
            myViewHolder.rv1.setVisibility(View.GONE);
        }
        String diagnoseTime = fallIll.getDiagnoseTime();
        if (!TextUtils.isEmpty(diagnoseTime)){
            myViewHolder.rv2.setVisibility(View.VISIBLE);
            myViewHolder.tv2.setText("确诊时间: "+diagnoseTime);
        }else {
            myViewHolder.rv2.setVisibility(View.GONE);
        }
        String diseaseRegularity = fallIll.getDiseaseRegularity();
        String diseaseWinter = fallIll.getDiseaseWinter();
        String diseaseSummer = fallIll.getDiseaseSummer();
        String diseaseDaily = fallIll.getDiseaseDaily();
        String diseaseHc = fallIll.getDiseaseHc();
        String diseaseMove = fallIll.getDiseaseMove();
        String diseaseRest = fallIll.getDiseaseRest();
        String diseaseDrink = fallIll.getDiseaseDrink();
        String diseaseEmotion = fallIll.getDiseaseEmotion();
        // rv3 shows if any of the nine fields has content. TextUtils.isEmpty treats null and an
        // empty string alike, so either one counts as absent.
        if(TextUtils.isEmpty(diseaseRegularity)&&TextUtils.isEmpty(diseaseWinter)&&TextUtils.isEmpty(diseaseSummer)&&TextUtils.isEmpty(diseaseDaily)
                &&TextUtils.isEmpty(diseaseHc)&&TextUtils.isEmpty(diseaseMove)&&TextUtils.isEmpty(diseaseRest)&&TextUtils.isEmpty(diseaseDrink)&&TextUtils.isEmpty(diseaseEmotion)){
            myViewHolder.rv3.setVisibility(View.GONE);
        }else {
            myViewHolder.rv3.setVisibility(View.VISIBLE);
            // jieguo collects the summary across the groups below. Each later group is appended
            // after a "/" separator, and leading slashes are stripped once all groups are done.
            String jieguo = "";
            if (!TextUtils.isEmpty(diseaseRegularity)){
                StringBuilder str = new StringBuilder();
                // Each field is a comma-separated list of integer codes, and the tokens must be
                // bare digits. parseInt throws NumberFormatException on a blank token, as in
                // "1,,2", or on one with spaces. A trailing comma is harmless because split drops
                // trailing empty strings.
                String[] split = diseaseRegularity.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    // Codes other than those listed append nothing, so a field holding only
                    // unknown codes produces an empty string.
                    switch (flag){
                        case 1:
                            str.append("/病情冬季加重");
                            break;
                        case 2:
                            str.append("/病情冬季减轻");
                            break;
                    }
                }
                // For the first group only, jieguo is set just when at least one known code
                // produced a label, and the builder's leading "/" is cut off. So "1,2" becomes
                // "病情冬季加重/病情冬季减轻".
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            // Every later group follows one pattern: build its labels, cut the builder's leading
            // slash, then append "/" plus the result. A non-empty first group always sets jieguo
            // without a separator, so the first separator appears only here.
            if (!TextUtils.isEmpty(diseaseSummer)){
                StringBuilder str = new StringBuilder();
                String[] split = diseaseSummer.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/病情夏季加重");
                            break;
                        case 2:
                            str.append("/病情夏季减轻");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    // s is empty when no code in this field matched, so only a lone "/" is
                    // appended. For example, diseaseRegularity "1" followed by diseaseSummer "9"
                    // gives "病情冬季加重/".
                    jieguo = jieguo +"/"+s;
                }
            }
            if (!TextUtils.isEmpty(diseaseDaily)){
                StringBuilder str = new StringBuilder();
                String[] split = diseaseDaily.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/病情下午加重");
                            break;
                        case 2:
                            str.append("/病情夜晚加重");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // Same pattern with the hot or cold codes. Code 1 and code 2 name different
            // conditions, not opposite ends of one condition.
            if (!TextUtils.isEmpty(diseaseHc)){
                StringBuilder str = new StringBuilder();
                String[] split = diseaseHc.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/病情遇热加重");
                            break;
                        case 2:
                            str.append("/病情遇冷减轻");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo + "/" + substring;
                }else {
                    jieguo = jieguo + "/" + s;
                }
            }
            if (!TextUtils.isEmpty(diseaseMove)){
                StringBuilder str = new StringBuilder();
                String[] split = diseaseMove.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/病情活动后加重");
                            break;
                        case 2:
                            str.append("/病情活动后减轻");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            if(!TextUtils.isEmpty(diseaseRest)){
                StringBuilder str = new StringBuilder();
                String[] split = diseaseRest.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/病情休息后加重");
                            break;
                        case 2:
                            str.append("/病情休息后减轻");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            if (!TextUtils.isEmpty(diseaseDrink)){
                StringBuilder str = new StringBuilder();
                String[] split = diseaseDrink.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/病情饮酒后加重");
                            break;
                        case 2:
                            str.append("/病情饮酒后减轻");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // Codes 1 and 2 are opposing statements, and nothing here keeps them exclusive. A
            // value of "1,2" adds both labels, "病情与情绪有明显关系/病情与情绪无明显关系".
            if (!TextUtils.isEmpty(diseaseEmotion)){
                StringBuilder str = new StringBuilder();
                String[] split = diseaseEmotion.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/病情与情绪有明显关系");
                            break;
                        case 2:
                            str.append("/病情与情绪无明显关系");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // Strips every leading slash, not just one, because each earlier group that matched
            // nothing leaves its own separator. With diseaseSummer "9", diseaseDaily "2" and the
            // rest empty, jieguo becomes "" + "/" + "" + "/" + "病情夜晚加重" = "//病情夜晚加重", and the loop
            // reduces it to "病情夜晚加重". Both branches then set the same text.
            if (jieguo.startsWith("/")){
               while (jieguo.startsWith("/")){
                   jieguo = jieguo.substring(1);
               }
                myViewHolder.tv3.setText(jieguo);
            }else {
                myViewHolder.tv3.setText(jieguo);
            }
        }
    }

    //舌诊
    private void setTongueData(int position, MyViewHolder myViewHolder) {
        // Fills the tongue-body shape into rv1, the tongue color into rv2, and a slash-joined
        // coating summary built from three coded fields into rv3.
        Tongue tongue = this.mTongue.get(position);
        String createDate = tongue.getCreateDate();
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        String tongueShape = tongue.getTongueShape();
        if (!TextUtils.isEmpty(tongueShape)){
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            // Shape is a single code compared as text, not split. A non-empty value other than "1"
            // to "3" leaves rv1 visible without writing tv1, so tv1 keeps any earlier text.
            if (TextUtils.equals(tongueShape,"1")){
                myViewHolder.tv1.setText("舌体正常");
            }else if(TextUtils.equals(tongueShape,"2")){
                myViewHolder.tv1.setText("舌体肥大或满口有齿痕");
            }else if(TextUtils.equals(tongueShape,"3")){
                myViewHolder.tv1.setText("舌体瘦小");
            }
        }else {
            myViewHolder.rv1.setVisibility(View.GONE);
        }
        // Despite the local name, this value comes from getTongueColor. It is a single code from
        // "1" to "7" for rv2; any other non-empty value shows rv2 without writing tv2.
        String furColor = tongue.getTongueColor();
        if(!TextUtils.isEmpty(furColor)){
            myViewHolder.rv2.setVisibility(View.VISIBLE);
            if (TextUtils.equals(furColor,"1")){
                myViewHolder.tv2.setText("舌质正常");
            }else if (TextUtils.equals(furColor,"2")){
                myViewHolder.tv2.setText("舌质淡");
            }else if (TextUtils.equals(furColor,"3")){
                myViewHolder.tv2.setText("舌质红");
            }else if (TextUtils.equals(furColor,"4")){
                myViewHolder.tv2.setText("舌青紫");
            }else if (TextUtils.equals(furColor,"5")){
                myViewHolder.tv2.setText("舌绛红");
            }else if(TextUtils.equals(furColor,"6")){
                myViewHolder.tv2.setText("舌尖红");
            }else if (TextUtils.equals(furColor,"7")){
                myViewHolder.tv2.setText("舌边尖红");
            }
        }else {
            myViewHolder.rv2.setVisibility(View.GONE);
        }
        String furState = tongue.getFurState();
        // getFurColor feeds the coating-color group. furColor and furColorDe hold values from two
        // different getters.
        String furColorDe = tongue.getFurColor();
        String furCondition = tongue.getFurCondition();
        // When all three coating fields are empty, rv3 is hidden and tv3 is not written.
        if (TextUtils.isEmpty(furState)&&TextUtils.isEmpty(furColorDe)&&TextUtils.isEmpty(furCondition)){
            myViewHolder.rv3.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv3.setVisibility(View.VISIBLE);
            // First group: coating thickness codes 1 to 3. As elsewhere, jieguo stays empty if
            // none of the codes is known.
            if (!TextUtils.isEmpty(furState)){
                StringBuilder str = new StringBuilder();
                String[] split = furState.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/无舌苔");
                            break;
                        case 2:
                            str.append("/舌苔厚");
                            break;
                        case 3:
                            str.append("/舌苔薄");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            // A value of exactly "0" skips the group entirely, so no separator is added for it. A
            // "0" inside a list such as "0,2" is still split, and it simply matches no case.
            if (!TextUtils.isEmpty(furColorDe)&&!furColorDe.equals("0")){
                StringBuilder str = new StringBuilder();
                String[] split = furColorDe.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/舌苔白");
                            break;
                        case 2:
                            str.append("/舌苔黄");
                            break;
                        case 3:
                            str.append("/舌苔灰");
                            break;
                        case 4:
                            str.append("/舌苔黑");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            if (!TextUtils.isEmpty(furCondition)&&!furCondition.equals("0")){
                StringBuilder str = new StringBuilder();
                String[] split = furCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/舌苔水滑");
                            break;
                        case 2:
                            str.append("/舌苔干燥");
                            break;
                        case 3:
                            str.append("/舌苔腐腻");
                            break;
                        case 4:
                            str.append("/花剥苔");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // The loop is needed because the two later groups can each leave a separator. With
            // furState "5", furColorDe "9" and furCondition "2", jieguo becomes "//舌苔干燥", which is
            // stripped to "舌苔干燥".
            if (jieguo.startsWith("/")){
                while (jieguo.startsWith("/")){
                    jieguo = jieguo.substring(1);
                }
                myViewHolder.tv3.setText(jieguo);
            }else {
                myViewHolder.tv3.setText(jieguo);
            }
        }
    }

    //汗出情况
    private void setSweatData(int position, MyViewHolder myViewHolder) {
        // Uses only the first section. It shows the sweat codes 1 to 7 as one slash-joined line in
        // rv1.
        Sweat sweat = this.mSweat.get(position);
        String createDate = sweat.getCreateDate();
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        String sweatDe = sweat.getSweat();
        if (!TextUtils.isEmpty(sweatDe)){
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(sweatDe)){
                StringBuilder str = new StringBuilder();
                // Several codes may be combined, for example "3,6", and each known code adds its
                // own label in the order given.
                String[] split = sweatDe.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/平时易出汗，活动后尤甚");
                            break;
                        case 2:
                            str.append("/平时不出汗");
                            break;
                        case 3:
                            str.append("/睡时汗出");
                            break;
                        case 4:
                            str.append("/醒后汗出");
                            break;
                        case 5:
                            str.append("/单头汗出");
                            break;
                        case 6:
                            str.append("/手足心汗出");
                            break;
                        case 7:
                            str.append("/半身出汗");
                            break;
                    }
                }
                // There is a single group and no jieguo collector, so the builder's leading slash
                // is cut and the rest shown. "3,6" displays "睡时汗出/手足心汗出". If no code matched, s is
                // empty and tv1 is set to an empty string.
                String s = str.toString();
                if (s.startsWith("/")){
                    String jieguo = s.substring(1);
                    myViewHolder.tv1.setText(jieguo);
                } else {
                    myViewHolder.tv1.setText(s);
                }
            }else {
                myViewHolder.rv1.setVisibility(View.GONE);
            }
        }else {
            myViewHolder.rv1.setVisibility(View.GONE);
        }
    }

    //情绪或精神状态
    private void setEmotionData(int position, MyViewHolder myViewHolder) {
        // Uses caption and detail pairs: a fixed caption goes into tvN and the record's value into
        // tv_detailsN. The pairs are the current state (rv1), its cause (rv2), the recovery cause
        // (rv3), the recovery time (rv4) and the emotion time (rv8). This is the only fill method
        // that writes the tv_details views or rv8.
        Emotion emotion = this.mEmotion.get(position);
        String createDate = emotion.getCreateDate();
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        String emotionTime = emotion.getEmotionTime();
        // rv8 and tv_details8 are made visible here when the emotion time has content. A row with
        // an empty emotion time hides rv8.
        if (!TextUtils.isEmpty(emotionTime)){
            myViewHolder.tv_details8.setVisibility(View.VISIBLE);
            myViewHolder.rv8.setVisibility(View.VISIBLE);
            myViewHolder.tv_details8.setText(emotionTime);
        }else {
            myViewHolder.rv8.setVisibility(View.GONE);
        }
        String emotionState = emotion.getEmotionState();
        // The state is one code from "1" to "22", matched as text. Every match writes the same
        // caption and differs only in the detail label. A value outside that range shows rv1 and
        // tv_details1 with neither text written.
        if (!TextUtils.isEmpty(emotionState)){
            myViewHolder.tv_details1.setVisibility(View.VISIBLE);
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            if (TextUtils.equals(emotionState,"1")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("快乐");
            }else if(TextUtils.equals(emotionState,"2")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("愤怒");
            }else if(TextUtils.equals(emotionState,"3")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("悲哀");
            }else if(TextUtils.equals(emotionState,"4")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("恐惧");
            }else if(TextUtils.equals(emotionState,"5")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("思念");
            }else if(TextUtils.equals(emotionState,"6")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("安静");
            }else if(TextUtils.equals(emotionState,"7")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("羞愧");
            }else if(TextUtils.equals(emotionState,"8")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("羡慕");
            }else if(TextUtils.equals(emotionState,"9")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("厌恶");
            }else if(TextUtils.equals(emotionState,"10")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("担忧");
            }else if(TextUtils.equals(emotionState,"11")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("失望");
            }else if(TextUtils.equals(emotionState,"12")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("不安");
            }else if(TextUtils.equals(emotionState,"13")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("哀怜");
            }else if(TextUtils.equals(emotionState,"14")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("后悔");
            }else if(TextUtils.equals(emotionState,"15")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("嫉妒");
            }else if(TextUtils.equals(emotionState,"16")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("不耐烦");
            }else if(TextUtils.equals(emotionState,"17")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("烦躁");
            }else if(TextUtils.equals(emotionState,"18")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("无聊");
            }else if(TextUtils.equals(emotionState,"19")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("焦虑、抑郁");
            }else if(TextUtils.equals(emotionState,"20")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("苦闷");
            }else if(TextUtils.equals(emotionState,"21")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("压抑");
            }else if(TextUtils.equals(emotionState,"22")){
                myViewHolder.tv1.setText("现在的情绪或精神状态");
                myViewHolder.tv_details1.setText("委屈");
            }
        }else {
            myViewHolder.rv1.setVisibility(View.GONE);
        }
        // Cause, recovery cause and recovery time are free text shown as is. Each detail view is
        // set visible together with its section.
        String stateCause = emotion.getStateCause();
        if (!TextUtils.isEmpty(stateCause)){
            myViewHolder.rv2.setVisibility(View.VISIBLE);
            myViewHolder.tv2.setText("引起情绪状态的原因");
            myViewHolder.tv_details2.setVisibility(View.VISIBLE);
            myViewHolder.tv_details2.setText(stateCause);
        }else {
            myViewHolder.rv2.setVisibility(View.GONE);
        }
        String recoverCause = emotion.getRecoverCause();
        if (!TextUtils.isEmpty(recoverCause)){
            myViewHolder.rv3.setVisibility(View.VISIBLE);
            myViewHolder.tv3.setText("情绪恢复的原因");
            myViewHolder.tv_details3.setVisibility(View.VISIBLE);
            myViewHolder.tv_details3.setText(recoverCause);
        }else {
            myViewHolder.rv3.setVisibility(View.GONE);
        }
        String recoverTime = emotion.getRecoverTime();
        if (!TextUtils.isEmpty(recoverTime)){
            myViewHolder.rv4.setVisibility(View.VISIBLE);
            myViewHolder.tv4.setText("情绪恢复的时间");
            myViewHolder.tv_details4.setVisibility(View.VISIBLE);
            myViewHolder.tv_details4.setText(recoverTime);
        }else {
            myViewHolder.rv4.setVisibility(View.GONE);
        }
    }

    //劳逸情志
    private void setWorkAndRestData(int position, MyViewHolder myViewHolder) {
        // Builds two summaries: body build plus fatigue codes in rv1, and self-control,
        // temperament and sighing codes in rv2. Each summary is hidden when all of its fields are
        // empty.
        WorkAndRest workAndRest = this.mWorkAndRest.get(position);
        String createDate = workAndRest.getCreateDate();
        if (!TextUtils.isEmpty(createDate)) {
            myViewHolder.tv_date.setText(createDate);
        }
        String fatSlim = workAndRest.getFatSlim();
        String laborCondition = workAndRest.getLaborCondition();
        if (TextUtils.isEmpty(fatSlim)&&TextUtils.isEmpty(laborCondition)){
            myViewHolder.rv1.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            // fatSlim is the first group, so it sets jieguo with no separator; code 1 and code 2
            // name opposite builds, and both are shown if both are present.
            if (!TextUtils.isEmpty(fatSlim)){
                StringBuilder str = new StringBuilder();
                String[] split = fatSlim.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/身体消瘦");
                            break;
                        case 2:
                            str.append("/身体肥胖");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            if (!TextUtils.isEmpty(laborCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = laborCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/容易疲劳");
                            break;
                        case 2:
                            str.append("/困倦乏力");
                            break;
                        case 3:
                            str.append("/腰膝酸软");
                            break;
                        case 4:
                            str.append("/动则喘气");
                            break;
                        case 5:
                            str.append("/平时不爱活动");
                            break;
                        case 6:
                            str.append("/喜欢坐着或躺着");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // One cut is enough here because two groups can leave at most one leading slash;
            // fatSlim never adds a separator. With fatSlim empty and laborCondition "1,3", jieguo
            // is "/容易疲劳/腰膝酸软", shown as "容易疲劳/腰膝酸软".
            if (jieguo.startsWith("/")){
                jieguo = jieguo.substring(1);
                myViewHolder.tv1.setText(jieguo);
            }else {
                myViewHolder.tv1.setText(jieguo);
            }
        }
        String selfControl = workAndRest.getSelfControl();
        String characterCondition = workAndRest.getCharacterCondition();
        String signCondition = workAndRest.getSignCondition();
        // The second section draws on three fields, so all three must be empty for rv2 to be
        // hidden.
        if (TextUtils.isEmpty(selfControl)&&TextUtils.isEmpty(characterCondition)&&TextUtils.isEmpty(signCondition)){
            myViewHolder.rv2.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(selfControl)){
                StringBuilder str = new StringBuilder();
                String[] split = selfControl.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/自制力强");
                            break;
                        case 2:
                            str.append("/自制力弱");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            if (!TextUtils.isEmpty(characterCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = characterCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/开朗");
                            break;
                        case 2:
                            str.append("/抑郁");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            if (!TextUtils.isEmpty(signCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = signCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    // signCondition knows only code 1. Any other code contributes no label, but
                    // the group still appends its separator.
                    switch (flag){
                        case 1:
                            str.append("/爱叹息则舒");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // Three groups can leave up to two leading slashes, which is why this uses a loop
            // instead of a single cut.
            if (jieguo.startsWith("/")){
                while (jieguo.startsWith("/")){
                    jieguo = jieguo.substring(1);
                }
                myViewHolder.tv2.setText(jieguo);
            }else {
                myViewHolder.tv2.setText(jieguo);
            }
        }
    }

    //二便情况
    private void setShitData(int position, MyViewHolder myViewHolder) {
        // Renders stool information into rv1 and urine information into rv2. Each section joins
        // its coded groups with slashes and then appends a free-text extra field, which is not
        // decoded.
        Shit shit = this.mShit.get(position);
        String createDate = shit.getCreateDate();
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        String stoolNum = shit.getStoolNum();
        String stoolShape = shit.getStoolShape();
        String stoolSpeed = shit.getStoolSpeed();
        String stoolCondition = shit.getStoolCondition();
        String stool_else = shit.getStoolElse();
        // stool_else counts toward showing rv1 even though it is outside the code groups, so a
        // record with only that text still shows the section.
        if (TextUtils.isEmpty(stoolNum)&&TextUtils.isEmpty(stoolShape)&&TextUtils.isEmpty(stoolSpeed)&&TextUtils.isEmpty(stoolCondition)&&TextUtils.isEmpty(stool_else)){
            myViewHolder.rv1.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            // Stool frequency codes 1 to 6, the first group. It sets jieguo directly when any code
            // is known.
            if (!TextUtils.isEmpty(stoolNum)){
                StringBuilder str = new StringBuilder();
                String[] split = stoolNum.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/每天一次");
                            break;
                        case 2:
                            str.append("/每天两次");
                            break;
                        case 3:
                            str.append("/每天两次以上");
                            break;
                        case 4:
                            str.append("/两天一次");
                            break;
                        case 5:
                            str.append("/三天一次");
                            break;
                        case 6:
                            str.append("/4-10天一次");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            if (!TextUtils.isEmpty(stoolShape)){
                StringBuilder str = new StringBuilder();
                String[] split = stoolShape.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/偏干");
                            break;
                        case 2:
                            str.append("/稀溏或完谷不化");
                            break;
                        case 3:
                            str.append("/先干后稀");
                            break;
                        case 4:
                            str.append("/硬如算盘子呈颗粒状");
                            break;
                        case 5:
                            str.append("/软而呈条形");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            if (!TextUtils.isEmpty(stoolSpeed)){
                StringBuilder str = new StringBuilder();
                String[] split = stoolSpeed.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/排解迅速");
                            break;
                        case 2:
                            str.append("/排解正常");
                            break;
                        case 3:
                            str.append("/排解困难");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // Code 1's label itself contains a slash, so the displayed line cannot be split back
            // on "/" into one entry per code.
            if (!TextUtils.isEmpty(stoolCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = stoolCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/大便排解粘腻/下坠");
                            break;
                        case 2:
                            str.append("/大便排解时肛门灼热");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // The free text is appended after the leading slashes are removed, so it is never
            // stripped itself. When every coded group is empty, jieguo is "" and the line reads
            // "/" followed by the text; for example, stool_else "abc" alone shows "/abc".
            if (jieguo.startsWith("/")){
                while (jieguo.startsWith("/")){
                    jieguo = jieguo.substring(1);
                }
                if (!TextUtils.isEmpty(stool_else)){
                    myViewHolder.tv1.setText(jieguo+"/"+stool_else);
                }else {
                    myViewHolder.tv1.setText(jieguo);
                }
            }else {
                if (!TextUtils.isEmpty(stool_else)){
                    myViewHolder.tv1.setText(jieguo+"/"+stool_else);
                }else {
                    myViewHolder.tv1.setText(jieguo);
                }

            }
        }
        String peeColor = shit.getPeeColor();
        String peeNum = shit.getPeeNum();
        String peeCondition = shit.getPeeCondition();
        String pee_else = shit.getPeeElse();
        // Same shape as the stool section: three coded groups plus the free-text pee_else, which
        // alone is enough to show rv2.
        if (TextUtils.isEmpty(peeColor)&&TextUtils.isEmpty(peeNum)&&TextUtils.isEmpty(peeCondition)&&TextUtils.isEmpty(pee_else)){
            myViewHolder.rv2.setVisibility(View.GONE);
        }else {
           String jieguo = "";
           myViewHolder.rv2.setVisibility(View.VISIBLE);
           // Urine color codes 1 to 5, the first group of this section.
           if (!TextUtils.isEmpty(peeColor)){
               StringBuilder str = new StringBuilder();
               String[] split = peeColor.split(",");
               for (int i =0;i<split.length;i++){
                   int flag = Integer.parseInt(split[i]);
                   switch (flag){
                       case 1:
                           str.append("/清淡");
                           break;
                       case 2:
                           str.append("/色黄");
                           break;
                       case 3:
                           str.append("/茶色");
                           break;
                       case 4:
                           str.append("/暗红");
                           break;
                       case 5:
                           str.append("/鲜红");
                           break;
                   }
               }
               String s = str.toString();
               if (s.startsWith("/")){
                   jieguo = s.substring(1);
               }
           }
           if (!TextUtils.isEmpty(peeNum)){
               StringBuilder str = new StringBuilder();
               String[] split = peeNum.split(",");
               for (int i =0;i<split.length;i++){
                   int flag = Integer.parseInt(split[i]);
                   switch (flag){
                       case 1:
                           str.append("/无夜起");
                           break;
                       case 2:
                           str.append("/夜起一次");
                           break;
                       case 3:
                           str.append("/夜起两次");
                           break;
                       case 4:
                           str.append("/夜起三次");
                           break;
                       case 5:
                           str.append("/夜起三次以上");
                           break;
                   }
               }
               String s = str.toString();
               if (s.startsWith("/")){
                   String substring = s.substring(1);
                   jieguo = jieguo +"/"+substring;
               }else {
                   jieguo = jieguo +"/"+s;
               }
           }
           if (!TextUtils.isEmpty(peeCondition)){
               StringBuilder str = new StringBuilder();
               String[] split = peeCondition.split(",");
               for (int i =0;i<split.length;i++){
                   int flag = Integer.parseInt(split[i]);
                   switch (flag){
                       case 1:
                           str.append("/小便不畅");
                           break;
                       case 2:
                           str.append("/喝完水后很快就想小便");
                           break;
                       case 3:
                           str.append("/小便淋漓不尽");
                           break;
                       case 4:
                           str.append("/小便涩痛");
                           break;
                       case 5:
                           str.append("/小便按泡沫多");
                           break;
                   }
               }
               String s = str.toString();
               if (s.startsWith("/")){
                   String substring = s.substring(1);
                   jieguo = jieguo +"/"+substring;
               }else {
                   jieguo = jieguo +"/"+s;
               }
           }
           // Example: peeNum "2", peeCondition "1" and pee_else "x" build "/夜起一次/小便不畅". After
           // stripping this is "夜起一次/小便不畅", and tv2 shows "夜起一次/小便不畅/x".
           if (jieguo.startsWith("/")){
               while (jieguo.startsWith("/")){
                   jieguo = jieguo.substring(1);
               }
               if (!TextUtils.isEmpty(pee_else)){
                   myViewHolder.tv2.setText(jieguo+"/"+pee_else);
               }else {
                   myViewHolder.tv2.setText(jieguo);
               }
           }else {
               if (!TextUtils.isEmpty(pee_else)){
                   myViewHolder.tv2.setText(jieguo+"/"+pee_else);
               }else {
                   myViewHolder.tv2.setText(jieguo);
               }
           }
        }
    }

    //饮食口味
    private void setYinDietData(int position, MyViewHolder myViewHolder) {
        // Fills four sections: appetite and food preferences (rv1), taste in the mouth (rv2),
        // thirst (rv3) and mouth or throat dryness (rv4). The date comes from getCreteDate, the
        // name this entity uses for it.
        YinDiet yinDiet = this.mYinDiet.get(position);
        String creteDate = yinDiet.getCreteDate();
        if (!TextUtils.isEmpty(creteDate)){
            myViewHolder.tv_date.setText(creteDate);
        }
        String dietQuantity = yinDiet.getDietQuantity();
        String dietDd = yinDiet.getDietDd();
        String dietHc = yinDiet.getDietHc();
        String dietTaste = yinDiet.getDietTaste();
        // rv1 combines four coded groups: appetite, preference for thin or dry food, preference
        // for warm or cool food, and preferred taste.
        if (TextUtils.isEmpty(dietQuantity)&&TextUtils.isEmpty(dietDd)&&TextUtils.isEmpty(dietHc)&&TextUtils.isEmpty(dietTaste)){
            myViewHolder.rv1.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dietQuantity)){
                StringBuilder str = new StringBuilder();
                String[] split = dietQuantity.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/食欲一般");
                            break;
                        case 2:
                            str.append("/食欲不振");
                            break;
                        case 3:
                            str.append("/食欲较好");
                            break;
                        case 4:
                            str.append("/食欲旺盛");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            if (!TextUtils.isEmpty(dietDd)){
                StringBuilder str = new StringBuilder();
                String[] split = dietDd.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/喜清稀饮食");
                            break;
                        case 2:
                            str.append("/喜干燥饮食");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            if (!TextUtils.isEmpty(dietHc)){
                StringBuilder str = new StringBuilder();
                String[] split = dietHc.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/饮食喜温热");
                            break;
                        case 2:
                            str.append("/饮食喜冷凉");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            if (!TextUtils.isEmpty(dietTaste)){
                StringBuilder str = new StringBuilder();
                String[] split = dietTaste.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/饮食喜甜");
                            break;
                        case 2:
                            str.append("/饮食喜咸");
                            break;
                        case 3:
                            str.append("/饮食喜酸");
                            break;
                        case 4:
                            str.append("/饮食喜辣");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // Four groups can leave up to three leading slashes when the earlier ones matched
            // nothing, so a loop strips them all.
            if (jieguo.startsWith("/")){
                while (jieguo.startsWith("/")){
                    jieguo = jieguo.substring(1);
                }
                myViewHolder.tv1.setText(jieguo);
            }else {
                myViewHolder.tv1.setText(jieguo);
            }
        }
        // Taste codes form a single group, so the builder's leading slash is cut directly, without
        // a collector. For example, "2,4" shows "晨起口苦/全天口苦".
        String tasteCondition = yinDiet.getTasteCondition();
        if (!TextUtils.isEmpty(tasteCondition)){
            myViewHolder.rv2.setVisibility(View.VISIBLE);
            StringBuilder str = new StringBuilder();
            String[] split = tasteCondition.split(",");
            for (int i = 0; i < split.length; i++) {
                int flag = Integer.parseInt(split[i]);
                switch (flag) {
                    case 1:
                        str.append("/口淡乏味");
                        break;
                    case 2:
                        str.append("/晨起口苦");
                        break;
                    case 3:
                        str.append("/夜半口苦");
                        break;
                    case 4:
                        str.append("/全天口苦");
                        break;
                    case 5:
                        str.append("/口甜");
                        break;
                    case 6:
                        str.append("/口咸");
                        break;
                }
            }
            String s = str.toString();
            if (s.startsWith("/")) {
                String jieguo = s.substring(1);
                myViewHolder.tv2.setText(jieguo);
            } else {
                myViewHolder.tv2.setText(s);
            }
        }else {
            myViewHolder.rv2.setVisibility(View.GONE);
        }
        String thirstyDrink = yinDiet.getThirstyDrink();
        String thirstyRelease = yinDiet.getThirstyRelease();
        String thirstyHc = yinDiet.getThirstyHc();
        // The thirst section is hidden only when all three of its fields are empty.
        if (TextUtils.isEmpty(thirstyDrink)&&TextUtils.isEmpty(thirstyRelease)&&TextUtils.isEmpty(thirstyHc)){
            myViewHolder.rv3.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv3.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(thirstyDrink)){
                StringBuilder str = new StringBuilder();
                String[] split = thirstyDrink.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/口渴饮水较多");
                            break;
                        case 2:
                            str.append("/口渴但不想喝水");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            // As in the tongue coating, exactly "0" skips this group and adds no separator.
            if (!TextUtils.isEmpty(thirstyRelease)&&!thirstyRelease.equals("0")){
                StringBuilder str = new StringBuilder();
                String[] split = thirstyRelease.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/口渴喝水多不解渴");
                            break;
                        case 2:
                            str.append("/口渴喝水多反而解渴");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    // The thirst section separates groups with "/ ", a slash followed by a space,
                    // unlike the other sections.
                    jieguo = jieguo +"/ "+substring;
                }else {
                    jieguo = jieguo +"/ "+s;
                }

            }
            if (!TextUtils.isEmpty(thirstyHc)){
                StringBuilder str = new StringBuilder();
                String[] split = thirstyHc.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/口渴喜热饮");
                            break;
                        case 2:
                            str.append("/口渴喜冷饮");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/ "+substring;
                }else {
                    jieguo = jieguo +"/ "+s;
                }

            }
            // The loop removes slashes only, so a leading space survives. With thirstyDrink empty
            // and thirstyHc "1", jieguo is "/ 口渴喜热饮", and tv3 shows " 口渴喜热饮". Between groups the
            // space stays, giving for example "口渴饮水较多/ 口渴喜冷饮".
            if (jieguo.startsWith("/")){
               while (jieguo.startsWith("/")){
                   jieguo = jieguo.substring(1);
               }
                myViewHolder.tv3.setText(jieguo);
            }else {
                myViewHolder.tv3.setText(jieguo);
            }
        }
        String mouthCondition = yinDiet.getMouthCondition();
        String throatCondition = yinDiet.getThroatCondition();
        // Mouth and throat conditions share rv4. throatCondition "0" is skipped like the other "0"
        // checks.
        if (TextUtils.isEmpty(mouthCondition)&&TextUtils.isEmpty(throatCondition)){
            myViewHolder.rv4.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv4.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mouthCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = mouthCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/口粘腻");
                            break;
                        case 2:
                            str.append("/口干");
                            break;
                        case 3:
                            str.append("/夜半时咽干");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            if (!TextUtils.isEmpty(throatCondition)&&!throatCondition.equals("0")){
                StringBuilder str = new StringBuilder();
                String[] split = throatCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/偶尔咽喉干燥");
                            break;
                        case 2:
                            str.append("/咽喉干燥明显");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // Two groups can leave at most one leading slash, so a single cut suffices. With
            // mouthCondition empty and throatCondition "2", the text is "咽喉干燥明显".
            if (jieguo.startsWith("/")){
                jieguo = jieguo.substring(1);
                myViewHolder.tv4.setText(jieguo);
            }else {
                myViewHolder.tv4.setText(jieguo);
            }
        }
    }

    //寒热
    private void setColdAndHeatData(int position, MyViewHolder myViewHolder) {
        // Shows cold symptoms in rv1 and heat symptoms in rv2, each as a two-group, slash-joined
        // summary.
        ColdAndHeat coldAndHeat = this.mColdAndHeat.get(position);
        String createDate = coldAndHeat.getCreateDate();
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        String coldCondition = coldAndHeat.getColdCondition();
        String coldJoint = coldAndHeat.getColdJoint();
        // rv1 is hidden when both cold fields are empty.
        if (TextUtils.isEmpty(coldCondition)&&TextUtils.isEmpty(coldJoint)){
            myViewHolder.rv1.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            // General cold codes 1 to 4. Codes 1 and 2 describe cold that warming does not ease
            // and cold that it does, and both are shown if both are present.
            if (!TextUtils.isEmpty(coldCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = coldCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/虽近火、加衣被不可缓其寒");
                            break;
                        case 2:
                            str.append("/畏寒，近火、加衣被可缓其寒");
                            break;
                        case 3:
                            str.append("/夏天特别怕冷");
                            break;
                        case 4:
                            str.append("/冬天特别怕冷");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            if (!TextUtils.isEmpty(coldJoint)){
                StringBuilder str = new StringBuilder();
                String[] split = coldJoint.split(",");
                for (int i =0;i<split.length;i++){
                    // Only coldJoint tokens are trimmed, so "1, 2" parses here. The same spacing
                    // in any other field makes parseInt throw.
                    int flag = Integer.parseInt(split[i].trim());
                    switch (flag){
                        case 1:
                            str.append("/小腿至膝盖发凉、湿冷的感觉");
                            break;
                        case 2:
                            str.append("/手脚冰凉、怕冷");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // Two groups give at most one leading slash. With coldCondition empty and coldJoint
            // "2", the text is "/手脚冰凉、怕冷", shown as "手脚冰凉、怕冷".
            if (jieguo.startsWith("/")){
                jieguo = jieguo.substring(1);
                myViewHolder.tv1.setText(jieguo);
            }else {
                myViewHolder.tv1.setText(jieguo);
            }
        }
        String hotSummer = coldAndHeat.getHotSummer();
        String hotCondition = coldAndHeat.getHotCondition();
        // rv2 is also hidden when both heat fields are empty, without touching tv2.
        if (TextUtils.isEmpty(hotSummer)&&TextUtils.isEmpty(hotCondition)){
            myViewHolder.rv2.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv2.setVisibility(View.VISIBLE);
            // Summer heat codes 1 and 2 form the first group of rv2, and it sets jieguo with no
            // separator.
            if (!TextUtils.isEmpty(hotSummer)){
                StringBuilder str = new StringBuilder();
                String[] split = hotSummer.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/夏天特别怕热");
                            break;
                        case 2:
                            str.append("/夏天不怕热");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            // Heat pattern codes 1 to 7, appended after hotSummer's result, or after an empty
            // string when hotSummer had no known code.
            if (!TextUtils.isEmpty(hotCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = hotCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/体温升高");
                            break;
                        case 2:
                            str.append("/体温不高自觉热感");
                            break;
                        case 3:
                            str.append("/午后或入夜自觉热感");
                            break;
                        case 4:
                            str.append("/发热下午为甚");
                            break;
                        case 5:
                            str.append("/五心烦热");
                            break;
                        case 6:
                            str.append("/高热不退");
                            break;
                        case 7:
                            str.append("/低热持续");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // The same single-cut rule as the cold section: for example, hotSummer "1" with
            // hotCondition "5" shows "夏天特别怕热/五心烦热".
            if (jieguo.startsWith("/")){
                jieguo = jieguo.substring(1);
                myViewHolder.tv2.setText(jieguo);
            }else {
                myViewHolder.tv2.setText(jieguo);
            }
        }
    }

    //其他
    private void setOtherData(int position, MyViewHolder myViewHolder) {
        // Other records have a single free-text comment. It is shown as is in rv1 and hidden when
        // empty.
        Other other = this.mOther.get(position);
        String createDate = other.getCreateDate();
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        String comment = other.getComment();
        if(!TextUtils.isEmpty(comment)){
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            myViewHolder.tv1.setText(comment);
        }else {
            myViewHolder.rv1.setVisibility(View.GONE);
        }
    }

    //疼痛
    private void setPainData(int position, MyViewHolder myViewHolder) {
        // Lists painful body locations (codes 1 to 26) in rv1 and pain qualities (codes 1 to 11)
        // in rv2, each as a single slash-joined group.
        Pain pain = this.mPain.get(position);
        String createDate = pain.getCreateDate();
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        String painJoint = pain.getPainJoint();
        if (!TextUtils.isEmpty(painJoint)){
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            StringBuilder str = new StringBuilder();
            // Location codes may be combined freely. Several labels contain parentheses but no
            // slash, so each code still maps to one slash-separated entry.
            String[] split = painJoint.split(",");
            for (int i =0;i<split.length;i++){
                int flag = Integer.parseInt(split[i]);
                switch (flag){
                    case 1:
                        str.append("/头顶");
                        break;
                    case 2:
                        str.append("/头左侧");
                        break;
                    case 3:
                        str.append("/头右侧");
                        break;
                    case 4:
                        str.append("/前额部");
                        break;
                    case 5:
                        str.append("/头后部");
                        break;
                    case 6:
                        str.append("/胸骨后痛");
                        break;
                    case  7:
                        str.append("/左肋痛");
                        break;
                    case 8:
                        str.append("/右肋痛");
                        break;
                    case 9:
                        str.append("/上腹部(左中右)");
                        break;
                    case 10:
                        str.append("/下腹部(左中下)");
                        break;
                    case 11:
                        str.append("/腰(左中右)");
                        break;
                    case 12:
                        str.append("/浑身痛");
                        break;
                    case 13:
                        str.append("/左肩关节");
                        break;
                    case 14:
                        str.append("/右肩关节");
                        break;
                    case 15:
                        str.append("/左肘关节");
                        break;
                    case 16:
                        str.append("/右肘关节");
                        break;
                    case 17:
                        str.append("/左腕关节");
                        break;
                    case 18:
                        str.append("/右腕关节");
                        break;
                    case 19:
                        str.append("/左胯关节");
                        break;
                    case 20:
                        str.append("/右跨关节");
                        break;
                    case 21:
                        str.append("/左膝关节");
                        break;
                    case 22:
                        str.append("/右膝关节");
                        break;
                    case 23:
                        str.append("/左踝关节");
                        break;
                    case 24:
                        str.append("/右踝关节");
                        break;
                    case 25:
                        str.append("/手指关节");
                        break;
                    case 26:
                        str.append("/脚趾关节");
                        break;
                }
            }
            String s = str.toString();
            // For example, "1,25" builds "/头顶/手指关节", which is shown as "头顶/手指关节". With no known
            // code, tv1 is set to an empty string.
            if (s.startsWith("/")){
                String substring = s.substring(1);
                myViewHolder.tv1.setText(substring);
            }else {
                myViewHolder.tv1.setText(s);
            }
        }else {
            myViewHolder.rv1.setVisibility(View.GONE);
        }
        String painFeeling = pain.getPainFeeling();
        // Quality codes are independent of the location codes: each section is shown or hidden
        // only by its own field.
        if (!TextUtils.isEmpty(painFeeling)){
            myViewHolder.rv2.setVisibility(View.VISIBLE);
            StringBuilder str = new StringBuilder();
            String[] split = painFeeling.split(",");
            for (int i =0;i<split.length;i++){
                int flag = Integer.parseInt(split[i]);
                switch (flag){
                    case 1:
                        str.append("/胀痛");
                        break;
                    case 2:
                        str.append("/刺痛");
                        break;
                    case 3:
                        str.append("/冷痛");
                        break;
                    case 4:
                        str.append("/灼痛");
                        break;
                    case 5:
                        str.append("/隐痛");
                        break;
                    case 6:
                        str.append("/绞痛");
                        break;
                    case 7:
                        str.append("/重痛");
                        break;
                    case 8:
                        str.append("/空痛");
                        break;
                    case 9:
                        str.append("/酸痛");
                        break;
                    case 10:
                        str.append("/固定痛");
                        break;
                    case 11:
                        str.append("/走窜痛");
                        break;
                }
            }
            String s = str.toString();
            // For example, "2,10" shows "刺痛/固定痛".
            if (s.startsWith("/")){
                String substring = s.substring(1);
                myViewHolder.tv2.setText(substring);
            }else {
                myViewHolder.tv2.setText(s);
            }
        }else {
            myViewHolder.rv2.setVisibility(View.GONE);
        }
    }

    //睡眠
    private void setSleepData(int position, MyViewHolder myViewHolder) {
        // Shows dreaming and insomnia codes together in rv1, the waking state in rv2, and daytime
        // drowsiness in rv3.
        Sleep sleep = this.mSleep.get(position);
        String createDate = sleep.getCreateDate();
        if (!TextUtils.isEmpty(createDate)){
            myViewHolder.tv_date.setText(createDate);
        }
        String dreamCondition = sleep.getDreamCondition();
        String insomniaCondition = sleep.getInsomniaCondition();
        // rv1 draws on two fields, dreamCondition first and then insomniaCondition. It is hidden
        // only when both are empty.
        if (TextUtils.isEmpty(dreamCondition)&&TextUtils.isEmpty(insomniaCondition)){
            myViewHolder.rv1.setVisibility(View.GONE);
        }else {
            String jieguo = "";
            myViewHolder.rv1.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dreamCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = dreamCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/无梦");
                            break;
                        case 2:
                            str.append("/少梦(偶尔做梦、醒后记不清楚)");
                            break;
                        case 3:
                            str.append("/多梦(梦寐纷纭)");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    jieguo = s.substring(1);
                }
            }
            // Insomnia code 2's label contains a comma but no slash, so it still reads as one
            // entry.
            if (!TextUtils.isEmpty(insomniaCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = insomniaCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/不易入睡");
                            break;
                        case 2:
                            str.append("/睡后易惊醒,醒后再难入睡");
                            break;
                        case 3:
                            str.append("/醒后能迅速再次入睡");
                            break;
                        case 4:
                            str.append("/时时惊醒");
                            break;
                        case 5:
                            str.append("/噩梦（有时会从梦中惊醒）");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String substring = s.substring(1);
                    jieguo = jieguo +"/"+substring;
                }else {
                    jieguo = jieguo +"/"+s;
                }
            }
            // With two groups only one leading slash can arise, but the loop handles that case the
            // same way. Example: dreamCondition empty and insomniaCondition "1" show "不易入睡".
            if (jieguo.startsWith("/")){
                while (jieguo.startsWith("/")){
                    jieguo = jieguo.substring(1);
                }
                myViewHolder.tv1.setText(jieguo);
            }else {
                myViewHolder.tv1.setText(jieguo);
            }
        }
        // Waking-state codes 1 and 2 form a single group, with the same leading-slash cut as the
        // other single-group sections.
        String getupCondition = sleep.getGetupCondition();
        if (!TextUtils.isEmpty(getupCondition)){
            myViewHolder.rv2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getupCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = getupCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/精力充沛");
                            break;
                        case 2:
                            str.append("/早晨醒后意犹未尽");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String jieguo = s.substring(1);
                    myViewHolder.tv2.setText(jieguo);
                } else {
                    myViewHolder.tv2.setText(s);
                }
            }
        }else {
            myViewHolder.rv2.setVisibility(View.GONE);
        }
        // Daytime drowsiness codes 1 to 3. For example, "1,3" shows "困倦易睡/饭后神疲".
        String sleepCondition = sleep.getSleepCondition();
        if (!TextUtils.isEmpty(sleepCondition)){
            myViewHolder.rv3.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(sleepCondition)){
                StringBuilder str = new StringBuilder();
                String[] split = sleepCondition.split(",");
                for (int i =0;i<split.length;i++){
                    int flag = Integer.parseInt(split[i]);
                    switch (flag){
                        case 1:
                            str.append("/困倦易睡");
                            break;
                        case 2:
                            str.append("/朦胧不清醒");
                            break;
                        case 3:
                            str.append("/饭后神疲");
                            break;
                    }
                }
                String s = str.toString();
                if (s.startsWith("/")){
                    String jieguo = s.substring(1);
                    myViewHolder.tv3.setText(jieguo);
                } else {
                    myViewHolder.tv3.setText(s);
                }
            }
        }else {
            myViewHolder.rv3.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the size of the list that mStyle selects, or 0 when that list is null or the label
     * matches no case. RecyclerView binds only positions below this count, so the fill methods
     * call get(position) with no null or range checks.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        // These cases must stay in step with onBindViewHolder. A label added to one switch and not
        // the other gives rows that bind nothing, or a list that is never counted.
        switch (mStyle){
            case "饮食口味":
               if (mYinDiet!=null){
                   count = mYinDiet.size();
               }
                break;
            case "二便情况":
                if (mShit!=null){
                    count = mShit.size();
                }
                break;
            case "睡眠":
                if (mSleep!=null){
                    count = mSleep.size();
                }
                break;
                case  "劳逸情志"://劳逸、情志
                if (mWorkAndRest!=null){
                    count = mWorkAndRest.size();
                }
                break;
            case "情绪或精神状态":
                if (mEmotion!=null){
                    count = mEmotion.size();
                }
                break;
            case "汗出情况":
                if (mSweat!=null){
                    count = mSweat.size();
                }
                break;
            case "舌诊":
                if (mTongue!=null){
                    count = mTongue.size();
                }
                break;
            case "寒热"://寒、热
                if (mColdAndHeat!=null){
                    count = mColdAndHeat.size();
                }
                break;
            case "疼痛":
                if (mPain!=null){
                    count = mPain.size();
                }
                break;
            case "发病规律"://疾病规律
                if (mFallIll!=null){
                    count = mFallIll.size();
                }
                break;
            case "其他":
                if (mOther!=null){
                    count = mOther.size();
                }
                break;
        }
        return count;
    }

    /**
     * Looks up each row view once, when the holder is created. The rvN fields are the section
     * containers that the fill methods show or hide, and tvN and tv_detailsN are the texts written
     * into them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_date;
        private final LinearLayout rv1;
        private final TextView tv1;
        private final TextView tv_details1;
        private final LinearLayout rv2;
        private final TextView tv2;
        private final TextView tv_details2;
        private final LinearLayout rv3;
        private final TextView tv3;
        private final TextView tv_details3;
        private final LinearLayout rv4;
        private final TextView tv4;
        /**
         * rv8 and tv_details8 are written only by setEmotionData, for the emotion time.
         */
        private final LinearLayout rv8;
        private final TextView tv8;
        private final TextView tv_details8;
        private final TextView tv_details4;

        public MyViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null for an id the layout lacks, and setText or setVisibility
            // on that field would then throw NullPointerException.
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            rv1 = (LinearLayout) itemView.findViewById(R.id.rv1);
            // Field names differ from the resource ids: tv1 to tv4 and tv8 come from the tv_textN
            // ids.
            tv1 = (TextView) itemView.findViewById(R.id.tv_text1);
            tv_details1 = (TextView) itemView.findViewById(R.id.tv_details1);
            rv2 = (LinearLayout) itemView.findViewById(R.id.rv2);
            tv2 = (TextView) itemView.findViewById(R.id.tv_text2);
            tv_details2 = (TextView) itemView.findViewById(R.id.tv_details2);
            rv3 = (LinearLayout) itemView.findViewById(R.id.rv3);
            tv3 = (TextView) itemView.findViewById(R.id.tv_text3);
            tv_details3 = (TextView) itemView.findViewById(R.id.tv_details3);
            rv4 = (LinearLayout) itemView.findViewById(R.id.rv4);
            tv4 = (TextView) itemView.findViewById(R.id.tv_text4);
            tv_details4 = (TextView) itemView.findViewById(R.id.tv_details4);
            rv8 = (LinearLayout) itemView.findViewById(R.id.rv8);
            tv8 = (TextView) itemView.findViewById(R.id.tv_text8);
            tv_details8 = (TextView) itemView.findViewById(R.id.tv_details8);
        }
    }
}
