/*
 * Shows a grid of images from a list of URL strings, loading each through Fresco with a
 * low-resolution request that is shown first and then replaced by a larger one. The constructor
 * registers the adapter as the grid's scroll listener. The scroll callbacks toggle mIsLoadPic: any
 * scroll callback clears it, and reaching the idle state sets it again. getView hands each cell to
 * getView2, which reuses views through ViewHolder1 and builds a fresh drawee hierarchy and
 * controller on every bind. The delete icon in each cell is always hidden.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;

import java.util.ArrayList;

public class DiagnoseAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private ArrayList<String> views = new ArrayList<>();
    private ArrayList<Bitmap> viewsShow = new ArrayList<>();
    private Context mContext;
    private boolean mIsLoadPic = true;
    private int mStart, mEnd;
    private final ImageLoader mImageLoader;

    /**
     * This adapter becomes the grid's scroll listener, replacing any listener set on it before.
     * Both lists are kept by reference.
     */
    public DiagnoseAdapter(ArrayList<String> views, ArrayList<Bitmap> viewsShow, GridView view, Context context) {
        mImageLoader = new ImageLoader(view);
        view.setOnScrollListener(this);
        this.views = views;
        this.mContext = context;
        this.viewsShow = viewsShow;
    }

    @Override
    public int getCount() {
        // Returns the list size; the zero branch gives the same result an empty list already
        // would.
        if (views.size() > 0) {
            return views.size();
        } else {
            return 0;
        }
    }

    @Override
    public String getItem(int position) {
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder1 {
        SimpleDraweeView ivPic;
        ImageView ivDelete;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView2(position, convertView);
    }

    @NonNull
    private View getView2(int position, View convertView) {
        DiagnoseAdapter.ViewHolder1 viewHolder=null;
        if(convertView==null){
            viewHolder=new DiagnoseAdapter.ViewHolder1();
            convertView =View.inflate(ExitApplication.context, R.layout.item_out_patient,null);
            viewHolder.ivDelete=(ImageView)convertView.findViewById(R.id.iv_delete);
            viewHolder.ivPic=(SimpleDraweeView)convertView.findViewById(R.id.iv_pic);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(DiagnoseAdapter.ViewHolder1)convertView.getTag();
        }
        String url = views.get(position);
        // The image view is tagged with the URL it was last bound to.
        viewHolder.ivPic.setTag(views.get(position));
        // The low-resolution request uses the URL returned by CommonUtils.replaceImageUrlThumbnail
        // with 100 and 100 and asks for an 80 by 80 resize. The full request uses
        // CommonUtils.replaceImageUrl with a 140 by 140 resize, and Fresco shows the first image
        // until the second arrives.
        Uri loadUri =Uri.parse(CommonUtils.replaceImageUrlThumbnail(url,100,100));
        // 低分辨率缩略图请求
        ImageRequest request1 = ImageRequestBuilder.newBuilderWithSource(loadUri).
                setLocalThumbnailPreviewsEnabled(true).
                setResizeOptions(new ResizeOptions(80, 80))
                .build();


        ImageRequest request2 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(CommonUtils.replaceImageUrl(url))).
                setLocalThumbnailPreviewsEnabled(true).
                setResizeOptions(new ResizeOptions(140, 140))
                .build();

        // A new hierarchy is built on each bind. It has a one-second fade, the meiyoujiazaiqian
        // placeholder while loading, and center-crop scaling, which fills the view and crops the
        // overflow.
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(mContext.getResources());

        GenericDraweeHierarchy hierarchy = builder
                .setFadeDuration(1000)
                .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                .build();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);

        viewHolder.ivPic.setHierarchy(hierarchy);
        PipelineDraweeControllerBuilder titledResultBuilder = Fresco.newDraweeControllerBuilder().setLowResImageRequest(request1);


        // Passing the recycled view's old controller lets Fresco reuse it rather than start from
        // scratch. Tap-to-retry lets the user restart a failed load by tapping the image.
        DraweeController controller = titledResultBuilder.
                setImageRequest(request2).
                setOldController(viewHolder.ivPic.getController())
                .setTapToRetryEnabled(true)
                .build();
        viewHolder.ivPic.setController(controller);
        // Set to GONE on every bind, so the layout's delete icon never shows in this grid.
        viewHolder.ivDelete.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The flag is set back to true only when scrolling stops, because onScroll clears it on
        // every scroll callback.
        if (scrollState == SCROLL_STATE_IDLE) {
            mIsLoadPic = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mIsLoadPic = false;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(Object data, int position);
    }

    private DiagnoseAdapter.OnRecyclerItemClickListener mListener;

    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void addOnRecyclerItemClickListener(DiagnoseAdapter.OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

}
