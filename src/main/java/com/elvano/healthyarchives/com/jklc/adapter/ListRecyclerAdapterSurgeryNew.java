/*
 * Shows an editable list of Surgery records in a RecyclerView, one row per list entry, each with a
 * name field, a start time and a content field. Rows are filled from the Surgery getters. Edits,
 * taps and long presses are not written back here; they are reported with the row's position
 * through a single ContentChange listener, whose owner updates the data. Each bind first removes
 * the text watchers that the previous bind stored in the EditText tags, sets the text, and then
 * adds fresh watchers, so a recycled row reports into its current position.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;

import java.util.ArrayList;

public class ListRecyclerAdapterSurgeryNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, and must not be null. getItemCount and binding read the
     * caller's list, so the caller changes it and then notifies the adapter.
     */
    private ArrayList<Surgery> mOperationList;
    private int mType = -1;
    /**
     * The only view type that getItemViewType returns and the only one onCreateViewHolder builds.
     */
    private static final int TYPE_ONE = 111;
    private static final int TYPE_THREE = 112;
    private static final int TYPE_NONE = 110;

    /**
     * The single receiver of all row events. It is null until addContentChangeListener is called,
     * and every callback checks it, so events before then are dropped.
     */
    private ContentChange mListener;
    Resources mResources;
    private Activity context;

    public ListRecyclerAdapterSurgeryNew( ArrayList<Surgery> operations, Resources resources, Activity context, int type) {
        mOperationList = operations;
        mType = type;
        mResources = resources;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the position is ignored.
        return  TYPE_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType ==  TYPE_ONE) {
            // Inflating with a null parent means the layout root's layout_* attributes are not
            // applied to the item view.
            return new OnePictureHolder(View.inflate(context, R.layout.item_operation_new, null));
        }
        // Reached only for a view type other than TYPE_ONE, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The anonymous listeners below capture holder and position. Their callbacks therefore
        // report the position this holder was bound at, until the next bind replaces them.
        if (holder instanceof ListRecyclerAdapterSurgeryNew.OnePictureHolder) {
            // Drop the watchers left from a previous bind so setText below does not report into the old position
            if(((OnePictureHolder) holder).etContentDetail.getTag() instanceof TextWatcher){
                ((OnePictureHolder) holder).etContentDetail.removeTextChangedListener((TextWatcher)((OnePictureHolder) holder).etContentDetail.getTag());
            }
            if(((OnePictureHolder) holder).etNameDetail.getTag() instanceof TextWatcher){
                ((OnePictureHolder) holder).etNameDetail.removeTextChangedListener((TextWatcher)((OnePictureHolder) holder).etNameDetail.getTag());
            }
            ((OnePictureHolder) holder).tvContentName.setText(position + 1 + " . 手术方案");
            // Each field is set even when its value is empty, which clears text left in a recycled
            // row. The label above numbers rows from one, so position 0 shows 1.
            Surgery surgery=mOperationList.get(position);
                 String  content=surgery.getContent();
                String surgery_name=surgery.getSurgery_name();
                String surgery_start_date=surgery.getSurgery_start_date();
                // A non-empty value also moves the cursor to the end by passing the text length to
                // setSelection. For example, content "abc" puts the cursor at 3.
                if (TextUtils.isEmpty(content)) {
                    ((OnePictureHolder) holder).etContentDetail.setText("");
                } else {
                    ((OnePictureHolder) holder).etContentDetail.setText(content);
                    ((OnePictureHolder) holder).etContentDetail.setSelection(content.length());
                }

                if (TextUtils.isEmpty(surgery_name)) {
                    ((OnePictureHolder) holder).etNameDetail.setText("");
                } else {
                    ((OnePictureHolder) holder).etNameDetail.setText(surgery_name);
                    ((OnePictureHolder) holder).etNameDetail.setSelection(surgery_name.length());
                }
                // The time is only displayed here. Changing it goes through changeContentTime,
                // which a tap on rvTime triggers.
                if (TextUtils.isEmpty(surgery_start_date)) {
                    ((OnePictureHolder) holder).tvTime.setText("");
                } else
                    ((OnePictureHolder) holder).tvTime.setText(surgery_start_date);
            ((OnePictureHolder) holder).rvVoiceContent.setOnClickListener(new View.OnClickListener() {
                // A tap on the content voice area passes the content EditText itself rather than a
                // position.
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.changeContentDetailsVoice(((OnePictureHolder) holder).etContentDetail);
                    }
                }
            });

            ((OnePictureHolder) holder).rvName.setOnLongClickListener(new View.OnLongClickListener() {
                // Returning true consumes the long press, so no click follows it. The same
                // deletedItem call is wired to rvName, rvTime, rvContent and both EditTexts.
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvTime.setOnClickListener(new View.OnClickListener() {
                // A tap on the time row gives the listener only the position, not a view.
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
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
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.changeContentNameVoice(((OnePictureHolder) holder).etNameDetail);
                    }
                }
            });
            // Added after the setText calls above, so binding does not fire it; only edits made
            // after this point do. onTextChanged sends the field's whole current text, not the
            // changed range, so typing x after "ab" reports "abx". It is stored in the tag so the
            // next bind can remove it.
            TextWatcher nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (mListener != null) {
                        mListener.changeContentName(position, ((OnePictureHolder) holder).etNameDetail.getText().toString(),((OnePictureHolder) holder).etNameDetail);

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            ((OnePictureHolder) holder).etNameDetail.addTextChangedListener(nameWatcher);
            ((OnePictureHolder) holder).etNameDetail.setTag(nameWatcher);
            // Follows the same pattern as nameWatcher for the content field, reporting through
            // changeContentDetails.
            TextWatcher contentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (mListener != null) {
                        mListener.changeContentDetails(position, ((OnePictureHolder) holder).etContentDetail.getText().toString(),((OnePictureHolder) holder).etContentDetail);

                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            ((OnePictureHolder) holder).etContentDetail.addTextChangedListener(contentWatcher);
            ((OnePictureHolder) holder).etContentDetail.setTag(contentWatcher);
        }

    }


    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so it reflects the caller's current size.
        return mOperationList.size();
    }

    /**
     * The fields are package-private so the generated binding class can assign them.
     * ButterKnife.bind in the constructor fills all fourteen from itemView.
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
        @BindView(R.id.ib_medical_voice)
        ImageButton ibMedicalVoice;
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
            // The returned Unbinder is discarded, so nothing here clears the bound fields.
            ButterKnife.bind(this, itemView);
        }

    }




    /**
     * Replaces any earlier listener, since only one is held at a time. Passing null silences every
     * callback.
     */
    public void addContentChangeListener(ContentChange allergyChange) {
        this.mListener = allergyChange;
    }

    /**
     * Row events, each identified by the position at bind time. The two voice callbacks receive
     * only the EditText and no position.
     */
    public interface ContentChange {
        void deletedItem(int position);

        void changeContentDetails(int position, String content, EditText editText);

        void changeContentName(int position, String title, EditText editText);

        void changeContentTime(int position);

        void changeContentNameVoice(EditText editText);

        void changeContentDetailsVoice(EditText editText);
    }



}
