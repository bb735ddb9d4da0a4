/*
 * Shows an editable list of other-handling entries, numbered from 1, each row with a name field
 * and a content field filled from an OtherDealWith and fitted with voice buttons. Edits are not
 * written back to the entries here. Each change is reported through OnRecyclerItemClickListener
 * with the row position and the full text, and the adapter records which row and which field
 * changed last. Long presses on the row's areas or fields ask the listener to delete that row.
 * When the last edited row is attached to the window again, the keyboard is hidden.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.OtherDealWith;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class ListRecyclerAdapterDealWithOther extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NONE = 110;
    private static final int TYPE_ONE = 111;
    private static final int TYPE_THREE = 112;
    private Activity context;
    private ArrayList<OtherDealWith> mDatas = new ArrayList<>();
    private ArrayList<String> drug = new ArrayList<>();
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> environment = new ArrayList<>();

    Resources mResources;
    private OnRecyclerItemClickListener mListener;
    private EdittextChangeListener mEditextWatcher;
    private EdittextChangeListener2 mEditextWatcher2;
    private int mType = -1;
    /**
     * Position of the row whose name or content last changed, set by the text watchers; -1 until
     * the first change.
     */
    private int mChangePosition = -1;
    /**
     * Which field changed last: 1 for the name, 2 for the content, -1 before any change.
     */
    private int mNameOrNot = -1;

    /**
     * The datas argument is cast to ArrayList<OtherDealWith> without a check, so any other type
     * fails with ClassCastException here; the list is kept by reference.
     */
    public ListRecyclerAdapterDealWithOther(Object datas, Resources resources, Activity context, int type) {
        this.mDatas = (ArrayList<OtherDealWith>) datas;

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
        // getItemViewType always returns TYPE_ONE, so every holder created is a OnePictureHolder,
        // which the cast in onViewAttachedToWindow depends on.
        if (viewType == TYPE_ONE)
            holder = new OnePictureHolder(View.inflate(context, R.layout.item_self_monitor_other_new, null));

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Non-recyclable holders are not put back into the shared pool, so a holder, and the
        // TextWatchers this bind adds to its fields, are not handed to another row.
        holder.setIsRecyclable(false);
        if (holder instanceof OnePictureHolder) {
            ((OnePictureHolder) holder).rvImage.setVisibility(View.GONE);

            // Fields are filled before the TextWatchers below are added, so this initial setText
            // does not reach changeName or changeResult through this bind's watchers.
            final OtherDealWith otherDealWith = mDatas.get(position);
            ((OnePictureHolder) holder).etResult.setHint("请输入其他处理内容");
            ((OnePictureHolder) holder).etName.setHint("请输入处理名称");
            String other_check_content = otherDealWith.getOther_diagnosis_content();
            String other_check_name = otherDealWith.getOther_diagnosis_name();

            // An empty or null value clears the field so older text does not remain; otherwise the
            // cursor goes to the end of the restored text, so a 5-character value gets selection
            // 5.
            if (TextUtils.isEmpty(other_check_content)) {
                ((OnePictureHolder) holder).etResult.setText("");
            } else {
                ((OnePictureHolder) holder).etResult.setText(other_check_content);
                ((OnePictureHolder) holder).etResult.setSelection(other_check_content.length());
            }

            // Same rule for the name field. The label below adds position + 1 before
            // concatenating, so position 0 shows 1.
            if (TextUtils.isEmpty(other_check_name)) {
                ((OnePictureHolder) holder).etName.setText("");
            } else {
                ((OnePictureHolder) holder).etName.setText(other_check_name);
                ((OnePictureHolder) holder).etName.setSelection(other_check_name.length());
            }

            ((OnePictureHolder) holder).tvName.setText(position + 1 + " . 处理名称 :");
            ((OnePictureHolder) holder).tvMethod.setText("处理内容 :");

            //long click for delete
            ((OnePictureHolder) holder).rvMethod.setOnLongClickListener(new View.OnLongClickListener() {
                // Each long-press handler on the row's areas and fields asks the listener to
                // delete the row at the bind-time position. Returning true consumes the press.
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });


            //long click for delete
            ((OnePictureHolder) holder).rvPosition.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });


            //long click for delete
            ((OnePictureHolder) holder).rvVoiceName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });

            //long click for delete
            ((OnePictureHolder) holder).rvVoiceResult.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });

            ((OnePictureHolder) holder).etName.setOnLongClickListener(new View.OnLongClickListener() {
                // Because the press is consumed, a long press on the name field deletes the row
                // instead of starting the EditText's text selection.
                @Override
                public boolean onLongClick(View view) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });

            ((OnePictureHolder) holder).etResult.setOnLongClickListener(new View.OnLongClickListener() {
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
                    // The voice button hands the name EditText itself to the listener, so the
                    // listener can write into that field directly.
                    if (mListener != null) {
                        mListener.changeNameVoice(((OnePictureHolder) holder).etName);
                    }

                }
            });

            ((OnePictureHolder) holder).rvVoiceResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same for the content field's voice button.
                    if (mListener != null) {
                        mListener.changeResultVoice(((OnePictureHolder) holder).etResult);
                    }
                }
            });


            ((OnePictureHolder) holder).etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every change to the field, whoever makes it, and only when a
                    // listener is set; it records this row and field 1, then sends the whole
                    // current text, not only the changed part, with type 1.
                    if (mListener != null) {
                        mNameOrNot = 1;
                        mChangePosition = position;
                        mListener.changeName(position, ((OnePictureHolder) holder).etName.getText().toString(), 1, ((OnePictureHolder) holder).etName);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ((OnePictureHolder) holder).etResult.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Records field 2 for this row and sends the whole current content text to
                    // changeResult.
                    if (mListener != null) {
                        mNameOrNot = 2;
                        mChangePosition = position;
                        mListener.changeResult(position, ((OnePictureHolder) holder).etResult.getText().toString(), ((OnePictureHolder) holder).etResult);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }


    /**
     * Callbacks the host implements for this list. This adapter calls deletedItem on long press,
     * changeName and changeResult on each text change, and changeNameVoice and changeResultVoice
     * from the voice buttons.
     */
    public interface OnRecyclerItemClickListener {
        void clickeddPic(int p, int type);

        void deletedPic(int p, int type);

        void addPic(int type);

        void deletedItem(int p);

        /**
         * For calls from this adapter, type is 1 and findFocus is the EditText whose text changed.
         */
        void changeName(int p, String name, int type, EditText findFocus);

        void changeResult(int p, String result, EditText findFocus);

        void changeNameVoice(EditText etName);

        void changeResultVoice(EditText etResult);

        void changeEditextFinished(int type);
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, so changes the host makes to that list appear
        // once the adapter is notified.
        return mDatas.size();
    }


    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // The cast holds because onCreateViewHolder only creates OnePictureHolder rows.
        final OnePictureHolder holder1 = (OnePictureHolder) holder;
        holder1.etName.removeTextChangedListener(mEditextWatcher);
        holder1.etResult.removeTextChangedListener(mEditextWatcher2);
        // Hides the keyboard when the last edited row comes back on screen. mChangePosition starts
        // at -1, the value getAdapterPosition returns for a holder with no position, so that case
        // hides it as well.
        if (mChangePosition == holder1.getAdapterPosition()) {
            CommonUtils.hideKeyBoard(context, holder1.etResult);
        }
    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        final OnePictureHolder holder1 = (OnePictureHolder) holder;
        if (mChangePosition == holder1.getAdapterPosition()) {
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class; every
     * listed id must exist in the row layout or binding throws.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.rv_voice_name)
        RelativeLayout rvVoiceName;
        @BindView(R.id.rv_position)
        RelativeLayout rvPosition;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.et_result)
        EditText etResult;
        @BindView(R.id.rv_voice_result)
        RelativeLayout rvVoiceResult;
        @BindView(R.id.rv_method)
        RelativeLayout rvMethod;
        @BindView(R.id.iv_add_path)
        ImageView ivAddPath;
        @BindView(R.id.gv_image)
        RecyclerView gvImage;
        @BindView(R.id.rv_image)
        RelativeLayout rvImage;

        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Pairs a row position with the EditText whose text it reads after a change.
     */
    public class EdittextChangeListener2 implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener2(int p, EditText findFocus) {
            mPosition = p;
            this.mEditText = findFocus;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (mListener != null) {
                String content = mEditText.getText().toString().trim();
            }
        }
    }


    /**
     * Holds a row position and an EditText; all three callbacks are empty, so attaching it has no
     * effect on the text.
     */
    public class EdittextChangeListener implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener(int p, EditText findFocus) {
            mPosition = p;
            this.mEditText = findFocus;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
