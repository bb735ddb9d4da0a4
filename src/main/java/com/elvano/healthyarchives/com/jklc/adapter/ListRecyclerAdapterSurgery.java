/*
 * Binds one of three record lists to a RecyclerView of editable rows: surgeries, injuries or blood
 * transfusions, chosen by the type passed to the constructor. Each row shows a name, a start date
 * and a content text. Every row uses the same holder and layout. onBindViewHolder fills the fields
 * from the active list and wires up clicks, long-clicks, focus changes and text watchers. These
 * report back through the single ContentChange listener set with addContentChangeListener. Edits
 * flow out through the two TextWatcher classes, each kept as one shared instance in mWatcher1 or
 * mWatcher2.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class ListRecyclerAdapterSurgery extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NONE = 110;
    private static final int TYPE_ONE = 111;
    private static final int TYPE_THREE = 112;
    private Activity context;
    private ArrayList<Surgery> mOperationList;
    private ArrayList<Injury> mInjuryList;
    private ArrayList<BloodTransfusion> mBloodTransfusionList;
    /**
     * Selects which of the three lists is in use; binding and counting compare it against the
     * OtherConstants values.
     */
    private int mType = -1;
    Resources mResources;
    private ContentChange mListener;
    /**
     * Only the most recently created watcher for each field is stored. Binding and losing focus
     * remove this stored instance, which only has an effect on the EditText it is actually
     * attached to.
     */
    private EdittextChangeListener1 mWatcher1;
    private EdittextChangeListener2 mWatcher2;

    /**
     * The list is cast without checking to the list type that matches type. A type matching none
     * of the three cases leaves every list null.
     */
    public ListRecyclerAdapterSurgery(Object list, Resources resources, Activity context
            , int type) {
        mType = type;
        switch (mType) {
            case OtherConstants.COMMUNITY_OPERATION:
                mOperationList = (ArrayList<Surgery>) list;
                break;
            case OtherConstants.COMMUNITY_HURT:
                mInjuryList = (ArrayList<Injury>) list;
                break;
            case OtherConstants.COMMUNITY_BLOOD_TRANSFUSION:
                mBloodTransfusionList = (ArrayList<BloodTransfusion>) list;
                break;
        }
        this.mResources = resources;
        this.context = context;
    }

    /**
     * Always returns TYPE_ONE, so every row is created as a OnePictureHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 用各种条件去判断得到的viewType

        RecyclerView.ViewHolder viewHolder = null;
        // The layout is inflated with no parent. Any viewType other than TYPE_ONE yields a null
        // holder.
        if (viewType == TYPE_ONE) {
            viewHolder = new OnePictureHolder(View.inflate(context, R.layout.item_operation_new,
                    null));
        }

        return viewHolder;
    }

    /*实现数据的绑定*/
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The row label starts with the 1-based position, so position 2 gives "3 . ". The shared
        // watchers are removed before any setText. Otherwise, filling in the stored text would
        // fire changeName or changeContent with the values being bound.
        if (holder instanceof OnePictureHolder) {
            ((OnePictureHolder) holder).tvName.setText((position + 1) + " . " + "名称");
            ((OnePictureHolder) holder).etContentDetail.removeTextChangedListener(mWatcher2);
            ((OnePictureHolder) holder).etNameDetail.removeTextChangedListener(mWatcher1);
            // The three branches differ only in the content label and the getters used. Only the
            // surgery branch adjusts the content field's gravity.
            if (mType == OtherConstants.COMMUNITY_OPERATION) {
                ((OnePictureHolder) holder).tvContentName.setText("手术方案");
                Surgery surgery = mOperationList.get(position);
                String content = surgery.getContent();
                String name = surgery.getSurgery_name();
                String Time = surgery.getSurgery_start_date();
                // An empty or null value clears the field; otherwise the cursor is placed at the
                // end of the text. Clearing matters because a recycled holder would otherwise
                // still show the previous row's text.
                if (TextUtils.isEmpty(content)) {
                    ((OnePictureHolder) holder).etContentDetail.setText("");
                } else {
                    ((OnePictureHolder) holder).etContentDetail.setText(content);
                    ((OnePictureHolder) holder).etContentDetail.setSelection(content.length());
                }
                if (TextUtils.isEmpty(name)) {
                    ((OnePictureHolder) holder).etNameDetail.setText("");
                } else {
                    ((OnePictureHolder) holder).etNameDetail.setText(name);
                    ((OnePictureHolder) holder).etNameDetail.setSelection(name.length());
                }
                // The start date is shown exactly as stored, with no formatting.
                if (TextUtils.isEmpty(Time)) {
                    ((OnePictureHolder) holder).tvTime.setText("");
                } else {
                    ((OnePictureHolder) holder).tvTime.setText(Time);
                }
                // 内容高度超过阈值时左对齐，否则右对齐
                ((OnePictureHolder) holder).etContentDetail.getViewTreeObserver().addOnGlobalLayoutListener
                        (new ViewTreeObserver.OnGlobalLayoutListener() {
                            // The listener removes itself after its first call, so each bind
                            // registers one listener that fires once.
                            @Override
                            public void onGlobalLayout() {
                                // This runs after layout, so the measured height reflects the new
                                // text. For example, content wrapping onto several lines measures
                                // taller than the padding_30dp dimension and is left-aligned. A
                                // short single line stays right-aligned.
                                int lineHeight = ((OnePictureHolder) holder).etContentDetail.getMeasuredHeight();
                                int mL20dp = CommonUtils.getDimens(R.dimen.padding_30dp);
                                if (lineHeight > mL20dp) {
                                    ((OnePictureHolder) holder).etContentDetail.setGravity(Gravity.LEFT);
                                } else {
                                    ((OnePictureHolder) holder).etContentDetail.setGravity(Gravity.RIGHT);
                                }
                                ((OnePictureHolder) holder).etContentDetail.getViewTreeObserver()
                                        .removeGlobalOnLayoutListener(this);
                            }
                        });
            } else if (mType == OtherConstants.COMMUNITY_HURT) {
                ((OnePictureHolder) holder).tvContentName.setText("处理措施");
                Injury injury = mInjuryList.get(position);
                String content = injury.getContent();
                String name = injury.getInjury_name();
                String Time = injury.getInjury_start_date();
                if (TextUtils.isEmpty(content)) {
                    ((OnePictureHolder) holder).etContentDetail.setText("");
                } else {
                    ((OnePictureHolder) holder).etContentDetail.setText(content);
                    ((OnePictureHolder) holder).etContentDetail.setSelection(content.length());
                }
                if (TextUtils.isEmpty(name)) {
                    ((OnePictureHolder) holder).etNameDetail.setText("");
                } else {
                    ((OnePictureHolder) holder).etNameDetail.setText(name);
                    ((OnePictureHolder) holder).etNameDetail.setSelection(name.length());
                }
                if (TextUtils.isEmpty(Time)) {
                    ((OnePictureHolder) holder).tvTime.setText("");
                } else {
                    ((OnePictureHolder) holder).tvTime.setText(Time);
                }
            } else if (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION) {
                ((OnePictureHolder) holder).tvContentName.setText("处理方案");
                BloodTransfusion bloodTransfusion = mBloodTransfusionList.get(position);
                String content = bloodTransfusion.getContent();
                String name = bloodTransfusion.getBlood_transfusion_name();
                String Time = bloodTransfusion.getBlood_transfusion_start_date();
                if (TextUtils.isEmpty(content)) {
                    ((OnePictureHolder) holder).etContentDetail.setText("");
                } else {
                    ((OnePictureHolder) holder).etContentDetail.setText(content);
                    ((OnePictureHolder) holder).etContentDetail.setSelection(content.length());
                }
                if (TextUtils.isEmpty(name)) {
                    ((OnePictureHolder) holder).etNameDetail.setText("");
                } else {
                    ((OnePictureHolder) holder).etNameDetail.setText(name);
                    ((OnePictureHolder) holder).etNameDetail.setSelection(name.length());
                }
                if (TextUtils.isEmpty(Time)) {
                    ((OnePictureHolder) holder).tvTime.setText("");
                } else {
                    ((OnePictureHolder) holder).tvTime.setText(Time);
                }
            }
            // If a field already has focus when the row is rebound, its focus listener will not
            // fire again. So a watcher for this position is attached here directly.
            if (((OnePictureHolder) holder).etNameDetail.hasFocus()) {
                mWatcher1 = new EdittextChangeListener1(position, ((OnePictureHolder) holder).etNameDetail);
                ((OnePictureHolder) holder).etNameDetail.addTextChangedListener(mWatcher1);
            }
            if (((OnePictureHolder) holder).etContentDetail.hasFocus()) {
                mWatcher2 = new EdittextChangeListener2(position, ((OnePictureHolder) holder).etContentDetail);
                ((OnePictureHolder) holder).etContentDetail.addTextChangedListener(mWatcher2);
            }
            ((OnePictureHolder) holder).rvVoiceContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For voice input, the adapter hands the content EditText itself to the
                    // listener rather than a position.
                    if (mListener != null) {
                        mListener.changeContentDetailsVoice(((OnePictureHolder) holder).etContentDetail);
                    }
                }
            });
            ((OnePictureHolder) holder).rvName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A long-press on the name, time or content areas, or on either edit field,
                    // asks the listener to delete the row at the position captured at bind time.
                    // Returning true consumes the event.
                    if (mListener != null) {
                        mListener.deletedItem(position);

                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Date selection is delegated to the listener by position; the adapter
                        // never writes tvTime outside binding.
                        mListener.changeContentTime(position);
                    }
                }
            });
            ((OnePictureHolder) holder).rvTime.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).etContentDetail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).etNameDetail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvVoiceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Voice input for the name, like for content, passes the EditText itself
                        // to the listener.
                        mListener.changeContentNameVoice(((OnePictureHolder) holder).etNameDetail);
                    }
                }
            });
            ((OnePictureHolder) holder).etNameDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus creates a watcher bound to this position and overwrites the
                    // shared field. Losing focus removes the stored instance. Focus moves between
                    // fields one at a time, so normally only the focused name field reports edits.
                    if (hasFocus) {
                        mWatcher1 = new EdittextChangeListener1(position, ((OnePictureHolder) holder).etNameDetail);
                        ((OnePictureHolder) holder).etNameDetail.addTextChangedListener(mWatcher1);
                    } else {
                        ((OnePictureHolder) holder).etNameDetail.removeTextChangedListener(mWatcher1);
                    }
                }
            });
            ((OnePictureHolder) holder).etContentDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // This mirrors the name field's handling for the content field, using
                    // mWatcher2 and changeContent.
                    if (hasFocus) {
                        mWatcher2 = new EdittextChangeListener2(position, ((OnePictureHolder) holder).etContentDetail);
                        ((OnePictureHolder) holder).etContentDetail.addTextChangedListener(mWatcher2);
                    } else {
                        ((OnePictureHolder) holder).etContentDetail.removeTextChangedListener(mWatcher2);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the list selected by mType. Any other type falls back to the
        // operation list's size.
        return mType == OtherConstants.COMMUNITY_OPERATION ? mOperationList.size() : (
                mType == OtherConstants.COMMUNITY_HURT ? mInjuryList.size() :
                        (mType == OtherConstants.COMMUNITY_BLOOD_TRANSFUSION ? mBloodTransfusionList.size() :
                                mOperationList.size()));
    }

    /*设置内容变化回调*/
    public void addContentChangeListener(ContentChange allergyChange) {
        // Only one listener is held, and a new call replaces the previous one. Every call site
        // checks for null, so passing null simply silences all callbacks.
        this.mListener = allergyChange;
    }

    /**
     * 条目内容变化、语音输入、时间选择及删除的回调
     */
    public interface ContentChange {

        /**
         * Called with the content EditText when its voice area is clicked.
         */
        void changeContentDetailsVoice(EditText etvoice);

        /**
         * Called with the row position when the time area is clicked.
         */
        void changeContentTime(int detailsPosition);

        /**
         * Called with the row position on a long-press of most row views.
         */
        void deletedItem(int position);

        void changeContentNameVoice(EditText etvoice);

        /**
         * Called on every text change with the full current name text, not just the changed part.
         */
        void changeName(int namePosition, String name);

        /**
         * Called on every text change with the full current content text.
         */
        void changeContent(int contentPosition, String content);
    }

    /**
     * ButterKnife.bind fills these fields from itemView through the companion binding class. That
     * class fails if any annotated id is missing from the layout.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_voice_name)
        RelativeLayout rvVoiceName;
        @BindView(R.id.et_name_detail)
        EditText etNameDetail;
        @BindView(R.id.rv_name)
        RelativeLayout rvName;
        @BindView(R.id.tv_time_name)
        TextView tvTimeName;
        @BindView(R.id.rv_voice_time)
        RelativeLayout rvVoiceTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv_time)
        RelativeLayout rvTime;
        @BindView(R.id.tv_content_name)
        TextView tvContentName;
        @BindView(R.id.rv_voice_content)
        RelativeLayout rvVoiceContent;
        @BindView(R.id.et_content_detail)
        EditText etContentDetail;
        @BindView(R.id.rv_content)
        RelativeLayout rvContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reports name edits for one fixed row position, which is captured when the watcher is
     * created.
     */
    public class EdittextChangeListener1 implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener1(int position, EditText etNameDetail) {
            this.mPosition = position;
            this.mEditText = etNameDetail;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This fires on every change, including a programmatic setText on this view while the
            // watcher is attached. That is why binding removes the watcher before filling in text.
            if (mListener != null) {
                mListener.changeName(mPosition, mEditText.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Reports content edits in the same way, through changeContent, for the position captured at
     * creation.
     */
    public class EdittextChangeListener2 implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener2(int position, EditText etNameDetail) {
            this.mPosition = position;
            this.mEditText = etNameDetail;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This reads the whole text from the EditText, so the listener always receives the
            // complete value rather than the changed range.
            if (mListener != null) {
                mListener.changeContent(mPosition, mEditText.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
