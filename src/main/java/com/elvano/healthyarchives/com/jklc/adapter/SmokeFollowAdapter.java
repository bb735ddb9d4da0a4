/*
 * Renders each QuitsmokingFollow record as one list row. The row shows the follow-up date, whether
 * the last goal was met and, if not, the reason. It also shows whether the plan was abandoned and,
 * if not, the next goal and whether the intervention finished. getView inflates a row once and
 * keeps its views in a ViewHolder stored as the row's tag. It then fills text and shows or hides
 * three optional rows from the record's 0/1 flags. Rows are recycled, so each branch must reset
 * the visibility of the rows it controls.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.QuitsmokingFollow;

import java.util.ArrayList;

public class SmokeFollowAdapter extends BaseAdapter {

    /**
     * Held as given and read on every getCount and getItem call, so getCount expects a non-null
     * list.
     */
    private ArrayList<QuitsmokingFollow> bloodGlucoseList;

    public SmokeFollowAdapter(ArrayList<QuitsmokingFollow> bloodGlucoseList){
        this.bloodGlucoseList = bloodGlucoseList;
    }

    @Override
    public int getCount() {
        return bloodGlucoseList.size();
    }

    @Override
    public QuitsmokingFollow getItem(int i) {
        // Returns the record itself, so getView reads the same list as getCount.
        return bloodGlucoseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null){
            viewHolder = new ViewHolder();
            // Inflated with the static context from ExitApplication rather than the parent's, and
            // without a parent.
            view = View.inflate(ExitApplication.context, R.layout.item_diet_follow,null);
            viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_time_suifang);
            viewHolder.tvLastGoal =(TextView) view.findViewById(R.id.tv_last_task);
            viewHolder.tvLastReason = (TextView) view.findViewById(R.id.tv_last_task_reason);
            viewHolder.tvIsQuit = (TextView) view.findViewById(R.id.tv_is_give_up);
            viewHolder.tvNextGoal = (TextView) view.findViewById(R.id.tv_next_task);
            viewHolder.tvIsFinished = (TextView) view.findViewById(R.id.tv_is_finish);

            viewHolder.rvReason = (RelativeLayout) view.findViewById(R.id.rv_last_task_reason);
            viewHolder.rvNextGoal = (RelativeLayout) view.findViewById(R.id.rv_next_task);
            viewHolder.rvIsFinished = (RelativeLayout) view.findViewById(R.id.rv_is_finished);
            // Storing the holder as the tag lets a recycled row skip the findViewById calls on
            // later binds.
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        QuitsmokingFollow foodIntake = getItem(i);
        viewHolder.tvTime.setText(foodIntake.getFollow_date());
        //是否完成上次目标
        int is_goal_achieved = foodIntake.getIs_goal_achieved();
        // Only 0 and 1 are handled. Any other value sets neither the label nor the reason row's
        // visibility, so a recycled row keeps what its last record showed.
        if (is_goal_achieved ==0){
            viewHolder.tvLastGoal.setText("否");
            viewHolder.rvReason.setVisibility(View.VISIBLE);
            String failure_reason = foodIntake.getFailure_reason();
            // An empty or null reason shows "暂无" rather than leaving the previous row's reason.
            if (TextUtils.isEmpty(failure_reason)){
                viewHolder.tvLastReason.setText("暂无");
            }else {
                viewHolder.tvLastReason.setText(failure_reason);
            }
        }else if (is_goal_achieved ==1){
            viewHolder.tvLastGoal.setText("是");
            viewHolder.rvReason.setVisibility(View.GONE);
        }

        //是否放弃方案
        int is_abandoned = foodIntake.getIs_abandoned();
        // Both rows are made visible again because a recycled row may have hidden them. For
        // example, a row last bound to an abandoned record (1) and rebound to one with 0 must show
        // them.
        if (is_abandoned == 0){
            viewHolder.rvIsFinished.setVisibility(View.VISIBLE);
            viewHolder.rvNextGoal.setVisibility(View.VISIBLE);
            viewHolder.tvIsQuit.setText("否");
            String next_goal = foodIntake.getNext_goal();
            if (TextUtils.isEmpty(next_goal)){
                viewHolder.tvNextGoal.setText("暂无");
            }else {
                viewHolder.tvNextGoal.setText(next_goal);
            }
            // As with the other flags, only 0 and 1 write text. Other values leave the recycled
            // row's earlier text.
            int is_meddle_finished = foodIntake.getIs_meddle_finished();
            if (is_meddle_finished ==0){
                viewHolder.tvIsFinished.setText("否");
            }else if (is_meddle_finished ==1){
                viewHolder.tvIsFinished.setText("是");
            }
        }else if (is_abandoned==1){
            viewHolder.tvIsQuit.setText("是");
            // The next-goal and finished rows are hidden, not cleared. Their old text stays but is
            // not visible.
            viewHolder.rvNextGoal.setVisibility(View.GONE);
            viewHolder.rvIsFinished.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Stored as the row's tag. It holds the six text fields and the three rows whose visibility
     * changes.
     */
    static class ViewHolder {

        private TextView tvTime;
        private TextView tvLastGoal;
        private TextView tvLastReason;
        private TextView tvIsQuit;
        private TextView tvNextGoal;
        private TextView tvIsFinished;

        RelativeLayout rvReason;
        RelativeLayout rvNextGoal;
        RelativeLayout rvIsFinished;
    }
}
