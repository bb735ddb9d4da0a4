/*
 * Feeds a ListView with guide inquiry titles, one text row per GuideInquiry. getView reuses a
 * row's ViewHolder stored in its tag, or inflates a new search-item row and creates one. It then
 * sets the title of the item at that index.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.GuideInquiry;

import java.util.List;

public class SearchGuideQueryAdapter extends BaseAdapter {
    private List<GuideInquiry> guideInquiry;

    public SearchGuideQueryAdapter(List<GuideInquiry> guideInquiry) {

        this.guideInquiry = guideInquiry;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return guideInquiry == null ? 0 : guideInquiry.size();
    }

    @Override
    public Object getItem(int i) {
        // There is no null or range check here; it relies on getCount having bounded i.
        return guideInquiry.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when the ListView offers none to recycle; otherwise the
        // holder cached in the tag is reused.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(ExitApplication.context, R.layout.item_medical_search, null);
            viewHolder.tvName = view.findViewById(R.id.tv_name_medical);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GuideInquiry guideInquiry = (GuideInquiry) getItem(i);
        // The title is read through the field list again, not through the local item fetched just
        // above.
        viewHolder.tvName.setText(this.guideInquiry.get(i).getTitle());
        return view;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
