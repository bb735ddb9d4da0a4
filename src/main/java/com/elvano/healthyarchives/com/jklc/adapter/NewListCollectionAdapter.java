/*
 * Shows saved favorites in two row layouts chosen per entry. Type "1" entries are sign-circle
 * posts with an avatar, nickname, role icon and text; every other type is an article with a title
 * and an optional picture. getItemViewType decides the layout, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder branches on the holder class to fill it, loading images
 * through setImage. Taps and long presses pass the whole entry to the listener.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.elvano.healthyarchives.com.jklc.entity.ListBeanModel;
import com.elvano.healthyarchives.com.jklc.entity.NewCollectionListDto;
import com.elvano.healthyarchives.com.jklc.entity.SignCircle;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 我的收藏：type 1 签约圈（问答），2、3 自然疗法/典型案例
 */
public class NewListCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view-type constants; any value other than TYPE_ONE is built as the article row.
     */
    private static final int TYPE_ONE = 111;//签约圈
    private static final int TYPE_TWO = 112;//文章

    private Activity context;
    private ArrayList<NewCollectionListDto> collectionList;
    private OnRecyclerItemClickListener mListener;

    public NewListCollectionAdapter(ArrayList<NewCollectionListDto> collectionList, Activity context) {
        this.collectionList = collectionList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The type string is compared exactly, so null or any value other than "1" gives the
        // article layout.
        return TextUtils.equals("1", collectionList.get(position).getType()) ? TYPE_ONE : TYPE_TWO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            return new OnePictureHolder(View.inflate(context, R.layout.item_collection1, null));
        }
        return new TwoPictureHolder(View.inflate(context, R.layout.item_collection2, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NewCollectionListDto dto = collectionList.get(position);
        // TwoPictureHolder extends OnePictureHolder, so the subclass must be tested first; a check
        // for OnePictureHolder would match both.
        if (holder instanceof TwoPictureHolder) {
            ListBeanModel listBean = dto.getNaturalTherapyDto();
            TwoPictureHolder twoPictureHolder = (TwoPictureHolder) holder;
            // The article layout reuses the post holder's fields, so the avatar, name and role
            // views are hidden for it.
            twoPictureHolder.sdvHead.setVisibility(View.GONE);
            twoPictureHolder.tvName.setVisibility(View.GONE);
            twoPictureHolder.ivRole.setVisibility(View.GONE);
            twoPictureHolder.tvTime.setText("收藏时间 : " + dto.getCreate_date());
            // The title and picture are filled only when the nested article is present.
            if (listBean != null) {
                twoPictureHolder.tvData.setText(listBean.getTitle());
                if (TextUtils.isEmpty(listBean.getImgUrl())) {
                    twoPictureHolder.sdvPic.setVisibility(View.GONE);
                } else {
                    twoPictureHolder.sdvPic.setVisibility(View.VISIBLE);
                    setImage(twoPictureHolder.sdvPic, listBean.getImgUrl(), R.drawable.meiyoujiazaiqian, null);
                }
            }
        } else {
            SignCircle signCircle = dto.getSignCircleDto();
            OnePictureHolder onePictureHolder = (OnePictureHolder) holder;
            onePictureHolder.tvTime.setText("收藏时间 : " + dto.getCreate_date());
            if (signCircle != null) {
                onePictureHolder.tvName.setText(signCircle.getNick_name());
                onePictureHolder.tvData.setText(signCircle.getContext());
                // User type "0" shows the patient icon; any other value, including null, shows the
                // doctor icon.
                if (TextUtils.equals("0", signCircle.getUser_type())) {
                    onePictureHolder.ivRole.setImageResource(R.drawable.patient);
                } else {
                    onePictureHolder.ivRole.setImageResource(R.drawable.doctor);
                }
                // Circular rounding is used only for the avatar; article pictures pass null
                // rounding.
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setRoundAsCircle(true);
                // The avatar URL goes through CommonUtils.replaceImageUrl before loading, while
                // article image URLs are used as given.
                setImage(onePictureHolder.sdvHead, CommonUtils.replaceImageUrl(signCircle.getImage()), R.drawable.head_icon_default, roundingParams);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(dto);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    // The position from bind time is handed back together with the entry.
                    mListener.onItemLongClicked(dto, position);
                }
                return true;
            }
        });
    }

    /**
     * Builds a new Fresco request and hierarchy on each bind. The image is decoded at about 140 by
     * 140 pixels, fades in over 100 ms, is cropped to fill the view, and the given placeholder
     * shows until it loads.
     */
    private void setImage(SimpleDraweeView view, String url, int placeholder, RoundingParams roundingParams) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(140, 140))
                .build();
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setFadeDuration(100)
                .setPlaceholderImage(placeholder)
                .setRoundingParams(roundingParams)
                .build();
        // The center-crop scale type is applied to the built hierarchy before it is attached to
        // the view.
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        view.setHierarchy(hierarchy);
        // Passing the view's old controller lets Fresco reuse it across binds, and tap-to-retry
        // lets the user reload a failed image.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .setTapToRetryEnabled(true)
                .build();
        view.setController(controller);
    }

    @Override
    public int getItemCount() {
        return collectionList.size();
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemLongClicked(NewCollectionListDto listBean, int position);

        void onItemClicked(NewCollectionListDto listBean);
    }

    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvHead;
        TextView tvName;
        ImageView ivRole;
        TextView tvTime;
        TextView tvData;

        public OnePictureHolder(View itemView) {
            super(itemView);
            sdvHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_detail);
            ivRole = (ImageView) itemView.findViewById(R.id.iv_role);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvData = (TextView) itemView.findViewById(R.id.tv_data);
        }
    }

    /**
     * The article holder adds only the picture view to the post holder's fields.
     */
    public static class TwoPictureHolder extends OnePictureHolder {
        SimpleDraweeView sdvPic;

        public TwoPictureHolder(View itemView) {
            super(itemView);
            sdvPic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
        }
    }
}
