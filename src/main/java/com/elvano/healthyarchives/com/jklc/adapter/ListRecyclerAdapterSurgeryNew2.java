/*
 * Shows a list of surgery records as editable rows, one per Surgery, and reports user edits to a
 * ContentChange listener set through addContentChangeListener. onBindViewHolder fills each row's
 * name, plan and date from the list, then attaches a text watcher to a field only while that field
 * has focus, and focus listeners swap those watchers in and out. The two watcher classes forward
 * the field's whole text with the row position, and a tap on the date row asks the listener to
 * pick a time. The adapter itself never writes edits back into the Surgery objects; that is left
 * to the listener.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;

import java.util.ArrayList;

public class ListRecyclerAdapterSurgeryNew2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<Surgery> mOperationList;
    private static final int TYPE_NONE = 110;
    private static final int TYPE_ONE = 111;
    private static final int TYPE_THREE = 112;
    private int mType = -1;
    private Activity context;
    Resources mResources;
    /**
     * The most recently created name watcher; it is one field shared by all rows, so it refers to
     * whichever row's name field gained focus last.
     */
    private EdittextChangeListener1 mWatcher1;
    private EdittextChangeListener2 mWatcher2;
    /**
     * Receiver of edits and date taps; while it is null, edits and taps are not reported anywhere.
     */
    private ContentChange mListener;

    public ListRecyclerAdapterSurgeryNew2(ArrayList<Surgery> operationList, Resources resources, Activity context, int type) {
        mOperationList = operationList;
        mType = type;
        mResources = resources;
        this.context = context;
    }

    /**
     * Every row uses the same layout, so position is ignored.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any viewType other than TYPE_ONE would leave the holder null, but getItemViewType never
        // produces one.
        if (viewType == TYPE_ONE) {
            viewHolder = new OnePictureHolder(View.inflate(context, R.layout.item_operation_new, null));
        }
        return viewHolder;
    }

    /**
     * Rows are numbered from one in the name label, so position 2 shows "3 . 名称"; the plan label
     * is the same fixed text on every row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OnePictureHolder) {
            ((OnePictureHolder) holder).tvContentName.setText("手术方案");
            ((OnePictureHolder) holder).tvName.setText((position + 1) + " . 名称");
            // Null or empty model values clear the fields, so a recycled row never keeps text from
            // its previous item; non-empty text moves the cursor to its end.
            final Surgery surgery = mOperationList.get(position);
            String content = surgery.getContent();
            String surgery_name = surgery.getSurgery_name();
            String surgery_start_date = surgery.getSurgery_start_date();
            ((OnePictureHolder) holder).etContentDetail.removeTextChangedListener(mWatcher2);
            ((OnePictureHolder) holder).etNameDetail.removeTextChangedListener(mWatcher1);
            //输入内容
            if (TextUtils.isEmpty(content)) {
                ((OnePictureHolder) holder).etContentDetail.setText("");
            } else {
                ((OnePictureHolder) holder).etContentDetail.setText(content);
                ((OnePictureHolder) holder).etContentDetail.setSelection(content.length());
            }
            //输入名称
            if (TextUtils.isEmpty(surgery_name)) {
                ((OnePictureHolder) holder).etNameDetail.setText("");
            } else {
                ((OnePictureHolder) holder).etNameDetail.setText(surgery_name);
                ((OnePictureHolder) holder).etNameDetail.setSelection(surgery_name.length());
            }
            // The watchers were detached before the setText calls, so filling the fields from the
            // model fires no change callbacks; a watcher is reattached here only if the recycled
            // field already holds focus, otherwise the focus listener below adds it.
            if (((OnePictureHolder) holder).etNameDetail.hasFocus()) {
                mWatcher1 = new EdittextChangeListener1(position, ((OnePictureHolder) holder).etNameDetail);
                ((OnePictureHolder) holder).etNameDetail.addTextChangedListener(mWatcher1);
            }
            if (((OnePictureHolder) holder).etContentDetail.hasFocus()) {
                mWatcher2 = new EdittextChangeListener2(position, ((OnePictureHolder) holder).etContentDetail);
                ((OnePictureHolder) holder).etContentDetail.addTextChangedListener(mWatcher2);
            }
            //输入日期
            if (TextUtils.isEmpty(surgery_start_date)) {
                ((OnePictureHolder) holder).tvTime.setText("");
            } else {
                ((OnePictureHolder) holder).tvTime.setText(surgery_start_date);
            }
            // 设置编辑内容改变的监听
            //点击选择日期
            ((OnePictureHolder) holder).rvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is reported, and nothing is sent when no
                    // listener is set.
                    if (mListener != null) {
                        mListener.changeTime(position);
                    }
                }
            });
            //输入名称
            ((OnePictureHolder) holder).etNameDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus creates a fresh watcher for this row and stores it in
                    // mWatcher1; losing focus removes whatever mWatcher1 holds at that moment.
                    if (hasFocus) {
                        mWatcher1 = new EdittextChangeListener1(position, ((OnePictureHolder) holder).etNameDetail);
                        ((OnePictureHolder) holder).etNameDetail.addTextChangedListener(mWatcher1);
                    } else {
                        ((OnePictureHolder) holder).etNameDetail.removeTextChangedListener(mWatcher1);
                    }
                }
            });
            //输入方案内容
            ((OnePictureHolder) holder).etContentDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Same focus-driven attach and detach as the name field, using mWatcher2 for
                    // the plan text.
                    if (hasFocus) {
                        mWatcher2 = new EdittextChangeListener2(position, ((OnePictureHolder) holder).etContentDetail);
                        ((OnePictureHolder) holder).etContentDetail.addTextChangedListener(mWatcher2
                        );
                    } else {
                        ((OnePictureHolder) holder).etContentDetail.removeTextChangedListener(mWatcher2);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per Surgery; the list passed to the constructor is read directly.
        return mOperationList.size();
    }

    /**
     * On every text change, sends the plan field's full text rather than just the changed span to
     * changeContent, along with the position captured when the watcher was made.
     */
    public class EdittextChangeListener2 implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener2(int position, EditText editText) {
            mPosition = position;
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mListener != null) {
                mListener.changeContent(mPosition, mEditText.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Counterpart for the name field, reporting the full name text through changeName.
     */
    public class EdittextChangeListener1 implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener1(int position, EditText editText) {
            mPosition = position;
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mListener != null) {
                mListener.changeName(mPosition, mEditText.getText().toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Holds the row views; its fields are filled by the generated binding during construction.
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


        public OnePictureHolder(View view) {
            super(view);
            // Must run before onBindViewHolder touches any field, which is why it sits in the
            // constructor.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any previous listener; passing null stops all reporting.
     */
    public void addContentChangeListener(ContentChange allergyChange) {
        mListener = allergyChange;
    }

    /**
     * Each callback carries the adapter position the row had when it was bound.
     */
    public interface ContentChange {
        void changeName(int position, String name);

        void changeContent(int position, String content);

        void changeTime(int position);
    }
}
