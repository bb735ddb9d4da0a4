/*
 * Shows a list of blood sugar readings in a RecyclerView, one row per BloodSugar.
 * onCreateViewHolder inflates one row layout, and MyViewHolder finds its views both by hand and
 * through ButterKnife. onBindViewHolder turns a reading's numeric codes into labels and colors the
 * glucose value against fixed ranges chosen by meal state. When the reading carries a detail
 * block, it fills the diet, emotion, drug and sport lines through four helpers. The constructor's
 * list is the only data source: it is read by position on each bind, and getItemCount treats a
 * null list as empty.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodSugar;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XueTangListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, not copied. onBindViewHolder and getItemCount both read it directly, so
     * the caller's later edits show up on the next count or bind.
     */
    private List<BloodSugar> BloodSugartList;
    private Context mContext;
    /**
     * Used only to resolve the red and black333 colors for the glucose value.
     */
    private Resources mResources;

    /**
     * None of the arguments is checked. A null list is tolerated because getItemCount returns 0
     * for it.
     */
    public XueTangListAdapter(Context context, List<BloodSugar> BloodSugartList, Resources resources) {
        this.mContext = context;
        this.BloodSugartList = BloodSugartList;
        this.mResources = resources;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout params on the XML root are not resolved against the
        // RecyclerView parent. There is only one row layout, so viewType is not consulted.
        View view = View.inflate(mContext, R.layout.item_monitor_item_bloodglucose_new, null);
        return new MyViewHolder(view);
    }

    /**
     * Holds two sets of references to the same row. The four private finals are found with
     * findViewById, and the fourteen annotated fields are filled by the binding class.
     * tv_monitor_type and tvMonitorType, tv_time and tvTime, and tv_details1 and tvDetails1 each
     * share an id, so writing through either member changes the same view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_monitor_type;
        private final TextView tv_time;
        private final TextView tv_details1;
        /**
         * Found only by hand and with no bound counterpart; it receives the source label chosen
         * from getType in onBindViewHolder.
         */
        private final TextView tv_from;
        @BindView(R.id.tv_monitor_type)
        TextView tvMonitorType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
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

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_monitor_type = (TextView) itemView.findViewById(R.id.tv_monitor_type);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            tv_details1 = (TextView) itemView.findViewById(R.id.tv_details1);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            // Runs the binding constructor for this holder. A required id that is missing from the
            // row throws here, when the row is created, rather than later when it is bound.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        BloodSugar bloodSugar = BloodSugartList.get(position);
        // A null element sets nothing, so every view in the row keeps the text and colors it
        // already had.
        if (bloodSugar != null) {
            String mealsBeforeAfter = bloodSugar.getMealsBeforeAfter();
            // Codes 1 to 5 map to fasting, before a meal, two hours after a meal, before sleep and
            // random. Any other value sets no text, and neither does a null or empty one.
            if (!TextUtils.isEmpty(mealsBeforeAfter)) {
                if (TextUtils.equals(mealsBeforeAfter, "1")) {
                    myViewHolder.tv_monitor_type.setText("空腹");
                } else if (TextUtils.equals(mealsBeforeAfter, "2")) {
                    myViewHolder.tv_monitor_type.setText("餐前");
                } else if (TextUtils.equals(mealsBeforeAfter, "3")) {
                    myViewHolder.tv_monitor_type.setText("餐后2小时");
                } else if (TextUtils.equals(mealsBeforeAfter, "4")) {
                    myViewHolder.tv_monitor_type.setText("睡前");
                } else if (TextUtils.equals(mealsBeforeAfter, "5")) {
                    myViewHolder.tv_monitor_type.setText("随机");
                }

            }

            String checkTime = bloodSugar.getCheckTime();
            // An empty check time or glucose leaves the matching view's text as it was.
            if (!TextUtils.isEmpty(checkTime)) {
                myViewHolder.tv_time.setText(checkTime);
            }
            String glucose = bloodSugar.getGlucose();
            if (!TextUtils.isEmpty(glucose)) {
                myViewHolder.tv_details1.setText(glucose);
            }
            // The source code is an int compared numerically. Values 1 to 7 each pick one label,
            // and any other number sets no text on tv_from.
            int type = bloodSugar.getType();
            if (type == 1) {
                myViewHolder.tv_from.setText("健康监测");
            } else if (type == 2) {
                myViewHolder.tv_from.setText("自我诊疗");
            } else if (type == 3) {
                myViewHolder.tv_from.setText("社区诊疗");
            } else if (type == 4) {
                myViewHolder.tv_from.setText("医院门诊");
            } else if (type == 5) {
                myViewHolder.tv_from.setText("医院住院");
            } else if (type == 6) {
                myViewHolder.tv_from.setText("其他诊疗");
            } else if (type == 7) {
                myViewHolder.tv_from.setText("我的体检");
            }


            // This reads the same getter again. A null or empty value falls into the non-fasting
            // branch, because TextUtils.equals only matches the exact string "1".
            String mealsBeforeAfter1 = bloodSugar.getMealsBeforeAfter();
            if (!TextUtils.isEmpty(glucose)) {
                // A glucose string that is not a number makes parseDouble throw
                // NumberFormatException, and nothing here catches it.
                double glucoseF = Double.parseDouble(glucose);
                if (TextUtils.equals(mealsBeforeAfter1, "1")) { //空腹
                    // The fasting range is 3.9 to 6.1 inclusive. A reading of 6.1 stays black333,
                    // while 6.2 or 3.8 turns red.
                    if (glucoseF > 6.1 || glucoseF < 3.9) {
                        ((MyViewHolder) holder).tvDetails1.setTextColor(mResources.getColor(R.color.red));
                    } else {
                        ((MyViewHolder) holder).tvDetails1.setTextColor(mResources.getColor(R.color.black333));
                    }
                } else {
                    // Every other meal state uses 3.9 to 7.8 inclusive. So 6.5 is red under code 1
                    // but black333 under code 3.
                    if (glucoseF > 7.8 || glucoseF < 3.9) {
                        ((MyViewHolder) holder).tvDetails1.setTextColor(mResources.getColor(R.color.red));
                    } else {
                        ((MyViewHolder) holder).tvDetails1.setTextColor(mResources.getColor(R.color.black333));
                    }
                }
                ((MyViewHolder) holder).tvDetails1.setText(glucose);
            }
            // -1 means no detail block; in that case llAbnormal is hidden.
            int sonListPosition = bloodSugar.getSonListPosition();
            // Any value other than -1 opens the block, including 0 and other negative numbers.
            if (sonListPosition != -1) {
                ((MyViewHolder) holder).llAbnormal.setVisibility(View.VISIBLE);
                String diet = bloodSugar.getDiet();
                ArrayList<DrugDto> drugDtoList = bloodSugar.getDrugDtoList();
                ArrayList<String> emotionList = bloodSugar.getEmotionList();
                SportsDto sportsDto = bloodSugar.getSportsDto();
                // Only null counts as absent for the lists and the sports object. An empty drug or
                // emotion list keeps the block visible, and the helpers then write 无 for it. This
                // check can override the VISIBLE set just above.
                if (TextUtils.isEmpty(diet) && drugDtoList == null && emotionList == null && sportsDto == null) {
                    ((MyViewHolder) holder).llAbnormal.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).llAbnormal.setVisibility(View.VISIBLE);
                }

                // All four helpers run whenever sonListPosition is not -1, even if the block was
                // just hidden, so its text views are filled either way.
                setAbnormalDiet(((MyViewHolder) holder).tvDietDetails, diet);
                setAbnormalEmotion(((MyViewHolder) holder).tvEmotionDetails, emotionList);
                setAbnormalDrug(((MyViewHolder) holder).tvDrugDetails, drugDtoList);
                setAbnormalSport(((MyViewHolder) holder).tvSportDetails, sportsDto);
            } else {
                ((MyViewHolder) holder).llAbnormal.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called with a position into
        // it.
        return BloodSugartList == null ? 0 : BloodSugartList.size();
    }

    /**
     * Shows the diet text unchanged, or 无 when it is null or empty.
     */
    private void setAbnormalDiet(TextView textView, String diet) {
        if (!TextUtils.isEmpty(diet)) {
            textView.setText(diet);
        } else {
            textView.setText("无");
        }
    }


    /**
     * Turns a list of numeric mood codes into labels joined by " , ". A null or empty list writes
     * 无.
     */
    private void setAbnormalEmotion(TextView textView, ArrayList<String> emotionList) {
        if (emotionList != null && emotionList.size() > 0) {
            String emotion = "";
            for (int i = 0; i < emotionList.size(); i++) {
                String mood = "";
                // The blank test trims the entry but parseInt receives the untrimmed string, so "
                // 3" passes the test and then throws. Any non-numeric entry also throws. Blank
                // entries and codes outside 1 to 22 leave mood empty, and that empty label is
                // still joined.
                if (!TextUtils.isEmpty(emotionList.get(i)) && emotionList.get(i).trim().length() != 0) {
                    int mMood = Integer.parseInt(emotionList.get(i));
                    switch (mMood) {
                        case 1:
                            mood = "快乐";
                            break;
                        case 2:
                            mood = "愤怒";
                            break;
                        case 3:
                            mood = "悲哀";
                            break;
                        case 4:
                            mood = "恐惧";
                            break;
                        case 5:
                            mood = "思念";
                            break;
                        case 6:
                            mood = "安静";
                            break;
                        case 7:
                            mood = "羞愧";
                            break;
                        case 8:
                            mood = "羡慕";
                            break;
                        case 9:
                            mood = "厌恶";
                            break;
                        case 10:
                            mood = "担忧";
                            break;
                        case 11:
                            mood = "失望";
                            break;
                        case 12:
                            mood = "不安";
                            break;
                        case 13:
                            mood = "哀怜";
                            break;
                        case 14:
                            mood = "后悔";
                            break;
                        case 15:
                            mood = "嫉妒";
                            break;
                        case 16:
                            mood = "不耐烦";
                            break;
                        case 17:
                            mood = "烦躁";
                            break;
                        case 18:
                            mood = "无聊";
                            break;
                        case 19:
                            mood = "焦虑、抑郁";
                            break;
                        case 20:
                            mood = "苦闷";
                            break;
                        case 21:
                            mood = "压抑";
                            break;
                        case 22:
                            mood = "委屈";
                            break;
                    }
                }
                // The first entry starts the string with no separator, and later ones append. For
                // example, ["2", "5"] gives 愤怒 , 思念, and ["1", "", "3"] gives 快乐 ,  , 悲哀.
                if (i == 0) {
                    emotion = mood;
                } else {
                    emotion = emotion + " , " + mood;
                }
            }

            // If every entry produced an empty label, the view's text is left unchanged.
            if (!TextUtils.isEmpty(emotion)) {
                textView.setText(emotion);
            }

        } else {
            textView.setText("无");
        }
    }

    /**
     * Builds one line per named drug, with lines separated by ";\n". Each line holds the name
     * followed by the frequency, dose and unit that are present.
     */
    private void setAbnormalDrug(TextView textView, ArrayList<DrugDto> drugDtoList) {
        if (drugDtoList != null && drugDtoList.size() > 0) {
            String drug = "";
            for (int i = 0; i < drugDtoList.size(); i++) {
                DrugDto drugDto = drugDtoList.get(i);
                // Each element is dereferenced directly, so the list must not hold null entries.
                String drug_name = drugDto.getDrug_name();
                String take_medicine_frequency = drugDto.getTake_medicine_frequency();
                String take_medicine_dose = drugDto.getTake_medicine_dose();
                String unit = drugDto.getUnit();
                // An entry with no name is skipped whole, along with its frequency, dose and unit.
                if (!TextUtils.isEmpty(drug_name)) {

                    // The string stays empty until the first named drug, so only the first line
                    // lacks the ";\n" separator.
                    if (TextUtils.isEmpty(drug)) {
                        drug = drug_name;
                    } else {
                        drug = drug + ";\n" + drug_name;
                    }

                    if (!TextUtils.isEmpty(take_medicine_frequency)) {
                        drug = drug + " , " + take_medicine_frequency;
                    }

                    if (!TextUtils.isEmpty(take_medicine_dose)) {
                        // The dose gets the 一次 prefix and the unit follows with no space. Name A,
                        // frequency F, dose 2 and unit U give "A , F , 一次2U".
                        drug = drug + " , 一次" + take_medicine_dose;
                    }

                    if (!TextUtils.isEmpty(unit)) {
                        drug = drug + unit;
                    }

                }
            }

            // This helper alone changes visibility. It hides the view when no entry had a name and
            // shows it otherwise, while a null or empty list writes 无 and leaves visibility as it
            // was.
            if (!TextUtils.isEmpty(drug)) {
                textView.setText(drug);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }

        } else {
            textView.setText("无");
        }
    }

    /**
     * Expands a comma-separated list of sport codes 1 to 7 into labels with their distance and
     * time, then appends the values from the sports_else JSON. A null SportsDto writes 无.
     */
    private void setAbnormalSport(TextView textView, SportsDto sportsDto) {
        if (sportsDto != null) {
            String sports = sportsDto.getSports();
            // An empty sports string sets no text and skips sports_else entirely, because that
            // step sits inside this check.
            if (!TextUtils.isEmpty(sports)) {
                String[] split = sports.split(",");
                if (split != null && split.length > 0) {
                    String allSports = "";
                    for (int i = 0; i < split.length; i++) {
                        // Each token goes straight to parseInt. Spaces, or an empty token as in
                        // "1,,2", throw NumberFormatException. Numbers outside 1 to 7 fall through
                        // the switch and add nothing.
                        int sportType = Integer.parseInt(split[i]);
                        switch (sportType) {
                            case 1: //步行
                                // Code 1 appends like the other codes; "2,1" shows running then walking.
                                if (TextUtils.isEmpty(allSports)) {
                                    allSports = "步行";
                                } else {
                                    allSports = allSports + ";" + "步行";
                                }
                                // Distance and time are each added only when non-empty, with two
                                // spaces before each label. Walking 3 km for 1 hour gives "步行
                                // 距离,3 km  时长,1 小时".
                                String walk_distance = sportsDto.getWalk_distance();
                                String walk_time = sportsDto.getWalk_time();
                                if (!TextUtils.isEmpty(walk_distance)) {
                                    allSports = allSports + "  距离," + walk_distance + " km";
                                }
                                if (!TextUtils.isEmpty(walk_time)) {
                                    allSports = allSports + "  时长," + walk_time + " 小时";
                                }
                                break;
                            case 2: //跑步
                                if (TextUtils.isEmpty(allSports)) {
                                    allSports = "跑步";
                                } else {
                                    allSports = allSports + ";" + "跑步";
                                }
                                String run_distance = sportsDto.getRun_distance();
                                String run_time = sportsDto.getRun_time();
                                if (!TextUtils.isEmpty(run_distance)) {
                                    allSports = allSports + "  距离," + run_distance + " km";
                                }
                                if (!TextUtils.isEmpty(run_time)) {
                                    allSports = allSports + "  时长," + run_time + " 小时";
                                }
                                break;
                            case 3: //骑行
                                if (TextUtils.isEmpty(allSports)) {
                                    allSports = "骑行";
                                } else {
                                    allSports = allSports + ";" + "骑行";
                                }
                                String cycle_distance = sportsDto.getCycle_distance();
                                String cycle_time = sportsDto.getCycle_time();
                                if (!TextUtils.isEmpty(cycle_distance)) {
                                    // Cycling writes a semicolon after its distance and time
                                    // labels, where the other sports write a comma.
                                    allSports = allSports + "  距离;" + cycle_distance + " km";
                                }
                                if (!TextUtils.isEmpty(cycle_time)) {
                                    allSports = allSports + "  时长;" + cycle_time + " 小时";
                                }
                                break;
                            case 4: //游泳
                                if (TextUtils.isEmpty(allSports)) {
                                    allSports = "游泳";
                                } else {
                                    allSports = allSports + ";" + "游泳";
                                }
                                String swim_distance = sportsDto.getSwim_distance();
                                String swim_time = sportsDto.getSwim_time();
                                if (!TextUtils.isEmpty(swim_distance)) {
                                    allSports = allSports + "  距离," + swim_distance + " km";
                                }
                                if (!TextUtils.isEmpty(swim_time)) {
                                    allSports = allSports + "  时长," + swim_time + " 小时";
                                }
                                break;
                            case 5: //爬山
                                if (TextUtils.isEmpty(allSports)) {
                                    allSports = "爬山";
                                } else {
                                    allSports = allSports + ";" + "爬山";
                                }
                                String climb_distance = sportsDto.getClimb_distance();
                                String climb_time = sportsDto.getClimb_time();
                                if (!TextUtils.isEmpty(climb_distance)) {
                                    allSports = allSports + "  距离," + climb_distance + " km";
                                }
                                if (!TextUtils.isEmpty(climb_time)) {
                                    allSports = allSports + "  时长," + climb_time + " 小时";
                                }
                                break;
                            case 6: //打球
                                if (TextUtils.isEmpty(allSports)) {
                                    allSports = "打球";
                                } else {
                                    allSports = allSports + ";" + "打球";
                                }
                                // Ball games and yoga carry only a time. For example, "6" with a
                                // ball time of 1.5 shows "打球  时长,1.5 小时".
                                String ball_time = sportsDto.getBall_time();
                                if (!TextUtils.isEmpty(ball_time)) {
                                    allSports = allSports + "  时长," + ball_time + " 小时";
                                }
                                break;
                            case 7: //瑜伽
                                if (TextUtils.isEmpty(allSports)) {
                                    allSports = "瑜伽";
                                } else {
                                    allSports = allSports + ";" + "瑜伽";
                                }
                                String yoga_time = sportsDto.getYoga_time();
                                if (!TextUtils.isEmpty(yoga_time)) {
                                    allSports = allSports + "  时长," + yoga_time + " 小时";
                                }
                                break;
                        }
                    }

                    String sports_else = sportsDto.getSports_else();
                    if (!TextUtils.isEmpty(sports_else)) {
                        // GsonUtil.parseJsonToMap turns the JSON object into string keys and
                        // values. Only non-empty values are kept, joined by a plain comma in the
                        // map's iteration order, and the keys are never shown.
                        Map<String, String> map = GsonUtil.parseJsonToMap(sports_else);
                        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> next = iterator.next();
                            String value = next.getValue();
                            if (!TextUtils.isEmpty(value)) {
                                if (TextUtils.isEmpty(allSports)) {
                                    allSports = value;
                                } else {
                                    allSports = allSports + "," + value;
                                }
                            }
                        }
                    }

                    // When neither the codes nor the extra values produced text, the view's
                    // previous text is left in place.
                    if (!TextUtils.isEmpty(allSports)) {
                        textView.setText(allSports);
                    }
                }
            }

        } else {
            textView.setText("无");
        }
    }

}
