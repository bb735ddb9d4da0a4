package com.elvano.healthyarchives.com.jklc.adapter;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.SportsDto;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * 数据
     */
    private ArrayList<Map<String, Object>> monitorList = new ArrayList<>();//数据
    /**
     * There is one listener at a time; a later registration replaces it. It may be null, and every
     * callback checks for that before use.
     */
    private OnRecyclerItemClickListener mListener; //监听
    /**
     * Forwarded unchanged to onItemClicked for every item.
     */
    private String mType;//类型

    /**
     * Callbacks for a tap or a long press on an item's content area. object is the parsed record
     * for the row and may be of different DTO types depending on the holder.
     */
    public interface OnRecyclerItemClickListener {
        /**
         * date is the key of the displayed entry. forward is a flag chosen by the caller of this
         * callback.
         */
        void onItemClicked(Object object, String type, int position, String date, int forward);

        /**
         * id is the record id taken from the DTO.
         */
        void onItemLongClicked(Object object, String type, int position, int id);
    }


    public static class ThirteenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ThirteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class FourPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details11)
        TextView tvDetails11;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rv_other)
        RecyclerView rvOther;

        /**
         * This layout must also contain tv_details11 and rv_other in addition to the fields shared
         * with the other four-row holders.
         */
        public FourPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 显示运动记录：取最后一条记录的日期和运动数据
     */
    private void setFiveHold(FivePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> entry) {
        // Every sport row starts hidden because holders are recycled. A row left visible by an
        // earlier item would otherwise show under a record that has no such sport; the switch
        // below re-shows only the rows this record lists.
        holder.rvWalk.setVisibility(View.GONE);
        holder.rvRun.setVisibility(View.GONE);
        holder.rvRide.setVisibility(View.GONE);
        holder.rvSwim.setVisibility(View.GONE);
        holder.rvClimb.setVisibility(View.GONE);
        holder.rvPlayBall.setVisibility(View.GONE);
        holder.rvYoga.setVisibility(View.GONE);
        final String date;
        final SportsDto sportsDto;
        String key = "";
        SportsDto dto = null;
        // Each pass overwrites key and dto, so only the last entry the iterator yields is used.
        // The date shown and the object handed to the listeners both come from that entry. With an
        // empty iterator, key stays "" and dto stays null, so nothing below is set.
        while (entry.hasNext()) {
            Map.Entry<String, Object> next = entry.next();
            key = next.getKey();//时间
            Object value = next.getValue();
            // The value is re-serialised to JSON and parsed back so that any map-shaped value,
            // such as the nested maps Gson produces for untyped data, becomes a typed SportsDto.
            // The result is null if GsonUtil cannot map it.
            String json = new Gson().toJson(value);
            dto = GsonUtil.parseJsonToBean(json, SportsDto.class);
        }
        // date and sportsDto are final copies because the anonymous click listeners below capture
        // them. The loop variables keep changing and could not be captured.
        date = key;
        sportsDto = dto;
        // An empty date leaves whatever text a recycled holder already had in tvDate.
        if (!TextUtils.isEmpty(date)) {//检查时间
            holder.tvDate.setText(date);
        }
        if (sportsDto != null) {
            String sports = sportsDto.getSports();
            if (!TextUtils.isEmpty(sports)) {
                // sports is a comma-separated list of numeric codes, for example "1,3,6" for
                // walking, cycling and ball games. Order in the string is the order in which names
                // are joined into the event text.
                String[] split = sports.split(",");
                if (split != null && split.length > 0) {
                    String event = "";
                    for (int i = 0; i < split.length; i++) {
                        // Every token must be a plain integer. A token such as " 2" with a leading
                        // space, or an empty token from "1,,2", makes parseInt throw
                        // NumberFormatException. Codes outside 1 to 7 match no case and are
                        // skipped silently.
                        int parseInt = Integer.parseInt(split[i]);
                        switch (parseInt) {
                            // This case assigns event instead of appending to it. Anything
                            // gathered before a 1 in the list is replaced, while the cases for 2
                            // to 7 join with a comma.
                            case 1://步行
                                event = "步行";
                                // The row is first shown, then the distance and time checks decide
                                // its final state. The time check runs last, so an empty time
                                // hides the row even when a distance was filled in. The same rule
                                // holds for run, ride, swim and climb: both fields must be
                                // non-empty for the row to stay visible.
                                holder.rvWalk.setVisibility(View.VISIBLE);
                                String walk_distance = sportsDto.getWalk_distance();
                                String walk_time = sportsDto.getWalk_time();
                                if (!TextUtils.isEmpty(walk_distance)) {
                                    holder.tvWalkDistance.setText(walk_distance);
                                    holder.rvWalk.setVisibility(View.VISIBLE);
                                } else {
                                    // Text is cleared, not only hidden, so a recycled holder never
                                    // keeps an old value that a later visibility change could
                                    // reveal.
                                    holder.tvWalkDistance.setText("");
                                    holder.rvWalk.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(walk_time)) {
                                    holder.tvWalkTime.setText(walk_time);
                                    holder.rvWalk.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvWalkTime.setText("");
                                    holder.rvWalk.setVisibility(View.GONE);
                                }
                                break;

                            case 2://跑步
                                // Names are joined with "," only after the first one, so event
                                // never starts with a comma. For codes "2,4" the result is
                                // "跑步,游泳".
                                if (TextUtils.isEmpty(event)) {
                                    event = "跑步";
                                } else {
                                    event = event + ",跑步";
                                }
                                String run_distance = sportsDto.getRun_distance();
                                String run_time = sportsDto.getRun_time();
                                if (!TextUtils.isEmpty(run_distance)) {
                                    holder.tvRunDistance.setText(run_distance);
                                    holder.rvRun.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvRunDistance.setText("");
                                    holder.rvRun.setVisibility(View.GONE);
                                }

                                if (!TextUtils.isEmpty(run_time)) {
                                    holder.tvRunTime.setText(run_time);
                                    holder.rvRun.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvRunTime.setText("");
                                    holder.rvRun.setVisibility(View.GONE);
                                }
                                break;

                            case 3:  //骑行
                                if (TextUtils.isEmpty(event)) {
                                    event = "骑行";
                                } else {
                                    event = event + ",骑行";
                                }
                                String cycle_distance = sportsDto.getCycle_distance();
                                String cycle_time = sportsDto.getCycle_time();
                                if (!TextUtils.isEmpty(cycle_distance)) {
                                    holder.tvRideDistance.setText(cycle_distance);
                                    holder.rvRide.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvRideDistance.setText("");
                                    holder.rvRide.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(cycle_time)) {
                                    holder.tvRideTime.setText(cycle_time);
                                    holder.rvRide.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvRideTime.setText("");
                                    holder.rvRide.setVisibility(View.GONE);
                                }
                                break;

                            case 4://游泳
                                if (TextUtils.isEmpty(event)) {
                                    event = "游泳";
                                } else {
                                    event = event + ",游泳";
                                }
                                String swim_distance = sportsDto.getSwim_distance();
                                String swim_time = sportsDto.getSwim_time();
                                if (!TextUtils.isEmpty(swim_distance)) {
                                    holder.tvSwimDistance.setText(swim_distance);
                                    holder.rvSwim.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvSwimDistance.setText("");
                                    holder.rvSwim.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(swim_time)) {
                                    holder.tvSwimTime.setText(swim_time);
                                    holder.rvSwim.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvSwimTime.setText("");
                                    holder.rvSwim.setVisibility(View.GONE);
                                }

                                break;

                            case 5://爬山
                                if (TextUtils.isEmpty(event)) {
                                    event = "爬山";
                                } else {
                                    event = event + ",爬山";
                                }
                                String climb_distance = sportsDto.getClimb_distance();
                                String climb_time = sportsDto.getClimb_time();
                                if (!TextUtils.isEmpty(climb_distance)) {
                                    holder.tvClimbDistance.setText(climb_distance);
                                    holder.rvClimb.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvClimbDistance.setText("");
                                    holder.rvClimb.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(climb_time)) {
                                    holder.tvClimbTime.setText(climb_time);
                                    holder.rvClimb.setVisibility(View.VISIBLE);
                                } else {
                                    holder.tvClimbTime.setText("");
                                    holder.rvClimb.setVisibility(View.GONE);
                                }
                                break;

                            case 6://打球
                                if (TextUtils.isEmpty(event)) {
                                    event = "打球";
                                } else {
                                    event = event + ",打球";
                                }
                                // Ball games and yoga record only a time, so a single non-empty
                                // check decides whether their row shows.
                                String ball_time = sportsDto.getBall_time();
                                if (!TextUtils.isEmpty(ball_time)) {
                                    holder.rvPlayBall.setVisibility(View.VISIBLE);
                                    holder.tvPlayBallTime.setText(ball_time);
                                } else {
                                    holder.rvPlayBall.setVisibility(View.GONE);
                                    holder.tvPlayBallTime.setText("");
                                }
                                break;

                            case 7://瑜伽
                                if (TextUtils.isEmpty(event)) {
                                    event = "瑜伽";
                                } else {
                                    event = event + ",瑜伽";
                                }
                                String yoga_time = sportsDto.getYoga_time();
                                if (!TextUtils.isEmpty(yoga_time)) {
                                    holder.rvYoga.setVisibility(View.VISIBLE);
                                    holder.tvYogaTime.setText(yoga_time);
                                } else {
                                    holder.rvYoga.setVisibility(View.GONE);
                                    holder.tvYogaTime.setText("");
                                }
                                break;
                        }
                    }
                    // sports_else is a JSON object whose values are extra sport names. Only
                    // non-empty values are appended after the coded sports; the keys are ignored.
                    // Append order follows the iteration order of the map GsonUtil returns.
                    String sports_else = sportsDto.getSports_else();
                    if (!TextUtils.isEmpty(sports_else)) {
                        // This block runs only when sports is non-empty and split. A record with
                        // no coded sports never shows its sports_else names.
                        Map<String, String> map = GsonUtil.parseJsonToMap(sports_else);
                        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, String> entry1 = iterator.next();
                            String value1 = entry1.getValue();
                            if (!TextUtils.isEmpty(value1)) {
                                if (TextUtils.isEmpty(event)) {
                                    event = value1;
                                } else {
                                    event = event + "," + value1;
                                }
                            }

                        }
                    }
                    // With no names at all, tvSportEvent keeps its previous text from a recycled
                    // holder.
                    if (!TextUtils.isEmpty(event)) {
                        holder.tvSportEvent.setText(event);
                    }
                }

            }


            // Listeners are attached only when a record was parsed. A holder recycled from another
            // position keeps its old listeners, which are bound to that position's data.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The last argument, 0, is the forward value passed for sports items. The
                        // listener receives the shared mType, not a per-item type.
                        mListener.onItemClicked(sportsDto, mType, position, date, 0);
                    }
                }
            });

            holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        // Here the date string fills the type parameter of onItemLongClicked, and
                        // the record id fills id. sportsDto is non-null here because this code is
                        // inside the null check.
                        mListener.onItemLongClicked(sportsDto, date, position, sportsDto.getId());
                    }
                    // Returning true consumes the long press, so a normal click does not also
                    // fire.
                    return true;
                }
            });

        }

    }


    @Override
    public int getItemCount() {
        // The item count is the number of maps in monitorList, one row per map.
        return monitorList.size();
    }




    /**
     * Despite the "add" name, this sets the single listener and replaces any earlier one.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }



    /**
     * Holders with rc_item show their details through a nested RecyclerView rather than fixed
     * rows.
     */
    public static class ThreePictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ThreePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TwoPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public TwoPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class TwelvePictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public TwelvePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class SeventeenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public SeventeenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SixteenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public SixteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FifteenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public FifteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FourteenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public FourteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public static class ElevenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ElevenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public static class TenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public TenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public static class NinePictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv3)
        RelativeLayout rv3;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public NinePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * These single-row holders have no tv_date, so any date for them must be shown elsewhere.
     */
    public static class TwentyOnePictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public TwentyOnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TwentyPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public TwentyPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public static class NineteenPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public NineteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
