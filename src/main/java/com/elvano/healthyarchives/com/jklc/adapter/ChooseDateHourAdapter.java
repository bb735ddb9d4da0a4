/*
 * Supplies the 24 two-digit hour strings "00" to "23" as rows of item_choose_date. The int
 * constructor creates the list and fills it through setYear. The year value only decides whether
 * that fill happens and is not read anywhere else.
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
 * 选择小时的adapter
 */
public class ChooseDateHourAdapter extends BaseAdapter {
    private int year;
    private ArrayList<String> hourList;

    @Override
    public int getCount() {
        return hourList.size();
    }

    @Override
    public String getItem(int position) {
        return hourList.get(position);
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
        // The list already holds strings, so String.valueOf leaves the text unchanged, for example
        // "07".
        viewHolder.year.setText(String.valueOf(hourList.get(position)));

        return convertView;
    }

    static class ViewHolder {
        public TextView year;
    }

    /**
     * Leaves hourList null, so setYear returns false and adds nothing.
     */
    public ChooseDateHourAdapter() {

    }

    /**
     * A year of zero or less skips the fill and leaves an empty list, so the picker has no rows.
     */
    public ChooseDateHourAdapter(int year) {
        this.year = year;
        hourList = new ArrayList<String>();
        setYear();
    }

    /**
     * Appends rather than replaces, so a second call lists every hour twice. Values under 10 get a
     * leading zero: 7 becomes "07", while 15 stays "15".
     */
    public boolean setYear() {
        if (year > 0 && hourList != null) {
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    hourList.add("0" + i);
                } else {
                    hourList.add("" + i);
                }

            }
            return true;
        }
        return false;
    }
}
