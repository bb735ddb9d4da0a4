/*
 * Shows a list of comments in a RecyclerView, filling each row from a CommentBean. Each row gets a
 * relative age such as hours ago, either the text or a voice row with its length, the author's
 * name and a round avatar loaded through Fresco. The list passed to the constructor is kept by
 * reference, so getItemCount and every bind read it directly. Taps and long presses are forwarded
 * to three listeners the host sets. A long press is forwarded only for comments whose user id
 * equals the id stored in preferences when the adapter was built.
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
import com.elvano.healthyarchives.com.jklc.entity.CommonModel;
import com.elvano.healthyarchives.com.jklc.entity.TimeEntity;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ListRecyclerAdapterCommonComment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The single view type; getItemViewType returns it for every position, so onCreateViewHolder
     * always takes the branch that inflates a row.
     */
    private static final int TYPE_ONE = 111;
    private Context context;
    Resources mResources;
    private int user_id;
    private List<CommonModel.DataBean.CommentBean> comment = new ArrayList<>();
    private OnRecyclerItemClickListener mListener;
    private OnPlayClickedListener mPlayClickedListener;
    private OnRecyclerItemLongClickListener mLongListener;
    /**
     * Current user's id, read once in the constructor and -1 when no userId is stored; compared in
     * the long-click handler to tell whether a comment is the user's own.
     */
    private final int mMyUserID;

    public ListRecyclerAdapterCommonComment(List<CommonModel.DataBean.CommentBean> comment, Resources resources, Context context) {
        // Read only here, so a later change to the stored userId is not seen by this adapter
        // instance.
        mMyUserID = PreferenceUtils.getInt(context, "userId", -1);
        this.comment = comment;
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ONE) {
            // Inflated with a null parent, so the layout parameters on the row's root in the XML
            // are not resolved against the RecyclerView.
            holder = new OnePictureHolder(View.inflate(context, R.layout.item_signcircle_comment, null));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The size check skips binding when position is past the end of the list, leaving the
        // row's views as they were.
        if (holder instanceof OnePictureHolder && position < comment.size()) {
            final CommonModel.DataBean.CommentBean commentBean = comment.get(position);
            String from_image = commentBean.getUserImg();
            final int comment_type = commentBean.getCommentType();
            final String content = commentBean.getContent();
            String from_nick_name = commentBean.getUserName();
            String create_date = commentBean.getCreateDate();
            // The comment's age comes back as a unit (type) and an amount, and the matching
            // Chinese suffix is appended: type "hours" with difference 3 gives "3小时前". Any other
            // type leaves tvTime unchanged.
            TimeEntity timeEntity = CommonUtils.getTimeDifference(create_date);
            String type = timeEntity.getType();
            switch (type) {
                case "hours":
                    ((OnePictureHolder) holder).tvTime.setText(timeEntity.getTimeDifference() + "小时前");
                    break;
                case "days":
                    ((OnePictureHolder) holder).tvTime.setText(timeEntity.getTimeDifference() + "天前");
                    break;
                case "minutes":
                    ((OnePictureHolder) holder).tvTime.setText(timeEntity.getTimeDifference() + "分钟前");
                    break;
                default:
                    break;
            }
            // Comment type 2 is shown as voice: the voice row is visible, the text is hidden, and
            // tvVoiceTime shows the audio length followed by a double-prime mark, so 12 gives 12″.
            // Any other type shows the text content.
            if (comment_type == 2) {
                ((OnePictureHolder) holder).rvVoiceSpeak.setVisibility(View.VISIBLE);
                ((OnePictureHolder) holder).tvData.setVisibility(View.GONE);
                ((OnePictureHolder) holder).tvVoiceTime.setText(commentBean.getAudioLength() + "″");
            } else {
                ((OnePictureHolder) holder).rvVoiceSpeak.setVisibility(View.GONE);
                ((OnePictureHolder) holder).tvData.setVisibility(View.VISIBLE);
                ((OnePictureHolder) holder).tvData.setText(content);
            }

            ((OnePictureHolder) holder).tvData.setText(content);
            ((OnePictureHolder) holder).tvName.setText(from_nick_name);
            // The avatar URL passes through replaceImageUrl before parsing; the 140x140
            // ResizeOptions let Fresco decode the image at about that size rather than full size.
            ImageRequest request1 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(CommonUtils.replaceImageUrl(from_image)))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setResizeOptions(new ResizeOptions(140, 140))
                    .build();
            // The hierarchy is rebuilt on every bind: circular rounding, the default head icon as
            // placeholder until the image arrives, a 100 ms fade and centre-crop scaling.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mResources);
            GenericDraweeHierarchy hierarchy = builder.setFadeDuration(100)
                    .setRoundingParams(roundingParams)
                    .setPlaceholderImage(R.drawable.head_icon_default)
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            ((OnePictureHolder) holder).ivPic.setHierarchy(hierarchy);
            // Passing the view's current controller lets Fresco reuse it instead of allocating a
            // new one per bind; tap-to-retry lets the user tap a failed avatar to load it again.
            DraweeController controller1 = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request1)
                    .setOldController(((OnePictureHolder) holder).ivPic.getController())
                    .setTapToRetryEnabled(true)
                    .build();
            ((OnePictureHolder) holder).ivPic.setController(controller1);

            ((OnePictureHolder) holder).rvVoiceSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when no play listener is set; the listener receives the
                    // comment content, the voice icon view and the position captured at bind time.
                    if (mPlayClickedListener != null) {
                        AnimationDrawable ad = (AnimationDrawable) ((OnePictureHolder) holder).ivVoice.getDrawable();
                        mPlayClickedListener.OnPlayClicked(content, ((OnePictureHolder) holder).ivVoice, position);
                    }

                }
            });

            ((OnePictureHolder) holder).rvAllData.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The comment is looked up again by the bind-time position, so it is whatever
                    // the list holds at that index when the press happens.
                    CommonModel.DataBean.CommentBean commentBean1 = comment.get(position);
                    int from_uid = commentBean1.getUserId();
                    // Only the current user's own comments reach the long-click listener; presses
                    // on other users' comments do nothing here.
                    if (from_uid == mMyUserID) {
                        if (mLongListener != null) {
                            mLongListener.onItemLongClicked(commentBean1);
                        }
                    }
                    // Returning false leaves the long press unconsumed, so the view's default
                    // long-press handling still runs.
                    return false;
                }
            });

            ((OnePictureHolder) holder).tvAdopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards the tap on tvAdopt with the clicked view and the bind-time
                    // position.
                    if (mListener != null) {
                        mListener.onClicked(view, position);
                    }
                }
            });
        }
    }


    /**
     * Receives taps on a row's tvAdopt view together with that row's position.
     */
    public interface OnRecyclerItemClickListener {
        void onClicked(View v, int p);
    }


    /**
     * Receives the whole comment when the current user long-presses one of their own comments.
     */
    public interface OnRecyclerItemLongClickListener {
        void onItemLongClicked(CommonModel.DataBean.CommentBean commentBean);
    }

    /**
     * Receives a request to play a voice comment with its content, the row's voice icon view and
     * its position.
     */
    public interface OnPlayClickedListener {
        void OnPlayClicked(String content, ImageView ivVoice, int p);
    }


    @Override
    public int getItemCount() {
        return comment.size();
    }

    public void setOnPlayClickedListener(OnPlayClickedListener listener) {
        mPlayClickedListener = listener;
    }

    /**
     * Each setter keeps a single listener and replaces any earlier one; the add prefix does not
     * build a list.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public void addOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        mLongListener = listener;
    }

    /**
     * Holds a row's views, looked up once by id when the row is inflated so binds don't search the
     * view tree again.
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


        public OnePictureHolder(View itemView) {
            super(itemView);
            ivPic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_detail);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvData = (TextView) itemView.findViewById(R.id.tv_data);
            rvAllData = (RelativeLayout) itemView.findViewById(R.id.rv_all_data);
            tvAdopt = (TextView) itemView.findViewById(R.id.tv_adopt);
            tvIsAdopt = (TextView) itemView.findViewById(R.id.tv_isAdopt);
            ivVoice = (ImageView) itemView.findViewById(R.id.iv_voice);
            tvVoiceTime = (TextView) itemView.findViewById(R.id.tv_voice_time);
            // The voice row is the view with id rv_voice_drug; bind switches visibility between it
            // and tvData by comment type.
            rvVoiceSpeak = (RelativeLayout) itemView.findViewById(R.id.rv_voice_drug);
        }
    }
}
