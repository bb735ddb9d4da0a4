/*
 * Binds a list of InHospitalRecord entries to list rows, each showing a description, a date, a
 * delete control and the record's pictures laid out three per row. getView fills the cached views,
 * clears the picture container and builds new horizontal rows. It hands each picture index to
 * createImageView, which reads the image_list and linearLayout fields that getView has just set
 * for the current record. Tapping a picture starts ShowBigPic with the whole picture list and the
 * tapped index; tapping delete posts the record on the default EventBus for whichever subscriber
 * handles it.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.ShowBigPic;
import com.elvano.healthyarchives.com.jklc.entity.InHospitalRecord;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 住院详细列表adapter
 */
public class MyHospitalAdapter2 extends BaseAdapter {

    /**
     * Held by reference rather than copied; getCount and getView read it live on every call.
     */
    private ArrayList<InHospitalRecord> bloodGlucoseList; // adapter的数据源

    private Context mContext;
    /**
     * Current picture row, shared between getView and createImageView and replaced every third
     * picture.
     */
    private LinearLayout linearLayout;
    /**
     * Pictures of the record being bound; getView sets it before calling createImageView, which
     * reads it by index.
     */
    private ArrayList<String> image_list;
    private InHospitalRecord inHospitalRecord;

    public MyHospitalAdapter2(ArrayList<InHospitalRecord> bloodGlucoseList, Context context) {
        this.bloodGlucoseList = bloodGlucoseList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return bloodGlucoseList.size();
    }

    @Override
    public InHospitalRecord getItem(int position) {
        return bloodGlucoseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_my_hospital, null);
            viewHolder.tvDes = (TextView)convertView.findViewById(R.id.tv_description);
            viewHolder.tvDelete = (TextView)convertView.findViewById(R.id.tv_delete);
            viewHolder.llContainer = (LinearLayout)convertView.findViewById(R.id.ll_container_hospital);
            viewHolder.tvDTime = (TextView)convertView.findViewById(R.id.tv_time_hospital);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        inHospitalRecord = bloodGlucoseList.get(position);
        image_list = inHospitalRecord.getImage_list();
        viewHolder.tvDes.setText(inHospitalRecord.getDescribtion());
        viewHolder.tvDTime.setText(inHospitalRecord.getIn_date());
        // Recycled rows still hold the previous record's picture rows, so the container is emptied
        // before new ones are added.
        viewHolder.llContainer.removeAllViews();
        for (int i = 0; i < image_list.size(); i++) {
            // A new row starts at every index divisible by three (i == 0 is already covered by
            // that); seven pictures give rows at 0, 3 and 6 holding three, three and one pictures.
            if (i == 0 || i % 3 == 0) {
                linearLayout = new LinearLayout(ExitApplication.context);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        CommonUtils.getDimens(R.dimen.view_size), 1);
                // Each row is view_size tall with a 30 px gap above it; these margins are raw
                // pixels, not dimension resources.
                params2.setMargins(0, 30, 0, 0);
                linearLayout.setLayoutParams(params2);
                linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
                viewHolder.llContainer.addView(linearLayout);
            }
            createImageView(i, linearLayout);

        }
        // Asks the delete view's parent chain not to intercept touch events.
        viewHolder.tvDelete.getParent().requestDisallowInterceptTouchEvent(true);
        // Copied into a final local because the inHospitalRecord field is overwritten by later
        // getView calls, and the listener must post this row's record.
        final InHospitalRecord record = inHospitalRecord;
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(record);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tvDelete;
        TextView tvDes;
        TextView tvDTime;
        LinearLayout llContainer;
    }

    /**
     * Adds one picture, fixed to view_size on both axes with weight 1 and a 100 px left margin, to
     * the given row and wires its tap; position is the index into image_list, not the list row.
     */
    private void createImageView(final int position, LinearLayout linearLayout) {
        final SimpleDraweeView sd_pic = new SimpleDraweeView(ExitApplication.context);

        GenericDraweeHierarchy hierarchy = sd_pic.getHierarchy();
        hierarchy.setPlaceholderImage(R.drawable.ic_launcher);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        sd_pic.setMaxWidth(CommonUtils.getDimens(R.dimen.view_size));
        sd_pic.setMinimumWidth(CommonUtils.getDimens(R.dimen.view_size));
        sd_pic.setMaxHeight(CommonUtils.getDimens(R.dimen.view_size));
        sd_pic.setMinimumHeight(CommonUtils.getDimens(R.dimen.view_size));

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                CommonUtils.getDimens(R.dimen.view_size), CommonUtils.getDimens(R.dimen.view_size),
                1);
        params1.setMargins(100, 0, 0, 0);
        sd_pic.setLayoutParams(params1);
        sd_pic.setImageURI(image_list.get(position));
        // Captured so a later tap opens this record's pictures even after the image_list field has
        // moved on to another row.
        final ArrayList<String> images = image_list;
        sd_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent showBigPicIntent = new Intent(mContext, ShowBigPic.class);
                // The flag lets startActivity through ExitApplication.context work when that
                // context is not an Activity.
                showBigPicIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                showBigPicIntent.putStringArrayListExtra("medical_pic_big", images);
                showBigPicIntent.putExtra("medical_pic_big_position", position);
                ExitApplication.context.startActivity(showBigPicIntent);
            }
        });
        linearLayout.addView(sd_pic);
    }
}
