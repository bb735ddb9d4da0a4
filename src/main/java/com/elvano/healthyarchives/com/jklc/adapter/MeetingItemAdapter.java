/*
 * Shows meeting attendees in a list, one row per person with a numbered name, sex, phone and ID
 * number. getView reuses a recycled row when it is given one. Each row keeps its looked-up text
 * views in a holder stored in the view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Personnel;

import java.util.List;

/**
 * 会议报名的参会人员
 */
public class MeetingItemAdapter extends BaseAdapter {
    private List<Personnel> mList;
    private Activity context;

    public MeetingItemAdapter(List<Personnel> list, Activity context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Personnel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs shift whenever entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views are cached in the tag; a recycled row gets its
        // holder back from getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_meeting_personnel, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvSex = (TextView) convertView.findViewById(R.id.tv_sex);
            viewHolder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            viewHolder.tvIdNumber = (TextView) convertView.findViewById(R.id.tv_id_number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Personnel personnel = mList.get(position);
        // Numbering is one-based, so position 0 shows "1 . " before the name.
        viewHolder.tvName.setText((position + 1) + " . " + personnel.getName());
        // Sex code 1 shows male; any other value shows female.
        viewHolder.tvSex.setText(personnel.getSex() == 1 ? "男" : "女");
        viewHolder.tvPhone.setText(personnel.getPhone());
        viewHolder.tvIdNumber.setText(personnel.getIdCard());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvSex;
        TextView tvPhone;
        TextView tvIdNumber;
    }
}
