/*
 * Lists dated examination records of one kind, either biochemical or imaging, chosen by the style
 * string. Each row holds a date and a nested list of that record's entries. onBindViewHolder gives
 * the row's inner RecyclerView a fresh LinearLayoutManager and a new ShengHuaOrYingXiangTwoAdapter
 * over the record's inner list, passing the style on. getItemCount returns the list size only for
 * the two known styles, so any other style shows nothing.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.Biochemistry;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BiochemistryNei;

import java.util.List;

public class ShengHuaOrYingXiangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext ;
    private List<Biochemistry> mList;
    private String style;

    /**
     * style must be non-null, since getItemCount and onBindViewHolder both switch on it. A null
     * list gives zero rows.
     */
    public ShengHuaOrYingXiangAdapter(Context context,  List<Biochemistry> list,String mStyle) {
        mContext = context;
        mList = list;
        style = mStyle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View one = View.inflate(mContext, R.layout.item_yingxiang_shenghua, null);
        return new MyViewHolder(one);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses the same layout and holder, so the cast holds for both styles.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        switch (style) {
            case "生化检查":
                Biochemistry biochemistryOne = mList.get(position);
                // A null record binds nothing. An empty date leaves tv_time as it was instead of
                // clearing it, so a recycled holder can keep the previous row's text.
                if(biochemistryOne!=null){
                    String time = biochemistryOne.getCreateDate();
                    if(!TextUtils.isEmpty(time)){
                        myViewHolder.tv_time.setText(time);
                    }
                    List<BiochemistryNei> mlist = biochemistryOne.getList();

                    // A new layout manager and adapter are made on every bind, replacing those
                    // from the holder's previous row. Nested scrolling is turned off so the inner
                    // list moves with the outer one instead of scrolling by itself.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                    myViewHolder.rc_shenghua_yingxiang.setLayoutManager(mLayoutManager);
                    ShengHuaOrYingXiangTwoAdapter shengHuaOrYingXiangTwoAdapter = new ShengHuaOrYingXiangTwoAdapter(mContext,mlist,"生化检查");
                    myViewHolder.rc_shenghua_yingxiang.setHasFixedSize(true);
                    myViewHolder.rc_shenghua_yingxiang.setNestedScrollingEnabled(false);
                    myViewHolder.rc_shenghua_yingxiang.setAdapter(shengHuaOrYingXiangTwoAdapter);
                }
                break;
            case "影像学检查":
                Biochemistry biochemistryTwo = mList.get(position);
                if(biochemistryTwo!=null){
                    String time = biochemistryTwo.getCreateDate();
                    if(!TextUtils.isEmpty(time)){
                        myViewHolder.tv_time.setText(time);
                    }
                    // This local mList shadows the field for the rest of the case and holds the
                    // record's inner entries.
                    List<BiochemistryNei> mList = biochemistryTwo.getList();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                    myViewHolder.rc_shenghua_yingxiang.setLayoutManager(mLayoutManager);

                    myViewHolder.rc_shenghua_yingxiang.setLayoutManager(mLayoutManager);
                    ShengHuaOrYingXiangTwoAdapter shengHuaOrYingXiangTwoAdapter = new ShengHuaOrYingXiangTwoAdapter(mContext,mList,"影像学检查");
                    myViewHolder.rc_shenghua_yingxiang.setHasFixedSize(true);
                    myViewHolder.rc_shenghua_yingxiang.setNestedScrollingEnabled(false);
                    myViewHolder.rc_shenghua_yingxiang.setAdapter(shengHuaOrYingXiangTwoAdapter);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Both known styles count the same list; any other style stays at 0.
        int count = 0;
        switch(style){
            case "生化检查":
                if(mList!=null){
                    count = mList.size();
                }
                break;
            case "影像学检查":
                if(mList!=null){
                    count = mList.size();
                }
                break;
        }
        return count;
    }

    /**
     * Holder with the record's date and the RecyclerView that hosts its inner entries.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_time;
        private final RecyclerView rc_shenghua_yingxiang;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            rc_shenghua_yingxiang = (RecyclerView) itemView.findViewById(R.id.rc_shenghua_yingxiang);
        }
    }
}
