/*
 * Shows "other diagnosis" entries in a ListView as name and content pairs. getView recycles rows
 * through a tagged ViewHolder, or inflates the row layout and caches its views. Each empty field
 * is shown as the "无" placeholder instead of being left blank.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;

import java.util.ArrayList;

public class SelfDealOtherAdapter extends BaseAdapter {
    private ArrayList<OtherDealWith> dealWiths;
    /**
     * Stored but not used for inflation; rows are inflated with the application context instead.
     */
    private Context context;

    public SelfDealOtherAdapter(Context context, ArrayList<OtherDealWith> dealWiths) {
        this.dealWiths = dealWiths;
        this.context = context;
    }


    @Override
    public int getCount() {
        // Requires a non-null list; the row count equals its size.
        return dealWiths.size();
    }

    @Override
    public OtherDealWith getItem(int i) {
        return dealWiths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the row's own layout parameters are not applied from
            // the ListView.
            view = View.inflate(ExitApplication.context, R.layout.item_self_deal_other, null);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.tvContent = view.findViewById(R.id.tv_content);
            viewHolder.llContent = view.findViewById(R.id.ll_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Fetches the entry directly from the list; a null entry throws at the getter calls below.
        OtherDealWith otherDealWith = dealWiths.get(i);
        String other_diagnosis_name = otherDealWith.getOther_diagnosis_name();
        String other_diagnosis_content = otherDealWith.getOther_diagnosis_content();

        // Null and empty names both get the placeholder, and the text is always set, so a recycled
        // row never shows the previous entry's name.
        if (!TextUtils.isEmpty(other_diagnosis_name)) {
            viewHolder.tvName.setText(other_diagnosis_name);
        } else {
            viewHolder.tvName.setText("无");
        }

        // The content follows the same rule as the name: "无" for null or empty, otherwise the text
        // as given.
        if (!TextUtils.isEmpty(other_diagnosis_content)) {
            viewHolder.tvContent.setText(other_diagnosis_content);
        } else {
            viewHolder.tvContent.setText("无");
        }
        return view;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvContent;
        LinearLayout llContent;
    }
}
