/*
 * Feeds a RecyclerView of collected items, each a CollectionListDto, using three row layouts.
 * getItemViewType picks a layout from the item's type string and whether its post has pictures.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it, loading avatars
 * and pictures through Fresco. Every row's click and long press go through setItemListeners to the
 * one registered OnRecyclerItemClickListener, which receives the item looked up at click time. The
 * adapter keeps the list passed to the constructor rather than a copy, so callers that change that
 * list must notify the adapter.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.elvano.healthyarchives.com.jklc.entity.CollectionListDto;
import com.elvano.healthyarchives.com.jklc.entity.HealthNewsSlDto;
import com.elvano.healthyarchives.com.jklc.entity.SignCircleDto;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class ListRecyclerAdapterCollection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The single click receiver. It stays null until addOnRecyclerItemClickListener is called, and
     * while it is null clicks are ignored.
     */
    private OnRecyclerItemClickListener mListener;
    /**
     * Holds the image URLs of the news row bound most recently. It is cleared and refilled on each
     * news bind, and complementImgUrl also appends to it.
     */
    private ArrayList<String> mImageString=new ArrayList<>();
    /**
     * Collects the HTML img tags found by addImg2, each with its leading angle bracket put back.
     * Nothing shown here ever clears it.
     */
    private ArrayList<String> mImageStringOld=new ArrayList<>();
    /**
     * Set to the size of mImageString after each src attribute that complementImgUrl finds.
     */
    private int mImageSizeNew;

    /**
     * This empty list is replaced in the constructor by the caller's list.
     */
    private ArrayList<CollectionListDto> collectionList=new ArrayList<>();
    /**
     * Passed to every GenericDraweeHierarchyBuilder created in onBindViewHolder.
     */
    Resources mResources;
    public  Context mContext;
    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     * RecyclerView also uses them to keep holders of each layout apart when it recycles rows.
     */
    private static final  int TYPE_ONE=111;
    private static final  int TYPE_TWO=112;
    private static final  int TYPE_THREE=113;

    /**
     * Type "1" items whose SignCircleDto has a non-empty publish_image get TYPE_TWO, and type "0"
     * items get TYPE_THREE. Everything else falls back to TYPE_ONE, including type "1" without
     * pictures and any unknown or null type. For example, type "1" with publish_image
     * "a.jpg,b.jpg" gives TYPE_TWO.
     */
    @Override
    public int getItemViewType(int position) {
        int type=TYPE_ONE;
        CollectionListDto collectionListDto=collectionList.get(position);
        String dataType = collectionListDto.getType();
        if(TextUtils.equals("1",dataType)){
            SignCircleDto signCircleDto = collectionListDto.getSignCircleDto();
            String publish_image = signCircleDto.getPublish_image();
            if(!TextUtils.isEmpty(publish_image)){
                type=TYPE_TWO;
            }
        }else if (TextUtils.equals("0",dataType)){
            type=TYPE_THREE;
    }
        return type;
}

    //    构造
    public ListRecyclerAdapterCollection(ArrayList<CollectionListDto> bloodGlucoseList, Resources resources, Context context) {
        // Keeps the caller's list itself, so getItemCount and every bind see later changes the
        // caller makes to it.
        collectionList=bloodGlucoseList;
        mResources=resources;
        mContext=context;
    }

    /**
     * getItemViewType only returns the three constants, so holder is not left null for the types
     * it produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        switch (viewType){
            case TYPE_ONE:
                // Inflating with a null parent means the root's layout_width and layout_height in
                // the item XML are not applied. The row gets the LayoutManager's default layout
                // params instead.
                holder=new OnePictureHolder(View.inflate(mContext, R.layout.item_collection1,null));
                break;
            case TYPE_TWO:
                holder=new TwoPictureHolder(View.inflate(mContext, R.layout.item_collection2,null));
                break;
            case TYPE_THREE:
                holder=new ThreePictureHolder(View.inflate(mContext, R.layout.item_collection,null));
                break;
        }


        return   holder;
    }

    /**
     * Chooses how to fill the row by the holder's class rather than by the view type. It relies on
     * onCreateViewHolder having made the holder that matches this position's type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CollectionListDto collectionListDto = collectionList.get(position);
        if(holder instanceof OnePictureHolder){
            SignCircleDto signCircleDto = collectionListDto.getSignCircleDto();
            String create_date = collectionListDto.getCreate_date();
            String context = signCircleDto.getContext();
            String image = signCircleDto.getImage();
            String nick_name = signCircleDto.getNick_name();
            String user_type = signCircleDto.getUser_type();
            ((OnePictureHolder) holder).tvName.setText(nick_name);
            ((OnePictureHolder) holder).tvTime.setText("收藏时间 : "+create_date);
            // user_type "0" shows the patient icon, and "1" to "4" show the doctor icon. Any other
            // value leaves the icon that the recycled view already had.
            if(TextUtils.equals("0",user_type)){
                ((OnePictureHolder) holder).ivRole.setImageResource(R.drawable.patient);
            }else if(TextUtils.equals("1",user_type)){
                ((OnePictureHolder) holder).ivRole.setImageResource(R.drawable.doctor);
            }else if(TextUtils.equals("2",user_type)){
                ((OnePictureHolder) holder).ivRole.setImageResource(R.drawable.doctor);
            }else if(TextUtils.equals("3",user_type)){
                ((OnePictureHolder) holder).ivRole.setImageResource(R.drawable.doctor);
            }else if(TextUtils.equals("4",user_type)){
                ((OnePictureHolder) holder).ivRole.setImageResource(R.drawable.doctor);
            }
            ((OnePictureHolder) holder).tvData.setText(context);

            // The avatar URL goes through CommonUtils.replaceImageUrl before parsing. The decode
            // is resized toward 140 by 140 pixels to keep avatar bitmaps small.
            Uri uri = Uri.parse(CommonUtils.replaceImageUrl(image));
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(new ResizeOptions(140, 140))
                    .build();
            // Each bind builds a new hierarchy with a circular crop, a 100 ms fade, a default head
            // placeholder while loading, and center-crop scaling.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mResources);
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(100)
                    .setPlaceholderImage(R.drawable.head_icon_default)
                    .setRoundingParams(roundingParams)
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((OnePictureHolder) holder).sdvHead.setHierarchy(hierarchy);
            // Passing the current controller lets Fresco reuse it for a recycled view instead of
            // allocating a new one. Tap to retry lets the user restart a failed load by tapping
            // the avatar.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(((OnePictureHolder) holder).sdvHead.getController())
                    .setTapToRetryEnabled(true)
                    .build();
            ((OnePictureHolder) holder).sdvHead.setController(controller);
            // The listeners go on the row's RelativeLayout found by id, not on the holder's
            // itemView.
            setItemListeners(((OnePictureHolder) holder).rvAllData, position);
        }else if(holder instanceof TwoPictureHolder){
            // Uses the same avatar, name, time and role handling as the one-picture row, then adds
            // the first post picture.
            SignCircleDto signCircleDto = collectionListDto.getSignCircleDto();
            String create_date = collectionListDto.getCreate_date();
            String context = signCircleDto.getContext();
            String image = signCircleDto.getImage();
            String nick_name = signCircleDto.getNick_name();
            String user_type = signCircleDto.getUser_type();

            ((TwoPictureHolder) holder).tvName.setText(nick_name);
            ((TwoPictureHolder) holder).tvTime.setText("收藏时间 : "+create_date);
            if(TextUtils.isEmpty(context)){
                ((TwoPictureHolder) holder).tvData.setText(context);
            }else {
                ((TwoPictureHolder) holder).tvData.setText(context);
            }
            // Uses the same role mapping as the one-picture branch, so an unknown value again
            // keeps the recycled view's old icon.
            if(TextUtils.equals("0",user_type)){
                ((TwoPictureHolder) holder).ivRole.setImageResource(R.drawable.patient);
            }else if(TextUtils.equals("1",user_type)){
                ((TwoPictureHolder) holder).ivRole.setImageResource(R.drawable.doctor);
            }else if(TextUtils.equals("2",user_type)){
                ((TwoPictureHolder) holder).ivRole.setImageResource(R.drawable.doctor);
            }else if(TextUtils.equals("3",user_type)){
                ((TwoPictureHolder) holder).ivRole.setImageResource(R.drawable.doctor);
            }else if(TextUtils.equals("4",user_type)){
                ((TwoPictureHolder) holder).ivRole.setImageResource(R.drawable.doctor);
            }

            Uri uri = Uri.parse(CommonUtils.replaceImageUrl(image));
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(new ResizeOptions(140, 140))
                    .build();
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mResources);
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(100)
                    .setPlaceholderImage(R.drawable.head_icon_default)
                    .setRoundingParams(roundingParams)
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((TwoPictureHolder) holder).sdvHead.setHierarchy(hierarchy);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(((TwoPictureHolder) holder).sdvHead.getController())
                    .setTapToRetryEnabled(true)
                    .build();
            ((TwoPictureHolder) holder).sdvHead.setController(controller);

            // publish_image is a comma-separated list, and only its first entry is shown; for
            // "a.jpg,b.jpg" the request is for "a.jpg". This row type was chosen because the
            // string is non-empty.
            String publish_image = signCircleDto.getPublish_image();
            Uri uri2 = Uri.parse(CommonUtils.replaceImageUrl(publish_image.split(",")[0]));
            ImageRequest imageRequest2 = ImageRequestBuilder.newBuilderWithSource(uri2)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(new ResizeOptions(140, 140))
                    .build();
            // The post picture has no rounding. It gets its own placeholder and the same 100 ms
            // fade and center crop as the avatar.
            GenericDraweeHierarchy subHierarchy = new GenericDraweeHierarchyBuilder(mResources)
                    .setFadeDuration(100)
                    .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                    .build();
            subHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((TwoPictureHolder) holder).sdvPic.setHierarchy(subHierarchy);
            DraweeController controller2 = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest2)
                    .setOldController(((TwoPictureHolder) holder).sdvPic.getController())
                    .setTapToRetryEnabled(true)
                    .build();
            ((TwoPictureHolder) holder).sdvPic.setController(controller2);
            setItemListeners(((TwoPictureHolder) holder).rvAllData, position);

        }else  if(holder instanceof ThreePictureHolder){
            CollectionListDto collectionListDto1 = collectionList.get(position);
            String create_date1 = collectionListDto1.getCreate_date();
            HealthNewsSlDto healthNewsDto = collectionListDto1.getHealthNewsDto();
            ArrayList<String> imageList = healthNewsDto.getImageList();
            // The shared list is overwritten with this row's images, so after a bind it holds only
            // the last news row's URLs.
            mImageString.clear();
            mImageString.addAll(imageList);
            String title = healthNewsDto.getTitle();
            // An empty or null title shows a fixed fallback heading instead.
            if(!TextUtils.isEmpty(title)){
                ((ThreePictureHolder) holder).tvTitle.setText(title);
            }else {
                ((ThreePictureHolder) holder).tvTitle.setText("健康资讯");
            }
            ((ThreePictureHolder) holder).tvTime.setText("收藏时间 : "+create_date1);

            // Only sdvPic gets this unrounded hierarchy; sdvPic1 and sdvPic2 keep whatever
            // hierarchy their layout gives them.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mResources);
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(false);
            GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(100)
                    .setPlaceholderImage(R.drawable.head_icon_default)
                    .setRoundingParams(roundingParams)
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((ThreePictureHolder) holder).sdvPic.setHierarchy(hierarchy);
            // The three thumbnails are loaded only when there are at least three images. Otherwise
            // their controllers are cleared, so a recycled view shows none of another row's
            // pictures.
            if(mImageString.size()>2){
                String image0 = mImageString.get(0);
                String image1 = mImageString.get(1);
                String image2 = mImageString.get(2);
                // Unlike the avatar URLs, news image URLs are parsed as given, without
                // replaceImageUrl. Each thumbnail is decoded toward 110 by 70 pixels.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image0))
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setResizeOptions(new ResizeOptions(110,70))
                        .build();
                DraweeController controller2 = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(((ThreePictureHolder) holder).sdvPic.getController())
                        .setTapToRetryEnabled(true)
                        .build();
                ((ThreePictureHolder) holder).sdvPic.setController(controller2);

                ImageRequest imageRequest2 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image1))
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setResizeOptions(new ResizeOptions(110,70))
                        .build();
                DraweeController controller3 = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest2)
                        .setOldController(((ThreePictureHolder) holder).sdvPic1.getController())
                        .setTapToRetryEnabled(true)
                        .build();
                ((ThreePictureHolder) holder).sdvPic1.setController(controller3);

                ImageRequest imageRequest3 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image2))
                        .setLocalThumbnailPreviewsEnabled(true)
                        .setResizeOptions(new ResizeOptions(110,70))
                        .build();
                DraweeController controller4 = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest3)
                        .setOldController(((ThreePictureHolder) holder).sdvPic2.getController())
                        .setTapToRetryEnabled(true)
                        .build();
                ((ThreePictureHolder) holder).sdvPic2.setController(controller4);
            }else {
                ((ThreePictureHolder) holder).sdvPic.setController(null);
                ((ThreePictureHolder) holder).sdvPic1.setController(null);
                ((ThreePictureHolder) holder).sdvPic2.setController(null);
            }

            // Attaches the same click and long-press handling as the other two row types.
            setItemListeners(((ThreePictureHolder) holder).rvAllData, position);
        }

    }

    /** Hands a row's click and long press to the listener; the same for all three row types. */
    private void setItemListeners(View row, final int position) {
        // Reads the item from the list at click time, using the position captured when the row was
        // bound.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    CollectionListDto collectionListDto = collectionList.get(position);
                    mListener.onItemClicked(collectionListDto);
                }
            }});
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null){
                    CollectionListDto collectionListDto = collectionList.get(position);
                    mListener.onItemLongClicked(collectionListDto,position);
                }
                // The long click is consumed when a listener handled it, so no normal
                // click follows it.
                return mListener != null;
            }});
    }

    /**
     * Counts the caller's list directly; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return collectionList.size();
    }
    /**
     * Row for a type "1" item without pictures, or any item whose type is neither "0" nor "1". It
     * shows avatar, name, role icon, time and text, and ButterKnife.bind fills its fields from the
     * item_collection1 view.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_head)
        SimpleDraweeView sdvHead;
        @BindView(R.id.tv_name_detail)
        TextView tvName;
        @BindView(R.id.iv_role)
        ImageView ivRole;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.rv_all_data)
        RelativeLayout rvAllData;
        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Row for a type "1" item with pictures, inflated from item_collection2. It has the same views
     * as OnePictureHolder plus sdvPic for the first picture.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_head)
        SimpleDraweeView sdvHead;
        @BindView(R.id.tv_name_detail)
        TextView tvName;
        @BindView(R.id.iv_role)
        ImageView ivRole;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.sdv_pic)
        SimpleDraweeView sdvPic;
        @BindView(R.id.rv_all_data)
        RelativeLayout rvAllData;
        public TwoPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Row for a type "0" item, inflated from item_collection. It holds three thumbnails, a title
     * shown in the view with id tv_data, and the time.
     */
    public static class ThreePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_pic)
        SimpleDraweeView sdvPic;
        @BindView(R.id.sdv_pic1)
        SimpleDraweeView sdvPic1;
        @BindView(R.id.sdv_pic2)
        SimpleDraweeView sdvPic2;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_data)
        TextView tvTitle;
        @BindView(R.id.rv_all_data)
        RelativeLayout rvAllData;
        public ThreePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    //    自定义添加方法
    private void addImg2 (String str) {
        // Splitting on "<" turns each img tag into a piece that starts with "img". For "<p>x<img
        // src="a.png">" the pieces are "", "p>x" and "img src="a.png">", and only the last is
        // kept.
        if(!TextUtils.isEmpty(str)){
            String[] split = str.split("<");
            for(int i=0;i<split.length;i++){
                if(split[i].startsWith("img")){
                    String s = split[i];
                    complementImgUrl(s);
                    mImageStringOld.add("<"+split[i]);
                }
            }
        }
    }
    //    补全url
    private void complementImgUrl(String imgOld) {
        if (imgOld.contains("http")){
            int startImageSrcIndex = imgOld.indexOf("src=\"");
            int endImageSrcIndex = imgOld.indexOf("\"", startImageSrcIndex + 5);
            // When src=" is absent its index is -1, and this check stops the substring from using
            // that start.
            if (endImageSrcIndex != -1 && startImageSrcIndex != -1) {
                String imgNew = imgOld.substring(startImageSrcIndex + 5, endImageSrcIndex);
                if (!TextUtils.isEmpty(imgNew)) {
                    mImageString.add(imgNew);
                }
                // Updated even when the extracted URL was empty and nothing was added.
                mImageSizeNew=mImageString.size();
            }
        }else {
            // For other paths, reading starts one character later than in the absolute case, which
            // drops the path's first character. The rest is then wrapped in
            // Constant.DOWNLOAD_URL_B and Constant.IMAGE_DRUG. For src="/a.png" the middle part is
            // "a.png".
            int startImageSrcIndex = imgOld.indexOf("src=\"");
            int endImageSrcIndex = imgOld.indexOf("\"", startImageSrcIndex + 5);
            if (endImageSrcIndex != -1 && startImageSrcIndex != -1) {
                String imgNew = imgOld.substring(startImageSrcIndex + 6, endImageSrcIndex);
                imgNew = Constant.DOWNLOAD_URL_B + imgNew + Constant.IMAGE_DRUG;
                if (!TextUtils.isEmpty(imgNew)) {
                    mImageString.add(imgNew);
                }
                mImageSizeNew=mImageString.size();
            }
        }
    }
    /**
     * 通知该Adapter的所有者，RecyclerView发生了Item的点击事件
     */
    public interface OnRecyclerItemClickListener {
        /**
         * Receives the item at the clicked row's index at the moment of the click.
         */
        void onItemClicked(CollectionListDto collectionListDto);
        /**
         * Also receives the index captured when the row was bound.
         */
        void  onItemLongClicked (CollectionListDto collectionListDto,int position);
    }
    /**
     * Keeps a single listener; a later call replaces the earlier one, and passing null turns click
     * handling off again.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }
}
