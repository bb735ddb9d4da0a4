/*
 * Feeds PrInfo items to a RecyclerView, one numbered row per item whose title joins the test date
 * and the institution. Row taps and long taps are forwarded to a single ItemOnClickListener with
 * the position and the item's id as an int. That listener is called without a null check, so it
 * must be registered through SetItemOnClickListener before rows can be touched. addData appends to
 * the same list the adapter was built with and redraws everything.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.mymedical.PrInfo;

import java.util.List;

public class MyMedicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PrInfo> mapList;
    private Context mContext;
    private ItemOnClickListener itemOnClickListener;
    private PrInfo prInfo;


    public MyMedicalAdapter(List<PrInfo> mapList, Context context) {
        this.mapList = mapList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item layout's root are not
        // applied.
        final View view = View.inflate(mContext, R.layout.item_my_medical, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        prInfo = mapList.get(position);
        // Numbering is one-based: position 0 shows "1.".
        myViewHolder.tv_count.setText(position + 1 + ".");
        //日期
        if (prInfo.getTest_date() != null && prInfo.getPe_institution() != null) {
            // Set only when both date and institution are non-null; otherwise the view's text is
            // left as it was.
            myViewHolder.dateName.setText(prInfo.getTest_date() + "  " + prInfo.getPe_institution() + "体检报告");
        }

        myViewHolder.rvMyMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the one captured at bind time; the id is read from the item at that
                // position when the tap happens.
                itemOnClickListener.onItemOnClickListener(position, Integer.valueOf(mapList.get(position).getId()), v);
            }
        });
        myViewHolder.rvMyMedical.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning true marks the long press as handled, so no ordinary click follows it.
                itemOnClickListener.onItemOnLongClickListener(position, Integer.valueOf(mapList.get(position).getId()), mapList.get(position).getTest_date());

                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (mapList == null) ? 0 : mapList.size();
    }

    public interface ItemOnClickListener {
        void onItemOnClickListener(int position, int id, View v);

        void onItemOnLongClickListener(int position, int id, String testDate);
    }

    public void SetItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public List<PrInfo> getData() {
        return mapList;
    }

    // 将数据添加到列表最后面，并且刷新列表
    public void addData(List<PrInfo> addMapList) {
        // Appends into the list passed to the constructor, which getData also returns, so the
        // caller's list grows as well; notifyDataSetChanged then rebinds every row, not only the
        // new ones.
        mapList.addAll(addMapList);
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateName;
        private final RelativeLayout rvMyMedical;
        private final TextView tv_pe_institution;
        private final TextView tv_count;

        public MyViewHolder(View itemView) {
            super(itemView);
            dateName = (TextView) itemView.findViewById(R.id.tv_name);
            rvMyMedical = (RelativeLayout) itemView.findViewById(R.id.rv_my_medical);
            tv_pe_institution = (TextView) itemView.findViewById(R.id.tv_pe_institution);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
