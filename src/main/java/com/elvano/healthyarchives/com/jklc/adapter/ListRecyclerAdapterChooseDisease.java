/*
 * Shows disease names as check boxes in a RecyclerView and records the user's picks directly in
 * the choosedDisease list the caller passes in. Each bind sets a box from whether that list
 * contains the row's name, and each click adds or removes that name. The caller reads the
 * selection from its own list, with no callback.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;

import java.util.ArrayList;

public class ListRecyclerAdapterChooseDisease extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> mDatas = new ArrayList<>();//列表对象

    private static final int TYPE_ONE = 111;
    private static final int TYPE_THREE = 112;
    private static final int TYPE_NONE = 110;

    private int mType = -1;
    private OnRecyclerItemClickListener mListener;
    private int mChangePosition = -1;
    private int mNameOrNot = -1;
    Resources mResources;
    private Activity context;
    private ArrayList<String> mChoosedDisease = new ArrayList<>();

    /**
     * object must be an ArrayList of String. choosedDisease is kept by reference and changed in
     * place by row clicks, so the caller sees picks as soon as they are made.
     */
    public ListRecyclerAdapterChooseDisease(Object object, Resources resources, Activity context, ArrayList<String> choosedDisease){
        mDatas = (ArrayList<String>) object;
        mResources = resources;
        this.context = context;
        this.mChoosedDisease= choosedDisease;
    }

    /**
     * Every row reports TYPE_ONE, so onCreateViewHolder always takes its first branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            return new OnePictureHolder(View.inflate(context, R.layout.item_choose_disease, null));
        }else{
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OnePictureHolder) {
            String disease = mDatas.get(position);
            // An empty or null name shows as blank text, so a recycled box drops its old label.
            if (TextUtils.isEmpty(disease)){
                ((OnePictureHolder) holder).cb.setText("");
            }else {
               ((OnePictureHolder) holder).cb.setText(disease);
            }
            // The checked state is set both ways because a recycled box keeps its last state.
            // Matching uses equals, so if a name appears twice in mDatas, both boxes show checked
            // once it is chosen.
            if (mChoosedDisease.contains(disease)){
                ((OnePictureHolder) holder).cb.setChecked(true);
            }else {
                ((OnePictureHolder) holder).cb.setChecked(false);
            }
            ((OnePictureHolder) holder).cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked is
                    // already the new state: checking adds the name, and unchecking removes the
                    // first copy of it.
                    if (((OnePictureHolder) holder).cb.isChecked()){
                        mChoosedDisease.add(mDatas.get(position));
                    }else {
                        mChoosedDisease.remove(mDatas.get(position));
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The count follows mDatas as passed in, since it is held by reference.
        return mDatas.size();
    }

    public static class OnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerItemClickListener{
        void onItemClicked(int position, boolean flag);
    }

    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener){
        this.mListener = listener;
    }

}
