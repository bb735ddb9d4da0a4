/*
 * Turns a list of DiagnoseICDDto entries into one-line rows, each showing getDisease_name() or a
 * fixed placeholder when the name is null or empty.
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
import com.elvano.healthyarchives.com.jklc.entity.DiagnoseICDDto;

import java.util.ArrayList;

public class AddDiagloseAdapter extends BaseAdapter
{
    /**
     * This holds the caller's own list reference, not a copy; changes to it appear after the
     * attached list view is told the data changed.
     */
    private ArrayList<DiagnoseICDDto> dtoArrayList ;
    private Context context;
    public AddDiagloseAdapter(Context context, ArrayList<DiagnoseICDDto> dtoArrayList)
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
    public DiagnoseICDDto getItem(int position)
    {
        return dtoArrayList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids equal positions, so they are not stable across insertions or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // The view-holder step runs only for new rows: inflate once, look up the children once,
        // and store them in the row tag for reuse.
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

        // The clear icon in the shared layout is always hidden here, with INVISIBLE keeping its
        // layout space so rows line up.
        viewHolder.ivClear.setVisibility(View.INVISIBLE);
        DiagnoseICDDto diagnoseICDDto = dtoArrayList.get(position);
        String disease_name = diagnoseICDDto.getDisease_name();
        // A null name and an empty name both fail this check and fall back to the placeholder
        // text.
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
