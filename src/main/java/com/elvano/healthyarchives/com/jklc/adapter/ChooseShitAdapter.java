/*
 * Feeds four fixed count labels, from zero to three times, to a list-style picker. It reuses the
 * item_choose_date row and the ViewHolder pattern of the date adapters.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

/**
 * 大便次数选择
 */

public class ChooseShitAdapter extends BaseAdapter {


    @Override
    public int getCount() {
        return times.length;
    }

    @Override
    public String getItem(int position) {
        return times[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(ExitApplication.context, R.layout.item_choose_date, null);
            viewHolder = new ViewHolder();
            viewHolder.year = (TextView) convertView.findViewById(R.id.tv_show);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.year.setText(times[position]);

        return convertView;
    }

    static class ViewHolder {
        public TextView year;
    }

    /**
     * The index of each label equals the count it names, so a chosen position can stand for the
     * number itself. getItem returns the label, not the number.
     */
    private String[] times = new String[]{"零次", "一次", "二次", "三次"};
}
