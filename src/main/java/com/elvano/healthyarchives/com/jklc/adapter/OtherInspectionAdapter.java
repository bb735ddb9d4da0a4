/*
 * Turns a list of other-examination entries into RecyclerView rows. Each row shows a numbered test
 * name, its result and a nested three-column image grid. Row clicks and long clicks go, with the
 * row position, to the listener given to setItemOnClickListener. That listener is read only when
 * the user taps, so it must be set before then. Every row's grid is built from the one
 * adapter-wide imageList, which stays null unless the three-argument constructor is used.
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
import com.elvano.healthyarchives.com.jklc.entity.MyMedicalEntity.OtherMedicalExamination;

import java.util.List;

public class OtherInspectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ItemOnClickListener itemOnClickListener;
    /**
     * Stays null with the two-argument constructor; otherwise the same list object is handed to
     * every row's nested image adapter.
     */
    private List<String> imageList ;
    private List<OtherMedicalExamination> otherMedicalExaminationList;
    private Context mContext;
    public OtherInspectionAdapter( List<OtherMedicalExamination> otherMedicalExaminationList,Context mContext ) {
        this.otherMedicalExaminationList = otherMedicalExaminationList;
        this.mContext = mContext;
    }

    public OtherInspectionAdapter( List<OtherMedicalExamination> otherMedicalExaminationList, Context mContext, List<String> imageList) {
        this.otherMedicalExaminationList = otherMedicalExaminationList;
        this.mContext = mContext;
        this.imageList = imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means layout params from the item layout's root are not
        // resolved against the RecyclerView parent.
        View view = View.inflate(mContext, R.layout.item_other_inspection, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Numbering is one-based: the entry at position 0 is labelled "1." and position 4 is
            // labelled "5.".
            myViewHolder.tvQtjcMingcheng.setText( ( position + 1 ) +  ".检查项目名称: " + otherMedicalExaminationList.get( position ).getTest_name() );
            myViewHolder.tvQtxjcJieguo.setText( "  检查结果: " + otherMedicalExaminationList.get( position ).getTest_result() );

            // Each bind replaces the listeners from the previous bind, so a recycled holder
            // reports the position it was last bound to.
            myViewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnClickListener.itemOnClickListener(v, position);
                }
            });
            myViewHolder.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemOnClickListener.itemOnLongClickListener(v , position);
                    // Returning true consumes the long press, so Android does not also deliver a
                    // normal click when the finger lifts.
                    return true;
            }
            });
    }

    @Override
    public int getItemCount() {
        // A null entry list is treated as empty rather than failing.
        return otherMedicalExaminationList == null ? 0 : otherMedicalExaminationList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView tvQtjcMingcheng;
        private final TextView tvQtxjcJieguo;
        /**
         * Nested grid of images shown under the name and result text.
         */
        private final RecyclerView rc_qtjc_item;
        private final RelativeLayout item;

        public MyViewHolder(View itemView){
            super(itemView);
            tvQtjcMingcheng = (TextView) itemView.findViewById(R.id.tv_Qtjc_mingcheng);
            tvQtxjcJieguo = (TextView) itemView.findViewById(R.id.tv_Qtjc_jieguo);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
            rc_qtjc_item = (RecyclerView) itemView.findViewById(R.id.rc_qtjc_item);

            /**
             * recycleview的显示逻辑
             */
            GridLayoutManager gridLayoutManager =new GridLayoutManager(mContext , 3);
            rc_qtjc_item.setLayoutManager(gridLayoutManager);
            ShowOtherTestsImageAdapter showOtherTestsImageAdapter = new ShowOtherTestsImageAdapter( imageList , mContext , null );
            rc_qtjc_item.setAdapter(showOtherTestsImageAdapter);
            showOtherTestsImageAdapter.setItemOnClickListener(new ShowOtherTestsImageAdapter.ItemOnClickListener() {
                @Override
                public void ivPicOnClickListener(View view, int position) {
                }
            } );
        }
    }

    /**
     * Must be called before any row is tapped, because both click callbacks call this listener
     * directly.
     */
    public void setItemOnClickListener( OtherInspectionAdapter.ItemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Both callbacks get the tapped row view and its adapter position.
     */
    public interface ItemOnClickListener{
        public void itemOnClickListener( View view , int position);
        public void itemOnLongClickListener( View view , int position);
    }

}
