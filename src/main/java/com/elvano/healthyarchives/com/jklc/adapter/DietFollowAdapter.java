/*
 * Binds diet guidance follow-up records to rows showing the follow date, whether the last goal was
 * met and why not, and whether the plan was given up. While the plan is not given up, the row also
 * shows the next goal and whether this round's goal was met. getView reuses rows through a
 * ViewHolder kept in the tag and reads each record through getItem. The record's 0/1 flags decide
 * both the 否/是 texts and which sub-rows are visible, so every flag branch also sets visibility to
 * undo what a recycled row last showed.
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
import com.elvano.healthyarchives.com.jklc.entity.DietGuideFollow;

import java.util.ArrayList;

/**
 * 饮食指导
 */

public class DietFollowAdapter extends BaseAdapter {

    private ArrayList<DietGuideFollow> bloodGlucoseList ;

    /**
     * The caller's list is used directly, not copied.
     */
    public DietFollowAdapter(ArrayList<DietGuideFollow> bloodSugarLists) {
        this.bloodGlucoseList = bloodSugarLists;
    }

    @Override
    public int getCount() {
        return bloodGlucoseList.size();
    }

    @Override
    public DietGuideFollow getItem(int i) {
        return bloodGlucoseList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder ;
        if(convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(ExitApplication.context,R.layout.item_diet_follow,null);
            holder.tvTime =(TextView)convertView.findViewById(R.id.tv_time_suifang);
            holder.tvLastGoal =(TextView)convertView.findViewById(R.id.tv_last_task);
            holder.tvLastReason =(TextView)convertView.findViewById(R.id.tv_last_task_reason);
            holder.tvIsQuit =(TextView)convertView.findViewById(R.id.tv_is_give_up);
            holder.tvNextGoal =(TextView)convertView.findViewById(R.id.tv_next_task);
            holder.tvIsFinished =(TextView)convertView.findViewById(R.id.tv_is_finish);
            holder.rvReason=(RelativeLayout)convertView.findViewById(R.id.rv_last_task_reason);
            holder.rvNextGoal=(RelativeLayout)convertView.findViewById(R.id.rv_next_task);
            holder.rvIsFinished=(RelativeLayout)convertView.findViewById(R.id.rv_is_finished);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        DietGuideFollow bloodSUgarList = getItem(i);
        // The follow date is shown exactly as the record holds it.
        holder.tvTime.setText(bloodSUgarList.getFollow_date());
        int is_goal_achieved = bloodSUgarList.getIs_goal_achieved();//上次目标是否完成
        // A value of 0 shows 否 and the reason row, with 暂无 when the reason is null or empty; 1
        // shows 是 and hides the reason row. Any other value changes neither the text nor the
        // visibility, so a recycled row keeps what it showed before.
        if(is_goal_achieved==0){
            holder.tvLastGoal.setText("否");
            holder.rvReason.setVisibility(View.VISIBLE);
            String failure_reason = bloodSUgarList.getFailure_reason();//失败原因
            if(TextUtils.isEmpty(failure_reason)){
                holder.tvLastReason.setText("暂无");
            }else{
                holder.tvLastReason.setText(failure_reason);
            }
        }else if(is_goal_achieved==1){
            holder.tvLastGoal.setText("是");
            holder.rvReason.setVisibility(View.GONE);
        }
        int is_abandoned = bloodSUgarList.getIs_abandoned();//是否已放弃
        // Both sub-rows are made visible again for 0 because a recycled row may have had them
        // hidden by an abandoned record. For example, is_abandoned 1 shows 是 and hides both rows,
        // while is_abandoned 0 with an empty next goal shows 否 and 暂无.
        if(is_abandoned==0){
            holder.rvIsFinished.setVisibility(View.VISIBLE);
            holder.rvNextGoal.setVisibility(View.VISIBLE);
            holder.tvIsQuit.setText("否");
            String next_goal = bloodSUgarList.getNext_goal();//下次目标
            if(TextUtils.isEmpty(next_goal)){
                holder.tvNextGoal.setText("暂无");
            }else{
                holder.tvNextGoal.setText(next_goal);
            }
            int is_meddle_finished = bloodSUgarList.getIs_meddle_finished();//此次目标是否完成
            // Only 0 and 1 set this text; any other value leaves the text of the recycled row in
            // place.
            if(is_meddle_finished==0){
                holder.tvIsFinished.setText("否");
            }else if(is_meddle_finished==1){
                holder.tvIsFinished.setText("是");
            }
        }else if(is_abandoned==1){
            holder.tvIsQuit.setText("是");
            holder.rvNextGoal.setVisibility(View.GONE);
            holder.rvIsFinished.setVisibility(View.GONE);
        }
        return convertView;
    }
    static class ViewHolder {

        TextView tvTime;
        TextView tvLastGoal;
        TextView tvLastReason;
        TextView tvIsFinished;
        TextView tvNextGoal;
        TextView tvIsQuit;
        RelativeLayout rvReason;
        RelativeLayout rvNextGoal;
        RelativeLayout rvIsFinished;

    }
}
