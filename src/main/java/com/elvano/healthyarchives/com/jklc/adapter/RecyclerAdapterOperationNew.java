/*
 * Shows an editable list of one kind of medical-history record: surgeries (types 2 and 3),
 * injuries (4), blood transfusions (5) or genetic diseases (8). The type given to the constructor
 * picks which list is backed and fixes every row's labels and layout for the adapter's whole life.
 * Each row shows a numbered name field and, except for type 8, a time field. The adapter never
 * changes the records itself: typing, taps on the time and long presses are all reported by
 * position to the single registered listener, which edits the list and refreshes the adapter.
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
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.BloodTransfusion;
import com.elvano.healthyarchives.com.jklc.entity.GeneticHistory;
import com.elvano.healthyarchives.com.jklc.entity.Injury;
import com.elvano.healthyarchives.com.jklc.entity.Surgery;

import java.util.ArrayList;

/**
 * 病史中手术（2、3）、外伤（4）、输血（5）、遗传病（8）的编辑：名称可改，时间点选，长按删除
 */
public class RecyclerAdapterOperationNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    Resources mResources;
    /**
     * Chooses the list, the label and whether a time row is shown; it is set once and must be 2,
     * 3, 4, 5 or 8, because any other value leaves every list null.
     */
    private int mType;
    private ArrayList<Surgery> mSurgeryList;
    private ArrayList<Injury> mInjuryList;
    private ArrayList<BloodTransfusion> mBloodList;
    private ArrayList<GeneticHistory> mGeneticList;
    private OnRecyclerItemClickListener mListener;

    /**
     * The untyped list is cast to the element type that matches type, and only that field is set;
     * the other three lists stay null, so every later access has to branch on mType the same way.
     */
    public RecyclerAdapterOperationNew(Object list, Resources resources, Activity context, int type) {
        mType = type;
        switch (mType) {
            case 2:
            case 3:
                mSurgeryList = (ArrayList<Surgery>) list;
                break;
            case 4:
                mInjuryList = (ArrayList<Injury>) list;
                break;
            case 5:
                mBloodList = (ArrayList<BloodTransfusion>) list;
                break;
            case 8:
                mGeneticList = (ArrayList<GeneticHistory>) list;
                break;
        }
        this.mResources = resources;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout's root layout parameters are not applied here;
        // every row uses the same layout whatever viewType is.
        return new OnePictureHolder(View.inflate(context, R.layout.item_operation_new, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        OnePictureHolder holder = (OnePictureHolder) viewHolder;
        String label;
        String name;
        // Starts as null because genetic records carry no date, so type 8 leaves it unset and
        // never shows it.
        String time = null;
        if (mType == 4) {
            Injury injury = mInjuryList.get(position);
            label = "外伤名称:";
            name = injury.getInjury_name();
            time = injury.getInjury_start_date();
        } else if (mType == 5) {
            BloodTransfusion blood = mBloodList.get(position);
            label = "输血名称:";
            name = blood.getBlood_transfusion_name();
            time = blood.getBlood_transfusion_start_date();
        } else if (mType == 8) {
            label = "遗传病名称:";
            name = mGeneticList.get(position).getGenetic_history_name();
        } else {
            Surgery surgery = mSurgeryList.get(position);
            label = "手术名称:";
            name = surgery.getSurgery_name();
            time = surgery.getSurgery_start_date();
        }
        // Row numbers are one-based; for an injury list, position 0 shows "1." followed by the
        // injury label.
        holder.tvName.setText((position + 1) + "." + label);
        // A null or empty name becomes an empty field so the hint appears, and a recycled row
        // never keeps the previous record's name.
        holder.etNameDetail.setText(TextUtils.isEmpty(name) ? "" : name);
        holder.etNameDetail.setHint("请填写");
        // 遗传病没有时间
        if (mType == 8) {
            holder.tvTimeName.setVisibility(View.GONE);
            holder.rvTime.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvTimeName.setText("时间:");
            holder.tvTime.setText(TextUtils.isEmpty(time) ? "" : time);
            holder.tvTime.setHint("请选择");
        }

        // Captures the position from bind time, so the callback reports the row's index as of its
        // last bind.
        View.OnClickListener timeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTimeChange(position);
                }
            }
        };
        // Both the time row and its text open the time picker, so a tap on either part gets the
        // same result.
        holder.rvTime.setOnClickListener(timeListener);
        holder.tvTime.setOnClickListener(timeListener);
        // Returning true consumes the long press, so no ordinary click fires after it.
        View.OnLongClickListener deleteListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClicked(position);
                }
                return true;
            }
        };
        // Also set on the name and time rows because those clickable children take the touch, so a
        // long press on them would otherwise never reach the row view.
        holder.itemView.setOnLongClickListener(deleteListener);
        holder.rvName.setOnLongClickListener(deleteListener);
        holder.rvTime.setOnLongClickListener(deleteListener);
    }

    @Override
    public int getItemCount() {
        // Matches the constructor's branching; types 2 and 3 both fall through to the surgery
        // list.
        return mType == 4 ? mInjuryList.size() : (
                mType == 5 ? mBloodList.size() : (
                        mType == 8 ? mGeneticList.size() : mSurgeryList.size()));
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onTimeChange(int position);

        /**
         * Called with the whole current text of the name field after each user edit.
         */
        void onChangeEditext(int position, String data);

        void onDeleteClicked(int position);
    }

    /**
     * Inner, not static, so the text watcher can read the adapter's current listener.
     */
    public class OnePictureHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText etNameDetail;
        View rvName;
        TextView tvTimeName;
        TextView tvTime;
        View rvTime;

        public OnePictureHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            etNameDetail = (EditText) itemView.findViewById(R.id.et_name_detail);
            rvName = itemView.findViewById(R.id.rv_name);
            tvTimeName = (TextView) itemView.findViewById(R.id.tv_time_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            rvTime = itemView.findViewById(R.id.rv_time);
            // The shared row layout also holds voice and content areas, which this adapter hides
            // so only the name and time rows show.
            itemView.findViewById(R.id.rv_voice_name).setVisibility(View.GONE);
            itemView.findViewById(R.id.rv_voice_time).setVisibility(View.GONE);
            itemView.findViewById(R.id.tv_content_name).setVisibility(View.GONE);
            itemView.findViewById(R.id.rv_voice_content).setVisibility(View.GONE);
            itemView.findViewById(R.id.et_content_detail).setVisibility(View.GONE);
            itemView.findViewById(R.id.rv_content).setVisibility(View.GONE);
            // 只有用户输入（有焦点）时才回调，绑定数据时的setText不回调
            etNameDetail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the live adapter position rather than a bound value; NO_POSITION means
                    // the holder is no longer attached to an item, so the edit is dropped.
                    if (mListener != null && etNameDetail.hasFocus() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mListener.onChangeEditext(getAdapterPosition(), s.toString());
                    }
                }
            });
        }
    }
}
