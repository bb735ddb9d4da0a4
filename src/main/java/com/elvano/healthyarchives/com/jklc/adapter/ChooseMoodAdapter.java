/*
 * Shows a fixed list of 22 mood words, one per row of item_choose_date, with the row position used
 * directly as the array index. getItem returns the word itself, so a caller can read the chosen
 * mood from the clicked position.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

/**
 * 心情选择
 */

public class ChooseMoodAdapter extends BaseAdapter {


    @Override
    public int getCount() {
        return mood.length;
    }

    @Override
    public String getItem(int position) {
        return mood[position];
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
        viewHolder.year.setText(String.valueOf(mood[position]));

        return convertView;
    }

    static class ViewHolder {
        public TextView year;
    }

    /**
     * Initialized when the adapter is constructed, before any call to getCount or getView, even
     * though it is declared last. Each string is one row, so "焦虑、抑郁" is a single entry, not two.
     */
    private String[] mood = new String[]{"快乐", "愤怒", "悲哀", "恐惧", "思恋", "安静", "羞愧", "羡慕", "担忧", "厌恶", "失望", "不安", "哀怜", "后悔", "嫉妒", "不耐烦", "烦躁", "无聊", "焦虑、抑郁", "苦闷", "压抑", "委屈"};
}
