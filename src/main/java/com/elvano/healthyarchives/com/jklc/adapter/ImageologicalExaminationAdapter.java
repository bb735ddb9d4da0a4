/*
 * Lists imaging examinations as numbered rows showing each test name and result, and passes taps
 * and long presses on a row to one listener. Each row holder also sets up its own three-column
 * nested RecyclerView fed with the single imageList given to the adapter, so every row is given
 * the same image list. MyViewHolder is an inner class that reads mContext and imageList when
 * RecyclerView creates a row.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.ImagingExaminationV2;

import java.util.List;

public class ImageologicalExaminationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ImagingExaminationV2> List;
    private List<String> imageList;
    /**
     * This constructor leaves imageList null, and each nested adapter then receives null as its
     * list.
     */
    public ImageologicalExaminationAdapter(List<ImagingExaminationV2> List, Context mContext) {
        this.List = List;
        this.mContext = mContext;
    }
    public ImageologicalExaminationAdapter(List<ImagingExaminationV2> list, Context mContext, List<String> imageList) {
        List = list;
        this.mContext = mContext;
        this.imageList = imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_pain_imaging, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder= (MyViewHolder) holder;
        // Numbering is one-based: position 0 gives "1.影像学检查名称: " followed by that entry's test
        // name.
        myViewHolder.tvYxxjcMingcheng.setText(position+1+".影像学检查名称: "+List.get(position).getTest_name());
        myViewHolder.tvYxxjcJieguo.setText("  检查结果: "+List.get(position).getTest_result());
        myViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemOnClickListener is called without a null check, so it must be set through
                // setItemOnClickListener before rows can be tapped.
                itemOnClickListener.itemOnClickListener(v,position);
            }
        });
        myViewHolder.item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemOnClickListener.itemOnLongClickListener(v,position);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be attached before data arrives.
        return List == null ? 0 : List.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvYxxjcMingcheng;
        private final TextView tvYxxjcJieguo;
        private final RelativeLayout item;
        private final RecyclerView rc_yxxjc_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvYxxjcMingcheng = (TextView) itemView.findViewById(R.id.tv_yxxjc_mingcheng);
            tvYxxjcJieguo = (TextView) itemView.findViewById(R.id.tv_yxxjc_jieguo);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
            rc_yxxjc_item = (RecyclerView) itemView.findViewById(R.id.rc_yxxjc_item);

            // Every holder gets its own three-column grid manager and nested adapter, created once
            // per holder rather than on each bind.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
            rc_yxxjc_item.setLayoutManager(gridLayoutManager);
            // The nested adapter gets the outer adapter's imageList as read at this moment, plus
            // null as its third argument.
            ShowExaminationImageAdapter showExaminationImageAdapter = new ShowExaminationImageAdapter(imageList,mContext,null);
            rc_yxxjc_item.setAdapter(showExaminationImageAdapter);
            showExaminationImageAdapter.setItemOnClickListener(new ShowExaminationImageAdapter.ItemOnClickListener() {
                @Override
                public void ivPicOnClickListener(View view, int position) {

                }
            });

        }
    }
    /**
     * Public, and shared by every row's click and long-click handlers; it is read only when an
     * event fires.
     */
    public ItemOnClickListener itemOnClickListener;
    public interface ItemOnClickListener{
        void itemOnClickListener(View view,int position);
        void itemOnLongClickListener(View view,int position);
    }
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener=itemOnClickListener;
    }
}
