/*
 * Lists past evaluation results, one per list entry. Each row shows its number counting from 1 and
 * a score equal to the sum of all values in that entry's map. Rows are recycled through a
 * ViewHolder stored in the view's tag.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

import java.util.List;
import java.util.Map;

/**
 * 用药测评的历次结果，每次测评的得分为各题分数之和
 */
public class HealthTestDetailsAdapter extends BaseAdapter {

    private List<? extends Map<String, Integer>> results;

    public HealthTestDetailsAdapter(List<? extends Map<String, Integer>> results) {
        this.results = results;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never reached in that case.
        return results == null ? 0 : results.size();
    }

    @Override
    public Map<String, Integer> getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_myhealth_production, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            // The score is shown in the tv_name_detail view.
            viewHolder.tvScore = (TextView) convertView.findViewById(R.id.tv_name_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int score = 0;
        // Adds every value in the map and skips nulls, so {a=2, b=null, c=5} shows "7分"; an empty
        // map shows "0分".
        for (Integer value : results.get(position).values()) {
            if (value != null) {
                score += value;
            }
        }
        // Position 0 is shown as the first evaluation.
        viewHolder.tvName.setText("第" + (position + 1) + "次测评");
        viewHolder.tvScore.setText(score + "分");
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvScore;
    }
}
