/*
 * Lists guide-search history entries, each stored as "title-id", by showing only the part before
 * the last hyphen, with a clear icon per row. Tapping the icon reports the icon view and the row
 * position to the ClickCallBack; the adapter does not remove anything itself. Rows are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;

import java.util.ArrayList;

/**
 * 指南查询的历史记录，每条记录为 "标题-id"
 */
public class GuideTheQueryAdapter extends BaseAdapter {
    private ArrayList<String> arrayList;
    private ClickCallBack mCallBack;

    public interface ClickCallBack {
        void viewClicked(View view, int position);
    }

    /**
     * The list is kept by reference; the caller must call notifyDataSetChanged after changing it.
     */
    public GuideTheQueryAdapter(ArrayList<String> arrayList, ClickCallBack mCallBack) {
        this.arrayList = arrayList;
        this.mCallBack = mCallBack;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public String getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        final int position = i;

        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflates with ExitApplication.context instead of the parent's context.
            view = View.inflate(ExitApplication.context, R.layout.item_medical_history, null);
            viewHolder.tvName = view.findViewById(R.id.tv_name_medical);
            viewHolder.ivClear = view.findViewById(R.id.iv_clear);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        String item = arrayList.get(i);
        // Cuts at the last hyphen, so "A-B-12" shows "A-B"; a string with no hyphen is shown
        // whole.
        int separator = item.lastIndexOf("-");
        viewHolder.tvName.setText(separator == -1 ? item : item.substring(0, separator));

        // The listener is replaced on every getView call, so a recycled row reports its current
        // position rather than the one it was first built for.
        viewHolder.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.viewClicked(viewHolder.ivClear, position);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tvName;
        ImageView ivClear;
    }
}
