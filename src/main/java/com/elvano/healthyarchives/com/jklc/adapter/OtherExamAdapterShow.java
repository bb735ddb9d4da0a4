/*
 * Shows OtherExamDto records in RecyclerView rows built from a display layout, where name and
 * result are plain TextViews. Each row shows a 1-based number and a three-column grid of pictures
 * parsed from the record's image string. Taps on either voice button, on the row body and finger
 * lifts on the grid all report through ItemClickListener. The add button and long presses go to
 * OtherListener, and picture taps go first to UpDateImage and then to ViewLargerImage. Any text
 * change in the two views is still written into the shared list and reported through
 * resultsEditData. Two flags from the second constructor decide which views rows without pictures
 * hide.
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

public class OtherExamAdapterShow extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Held by reference as passed in. The text watchers write into its entries, and it is passed
     * whole to the callbacks.
     */
    private List<OtherExamDto> OtherExamDtoList;
    private Context mContext;
    private Resources mResources;
    private OtherListener otherListener;
    /**
     * Stays false with the three-argument constructor. When true it is passed to each picture
     * grid, and rows without an image string hide view3 and rl_yincang.
     */
    private boolean isShowDel;//流程控制
    /**
     * Stays false with the three-argument constructor. When true both voice buttons are hidden,
     * and rows whose pictures parse to nothing collapse.
     */
    private boolean isShowMic;//流程控制
    private UpDateImage upDateImage;
    private ItemClickListener itemClickListener;
    private ViewLargerImage viewLargerImage;

    /**
     * Leaves both flags false, so rows keep the layout's visibility for voice buttons and the
     * extra views.
     */
    public OtherExamAdapterShow(List<OtherExamDto> otherExamDtoList, Context context, Resources resources) {
        this.OtherExamDtoList = otherExamDtoList;
        this.mContext = context;
        this.mResources = resources;
    }

    public OtherExamAdapterShow(List<OtherExamDto> otherExamDtoList, Context context, Resources resources, boolean isShowDel, boolean isShowMic) {
        this.OtherExamDtoList = otherExamDtoList;
        this.mContext = context;
        this.mResources = resources;
        this.isShowDel = isShowDel;
        this.isShowMic = isShowMic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflated without a parent, so the RecyclerView supplies default layout params when it
        // adds the row.
        view = View.inflate(mContext, R.layout.other_exam_item_show, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A final local is used so every listener below captures the holder of this bind.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Position 0 is shown as "1.", position 2 as "3.".
        myViewHolder.flag_count.setText((position + 1) + ".");
        OtherExamDto otherExamDto = OtherExamDtoList.get(position);
        if (isShowMic) {
            myViewHolder.ib_voice_one.setVisibility(View.GONE);
            myViewHolder.ib_voice_two.setVisibility(View.GONE);
            // If the image string parses to zero entries, the add button and grid are hidden and
            // the row keeps a minimum height of 100 px.
            ArrayList<String> strings = CommonUtils.dealWithPics(OtherExamDtoList.get(position).getExam_image());
            if (strings.size() <= 0) {
                myViewHolder.iv_add_path.setVisibility(View.GONE);
                myViewHolder.gv_image.setVisibility(View.GONE);
                myViewHolder.rl_other_item.setMinimumHeight(100);
            }
        }
        // Null or empty values clear the view, so a rebound row never shows another record's text.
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
        // Only a non-empty image string is parsed. With three columns, four pictures give a row of
        // 3 and a row of 1.
        if (otherExamDto.getExam_image() != null && otherExamDto.getExam_image().length() > 0) {
            final ArrayList<String> images = CommonUtils.dealWithPics(otherExamDto.getExam_image());
            if (images.size() > 0) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                myViewHolder.gv_image.setLayoutManager(gridLayoutManager);
                // A new inner adapter is created per bind, with isShowDel passed on. The final
                // images list is kept for previews.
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
                // Reached when the string is non-empty but yields no pictures. Only the grid is
                // hidden.
                myViewHolder.gv_image.setVisibility(View.GONE);
            }
        } else {
            // Applies only to rows with a null or empty image string.
            if (isShowDel) {
                myViewHolder.view3.setVisibility(View.GONE);
                myViewHolder.rl_yincang.setVisibility(View.GONE);
            }
        }
        // Any text change in the name view stores the trimmed text as the exam name of the entry
        // at the bound position, then calls resultsEditData. This happens only while otherListener
        // is set.
        myViewHolder.et_yxxjc_mingcheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otherListener != null) {
                    // The view is read rather than the CharSequence passed in, and trimming means
                    // " X-ray " is stored as "X-ray".
                    String datas = myViewHolder.et_yxxjc_mingcheng.getText().toString().trim();
                    OtherExamDtoList.get(position).setExam_name(datas);
                    otherListener.resultsEditData(position, OtherExamDtoList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same flow for the result view, storing into the exam result and also reporting through
        // resultsEditData.
        myViewHolder.et_yxxjc_jieguo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otherListener != null) {
                    String datas = myViewHolder.et_yxxjc_jieguo.getText().toString().trim();
                    OtherExamDtoList.get(position).setExam_result(datas);
                    otherListener.resultsEditData(position, OtherExamDtoList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Reports only a generic item click and carries no row position.
        myViewHolder.ib_voice_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick();
                }
            }
        });
        // Behaves like the first voice button: a plain itemClick with no position.
        myViewHolder.ib_voice_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick();
                }
            }
        });
        // Passes the row position and whole list so the listener can attach a picture to the right
        // record.
        myViewHolder.iv_add_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherListener != null) {
                    otherListener.addImage(position, OtherExamDtoList);
                }
            }
        });
        // Returning true marks the long press as handled, so the row's click listener does not
        // also fire on release.
        myViewHolder.rl_other_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (otherListener != null) {
                    otherListener.otherLongClickItem(position, OtherExamDtoList);
                }
                return true;
            }
        });
        // Reports only that a row was tapped, without its position.
        myViewHolder.rl_other_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick();
                }
            }
        });
        // Only ACTION_UP fires itemClick, so each gesture on the grid reports once.
        myViewHolder.gv_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick();
                    }
                }
                // Consuming every event keeps the grid's own onTouchEvent from handling touches on
                // it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return OtherExamDtoList == null ? 0 : OtherExamDtoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is only rebound to the
        // position it was built for.
        return position;
    }

    /**
     * Keeps one listener, and a later call replaces it.
     */
    public void addOtherListener(OtherListener otherListener) {
        this.otherListener = otherListener;
    }


    /**
     * Looks up the views once when the layout is inflated.
     */
    class MyViewHolder extends ViewHolder {
        private final TextView flag_count;
        /**
         * TextView rather than EditText matches the display layout. TextView still accepts the
         * text watchers added in onBindViewHolder.
         */
        private final TextView et_yxxjc_mingcheng;
        private final TextView et_yxxjc_jieguo;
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
         * Takes a button and an EditText, but this adapter holds only TextViews for name and
         * result.
         */
        void nameVoice(int position, ImageButton ib_voice, EditText et_yxxjc_mingcheng);

        void resultsVoice(int position, ImageButton ib_mingcheng, EditText et_yxxjc_jieguo);

        void nameEditData(int position, List<OtherExamDto> OtherExamDtoList);

        /**
         * Called after each text change, with the list entry at position already updated.
         */
        void resultsEditData(int position, List<OtherExamDto> OtherExamDtoList);

        /**
         * Called from the add-picture button.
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
         * position is the row, and imagePosition indexes that row's parsed pictures. It runs
         * before the larger-image preview.
         */
        void operationImage(int position, int imagePosition, List<OtherExamDto> OtherExamDtoList);

        /**
         * Called from a picture's delete action with the same indices as operationImage.
         */
        void delImage(int position, int imagePosition, List<OtherExamDto> OtherExamDtoList);
    }

    /**
     * Keeps one listener, and a later call replaces it.
     */
    public void setUpDateImage(UpDateImage upDateImage) {
        this.upDateImage = upDateImage;
    }

    public interface ViewLargerImage {
        /**
         * Receives the tapped index and the picture list parsed at the last bind of that row.
         */
        void showBigImage(int imagePosition, List<String> images);
    }

    public interface ItemClickListener {
        /**
         * Fired by either voice button, a row tap or a finger lift on the grid.
         */
        void itemClick();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        // Keeps one listener, and a later call replaces it.
        this.itemClickListener = itemClickListener;
    }

    public void setViewLargerImage(ViewLargerImage viewLargerImage) {
        // Keeps one listener, and it is read on each picture tap.
        this.viewLargerImage = viewLargerImage;
    }
}
