/*
 * Shows a list of image URLs as rounded thumbnails in a RecyclerView, loaded through Fresco. Each
 * URL is first rewritten: a fixed host prefix is stripped and a display-servlet path is swapped
 * for Constant.DOWNLOAD_URL_B. CommonUtils then builds a small thumbnail URL and a full URL from
 * the result. Fresco shows the small request first and replaces it when the full one arrives.
 * Image taps go, with the position, to the listener set through setItemOnClickListener.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.List;

public class PhysicalExaminationImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<String> imageList;
    public ItemOnClickListener itemOnClickListener;
    private Context mContext;
    /**
     * Used to build each row's drawee hierarchy.
     */
    private Resources mResources;

    public PhysicalExaminationImageAdapter( List<String> imageList, Context mContext, Resources mResources) {
        this.imageList = imageList;
        this.mContext = mContext;
        this.mResources = mResources;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_my_examination, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        MyViewHolder myViewHolder = (MyViewHolder)holder;
        String url = imageList.get( position );

        // This is a substring test, not a prefix test, and the replace below removes every
        // occurrence of that host, leaving a path-only URL.
        boolean startsWith = url.contains( "http://www.archive-images.example" );
        if( startsWith ){
            url = url.replace( "http://www.archive-images.example" , "" );
        }

        // A URL without this path segment passes through unchanged.
        url = url.replace( "/back/simditor/displayImg.do?fileDataFileName=", Constant.DOWNLOAD_URL_B );

        // Low-resolution request: the 100x100 thumbnail URL, decoded down to about 40x40 pixels,
        // shown while the main image loads.
        ImageRequest request1 = ImageRequestBuilder.
                newBuilderWithSource(
                        Uri.parse( CommonUtils.replaceImageUrlThumbnail(url , 100 , 100) ) )
                .setLocalThumbnailPreviewsEnabled( true )
                .setResizeOptions(new ResizeOptions(40,40))
                .build();
        // Main request from the full image URL, decoded at up to 140x140 pixels to limit memory
        // per cell.
        ImageRequest request2 = ImageRequestBuilder.
                newBuilderWithSource( Uri.parse( CommonUtils.replaceImageUrl(url) )).
                setLocalThumbnailPreviewsEnabled(true).
                setResizeOptions( new ResizeOptions(140 , 140) ).build();
        // A new hierarchy is built on every bind, with a 100 ms fade-in, a placeholder until
        // loading finishes and 10-pixel rounded corners.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mResources)
                .setFadeDuration(100)//设置动画时间
                .setPlaceholderImage( R.drawable.meiyoujiazaiqian )
                .setRoundingParams(RoundingParams.fromCornersRadii(10, 10, 10, 10)).build();
        hierarchy.setActualImageScaleType( ScalingUtils.ScaleType.CENTER_CROP );
        myViewHolder.ivPic.setHierarchy( hierarchy );
        // Passing the old controller lets Fresco reuse it for a recycled holder, and tap-to-retry
        // lets the user restart a failed load by tapping the image.
        DraweeController controller = Fresco.newDraweeControllerBuilder().
                setLowResImageRequest( request1 ).
                setImageRequest( request2 ).
                setOldController(myViewHolder.ivPic.getController()).
                setTapToRetryEnabled( true ).
                build();
        myViewHolder.ivPic.setController(controller);

        myViewHolder.ivPic.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // The listener is read at tap time and must be set by then.
                itemOnClickListener.itemForImageOnClickListener(v, position);
            }
        } );
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{

        private final SimpleDraweeView ivPic;

        public MyViewHolder(View itemView)
        {
            super( itemView );
            ivPic = (SimpleDraweeView)itemView.findViewById( R.id.iv_pic );
        }
    }

    @Override
    public int getItemCount() {
        // A null URL list is shown as zero items.
        return imageList == null ? 0 : imageList.size();
    }

    public void setItemOnClickListener( ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener
    {
        void itemForImageOnClickListener( View view, int position );
    }
}
