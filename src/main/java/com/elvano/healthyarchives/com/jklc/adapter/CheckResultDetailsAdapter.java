/*
 * Binds a list of drug check results to rows built from item_check_result_detail, one entry per
 * position. getView inflates a row only when no recycled view is passed in, stores its child views
 * in a ViewHolder kept as the view's tag, and on that first inflation saves the alert text's
 * starting color and the alert icon's starting drawable. Each bind then writes the drug name,
 * source label and color, alert color and icon, advice text, problem, warning message and
 * reference. Rows are recycled, so a field has to be written on every bind or it keeps the last
 * entry's value, and this is why the color switch falls back to the saved defaults.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.CheckResultEntry;
import com.elvano.healthyarchives.com.jklc.entity.OutpatientRecord;

import java.util.ArrayList;

/**
 * 查看检查结果的adapter
 */
public class CheckResultDetailsAdapter extends BaseAdapter {
    private OutpatientRecord record;
    private LinearLayout linearLayout;
    private ArrayList<CheckResultEntry> checkResultList;

    /**
     * Keeps the list that is passed in rather than a copy, so rows follow its current order and
     * size.
     */
    public CheckResultDetailsAdapter(ArrayList<CheckResultEntry> checkResultList) {
        this.checkResultList = checkResultList;
    }

    @Override
    public int getCount() {
        return checkResultList.size();
    }

    @Override
    public CheckResultEntry getItem(int position) {
        return checkResultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay with an entry when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_check_result_detail, null);
            viewHolder.tvDrugName = (TextView) convertView.findViewById(R.id.tv_medical_n);
            viewHolder.tvAlertLevel = (TextView) convertView.findViewById(R.id.tv_alert);
            viewHolder.tvAlertLevelShow = (TextView) convertView.findViewById(R.id.tv_alert_show);
            viewHolder.tvProblemName = (TextView) convertView.findViewById(R.id.tv_problem_show);
            viewHolder.tvAlertMessage = (TextView) convertView.findViewById(R.id.tv_alert_message_show);
            viewHolder.tvTextInfo = (TextView) convertView.findViewById(R.id.tv_text_show);
            viewHolder.ivAlert = (ImageView) convertView.findViewById(R.id.iv_alert);
            viewHolder.tvDrugFrom = (TextView) convertView.findViewById(R.id.tv_medical_from);
            // Read from the newly inflated view before any bind changes it, so this is the color
            // the layout defines. The default branch below puts it back when a row that showed red
            // or yellow is reused for an entry with another color.
            viewHolder.defaultAlertTextColor = viewHolder.tvAlertLevelShow.getTextColors();
            // Saves the layout's own icon in the same way, and the same default branch restores
            // it.
            viewHolder.defaultAlertIcon = viewHolder.ivAlert.getDrawable();
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final CheckResultEntry checkResultHelp = checkResultList.get(position);
        // Values 0 to 3 choose both the label and the background color resource. Any other value
        // sets neither, so a reused row keeps the label it last showed.
        int drugSourceType = checkResultHelp.getDrugSourceType();
        switch (drugSourceType) {
            case 0:
                viewHolder.tvDrugFrom.setText("自行用药");
                viewHolder.tvDrugFrom.setBackgroundResource(R.color.self_drug);
                break;
            case 1:
                viewHolder.tvDrugFrom.setText("医院住院");
                viewHolder.tvDrugFrom.setBackgroundResource(R.color.inhospital);
                break;
            case 2:
                viewHolder.tvDrugFrom.setText("医院门诊");
                viewHolder.tvDrugFrom.setBackgroundResource(R.color.hospital_clinic);
                break;
            case 3:
                viewHolder.tvDrugFrom.setText("社区门诊");
                viewHolder.tvDrugFrom.setBackgroundResource(R.color.community_clinic);
                break;
        }


        if (checkResultHelp != null) {
            viewHolder.tvDrugName.setText(checkResultHelp.getDrugName());
            //根据颜色显示报警图标和文字颜色
            String color = checkResultHelp.getColor();
            // A null color is treated as empty; any value other than the two cases restores the
            // row's initial icon and text color.
            switch (color == null ? "" : color) {
                // Red gives the forbidden icon and red text; yellow gives the alarm icon and text
                // colored #ffc600. The recolored text is the advice line set below, so its color
                // comes from the entry's color field and its wording from the warning level, and
                // the two are not checked against each other.
                case "红色":
                    viewHolder.tvAlertLevelShow.setTextColor(Color.RED);
                    viewHolder.ivAlert.setImageResource(R.drawable.drug_check_forbidon);
                    break;
                case "黄色":
                    viewHolder.tvAlertLevelShow.setTextColor(Color.parseColor("#ffc600"));
                    viewHolder.ivAlert.setImageResource(R.drawable.drug_check_alarm);
                    break;
                default:
                    viewHolder.tvAlertLevelShow.setTextColor(viewHolder.defaultAlertTextColor);
                    viewHolder.ivAlert.setImageDrawable(viewHolder.defaultAlertIcon);
                    break;
            }
            /**
             * 根据警示级别显示用药建议
             */
            String warningLevel = checkResultHelp.getWarningLevel();
            // TextUtils.equals accepts null, so a null level reaches the last branch and shows
            // empty text. 禁忌 and 禁用 give the same advice. Any other level is shown unchanged; for
            // example, a level of 注意 shows 注意.
            if (TextUtils.equals("慎用", warningLevel)) {
                viewHolder.tvAlertLevelShow.setText("建议慎用或监测相关指标");
            } else if (TextUtils.equals("禁忌", warningLevel)) {
                viewHolder.tvAlertLevelShow.setText("建议禁用");
            } else if (TextUtils.equals("禁用", warningLevel)) {
                viewHolder.tvAlertLevelShow.setText("建议禁用");
            } else {
                viewHolder.tvAlertLevelShow.setText(warningLevel);
            }

            viewHolder.tvProblemName.setText(checkResultHelp.getProblem());
            String warning_info = checkResultHelp.getWarnInfo();
            // Starts empty so that a null or empty message clears the field instead of leaving the
            // previous entry's text.
            String warning_info_new="";
            if (!TextUtils.isEmpty(warning_info)) {
                // The pattern removes only carriage-return plus newline pairs. "a\r\nb" becomes
                // "ab", but a lone "\n" stays and still breaks the line.
                warning_info_new = warning_info.replaceAll("\\r\\n", "");
            }
            viewHolder.tvAlertMessage.setText(warning_info_new);
            viewHolder.tvTextInfo.setText(checkResultHelp.getReference());
            int sourceType = checkResultHelp.getDrugSourceType();
            switch (sourceType) {
                case 0:
                    viewHolder.tvDrugFrom.setText("自行用药");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.self_drug);
                    break;
                case 1:
                    viewHolder.tvDrugFrom.setText("医院住院");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.inhospital);
                    break;
                case 2:
                    viewHolder.tvDrugFrom.setText("医院门诊");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.hospital_clinic);
                    break;
                case 3:
                    viewHolder.tvDrugFrom.setText("社区门诊");
                    viewHolder.tvDrugFrom.setBackgroundResource(R.color.community_clinic);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Holds one row's child views, found once at inflation, together with the alert text color and
     * icon the layout started with.
     */
    static class ViewHolder {
        TextView tvDrugName;
        TextView tvAlertLevel;
        TextView tvAlertLevelShow;
        ImageView ivAlert;
        TextView tvProblemName;
        TextView tvAlertMessage;
        TextView tvTextInfo;
        TextView tvDrugFrom;
        ColorStateList defaultAlertTextColor;
        Drawable defaultAlertIcon;
    }
}
