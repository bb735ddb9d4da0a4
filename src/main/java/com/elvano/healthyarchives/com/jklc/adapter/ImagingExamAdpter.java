/*
 * Binds a list of imaging exam entries to editable, numbered rows in a RecyclerView, one row per
 * entry. onBindViewHolder fills each row's name and result fields from its entry and parses the
 * entry's image string into a three-column thumbnail grid. It also attaches listeners that write
 * edits back into the shared list and pass row events to the host through the callback interfaces.
 * The isShowDel flag is handed to the thumbnail adapter and hides two views on rows without
 * images, and the isShowMic flag hides the voice buttons. Callbacks set through the setters are
 * read when an event fires, not when a row is bound.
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

public class ImagingExamAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The host's list, kept by reference. Text edits are written into its entries, and the same
     * list object is passed back through every callback that takes a list.
     */
    private List<ImagingExam> ImagingExamList;
    private Context mContext;
    private Resources mResources;
    private OtherListener otherListener;
    private UpDateImage upDateImage;
    private ViewLargerImage viewLargerImage;
    private ItemClickListener itemClickListener;
    /**
     * Both flags stay false when the three-argument constructor is used.
     */
    private boolean isShowDel;
    private boolean isShowMic;

    public ImagingExamAdpter(List<ImagingExam> ImagingExamList, Context context, Resources resources) {
        this.ImagingExamList = ImagingExamList;
        mContext = context;
        mResources = resources;

    }

    public ImagingExamAdpter(List<ImagingExam> ImagingExamList, Context context, Resources resources, boolean isDel, boolean isShowMic) {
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
        View view = View.inflate(mContext, R.layout.imaging_exam_item, null);
        return new MyViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Rows are numbered from 1: position 0 shows "1." and position 4 shows "5.".
        myViewHolder.flag_count.setText((position + 1) + ".");
        ImagingExam ImagingExam = ImagingExamList.get(position);
        // Both views are made visible at the start of every bind, before the checks below may hide
        // them again.
        myViewHolder.iv_add_path.setVisibility(View.VISIBLE);
        myViewHolder.gv_image.setVisibility(View.VISIBLE);

        // In this mode the voice buttons are hidden. A row whose image string yields no pictures
        // also loses the add button and the grid, and the row container keeps a minimum height of
        // 100 pixels.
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

        // A null or empty name shows as an empty field, so text from an earlier binding of this
        // holder is cleared.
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
            // The same string is parsed again here. A non-empty string that yields no entries
            // hides only the grid and leaves the add button visible.
            final ArrayList<String> images = CommonUtils.dealWithPics(ImagingExam.getExam_image());
            if (images.size() > 0) {
                // Three columns: for example, five images lay out as a row of three and a row of
                // two.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                myViewHolder.gv_image.setLayoutManager(gridLayoutManager);
                // A fresh thumbnail adapter is built on each bind, and isShowDel is passed through
                // to it.
                GrideRecyclerAdapterLoad adapter = new GrideRecyclerAdapterLoad(images, mResources, isShowDel);
                // Once at least one image exists, the add button is hidden. It is shown again at
                // the start of each bind.
                myViewHolder.iv_add_path.setVisibility(View.GONE);
                myViewHolder.gv_image.setAdapter(adapter);
                // childPosition is the thumbnail's index in images; position is this row's index,
                // captured when the row was bound.
                adapter.addOnRecyclerItemClickListener(new GrideRecyclerAdapterLoad.OnRecyclerItemClickListener() {
                    @Override
                    public void onClicked(View v, int childPosition) {
                        // When both callbacks are set, a single tap runs both of them. The update
                        // callback runs first, then the large-image viewer gets the same index and
                        // this row's parsed list.
                        if (upDateImage != null) {
                            upDateImage.operationImage(position, childPosition, ImagingExamList);
                        }

                        if (viewLargerImage != null) {
                            viewLargerImage.showBigImage(childPosition, images);
                        }

                    }

                    @Override
                    public void onDeleteClicked(View v, int childPosition) {

                        // Deletion is left to the host: the adapter passes the row index, the
                        // thumbnail index and the list, but changes nothing itself.
                        if (upDateImage != null) {
                            upDateImage.delImage(position, childPosition, ImagingExamList);
                        }
                    }
                });

            } else {
                myViewHolder.gv_image.setVisibility(View.GONE);
            }

        } else {
            // With no image string, the grid's adapter is cleared so no thumbnails from an earlier
            // binding remain.
            myViewHolder.gv_image.setAdapter(null);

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
                // On each text change, the field's current text is trimmed and stored as the
                // entry's name, and the whole list is then reported through resultsEditData.
                // Nothing is stored while no OtherListener is set.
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
                // The result field follows the same pattern: the trimmed text replaces the entry's
                // result on each change and the list is reported.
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
                if (otherListener != null) {
                    // Hands the host the row position, the button and the field it belongs to.
                    otherListener.nameVoice(position, myViewHolder.ib_voice_one, myViewHolder.et_yxxjc_mingcheng);
                }
            }
        });

        //结果   麦克风
        myViewHolder.ib_voice_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherListener != null) {
                    // The result field's button also goes through nameVoice, with the result field
                    // passed as the target.
                    otherListener.nameVoice(position, myViewHolder.ib_voice_two, myViewHolder.et_yxxjc_jieguo);
                }
            }
        });

        //图片  添加
        myViewHolder.iv_add_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otherListener != null) {
                    // The host adds the image; the adapter only reports which row asked and passes
                    // the list.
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

                // Returning true consumes the long press, so the row's click listener does not
                // also fire for it.
                return true;
            }
        });

        myViewHolder.rl_other_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // itemClick carries no row position, so this call alone does not tell the host
                // which row was tapped.
                if (itemClickListener != null) {
                    itemClickListener.itemClick();
                }

            }
        });


        myViewHolder.gv_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger-up event triggers itemClick. The listener returns true for every
                // event, so each touch on the grid view is reported as handled.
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
     * Looks up each row's views once per inflated item, so every bind reuses the same references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private final TextView flag_count;
        private final EditText et_yxxjc_mingcheng;
        private final EditText et_yxxjc_jieguo;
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
            et_yxxjc_mingcheng = (EditText) itemView.findViewById(R.id.et_yxxjc_mingcheng);
            et_yxxjc_jieguo = (EditText) itemView.findViewById(R.id.et_yxxjc_jieguo);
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
        // A null list is treated as empty rather than failing.
        return ImagingExamList == null ? 0 : ImagingExamList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as its own view type. RecyclerView therefore reuses a holder
        // only for the position it was first created for.
        return position;
    }


    /**
     * Row-level edit and action callbacks. Each receives the bound row position, and those that
     * take a list receive the adapter's list object itself.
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
     * position is the tapped thumbnail's index within images, which is the row's parsed picture
     * list.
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
     * Each setter keeps one listener and replaces any earlier one. Rows that are already bound use
     * the new listener on their next event, because the handlers read the field when they fire.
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
     * Tap notification with no arguments. It is fired by a click on the row container and by a
     * finger-up on the thumbnail grid.
     */
    public interface ItemClickListener {
        void itemClick();
    }

}
