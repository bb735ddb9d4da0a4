package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.elvano.healthyarchives.R;

// Nested view holder classes used by the health monitor list adapter,
// each binding its item views with ButterKnife.
public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {

    /**
     * Holds a date label, a nested RecyclerView and a content container. EighteenPictureHolder
     * binds the same three ids, so both can share one item layout shape.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public OnePictureHolder(View itemView) {
            super(itemView);
            // Binding has to run after super() so every field below is set before the adapter
            // touches it. ButterKnife treats each @BindView as required, so a layout that lacks
            // any of these ids makes this call throw.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds the same ids as OnePictureHolder. Any layout inflated for this view type must still
     * contain tv_date, rc_item and ll_content.
     */
    public static class EighteenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public EighteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The largest holder here. Every id below, including each distance and unit label and each
     * RelativeLayout row, has to exist in the inflated layout, or ButterKnife.bind fails when the
     * holder is created.
     */
    public static class FivePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_sport_event)
        TextView tvSportEvent;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_climb_distance)
        TextView tvClimbDistance;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv22)
        TextView tv22;
        @BindView(R.id.tv_run_time)
        TextView tvRunTime;
        @BindView(R.id.tv23)
        TextView tv23;
        @BindView(R.id.tv_climb_time)
        TextView tvClimbTime;
        @BindView(R.id.tv_play_ball_time)
        TextView tvPlayBallTime;
        @BindView(R.id.tv62)
        TextView tv62;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv32)
        TextView tv32;
        @BindView(R.id.tv_yoga_time)
        TextView tvYogaTime;
        @BindView(R.id.tv33)
        TextView tv33;
        @BindView(R.id.tv_swim_time)
        TextView tvSwimTime;
        @BindView(R.id.tv72)
        TextView tv72;
        @BindView(R.id.tv_run_distance)
        TextView tvRunDistance;
        @BindView(R.id.tv_run_distance_unit)
        TextView tvRunDistanceUnit;
        @BindView(R.id.tv_ride_distance)
        TextView tvRideDistance;
        @BindView(R.id.tv_ride_distance_unit)
        TextView tvRideDistanceUnit;
        @BindView(R.id.tv_ride_time)
        TextView tvRideTime;
        @BindView(R.id.tv43)
        TextView tv43;
        @BindView(R.id.tv_swim_distance)
        TextView tvSwimDistance;
        @BindView(R.id.tv_swim_distance_unit)
        TextView tvSwimDistanceUnit;
        @BindView(R.id.tv42)
        TextView tv42;
        @BindView(R.id.tv_walk_distance)
        TextView tvWalkDistance;
        @BindView(R.id.tv_walk_distance_unit)
        TextView tvWalkDistanceUnit;
        @BindView(R.id.tv52)
        TextView tv52;
        @BindView(R.id.tv_walk_time)
        TextView tvWalkTime;
        @BindView(R.id.tv53)
        TextView tv53;
        @BindView(R.id.rv_run)
        RelativeLayout rvRun;
        @BindView(R.id.rv_climb)
        RelativeLayout rvClimb;
        @BindView(R.id.rv_play_ball)
        RelativeLayout rvPlayBall;
        @BindView(R.id.rv_yoga)
        RelativeLayout rvYoga;
        @BindView(R.id.rv_swim)
        RelativeLayout rvSwim;
        @BindView(R.id.rv_ride)
        RelativeLayout rvRide;
        @BindView(R.id.rv_walk)
        RelativeLayout rvWalk;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        /**
         * This field is declared last but is bound like the rest. Its place in the field order has
         * no effect on binding.
         */
        @BindView(R.id.tv_climb_distance_unit)
        TextView tvClimbDistanceUnit;

        public FivePictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Pairs four tvN labels with four tvDetailsN values. EightPictureHolder repeats these ids and
     * adds row containers, so the two layouts cannot be swapped unless rv1 to rv4 are present.
     */
    public static class SixPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public SixPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unlike the other holders, this one binds no tv_date. Its layout needs rv_content, iv_delete
     * and the meal label and description pairs instead.
     */
    public static class SevenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        /**
         * The field is wired to R.id.tv_name. Renaming the field does not change which view it
         * receives; only the id in the annotation does.
         */
        @BindView(R.id.tv_name)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv_drug_end_time)
        RelativeLayout rvDrugEndTime;
        @BindView(R.id.tv_breakfast)
        TextView tvBreakfast;
        @BindView(R.id.tv_breakfast_des)
        TextView tvBreakfastDes;
        @BindView(R.id.tv_lunch)
        TextView tvLunch;
        @BindView(R.id.tv_lunch_des)
        TextView tvLunchDes;
        @BindView(R.id.tv_supper)
        TextView tvSupper;
        @BindView(R.id.tv_supper_des)
        TextView tvSupperDes;
        @BindView(R.id.tv_other)
        TextView tvOther;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public SevenPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The rv1 to rv4 containers let each label and detail pair be handled as one row. Their ids
     * follow the numbered pairs, even though rv4 is declared before rv3.
     */
    public static class EightPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.rv2)
        RelativeLayout rv2;
        @BindView(R.id.rv4)
        RelativeLayout rv4;
        @BindView(R.id.rv3)
        RelativeLayout rv3;

        public EightPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
