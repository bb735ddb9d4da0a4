/*
 * Shows a list of blood-pressure records as rows, one record per position, filling each row with
 * check time, arm, systolic and diastolic values colored by normal range, heart rate, record
 * source and an optional block of diet, medication, emotion and exercise details.
 * onCreateViewHolder inflates the row layout, and MyViewHolder looks up its views twice: once by
 * findViewById into its own final fields and once through ButterKnife into the annotated fields,
 * so several pairs of fields point at the same view. onBindViewHolder reads the record at the
 * position and writes into those views, and four private helpers turn the detail data into display
 * text, each writing "无" when its input is absent. The list given to the constructor is stored as
 * passed and read on every bind and count.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DrugDto;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodPressurePg;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XueYaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * May be null, which getItemCount treats as zero rows; a null element binds as a row where
     * only the bold typeface is applied.
     */
    private List<BloodPressurePg> bloodPressurePgtList;
    /**
     * Used only to look up the red and black333 colors.
     */
    private android.content.res.Resources mResources;

    public XueYaListAdapter(Context mContext, List<BloodPressurePg> bloodPressurePgtList, Resources resources) {
        this.mContext = mContext;
        this.bloodPressurePgtList = bloodPressurePgtList;
        this.mResources = resources;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the row root's layout_ attributes are not resolved
        // against the RecyclerView parent.
        View view = View.inflate(mContext, R.layout.item_monitor_item_bloodpressure, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        final MyViewHolder myViewHolder = (MyViewHolder)holder;
        BloodPressurePg bloodPressurePg = bloodPressurePgtList.get(position);
        // The bold face is applied on every bind and before the null check, so even a null record
        // gets bold value texts.
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);//字体加粗
        myViewHolder.tvHighDetails.setTypeface(typeface);
        myViewHolder.tvLowDetails.setTypeface(typeface);
        myViewHolder.tvHeartRateDetails.setTypeface(typeface);
        if(bloodPressurePg!=null){
            //　检查时间
            String checkTimeBp = bloodPressurePg.getCheckTimeBp();
            // An empty or null time leaves the view's text unchanged.
            if(!TextUtils.isEmpty(checkTimeBp)){
                myViewHolder.tv_check_time.setText(checkTimeBp);
            }

            // 臂部
            if(bloodPressurePg.getPose()==1){//左臂
                myViewHolder.tv_arm.setText("左臂");
            }else if(bloodPressurePg.getPose()==2){//右臂
                // Only pose 1 and 2 write a label; any other pose value leaves tv_arm unchanged.
                myViewHolder.tv_arm.setText("右臂");
            }

            /**收缩压*/
            String systolicPressure = bloodPressurePg.getSystolicPressure();
            // Shared by the systolic and diastolic parsing below.
            Integer result;
            if(!TextUtils.isEmpty(systolicPressure)){
                // Integer.valueOf throws NumberFormatException for text such as "120 " or "12.5",
                // which ends the whole bind at this line.
                result = Integer.valueOf(systolicPressure);
                // Bounds are inclusive, so 90 and 140 count as normal while 89 and 141 turn red;
                // this branch sets a color only in the abnormal case, and the systolic block near
                // the end sets both colors and the text again on the same view.
                if(90<=result&&140>=result){//正常值 :90-140；异常值：<90;>140
                    // result+"" turns the parsed number back into text, so leading zeros vanish:
                    // "0120" is shown here as 120.
                    myViewHolder.tv_high_details.setText(result+"");
                }else {
                    myViewHolder.tv_high_details.setTextColor(Color.parseColor("#FF6E6E"));
                    myViewHolder.tv_high_details.setText(result+"");
                }
            }

            /**舒张压*/
            String diastolicPressure = bloodPressurePg.getDiastolicPressure();
            if(!TextUtils.isEmpty(diastolicPressure)){
                // The diastolic string must also parse as an integer. The range 60 to 90 is
                // inclusive, so 60 and 90 are shown in black333 and 59 or 91 turn red.
                result = Integer.valueOf(diastolicPressure);
                // tv_low_details is set to red in the abnormal branch and to black333 in the
                // normal branch.
                if(60<=result&&90>=result){//正常值：60-90；异常值：<60;>90;
                    myViewHolder.tv_low_details.setTextColor(mResources.getColor(R.color.black333));
                    myViewHolder.tv_low_details.setText(result+"");
                }else {
                    myViewHolder.tv_low_details.setTextColor(Color.parseColor("#FF6E6E"));
                    myViewHolder.tv_low_details.setText(result+"");
                }
            }

           // 心率
            String heartRate = bloodPressurePg.getHeartRate();
            // Heart rate is shown exactly as stored, with no range check or color; an empty value
            // leaves the view unchanged.
            if(!TextUtils.isEmpty(heartRate)){
                myViewHolder.tv_heart_rate_details.setText(heartRate);
            }
            // The arrow layout is hidden on every row.
            myViewHolder.rl_jiantou.setVisibility(View.GONE);
            /***数据来源*/
            int type = bloodPressurePg.getType();
            // The source label is made visible on each bind; a type outside 1 to 7 keeps whatever
            // text the view already had.
            myViewHolder.tv_from.setVisibility(View.VISIBLE);
            if(type==1){//健康监测
                myViewHolder.tv_from.setText("健康监测");
            }else if(type==2){//自我诊疗
                myViewHolder.tv_from.setText("自我诊疗");
            }else if(type==3){//社区诊疗
                myViewHolder.tv_from.setText("社区诊疗");
            }else if(type==4){//医院门诊
                myViewHolder.tv_from.setText("医院门诊");
            }else if(type==5){//医院住院
                myViewHolder.tv_from.setText("医院住院");
            }else if(type==6){//其他诊疗
                myViewHolder.tv_from.setText("其他诊疗");
            }else if(type==7){//我的体检
                myViewHolder.tv_from.setText("我的体检");
            }


            // The abnormal section is filled only when getSonListPosition is not -1. For -1,
            // llAbnormal is hidden.
            if (bloodPressurePg.getSonListPosition() != -1) {

                /**饮食*/
                String diet = bloodPressurePg.getDiet();
               /**药物*/
                ArrayList<DrugDto> drugDtoList = bloodPressurePg.getDrugDtoList();
                /**情绪*/
                ArrayList<String> emotionList = bloodPressurePg.getEmotionList();
                /**运动*/
                SportsDto sportsDto = bloodPressurePg.getSportsDto();
                // The block is hidden only when all four parts are absent. A non-null but empty
                // list counts as present: empty diet, an empty drug list and null emotion and
                // sport make the block visible, and the helpers then write "无" in all four detail
                // views.
                if (TextUtils.isEmpty(diet) && drugDtoList == null && emotionList == null && sportsDto == null) {
                    ((MyViewHolder)holder).llAbnormal.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder)holder).llAbnormal.setVisibility(View.VISIBLE);

                }

                /**饮食数据回显**/
                setAbnormalDiet(((MyViewHolder) holder).tvDietDetails, diet);
                // 情绪查询
                setAbnormalEmotion(((MyViewHolder) holder).tvEmotionDetails,emotionList);
                // 药物查询
                setAbnormalDrug(((MyViewHolder) holder).tvDrugDetails, drugDtoList);
                // 运动查询
                setAbnormalSport(((MyViewHolder) holder).tvSportDetails, sportsDto);

            } else {
                ((MyViewHolder)holder).llAbnormal.setVisibility(View.GONE);
            }

            // This second pass over the systolic value runs last, so it decides the final color
            // and text of the view that tvHighDetails and tv_high_details both point to. For
            // "0120" the first pass showed 120 and this one shows "0120" in black333. An empty
            // value shows "-", the only placeholder written for a vital sign.
            if(!TextUtils.isEmpty(systolicPressure)){

                // parseInt accepts the same strings as Integer.valueOf above, so any value
                // reaching this line has already parsed once.
                int i = Integer.parseInt(systolicPressure);
                // 高压显示
                if (i > 140 || i < 90)
                    ((MyViewHolder) holder).tvHighDetails.setTextColor(mResources.getColor(R.color.red));
                else
                    ((MyViewHolder) holder).tvHighDetails.setTextColor(mResources.getColor(R.color.black333));

                ((MyViewHolder) holder).tvHighDetails.setText(systolicPressure);

            }else {
                ((MyViewHolder) holder).tvHighDetails.setText("-");
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return bloodPressurePgtList == null ? 0 : bloodPressurePgtList.size();
    }

    /**
     * Carries two sets of references to the row's views: the annotated fields are filled by
     * ButterKnife, and the final fields below are filled by findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_check_time)
        TextView tvCheckTime;
        @BindView(R.id.tv_arm)
        TextView tvArm;
        @BindView(R.id.tv_high)
        TextView tvHigh;
        @BindView(R.id.tv_high_details)
        TextView tvHighDetails;
        @BindView(R.id.tv_low)
        TextView tvLow;
        @BindView(R.id.tv_low_details)
        TextView tvLowDetails;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.tv_heart_rate_details)
        TextView tvHeartRateDetails;
        @BindView(R.id.ll_datas)
        LinearLayout llDatas;
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_drug_details)
        TextView tvDrugDetails;
        @BindView(R.id.tv_name2)
        TextView tvName2;
        @BindView(R.id.tv_diet_details)
        TextView tvDietDetails;
        @BindView(R.id.tv_name3)
        TextView tvName3;
        @BindView(R.id.tv_sport_details)
        TextView tvSportDetails;
        @BindView(R.id.tv_name4)
        TextView tvName4;
        @BindView(R.id.tv_emotion_details)
        TextView tvEmotionDetails;
        @BindView(R.id.ll_abnormal)
        LinearLayout llAbnormal;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        /**
         * Filled before ButterKnife runs. tv_from, rl_jiantou and rl_name2 exist only here, while
         * the other five share their view with an annotated field of the same id.
         */
        private final TextView tv_check_time;
        private final TextView tv_from;
        private final TextView tv_arm;
        private final TextView tv_high_details;
        private final TextView tv_low_details;

        private final TextView tv_heart_rate_details;
        private final RelativeLayout rl_jiantou;
        private final RelativeLayout rl_name2;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_check_time = (TextView) itemView.findViewById(R.id.tv_check_time);
            tv_from = (TextView)itemView.findViewById(R.id.tv_from);
            tv_arm = (TextView)itemView.findViewById(R.id.tv_arm);
            tv_high_details = (TextView) itemView.findViewById(R.id.tv_high_details);
            tv_low_details = (TextView) itemView.findViewById(R.id.tv_low_details);
            tv_heart_rate_details = (TextView) itemView.findViewById(R.id.tv_heart_rate_details);
            rl_jiantou = (RelativeLayout) itemView.findViewById(R.id.rl_jiantou);
            rl_name2 = (RelativeLayout) itemView.findViewById(R.id.rl_name2);
            // Runs the generated binding, which throws if any of the nineteen annotated ids is
            // missing or has the wrong view type.
            ButterKnife.bind(this,itemView);
        }
    }

    ////////////////////////////////异常数据查询/////////////////////////////////////////

    /**
     * 饮食数据显示
     **/
    private void setAbnormalDiet(TextView view, String diet) {

        // A null or empty diet shows "无"; any other text is shown as stored.
        if (!TextUtils.isEmpty(diet)) {
            view.setText(diet);
        } else {
            view.setText("无");
        }

    }

    /**
     * 情绪数据显示
     **/

    private void setAbnormalEmotion(TextView view, ArrayList<String> emotionList) {

        // A null or empty list shows "无".
        if (emotionList != null && emotionList.size() > 0) {

            String allEmotion = "";
            for (int i = 0; i < emotionList.size(); i++) {
                String emotion = "";
                // Entries that are null, empty or only spaces give an empty label. The untrimmed
                // entry is what gets parsed, so " 3" passes this check and then throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(emotionList.get(i)) && !TextUtils.isEmpty(emotionList.get(i).trim())) {

                    int mMood = Integer.parseInt(emotionList.get(i));
                    // Codes 1 to 22 have labels; any other number leaves the label empty.
                    switch (mMood) {
                        case 1://快乐
                            emotion = "快乐";
                            break;
                        case 2://愤怒
                            emotion = "愤怒";
                            break;
                        case 3://悲哀
                            emotion = "悲哀";
                            break;
                        case 4://恐惧
                            emotion = "恐惧";
                            break;
                        case 5://思念
                            emotion = "思念";
                            break;
                        case 6://安静
                            emotion = "安静";
                            break;
                        case 7://羞愧
                            emotion = "羞愧";
                            break;
                        case 8://羡慕
                            emotion = "羡慕";
                            break;
                        case 9://厌恶
                            emotion = "厌恶";
                            break;
                        case 10://担忧
                            emotion = "担忧";
                            break;
                        case 11://失望
                            emotion = "失望";
                            break;
                        case 12://不安
                            emotion = "不安";
                            break;
                        case 13://哀怜
                            emotion = "哀怜";
                            break;
                        case 14://后悔
                            emotion = "后悔";
                            break;
                        case 15://嫉妒
                            emotion = "嫉妒";
                            break;
                        case 16://不耐烦
                            emotion = "不耐烦";
                            break;
                        case 17://烦躁
                            emotion = "烦躁";
                            break;
                        case 18://无聊
                            emotion = "无聊";
                            break;
                        case 19://焦虑、抑郁
                            emotion = "焦虑、抑郁";
                            break;
                        case 20://苦闷
                            emotion = "苦闷";
                            break;
                        case 21: // 压抑
                            emotion = "压抑";
                            break;
                        case 22: // 委屈
                            emotion = "委屈";
                            break;
                    }

                }

                // Every position after the first adds a separator, even for an empty label:
                // ["1","","3"] gives "快乐 ,  , 悲哀".
                if (i == 0) {
                    allEmotion = emotion;
                } else {
                    allEmotion = allEmotion + " , " + emotion;
                }

            }

            // If the joined text is empty, for example from a single blank entry, the view keeps
            // its earlier text instead of showing "无".
            if (!TextUtils.isEmpty(allEmotion))
                view.setText(allEmotion);

        } else {

            view.setText("无");
        }

    }

    /**
     * 药物数据显示
     **/
    private void setAbnormalDrug(TextView view, ArrayList<DrugDto> drugDtoList) {

        // A null or empty list shows "无".
        if (drugDtoList != null && drugDtoList.size() > 0) {

            String drugContent = "";

            for (int i = 0; i < drugDtoList.size(); i++) {

                // Elements must be non-null, since the getters below are called on each one.
                DrugDto drugDto = drugDtoList.get(i);

                String drug_name = drugDto.getDrug_name(); // 药物名称
                String take_medicine_frequency = drugDto.getTake_medicine_frequency(); //  服用频次
                String take_medicine_dose = drugDto.getTake_medicine_dose(); //  每次服用剂量
                String unit = drugDto.getUnit(); // 剂量单位

                // An entry without a name is skipped whole, including its frequency, dose and
                // unit.
                if (!TextUtils.isEmpty(drug_name)) {
                    // Entries are joined by ";\n". For example, a first drug "X" with frequency
                    // "2/day", dose "10" and unit "mg", followed by a drug "Y" with only a name,
                    // gives "X , 2/day , 一次10mg;\nY".
                    if (TextUtils.isEmpty(drugContent)) {
                        drugContent = drug_name;
                    } else {
                        drugContent = drugContent + ";\n" + drug_name;
                    }

                    if (!TextUtils.isEmpty(take_medicine_frequency)) {
                        drugContent = drugContent + " , " + take_medicine_frequency;
                    }

                    if (!TextUtils.isEmpty(take_medicine_dose)) {
                        drugContent = drugContent + " , 一次" + take_medicine_dose;
                    }

                    if (!TextUtils.isEmpty(unit)) {
                        // The unit is appended with no space, directly after the dose, or after
                        // the name or frequency when the dose is empty.
                        drugContent = drugContent + unit;
                    }
                }

            }

            // When every entry lacks a name, the view's text is left unchanged.
            if (!TextUtils.isEmpty(drugContent))
                view.setText(drugContent);

        } else {
            view.setText("无");
        }

    }

    /**
     * 运动数据显示
     **/
    private void setAbnormalSport(TextView view, SportsDto sportsDto) {

        // Only a null record shows "无"; a non-null record with no usable data writes nothing.
        if (sportsDto != null) {

            String sports = sportsDto.getSports(); // 运动类型

            // With an empty sports code string nothing is written, and the other-sports JSON below
            // is not read either, because it sits inside this check.
            if (!TextUtils.isEmpty(sports)) {

                // split drops trailing empty strings, so "," yields a zero-length array and
                // nothing is written, while ",1" yields ["", "1"] and the empty first code throws
                // in parseInt.
                String[] sportCodes = sports.split(",");

                if (sportCodes != null && sportCodes.length > 0) {

                    String sportContent = "";
                    // Each code appends its label and then any distance and time. For sports "1"
                    // with walk_distance "2" and walk_time "0.5", the result is "步行  距离,2 km
                    // 时长,0.5 小时".
                    for (int i = 0; i < sportCodes.length; i++) {

                        // Codes are parsed without trimming, so "1, 2" throws
                        // NumberFormatException at " 2"; numbers other than 1 to 7 add nothing.
                        int i1 = Integer.parseInt(sportCodes[i]);

                        switch (i1) {

                            case 1: // 步行

                                // Code 1 appends like the other codes; "2,1" shows running then walking.
                                if (TextUtils.isEmpty(sportContent)) {
                                    sportContent = "步行";
                                } else {
                                    sportContent = sportContent + ";步行";
                                }

                                String walk_distance = sportsDto.getWalk_distance(); // 走路的距离
                                String walk_time = sportsDto.getWalk_time(); // 走路的时间

                                if (!TextUtils.isEmpty(walk_distance)) {
                                    sportContent = sportContent + "  距离," + walk_distance + " km";
                                }

                                if (!TextUtils.isEmpty(walk_time)) {
                                    sportContent = sportContent + "  时长," + walk_time + " 小时";
                                }
                                break;
                            case 2: // 跑步

                                if (TextUtils.isEmpty(sportContent)) {
                                    sportContent = "跑步";
                                } else {
                                    sportContent = sportContent + ";跑步";
                                }

                                String run_distance = sportsDto.getRun_distance(); // 跑步的距离
                                String run_time = sportsDto.getRun_time(); // 跑步的时间

                                if (!TextUtils.isEmpty(run_distance)) {
                                    sportContent = sportContent + "  距离," + run_distance + " km";
                                }

                                if (!TextUtils.isEmpty(run_time)) {
                                    sportContent = sportContent + "  时长," + run_time + " 小时";
                                }
                                break;
                            case 3: // 骑行

                                if (TextUtils.isEmpty(sportContent)) {
                                    sportContent = "骑行";
                                } else {
                                    sportContent = sportContent + ";骑行";
                                }

                                String cycle_distance = sportsDto.getCycle_distance(); // 骑行的距离
                                String cycle_time = sportsDto.getCycle_time(); // 骑行的时间

                                if (!TextUtils.isEmpty(cycle_distance)) {
                                    sportContent = sportContent + "  距离;" + cycle_distance + " km";
                                }

                                if (!TextUtils.isEmpty(cycle_time)) {
                                    sportContent = sportContent + "  时长;" + cycle_time + " 小时";
                                }
                                break;
                            case 4: // 游泳

                                if (TextUtils.isEmpty(sportContent)) {
                                    sportContent = "游泳";
                                } else {
                                    sportContent = sportContent + ";游泳";
                                }

                                String swim_distance = sportsDto.getSwim_distance(); // 游泳的距离
                                String swim_time = sportsDto.getSwim_time(); // 游泳的时间

                                if (!TextUtils.isEmpty(swim_distance)) {
                                    sportContent = sportContent + "  距离," + swim_distance + " km";
                                }

                                if (!TextUtils.isEmpty(swim_time)) {
                                    sportContent = sportContent + "  时长," + swim_time + " 小时";
                                }
                                break;
                            case 5: // 爬山

                                if (TextUtils.isEmpty(sportContent)) {
                                    sportContent = "爬山";
                                } else {
                                    sportContent = sportContent + ";爬山";
                                }

                                String climb_distance = sportsDto.getClimb_distance(); // 爬山的距离
                                String climb_time = sportsDto.getClimb_time(); // 爬山的时间

                                if (!TextUtils.isEmpty(climb_distance)) {
                                    sportContent = sportContent + "  距离," + climb_distance + " km";
                                }

                                if (!TextUtils.isEmpty(climb_time)) {
                                    sportContent = sportContent + "  时长," + climb_time + " 小时";
                                }
                                break;
                            case 6: // 球类

                                if (TextUtils.isEmpty(sportContent)) {
                                    sportContent = "打球";
                                } else {
                                    sportContent = sportContent + ";打球";
                                }


                                // Ball games and yoga carry only a time, so no distance is
                                // appended for them.
                                String ball_time = sportsDto.getBall_time(); // 打球的时间

                                if (!TextUtils.isEmpty(ball_time)) {
                                    sportContent = sportContent + "  时长," + ball_time + " 小时";
                                }
                                break;

                            case 7: // 瑜伽

                                if (TextUtils.isEmpty(sportContent)) {
                                    sportContent = "瑜伽";
                                } else {
                                    sportContent = sportContent + ";瑜伽";
                                }


                                String yoga_time = sportsDto.getYoga_time(); // 瑜伽的时间

                                if (!TextUtils.isEmpty(yoga_time)) {
                                    sportContent = sportContent + "  时长," + yoga_time + " 小时";
                                }
                                break;
                        }
                    }

                    // 拼接其他运动

                    String sports_else = sportsDto.getSports_else(); // 其他运动

                    if (!TextUtils.isEmpty(sports_else)) {
                        // GsonUtil turns the JSON text into a map. Each non-empty value is
                        // appended after a comma in the map's iteration order, and the keys are
                        // never shown.
                        Map<String, String> stringStringMap = GsonUtil.parseJsonToMap(sports_else);

                        Set<Map.Entry<String, String>> entries = stringStringMap.entrySet();
                        Iterator<Map.Entry<String, String>> iterator = entries.iterator();

                        while (iterator.hasNext()) {

                            Map.Entry<String, String> next = iterator.next();
                            String value = next.getValue();
                            if (!TextUtils.isEmpty(value)) {
                                if (TextUtils.isEmpty(sportContent)) {
                                    sportContent = value;
                                } else {
                                    sportContent = sportContent + "," + value;
                                }
                            }
                        }
                    }

                    // If neither the codes nor the other sports produced text, the view keeps its
                    // earlier text.
                    if (!TextUtils.isEmpty(sportContent))
                        view.setText(sportContent);
                }

            }

        } else {
            // The placeholder is written only for a null record; see the checks above for inputs
            // that leave the view unchanged.
            view.setText("无");
        }

    }

}
