/*
 * Offers a span of years ending at a given year to a list-style picker. The constructor stores the
 * year and calls setYear, which fills yearList. The count, the items and the row text all come
 * from that list, with rows reused through ViewHolder.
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
 * 选择年份的adapter
 */
public class ChooseDateYearAdapter extends BaseAdapter {
    private int year;
    private ArrayList<Integer> yearList;

    @Override
    public int getCount() {
        return yearList.size();
    }

    @Override
    public Integer getItem(int position) {
        return yearList.get(position);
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
        // The Integer is turned into a string first, because TextView.setText with an int is read
        // as a resource ID.
        viewHolder.year.setText(String.valueOf(yearList.get(position)));

        return convertView;
    }

    static class ViewHolder {
        public TextView year;
    }

    public ChooseDateYearAdapter(int year) {
        this.year = year;
        yearList = new ArrayList<Integer>();
        setYear();
    }

    /**
     * 当前年份往前120年
     */
    public boolean setYear() {
        // With a year of 0 or less, nothing is added and false is returned, which leaves the
        // picker empty. Otherwise 121 values are appended, oldest first, so year 2000 gives 1880
        // through 2000.
        if (year > 0 && yearList != null) {
            for (int i = year - 120; i <= year; i++) {
                yearList.add(i);
            }
            return true;
        }
        return false;
    }
}
