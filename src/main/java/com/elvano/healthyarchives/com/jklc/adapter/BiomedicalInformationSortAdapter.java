/*
 * Shows a list of category title strings, one text row each, and reports a long press on a row to
 * a caller-set listener as that row's position.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;

import java.util.ArrayList;

/**
 * @Description : 生物医学个性化资讯   分类的标题的适配器
 */
public class BiomedicalInformationSortAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private ArrayList<String> mSortedList;
    /**
     * The callback is only fired on a long press, not on a normal tap, despite the onItemClick
     * name.
     */
    private BiomedicalInformationSortAdapter.OnItemListener onItemListener;

    public interface OnItemListener{
        void onItemClick(int position);
    }
    public void setonItemListen(BiomedicalInformationSortAdapter.OnItemListener onItemListener){
        this.onItemListener=onItemListener;
    }
    public BiomedicalInformationSortAdapter(Context context,ArrayList<String> mSortedList){
        mContext=context;
        this.mSortedList=mSortedList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=View.inflate(mContext, R.layout.item_medicine_information_sort,null);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        myViewHolder.tvArticleType.setText(mSortedList.get(position));
        // Each bind replaces the long-press listener so that it reports this row's position.
        // Returning true consumes the press, so no normal click follows it.
        myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemListener.onItemClick(position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null title list gives zero rows.
        return mSortedList==null?0:mSortedList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView tvArticleType;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvArticleType=(TextView) itemView.findViewById(R.id.tv_article_type);
        }
    }
}
