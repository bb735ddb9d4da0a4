/*
 * A ListView adapter over InHospitalRecord items. Each row shows a description, an admission date,
 * an image grid and a delete control. getView reuses recycled rows through a ViewHolder stored in
 * the view tag. A tap on a grid image opens ShowBigPic with the tapped image's index, and a tap on
 * delete posts the record on the default EventBus, where subscribers handle it. setData lays
 * images out in rows of three inside the grid.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.ShowBigPic;
import com.elvano.healthyarchives.com.jklc.entity.InHospitalRecord;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.view.NoScrollGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyHospitalAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<InHospitalRecord> recordList;


    public MyHospitalAdapter(ArrayList<InHospitalRecord> recordList, Context context) {
        this.recordList = recordList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public InHospitalRecord getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only a fresh row inflates and looks up its views. A recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_my_hospital, null);
            viewHolder.tvDes = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvDTime = (TextView) convertView.findViewById(R.id.tv_time_hospital);
            viewHolder.gridListView = (NoScrollGridView) convertView.findViewById(R.id.gv_image);
            viewHolder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final InHospitalRecord inHospitalRecord = recordList.get(position);
        final ArrayList<String> image_list = inHospitalRecord.getImage_list();
        viewHolder.tvDes.setText(inHospitalRecord.getDescribtion());
        viewHolder.tvDTime.setText(inHospitalRecord.getIn_date());
        // The click's position parameter shadows the row's position, so the extra holds the index
        // of the image within the grid, not the record index.
        viewHolder.gridListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ExitApplication.context, ShowBigPic.class);
                // Android requires this flag when an activity is started from a context that is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("medical_pic_big_position",position);
                ExitApplication.context.startActivity(intent);
            }
        });
        // Asks the delete view's parent to stop its ancestors from intercepting touch events, so
        // the tap reaches the delete view.
        viewHolder.tvDelete.getParent().requestDisallowInterceptTouchEvent(true);
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the record object itself, so subscribers receive the InHospitalRecord to
                // remove.
                EventBus.getDefault().post(inHospitalRecord);
            }
        });
        return convertView;
    }
    /**
     * Holds the row container currently being filled. setData replaces it every third image.
     */
    private LinearLayout linearLayout;
    private void setData(final int position,   final ViewHolder viewHolder) {
        final InHospitalRecord inHospitalRecord = recordList.get(position);
        final ArrayList<String> image_list = inHospitalRecord.getImage_list();
        viewHolder.tvDes.setText(inHospitalRecord.getDescribtion());
        viewHolder.tvDTime.setText(inHospitalRecord.getIn_date());

        // The grid is cleared before rebuilding, so a recycled row does not keep the previous
        // record's image rows.
        viewHolder.gridListView.removeAllViews();

        for (int i = 0; i < image_list.size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on. Seven images give rows of 3, 3 and 1.
            if ((i == 0) || (i % 3 == 0)) {
                linearLayout = new LinearLayout(ExitApplication.context);
                // Each row is full width, with its height taken from the view_size dimension, a
                // weight of 1 and a 30 px top margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.getDimens(R.dimen.view_size), 1);
                layoutParams.setMargins(0,30,0,0);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
                viewHolder.gridListView.addView(linearLayout);
            }
            createImageView(i, linearLayout);
        }
        viewHolder.tvDelete.getParent().requestDisallowInterceptTouchEvent(true);
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(inHospitalRecord);
            }
        });
    }

    private void createImageView(int i, LinearLayout llContainer) {

    }

    /**
     * Caches the row's views for reuse through the convertView tag.
     */
    static class ViewHolder {
        TextView tvDes;
        TextView tvDTime;
        TextView tvDelete;
        NoScrollGridView gridListView;
    }
}
