/*
 * Shows a list of Injury records in a RecyclerView, one row per record. Each row has a numbered
 * name label, the injury name and its start date. getItemViewType always returns TYPE_ONE, so
 * within this adapter onCreateViewHolder only builds OnePictureHolder rows from item_disease. The
 * row count and each row's contents are read straight from the caller's list. A click on a row's
 * content area reports the row's position to the listener set through
 * addOnRecyclerItemClickListener, if one is set.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.Injury;

import java.util.ArrayList;

//外伤列表
public class RecyclerAdapterHurtNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial empty list with the caller's list, so the initial list
     * is never read.
     */
    public ArrayList<Injury> diseaseList = new ArrayList<>();
    /**
     * Only one listener is kept, and a later add call replaces the previous one. While this is
     * null, row clicks do nothing.
     */
    private OnRecyclerItemClickListener mListener;
    Resources mResources;
    private Activity context;

    /**
     * These are the view-type codes. getItemViewType in this adapter only ever returns TYPE_ONE.
     */
    private static final int TYPE_ONE = 111;
    private static final int TYPE_TWO = 112;

    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }

    /**
     * 在构造函数中传入外伤列表的引用
     */
    public RecyclerAdapterHurtNew(ArrayList<Injury> bloodGlucoseList, Resources resources, Activity context) {
        // Only the reference is stored, so getItemCount and onBindViewHolder always work from the
        // caller's current list.
        diseaseList = bloodGlucoseList;
        mResources = resources;
        this.context = context;
    }

    /**
     * onCreateViewHolder方法中创建ViewHolder对象
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            // Inflates item_disease with no parent view, using ExitApplication.context rather than
            // the context of the parent.
            return new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_disease, null));
        } else {
            return null;
        }
    }

    /**
     * 具体实现RecyclerView.Adapter类时额外增加的方法，方便自定义条目点击响应事件。
     * 为RecyclerView.Adapter类添加增加条目点击的响应事件
     *
     * @param listener 条目的自定义响应实现类引用
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 在onBindViewHolder方法中通过ViewHolder对象设置每个条目的内容
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OnePictureHolder) {
            // Reads the record at this row's zero-based index. The label below numbers rows from
            // one, so position 2 shows "3.外伤名称：".
            Injury surgery = diseaseList.get(position);
            String disease_name = surgery.getInjury_name();
            String disease_start_date = surgery.getInjury_start_date();
            // Both colours are resolved on every bind: black333 is used when a date is present and
            // black91 when it is empty.
            int color333 = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
            int color91 = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);
            ((OnePictureHolder) holder).tvName1.setText((position + 1) + ".外伤名称：");
            ((OnePictureHolder) holder).tvDate1.setText("时间：");
            // With an empty name the old text is cleared, so a recycled row does not keep the
            // previous row's name.
            if (!TextUtils.isEmpty(disease_name)) {
                ((OnePictureHolder) holder).etName2.setText(disease_name);
            } else {
                ((OnePictureHolder) holder).etName2.setText("");
            }
            // When the date is empty the text is cleared and the colour set to the grey black91,
            // so the date text from a recycled row does not stay.
            if (!TextUtils.isEmpty(disease_start_date)) {
                ((OnePictureHolder) holder).tvDate2.setText(disease_start_date);
                ((OnePictureHolder) holder).tvDate2.setTextColor(color333);
            } else {
                ((OnePictureHolder) holder).tvDate2.setText("");
                ((OnePictureHolder) holder).tvDate2.setTextColor(color91);
            }

            ((OnePictureHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the click happens, so a listener added after a row
                    // was bound still gets that row's clicks.
                    if (mListener != null) {
                        mListener.onItemClicked(position);
                    }
                }
            });
        }
    }

    /**
     * getItemCount返回数据条目的数目
     */
    @Override
    public int getItemCount() {
        // The count is the current size of the list, with no extra header or footer rows.
        return diseaseList.size();
    }

    /**
     * Receives the zero-based adapter position of the row that was clicked.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClicked(int position);
    }

    /**
     * 条目ViewHolder，显示外伤名称和时间
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.et_name2)
        TextView etName2;
        @BindView(R.id.rv_type)
        RelativeLayout rvType;
        @BindView(R.id.tv_date1)
        TextView tvDate1;
        @BindView(R.id.tv_date2)
        TextView tvDate2;
        @BindView(R.id.rv_time)
        RelativeLayout rvTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public OnePictureHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view. The returned unbinder is discarded, so
            // the fields stay set for the whole life of the holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a single tvBottom view. onCreateViewHolder in this adapter never creates it, because
     * it only builds OnePictureHolder rows.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView((R.id.tv_bottom))
        TextView tvBottom;

        public TwoPictureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
