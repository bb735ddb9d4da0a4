/*
 * Shows one summary line per DrugUseInfo in a ListView: the drug name, how many times a day, the
 * amount per dose with its units, and the medication route. The route arrives as a short code and
 * a switch turns it into its display label. Rows are recycled through a tagged ViewHolder, and the
 * line is rebuilt on every bind.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInfo;

import java.util.ArrayList;

public class SetDrugInfoAdapter extends BaseAdapter {
    private ArrayList<DrugUseInfo> arrayList;

    public SetDrugInfoAdapter(ArrayList<DrugUseInfo> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list; its size is the row count.
        return arrayList.size();
    }

    @Override
    public DrugUseInfo getItem(int i) {
        return arrayList.get(i);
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
            // Inflated with the application context and no parent view.
            view = View.inflate(ExitApplication.context, R.layout.item_set_medical_info, null);
            viewHolder.tvName = view.findViewById(R.id.tv_name_medical);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DrugUseInfo drug = arrayList.get(i);
        // A null entry skips the text update, so a recycled row keeps whatever line it showed
        // before.
        if (drug != null) {
            // Stays empty for any code the switch does not list, so an unknown route adds nothing
            // at the end of the line.
            String gytj = "";
            // A null route throws NullPointerException at the switch, because switching on a
            // String calls hashCode on it.
            String medication_route = drug.getMedication_route();
            // Matching is exact and case-sensitive, through String.equals; "kf" does not match
            // "KF".
            switch (medication_route) {
                // Body-site routes come first, followed by injection and infusion routes from IM
                // onward.
                case "BB":
                    gytj = "鼻部";
                    break;
                case "YH":
                    gytj = "咽喉";
                    break;
                case "KQ":
                    gytj = "口腔";
                    break;

                case "ZC":
                    gytj = "直肠";
                    break;
                case "YD":
                    gytj = "阴道";
                    break;
                case "YB":
                    gytj = "眼部";
                    break;
                case "HC":
                    gytj = "患处";
                    break;
                case "SZQ":
                    gytj = "生殖器";
                    break;
                // IM, IV and SC yield the labels for intramuscular, intravenous and subcutaneous
                // injection.
                case "IM":
                    gytj = "肌肉注射";
                    break;
                case "IV":
                    gytj = "静脉注射";
                    break;
                case "SC":
                    gytj = "皮下注射";
                    break;
                case "JD":
                    gytj = "静滴";
                    break;
                case "ZYYF":
                    gytj = "造影用法";
                    break;
                case "XR":
                    gytj = "吸入";
                    break;
                case "WH":
                    gytj = "雾化";
                    break;
                case "CX":
                    gytj = "冲洗";
                    break;
                // KF yields the oral label, 口服.
                case "KF":
                    gytj = "口服";
                    break;
                case "JBZS":
                    gytj = "局部注射";
                    break;
                case "DMZS":
                    gytj = "动脉注射";
                    break;
                case "XGNGY":
                    gytj = "血管内给药";
                    break;
                case "GDMGY":
                    gytj = "肝动脉给药";
                    break;
                case "BZNGY":
                    gytj = "病灶内给药";
                    break;
                case "PGGZ":
                    gytj = "膀胱灌注";
                    break;
                case "QFNZS":
                    gytj = "前房内注射";
                    break;
                case "XQZS":
                    gytj = "胸腔注射";
                    break;
                case "XNZS":
                    gytj = "心内注射";
                    break;
                case "FQZS":
                    gytj = "腹腔注射";
                    break;
                case "FQNGY":
                    gytj = "腹腔内给药";
                    break;
                case "QNGY":
                    gytj = "鞘内给药";
                    break;
                case "YMQNZS":
                    gytj = "羊膜腔内注射";
                    break;
                case "GJQNZS":
                    gytj = "关节腔内注射";
                    break;
                case "QGNCGGY":
                    gytj = "气管内插管给药";
                    break;
                // QT is a listed code with its own "其他" label, unlike unlisted codes, which give
                // an empty label.
                case "QT":
                    gytj = "其他";
                    break;
            }
            // The parts are joined with two spaces and unit suffixes. For example, name A,
            // frequency 3, usage 2 and units mg give "A  3次/天  2mg/次  " followed by the route
            // label. Any null getter result appears as the text "null".
            String info = drug.getDrug_name() + "  " + drug.getDrugTakeFrequency() + "次/天  " + drug.getUsage() + drug.getDose_units() + "/次  " + gytj;
            // Set only inside the null check, so the whole line is replaced together with each
            // bind.
            viewHolder.tvName.setText(info);
        }
        return view;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
