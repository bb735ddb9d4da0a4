/*
 * Lists the user's health-supplement records. getView recycles rows through a tagged holder and
 * hides the shared layout's title parts. It then builds a numbered name line, a detail line from
 * specification, dose, frequency and dates, and reason and effect labels from numeric codes. Rows
 * are inflated with ExitApplication.context, so the adapter holds no Activity.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Nutritionuseinformation;

import java.util.ArrayList;

/**
 * 我的保健品列表
 */
public class MyHealthCareProAdapter extends BaseAdapter {
    private ArrayList<Nutritionuseinformation> nutritionList;

    public MyHealthCareProAdapter(ArrayList<Nutritionuseinformation> nutritionList) {
        this.nutritionList = nutritionList;
    }

    @Override
    public int getCount() {
        return nutritionList.size();
    }

    @Override
    public Nutritionuseinformation getItem(int position) {
        return nutritionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_health_production, null);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
            viewHolder.tvReason = (TextView) convertView.findViewById(R.id.tv_reason);
            viewHolder.tvEffect = (TextView) convertView.findViewById(R.id.tv_effect);
            viewHolder.viewTitle = convertView.findViewById(R.id.view_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The title and divider are hidden on every bind, not only when the row is inflated.
        viewHolder.tvTitle.setVisibility(View.GONE);
        viewHolder.viewTitle.setVisibility(View.GONE);

        Nutritionuseinformation info = nutritionList.get(position);
        String nutritionName = info.getNutrition_name();
        String manufacturer = info.getNutrition_manufacturer();
        // The manufacturer is appended after "---" only when present. For example, position 2 with
        // name "A" and maker "B" gives "3 . A---B".
        if (!TextUtils.isEmpty(manufacturer)) {
            viewHolder.tvName.setText((position + 1) + " . " + nutritionName + "---" + manufacturer);
        } else {
            viewHolder.tvName.setText((position + 1) + " . " + nutritionName);
        }

        // Dose and frequency are optional, and the start date is always appended. For example,
        // dose "2", frequency "F" and start "S" give the dose prefix with 2, then " , F", a line
        // break and "S".
        String detail = (TextUtils.isEmpty(info.getTake_dose()) ? "" : "一次" + info.getTake_dose() + " , ")
                + (TextUtils.isEmpty(info.getTake_frequency()) ? "" : info.getTake_frequency() + "\n") + info.getTake_startdate();
        // A specification, when present, goes in front with " , ", and an end date, when present,
        // follows after "---". For example, spec "P" and end "E" turn the detail into "P ,
        // ...S---E".
        if (!TextUtils.isEmpty(info.getNutrition_specification())) {
            detail = info.getNutrition_specification() + " , " + detail;
        }
        if (!TextUtils.isEmpty(info.getTake_enddate())) {
            detail = detail + "---" + info.getTake_enddate();
        }
        viewHolder.tvDetail.setText(detail);

        // 服用原因：1 保健，2 辅助治疗；效果：1 有作用，2 无作用，3 不清楚
        String reason = "";
        // Codes without a case leave the label empty, so unknown values show blank text.
        switch (info.getTake_causes_sum()) {
            case 1:
                reason = "保健";
                break;
            case 2:
                reason = "辅助治疗";
                break;
        }
        String effect = "";
        switch (info.getTake_effect_sum()) {
            case 1:
                effect = "有作用";
                break;
            case 2:
                effect = "无作用";
                break;
            case 3:
                effect = "不清楚";
                break;
        }
        viewHolder.tvReason.setText(reason);
        viewHolder.tvEffect.setText(effect);
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvDetail;
        TextView tvReason;
        TextView tvEffect;
        View viewTitle;
    }
}
