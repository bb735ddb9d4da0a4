/*
 * Supplies two-digit minute strings as rows of item_choose_date, using the same row layout and
 * holder shape as the hour picker. The int constructor creates the list and fills it through
 * setYear. The year only has to be positive for the fill to happen and is not read for anything
 * else.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

import java.util.ArrayList;

/**
 * 选择分钟的adapter
 */
public class ChooseDateMinuteAdapter extends BaseAdapter {
    private int year;
    private ArrayList<String> minuteList;

    @Override
    public int getCount() {
        return minuteList.size();
    }

    @Override
    public String getItem(int position) {
        return minuteList.get(position);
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
        // The entries are already strings, so String.valueOf passes them through unchanged, for
        // example "05".
        viewHolder.year.setText(String.valueOf(minuteList.get(position)));

        return convertView;
    }

    static class ViewHolder {
        public TextView year;
    }

    /**
     * minuteList stays null here, so setYear returns false and adds nothing.
     */
    public ChooseDateMinuteAdapter() {

    }

    /**
     * With a year of 0 or below, setYear skips the fill and the picker has no rows.
     */
    public ChooseDateMinuteAdapter(int year) {
        this.year = year;
        minuteList = new ArrayList<String>();
        setYear();
    }

    /**
     * The loop starts at 0, so "00" through "59" are offered: 60 rows. Calling it again appends
     * the same entries a second time.
     */
    public boolean setYear() {
        if (year > 0 && minuteList != null) {
            for (int i = 0; i < 60; i++) {
                // Pads single digits with a zero: 5 becomes "05", while 42 stays "42".
                if (i < 10) {
                    minuteList.add("0" + i);
                } else {
                    minuteList.add("" + i);
                }
            }
            return true;
        }
        return false;
    }
}
