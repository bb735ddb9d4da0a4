/*
 * Shows a list of TopicComment entries as RecyclerView rows. Each row has a round avatar, a
 * nickname, a relative age, either the text or a voice bar, and adopt or adopted markers. The
 * adapter keeps the list it is given and reads the signed-in user id from preferences. It compares
 * that id with the topic owner id passed to the constructor to decide whether adopt controls
 * appear. Taps on the voice bar and adopt button and long presses are passed to optional listeners
 * registered through the setters below.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.elvano.healthyarchives.com.jklc.entity.TimeEntity;
import com.elvano.healthyarchives.com.jklc.entity.TopicComment;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * 评论列表的Adapter
 */
public class ListRecyclerAdapterSignCircleComment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //条目类型常量；
    private static final int TYPE_ONE = 111;

    //初始化数组，赋给它一个空数组；
    private ArrayList<TopicComment> mTopicComment = new ArrayList<>();
    private Context context;
    private OnPlayClickedListener mPlayClickedListener;
    private OnRecyclerItemClickListener mListener;
    private OnRecyclerItemLongClickListener mLongListener;
    /**
     * Read once at construction, -1 when no user id is stored; only the long-press check uses it,
     * while binding reads the preference again.
     */
    private final int mMyUserID;
    /**
     * Owner of the commented topic; 0 keeps both adopt views hidden for every row.
     */
    private int user_id;
    Resources mResources;

    /**
     * The list is kept by reference, so later changes to it must be followed by a notify call on
     * this adapter before rows reflect them.
     */
    public ListRecyclerAdapterSignCircleComment(ArrayList<TopicComment> bloodGlucoseList, Resources resources, Context context, int user_id) {
        mMyUserID = PreferenceUtils.getInt(context, "userId", -1);
        this.mTopicComment = bloodGlucoseList;
        this.mResources = resources;
        this.context = context;
        this.user_id = user_id;
    }

    // 返回在某个位置应使用的类型;
    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the check in onCreateViewHolder always takes
        // the inflate branch.
        return TYPE_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        int type = viewType;
        if (type == TYPE_ONE) {
            // Inflated without a parent view; RecyclerView attaches the returned row itself.
            View view = View.inflate(context, R.layout.item_signcircle_comment, null);
            holder = new OnePictureHolder(view);
            return holder;
        }
        return null;
    }

    /**
     * Fills a recycled row from the comment at position and installs click handlers that capture
     * that position and the holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Skips binding for a position past the end of the list or for any other holder class.
        if (holder instanceof OnePictureHolder && position < mTopicComment.size()) {
            final TopicComment topicComment = mTopicComment.get(position);
            String from_image = topicComment.getFrom_image();
            int comment_type = topicComment.getComment_type();
            final String content = topicComment.getContent();
            String from_nick_name = topicComment.getFrom_nick_name();
            int from_uid = topicComment.getFrom_uid();
            int to_uid = topicComment.getTo_uid();
            String create_date = topicComment.getCreate_date();
            // The result carries a unit name and an amount; for example type "hours" with amount 3
            // makes the time text "3小时前".
            TimeEntity timeDifference = CommonUtils.getTimeDifference(create_date);
            final String type = timeDifference.getType();
            // Only "days", "hours" and "minutes" set the text; any other type leaves tvTime as it
            // was.
            switch (type) {
                case "days":
                    ((OnePictureHolder)holder).tvTime.setText(timeDifference.getTimeDifference() + "天前");
                    break;
                case "hours":
                    ((OnePictureHolder)holder).tvTime.setText(timeDifference.getTimeDifference() + "小时前");
                    break;
                case "minutes":
                    ((OnePictureHolder)holder).tvTime.setText(timeDifference.getTimeDifference() + "分钟前");
                    break;
            }
            //评论类型，1：语音评论，其他：文本评论
            if (comment_type == 1) {
                ((OnePictureHolder)holder).rvVoiceSpeak.setVisibility(View.VISIBLE);
                ((OnePictureHolder)holder).tvData.setVisibility(View.GONE);
                ((OnePictureHolder)holder).tvVoiceTime.setText(topicComment.getAudio_length() + "″");
            } else {
                ((OnePictureHolder)holder).rvVoiceSpeak.setVisibility(View.GONE);
                ((OnePictureHolder)holder).tvData.setVisibility(View.VISIBLE);
                ((OnePictureHolder)holder).tvData.setText(content);
            }

            ((OnePictureHolder)holder).tvData.setText(content);
            ((OnePictureHolder)holder).tvName.setText(from_nick_name);
            //从偏好设置中获取userId
            int mMyId = PreferenceUtils.getInt(context, "userId", -1);
            //判断采纳按钮的显示隐藏;
            ((OnePictureHolder)holder).tvAdopt.setVisibility(View.GONE);
            ((OnePictureHolder)holder).tvIsAdopt.setVisibility(View.GONE);
            // Both adopt views were hidden just above so that a recycled row does not keep the
            // state of the comment it showed before.
            if (user_id != 0) {
                // The adopt buttons are shown only when the viewer owns the topic and the
                // comment is not a self-reply; otherwise both stay hidden.
                if (mMyId == user_id && from_uid != to_uid) {
                    // An is_accept of 1 shows the adopted label; any other value shows the adopt
                    // button instead.
                    if (topicComment.getIs_accept() == 1) {
                        ((OnePictureHolder)holder).tvAdopt.setVisibility(View.GONE);
                        ((OnePictureHolder)holder).tvIsAdopt.setVisibility(View.VISIBLE);
                    } else {
                        ((OnePictureHolder)holder).tvAdopt.setVisibility(View.VISIBLE);
                        ((OnePictureHolder)holder).tvIsAdopt.setVisibility(View.GONE);
                    }
                }
            }

            // The avatar URL passes through replaceImageUrl and is decoded at 140x140, which keeps
            // the bitmap small for a list row.
            ImageRequest request1 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(CommonUtils.replaceImageUrl(from_image)))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(new ResizeOptions(140, 140))
                    .build();
            // Crops the avatar to a circle.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mResources);

            // A new hierarchy is built on every bind, with a 100 ms fade and the default head icon
            // shown until the image arrives.
            GenericDraweeHierarchy hierarchy = builder
                    .setFadeDuration(100)
                    .setRoundingParams(roundingParams)
                    .setPlaceholderImage(R.drawable.head_icon_default)
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((OnePictureHolder)holder).ivPic.setHierarchy(hierarchy);
            // Passing the view's current controller lets Fresco reuse it for the recycled row;
            // tap-to-retry lets the user reload a failed avatar.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request1)
                    .setOldController(((OnePictureHolder)holder).ivPic.getController())
                    .setTapToRetryEnabled(true)
                    .build();
            ((OnePictureHolder)holder).ivPic.setController(controller);

            ((OnePictureHolder)holder).rvVoiceSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no play listener registered, a tap on the voice bar does nothing.
                    if (mPlayClickedListener != null) {
                        // The cast requires the iv_voice drawable to be an AnimationDrawable, or
                        // the tap throws ClassCastException.
                        AnimationDrawable animationDrawable = (AnimationDrawable) ((OnePictureHolder)holder).ivVoice.getDrawable();
                        // The listener receives the comment content, the voice icon view and the
                        // bind-time position.
                        mPlayClickedListener.OnPlayClicked(content, ((OnePictureHolder)holder).ivVoice, position);

                    }
                }
            });

            ((OnePictureHolder)holder).rvAllData.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The position captured at bind time is used, so the list must be rebound
                    // after it changes for this lookup to find the same comment.
                    TopicComment topicComment1 = mTopicComment.get(position);
                    int from_uid = topicComment1.getFrom_uid();
                    //只有我的评论才响应长按
                    if (from_uid == mMyUserID) {
                        if (mLongListener != null) {
                            mLongListener.onItemLongClicked(topicComment1);
                        }
                    }
                    // Returning false leaves the long press unconsumed, so other long-click
                    // handling on the view can still run.
                    return false;
                }
            });

            //采纳点击事件
            ((OnePictureHolder)holder).tvAdopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Only the view and position are passed; the listener has to look up the
                        // comment itself.
                        mListener.onClicked(v, position);
                    }
                }
            });

        }
    }

    //返回列表中的项数
    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return mTopicComment.size();
    }

    /**
     * Looks up all row views once when the holder is created, so binding does no lookups.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivPic;
        TextView tvName;
        TextView tvTime;
        TextView tvData;
        RelativeLayout rvAllData;
        TextView tvAdopt;
        TextView tvIsAdopt;
        ImageView ivVoice;
        TextView tvVoiceTime;
        RelativeLayout rvVoiceSpeak;

        public OnePictureHolder(View item) {
            super(item);
            ivPic = (SimpleDraweeView) item.findViewById(R.id.sdv_head);
            tvName = (TextView) item.findViewById(R.id.tv_name_detail);
            tvTime = (TextView) item.findViewById(R.id.tv_time);
            tvData = (TextView) item.findViewById(R.id.tv_data);
            rvAllData = (RelativeLayout) item.findViewById(R.id.rv_all_data);
            tvAdopt = (TextView) item.findViewById(R.id.tv_adopt);
            tvIsAdopt = (TextView) item.findViewById(R.id.tv_isAdopt);
            ivVoice = (ImageView) item.findViewById(R.id.iv_voice);
            tvVoiceTime = (TextView) item.findViewById(R.id.tv_voice_time);
            // The voice bar comes from rv_voice_drug; binding shows it only for comments of type
            // 1.
            rvVoiceSpeak = (RelativeLayout) item.findViewById(R.id.rv_voice_drug);
        }

    }

    public interface OnPlayClickedListener {
        /**
         * The content is passed as the comment stores it, for both text and voice comments.
         */
        void OnPlayClicked(String content, ImageView view, int position);
    }

    /**
     * Holds one listener; a later call replaces it, and null disables the voice-bar action.
     */
    public void setOnPlayClickedListener(OnPlayClickedListener onPlayClickedlistener) {
        mPlayClickedListener = onPlayClickedlistener;
    }

    /*接收外部传入的监听,注册接口*/
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        // Despite the name, a later call replaces the earlier listener rather than adding to it.
        this.mListener = listener;
    }

    /*注册点击监听接口*/
    public interface OnRecyclerItemClickListener {
        public void onClicked(View v, int position);
    }

    /*接收外部传入的监听,注册接口*/
    public void addOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        // One long-press listener is kept; it is called only for comments whose from_uid equals
        // the stored user id.
        this.mLongListener = listener;
    }

    /*注册长按监听接口*/
    public interface OnRecyclerItemLongClickListener {
        /**
         * Receives the full TopicComment of the pressed row, not an index.
         */
        public void onItemLongClicked(TopicComment position);
    }
}
