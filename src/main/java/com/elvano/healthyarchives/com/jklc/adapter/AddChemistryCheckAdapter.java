/*
 * Turns a list of ItemName entries into one-line rows, each showing the entry's getItemName() or a
 * fixed placeholder when that text is null or empty.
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
import com.elvano.healthyarchives.com.jklc.entity.ItemName;

import java.util.ArrayList;

public class AddChemistryCheckAdapter extends BaseAdapter
{
    /**
     * The caller's list is kept by reference, so getCount and getView read its current contents,
     * and later edits show once the list view is told the data changed.
     */
    private ArrayList<ItemName> dtoArrayList ;
    private Context context;
    public AddChemistryCheckAdapter(Context context, ArrayList<ItemName> dtoArrayList)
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
    public ItemName getItem(int position)
    {
        return dtoArrayList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and searched for child views; a recycled row brings its
        // ViewHolder back through the tag.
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

        // The shared row layout carries a clear icon; INVISIBLE hides it but keeps its space in
        // the row.
        viewHolder.ivClear.setVisibility(View.INVISIBLE);
        ItemName diagnoseICDDto = dtoArrayList.get(position);
        String disease_name = diagnoseICDDto.getItemName();
        // TextUtils.isEmpty is true for both null and an empty string, so either one shows the
        // placeholder.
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
