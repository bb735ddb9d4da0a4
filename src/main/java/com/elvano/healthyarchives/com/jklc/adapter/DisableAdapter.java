/*
 * Lists disability records as rows of a type label, a detail name and a time, mapping each
 * record's integer type to one of seven labels. getView reuses rows through a ViewHolder kept in
 * the tag. Before the switch it clears the name and time texts and makes the name view visible
 * again, and then each case fills or hides them. Types 1 and 2 turn a code into a side, types 3 to
 * 5 hide the name view, and types 6 and 7 show the name text as given. A null or empty name or
 * time is not filled; its view is given the black91 colour instead.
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
import com.elvano.healthyarchives.com.jklc.entity.DisabilityEntity;

import java.util.ArrayList;

/**
 * 残疾情况
 */

public class DisableAdapter extends BaseAdapter {
    /**
     * Public, and replaced by the constructor's list, so the empty list created here is dropped
     * and the adapter reads the caller's list directly.
     */
    public ArrayList<DisabilityEntity> disabilityEntityArrayList = new ArrayList<>();
    private Context context ;
    private int mType;
    public DisableAdapter(ArrayList<DisabilityEntity> datas,Context mContext) {
        disabilityEntityArrayList = datas;
        context=mContext;
    }
    @Override
    public int getCount() {
        return disabilityEntityArrayList.size();
    }

    @Override
    public DisabilityEntity getItem(int i) {
        return disabilityEntityArrayList.get(i);
    }

    /**
     * The id is the position, so it shifts when records are inserted or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder ;
        // Rows are inflated only when there is no view to recycle; the holder in the tag saves the
        // lookups on reuse.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(ExitApplication.context,R.layout.item_disable,null);
            holder.tvName1 =(TextView)convertView.findViewById(R.id.tv_name1);
            holder.tvName2 =(TextView)convertView.findViewById(R.id.et_name2);
            holder.tvTime2 =(TextView)convertView.findViewById(R.id.tv_date2);
            holder.tvTime1 =(TextView)convertView.findViewById(R.id.tv_date1);
            holder.rvTime=(RelativeLayout)convertView.findViewById(R.id.rv_time) ;
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        // Both colours are resolved from resources on every bind, with no theme passed.
        int normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
        int unuseColor = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);
        DisabilityEntity disabilityEntity = disabilityEntityArrayList.get(i);
        String name =disabilityEntity.getName();
        String time =disabilityEntity.getTime();
        int type = disabilityEntity.getType();
        // These resets run for every row, so a recycled view does not show the previous record's
        // name, its time, or a name view hidden by a speech, intellectual or mental record.
        holder.tvName2.setVisibility(View.VISIBLE);
        holder.tvName2.setText("");
        holder.tvTime2.setText("");
        switch (type){
            case 1:
                holder.tvName1.setText("视力残疾");
                // Name codes "1", "2" and "3" map to left eye, right eye and both eyes. Any other
                // value leaves the cleared text and turns it grey, so a null name gives an empty
                // grey entry.
                if(TextUtils.equals("1",name)){
                    holder.tvName2.setText("左眼");
                }else if(TextUtils.equals("2",name)){
                    holder.tvName2.setText("右眼");
                }else if(TextUtils.equals("3",name)){
                    holder.tvName2.setText("双眼");
                }else{
                    holder.tvName2.setTextColor(unuseColor);
                }
                // A non-empty time is copied as given; a null or empty one only turns the
                // already-cleared time view grey.
                if(!TextUtils.isEmpty(time)){
                    holder.tvTime2.setText(time);
                }else{
                    holder.tvTime2.setTextColor(unuseColor);
                }
                break;
            case 2:
                holder.tvName1.setText("听力残疾");
                // Uses the same code mapping as vision, with left ear, right ear and both ears.
                if(TextUtils.equals("1",name)){
                    holder.tvName2.setText("左耳");
                }else if(TextUtils.equals("2",name)){
                    holder.tvName2.setText("右耳");
                }else if(TextUtils.equals("3",name)){
                    holder.tvName2.setText("双耳");
                }else{
                    holder.tvName2.setTextColor(unuseColor);
                }
                if(!TextUtils.isEmpty(time)){
                    holder.tvTime2.setText(time);
                }else{
                    holder.tvTime2.setTextColor(unuseColor);
                }
                break;

            // Speech disability has no sub-item, so the second name view is hidden; it is made
            // visible again before the switch for each row.
            case 3:
                holder.tvName1.setText("言语残疾");
                holder.tvName2.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(time)){
                    holder.tvTime2.setText(time);
                }else{
                    holder.tvTime2.setTextColor(unuseColor);
                }
                break;
            case 4:
                // As with speech, the detail name view is hidden for this type.
                holder.tvName1.setText("智力残疾");
                holder.tvName2.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(name)){
                    holder.tvName2.setText(name);
                }else{
                    holder.tvName2.setTextColor(unuseColor);
                }
                if(!TextUtils.isEmpty(time)){
                    holder.tvTime2.setText(time);
                }else{
                    holder.tvTime2.setTextColor(unuseColor);
                }
                break;

            case 5:
                holder.tvName1.setText("精神残疾");
                holder.tvName2.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(name)){
                    holder.tvName2.setText(name);
                }else{
                    holder.tvName2.setTextColor(unuseColor);
                }
                if(!TextUtils.isEmpty(time)){
                    holder.tvTime2.setText(time);
                }else{
                    holder.tvTime2.setTextColor(unuseColor);
                }
                break;

            case 6:
                holder.tvName1.setText("肢体残疾");
                // Limb and other types show the name as free text instead of mapping a code.
                if(!TextUtils.isEmpty(name)){
                    holder.tvName2.setText(name);
                }else{
                    holder.tvName2.setTextColor(unuseColor);
                }
                if(!TextUtils.isEmpty(time)){
                    holder.tvTime2.setText(time);
                }else{
                    holder.tvTime2.setTextColor(unuseColor);
                }
                break;
            case 7:
                holder.tvName1.setText("其他残疾");
                if(!TextUtils.isEmpty(name)){
                    holder.tvName2.setText(name);
                }else{
                    holder.tvName2.setTextColor(unuseColor);
                }
                if(!TextUtils.isEmpty(time)){
                    holder.tvTime2.setText(time);
                }else{
                    holder.tvTime2.setTextColor(unuseColor);
                }
                break;
                // Unknown types leave the other views as the recycled row had them.
                default:
                    break;
        }
        return convertView;
    }

    static class ViewHolder {

        TextView tvName1 ;
        TextView tvName2 ;
        TextView tvTime1 ;
        TextView tvTime2 ;
        RelativeLayout rvTime;
    }

}
