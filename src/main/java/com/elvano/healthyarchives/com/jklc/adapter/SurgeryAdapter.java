/*
 * Lists surgeries as numbered rows: a label with a 1-based index, the surgery name, a fixed time
 * label and the start date. getView inflates a row once, caches its views in a ViewHolder tag and
 * rewrites every field on each bind. The adapter's Context is used only to resolve the two text
 * colors, while inflation uses ExitApplication's static context.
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
import com.elvano.healthyarchives.com.jklc.entity.Surgery;

import java.util.ArrayList;

public class SurgeryAdapter extends BaseAdapter {

    /**
     * Public and replaced by the constructor's list. getCount and getView read it live, so outside
     * changes show after the list view is notified.
     */
    public ArrayList<Surgery> surgeries = new ArrayList<>();
    /**
     * Used only to resolve the dark and light text colors.
     */
    private Context context;

    public SurgeryAdapter(ArrayList<Surgery> date,Context context){
        surgeries =date;
        this.context = context;
    }
    @Override
    public int getCount() {
        return surgeries.size();
    }

    @Override
    public Surgery getItem(int position) {
        return surgeries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            //没复用
            viewHolder = new ViewHolder();
            // Inflated from ExitApplication's context with no parent.
            convertView = View.inflate(ExitApplication.context, R.layout.item_disease,null);
            viewHolder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
            viewHolder.tvName2 = (TextView) convertView.findViewById(R.id.et_name2);
            viewHolder.tvTime2 =(TextView) convertView.findViewById(R.id.tv_date2);
            viewHolder.tvTime1 = (TextView) convertView.findViewById(R.id.tv_date1);
            viewHolder.rvTime = (RelativeLayout) convertView.findViewById(R.id.rv_time);
            // The holder kept as the tag lets later binds reuse the looked-up views.
            convertView.setTag(viewHolder);
        }else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly, as getItem does.
        Surgery surgery = surgeries.get(position);
        String disease_name = surgery.getSurgery_name();
        String disease_start_date = surgery.getSurgery_start_date();

        // Both colors are resolved on every bind, with no theme.
        int colorDark = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
        int colorLight = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);

        // Rewritten on every bind with a 1-based number. For example, position 2 gives "3.手术名称：".
        viewHolder.tvName1.setText((position+1)+".手术名称：");
        viewHolder.tvTime1.setText("时间：");

        // An empty name clears the recycled view's old name.
        if (!TextUtils.isEmpty(disease_name)){
            viewHolder.tvName2.setText(disease_name);
        }else {
            viewHolder.tvName2.setText("");
        }
        // A present date is shown in the dark color. Without a date the text is cleared and the
        // color is dimmed.
        if (!TextUtils.isEmpty(disease_start_date)){
            viewHolder.tvTime2.setText(disease_start_date);
            viewHolder.tvTime2.setTextColor(colorDark);
        }else {
            viewHolder.tvTime2.setText("");
            viewHolder.tvTime2.setTextColor(colorLight);
        }
        return convertView;
    }

    /**
     * Kept as the row's tag. It caches the views that getView writes on each bind.
     */
    static class ViewHolder {

        private TextView tvName1;
        private TextView tvName2;
        private TextView tvTime2;
        private TextView tvTime1;

        RelativeLayout rvTime;
    }
}
