/*
 * Renders quit-obesity follow-up records into the item_diet_follow layout, the same row layout and
 * view ids the drinking follow-ups use. Each row gets its follow date, and three integer flags
 * decide the rest, with only the values 0 and 1 handled. is_goal_achieved toggles the
 * failure-reason section. is_abandoned toggles the next-goal and finished sections.
 * is_meddle_finished, consulted only while not abandoned, chooses the finished text. Views are
 * cached in a ViewHolder stored as the row's tag.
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
import com.elvano.healthyarchives.com.jklc.entity.QuitObesityFollow;

import java.util.ArrayList;

public class FatFollowAdapter extends BaseAdapter {

	/**
	 * Held by reference; callers must call notifyDataSetChanged after changing it.
	 */
	private ArrayList<QuitObesityFollow> quitObesityFollowList;

	public FatFollowAdapter(ArrayList<QuitObesityFollow> quitObesityFollowList) {
		this.quitObesityFollowList = quitObesityFollowList;
	}

	@Override
	public int getCount() {
		return quitObesityFollowList.size();
	}

	@Override
	public QuitObesityFollow getItem(int position) {
		return quitObesityFollowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// A fresh row is inflated and its nine views are found once; recycled rows skip this
		// through the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(ExitApplication.context,
					R.layout.item_diet_follow, null);
			viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time_suifang);
			viewHolder.tvLastGoal = (TextView) convertView.findViewById(R.id.tv_last_task);
			viewHolder.tvLastReason = (TextView) convertView.findViewById(R.id.tv_last_task_reason);
			viewHolder.tvIsQuit = (TextView)convertView.findViewById(R.id.tv_is_give_up);
			viewHolder.tvNextGoal= (TextView)convertView.findViewById(R.id.tv_next_task);
			viewHolder.tvIsFinished = (TextView) convertView.findViewById(R.id.tv_is_finish);
			viewHolder.rvReason = (RelativeLayout)convertView.findViewById(R.id.rv_last_task_reason);
			viewHolder.rvNextGoal = (RelativeLayout)convertView.findViewById(R.id.rv_next_task);
			viewHolder.rvIsFinished = (RelativeLayout)convertView.findViewById(R.id.rv_is_finished);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// getItem is the same list lookup, so an out-of-range position throws here.
		QuitObesityFollow quitObesityFollow = getItem(position);
		viewHolder.tvTime.setText(quitObesityFollow.getFollow_date());
		
		/*是否达成目标 is_goal_achieved 
	    未达成目标原因 failure_reason*/
		int is_goal_achieved = quitObesityFollow.getIs_goal_achieved();
//		如果达到目标，隐藏掉未达成目标原因
		if (is_goal_achieved == 0) {
			// Goal not met: visibility is set back to VISIBLE because a recycled row may carry
			// GONE from a goal-met record.
			viewHolder.rvReason.setVisibility(View.VISIBLE);
			viewHolder.tvLastGoal.setText("否");
			String failure_reason = quitObesityFollow.getFailure_reason();
			if (TextUtils.isEmpty(failure_reason)) {
				// With no reason recorded, the placeholder 暂无 is shown instead of leaving the old
				// text.
				viewHolder.tvLastReason.setText("暂无");
			} else {
				viewHolder.tvLastReason.setText(failure_reason);
			}
		} else if (is_goal_achieved == 1) {
			viewHolder.tvLastGoal.setText("是");
			// Goal met: the reason section is hidden, and its text is left untouched.
			viewHolder.rvReason.setVisibility(View.GONE);
		}
		
	
		int is_abandoned = quitObesityFollow.getIs_abandoned();
		if (is_abandoned == 0) {
			// Not abandoned: both sections are made visible again, since an abandoned record bound
			// to this row earlier would have hidden them.
			viewHolder.rvIsFinished.setVisibility(View.VISIBLE);
			viewHolder.rvNextGoal.setVisibility(View.VISIBLE);
			viewHolder.tvIsQuit.setText("否");
			String next_goal = quitObesityFollow.getNext_goal();
			if (TextUtils.isEmpty(next_goal)) {
				// A null or empty next goal shows 暂无.
				viewHolder.tvNextGoal.setText("暂无");
			} else {
				viewHolder.tvNextGoal.setText(next_goal);
			}
			int is_meddle_finished = quitObesityFollow.getIs_meddle_finished();
			// 0 shows 否 and 1 shows 是 as the finished answer.
			if (is_meddle_finished == 0) {
				viewHolder.tvIsFinished.setText("否");
			} else if (is_meddle_finished == 1) {
				viewHolder.tvIsFinished.setText("是");
			}
		} else if (is_abandoned == 1) {
			viewHolder.tvIsQuit.setText("是");
			// Abandoned: the next-goal and finished sections are hidden, so only the date, goal
			// and quit answers remain.
			viewHolder.rvNextGoal.setVisibility(View.GONE);
			viewHolder.rvIsFinished.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHolder {
		TextView tvTime;
		TextView tvLastGoal;
		TextView tvLastReason;
		TextView tvIsQuit;
		TextView tvNextGoal;
		TextView tvIsFinished;
		RelativeLayout rvReason;
		RelativeLayout rvNextGoal ;
		RelativeLayout rvIsFinished;
	}
}
