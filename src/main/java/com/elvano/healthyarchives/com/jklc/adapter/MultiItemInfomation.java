/*
 * A RecyclerView adapter that lists HealthNews items in three row layouts, chosen by how many img
 * tags the item's HTML content holds: none, one or two, or three and more. getItemViewType parses
 * the content through addImageUrl, addImg2 and complementImgUrl into the shared mImageString list.
 * onBindViewHolder parses the same item again before reading image URLs, because that list holds
 * only the last item parsed. Each image URL has a fixed host prefix stripped and a display path
 * rewritten against Constant.DOWNLOAD_URL_B, then loads through Fresco. Row clicks go to one
 * optional listener, along with the row position and the whole list.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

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
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.entity.HealthNews;

import java.util.ArrayList;

public class MultiItemInfomation extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so addData appends into the caller's
     * list as well.
     */
    private ArrayList<HealthNews> newsList ;
    /**
     * These are distinct ids for the three layouts. onCreateViewHolder compares against them.
     */
    private  final static int TYPE_NONE  = 110;
    private  final static int TYPE_ONE  = 111;
    private  final static int TYPE_THREE        = 112;
    private String result;
    /**
     * Holds the src values of the item parsed last. getItemViewType and onBindViewHolder both
     * overwrite it, so it matches a row only right after addImageUrl has run on that row's
     * content.
     */
    private ArrayList<String> mImageString = new ArrayList<>();
    /**
     * Holds the raw img tag text, with the leading "<" put back, for the item parsed last.
     */
    private ArrayList<String> mImageStringOld = new ArrayList<>();
    private ArrayList<String> mImageStringNew = new ArrayList<>();
    private int mImageSizeNew = 0;
    private int mOldSize = 0;
    /**
     * Stays null until addOnRecyclerItemClickListener is called. Every click handler checks for
     * null before calling it.
     */
    private OnRecyclerItemClickListener mListener;
    Resources mResources;
    /**
     * The resources are used each time a Fresco drawee hierarchy is built during binding.
     */
    public MultiItemInfomation(ArrayList<HealthNews> newsList, Resources resources) {
        super();
        this.newsList = newsList;
        mResources = resources;
    }

    /**
     * Appends without filtering duplicates. notifyDataSetChanged then rebinds every row, which
     * re-parses every item's content.
     */
    public void addData(ArrayList<HealthNews> newAl) {
        newsList.addAll(newAl);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Side effect: parses this item's images into mImageString. If content is empty the list
        // is cleared, so the item gets the no-picture type.
        HealthNews healthNews = newsList.get(position);
        String content = healthNews.getContext();
        if (!TextUtils.isEmpty(content)) {
            addImageUrl(content);
        } else {
            mImageString.clear();
        }
        // For example, no src gives TYPE_NONE, one or two give TYPE_ONE (only the first is shown),
        // and three or more give TYPE_THREE.
        int size = mImageString.size();
        if(size==0){
            return TYPE_NONE;
        }else if (size >= 3) {
            return TYPE_THREE;
        } else {
            return TYPE_ONE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated from ExitApplication.context with no parent. The null branch is not
        // reached, because getItemViewType returns only these three types.
        return viewType== TYPE_ONE?new OnePictureHolder(View.inflate(ExitApplication.context,R.layout.item_infomation_one_pic,null)):
                viewType==TYPE_THREE?
                        new ThreePictureHolder(View.inflate(ExitApplication.context,R.layout.item_infomation_three_pic,null))
                        : viewType== TYPE_NONE?
                        new NonePictureHolder(View.inflate(ExitApplication.context,R.layout.item_infomation_none_pic,null))
                        :null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder class reflects the type that getItemViewType picked for this position, so
        // each branch can rely on that image count.
        if (holder instanceof OnePictureHolder){
            final HealthNews healthNews = newsList.get(position);
            String publish_time = healthNews.getPublish_time();
            // The time is cut to its first 10 characters. A 19-character timestamp shows only its
            // first 10, and a shorter string is shown whole because of Math.min.
            if(!TextUtils.isEmpty(publish_time)){
                ((OnePictureHolder) holder).mTvTime.setText(publish_time.substring(0, Math.min(10, publish_time.length())));
            }
            String title = healthNews.getTitle();
            if(!TextUtils.isEmpty(title)){
                ((OnePictureHolder) holder).mTvTitle.setText(title);
                }
            String content = healthNews.getContext();
            if(!TextUtils.isEmpty(content)){
                String header;
                // Re-parses this item's content so mImageString matches this row; the one-picture
                // type implies at least one entry.
                addImageUrl(content);
                // Only the first image is shown, even when the content held two.
                header = mImageString.get(0);
                // The host prefix is removed so that a relative display path is left for the
                // rewrite below.
                boolean b = header.contains("http://www.img-old.example");
                if(b){
                    header = header.replace("http://www.img-old.example","");
                }
                String head_image_url;
                // A URL not on the main host has its display path replaced. For example,
                // "/back/simditor/displayImg.do?fileDataFileName=a.jpg" becomes
                // Constant.DOWNLOAD_URL_B followed by "a.jpg". URLs already on the main host are
                // used unchanged.
                if(!header.contains("http://www.img-main.example")){
                    head_image_url = header.replace("/back/simditor/displayImg.do?fileDataFileName=",Constant.DOWNLOAD_URL_B);
                }else{
                    head_image_url = header;
                }

                // A new hierarchy is built on every bind, with a 100 ms fade, a placeholder
                // drawable and center-crop scaling.
                GenericDraweeHierarchyBuilder builder3 =
                        new GenericDraweeHierarchyBuilder(mResources);
                GenericDraweeHierarchy hierarchy3 = builder3
                        .setFadeDuration(100)
                        .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                        .build();
                hierarchy3.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                ((OnePictureHolder) holder).mSdv1.setHierarchy(hierarchy3);
                // The same URL serves as both the low-res and the main request. Passing the view's
                // current controller lets Fresco reuse it, and tap-to-retry reloads after a
                // failure.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setLowResImageRequest(ImageRequest.fromUri(head_image_url))
                        .setImageRequest(ImageRequest.fromUri(head_image_url))
                        .setOldController(((OnePictureHolder) holder).mSdv1.getController())
                        .setUri(head_image_url)
                        .setTapToRetryEnabled(true)
                        .build();
                ((OnePictureHolder) holder).mSdv1.setController(controller);

                ((OnePictureHolder) holder).mRvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured at bind time.
                        if(mListener!=null) {
                            mListener.onClicked(view,position, newsList);
                        }
                    }
                });
            }
        }else if(holder instanceof ThreePictureHolder){
            // The content is passed to addImageUrl without an empty check. That relies on this
            // type being chosen only when the content yielded at least three src values.
            final HealthNews healthNews = newsList.get(position);
            String content = healthNews.getContext();
            // Re-parses this item's content so mImageString matches this row before binding, as
            // the one-picture branch does. Content without images never gets this type.
            addImageUrl(content);
            String publish_time = healthNews.getPublish_time();
            if(!TextUtils.isEmpty(publish_time)){
                ((ThreePictureHolder) holder).mTvTime.setText(publish_time.substring(0, Math.min(10, publish_time.length())));
            }
            ((ThreePictureHolder) holder).mTvTitle.setText(healthNews.getTitle());
            // Binds at most three images. Index 0, 1 and 2 go to mSdv1, mSdv2 and mSdv3 through
            // the switch below.
            for(int i=0;i<mImageString.size()&&i<3;i++){
                String url = mImageString.get(i);
                // The URL is rewritten by the same rule as in the one-picture branch.
                if(url.contains("http://www.img-old.example")){
                    url = url.replace("http://www.img-old.example", "");
                }
                String content_image_url;
                if(!url.contains("http://www.img-main.example")){
                    content_image_url = url.replace("/back/simditor/displayImg.do?fileDataFileName=",Constant.DOWNLOAD_URL_B);
                }else{
                    content_image_url = url;
                }
                    // Each case builds its own hierarchy and controller, identical except for the
                    // target view.
                    switch (i) {
                        case 0:
                            GenericDraweeHierarchyBuilder builder =
                                    new GenericDraweeHierarchyBuilder(mResources);
                            GenericDraweeHierarchy hierarchy = builder
                                    .setFadeDuration(100)
                                    .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                                    .build();
                            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                            ((ThreePictureHolder) holder).mSdv1.setHierarchy(hierarchy);
                            DraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setLowResImageRequest(ImageRequest.fromUri(content_image_url))
                                    .setImageRequest(ImageRequest.fromUri(content_image_url))
                                    .setOldController(((ThreePictureHolder) holder).mSdv1.getController())
                                    .setUri(content_image_url)
                                    .setTapToRetryEnabled(true)
                                    .build();
                            ((ThreePictureHolder) holder).mSdv1.setController(controller);
                            break;
                        case 1:
                            GenericDraweeHierarchyBuilder builder1 =
                                    new GenericDraweeHierarchyBuilder(mResources);
                            GenericDraweeHierarchy hierarchy1 = builder1
                                    .setFadeDuration(100)
                                    .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                                    .build();
                            hierarchy1.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                            ((ThreePictureHolder) holder).mSdv2.setHierarchy(hierarchy1);
                            DraweeController controller1 = Fresco.newDraweeControllerBuilder()
                                    .setLowResImageRequest(ImageRequest.fromUri(content_image_url))
                                    .setImageRequest(ImageRequest.fromUri(content_image_url))
                                    .setOldController(((ThreePictureHolder) holder).mSdv2.getController())
                                    .setUri(content_image_url)
                                    .setTapToRetryEnabled(true)
                                    .build();
                            ((ThreePictureHolder) holder).mSdv2.setController(controller1);
                            break;
                        case 2:
                            GenericDraweeHierarchyBuilder builder2 =
                                    new GenericDraweeHierarchyBuilder(mResources);
                            GenericDraweeHierarchy hierarchy2 = builder2
                                    .setFadeDuration(100)
                                    .setPlaceholderImage(R.drawable.meiyoujiazaiqian)
                                    .build();
                            hierarchy2.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                            ((ThreePictureHolder) holder).mSdv3.setHierarchy(hierarchy2);
                            DraweeController controller2 = Fresco.newDraweeControllerBuilder()
                                    .setLowResImageRequest(ImageRequest.fromUri(content_image_url))
                                    .setImageRequest(ImageRequest.fromUri(content_image_url))
                                    .setOldController(((ThreePictureHolder) holder).mSdv3.getController())
                                    .setUri(content_image_url)
                                    .setTapToRetryEnabled(true)
                                    .build();
                            ((ThreePictureHolder) holder).mSdv3.setController(controller2);
                            break;
                            }
                if((i+1==mImageString.size())&&(i+1<3)){
                    ((ThreePictureHolder) holder).mSdv3.setVisibility(View.INVISIBLE);
                }
            }
            ((ThreePictureHolder) holder).mLvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null) {
                        mListener.onClicked(view,position, newsList);
                    }
                }
            });
        }else if(holder instanceof  NonePictureHolder){
            // This row shows only the time and title. The title is set even when it is empty or
            // null.
            final HealthNews healthNews = newsList.get(position);
            String publish_time = healthNews.getPublish_time();
            if(!TextUtils.isEmpty(publish_time)){
                ((NonePictureHolder) holder).mTvTime.setText(publish_time.substring(0, Math.min(10, publish_time.length())));
            }
            String title = healthNews.getTitle();
            ((NonePictureHolder) holder).mTvTitle.setText(title);
            ((NonePictureHolder) holder).mLvNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener!=null) {
                        mListener.onClicked(view,position, newsList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Must be called before reading mImageString for a row. It clears both lists first, so results
     * never carry over between items. Null data throws a NullPointerException at data.length().
     */
    public void addImageUrl(String data){
        mImageStringOld.clear();
        mImageString.clear();
        int length = data.length();
        // Read right after the clear, so it is always 0.
        mOldSize = mImageString.size();
        addImg2( data);
    }

    /**
     * For example, "<p>x<img src=\"a.png\"/></p>" splits into "p>x", "img src=\"a.png\"/>" and
     * "/p>". Only the middle piece starts with "img". The match is case-sensitive, so "IMG" tags
     * are skipped.
     */
    public void addImg2( String strParam) {
        // split on tags; only img tags are kept and their src extracted
        String[] imgs = strParam.split("<");
        for (int i = 0; i < imgs.length; i++) {
            if (imgs[i].startsWith("img")) {
                complementImgUrl(imgs[i]);
                mImageStringOld.add("<"+imgs[i]);
            }
        }
    }


    /**
     * Takes the text between the first `src="` and the next double quote. The +5 skips the five
     * characters of `src="`. For `img src="a.png"/>`, i is 4, the value starts at 9, and "a.png"
     * is added. Tags without a double-quoted src add nothing, and i == -1 rejects a quote found
     * when src is absent.
     */
    public void complementImgUrl(String img) {
        int i = img.indexOf("src=\"");
        int j = img.indexOf("\"", i + 5);
        if ((j != -1) && (i != -1)) {
            String substring = img.substring(i + 5, j);
            String str = substring;
            mImageString.add(str);
            mImageSizeNew = mImageString.size();
        }
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.mListener = listener;
    }

    /**
     * Looks up the row views once per inflated view, so binding does not search the tree again.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder{
        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final SimpleDraweeView mSdv1;
        private final RelativeLayout mRvOne;
        public OnePictureHolder(View itemView) {
            super(itemView);
            mRvOne = (RelativeLayout) itemView.findViewById(R.id.rv_one_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_info_text);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_info_time);
            mSdv1 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_info_pic);
        }
    }
    public static class NonePictureHolder extends RecyclerView.ViewHolder{
        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final LinearLayout mLvNone;
        public NonePictureHolder(View itemView) {
            super(itemView);
            mLvNone = (LinearLayout) itemView.findViewById(R.id.rv_none_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_info_text);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_info_time);
        }
    }
    public static class ThreePictureHolder extends RecyclerView.ViewHolder{
        private final TextView mTvTitle;
        private final TextView mTvTime;
        private final SimpleDraweeView mSdv1;
        private final SimpleDraweeView mSdv2;
        private final  SimpleDraweeView mSdv3;
        private final RelativeLayout mLvThree;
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
     * Receives the clicked view, the position from bind time and the adapter's live list, not a
     * copy.
     */
    public interface OnRecyclerItemClickListener{
        void onClicked(View view, int position, ArrayList<HealthNews> mData);
    }
}
