/*
 * Turns a list of JkDrugMap entries into one-line rows, each showing getDrug_name() or a fixed
 * placeholder when that name is null or empty.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.JkDrugMap;

import java.util.ArrayList;

public class AddDrugAdapter extends BaseAdapter
{
    /**
     * The caller's list is stored by reference; getCount and getView read it on each call rather
     * than a snapshot.
     */
    private ArrayList<JkDrugMap> dtoArrayList ;
    private Context context;
    public AddDrugAdapter(Context context, ArrayList<JkDrugMap> dtoArrayList)
    {
        this.dtoArrayList = dtoArrayList;
        this.context=context;
    }
    @Override
    public int getCount()
    {
        return dtoArrayList.size();
    }

    @Override
    public JkDrugMap getItem(int position)
    {
        return dtoArrayList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row position is returned as the id, so an id does not follow its entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // New rows are inflated and their children cached in a ViewHolder tag; recycled rows reuse
        // that cache instead of calling findViewById again.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_medical_history, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name_medical);
            viewHolder.ivClear= (ImageView) convertView.findViewById(R.id.iv_clear);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The clear icon from the shared row layout is hidden on every bind, while INVISIBLE still
        // reserves its space.
        viewHolder.ivClear.setVisibility(View.INVISIBLE);
        JkDrugMap diagnoseICDDto = dtoArrayList.get(position);
        String disease_name = diagnoseICDDto.getDrug_name();
        // isEmpty catches both null and "", so a drug without a name shows the placeholder.
        if (!TextUtils.isEmpty(disease_name))
        {
            viewHolder.tvName.setText(disease_name);
        } else
        {
            viewHolder.tvName.setText("无");
        }
        return convertView;

    }

    static class ViewHolder
    {
        TextView tvName;
        ImageView ivClear;
    }
}
