/*
 * Binds a list of OtherExamDto records to editable RecyclerView rows. Each row shows a 1-based
 * number, the exam name and result in two text fields, and a three-column grid of pictures parsed
 * from the record's image string. Text changes in either field are written straight into the
 * shared list, and the whole list is then passed to OtherListener, so the caller and the adapter
 * work on the same mutable data. Picture taps and deletes go to UpDateImage and ViewLargerImage,
 * and row taps and finger lifts on the grid go to ItemClickListener. Each listener is read when
 * its event fires, so it can be set after binding, and a null listener means the event is skipped.
 * The two flags from the second constructor change which views rows without pictures show.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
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
import com.elvano.healthyarchives.com.jklc.entity.mymedical.OtherExamDto;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherExamAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Held by reference as passed in, not copied. The text watchers change its entries, and it is
     * handed back whole to the callbacks.
     */
    private List<OtherExamDto> OtherExamDtoList;
    private Context mContext;
    private Resources mResources;
    /**
     * Reassigned on every bind, so it only points at the most recently bound holder. The listeners
     * below cast their own holder parameter instead of using this field.
     */
    private MyViewHolder myViewHolder;
    private OtherListener otherListener;
    /**
     * Stays false with the three-argument constructor. When true it is passed to each picture
     * grid, and rows without an image string hide view3 and rl_yincang.
     */
    private boolean isShowDel;//流程控制
    /**
     * Stays false with the three-argument constructor. When true every row hides both voice
     * buttons, and rows whose image string parses to nothing also collapse.
     */
    private boolean isShowMic;//流程控制
    private UpDateImage upDateImage;
    private ItemClickListener itemClickListener;
    private ViewLargerImage viewLargerImage;

    /**
     * Leaves both flags false, so the voice buttons keep their layout visibility and nothing is
     * hidden for rows without pictures.
     */
    public OtherExamAdapter(List<OtherExamDto> otherExamDtoList, Context context, Resources resources) {
        this.OtherExamDtoList = otherExamDtoList;
        this.mContext = context;
        this.mResources = resources;
    }

    public OtherExamAdapter(List<OtherExamDto> otherExamDtoList, Context context, Resources resources, boolean isShowDel, boolean isShowMic) {
        this.OtherExamDtoList = otherExamDtoList;
        this.mContext = context;
        this.mResources = resources;
        this.isShowDel = isShowDel;
        this.isShowMic = isShowMic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // With a null root, the row's root layout_ attributes are not resolved against the parent.
        // The RecyclerView gives the row default layout params when it adds it.
        view = View.inflate(mContext, R.layout.other_exam_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        myViewHolder = (MyViewHolder) holder;
        // Numbers are 1-based, so position 0 shows "1." and position 4 shows "5.".
        myViewHolder.flag_count.setText((position + 1) + ".");
        // Shown again on every bind, then hidden below when the row has pictures or, with
        // isShowMic, when it has none.
        myViewHolder.iv_add_path.setVisibility(View.VISIBLE);
        OtherExamDto otherExamDto = OtherExamDtoList.get(position);
        if (isShowMic) {
            myViewHolder.ib_voice_one.setVisibility(View.GONE);
            myViewHolder.ib_voice_two.setVisibility(View.GONE);
            // Parses the row's image string. If that yields zero entries, the add button and grid
            // are hidden and the row keeps a minimum height of 100 px so it does not shrink to
            // nothing.
            ArrayList<String> strings = CommonUtils.dealWithPics(OtherExamDtoList.get(position).getExam_image());
            // Apart from the add button, visibility is only ever set to GONE here and in the image
            // branches, never back to VISIBLE, so a reused holder can keep other hidden views from
            // an earlier row.
            if (strings.size() <= 0) {
                myViewHolder.iv_add_path.setVisibility(View.GONE);
                myViewHolder.gv_image.setVisibility(View.GONE);
                myViewHolder.rl_other_item.setMinimumHeight(100);
            }
        }
        // A null name and an empty name both clear the field, so text shown for another record
        // does not stay in the view.
        if (otherExamDto.getExam_name() != null && otherExamDto.getExam_name().length() > 0) {
            myViewHolder.et_yxxjc_mingcheng.setText(otherExamDto.getExam_name());
        } else {
            myViewHolder.et_yxxjc_mingcheng.setText("");
        }
        if (otherExamDto.getExam_result() != null && otherExamDto.getExam_result().length() > 0) {
            myViewHolder.et_yxxjc_jieguo.setText(otherExamDto.getExam_result());
        } else {
            myViewHolder.et_yxxjc_jieguo.setText("");
        }
        // Only a non-empty image string is parsed here. With three columns, seven pictures lay out
        // as rows of 3, 3 and 1.
        if (otherExamDto.getExam_image() != null && otherExamDto.getExam_image().length() > 0) {
            final ArrayList<String> images = CommonUtils.dealWithPics(otherExamDto.getExam_image());
            if (images.size() > 0) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                myViewHolder.gv_image.setLayoutManager(gridLayoutManager);
                // A new inner adapter is created on every bind. The final images list is captured,
                // so a preview shows the pictures as parsed at this bind.
                final GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(images, mResources, isShowDel);
                myViewHolder.iv_add_path.setVisibility(View.GONE);
                myViewHolder.gv_image.setAdapter(adapter);
                adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int childPosition) {
                        if (upDateImage != null) {
                            upDateImage.operationImage(position, childPosition, OtherExamDtoList);
                        }
                        if (viewLargerImage != null) {
                            viewLargerImage.showBigImage(childPosition, images);
                        }
                    }

                    @Override
                    public void onDeleteClicked(View v, int childPosition) {
                        if (upDateImage != null) {
                            upDateImage.delImage(position, childPosition, OtherExamDtoList);
                        }
                    }
                });
            } else {
                // Reached when the string is non-empty but parses to no pictures. Only the grid is
                // hidden, and the add button stays visible.
                myViewHolder.gv_image.setVisibility(View.GONE);
            }
        } else {
            // Detaching the adapter clears any pictures this holder's grid showed from an earlier
            // bind.
            myViewHolder.gv_image.setAdapter(null);
            if (isShowDel) {
                myViewHolder.view3.setVisibility(View.GONE);
                myViewHolder.rl_yincang.setVisibility(View.GONE);
            }
        }
        // On each change the watcher reads the field, trims it, stores it as the exam name of the
        // entry at the position captured at bind time, and then calls resultsEditData. Nothing is
        // stored while otherListener is null.
        myViewHolder.et_yxxjc_mingcheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otherListener != null) {
                    // Only the stored value is trimmed: typing " CT " leaves the field as typed
                    // but stores "CT".
                    String datas = ((MyViewHolder) holder).et_yxxjc_mingcheng.getText().toString().trim();
                    OtherExamDtoList.get(position).setExam_name(datas);
                    otherListener.resultsEditData(position, OtherExamDtoList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow as the name watcher, but the trimmed text goes into the exam result. It is
        // also reported through resultsEditData.
        myViewHolder.et_yxxjc_jieguo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otherListener != null) {
                    String datas = ((MyViewHolder) holder).et_yxxjc_jieguo.getText().toString().trim();
                    OtherExamDtoList.get(position).setExam_result(datas);
                    otherListener.resultsEditData(position, OtherExamDtoList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Passes the button and the name field it belongs to.
        myViewHolder.ib_voice_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherListener != null) {
                    otherListener.nameVoice(position, ((MyViewHolder) holder).ib_voice_one, ((MyViewHolder) holder).et_yxxjc_mingcheng);
                }
            }
        });
        // Also goes through nameVoice, but passes the second button and the result field. The
        // listener tells the two cases apart by the views it receives.
        myViewHolder.ib_voice_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherListener != null) {
                    otherListener.nameVoice(position, ((MyViewHolder) holder).ib_voice_two, ((MyViewHolder) holder).et_yxxjc_jieguo);
                }
            }
        });
        // The listener gets the row position and whole list, so it can attach the new picture to
        // the right record.
        myViewHolder.iv_add_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherListener != null) {
                    otherListener.addImage(position, OtherExamDtoList);
                }
            }
        });

        // Returning true marks the long press as handled, so the click listener below does not
        // also fire when the finger lifts.
        myViewHolder.rl_other_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (otherListener != null) {
                    otherListener.otherLongClickItem(position, OtherExamDtoList);
                }
                return true;
            }
        });
        // Reports only that a row was tapped, with no position or data.
        myViewHolder.rl_other_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick();
                }
            }
        });
        // Only ACTION_UP counts, so one gesture on the picture area reports a single itemClick.
        myViewHolder.gv_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick();
                    }
                }
                // Returning true for every event keeps the grid's own onTouchEvent from running
                // for touches on it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind is requested for it.
        return OtherExamDtoList == null ? 0 : OtherExamDtoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only gives a recycled holder back to
        // the same position.
        return position;
    }

    /**
     * Holds a single listener, and a later call replaces the earlier one.
     */
    public void addOtherListener(OtherListener otherListener) {
        this.otherListener = otherListener;
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    class MyViewHolder extends ViewHolder {
        private final TextView flag_count;
        private final EditText et_yxxjc_mingcheng;
        private final EditText et_yxxjc_jieguo;
        private final ImageButton ib_voice_one;
        private final ImageButton ib_voice_two;
        private final ImageView iv_add_path;
        private final RecyclerView gv_image;
        private final RelativeLayout rl_other_item;
        private final View view3;
        private final RelativeLayout rl_yincang;

        MyViewHolder(View itemView) {
            super(itemView);
            flag_count = itemView.findViewById(R.id.flag_count);
            et_yxxjc_mingcheng = itemView.findViewById(R.id.et_yxxjc_mingcheng);
            et_yxxjc_jieguo = itemView.findViewById(R.id.et_yxxjc_jieguo);
            ib_voice_one = itemView.findViewById(R.id.ib_voice_one);
            ib_voice_two = itemView.findViewById(R.id.ib_voice_two);
            iv_add_path = itemView.findViewById(R.id.iv_add_path);
            gv_image = itemView.findViewById(R.id.gv_image);
            rl_other_item = itemView.findViewById(R.id.rl_other_item);
            view3 = itemView.findViewById(R.id.view3);
            rl_yincang = itemView.findViewById(R.id.rl_yincang);
        }
    }

    /**
     * 流程  编辑语音输入的名称等数据操作
     */
    public interface OtherListener {
        /**
         * Called from either voice button with that button and the field it is beside.
         */
        void nameVoice(int position, ImageButton ib_voice, EditText et_yxxjc_mingcheng);

        void resultsVoice(int position, ImageButton ib_mingcheng, EditText et_yxxjc_jieguo);

        void nameEditData(int position, List<OtherExamDto> OtherExamDtoList);

        /**
         * Called after every text change in either field, once the list entry at position already
         * holds the trimmed text.
         */
        void resultsEditData(int position, List<OtherExamDto> OtherExamDtoList);

        /**
         * Called from the add-picture button with the row position and whole list.
         */
        void addImage(int position, List<OtherExamDto> OtherExamDtoList);

        void otherClickItem(int position);

        /**
         * Called on a long press of the row body.
         */
        void otherLongClickItem(int position, List<OtherExamDto> OtherExamDtoList);
    }

    /**
     * 动态存储图片的地址
     */
    public interface UpDateImage {
        /**
         * position is the row and imagePosition the index into that row's parsed picture list. It
         * runs before any larger-image preview.
         */
        void operationImage(int position, int imagePosition, List<OtherExamDto> OtherExamDtoList);

        /**
         * Called from a picture's delete action, with the same indices as operationImage.
         */
        void delImage(int position, int imagePosition, List<OtherExamDto> OtherExamDtoList);
    }

    public void setUpDateImage(UpDateImage upDateImage) {
        this.upDateImage = upDateImage;
    }

    public interface ViewLargerImage {
        /**
         * Receives the tapped index and the picture list parsed when the row was last bound.
         */
        void showBigImage(int imagePosition, List<String> images);
    }

    public interface ItemClickListener {
        /**
         * Fired by a tap on the row body and by a finger lift on the picture grid.
         */
        void itemClick();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setViewLargerImage(ViewLargerImage viewLargerImage) {
        this.viewLargerImage = viewLargerImage;
    }
}
