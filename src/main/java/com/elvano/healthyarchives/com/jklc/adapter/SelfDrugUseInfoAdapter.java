/*
 * Lists records that are each stored as a map, labelled either as adverse-reaction records or as
 * self-treatment records depending on a flag fixed at construction. For each row, getView walks
 * the map's entries and keeps the key of the last one. It then appends the matching label to that
 * key in one text view and hides the second text view. Rows are recycled through a tagged
 * ViewHolder.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 自我诊疗记录 / 不良反应记录列表
 */

public class SelfDrugUseInfoAdapter extends BaseAdapter {
    /**
     * Only the keys are ever displayed; the Integer values are not read.
     */
    private ArrayList<Map<String, Integer>> records;
    private boolean mIsUntowardEffect;

    /**
     * Leaves records null, so getCount cannot be used until a list is supplied some other way.
     */
    public SelfDrugUseInfoAdapter() {
    }

    public SelfDrugUseInfoAdapter(ArrayList<Map<String, Integer>> records, boolean isUntowardEffect) {
        this.records = records;
        this.mIsUntowardEffect = isUntowardEffect;
    }


    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Map<String, Integer> getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(ExitApplication.context, R.layout.item_myhealth_production, null);
            viewHolder.tvNumber = view.findViewById(R.id.tv_name);
            viewHolder.tvName = view.findViewById(R.id.tv_name_detail);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Map<String, Integer> map = records.get(i);
        Set<Map.Entry<String, Integer>> entries = map.entrySet();
        Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
        // An empty map leaves the key empty, which the adverse-reaction branch cannot cut to 16
        // characters.
        String key = "";

        // the last key of the map is the one shown
        while (iterator.hasNext()) {
            // Which key comes last depends on the map's iteration order: insertion order for a
            // LinkedHashMap, unspecified for a HashMap.
            Map.Entry<String, Integer> next = iterator.next();
            key = next.getKey();
        }
        if (mIsUntowardEffect) {
            // Keeps only the first 16 characters of the key, so a 19-character key loses its last
            // 3. A key shorter than 16 throws StringIndexOutOfBoundsException.
            viewHolder.tvNumber.setText(key.substring(0, 16) + "  不良反应记录");
        } else {
            viewHolder.tvNumber.setText(key + "  自我诊疗记录");
        }
        // The left padding is set on every bind, so recycled rows keep the same indent.
        viewHolder.tvNumber.setPadding(CommonUtils.getDimens(R.dimen.padding_10), 0, 0, 0);
        // The detail view is hidden on every row, leaving the key and its label as the only
        // visible text.
        viewHolder.tvName.setVisibility(View.GONE);
        return view;
    }

    static class ViewHolder {
        TextView tvNumber;
        TextView tvName;
    }
}
