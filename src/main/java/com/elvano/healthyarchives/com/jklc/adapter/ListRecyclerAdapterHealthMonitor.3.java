package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.entity.PainDto;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import java.util.Iterator;
import java.util.Map;

/**
 * RecyclerView adapter for health-monitor records. Only the pain-record binding is shown here.
 * Taps and long presses on a row are forwarded to mListener together with mType.
 */
public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This may be null. Both row listeners check it on every event, so a listener can be set or
     * cleared after binding.
     */
    private OnRecyclerItemClickListener mListener;

    private String mType;

    // Binds a pain record: the last entry of the iterator supplies the date and the record,
    // whose comma-separated feeling and joint codes are turned into display text.
    private void setSixteen(SixteenPictureHolder sixteenPictureHolder, final int position, Iterator<Map.Entry<String, Object>> iterator) {
        // This row type uses only the first two detail rows. The other two are hidden on every
        // bind, so a recycled holder never shows them.
        sixteenPictureHolder.rv3.setVisibility(View.GONE);
        sixteenPictureHolder.rv4.setVisibility(View.GONE);
        sixteenPictureHolder.tv1.setText("疼痛部位");
        sixteenPictureHolder.tv2.setText("疼痛性质");


        PainDto dto = null;
        String date = "";
        // Every entry overwrites date and dto, so only the last entry of the iterator is bound. If
        // the iterator is empty, date stays "" and dto stays null. The iterator is consumed here
        // and cannot be reused by the caller.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            date = next.getKey();
            Object entity = next.getValue();
            // The value is of unknown type, so it is serialised to JSON and parsed back as
            // PainDto. Fields whose names do not match PainDto are dropped.
            String json = new Gson().toJson(entity);
            dto = GsonUtil.parseJsonToBean(json, PainDto.class);
        }

        // tvDate is written only when an entry supplied a non-empty key. Otherwise the view keeps
        // whatever text it already held.
        if (!TextUtils.isEmpty(date)) {
            sixteenPictureHolder.tvDate.setText(date);
        }

        // With no record, neither detail row is written, and only the click listener gets a usable
        // (null) record.
        if (dto != null) {
            String pain_feeling = dto.getPain_feeling();
            String pain_joint = dto.getPain_joint();

            if(!TextUtils.isEmpty(pain_feeling)){

                String param = "";
                // pain_feeling holds comma-separated codes "1" to "11". Labels are appended in
                // input order, and duplicates repeat. Codes must match exactly, so " 2" with a
                // space or any unknown code is skipped. For example, "1,3,99" gives "胀痛 / 冷痛".
                String[] uuids = pain_feeling.split(",");
                // split never returns null. Its length is 0 only for input made of commas alone,
                // such as ",,". In that case tvDetails2 is left untouched.
                if (uuids != null && uuids.length > 0) {

                    for (int j = 0; j < uuids.length; j++) {
                        //疼痛性质
                        if(TextUtils.equals("1",uuids[j])){
                            // The first matched label is stored without a separator. Each later
                            // label is joined with " / ".
                            if (TextUtils.isEmpty(param)) {
                                param = "胀痛";
                            } else {
                                param = param + " / " + "胀痛";
                            }
                        }else if(TextUtils.equals("2",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "刺痛";
                            } else {
                                param = param + " / " + "刺痛";
                            }
                        }else if(TextUtils.equals("3",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "冷痛";
                            } else {
                                param = param + " / " + "冷痛";
                            }
                        }else if(TextUtils.equals("4",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "灼痛";
                            } else {
                                param = param + " / " + "灼痛";
                            }
                        }else if(TextUtils.equals("5",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "隐痛";
                            } else {
                                param = param + " / " + "隐痛";
                            }
                        }else if(TextUtils.equals("6",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "绞痛";
                            } else {
                                param = param + " / " + "绞痛";
                            }
                        }else if(TextUtils.equals("7",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "重痛";
                            } else {
                                param = param + " / " + "重痛";
                            }
                        }else if(TextUtils.equals("8",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "空痛";
                            } else {
                                param = param + " / " + "空痛";
                            }
                        }else if(TextUtils.equals("9",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "酸痛";
                            } else {
                                param = param + " / " + "酸痛";
                            }
                        }else if(TextUtils.equals("10",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "固定痛";
                            } else {
                                param = param + " / " + "固定痛";
                            }
                        }else if(TextUtils.equals("11",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "走窜痛";
                            } else {
                                param = param + " / " + "走窜痛";
                            }

                        }
                    }

                    // When no code matched, the field is set to "" rather than left as it was.
                    // This stops a recycled holder from showing another row's text.
                    if(!TextUtils.isEmpty(param)){
                        sixteenPictureHolder.tvDetails2.setText(param);
                    }else{
                        sixteenPictureHolder.tvDetails2.setText("");
                    }
                }
            }
            // pain_joint uses codes "1" to "26", with the same splitting, ordering and skipping
            // rules as pain_feeling. For example, "13,21" gives "左肩关节 / 左膝关节". An empty pain_joint
            // leaves tvDetails1 untouched.
            if(!TextUtils.isEmpty(pain_joint)){

                String param = "";
                String[] uuids = pain_joint.split(",");
                if (uuids != null && uuids.length > 0) {

                    for (int j = 0; j < uuids.length; j++) {
                        if(TextUtils.equals("1",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "头顶";
                            } else {
                                param = param + " / " + "头顶";
                            }
                        }else if(TextUtils.equals("2",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "头左侧";
                            } else {
                                param = param + " / " + "头左侧";
                            }
                        }else if(TextUtils.equals("3",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "头右侧";
                            } else {
                                param = param + " / " + "头右侧";
                            }
                        }else if(TextUtils.equals("4",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "前额部";
                            } else {
                                param = param + " / " + "前额部";
                            }
                        }else if(TextUtils.equals("5",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "头后部";
                            } else {
                                param = param + " / " + "头后部";
                            }
                        }else if(TextUtils.equals("6",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "胸骨后痛";
                            } else {
                                param = param + " / " + "胸骨后痛";
                            }
                        }else if(TextUtils.equals("7",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左肋痛";
                            } else {
                                param = param + " / " + "左肋痛";
                            }
                        }else if(TextUtils.equals("8",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右肋痛";
                            } else {
                                param = param + " / " + "右肋痛";
                            }
                        }else if(TextUtils.equals("9",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "上腹部(左中右)";
                            } else {
                                param = param + " / " + "上腹部(左中右)";
                            }
                        }else if(TextUtils.equals("10",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "下腹部(左中右)";
                            } else {
                                param = param + " / " + "下腹部(左中右)";
                            }
                        }else if(TextUtils.equals("11",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "腰(左中右)";
                            } else {
                                param = param + " / " + "腰(左中右)";
                            }
                        }else if(TextUtils.equals("12",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "浑身痛";
                            } else {
                                param = param + " / " + "浑身痛";
                            }

                        }else if(TextUtils.equals("13",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左肩关节";
                            } else {
                                param = param + " / " + "左肩关节";
                            }

                        }else if(TextUtils.equals("14",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右肩关节";
                            } else {
                                param = param + " / " + "右肩关节";
                            }

                        }else if(TextUtils.equals("15",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左肘关节";
                            } else {
                                param = param + " / " + "左肘关节";
                            }

                        }else if(TextUtils.equals("16",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右肘关节";
                            } else {
                                param = param + " / " + "右肘关节";
                            }

                        }else if(TextUtils.equals("17",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左腕关节";
                            } else {
                                param = param + " / " + "左腕关节";
                            }

                        }else if(TextUtils.equals("18",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右腕关节";
                            } else {
                                param = param + " / " + "右腕关节";
                            }

                        }else if(TextUtils.equals("19",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左胯关节";
                            } else {
                                param = param + " / " + "左胯关节";
                            }

                        }else if(TextUtils.equals("20",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右跨关节";
                            } else {
                                param = param + " / " + "右跨关节";
                            }  }else if(TextUtils.equals("21",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左膝关节";
                            } else {
                                param = param + " / " + "左膝关节";
                            }
                        }else if(TextUtils.equals("22",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右膝关节";
                            } else {
                                param = param + " / " + "右膝关节";
                            }
                        }else if(TextUtils.equals("23",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "左踝关节";
                            } else {
                                param = param + " / " + "左踝关节";
                            }
                        }else if(TextUtils.equals("24",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "右踝关节";
                            } else {
                                param = param + " / " + "右踝关节";
                            }
                        }else if(TextUtils.equals("25",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "手指关节";
                            } else {
                                param = param + " / " + "手指关节";
                            }
                        }else if(TextUtils.equals("26",uuids[j])){
                            if (TextUtils.isEmpty(param)) {
                                param = "脚趾关节";
                            } else {
                                param = param + " / " + "脚趾关节";
                            }
                        }
                    }

                    // This clears tvDetails1 when every code was unknown, for the same reason as
                    // the feeling row.
                    if (!TextUtils.isEmpty(param)) {
                        sixteenPictureHolder.tvDetails1.setText(param);
                    } else {
                        sixteenPictureHolder.tvDetails1.setText("");
                    }
                }
            }
        }

        // The anonymous listeners need effectively final copies. They capture the record and date
        // as they are at bind time, not as they are when clicked.
        final PainDto finalValue = dto;
        final String finalDate = date;
        sixteenPictureHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {

                    // A click is reported even when dto is null. The receiver has to handle a null
                    // record and an empty date. The last argument is always 0 here.
                    mListener.onItemClicked(finalValue, mType, position, finalDate, 0);
                }

            }
        });


        sixteenPictureHolder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The long press needs a record because its id is read from it. With no record,
                // nothing is reported, but the press is still consumed.
                if (mListener != null && finalValue != null) {

                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }

                // Returning true consumes the long press, so the ordinary click handler does not
                // also fire after it.
                return true;
            }
        });


    }
}
