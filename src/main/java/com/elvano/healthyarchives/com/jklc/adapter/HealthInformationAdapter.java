/*
 * Backs a ListView of HealthNews entries with rows inflated from item_health_information. Each
 * row's child views are looked up once, kept in a ViewHolder stored as the view tag, and reused
 * when the list hands back a recycled row.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.HealthNews;

import java.util.ArrayList;

public class HealthInformationAdapter extends BaseAdapter{

    /**
     * Held by reference. It stays null with the no-argument constructor, and getCount and getItem
     * read it directly, so it must be set before the list asks for data.
     */
    private ArrayList<HealthNews> healthNewsList;
    private int count;
    public HealthInformationAdapter(){

    }
    public HealthInformationAdapter(ArrayList<HealthNews> healthNewsList){
        this.healthNewsList=healthNewsList;
    }

    @Override
    public int getCount() {
        return healthNewsList.size();
    }

    @Override
    public HealthNews getItem(int position) {
        return healthNewsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when the list offers no recycled view. Storing the holder in the
        // tag lets recycled rows skip the findViewById calls.
        if(convertView==null){
            viewHolder=new ViewHolder();
            // Inflates with the app-wide ExitApplication.context and a null root, so the layout's
            // own root layout parameters are not applied.
            convertView=View.inflate(ExitApplication.context, R.layout.item_health_information,null);
            viewHolder.tvTime=(TextView)convertView.findViewById(R.id.tv_info_date);
            viewHolder.tvName=(TextView)convertView.findViewById(R.id.tv_info_name);
            viewHolder.tvBody=(TextView)convertView.findViewById(R.id.tv_info_body);
            viewHolder.tvTitle=(TextView)convertView.findViewById(R.id.tv_info_title);
            viewHolder.IvHeadIcon=(ImageView) convertView.findViewById(R.id.iv_info_head);
            viewHolder.llContainer=(LinearLayout)convertView.findViewById(R.id.ll_info_container);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        HealthNews healthNews=healthNewsList.get(position);

        return convertView;
    }
    /**
     * Field holder for one row; it lives as long as its view and is fetched back through getTag.
     */
    static class ViewHolder{
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvBody;
        ImageView IvHeadIcon;
        LinearLayout llContainer;
    }

}
