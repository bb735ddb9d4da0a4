/*
 * Shows a numbered list of medication records (ReformDetail), one item_check_result_drug_info row
 * each. For every row, getView sets a coloured source badge from the drug source type. It builds
 * the display name from the drug name, product name and manufacturer. It builds a usage line from
 * the frequency, dose, unit, route and the start and end dates. Views are reused through a
 * ViewHolder kept in each row's tag.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.ReformDetail;

import java.util.ArrayList;

public class CheckMedicalInfoAdapter extends BaseAdapter {

    private ArrayList<ReformDetail> reformDetailList;

    public CheckMedicalInfoAdapter(ArrayList<ReformDetail> reformList) {
        super();
        reformDetailList = reformList;

    }

    @Override
    public int getCount() {
        return reformDetailList.size();
    }

    @Override
    public ReformDetail getItem(int position) {
        return reformDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context,
                    R.layout.item_check_result_drug_info, null);
            viewHolder.medicalName = (TextView) convertView.findViewById(R.id.tv_name_detail);
            viewHolder.medicalUsage = (TextView) convertView.findViewById(R.id.tv_usage);
            viewHolder.tvDrugFrom = (TextView) convertView.findViewById(R.id.drug_from);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ReformDetail item = getItem(position);

        //0-自行用药、1-医院住院、2-医院门诊、3-社区就诊
        int drug_source_type = item.getDrug_source_type();

        // Each of the four known source types sets both the badge text and its background colour.
        // Any other value leaves the badge as the reused view last showed it.
        switch (drug_source_type) {
            case OtherConstants.DRUG_SOURCE_TYPE0:
                viewHolder.tvDrugFrom.setText("自行用药");
                viewHolder.tvDrugFrom.setBackgroundResource(R.color.self_drug);
                break;

            case OtherConstants.DRUG_SOURCE_TYPE1:
                viewHolder.tvDrugFrom.setText("医院住院");
                viewHolder.tvDrugFrom.setBackgroundResource(R.color.inhospital);
                break;
            case OtherConstants.DRUG_SOURCE_TYPE2:
                viewHolder.tvDrugFrom.setText("医院门诊");
                viewHolder.tvDrugFrom.setBackgroundResource(R.color.hospital_clinic);
                break;
            case OtherConstants.DRUG_SOURCE_TYPE3:
                viewHolder.tvDrugFrom.setText("社区就诊");
                viewHolder.tvDrugFrom.setBackgroundResource(R.color.community_clinic);
                break;
        }
        //给药途径
        String medication_route = "";
        if (item != null) {
            medication_route = item.getAdministration();
        }
        //生产厂商
        String manufacturer = item.getManufacturer();
        //药品名称
        String name;
        // TextUtils.equals treats two nulls as equal, so the product name is added only when it
        // differs. For example, drug A, product B and manufacturer M give "A — B — M", while drug
        // A, product A and manufacturer M give "A — M".
        if (TextUtils.equals(item.getDrug_name(), item.getProduct_name())) {
            name = item.getDrug_name();
        } else {
            name = item.getDrug_name() + " — " + item.getProduct_name();
        }
        // The manufacturer is appended only when it is non-empty, so a missing manufacturer adds
        // no trailing separator.
        if (!TextUtils.isEmpty(manufacturer)) {

            name = name + " — " + manufacturer;
        }
        //停药日期
        String take_medicine_endDate = item.getEnd_date();
        //开始日期
        String start_date = item.getStart_date().replaceFirst(":00", "");
        //用法
        String usage = "";
        // With an end date, the usage line ends with a start–end range; without one, it ends with
        // the start alone. For example, frequency 3, dose 1 and unit mg give "一日3次 , 一次1mg , "
        // followed by the route and the dates.
        if (!TextUtils.isEmpty(take_medicine_endDate)) {

            // The end date is trimmed the same way as the start date.
            take_medicine_endDate = take_medicine_endDate.replaceFirst(":00", "");
            usage = "一日" + item.getFreq() + "次 , 一次" + item.getDrug_dose() + item.getDose_unit() +
                    " , " + medication_route + "   " + start_date + " — " + take_medicine_endDate;
        } else {

            usage = "一日" + item.getFreq() + "次 , 一次" + item.getDrug_dose() + item.getDose_unit() +
                    " , " + medication_route + "   " + start_date;

        }
        // Numbering starts at 1 and comes before the name, for example "1 . A — B".
        viewHolder.medicalName.setText((position + 1) + " . " + name);
        viewHolder.medicalUsage.setText(usage);
        return convertView;
    }

    static class ViewHolder {

        TextView medicalName;
        TextView medicalUsage;
        RelativeLayout mRvNotice;
        TextView tvDrugFrom;

    }
}
