/*
 * Shows one day's list as either emotion records or disease-pattern records, chosen once by the
 * type given to the constructor and compared with OtherConstants.EMOTIONINFO. getItemCount and
 * onBindViewHolder both read that same type, so only the matching list is used. Each row puts a
 * heading in tvTime and details in tvDetails. A tap or long press hands the listener the whole
 * list for that type plus the row position.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInfo;
import com.elvano.healthyarchives.com.jklc.entity.SickLaw;

import java.util.ArrayList;

/**
 * 健康监测中一天的发病规律(17)或情绪(12)记录
 */
public class ListRecyclerAdapterSickLaw extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mood labels are indexed by the numeric emotion state minus one. State "1" maps to the first
     * entry and state "22" to the last; states outside 1..22 show no label.
     */
    private static final String[] MOODS = {"快乐", "愤怒", "悲哀", "恐惧", "思念", "安静", "羞愧", "羡慕", "厌恶", "担忧",
            "失望", "不安", "哀怜", "后悔", "嫉妒", "不耐烦", "烦躁", "无聊", "焦虑、抑郁", "苦闷", "压抑", "委屈"};

    private ArrayList<SickLaw> mSickLaws;
    private ArrayList<EmotionInfo> mEmotionInfos;
    Resources mResources;
    private Context mContext;
    /**
     * Selects which list backs the adapter; any value other than OtherConstants.EMOTIONINFO means
     * the disease-pattern list.
     */
    private int mType;
    private OnRecyclerItemClickListener mListener;

    public ListRecyclerAdapterSickLaw(ArrayList<SickLaw> sickLaws, Resources resources, Context context, int type, ArrayList<EmotionInfo> emotionInfos) {
        mSickLaws = sickLaws;
        mResources = resources;
        mContext = context;
        mType = type;
        mEmotionInfos = emotionInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(mContext, R.layout.item_monitor_sick_law_son, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Holds the list that is passed to the listener; it is final so the click handlers created
        // below can capture it.
        final Object datas;
        if (mType == OtherConstants.EMOTIONINFO) {
            datas = mEmotionInfos;
            EmotionInfo emotionInfo = mEmotionInfos.get(position);
            String time = emotionInfo.getEmotion_time();
            String mood = "";
            String state = emotionInfo.getEmotion_state();
            // Empty or non-digit states leave the mood blank. For example, state "3" passes this
            // check and selects MOODS[2].
            if (!TextUtils.isEmpty(state) && TextUtils.isDigitsOnly(state)) {
                int i = Integer.parseInt(state);
                if (i >= 1 && i <= MOODS.length) {
                    mood = MOODS[i - 1];
                }
            }
            // The ":00.0" fragment is removed from the stored time, so a time ending in
            // "08:30:00.0" ends in "08:30" and is followed by two spaces and the mood. With no
            // time, only the mood shows.
            holder.tvTime.setText((TextUtils.isEmpty(time) ? "" : time.replace(":00.0", "") + "  ") + mood);
            // An empty cause sets empty text, so a recycled row never keeps the details of an
            // earlier record.
            holder.tvDetails.setText(TextUtils.isEmpty(emotionInfo.getState_cause()) ? "" : emotionInfo.getState_cause());
        } else {
            datas = mSickLaws;
            SickLaw sickLaw = mSickLaws.get(position);
            String name = sickLaw.getDisease_name();
            String diagnoseTime = sickLaw.getDiagnose_time();
            // A missing disease name shows the placeholder text, and the diagnosis time is
            // appended only when present.
            holder.tvTime.setText((TextUtils.isEmpty(name) ? "未填写" : name)
                    + (TextUtils.isEmpty(diagnoseTime) ? "" : "  确诊时间 " + diagnoseTime));
            holder.tvDetails.setText(getSickLawDes(sickLaw));
        }

        // position is captured at bind time, so the listener receives the position this row had
        // when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(datas, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(datas, position);
                }
                // Returning true consumes the long press, so the tap handler does not also fire.
                return true;
            }
        });
    }

    // 发病规律：各项 1 与 2 对应的说明，以 " / " 连接
    private String getSickLawDes(SickLaw sickLaw) {
        // Each code is compared as a string: "1" picks the first text of its pair, "2" the second,
        // and anything else, including null, adds nothing.
        String[] codes = {sickLaw.getDisease_regularity(), sickLaw.getDisease_winter(), sickLaw.getDisease_summer(),
                sickLaw.getDisease_daily(), sickLaw.getDisease_hc(), sickLaw.getDisease_move(), sickLaw.getDisease_rest(),
                sickLaw.getDisease_drink(), sickLaw.getDisease_emotion()};
        // The pairs follow the order of codes; the last pair has an empty second text, so "2" for
        // the emotion field contributes nothing.
        String[][] texts = {{"病情有规律", "病情无规律"}, {"病情冬季加重", "病情冬季减轻"}, {"病情夏季加重", "病情夏季减轻"},
                {"病情下午加重", "病情夜晚加重"}, {"病情遇热加重", "病情遇冷加重"}, {"病情运动后加重", "病情运动后减轻"},
                {"病情休息后加重", "病情休息后减轻"}, {"病情饮酒后加重", "病情饮酒后减轻"}, {"病情与情绪有明显关系", ""}};
        String des = "";
        for (int i = 0; i < codes.length; i++) {
            String text = "";
            if (TextUtils.equals("1", codes[i])) {
                text = texts[i][0];
            } else if (TextUtils.equals("2", codes[i])) {
                text = texts[i][1];
            }
            if (!TextUtils.isEmpty(text)) {
                // A separator is added only between non-empty texts. For example, regularity "1"
                // and summer "2" give the first text of pair one, then " / ", then the second text
                // of pair three.
                des = TextUtils.isEmpty(des) ? text : des + " / " + text;
            }
        }
        return des;
    }

    @Override
    public int getItemCount() {
        // The count comes from the list that matches mType, and the other list is not touched.
        return mType == OtherConstants.EMOTIONINFO ? mEmotionInfos.size() : mSickLaws.size();
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mListener = listener;
    }

    /**
     * datas is the whole list of the day; position picks the entry.
     */
    public interface OnRecyclerItemClickListener {
        /**
         * datas is the ArrayList of EmotionInfo for the emotion type and the ArrayList of SickLaw
         * otherwise, so receivers must cast to match the adapter's type.
         */
        void onItemClicked(Object datas, int position);

        void onItemLongClicked(Object datas, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding does not repeat findViewById.
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvDetails = (TextView) itemView.findViewById(R.id.tv_details);
        }
    }
}
