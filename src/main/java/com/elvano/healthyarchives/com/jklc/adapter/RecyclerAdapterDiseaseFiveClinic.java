/*
 * Lists either disease records (type 2) or surgery, injury or transfusion records (types 3, 4 and
 * 5), and can fold the list down to its first two entries plus a toggle row. getItemCount and
 * getItemViewType read the same state: the type fixed at construction, mNeedHide (whether folding
 * applies) and mHide (whether the list is folded now). When folding applies and there are more
 * than two entries, the last position is a toggle row showing expand or collapse text, and tapping
 * it passes the current mHide to the hide listener. setListHideOrExtend and needHideOrNot change
 * that state and then rebind every row, keeping the count and view types in step.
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
import com.elvano.healthyarchives.com.jklc.entity.DiseaseNameDate;
import com.elvano.healthyarchives.com.jklc.entity.SuInBlDto;

import java.util.ArrayList;

public class RecyclerAdapterDiseaseFiveClinic extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ONE = 111;
    private static final int TYPE_TWO = 112;

    /**
     * One listener each for record taps and toggle taps; each setter replaces any earlier
     * listener.
     */
    private OnRecyclerItemClickListener mListener;
    private OnRecyclerItemHideListener mHideListener;
    Resources mResources;
    private Activity context;
    /**
     * The constructor fills only one of these two lists, based on its type argument; the other
     * keeps its empty initial list.
     */
    public ArrayList<DiseaseNameDate> diseaseList = new ArrayList<>();
    public ArrayList<SuInBlDto> suInBlDtos = new ArrayList<>();

    /**
     * true while the list is folded to two entries; the constructor replaces this default.
     */
    private boolean mHide = true;
    /**
     * When false, every entry is shown and no toggle row appears, whatever mHide holds.
     */
    private boolean mNeedHide = true;
    /**
     * Record type fixed at construction: 2 and 8 load diseaseList, and 3, 4 and 5 load suInBlDtos.
     * Any other value leaves both lists empty.
     */
    private int mType;

    /**
     * The casts are unchecked, so a list with the wrong element type is accepted here and fails
     * with ClassCastException only when onBindViewHolder reads an entry. The list is stored by
     * reference.
     */
    public RecyclerAdapterDiseaseFiveClinic(Object data, Resources resources, Activity activity, int type, boolean hide) {
        mType = type;
        mHide = hide;
        mResources = resources;
        this.context = activity;
        switch (mType){
            case 2:
                diseaseList = (ArrayList<DiseaseNameDate>) data;
                break;
            case 8:
                diseaseList = (ArrayList<DiseaseNameDate>) data;
                break;
            case 3:
                suInBlDtos = (ArrayList<SuInBlDto>) data;
                break;
            case 4:
                suInBlDtos = (ArrayList<SuInBlDto>) data;
                break;
            case 5:
                suInBlDtos = (ArrayList<SuInBlDto>) data;
                break;
        }
    }

    /**
     * true folds the list and false unfolds it. notifyDataSetChanged is needed because both the
     * count and the position of the toggle row change.
     */
    public void setListHideOrExtend(boolean hide){
        mHide = hide;
        notifyDataSetChanged();
    }

    /**
     * Turns folding on or off; when it is off the whole list is shown with no toggle row.
     */
    public void needHideOrNot(boolean needHide){
        this.mNeedHide = needHide;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 5 entries and folding on: while folded, positions 0 and 1 are records and 2
        // is the toggle; while unfolded, positions 0 to 4 are records and 5 is the toggle. With
        // two or fewer entries, getItemCount never reaches these toggle positions.
        int type = TYPE_ONE;
        if(mType==2){
            if(mNeedHide){
                if(mHide){
                    if(position>=2){
                        type = TYPE_TWO;
                    }
                }else{
                    if(position>=diseaseList.size()){
                        type = TYPE_TWO;
                    }
                }
            }
        }else if(mType==3||mType==4||mType==5){
            if(mNeedHide){
                if(mHide){
                    if(position>=2){
                        type = TYPE_TWO;
                    }
                }else{
                    if(position>=suInBlDtos.size()){
                        type = TYPE_TWO;
                    }
                }
            }
        }
        // Types other than 2, 3, 4 and 5 fall through as TYPE_ONE at every position.
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType==TYPE_ONE){
            // Record rows inflate item_disease and the toggle row inflates item_disease_bottom,
            // both from the static context in ExitApplication with no parent.
            holder = new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_disease, null));
        }else if(viewType==TYPE_TWO){
            holder = new TwoPictureHolder(View.inflate(ExitApplication.context, R.layout.item_disease_bottom, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof OnePictureHolder){
            if(mType==2){
                // Record rows sit only at positions below the list size, because the toggle takes
                // index 2 or the last index, so get(position) stays in range.
                DiseaseNameDate disease = diseaseList.get(position);
                String disease_name = disease.getDisease_name();
                String disease_start_date = disease.getDisease_start_date();
                int color = ResourcesCompat.getColor(context.getResources(), R.color.black333,null);
                int color2 = ResourcesCompat.getColor(context.getResources(), R.color.black91,null);
                ((OnePictureHolder)holder).tvName1.setText((position+1)+".疾病名称："+"");
                ((OnePictureHolder)holder).tvName1.setTextColor(context.getResources().getColor(R.color.black91));
                ((OnePictureHolder)holder).tvDate2.setTextColor(context.getResources().getColor(R.color.black91));
                // TextUtils.isEmpty treats null and "" alike, so a missing name shows as a blank
                // field.
                if(!TextUtils.isEmpty(disease_name)){
                    ((OnePictureHolder)holder).etName2.setText(disease_name);
                }else{
                    ((OnePictureHolder)holder).etName2.setText("");
                }
                // The date follows the same null-or-empty rule, and the result also chooses its
                // colour.
                if(!TextUtils.isEmpty(disease_start_date)){
                    ((OnePictureHolder)holder).tvDate2.setText(disease_start_date);
                    ((OnePictureHolder)holder).tvDate2.setTextColor(color);
                }else{
                    ((OnePictureHolder)holder).tvDate2.setText("");
                    ((OnePictureHolder)holder).tvDate2.setTextColor(color2);
                }
                ((OnePictureHolder)holder).etName2.setTextColor(context.getResources().getColor(R.color.black91));
                ((OnePictureHolder)holder).tvDate2.setTextColor(context.getResources().getColor(R.color.black91));
                ((OnePictureHolder)holder).tvDate1.setTextColor(context.getResources().getColor(R.color.black91));
            }else if(mType==3||mType==4||mType==5){//手术、外伤或输血
                // The same index rule holds as for diseaseList: the toggle row never reaches this
                // branch.
                SuInBlDto suInBlDto = suInBlDtos.get(position);
                String date = suInBlDto.getDate();
                String name = suInBlDto.getName();
                int color = ResourcesCompat.getColor(context.getResources(), R.color.black333,null);
                int color2 = ResourcesCompat.getColor(context.getResources(), R.color.black91,null);
                // The label numbers rows from 1 and names the kind of record by type; for example,
                // position 1 of type 4 gets "2." followed by the injury label.
                if(mType==3){
                    ((OnePictureHolder)holder).tvName1.setText((position+1)+".手术名称："+"");
                }else if(mType==4){
                    ((OnePictureHolder)holder).tvName1.setText((position+1)+".外伤名称："+"");
                }else if(mType==5){
                    ((OnePictureHolder)holder).tvName1.setText((position+1)+".输血名称："+"");
                }
                ((OnePictureHolder)holder).tvDate1.setText("时间："+"");
                ((OnePictureHolder)holder).tvName1.setTextColor(context.getResources().getColor(R.color.black91));
                ((OnePictureHolder)holder).tvDate2.setTextColor(context.getResources().getColor(R.color.black91));
                if(!TextUtils.isEmpty(name)){
                    ((OnePictureHolder)holder).etName2.setText(name);
                }else{
                    ((OnePictureHolder)holder).etName2.setText("");
                }
                if(!TextUtils.isEmpty(date)){
                    ((OnePictureHolder)holder).tvDate2.setText(date);
                    ((OnePictureHolder)holder).tvDate2.setTextColor(color);
                }else{
                    ((OnePictureHolder)holder).tvDate2.setText("");
                    ((OnePictureHolder)holder).tvDate2.setTextColor(color2);
                }
                ((OnePictureHolder)holder).etName2.setTextColor(context.getResources().getColor(R.color.black91));
                ((OnePictureHolder)holder).tvDate2.setTextColor(context.getResources().getColor(R.color.black91));
                ((OnePictureHolder)holder).tvDate1.setTextColor(context.getResources().getColor(R.color.black91));

                ((OnePictureHolder)holder).llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows of types 3, 4 and 5 get this listener. onClicked receives the
                        // tapped view and the position captured at bind time.
                        if(mListener!=null){
                            mListener.onClicked(v,position);
                        }
                    }
                });
            }
        }else if(holder instanceof TwoPictureHolder){
            // The toggle text names the action a tap will take: expand while the list is folded,
            // collapse while it is unfolded.
            if(mHide){
                ((TwoPictureHolder)holder).tvBottom.setText("展开");
            }else{
                ((TwoPictureHolder)holder).tvBottom.setText("收起");
            }
            ((TwoPictureHolder)holder).tvBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not flip mHide here. It passes on the current state, and
                    // the list changes only when setListHideOrExtend is called.
                    if(mHideListener!=null){
                        mHideListener.hide(mHide);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example with 5 entries and folding on: 3 rows while folded (two records plus the toggle)
        // and 6 while unfolded (five records plus the toggle). With two or fewer entries, or with
        // folding off, the count is just the list size. Any type other than 2, 3, 4 or 5 gives 0.
        int count = 0;
        if(mType==2){
            if(mNeedHide){
                if(diseaseList.size()>2){
                    if(mHide){
                        count = 3;
                    }else{
                        count = diseaseList.size()+1;
                    }
                }else{
                    count = diseaseList.size();
                }
            }else{
                count = diseaseList.size();
            }
        }else if(mType==3||mType==4||mType==5){//显示手术外伤输血等
            if(mNeedHide){
                if(suInBlDtos.size()>2){
                    if(mHide){
                        count = 3;
                    }else{
                        count = suInBlDtos.size()+1;
                    }
                }else{
                    count = suInBlDtos.size();
                }
            }else{
                count = suInBlDtos.size();
            }
        }
        return count;
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        mListener = listener;
    }

    public void addOnRecyclerItemHideOrExtendListener(OnRecyclerItemHideListener listener){
        mHideListener = listener;
    }

    /**
     * Receives the tapped row view and its position.
     */
    public interface OnRecyclerItemClickListener{
        void onClicked(View view,int position);
        void onDeleteClicked(View view,int position);
    }

    /**
     * Receives the fold state as it was when the toggle row was tapped.
     */
    public interface OnRecyclerItemHideListener{
        void hide(boolean hide);
    }

    /**
     * Record row holder; ButterKnife fills these fields from the inflated view in the constructor.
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

        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Toggle row holder, whose only field is bound from tv_bottom.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        public TwoPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
