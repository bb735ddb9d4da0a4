/*
 * Shows, one line per row, the other sports the user has typed in, as plain strings in a
 * ListView-style adapter. Rows are recycled through the view tag, so each text view is looked up
 * only once per row view.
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
 * 运动项目中用户自己填写的其他运动
 */
public class SportEventsOtherAdapter extends BaseAdapter {
    /**
     * Kept by reference, so the caller changes this list and then calls notifyDataSetChanged to
     * refresh.
     */
    private ArrayList<String> others;

    public SportEventsOtherAdapter(ArrayList<String> others) {
        this.others = others;
    }

    @Override
    public int getCount() {
        return others.size();
    }

    @Override
    public String getItem(int position) {
        return others.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle; a recycled view already has
        // its holder stored as its tag.
        if (convertView == null) {
            convertView = View.inflate(ExitApplication.context, R.layout.item_choose_date, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_show);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Always overwrites the text, so a recycled row never shows a stale value.
        viewHolder.tvName.setText(others.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
