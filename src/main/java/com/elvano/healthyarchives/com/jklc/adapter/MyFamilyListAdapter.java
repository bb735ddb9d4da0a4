/*
 * A RecyclerView adapter that shows a header row at position 0, followed by one row per
 * FamilyInformationBean, so each data index is the position minus one. Every content row gets a
 * rounded label whose color is colorsList at the index stored in randomList for that row.
 * randomList therefore needs an entry per family member, and each entry must be a valid index into
 * colorsList naming a color Color.parseColor accepts. Taps on a row's add icon or its view text go
 * to a ViewClickListener with the data index.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.requestbean.FamilyInformationBean;

import java.util.ArrayList;

public class MyFamilyListAdapter extends RecyclerView.Adapter {
    private ArrayList<FamilyInformationBean> myFamilyList;
    private Context mContext;
    /**
     * This is called without a null check, so onViewClickListener must be set before any row can
     * be clicked.
     */
    public ViewClickListener viewClickListene;
    private ArrayList<Integer> randomList;
    private ArrayList<String> colorsList;
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;

    public MyFamilyListAdapter(ArrayList<FamilyInformationBean> myFamilyList, Context context, ArrayList<Integer> randomList, ArrayList<String> colorsList) {
        super();
        this.myFamilyList = myFamilyList;
        mContext = context;
        this.randomList = randomList;
        this.colorsList = colorsList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so every other position maps to myFamilyList at position
        // - 1.
        return position==0?TYPE_HEAD:TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.my_family_head, parent, false);
            holder = new HeadHolder(view);
        } else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.my_family_item, parent, false);
            holder = new ContentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The header has no bound data. Everything below applies to content rows only.
        if(!(holder instanceof  HeadHolder)) {
            final ContentHolder myHolder = (ContentHolder) holder;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            // The corner radius is 80 px on a rectangle, which gives a pill-shaped label
            // background.
            shape.setCornerRadius(80);
            // Two lookups choose the color: randomList gives an index into colorsList. An
            // out-of-range index throws IndexOutOfBoundsException, and an unparseable color string
            // throws IllegalArgumentException.
            String color = colorsList.get(randomList.get(position - 1));
            shape.setColor(Color.parseColor(color));
            myHolder.tvMather.setBackground(shape);
            FamilyInformationBean familyInformationBean = myFamilyList.get(position - 1);
            String marked_language = familyInformationBean.getMarked_language();
            // An empty marked language shows the nickname, and any other value shows the
            // appellation. A null value throws here, because equals is called on it.
            if (marked_language.equals("")) {
                String nickName = familyInformationBean.getNick_name();
                myHolder.tvMather.setText(nickName);
            } else {
                String appellation = familyInformationBean.getAppellation();
                myHolder.tvMather.setText(appellation);
            }
            // The same marked-language value is shown a second time in tvFuyao.
            String heath_type_mather = familyInformationBean.getMarked_language();
            myHolder.tvFuyao.setText(heath_type_mather);
            boolean isAdd = familyInformationBean.isAdd();
            // Exactly one of the two controls is visible. INVISIBLE keeps the hidden one's space
            // in the layout.
            if (isAdd) {
                myHolder.tvChakan.setVisibility(View.VISIBLE);
                myHolder.ivAdd.setVisibility(View.INVISIBLE);
            } else {
                myHolder.tvChakan.setVisibility(View.INVISIBLE);
                myHolder.ivAdd.setVisibility(View.VISIBLE);
            }
            myHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports position - 1, the index into myFamilyList, not the adapter position.
                    viewClickListene.onItemIvAddClick(myHolder.ivAdd, position - 1);
                }
            });
            myHolder.tvChakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewClickListene.onItemTvChakanClick(myHolder.tvChakan, position - 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both branches equal size + 1, so an empty list yields 1, the header alone.
        return myFamilyList.size()==0? 1:myFamilyList.size()+1;
    }

    private class HeadHolder extends RecyclerView.ViewHolder {

        public HeadHolder(View inflate) {
            super(inflate);
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final TextView tvMather;
        private final TextView tvFuyao;
        private final TextView tvChakan;
        private final ImageView ivAdd;

        public ContentHolder(View inflate) {
            super(inflate);
            tvMather = (TextView) inflate.findViewById(R.id.tv_mather);
            ivAdd = (ImageView) inflate.findViewById(R.id.iv_add);
            tvChakan = (TextView) inflate.findViewById(R.id.tv_chakan);
            tvFuyao = (TextView) inflate.findViewById(R.id.tv_fuyao);
        }
    }

    public interface ViewClickListener {

        void onItemIvAddClick(ImageView ivAdd, int position);

        void onItemTvChakanClick(TextView tvChakan, int position);
    }

    /**
     * Stores the single listener that both row click handlers call.
     */
    public void onViewClickListener(ViewClickListener viewClickListene) {
        this.viewClickListene = viewClickListene;
    }
}
