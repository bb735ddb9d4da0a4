/*
 * Feeds a ListView with outpatient records. Each row shows a description, a date, a non-scrolling
 * grid of image thumbnails and a delete control. Tapping a thumbnail opens ShowBigPic with the
 * row's full image list and the tapped index. Tapping delete posts that row's record on the
 * default EventBus, and whatever subscribes to OutpatientRecord events handles the removal. Rows
 * and grid cells are built with the application-wide ExitApplication.context, and recycled rows
 * reuse the ViewHolder kept in their tag.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.activity.ShowBigPic;
import com.elvano.healthyarchives.com.jklc.entity.OutpatientRecord;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.view.NoScrollGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class OutPatientAdapter extends BaseAdapter
{
    /**
     * Holds outpatient records; getCount and getView call it directly, so it must be non-null.
     */
    private ArrayList<OutpatientRecord> bloodGlucoseList;
    /**
     * Reassigned on every getView call, so it only holds whichever record was bound most recently.
     */
    private OutpatientRecord record;

    private LinearLayout linearLayout;

    public OutPatientAdapter( ArrayList<OutpatientRecord> bloodGlucoseList )
    {
        super();
        this.bloodGlucoseList = bloodGlucoseList;

    }

    @Override
    public int getCount()
    {
        return bloodGlucoseList.size();
    }

    @Override
    public OutpatientRecord getItem( int position )
    {
        return bloodGlucoseList.get( position );
    }

    @Override
    public long getItemId( int position )
    {
        // The row id is simply the list index.
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        ViewHolder viewHolder = null;
        // Recycled rows reuse the holder stored in the tag.
        if( convertView == null )
        {
            viewHolder = new ViewHolder();
            // Inflated with the application context, not an Activity, which is why the image click
            // below needs a new-task flag.
            convertView = View.inflate( ExitApplication.context, R.layout.item_my_hospital, null );
            viewHolder.tvDes = (TextView) convertView.findViewById( R.id.tv_description );
            viewHolder.tvDTime = (TextView) convertView.findViewById( R.id.tv_time_hospital );
            viewHolder.gridListView = (NoScrollGridView) convertView.findViewById( R.id.gv_image );
            viewHolder.tvDelete = (TextView) convertView.findViewById( R.id.tv_delete );
            convertView.setTag( viewHolder );
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        record = bloodGlucoseList.get(position);
        // the row's own record, since the field is overwritten by later rows
        final OutpatientRecord rowRecord = record;
        // Each row's grid reads this list, so a record must supply a non-null image list or
        // GVAdapter.getCount fails.
        final ArrayList<String> image_list = record.getImage_list();

        viewHolder.tvDes.setText( record.getDescribtion() );
        viewHolder.tvDTime.setText( record.getOutpatient_date() );

        // A fresh grid adapter and click listener are made on every bind, so a recycled row never
        // shows or opens the previous row's images.
        final GVAdapter adapter = new GVAdapter( image_list );
        viewHolder.gridListView.setAdapter( adapter );
        viewHolder.gridListView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                Intent intent = new Intent( ExitApplication.context, ShowBigPic.class );
                // Starting an Activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ArrayList<String> data = adapter.getData();
                // The viewer receives the whole list plus the tapped index; for example, tapping
                // the third thumbnail sends index 2 under "medical_pic_big_position".
                intent.putStringArrayListExtra("medical_pic_big",data);
                intent.putExtra("medical_pic_big_position",position);
                ExitApplication.context.startActivity(intent);
            }
        } );

        // Asks the delete control's parent and its ancestors not to intercept touch events.
        viewHolder.tvDelete.getParent().requestDisallowInterceptTouchEvent( true );
        viewHolder.tvDelete.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Posts the record captured for this row, so the subscriber deletes the tapped row
                // and not the last-bound one.
                EventBus.getDefault().post( rowRecord );
            }
        } );


        return convertView;
    }

    /**
     * Builds a square image view for image_list entry i and appends it to llContainer. It uses a
     * placeholder, fits the whole image inside the view, and adds a 100-pixel left margin with
     * layout weight 1.
     */
    private void createImageView( ArrayList<String> image_list, int i,LinearLayout llContainer )
    {
        SimpleDraweeView sdv = new SimpleDraweeView( ExitApplication.context );

        GenericDraweeHierarchy hierarchy = sdv.getHierarchy();
        hierarchy.setPlaceholderImage( R.drawable.ic_launcher );//设置占位图
        hierarchy.setActualImageScaleType( ScalingUtils.ScaleType.CENTER_INSIDE);

        // Minimum and maximum are both set to the view_size dimension so the view keeps exactly
        // that size.
        sdv.setMaxWidth( CommonUtils.getDimens(R.dimen.view_size));
        sdv.setMinimumWidth(CommonUtils.getDimens(R.dimen.view_size));
        sdv.setMaxHeight( CommonUtils.getDimens(R.dimen.view_size));
        sdv.setMinimumHeight( CommonUtils.getDimens(R.dimen.view_size));

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                CommonUtils.getDimens( R.dimen.view_size ),
                CommonUtils.getDimens( R.dimen.view_size ), 1.0f );
        // Margins here are raw pixels, not density-scaled.
        params1.setMargins( 100, 0, 0, 0 );
        sdv.setLayoutParams( params1 );

        sdv.setImageURI( image_list.get( i ) );

        llContainer.addView( sdv );
    }

    static class ViewHolder
    {
        TextView tvDes;
        NoScrollGridView gridListView;
        TextView tvDelete;
        TextView tvDTime;
    }

    /**
     * Grid adapter for one row's image URLs; the list it wraps is also what the click handler
     * sends to ShowBigPic.
     */
    private class GVAdapter extends BaseAdapter
    {

        private ArrayList<String> data;

        public GVAdapter( ArrayList<String> data )
        {
            super();
            this.data = data;
        }

        public ArrayList<String> getData()
        {
            return data;
        }

        @Override
        public int getCount()
        {
            return data.size();
        }

        @Override
        public String getItem( int position )
        {
            return data.get( position );
        }

        @Override
        public long getItemId( int position )
        {
            return position;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent )
        {
            SimpleDraweeView sdv;
            if( convertView == null )
            {
                sdv = new SimpleDraweeView( ExitApplication.context );

                sdv.getHierarchy().setPlaceholderImage( R.drawable.ic_launcher );//设置占位图
                // Grid children need AbsListView layout params; each cell is a view_size square.
                sdv.setLayoutParams( new AbsListView.LayoutParams( CommonUtils.getDimens( R.dimen.view_size ), CommonUtils.getDimens( R.dimen.view_size )) );
                sdv.setAdjustViewBounds( false );
                sdv.setScaleType( ImageView.ScaleType.CENTER_CROP );
                // An 8-pixel inset on every side shrinks the visible image inside the fixed cell.
                sdv.setPadding( 8, 8, 8, 8 );

            } else{
                // A recycled cell keeps its styling, and only the image URI below is replaced.
                sdv = (SimpleDraweeView) convertView;
            }

            sdv.setImageURI( data.get( position ) );

            return sdv;
        }
    }
}
