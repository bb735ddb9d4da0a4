package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.entity.MealsDto;
import com.elvano.healthyarchives.com.jklc.entity.StoolPeeDto;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import java.util.Iterator;
import java.util.Map;

/**
 * Adapter for health-monitor list rows; each bind method turns one date-keyed map entry into a DTO
 * and fills the row, forwarding clicks to mListener together with mType.
 */
public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mListener;
    private String mType;

    /**
     * 设置大小便的监测情况
     * @param holder
     * @param position
     * @param it
     */
    private void setEight(final EightPictureHolder holder, final int position, final Iterator<Map.Entry<String, Object>> it){
        /**
         * 隐藏无关的viewlayout
         */
        holder.rv3.setVisibility(View.GONE);
        holder.rv4.setVisibility(View.GONE);
        holder.tv1.setText("大便情况");
        holder.tv2.setText("小便情况");

        String date="";
        StoolPeeDto stoolPeeDto = null;
        // Only the last entry survives this loop: date and stoolPeeDto are overwritten on each
        // pass, so a map with several entries shows just the final one. With an empty iterator,
        // date stays "" and stoolPeeDto stays null.
        while(it.hasNext()){
            final StoolPeeDto sportsDto;
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object object= entry.getValue();
            // The value is serialized back to JSON and parsed again so that a generic map value
            // from an earlier Gson parse becomes a typed StoolPeeDto.
            String json = new Gson().toJson(object);
            sportsDto = GsonUtil.parseJsonToBean(json, StoolPeeDto.class);
            stoolPeeDto = sportsDto;
        }
        // The date view keeps whatever text it had when the key is empty, so a recycled holder can
        // show an earlier row's date.
        if(!TextUtils.isEmpty(date))
            holder.tvDate.setText(date);

        if(null != stoolPeeDto){
            String stool_num = stoolPeeDto.getStool_num();
            String stool_shape = stoolPeeDto.getStool_shape();
            String stool_speed = stoolPeeDto.getStool_speed();
            String des = "";
            if(!TextUtils.isEmpty(stool_num)) {
                // Integer.parseInt throws NumberFormatException for any non-numeric code, and that
                // fails the whole bind. Codes outside 1-6 add nothing to des.
                switch (Integer.parseInt(stool_num)) {
                    case 1:
                        des = "每天一次";
                        break;
                    case 2:
                        des = "每天两次";
                        break;
                    case 3:
                        des = "每天两次以上";
                        break;
                    case 4:
                        des = "两天一次";
                        break;
                    case 5:
                        des = "三天一次";
                        break;
                    case 6:
                        des = "4-10天一次";
                        break;
                }
            }
            // Each later part is appended with "/" only when des already has text, so no leading
            // separator appears; for example, stool_num "1" and stool_shape "5" give "每天一次/软而呈条形".
            if(!TextUtils.isEmpty(stool_shape)) {
                switch (Integer.parseInt(stool_shape)) {
                    case 1:
                        if(TextUtils.isEmpty(des))
                            des="偏干";
                        else
                            des=des+"/"+"偏干";
                        break;
                    case 2:
                        if(TextUtils.isEmpty(des))
                            des="稀溏或完谷不化";
                        else
                            des=des+"/"+"稀溏或完谷不化";
                        break;
                    case 3:
                        if(TextUtils.isEmpty(des))
                            des="先干后稀";
                        else
                            des=des+"/"+"先干后稀";
                        break;
                    case 4:
                        if(TextUtils.isEmpty(des))
                            des="硬如算盘子呈颗粒状";
                        else
                            des=des+"/"+"硬如算盘子呈颗粒状";
                        break;
                    case 5:
                        if(TextUtils.isEmpty(des))
                            des="软而呈条形";
                        else
                            des=des+"/"+"软而呈条形";
                        break;
                }
            }

            if(!TextUtils.isEmpty(stool_speed)) {
                switch (Integer.parseInt(stool_speed)) {
                    case 1:
                        if(TextUtils.isEmpty(des))
                            des="排解迅速";
                        else
                            des=des+"/"+"排解迅速";
                        break;
                    case 2:
                        if(TextUtils.isEmpty(des))
                            des="排解正常";
                        else
                            des=des+"/"+"排解正常";
                        break;
                    case 3:
                        if(TextUtils.isEmpty(des))
                            des="排解困难";
                        else
                            des=des+"/"+"排解困难";
                        break;
                }
            }

            String stool_condition = stoolPeeDto.getStool_condition();
            if(!TextUtils.isEmpty(stool_condition)){
                // stool_condition is a comma-separated list of codes; only "1" and "2" are
                // recognised and others are skipped. Codes are matched exactly, so " 2" with a
                // space does not match.
                String[] result = stool_condition.split(",");
                if(null != result && result.length > 0){
                    for (int i=0;i<result.length;i++){
                        if(TextUtils.equals("1",result[i])){
                            if(TextUtils.isEmpty(des))
                                des = "大便排解粘腻/下坠";
                            else
                                des =des+"/"+"大便排解粘腻/下坠";
                        }else if(TextUtils.equals("2",result[i])){
                            if(TextUtils.isEmpty(des))
                                des = "大便排解是肛门灼热";
                            else
                                des =des+"/"+"大便排解是肛门灼热";
                        }

                    }
                }
            }
            // Free text goes last, after all coded parts.
            String stool_else = stoolPeeDto.getStool_else();
            if(!TextUtils.isEmpty(stool_else)){
                if(TextUtils.isEmpty(des))
                    des = stool_else;
                else
                    des=des+"/"+stool_else;
            }


            // The text is set to "" explicitly so a recycled holder does not keep the previous
            // row's details.
            if(!TextUtils.isEmpty(des))
                holder.tvDetails1.setText(des);
            else
                holder.tvDetails1.setText("");


            String pee_color = stoolPeeDto.getPee_color();
            String pee_num = stoolPeeDto.getPee_num();
            String pee_else = stoolPeeDto.getPee_else();
            String pee_condition = stoolPeeDto.getPee_condition();

            String peeDes = "";

            // This switch is the only unbraced if body here. Adding a statement before the switch
            // would leave the switch unguarded, and parseInt would then be called on an empty or
            // null string.
            if(!TextUtils.isEmpty(pee_color))
                switch (Integer.parseInt(pee_color)) {
                    case 1:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="清淡";
                        else
                            peeDes=peeDes+"/"+"清淡";
                        break;
                    case 2:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="色黄";
                        else
                            peeDes=peeDes+"/"+"色黄";

                        break;
                    case 3:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="茶色";
                        else
                            peeDes=peeDes+"/"+"茶色";
                        break;
                    case 4:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="暗红";
                        else
                            peeDes=peeDes+"/"+"暗红";
                        break;
                    case 5:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="鲜红";
                        else
                            peeDes=peeDes+"/"+"鲜红";
                        break;
                }

            if(!TextUtils.isEmpty(pee_num)) {
                switch (Integer.parseInt(pee_num)) {
                    case 1:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="无夜起";
                        else
                            peeDes=peeDes+"/"+"无夜起";

                        break;
                    case 2:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="夜起一次";
                        else
                            peeDes=peeDes+"/"+"夜起一次";
                        break;
                    case 3:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="夜起两次";
                        else
                            peeDes=peeDes+"/"+"夜起两次";
                        break;
                    case 4:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="夜起三次";
                        else
                            peeDes=peeDes+"/"+"夜起三次";
                        break;
                    case 5:
                        if(TextUtils.isEmpty(peeDes))
                            peeDes="夜起三次以上";
                        else
                            peeDes=peeDes+"/"+"夜起三次以上";
                        break;
                }
            }

            if(!TextUtils.isEmpty(pee_condition)){
                // pee_condition is split like stool_condition; codes "1" through "5" are
                // recognised, in the order they are listed.
                String[] result = pee_condition.split(",");
                if(null != result && result.length > 0){
                    for (int i=0;i<result.length;i++){
                        if(TextUtils.equals("1",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "小便不畅";
                            else
                                peeDes = peeDes+"/"+"小便不畅";
                        }else if(TextUtils.equals("2",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "喝完水后很快就想小便";
                            else
                                peeDes =peeDes+"/"+"喝完水后很快就想小便";
                        }else if(TextUtils.equals("3",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "小便淋漓不尽,刚解完又想再解";
                            else
                                peeDes =peeDes+"/"+"小便淋漓不尽,刚解完又想再解";
                        }else if(TextUtils.equals("4",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "小便涩痛或余沥不尽";
                            else
                                peeDes =peeDes+"/"+"小便涩痛或余沥不尽";
                        }else if(TextUtils.equals("5",result[i])){
                            if(TextUtils.isEmpty(peeDes))
                                peeDes = "小便泡沫多";
                            else
                                peeDes =peeDes+"/"+"小便泡沫多";
                        }
                    }
                }
            }

            if(!TextUtils.isEmpty(pee_else)){
                if(TextUtils.isEmpty(peeDes))
                    peeDes = pee_else;
                else
                    peeDes=peeDes+"/"+pee_else;
            }

            // The same clearing rule applies as for tvDetails1. When stoolPeeDto is null, though,
            // neither details view is touched and the old text stays.
            if(!TextUtils.isEmpty(peeDes))
                holder.tvDetails2.setText(peeDes);
            else
                holder.tvDetails2.setText("");

        }
        // The values are copied into finals so the anonymous listeners can capture them; they can
        // still be null or "" when the iterator was empty.
        final StoolPeeDto finalValue = stoolPeeDto;
        final String finalDate = date;
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    // The trailing 0 is passed unchanged to onItemClicked.
                    mListener.onItemClicked(finalValue,mType,position,finalDate,0);
                }
            }
        });

        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (null != mListener) {
                    // finalValue.getId() is read even when finalValue is null, so a long press on
                    // a row with no parsed entry throws a NullPointerException.
                    mListener.onItemLongClicked(finalValue,finalDate,position,finalValue.getId());
                }
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });

    }

    /**
     * 设置饮食的监测情况
     * @param holder
     * @param position
     * @param it
     */
    private void setSeven(final SevenPictureHolder holder, final int position, final Iterator<Map.Entry<String, Object>> it){
        String date="";
        MealsDto mealsDto = null;
        // As in setEight, only the last map entry is kept, and an empty iterator leaves mealsDto
        // null and date "".
        while(it.hasNext()){
            final MealsDto sportsDto;
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object object= entry.getValue();
            String json = new Gson().toJson(object);
            sportsDto = GsonUtil.parseJsonToBean(json, MealsDto.class);
            mealsDto = sportsDto;
        }
        if(!TextUtils.isEmpty(date))
            holder.tvTime.setText(date);

        if(null != mealsDto){
            String breakfast = mealsDto.getBreakfast();
            String dinner = mealsDto.getDinner();
            String lunch = mealsDto.getLunch();
            String snack = mealsDto.getSnack();

            // Empty meal fields show "未填写" rather than "", so every meal line always has visible
            // text when a DTO is present.
            if(!TextUtils.isEmpty(breakfast))
                holder.tvBreakfastDes.setText(breakfast);
            else
                holder.tvBreakfastDes.setText("未填写");
            // The getDinner() value goes to tvSupperDes; field and view names differ.
            if(!TextUtils.isEmpty(dinner))
                holder.tvSupperDes.setText(dinner);
            else
                holder.tvSupperDes.setText("未填写");
            if(!TextUtils.isEmpty(lunch))
                holder.tvLunchDes.setText(lunch);
            else
                holder.tvLunchDes.setText("未填写");

            if(!TextUtils.isEmpty(snack))
                holder.tvOther.setText(snack);
            else
                holder.tvOther.setText("未填写");

        }

        final MealsDto finalValue = mealsDto;
        final String finalDate = date;
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClicked(finalValue,mType,position,finalDate,0);
                }
            }
        });


        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (null != mListener) {
                    // The same null risk as in setEight applies here: getId() is called on a
                    // possibly null finalValue.
                    mListener.onItemLongClicked(finalValue,finalDate,position,finalValue.getId());
                }
                return true;
            }
        });

    }
}
