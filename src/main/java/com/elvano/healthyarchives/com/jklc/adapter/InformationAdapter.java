/*
 * Shows a list of news items in a RecyclerView, picking one of three row layouts by how many image
 * URLs an item carries: none, one or two, or three and more. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the
 * title, the date and the Fresco images from the shared item list. addData appends to that same
 * list and redraws every row. A tap on any row sends the tapped view, its position and the whole
 * list to the one listener set through addOnRecyclerItemClickListener, which is expected to be set
 * before a row can be tapped.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.ReceiveTypesNewsRes;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids from getItemViewType; TYPE_ONE also covers items with two images, since only a
     * count of three or more selects TYPE_THREE.
     */
    private static final int TYPE_ONE = 1;//一张图
    private static final int TYPE_THREE = 2;//三张图
    private static final int TYPE_NONE = 3;//无图

    /**
     * Used only to build the Fresco hierarchies in onBindViewHolder, one new hierarchy per drawee
     * per bind.
     */
    private Resources mResources;
    /**
     * Held by reference, not copied: addData appends to the caller's own list, and every tap hands
     * this same list to the listener.
     */
    private List<ReceiveTypesNewsRes.ListBean> mHealthNewsArrayList;//列表对象
    private OnRecyclerItemClickListener mListener;
    private Context mContext;

    /**
     * All three arguments are stored as given; the list becomes the adapter's data, so later
     * changes the caller makes to it show up after a notify call.
     */
    public InformationAdapter(List<ReceiveTypesNewsRes.ListBean> healthNewsArrayList, Context context, Resources resources){
        mHealthNewsArrayList = healthNewsArrayList;
        mContext = context;
        mResources = resources;
    }

    /**
     * Appends newAl after the current items, then calls notifyDataSetChanged, so every visible row
     * rebinds, not only the new ones; an empty newAl still triggers the full redraw.
     */
    public void addData(ArrayList<ReceiveTypesNewsRes.ListBean> newAl){
        mHealthNewsArrayList.addAll(newAl);
        notifyDataSetChanged();
    }

    /**
     * Maps the image count to a layout: 0 gives TYPE_NONE, 1 or 2 give TYPE_ONE, and 3 or more
     * give TYPE_THREE. For example, an item with two URLs is drawn with the one-picture layout,
     * which shows only the first URL.
     */
    @Override
    public int getItemViewType(int position) {
        // getImageList is read without a null check, so each item must carry a list, possibly
        // empty.
        List<String> imageList = mHealthNewsArrayList.get(position).getImageList();
        int size = imageList.size();
        // The starting 0 is always overwritten, because each branch below sets one of the three
        // constants.
        int type = 0;
        if (size == 0){
            type = TYPE_NONE;
        }else {
            if (size >= 3){
                type = TYPE_THREE;
            }else{
                type = TYPE_ONE;
            }
        }
        return type;
    }

    /**
     * Inflates the layout for the type chosen by getItemViewType, with no parent, so the row
     * root's layout params from XML are not applied. The null branch is reached only for a type
     * other than the three constants, and getItemViewType never returns one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            return new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_infomation_one_pic, null));
        }else if (viewType == TYPE_THREE){
            return new ThreePictureHolder(View.inflate(ExitApplication.context, R.layout.item_infomation_three_pic, null));
        }else if (viewType == TYPE_NONE) {
            return new NonePictureHolder(View.inflate(ExitApplication.context, R.layout.item_infomation_none_pic, null));
        }else{
            return null;
        }
    }

    /**
     * Binds one row by its holder class. All three kinds fill the time and the title, the one- and
     * three-picture rows also attach Fresco controllers, and each row gets a new click listener
     * that captures the position it was bound at.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are recycled, so a field that is empty below is cleared rather than keeping the
        // previous item's text.
        final ReceiveTypesNewsRes.ListBean listBean = mHealthNewsArrayList.get(position);
        // The publish time is cut to its first 10 characters; a shorter value is shown whole.
        if (holder instanceof OnePictureHolder) {
            //一张图的处理
            if (!TextUtils.isEmpty(listBean.getPublish_time())) {
                ((OnePictureHolder) holder).mTvTime.setText(listBean.getPublish_time().substring(0, Math.min(10, listBean.getPublish_time().length())));
            } else {
                ((OnePictureHolder) holder).mTvTime.setText("");
            }
            if (!TextUtils.isEmpty(listBean.getTitle())) {
                ((OnePictureHolder) holder).mTvTitle.setText(listBean.getTitle());
            } else {
                ((OnePictureHolder) holder).mTvTitle.setText("");
            }
            // Each bind builds a fresh hierarchy: a 100 ms fade-in, a placeholder drawable shown
            // until the image arrives, and center-crop scaling for the loaded image.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mResources);
            GenericDraweeHierarchy hierarchy = builder.setFadeDuration(100).setPlaceholderImage(R.drawable.meiyoujiazaiqian).build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((OnePictureHolder) holder).mSdv1.setHierarchy(hierarchy);
            ((OnePictureHolder) holder).mSdv1.setHierarchy(hierarchy);
            // setOldController hands over the recycled view's previous controller, so the drawee
            // can be reused for the new URL rather than building fresh state. Tap-to-retry lets
            // the user reload a failed image by tapping it. Index 0 always exists here, since
            // TYPE_ONE means at least one URL.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setLowResImageRequest(ImageRequest.fromUri(listBean.getImageList().get(0)))
                    .setImageRequest(ImageRequest.fromUri(listBean.getImageList().get(0)))
                    .setOldController(((OnePictureHolder) holder).mSdv1.getController())
                    .setUri(listBean.getImageList().get(0))
                    .setTapToRetryEnabled(true)
                    .build();
            ((OnePictureHolder) holder).mSdv1.setController(draweeController);
            ((OnePictureHolder) holder).mRvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the bound position and the adapter's own list, not a
                    // single item, so it looks up the tapped entry itself.
                    mListener.onClicked(v,position,(ArrayList<ReceiveTypesNewsRes.ListBean>)mHealthNewsArrayList);
                }
            });
        }else if (holder instanceof ThreePictureHolder) {
            if (!TextUtils.isEmpty(listBean.getPublish_time())) {
                ((ThreePictureHolder) holder).mTvTime.setText(listBean.getPublish_time().substring(0, Math.min(10, listBean.getPublish_time().length())));
            } else {
                ((ThreePictureHolder) holder).mTvTime.setText("");
            }
            if (!TextUtils.isEmpty(listBean.getTitle())) {
                ((ThreePictureHolder) holder).mTvTitle.setText(listBean.getTitle());
            } else {
                ((ThreePictureHolder) holder).mTvTitle.setText("");
            }
            // Walks every URL, but the switch handles only indexes 0, 1 and 2, so a fourth or
            // later URL is skipped. TYPE_THREE guarantees at least three URLs, so all three
            // drawees get a controller on each bind.
            int size = listBean.getImageList().size();
            for (int i = 0; i < size; i++) {
                switch (i){
                    case 0:
                        // Same hierarchy and controller setup as the one-picture row, applied to
                        // the first of the three drawees; cases 1 and 2 repeat it for mSdv2 and
                        // mSdv3 with their own hierarchy and URL index.
                        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mResources);
                        GenericDraweeHierarchy hierarchy = builder.setFadeDuration(100).setPlaceholderImage(R.drawable.meiyoujiazaiqian).build();
                        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                        ((ThreePictureHolder) holder).mSdv1.setHierarchy(hierarchy);
                        DraweeController draweeController1 = Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(listBean.getImageList().get(0)))
                                .setImageRequest(ImageRequest.fromUri(listBean.getImageList().get(0)))
                                .setOldController(((ThreePictureHolder) holder).mSdv1.getController())
                                .setUri(listBean.getImageList().get(0))
                                .setTapToRetryEnabled(true)
                                .build();
                        ((ThreePictureHolder) holder).mSdv1.setController(draweeController1);
                        break;
                    case 1:
                        GenericDraweeHierarchyBuilder builder1 = new GenericDraweeHierarchyBuilder(mResources);
                        GenericDraweeHierarchy hierarchy1 = builder1.setFadeDuration(100).setPlaceholderImage(R.drawable.meiyoujiazaiqian).build();
                        hierarchy1.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                        ((ThreePictureHolder) holder).mSdv2.setHierarchy(hierarchy1);
                        DraweeController draweeController2 = Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(listBean.getImageList().get(1)))
                                .setImageRequest(ImageRequest.fromUri(listBean.getImageList().get(1)))
                                .setOldController(((ThreePictureHolder) holder).mSdv2.getController())
                                .setUri(listBean.getImageList().get(1))
                                .setTapToRetryEnabled(true)
                                .build();
                        ((ThreePictureHolder) holder).mSdv2.setController(draweeController2);
                        break;
                    case 2:
                        GenericDraweeHierarchyBuilder builder2 = new GenericDraweeHierarchyBuilder(mResources);
                        GenericDraweeHierarchy hierarchy2 = builder2.setFadeDuration(100).setPlaceholderImage(R.drawable.meiyoujiazaiqian).build();
                        hierarchy2.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                        ((ThreePictureHolder) holder).mSdv3.setHierarchy(hierarchy2);
                        DraweeController draweeController3= Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(listBean.getImageList().get(2)))
                                .setImageRequest(ImageRequest.fromUri(listBean.getImageList().get(2)))
                                .setOldController(((ThreePictureHolder) holder).mSdv3.getController())
                                .setUri(listBean.getImageList().get(2))
                                .setTapToRetryEnabled(true)
                                .build();
                        ((ThreePictureHolder) holder).mSdv3.setController(draweeController3);
                        break;
                }
            }
            ((ThreePictureHolder) holder).mLvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClicked(v,position,(ArrayList<ReceiveTypesNewsRes.ListBean>)mHealthNewsArrayList);
                }
            });
        }else if (holder instanceof NonePictureHolder) {
            // Text-only row: no image work, only the time, the title and the click listener.
            if (!TextUtils.isEmpty(listBean.getPublish_time())) {
                ((NonePictureHolder) holder).mTvTime.setText(listBean.getPublish_time().substring(0, Math.min(10, listBean.getPublish_time().length())));
            } else {
                ((NonePictureHolder) holder).mTvTime.setText("");
            }
            if (!TextUtils.isEmpty(listBean.getTitle())) {
                ((NonePictureHolder) holder).mTvTitle.setText(listBean.getTitle());
            } else {
                ((NonePictureHolder) holder).mTvTitle.setText("");
            }
            ((NonePictureHolder) holder).mLvNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClicked(v,position,(ArrayList<ReceiveTypesNewsRes.ListBean>)mHealthNewsArrayList);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so items added through addData or by the
        // caller are counted at once.
        return mHealthNewsArrayList.size();
    }

    /**
     * Finds the one-picture row's views once, when the holder is created; mRvOne is the area that
     * takes the tap.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final RelativeLayout mRvOne;
        private final SimpleDraweeView mSdv1;

        public OnePictureHolder(View itemView) {
            super(itemView);
            mRvOne = (RelativeLayout) itemView.findViewById(R.id.rv_one_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_info_text);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_info_time);
            mSdv1 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_info_pic);
        }
    }

    /**
     * Uses the same title and time ids as the other holders, plus three drawees for the first
     * three URLs; mLvThree is the area that takes the tap.
     */
    public static class ThreePictureHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final RelativeLayout mLvThree;
        private final SimpleDraweeView mSdv1;
        private final SimpleDraweeView mSdv2;
        private final SimpleDraweeView mSdv3;

        public ThreePictureHolder(View itemView) {
            super(itemView);
            mLvThree = (RelativeLayout) itemView.findViewById(R.id.rv_three_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_info_text);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_info_time);
            mSdv1 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_info_pic1);
            mSdv2 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_info_pic2);
            mSdv3 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_info_pic3);
        }
    }
    /**
     * 无图的holder
     */
    public static class NonePictureHolder extends RecyclerView.ViewHolder {
        private final TextView mTvTitle;
        private final TextView mTvTime;
        /**
         * A LinearLayout here, unlike the RelativeLayout tap areas of the picture rows, so a
         * change to this layout's root type must change this field and its cast too.
         */
        private final LinearLayout mLvNone;

        public NonePictureHolder(View itemView) {
            super(itemView);
            mLvNone = (LinearLayout) itemView.findViewById(R.id.rv_none_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_info_text);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_info_time);
        }
    }

    /**
     * healthNewsArrayList is the adapter's own list, so changes the listener makes to it change
     * the adapter's data once the adapter is notified.
     */
    public interface OnRecyclerItemClickListener{
        void onClicked(View view,int position,ArrayList<ReceiveTypesNewsRes.ListBean> healthNewsArrayList);
    }

    /**
     * Keeps a single listener; a second call replaces the first.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.mListener = listener;
    }
}
