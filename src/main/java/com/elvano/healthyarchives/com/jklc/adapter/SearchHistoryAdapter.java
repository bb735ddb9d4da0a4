/*
 * Lists saved search keywords in a ListView, each row showing the keyword and a clear icon. A
 * click on the icon is passed to the ClickCallBack with the icon view and the row index. The
 * callback decides what to do, such as removing the entry. getView recycles rows through a tagged
 * ViewHolder and rebinds text and listener on every call.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.db.MedicalSearchDao;
import com.elvano.healthyarchives.com.jklc.entity.SearchHistoryEntity;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {
    private ArrayList<SearchHistoryEntity> arrayList;
    private final MedicalSearchDao medicalSearchDao;
    private ClickCallBack mCallBack;
    /**
     * Overwritten on each getView, so it holds the keyword of the most recently bound row rather
     * than any particular one.
     */
    private String medicalName;


    public interface ClickCallBack {
        void viewClicked(View view, int position);
    }

    public SearchHistoryAdapter(ArrayList<SearchHistoryEntity> arrayList, MedicalSearchDao medicalSearchDao, ClickCallBack mCallBack) {
        this.arrayList = arrayList;
        this.medicalSearchDao = medicalSearchDao;
        this.mCallBack = mCallBack;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list; a null one throws here.
        return arrayList.size();
    }

    @Override
    public SearchHistoryEntity getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Final copy of the index so the click listener below can capture it.
        final int position = i;

        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(ExitApplication.context, R.layout.item_medical_history, null);
            viewHolder.tvName = view.findViewById(R.id.tv_name_medical);
            viewHolder.ivClear = view.findViewById(R.id.iv_clear);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        medicalName = arrayList.get(i).getKeywords();
        viewHolder.tvName.setText(medicalName);

        // A fresh listener is attached on every bind, so a recycled row reports its current index
        // rather than the one it first showed.
        viewHolder.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Passes the clear icon itself, not the whole row, so the callback can tell
                    // which control was pressed. A null callback makes clicks do nothing.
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
