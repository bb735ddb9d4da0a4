/*
 * Shows one row per distinct entry name from a list of blood fat values, each with its name, value
 * and unit. The value is tinted red when it falls outside a fixed range for one of four lipid
 * names. The constructor builds the distinct list with getSingle, keeping the first occurrence of
 * each name in order. Every bind re-sorts that list with CompareName, and getOwn then moves 低密度脂蛋白
 * to the end before the entry at position is read, so positions refer to that order. Each row
 * reuses the blood fat item layout with the date and rows 2 to 4 hidden.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatDataNew;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.CompareName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：血脂
 */
public class XueZhiDataTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Replaced in the constructor by the distinct list. It is sorted and reordered in place on
     * every bind.
     */
    private List<BloodFatDataNew> newBloodFatDataList = new ArrayList<>();
    private int type;
    public XueZhiDataTwoAdapter(Context mContext, List<BloodFatDataNew> bloodFatDataList,int mType) {
        // getSingle drops the later duplicates of the first name only; the loop then moves the
        // head to listTwo and repeats on the rest. Example: names A, B, A, C, B become A, B, C, B
        // after the first call; A is taken, then B with C left, then C, giving A, B, C. The list
        // passed in is the same object as listOne, so it ends up empty.
        List<BloodFatDataNew> listOne = getSingle(bloodFatDataList);
        List<BloodFatDataNew> listTwo = new ArrayList<>();
        while(!listOne.isEmpty()){
            BloodFatDataNew data = listOne.get(0);
            listTwo.add(data);
            listOne.remove(0);
            listOne = getSingle(listOne);
        }
        this.mContext = mContext;
        this.newBloodFatDataList = listTwo;
        type=mType;
    }

    public static List<BloodFatDataNew> getSingle(List<BloodFatDataNew> list) {
        // Takes the first element, then walks the rest with the same iterator and removes every
        // entry with that name, so the outer loop body runs only once. It edits and returns the
        // argument itself. Each name must be non-null, because equals is called on it.
        Iterator<BloodFatDataNew> it = list.iterator();
        while(it.hasNext()){
            BloodFatDataNew userInfo = null;
            BloodFatDataNew userInfo2 = null;
            userInfo = it.next();//这里是第一个
            while(it.hasNext()){
                userInfo2 = it.next();//后面的
                if(userInfo.getName().equals(userInfo2.getName())){
                    it.remove();//删除后面同名的值
                }
            }
        }
        return list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewTiWen = View.inflate(mContext, R.layout.item_monitor_blood_fat, null);
        return new MyViewHolder(viewTiWen);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // Each row shows only the first line of the layout, so the date header and rows 2 to 4 are
        // hidden on every bind.
        myViewHolder.rv2.setVisibility(View.GONE);
        myViewHolder.rv3.setVisibility(View.GONE);
        myViewHolder.rv4.setVisibility(View.GONE);
        myViewHolder.tv_date.setVisibility(View.GONE);
        // Resets the value to the colour captured at creation, since a recycled holder may still
        // carry the red tint.
        myViewHolder.tv_details1.setTextColor(myViewHolder.defaultValueColors);
        CompareName comparePg = new CompareName();
        // For unchanged data, repeating the sort and the move on each bind gives the same order,
        // so position keeps pointing at the same entry.
        Collections.sort(newBloodFatDataList,comparePg);
        getOwn();
        BloodFatDataNew bloodFatDataNew = newBloodFatDataList.get(position);
        String name = bloodFatDataNew.getName();
        String value = bloodFatDataNew.getValue();
        // value must be numeric text, because Double.valueOf throws on null or non-numeric input.
        Double aDouble = Double.valueOf(value);
        // Names other than the four below set no text on the row.
        if (!TextUtils.isEmpty(name)) {
            // The range bounds are inclusive. For example, 5.69 stays in the default colour and
            // 5.70 turns red; the same rule holds for the other three ranges.
            if ("总胆固醇".equals(name)) {
                // 2.84-5.69
                if (2.84 <= aDouble && 5.69 >= aDouble) {
                    myViewHolder.tv1.setText(name);
                    myViewHolder.tv_details1.setText(value);
                    myViewHolder.tv_details11.setText(bloodFatDataNew.getUnit());
                }else {
                    myViewHolder.tv1.setText(name);
                    myViewHolder.tv_details1.setText(value);
                    myViewHolder.tv_details11.setText(bloodFatDataNew.getUnit());
                    // An out-of-range value gets the red tint, which the reset at the start of the
                    // next bind undoes.
                    myViewHolder.tv_details1.setTextColor(Color.parseColor("#FF6E6E"));
                }
            } else if ("甘油三酯".equals(name)) {    //   0.56-1.7
                if (0.56 <= aDouble && 1.7 >= aDouble) {
                    myViewHolder.tv1.setText(name);
                    myViewHolder.tv_details1.setText(value);
                    myViewHolder.tv_details11.setText(bloodFatDataNew.getUnit());
                }else {
                    myViewHolder.tv1.setText(name);
                    myViewHolder.tv_details1.setText(value);
                    myViewHolder.tv_details11.setText(bloodFatDataNew.getUnit());
                    myViewHolder.tv_details1.setTextColor(Color.parseColor("#FF6E6E"));
                }

            } else if ("高密度脂蛋白".equals(name)) {  // 0.94-2.0
                if (0.94 <= aDouble && 2.0 >= aDouble) {
                    myViewHolder.tv1.setText(name);
                    myViewHolder.tv_details1.setText(value);
                    myViewHolder.tv_details11.setText(bloodFatDataNew.getUnit());
                }else {
                    myViewHolder.tv1.setText(name);
                    myViewHolder.tv_details1.setText(value);
                    myViewHolder.tv_details11.setText(bloodFatDataNew.getUnit());
                    myViewHolder.tv_details1.setTextColor(Color.parseColor("#FF6E6E"));
                }
            } else if ("低密度脂蛋白".equals(name)) {// 2.07-3.12

                if (2.07 <= aDouble && 3.12 >= aDouble) {
                    myViewHolder.tv1.setText(name);
                    myViewHolder.tv_details1.setText(value);
                    myViewHolder.tv_details11.setText(bloodFatDataNew.getUnit());
                }else {
                    myViewHolder.tv1.setText(name);
                    myViewHolder.tv_details1.setText(value);
                    myViewHolder.tv_details11.setText(bloodFatDataNew.getUnit());
                    myViewHolder.tv_details1.setTextColor(Color.parseColor("#FF6E6E"));
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return newBloodFatDataList == null ? 0 : newBloodFatDataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;
        private final TextView tv1;
        private final TextView tv_details1;
        private final TextView tv2;
        private final TextView tv_details2;
        private final TextView tv3;
        private final TextView tv_details3;
        private final TextView tv4;
        private final TextView tv_details4;
        private final TextView tv_details11;
        private final RelativeLayout rv2;
        private final RelativeLayout rv3;
        private final RelativeLayout rv4;
        private final ColorStateList defaultValueColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv_details1 = (TextView) itemView.findViewById(R.id.tv_details1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            tv_details2 = (TextView) itemView.findViewById(R.id.tv_details2);
            tv3 = (TextView) itemView.findViewById(R.id.tv3);
            tv_details3 = (TextView) itemView.findViewById(R.id.tv_details3);
            tv4 = (TextView) itemView.findViewById(R.id.tv4);
            tv_details4 = (TextView) itemView.findViewById(R.id.tv_details4);
            tv_details11 = (TextView) itemView.findViewById(R.id.tv_details11);
            rv2 = (RelativeLayout) itemView.findViewById(R.id.rv2);
            rv3 = (RelativeLayout) itemView.findViewById(R.id.rv3);
            rv4 = (RelativeLayout) itemView.findViewById(R.id.rv4);
            // Read before any tint is applied, so it holds the layout's own colour for later
            // resets.
            defaultValueColors = tv_details1.getTextColors();
            // Name styling is fixed once per holder, overriding the layout.
            tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv1.setTextColor(Color.parseColor("#333333"));

        }
    }
    // 把低密度放到最后面。

    private void getOwn() {
        // Removes the first 低密度脂蛋白 entry and appends it, so that entry is always last after the
        // name sort. Example: [A, 低密度脂蛋白, C] becomes [A, C, 低密度脂蛋白]. The break stops after one
        // removal, so the index shift from remove does not matter. With no match, the list is
        // unchanged.
        BloodFatDataNew bloodFatDataNew = new BloodFatDataNew();
        boolean isExist =false;
        for (int i = 0; i < newBloodFatDataList.size(); i++) {
            BloodFatDataNew dataNew = newBloodFatDataList.get(i);
            if (dataNew.getName().equals("低密度脂蛋白")) {
                isExist=true;
                bloodFatDataNew = dataNew;
                newBloodFatDataList.remove(i);
                break;
            }
        }
        if (isExist) {
            newBloodFatDataList.add(bloodFatDataNew);

        }
    }
}
