/*
 * Fills a ListView with injury entries, one numbered row per item, reusing row views through a
 * holder kept in each view's tag. getView inflates and tags a row only when no convertView is
 * passed in, then sets the label, the name and the date for that position, switching the date
 * between a normal and a hint color.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Injury;

import java.util.ArrayList;

public class InjuryAdapter extends BaseAdapter {
    // 外伤列表
    public ArrayList<Injury> diseaseList = new ArrayList<>();
    private int mType;
    private Context context;

    /**
     * The given list replaces the empty default and is kept by reference, so the caller's later
     * edits show after notifyDataSetChanged.
     */
    public InjuryAdapter(ArrayList<Injury> date,Context context) {
        this.diseaseList = date;
        this.context = context;
    }

    @Override
    public int getCount() {
        return diseaseList.size();
    }

    @Override
    public Injury getItem(int position) {
        return diseaseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id belongs to a slot, not to an injury, and shifts
        // when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;

        // Child views are looked up only when a row is first made and kept in the tag; recycled
        // rows read the tag back and skip the lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_disease, null);

            viewHolder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
            viewHolder.tvName2 = (TextView) convertView.findViewById(R.id.et_name2);
            viewHolder.tvTime2 = (TextView) convertView.findViewById(R.id.tv_date2);
            viewHolder.tvTime1 = (TextView) convertView.findViewById(R.id.tv_date1);
            viewHolder.rvTime = (RelativeLayout) convertView.findViewById(R.id.rv_time);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //获取数据并设置显示
        final Injury disease = diseaseList.get(position);
        String disease_name = disease.getInjury_name();
        String disease_start_date = disease.getInjury_start_date();


        // Both colors are resolved on every bind, with no theme applied.
        int black = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
        int hint = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);

        // Numbering starts at 1: position+1 is added as ints before the string is joined, so
        // position 0 shows "1.外伤名称：" and position 9 shows "10.外伤名称：".
        viewHolder.tvName1.setText(position+1 + ".外伤名称：");
        viewHolder.tvTime1.setText("时间：");
        // An empty name clears any old text from a recycled row.
        if (!TextUtils.isEmpty(disease_name)){
            viewHolder.tvName2.setText(disease_name);
        }else {
            viewHolder.tvName2.setText("");
        }
        // A missing date clears any earlier text and switches to the hint color.
        if (!TextUtils.isEmpty(disease_start_date)){
            viewHolder.tvTime2.setText(disease_start_date);
            viewHolder.tvTime2.setTextColor(black);
        }else {
            viewHolder.tvTime2.setText("");
            viewHolder.tvTime2.setTextColor(hint);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvName1;
        TextView tvName2;
        TextView tvTime2;
        TextView tvTime1;
        RelativeLayout rvTime;
    }


}
