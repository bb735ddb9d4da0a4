/*
 * Turns each SignCircle post into a list row with name, time, a role icon, optional text, an
 * optional nested three-column picture grid, a round avatar loaded through Fresco, and like and
 * comment counts. onBindViewHolder reads only the list passed to the constructor. It sends every
 * tap to one OnRecyclerItemClickListener: avatar taps, like taps, and content taps from the text,
 * comment count, row or any picture. Long presses go to a separate listener, and only when the
 * adapter was built with canDelete. Both listeners are read when a tap happens, so they can be set
 * before or after binding.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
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
import com.elvano.healthyarchives.com.jklc.entity.SignCircle;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 签约圈（问答）列表：头像、昵称、发布内容、图片、点赞和评论数
 */
public class GrideRecyclerAdapterSignCircle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to build each nested grid's GridLayoutManager.
     */
    private Context context;
    private ArrayList<SignCircle> mSignCircles;
    /**
     * Used for the avatar hierarchy builder, the like drawables and colours, and handed on to
     * every nested picture adapter.
     */
    Resources mResources;
    /**
     * 我的发布/收藏中长按可删除
     */
    private boolean mCanDelete;
    /**
     * Null until addOnRecyclerItemClickListener is called; while null, every tap is silently
     * ignored.
     */
    private OnRecyclerItemClickListener mListener;
    /**
     * Only consulted when mCanDelete is true; while null, a long press is still consumed but
     * nothing is reported.
     */
    private OnRecyclerItemLongClickListener mLongListener;

    /**
     * Stores the list reference as given, so later changes the caller makes to it are seen on the
     * next bind once the caller notifies the adapter.
     */
    public GrideRecyclerAdapterSignCircle(ArrayList<SignCircle> signCircles, Resources resources, Context context, boolean canDelete) {
        this.mSignCircles = signCircles;
        this.mResources = resources;
        this.context = context;
        this.mCanDelete = canDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, View.inflate does not apply the layout_ attributes of the item
        // layout's root against the RecyclerView.
        return new OnePictureHolder(View.inflate(context, R.layout.item_signcircle, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast always holds because onCreateViewHolder only ever creates OnePictureHolder.
        final OnePictureHolder holder = (OnePictureHolder) viewHolder;
        final SignCircle signCircle = mSignCircles.get(position);

        holder.tvName.setText(signCircle.getNick_name());
        holder.tvTime.setText(signCircle.getCreate_date());
        // Only the exact string "0" gets the patient icon; any other value, including null or
        // empty, gets the doctor icon.
        if (TextUtils.equals("0", signCircle.getUser_type())) {
            holder.ivRole.setImageResource(R.drawable.patient);
        } else {
            holder.ivRole.setImageResource(R.drawable.doctor);
        }

        // publish_type ： 1：文字、2：图片、3：图文
        String context1 = signCircle.getContext();
        // Both branches set visibility because holders are recycled, so a row that had hidden text
        // must be shown again for a post that has some.
        if (TextUtils.isEmpty(context1)) {
            holder.tvData.setVisibility(View.GONE);
        } else {
            holder.tvData.setVisibility(View.VISIBLE);
            holder.tvData.setText(context1);
        }
        String publish_image = signCircle.getPublish_image();
        // GONE takes the grid out of the layout entirely, so a post without pictures leaves no
        // blank gap.
        if (TextUtils.isEmpty(publish_image)) {
            holder.gvImage.setVisibility(View.GONE);
        } else {
            holder.gvImage.setVisibility(View.VISIBLE);
            ArrayList<String> images = new ArrayList<>();
            // Splits a comma-separated list, so "a.jpg,b.jpg" gives two URLs, each passed through
            // CommonUtils.replaceImageUrl; as with String.split, a trailing comma adds no empty
            // entry.
            for (String image : publish_image.split(",")) {
                images.add(CommonUtils.replaceImageUrl(image));
            }
            // Builds a new three-column layout manager and a new picture adapter on every bind.
            // The nested grid reports that it cannot scroll vertically, so vertical scrolling
            // stays with the outer list.
            holder.gvImage.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            GrideRecyclerAdapterSignCirclePic picAdapter = new GrideRecyclerAdapterSignCirclePic(images, mResources, context);
            holder.gvImage.setAdapter(picAdapter);
            // A tap on any picture is reported as a content click on the whole post; the picture's
            // own position is dropped.
            picAdapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterSignCirclePic.OnRecyclerItemClickListener() {
                @Override
                public void onClicked(View v, int position) {
                    if (mListener != null) {
                        mListener.onContentClicked(signCircle);
                    }
                }
            });
        }

        // 头像
        Uri uri = Uri.parse(CommonUtils.replaceImageUrl(signCircle.getImage()));
        // The avatar request enables local thumbnail previews and asks the pipeline to downsize
        // the image to about 140 by 140 pixels.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(new ResizeOptions(140, 140))
                .build();
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        // The hierarchy is rebuilt on every bind, with a 100 ms fade, the default head placeholder
        // and circular rounding.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mResources)
                .setFadeDuration(100)
                .setPlaceholderImage(R.drawable.head_icon_default)
                .setRoundingParams(roundingParams)
                .build();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        holder.sdvHead.setHierarchy(hierarchy);
        // Passing the old controller lets Fresco reuse it on a recycled view. Tap-to-retry lets
        // the user reload an avatar that failed to load.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(holder.sdvHead.getController())
                .setTapToRetryEnabled(true)
                .build();
        holder.sdvHead.setController(controller);

        // 点赞：0 未点赞，1 已点赞
        holder.tvPraise.setText(signCircle.getThumbup_num() + "");
        Drawable drawable;
        // have_thumbup equal to 1 selects the highlighted icon with blue text; any other value
        // selects the low icon with grey text.
        if (signCircle.getHave_thumbup() == 1) {
            drawable = mResources.getDrawable(R.drawable.zan_high);
            holder.tvPraise.setTextColor(mResources.getColor(R.color.blue22));
        } else {
            drawable = mResources.getDrawable(R.drawable.zan_low);
            holder.tvPraise.setTextColor(mResources.getColor(R.color.black888));
        }
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first or the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvPraise.setCompoundDrawables(drawable, null, null, null);
        // Appending "" passes a String; an int passed to setText would be looked up as a string
        // resource id.
        holder.tvComment.setText(signCircle.getComment_num() + "");

        holder.sdvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    String userType = signCircle.getUser_type();
                    // A null or empty user_type is sent as 0; otherwise the string is parsed as an
                    // int.
                    mListener.onHeadClicked(signCircle.getUser_id(), TextUtils.isEmpty(userType) ? 0 : Integer.parseInt(userType));
                }
            }
        });
        holder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Hands over the like TextView itself together with the post.
                    mListener.onThumbUp(holder.tvPraise, signCircle);
                }
            }
        });
        // One listener is shared by the text, the comment count and the whole row, so all three
        // open the same content.
        View.OnClickListener contentClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onContentClicked(signCircle);
                }
            }
        };
        holder.tvData.setOnClickListener(contentClick);
        holder.tvComment.setOnClickListener(contentClick);
        holder.itemView.setOnClickListener(contentClick);
        // When deletion is off, the long-click listener is cleared rather than left as it was.
        if (mCanDelete) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongListener != null) {
                        mLongListener.onLongClicked(signCircle);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        } else {
            holder.itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mSignCircles.size();
    }

    /**
     * Stores a single listener; calling this again replaces the earlier one instead of adding a
     * second.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public void addOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        this.mLongListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onHeadClicked(int userId, int userType);

        void onThumbUp(TextView textView, SignCircle signCircle);

        void onContentClicked(SignCircle signCircle);
    }

    public interface OnRecyclerItemLongClickListener {
        void onLongClicked(SignCircle signCircle);
    }

    /**
     * Looks up each child view once per inflated row so binds can skip findViewById.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvHead;
        TextView tvName;
        ImageView ivRole;
        TextView tvTime;
        TextView tvData;
        RecyclerView gvImage;
        TextView tvPraise;
        TextView tvComment;

        public OnePictureHolder(View itemView) {
            super(itemView);
            sdvHead = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_detail);
            ivRole = (ImageView) itemView.findViewById(R.id.iv_role);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvData = (TextView) itemView.findViewById(R.id.tv_data);
            gvImage = (RecyclerView) itemView.findViewById(R.id.gv_image);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_praise);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
        }
    }
}
