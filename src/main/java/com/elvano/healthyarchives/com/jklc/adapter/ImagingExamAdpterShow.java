/*
 * Shows a list of imaging exam entries as numbered rows in a RecyclerView, using the
 * imaging_exam_item_show layout, where the name and result are held as TextViews. onBindViewHolder
 * fills each row from its entry, turns the entry's image string into a three-column thumbnail
 * grid, and wires listeners that report taps, long presses and image requests to the host through
 * the callback interfaces. Text changes on the name and result views are written back into the
 * shared list. Callbacks are read from their fields when an event fires, so they may be set after
 * the adapter is attached.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.ImagingExam;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagingExamAdpterShow extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The host's list, held by reference. Entries are updated in place, and this same object is
     * handed to every callback that takes a list.
     */
    private List<ImagingExam> ImagingExamList;
    private Context mContext;
    private Resources mResources;
    private OtherListener otherListener;
    private UpDateImage upDateImage;
    private ViewLargerImage viewLargerImage;
    private ItemClickListener itemClickListener;
    private boolean isShowDel;
    /**
     * Both stay false when the three-argument constructor is used.
     */
    private boolean isShowMic;

    public ImagingExamAdpterShow(List<ImagingExam> ImagingExamList, Context context, Resources resources) {
        this.ImagingExamList = ImagingExamList;
        mContext = context;
        mResources = resources;

    }

    public ImagingExamAdpterShow(List<ImagingExam> ImagingExamList, Context context, Resources resources, boolean isDel, boolean isShowMic) {
        this.ImagingExamList = ImagingExamList;
        mContext = context;
        mResources = resources;
        this.isShowDel = isDel;
        this.isShowMic = isShowMic;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout parameters on the item layout's root are not
        // applied here.
        View view = View.inflate(mContext, R.layout.imaging_exam_item_show, null);
        return new MyViewHolder(view);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Numbering starts at 1: position 2 shows "3.".
        myViewHolder.flag_count.setText((position + 1) + ".");
        ImagingExam ImagingExam = ImagingExamList.get(position);

        // Hides both voice buttons. When the image string yields no pictures, the add button and
        // the grid are hidden too, and the row container keeps a minimum height of 100 pixels.
        if (isShowMic) {
            myViewHolder.ib_voice_one.setVisibility(View.GONE);
            myViewHolder.ib_voice_two.setVisibility(View.GONE);

            ArrayList<String> strings = CommonUtils.dealWithPics(ImagingExamList.get(position).getExam_image());

            if (strings.size() <= 0) {
                myViewHolder.iv_add_path.setVisibility(View.GONE);
                myViewHolder.gv_image.setVisibility(View.GONE);
                myViewHolder.rl_other_item.setMinimumHeight(100);
            }

        }

        // A null or empty value is shown as empty text rather than left over from an earlier bind.
        if (ImagingExam.getExam_name() != null && ImagingExam.getExam_name().length() > 0) {
            myViewHolder.et_yxxjc_mingcheng.setText(ImagingExam.getExam_name());
        } else {
            myViewHolder.et_yxxjc_mingcheng.setText("");
        }

        if (ImagingExam.getExam_result() != null && ImagingExam.getExam_result().length() > 0) {
            myViewHolder.et_yxxjc_jieguo.setText(ImagingExam.getExam_result());
        } else {
            myViewHolder.et_yxxjc_jieguo.setText("");
        }

        if (ImagingExam.getExam_image() != null && ImagingExam.getExam_image().length() > 0) {
            // A non-empty string that parses to no entries hides the grid but leaves the add
            // button as it was.
            final ArrayList<String> images = CommonUtils.dealWithPics(ImagingExam.getExam_image());
            if (images.size() > 0) {
                // Thumbnails fill three columns, so seven images give rows of three, three and
                // one.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                myViewHolder.gv_image.setLayoutManager(gridLayoutManager);
                GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(images, mResources, isShowDel);
                // When thumbnails exist, the add button is hidden and a new thumbnail adapter,
                // given isShowDel, takes over the grid.
                myViewHolder.iv_add_path.setVisibility(View.GONE);
                myViewHolder.gv_image.setAdapter(adapter);
                // childPosition indexes images, and position is this row's index, captured when
                // the row was bound.
                adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int childPosition) {
                        // With both callbacks set, one tap calls operationImage first and then
                        // showBigImage, with the same thumbnail index.
                        if (upDateImage != null) {
                            upDateImage.operationImage(position, childPosition, ImagingExamList);
                        }

                        if (viewLargerImage != null) {
                            viewLargerImage.showBigImage(childPosition, images);
                        }

                    }

                    @Override
                    public void onDeleteClicked(View v, int childPosition) {

                        // The host performs any removal. The adapter only reports the row, the
                        // thumbnail index and the list.
                        if (upDateImage != null) {
                            upDateImage.delImage(position, childPosition, ImagingExamList);
                        }
                    }
                });

            } else {
                myViewHolder.gv_image.setVisibility(View.GONE);
            }

        } else {

            // With isShowDel set, a row whose image string is null or empty also hides view3 and
            // rl_yincang.
            if (isShowDel) {
                myViewHolder.view3.setVisibility(View.GONE);
                myViewHolder.rl_yincang.setVisibility(View.GONE);
            }

        }

        //名称
        myViewHolder.et_yxxjc_mingcheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A TextView accepts a TextWatcher as well. Any text change, including one made by
                // setText, trims the text into the entry's name and reports the list through
                // resultsEditData when an OtherListener is set.
                if (otherListener != null) {
                    String datas = myViewHolder.et_yxxjc_mingcheng.getText().toString().trim();
                    ImagingExamList.get(position).setExam_name(datas);
                    otherListener.resultsEditData(position, ImagingExamList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //结果
        myViewHolder.et_yxxjc_jieguo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The result view follows the same pattern, storing its trimmed text as the
                // entry's result on each change.
                if (otherListener != null) {
                    String datas = myViewHolder.et_yxxjc_jieguo.getText().toString().trim();
                    ImagingExamList.get(position).setExam_result(datas);
                    otherListener.resultsEditData(position, ImagingExamList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 名称  麦克风
        myViewHolder.ib_voice_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the voice buttons act as plain row taps and report itemClick with no
                // position.
                if (itemClickListener != null) {
                    itemClickListener.itemClick();
                }
            }
        });

        //结果   麦克风
        myViewHolder.ib_voice_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick();
                }
            }
        });

        //图片  添加
        myViewHolder.iv_add_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request to add an image goes to the host with the row index and the list.
                if (otherListener != null) {
                    otherListener.addImage(position, ImagingExamList);
                }
            }
        });

        //其他
        myViewHolder.rl_other_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (otherListener != null) {
                    otherListener.otherLongClickItem(position, ImagingExamList);
                }

                // Returning true consumes the long press, so the click listener below does not
                // fire for it as well.
                return true;
            }
        });

        myViewHolder.rl_other_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on the row container is reported with no position.
                if (itemClickListener != null) {
                    itemClickListener.itemClick();
                }

            }
        });


        myViewHolder.gv_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // itemClick fires on finger-up only. Every touch event on the grid view is
                // returned as handled.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    if (itemClickListener != null) {
                        itemClickListener.itemClick();
                    }

                }
                return true;
            }
        });


    }

    /**
     * Caches each row's views once per inflated item so every bind reuses them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private final TextView flag_count;
        /**
         * Name and result are looked up as TextViews, to match the display layout.
         */
        private final TextView et_yxxjc_mingcheng;
        private final TextView et_yxxjc_jieguo;
        private final android.widget.ImageButton ib_voice_one;
        private final android.widget.ImageButton ib_voice_two;
        private final android.widget.ImageView iv_add_path;
        private final RecyclerView gv_image;
        private final RelativeLayout rl_other_item;
        private final View view3;
        private final RelativeLayout rl_yincang;

        MyViewHolder(View itemView) {
            super(itemView);
            flag_count = (TextView) itemView.findViewById(R.id.flag_count);
            et_yxxjc_mingcheng = (TextView) itemView.findViewById(R.id.et_yxxjc_mingcheng);
            et_yxxjc_jieguo = (TextView) itemView.findViewById(R.id.et_yxxjc_jieguo);
            ib_voice_one = (ImageButton) itemView.findViewById(R.id.ib_voice_one);
            ib_voice_two = (ImageButton) itemView.findViewById(R.id.ib_voice_two);
            iv_add_path = (ImageView) itemView.findViewById(R.id.iv_add_path);
            gv_image = (RecyclerView) itemView.findViewById(R.id.gv_image);
            rl_other_item = (RelativeLayout) itemView.findViewById(R.id.rl_other_item);
            view3 = itemView.findViewById(R.id.view3);
            rl_yincang = (RelativeLayout) itemView.findViewById(R.id.rl_yincang);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list instead of failing.
        return ImagingExamList == null ? 0 : ImagingExamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means a holder is reused only for the position it
        // was created for.
        return position;
    }


    /**
     * Row callbacks for the host. Each gets the bound row position, and list-taking methods get
     * the adapter's own list object.
     */
    public interface OtherListener {

        //名称数据
        void nameEditData(int position, List<ImagingExam> symptomData);

        //名称数据   麦克语音
        void nameVoice(int position, android.widget.ImageButton ib_voice, EditText et_xiangmu_one);


        //结果数据
        void resultsEditData(int position, List<ImagingExam> resultsData);

        //结果数据   麦克语音
        void resultsVoice(int position, android.widget.ImageButton ib_voice_two, EditText et_xiangmu_two);

        //图片添加
        void addImage(int position, List<ImagingExam> symptomData);

        //其他
        void otherLongClickItem(int position, List<ImagingExam> symptomData);

        void otherClickItem(int position);

    }

    /**
     * position is the thumbnail's index inside images, the parsed pictures of the tapped row.
     */
    public interface ViewLargerImage {
        void showBigImage(int position, List<String> images);

    }

    /**
     * parentPosition is the row index; position is the thumbnail index within that row's parsed
     * pictures.
     */
    public interface UpDateImage {
        void operationImage(int parentPosition, int position, List<ImagingExam> intleCheckExamData);

        void delImage(int parentPosition, int position, List<ImagingExam> intleCheckExamData);
    }

    /**
     * Each setter stores a single listener and replaces any earlier one. Rows that are already
     * bound see the change on their next event, because handlers read the field when they fire.
     */
    public void addOtherListener(OtherListener otherListener) {
        this.otherListener = otherListener;
    }

    public void setUpDateImage(UpDateImage upDateImage) {
        this.upDateImage = upDateImage;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setViewLargerImage(ViewLargerImage viewLargerImage) {
        this.viewLargerImage = viewLargerImage;
    }

    /**
     * Tap notification with no arguments. It is fired by the row container, the grid's finger-up
     * and both voice buttons.
     */
    public interface ItemClickListener {
        void itemClick();
    }

}
