/*
 * Lists the selectable days of one month as two-digit strings for a date picker. The constructor
 * stores year and month and calls setDay once to fill dayList. getCount, getItem and getView all
 * read that list, and getView reuses row views through ViewHolder, inflating item_choose_date only
 * when no recycled view is given.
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
 * 选择日的adapter，天数随年份和月份变化
 */
public class ChooseDateDayAdapter extends BaseAdapter {
    private int year;
    private int month;
    private ArrayList<String> dayList;

    @Override
    public int getCount() {
        return dayList.size();
    }

    @Override
    public String getItem(int position) {
        return dayList.get(position);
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
        viewHolder.year.setText(dayList.get(position));

        return convertView;
    }

    static class ViewHolder {
        public TextView year;
    }

    public ChooseDateDayAdapter(int year, int month) {
        this.year = year;
        this.month = month;
        dayList = new ArrayList<String>();
        setDay();
    }

    /**
     * Picks the month length and appends one string per day to dayList without clearing it, so
     * every call extends the list. Any month other than 2, 4, 6, 9 or 11, including values outside
     * 1 to 12, gets the default of 31.
     */
    public void setDay() {
        int days;
        switch (month) {
            // This is the Gregorian rule: 2024 gives 29, 1900 gives 28 because it divides by 100
            // but not 400, and 2000 gives 29.
            case 2:
                // 闰年二月29天
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            default:
                days = 31;
                break;
        }
        for (int i = 1; i <= days; i++) {
            // Days below 10 get a leading zero, so 5 becomes "05" and 12 stays "12".
            if (i < 10) {
                dayList.add("0" + i);
            } else {
                dayList.add("" + i);
            }
        }
    }
}
