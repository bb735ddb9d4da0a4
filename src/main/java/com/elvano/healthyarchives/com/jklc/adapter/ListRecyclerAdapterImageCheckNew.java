/*
 * Shows a list of ImagingExam records as editable cards, each with a name field, a result field,
 * an exam date, and either a three-column grid of images or an add-image button. onBindViewHolder
 * fills a card from the record at its position and routes every click, long click, focus change
 * and keystroke to the single OnRecyclerItemClickListener, passing that position. The adapter
 * reads the records but never writes them back, so the listener owns every change. Text watchers
 * are attached only while a field has focus, and the latest one is kept in shared fields so that
 * losing focus or a later bind can remove it.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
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
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;

public class ListRecyclerAdapterImageCheckNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced in the constructor by the caller's own list object, so changes the caller makes to
     * that list show up here once the adapter is notified; its size is the item count.
     */
    private ArrayList<ImagingExam> mDatas = new ArrayList<>();
    private ArrayList<String> drug = new ArrayList<>();
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> environment = new ArrayList<>();
    /**
     * The only receiver of card events; while it is null, every click, long click and text change
     * below is ignored.
     */
    private OnRecyclerItemClickListener mListener;
    Resources mResources;
    private Activity context;
    private int mType = -1;
    private static final int TYPE_NONE = 110;
    private static final int TYPE_ONE = 111;
    private static final int TYPE_THREE = 112;
    //这个是用于显示刚刚编辑过的数字的data的位置
    private int mChangePosition = -1;
    //这个是用于判断刚刚编辑过的是报告名称还是报告结果，1代表名称，2代表结果
    private int mNameOrNot = -1;

    /**
     * object must be an ArrayList of ImagingExam, or the cast throws; resources go to each image
     * grid adapter, and context is used to inflate item views and build the grid layout manager.
     */
    public ListRecyclerAdapterImageCheckNew(Object object, Resources resources, Activity context, int type) {
        mDatas = (ArrayList<ImagingExam>) object;
        mResources = resources;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every value of mType, its starting -1 included, reaches the default branch, so every
        // position gets TYPE_ONE and the one layout below.
        switch (mType) {
            case 0:
            default:
                return TYPE_ONE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder threeHold = null;
        switch (viewType) {
            case TYPE_ONE:
                // Inflated with a null parent; only TYPE_ONE gets a holder, and that is the only
                // type getItemViewType returns.
                threeHold = new OnePictureHolder(View.inflate(context, R.layout.item_image_check_new1, null));
                break;
            default:
                threeHold = null;
                break;
        }
        return threeHold;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof OnePictureHolder) {
            // position is final and captured by every listener created below, so each callback
            // reports the position this card had when it was bound.
            final ImagingExam selfCheckOther = mDatas.get(position);
            String exam_date = selfCheckOther.getExam_date();
            // A stored date shows as text with the date icon hidden; with no date the icon is
            // shown and the text is cleared so the hint 未选择 shows.
            if (!TextUtils.isEmpty(exam_date)) {
                ((OnePictureHolder) holder).tvDate.setText(exam_date);
                ((OnePictureHolder) holder).imDate.setVisibility(View.GONE);
                ((OnePictureHolder) holder).tvDate.setVisibility(View.VISIBLE);
            } else {
                ((OnePictureHolder) holder).imDate.setVisibility(View.VISIBLE);
                ((OnePictureHolder) holder).tvDate.setText("");
                ((OnePictureHolder) holder).tvDate.setHint("未选择");
            }
            // A non-empty image string gives the grid; an empty or null one gives the add-image
            // button instead.
            String img_urls = selfCheckOther.getExam_image();
            if (!TextUtils.isEmpty(img_urls)) {
                /**图片显示图片*/

                ((OnePictureHolder) holder).gvImage.setVisibility(View.VISIBLE);
                ((OnePictureHolder) holder).ivAddPath.setVisibility(View.GONE);

                // CommonUtils.dealWithPics turns the stored string into the list of entries the
                // grid adapter shows.
                ArrayList<String> strings = CommonUtils.dealWithPics(img_urls);
                // Three columns with vertical scrolling turned off, so the grid grows to its full
                // height inside the card instead of scrolling on its own; five images, for
                // example, give two rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ((OnePictureHolder) holder).gvImage.setLayoutManager(gridLayoutManager);
                // A new grid adapter is made on every bind, so the grid always matches the current
                // record's images.
                GrideRecyclerAdapterLoad grideRecyclerAdapterLoad = new GrideRecyclerAdapterLoad(strings, mResources);
                ((OnePictureHolder) holder).gvImage.setAdapter(grideRecyclerAdapterLoad);

                // Grid callbacks carry only the image index; this wrapper adds the card's
                // position, so the listener receives both, for example card 2 and image 0.
                grideRecyclerAdapterLoad.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int sonPosition) {
                        if (mListener != null) {
                            mListener.clickeddPic(position, sonPosition);
                        }
                    }

                    @Override
                    public void onDeleteClicked(View v, int sonPosition) {
                        if (mListener != null) {
                            mListener.deletedPic(position, sonPosition);
                        }
                    }
                });
            } else {
                /*图片-显示添加图片*/
                ((OnePictureHolder) holder).ivAddPath.setVisibility(View.VISIBLE);
                ((OnePictureHolder) holder).gvImage.setVisibility(View.GONE);
                ((OnePictureHolder) holder).ivAddPath.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.addPic(position);
                        }
                    }
                });
            }

            // Result and name are read here and written into the fields only after the watchers
            // are detached just below.
            String other_check_content = selfCheckOther.getExam_result();
            String other_check_name = selfCheckOther.getExam_name();

            // Text is set before the focus listeners below are installed. A watcher that stays
            // attached from an earlier focused bind is removed first, so this setText is not
            // reported to the listener, and a focused field gets a watcher for this position.
            ((OnePictureHolder) holder).etResult.removeTextChangedListener(mEditextWatcher2);
            ((OnePictureHolder) holder).etName.removeTextChangedListener(mEditextWatcher);
            // Empty or null content clears the field so text from an earlier record bound to this
            // recycled holder does not stay behind; otherwise the cursor is put at the end.
            if (TextUtils.isEmpty(other_check_content)) {
                ((OnePictureHolder) holder).etResult.setText("");
            } else {
                ((OnePictureHolder) holder).etResult.setText(other_check_content);
                //光标移到内容后面
                ((OnePictureHolder) holder).etResult.setSelection(other_check_content.length());
            }
            if (TextUtils.isEmpty(other_check_name)) {
                ((OnePictureHolder) holder).etName.setText("");
            } else {
                ((OnePictureHolder) holder).etName.setText(other_check_name);
                //光标移到内容后面
                ((OnePictureHolder) holder).etName.setSelection(other_check_name.length());
            }
            // A field that keeps focus through a rebind gets no new focus event, so its watcher
            // for this position is attached here; without it, typing would go unreported.
            if (((OnePictureHolder) holder).etName.hasFocus()) {
                mEditextWatcher = new EdittextChangeListener(position, ((OnePictureHolder) holder).etName);
                ((OnePictureHolder) holder).etName.addTextChangedListener(mEditextWatcher);
            }
            if (((OnePictureHolder) holder).etResult.hasFocus()) {
                mEditextWatcher2 = new EdittextChangeListener2(position, ((OnePictureHolder) holder).etResult);
                ((OnePictureHolder) holder).etResult.addTextChangedListener(mEditextWatcher2);
            }

            //处理日期的添加和变更
            ((OnePictureHolder) holder).rvDate.setOnClickListener(new View.OnClickListener() {
                // A tap on the date row asks the listener to add or change the date for this card.
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.changeDate(position);
                    }
                }
            });
            ((OnePictureHolder) holder).tvName.setText((position + 1) + " . 检测名称:");
            ((OnePictureHolder) holder).rvResult.setOnLongClickListener(new View.OnLongClickListener() {
                // Long press on any of the seven areas (name, result and date rows, both voice
                // buttons, both text fields) asks the listener to delete this card; returning true
                // consumes the press, so no ordinary click follows it.
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvDate.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvVoiceName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).rvVoiceResult.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).etName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });
            ((OnePictureHolder) holder).etResult.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.deletedItem(position);
                    }
                    return true;
                }
            });


            ((OnePictureHolder) holder).rvVoiceName.setOnClickListener(new View.OnClickListener() {
                // The voice buttons hand over the EditText itself so the listener can put text
                // into it; that text reaches changeName or changeResult only while the field has
                // focus and a watcher is attached.
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.changeNameVoice(((OnePictureHolder) holder).etName);
                    }
                }
            });
            ((OnePictureHolder) holder).rvVoiceResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.changeResultVoice(((OnePictureHolder) holder).etResult);
                    }
                }
            });
            //监听输入框数据
            ((OnePictureHolder) holder).etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Gaining focus makes a watcher bound to this card's position and stores it in the
                // shared field; losing focus removes whatever watcher that field holds at that
                // moment.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mEditextWatcher = new EdittextChangeListener(position, ((OnePictureHolder) holder).etName);
                        ((OnePictureHolder) holder).etName.addTextChangedListener(mEditextWatcher);
                    } else {
                        ((OnePictureHolder) holder).etName.removeTextChangedListener(mEditextWatcher);
                    }
                }
            });
            ((OnePictureHolder) holder).etResult.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Same focus handling as the name field, using the second shared watcher and
                // changeResult.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        mEditextWatcher2 = new EdittextChangeListener2(position, ((OnePictureHolder) holder).etResult);
                        ((OnePictureHolder) holder).etResult.addTextChangedListener(mEditextWatcher2);

                    } else {
                        ((OnePictureHolder) holder).etResult.removeTextChangedListener(mEditextWatcher2);
                    }
                }
            });

        }

    }

    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_name)
        RelativeLayout rvName;
        @BindView(R.id.rv_voice_name)
        RelativeLayout rvVoiceName;
        @BindView(R.id.rv_voice_result)
        RelativeLayout rvVoiceResult;
        @BindView(R.id.rv_image)
        RelativeLayout rvImage;
        @BindView(R.id.rv_result)
        RelativeLayout rvResult;
        @BindView(R.id.rv_date)
        RelativeLayout rvDate;
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_date_name)
        TextView tvDateName;
        @BindView(R.id.et_result)
        EditText etResult;
        @BindView(R.id.iv_add_path)
        ImageView ivAddPath;
        @BindView(R.id.gv_image)
        RecyclerView gvImage;
        @BindView(R.id.im_date)
        ImageView imDate;

        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Shared by all cards: holds the most recently created name watcher, the one removed on focus
     * loss or rebind.
     */
    private EdittextChangeListener mEditextWatcher;

    /**
     * Reports the whole current text of one name field, with the card position fixed at creation,
     * on every change.
     */
    public class EdittextChangeListener implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener(int position, EditText editText) {
            this.mPosition = position;
            this.mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Sends the full field text, not just the changed part, on each keystroke; typing "ab"
            // gives two calls, with "a" and then "ab". The third argument is always 1, matching
            // mNameOrNot.
            if (mListener != null) {
                mNameOrNot = 1;
                mChangePosition = mPosition;
                mListener.changeName(mPosition, mEditText.getText().toString(), 1, mEditText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Shared by all cards: holds the most recently created result watcher, removed the same way as
     * the name watcher.
     */
    private EdittextChangeListener2 mEditextWatcher2;

    /**
     * Same as the name watcher, but for result fields; it records 2 in mNameOrNot and calls
     * changeResult.
     */
    public class EdittextChangeListener2 implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener2(int position, EditText editText) {
            this.mPosition = position;
            this.mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change sends the full result text with this watcher's fixed position.
            if (mListener != null) {
                mNameOrNot = 2;
                mChangePosition = mPosition;
                mListener.changeResult(mPosition, mEditText.getText().toString(), mEditText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Replaces any earlier listener; only one is kept at a time.
     */
    public void addOnRecyclerItemClickListener(ListRecyclerAdapterImageCheckNew.OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Positions are the adapter positions captured at bind time; sonPosition is the index of an
     * image within that card's image list.
     */
    public interface OnRecyclerItemClickListener {
        void deletedItem(int position);

        void addPic(int position);

        void clickeddPic(int position, int sonPosition);

        void deletedPic(int position, int sonPosition);

        void changeDate(int position);

        /**
         * Receives the card position, the full current name text, the value 1 and the field being
         * edited.
         */
        void changeName(int position, String name, int three, EditText editText);

        void changeResult(int position, String result, EditText editText);

        void changeEditextFinished(int position);
        /**
         * Receives only the EditText, with no position; both voice callbacks get the field, so the
         * listener can fill it directly.
         */
        void changeNameVoice(EditText editText);
        void changeResultVoice(EditText editText);

    }
}
