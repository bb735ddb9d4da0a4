package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.EmotionInfo;
import com.elvano.healthyarchives.com.jklc.entity.HeightDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsDto;
import com.elvano.healthyarchives.com.jklc.entity.LipidsElseEntity;
import com.elvano.healthyarchives.com.jklc.entity.SickLaw;
import com.elvano.healthyarchives.com.jklc.entity.Temperature;
import com.elvano.healthyarchives.com.jklc.entity.WaistlineDto;
import com.elvano.healthyarchives.com.jklc.entity.WeightDto;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// RecyclerView adapter for health monitor records; each row type is filled by its own binding method.
public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This field is static, so every instance shares the context last assigned to it.
     */
    public static Context mContext;
    Resources mResources;
    private String mType;

    /**
     * Callbacks for rows and for the nested items inside them. sonItemPosition carries the index
     * in the nested list, or 0 for rows with a single record.
     */
    public interface OnRecyclerItemClickListener {

        void onItemClicked(Object object, String type, int position, String date, int sonItemPosition);

        void onItemLongClicked(Object object, String date, int position, int sonItemPosition);
    }

    /**
     * Single-value row for waistline: a date label, a detail text and the clickable content area.
     */
    public static class TwentyOnePictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        public TwentyOnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public static class TwentyPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        public TwentyPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public static class NineteenPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.rv1)
        RelativeLayout rv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public NineteenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Row holding a date label and a nested list, used for emotion records.
     */
    public static class TwelvePictureHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public TwelvePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SeventeenPictureHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public SeventeenPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class OnePictureHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.rc_item)
        RecyclerView rcItem;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public OnePictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    private OnRecyclerItemClickListener mListener;

    /**
     * Binds one lipid row. The four labels are fixed, each value gets " mmol/L" appended, and any
     * value outside its reference range is shown in #FF6E6E.
     */
    private void setFour(FourPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        holder.tv1.setText("总胆固醇");
        holder.tv2.setText("甘油三酯");
        holder.tv3.setText("高密度脂蛋白");
        holder.tv4.setText("低密度脂蛋白");
        String date = "";
        LipidsDto value = null;
        // Only the last entry survives this loop, so the row shows the date and lipid record of
        // whichever entry the iterator yields last; an empty iterator leaves date as "" and value
        // as null.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            // The entry value is a generic object, often a map produced by an earlier parse.
            // Writing it back to JSON and reading that into the target class turns it into a typed
            // record.
            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            LipidsDto user = GsonUtil.parseJsonToBean(json, LipidsDto.class);

            value = user;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }
        if (null != value) {
            String chol = value.getChol();
            String tg = value.getTg();
            String hdl = value.getHdl();
            String ldl = value.getLdl();
            String e = value.getLipids_else();
            ArrayList<LipidsElseEntity> elseList = new ArrayList<>();
            // Lipids_else holds a JSON object whose keys and values are both strings. Each pair
            // becomes one LipidsElseEntity, in the order the parsed map yields them.
            if (!TextUtils.isEmpty(e)) {
                Map<String, String> map = GsonUtil.parseJsonToMap(e);
                Set<Map.Entry<String, String>> add = map.entrySet();
                Iterator<Map.Entry<String, String>> it = add.iterator();
                while(it.hasNext()){
                    Map.Entry<String, String> entry = it.next();
                    String key = entry.getKey();
                    String entryValue = entry.getValue();
                    LipidsElseEntity lipidsElseEntity = new LipidsElseEntity(key, entryValue);
                    elseList.add(lipidsElseEntity);
                }
            }
            // These copies exist because the anonymous listener classes can only capture
            // effectively final locals. They hold the record chosen after the loop.
            final String finalDate2 = date;
            final LipidsDto finalValue2 = value;
            // The extra lipid list is shown only when at least one extra pair exists; otherwise it
            // is hidden with GONE so it takes up no space.
            if (elseList.size()>0){
                // Vertical scrolling is switched off so the nested list lays out all its rows
                // inside the outer list and does not scroll on its own.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.rvOther.setLayoutManager(linearLayoutManager1);
                ListRecyclerAdapterLipidElse mLipidElseAdapter = new ListRecyclerAdapterLipidElse(elseList, 0, mResources, mContext);
                holder.rvOther.setAdapter(mLipidElseAdapter);
                holder.rvOther.setVisibility(View.VISIBLE);

                mLipidElseAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterLipidElse.OnRecyclerItemClickListener() {

                    @Override
                    public void onClicked(Object object, int position) {
                        if (mListener != null) {
                            // A click on any extra item reports the whole lipid record and this
                            // row's date with a child position of 0, the same as a click on the
                            // row itself. The nested list's own position is passed as the position
                            // argument.
                            mListener.onItemClicked(finalValue2, mType, position, finalDate2, 0);
                        }
                    }

                    @Override
                    public void onLongClicked(Object object, int position) {

                    }
                });
            }else{
                holder.rvOther.setVisibility(View.GONE);
            }

            // A value of exactly "0" means not recorded and blanks the field. Any other string
            // must parse as a double, because Double.parseDouble throws on text such as "" or
            // "abc".
            if (!TextUtils.equals("0", chol)){
                // The bounds are inclusive. For example, 2.84 and 5.69 are both drawn in the
                // default colour, while 5.70 is drawn in #FF6E6E.
                if (2.84<=Double.parseDouble(chol)&&Double.parseDouble(chol)<=5.69){
                    holder.tvDetails11.setText(chol + " mmol/L");
                }else{
                    holder.tvDetails11.setText(chol + " mmol/L");
                    holder.tvDetails11.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }else{
                holder.tvDetails11.setText("");
            }
            if (!TextUtils.equals("0", tg)){
                // The range is inclusive at both ends, so 1.7 counts as within range and 1.71 is
                // highlighted.
                if (0.56<=Double.parseDouble(tg)&&Double.parseDouble(tg)<=1.7){
                    holder.tvDetails2.setText(tg + " mmol/L");
                }else{
                    holder.tvDetails2.setText(tg + " mmol/L");
                    holder.tvDetails2.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }else{
                holder.tvDetails2.setText("");
            }
            if (!TextUtils.equals("0", hdl)){
                // The range is inclusive at both ends, so 2 is within range and 2.01 is
                // highlighted.
                if (0.92<=Double.parseDouble(hdl)&&Double.parseDouble(hdl)<=2){
                    holder.tvDetails3.setText(hdl + " mmol/L");
                }else{
                    holder.tvDetails3.setText(hdl + " mmol/L");
                    holder.tvDetails3.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }else{
                holder.tvDetails3.setText("");
            }
            if (!TextUtils.equals("0", ldl)){
                // The range is inclusive at both ends, so 3.12 is within range and 3.13 is
                // highlighted.
                if (2.07<=Double.parseDouble(ldl)&&Double.parseDouble(ldl)<=3.12){
                    holder.tvDetails4.setText(ldl + " mmol/L");
                }else{
                    holder.tvDetails4.setText(ldl + " mmol/L");
                    holder.tvDetails4.setTextColor(Color.parseColor("#FF6E6E"));
                }
            }else{
                holder.tvDetails4.setText("");
            }
        }

        // The captured values come from after the loop, so the click handlers see the last entry,
        // or null and "" when the iterator was empty.
        final String finalDate = date;
        final LipidsDto finalValue = value;
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    // On a long click the record's id goes into the child-position slot, so
                    // receivers of onItemLongClicked get an id here from single-record rows and a
                    // list index from list rows.
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }

    /**
     * Binds one waistline row from the map entries: a date label and a value in cm. An empty value
     * shows the "未填写" placeholder.
     */
    private void setTwentyOne(TwentyOnePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        WaistlineDto value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            WaistlineDto user = GsonUtil.parseJsonToBean(json, WaistlineDto.class);

            value = user;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tv1.setText(date);
        }
        // When no entry was read, the detail text is left as it was and not cleared.
        if (null != value) {
            String sp = value.getWaistline();
            if (!TextUtils.isEmpty(sp)) {
                holder.tvDetails1.setText(sp + " cm");
            }else{
                holder.tvDetails1.setText("未填写");
            }
        }

        final WaistlineDto finalValue = value;
        final String finalDate = date;
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * Binds one weight row in the same way as the waistline row, using kg as the unit.
     */
    private void setTwenty(TwentyPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        WeightDto value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            WeightDto user = GsonUtil.parseJsonToBean(json, WeightDto.class);

            value = user;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tv1.setText(date);
        }
        if (null != value) {
            String sp = value.getWeight();
            if (!TextUtils.isEmpty(sp)) {
                holder.tvDetails1.setText(sp+" kg");
            }else{
                holder.tvDetails1.setText("未填写");
            }
        }

        final WeightDto finalValue = value;
        final String finalDate = date;
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * Binds one height row in the same way as the waistline row, using cm as the unit.
     */
    private void setNineteen(NineteenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        HeightDto value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            HeightDto user = GsonUtil.parseJsonToBean(json, HeightDto.class);

            value = user;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tv1.setText(date);
        }
        if (null != value) {
            String sp = value.getHeight();
            if (!TextUtils.isEmpty(sp)) {
                holder.tvDetails1.setText(sp+" cm");
            }else{
                holder.tvDetails1.setText("未填写");
            }
        }

        final HeightDto finalValue = value;
        final String finalDate = date;
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }
            }
        });
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }

    /**
     * Binds one date with its list of temperature readings, shown through a nested list. Clicks
     * are passed on with this row's position plus the child index.
     */
    private void setOne(OnePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        ArrayList<Temperature> value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            // A TypeToken is needed because of generic type erasure: without it Gson would not
            // know the list elements are Temperature and would produce maps.
            ArrayList<Temperature> users = gson.fromJson(json, new TypeToken<ArrayList<Temperature>>() {
            }.getType());

            value = users;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }

        final String finalDate = date;
        // A null or empty list attaches no adapter, so the nested list keeps whatever adapter it
        // had before.
        if (null != value && value.size() > 0) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.rcItem.setLayoutManager(layoutManager);
            // mType must be an integer string here, because Integer.parseInt throws on anything
            // else.
            final ListRecyclerAdapterTemperature adapterTemperature = new ListRecyclerAdapterTemperature(value, mResources, mContext, Integer.parseInt(mType));

            holder.rcItem.setAdapter(adapterTemperature);

            adapterTemperature.addOnRecyclerItemClickListener(new ListRecyclerAdapterTemperature.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        // The row position comes from the outer adapter and sonItemPosition from
                        // the nested one, so the receiver can locate both levels.
                        mListener.onItemClicked(object, mType, position, finalDate, sonItemPosition);
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int sonItemPosition) {
                    mListener.onItemLongClicked(object, finalDate, position, sonItemPosition);
                }
            });
        }
    }

    /**
     * Binds one date of emotion records. The records are passed to ListRecyclerAdapterSickLaw as
     * its last argument, with an empty SickLaw list in first place.
     */
    private void setTwelve(TwelvePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        ArrayList<EmotionInfo> value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            ArrayList<EmotionInfo> users = gson.fromJson(json, new TypeToken<ArrayList<EmotionInfo>>() {
            }.getType());

            value = users;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }

        if (null != value && value.size() > 0) {
            // The argument order matters. Emotion data goes in the final parameter here, while
            // setSeventeen fills the first parameter and passes an empty EmotionInfo list.
            ListRecyclerAdapterSickLaw listAdapter = new ListRecyclerAdapterSickLaw(new ArrayList<SickLaw>(),
                    mResources, mContext, Integer.parseInt(mType), value);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.rcItem.setLayoutManager(layoutManager);
            holder.rcItem.setAdapter(listAdapter);

            final String finalDate = date;
            listAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSickLaw.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        mListener.onItemClicked(object, mType, position, finalDate, sonItemPosition);
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(object, finalDate, position, sonItemPosition);
                    }
                }
            });

        }
    }

    /**
     * Binds one date of SickLaw records through the same nested adapter, using the SickLaw slot
     * instead of the emotion slot.
     */
    private void setSeventeen(SeventeenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {

        String date = "";
        ArrayList<SickLaw> value = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            date = entry.getKey();
            Object newValue = entry.getValue();

            Gson gson = new Gson();
            String json = gson.toJson(newValue);
            ArrayList<SickLaw> users = gson.fromJson(json, new TypeToken<ArrayList<SickLaw>>() {
            }.getType());

            value = users;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }

        if (null != value && value.size() > 0) {
            ListRecyclerAdapterSickLaw listAdapter = new ListRecyclerAdapterSickLaw(value,
                    mResources, mContext, Integer.parseInt(mType), new ArrayList<EmotionInfo>());
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.rcItem.setLayoutManager(layoutManager);
            holder.rcItem.setAdapter(listAdapter);

            final String finalDate = date;
            listAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterSickLaw.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        mListener.onItemClicked(object, mType, position, finalDate, sonItemPosition);
                    }
                }

                @Override
                public void onItemLongClicked(Object object, int sonItemPosition) {
                    if (mListener != null) {
                        mListener.onItemLongClicked(object, finalDate, position, sonItemPosition);
                    }
                }
            });

        }
    }

}
