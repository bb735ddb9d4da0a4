/*
 * Supplies the twelve months as fixed two-digit strings to a list-style picker. getCount, getItem
 * and getView all index the month array, and getView reuses row views through ViewHolder,
 * inflating item_choose_date only for a fresh row.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

/**
 * 选择月份的adapter
 */
public class ChooseDateMonthAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return month.length;
    }

    @Override
    public String getItem(int position) {
        return month[position];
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
        viewHolder.year.setText(month[position]);

        return convertView;
    }

    static class ViewHolder {
        public TextView year;
    }

    /**
     * Position p holds month p + 1, so position 0 is "01" and position 11 is "12". The strings are
     * already zero-padded, in the same form as the day adapter.
     */
    private String[] month = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
}
