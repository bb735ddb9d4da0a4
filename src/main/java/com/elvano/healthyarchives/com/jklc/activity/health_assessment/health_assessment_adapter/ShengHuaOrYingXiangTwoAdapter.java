/*
 * Shows a flat list of label/value rows built from BiochemistryNei entries, in one of two formats
 * chosen by the style string given to the constructor. With "生化检查" the name gets a trailing colon
 * and the value is joined to its unit; with "影像学检查" name and value are shown bare. getItemCount
 * returns the list size only for those two style values and 0 for any other, so no rows are bound
 * for an unknown style. Each row inflates R.layout.item_new and keeps its two TextViews in
 * MyViewHolder.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BiochemistryNei;

import java.util.List;

public class ShengHuaOrYingXiangTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BiochemistryNei> mList;
    /**
     * Picks the display format in onBindViewHolder and the count in getItemCount; the string
     * switch compares with equals, so the value must match a case label exactly.
     */
    private String style;

    public ShengHuaOrYingXiangTwoAdapter(Context mContext, List<BiochemistryNei> mList, String style) {
        this.mContext = mContext;
        this.mList = mList;
        this.style = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the item layout's root view are not
        // resolved against the RecyclerView parent.
        View viewTiWen = View.inflate(mContext, R.layout.item_new, null);
        return new MyViewHolder(viewTiWen);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        switch (style) {
            case "生化检查":
                BiochemistryNei biochemistryNei = mList.get(position);
                if (biochemistryNei != null) {
                    String name = biochemistryNei.getName();
                    // Adds a colon after the name, e.g. "ALT" becomes "ALT:"; an empty or null
                    // name leaves the view as it was.
                    if (!TextUtils.isEmpty(name)) myViewHolder.tv_text1.setText(name + ":");
                    String value = biochemistryNei.getValue();
                    String unit = biochemistryNei.getUnit();
                    // Value "35" with unit "U/L" shows "35U/L"; value "35" with no unit shows
                    // "35"; an empty value leaves the view unchanged even when a unit is present.
                    if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(unit)) {
                        myViewHolder.tv_text2.setText(value + unit);
                    } else if (!TextUtils.isEmpty(value)) {
                        myViewHolder.tv_text2.setText(value);
                    }
                }
                break;
            case "影像学检查":

                BiochemistryNei biochemistryNei1 = mList.get(position);

                if(biochemistryNei1 != null) {
                    String name = biochemistryNei1.getName();
                    // Unlike the first format, the name gets no colon and the unit is ignored.
                    if (!TextUtils.isEmpty(name)) myViewHolder.tv_text1.setText(name);
                    String value = biochemistryNei1.getValue();
                    if (!TextUtils.isEmpty(value)) myViewHolder.tv_text2.setText(value);
                }


                break;
        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 when the list is null or the style matches neither case.
        int i = 0;
        switch (style) {
            case "生化检查":
                if (mList != null) {
                    i = mList.size();
                }
                break;
            case "影像学检查":
                if (mList != null) {
                    i = mList.size();
                }

                break;
        }
        return i;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * tv_text1 holds the name and tv_text2 the value, for both formats.
         */
        private final TextView tv_text1;
        private final TextView tv_text2;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_text1 = (TextView) itemView.findViewById(R.id.tv_text1);
            tv_text2 = (TextView) itemView.findViewById(R.id.tv_text2);
        }
    }
}
