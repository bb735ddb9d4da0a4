package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.entity.ColdHotDto;
import com.elvano.healthyarchives.com.jklc.entity.LaborDto;
import com.elvano.healthyarchives.com.jklc.entity.TongueDto;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import java.util.Iterator;
import java.util.Map;

public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mListener;

    private String mType;

    /**
     * Binds a cold/heat record. Rows 3 and 4 are hidden because this record fills only two detail
     * rows. The iterator is fully consumed, and only its last entry is shown.
     */
    private void setFifteen(FifteenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> it) {
        holder.rv3.setVisibility(View.GONE);
        holder.rv4.setVisibility(View.GONE);

        holder.tv1.setText("恶寒情况");
        holder.tv2.setText("发热情况");

        String date = "";
        ColdHotDto value = null;
        // Each pass overwrites date and value, so the row shows the last entry the iterator
        // yields. An empty iterator leaves date "" and value null.
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object oj = entry.getValue();
            // Round-trips the untyped map value through JSON so Gson can rebuild it as a
            // ColdHotDto. A plain cast would fail, because the value is not already a ColdHotDto.
            String json = new Gson().toJson(oj);
            ColdHotDto dto = GsonUtil.parseJsonToBean(json, ColdHotDto.class);
            value = dto;
        }

        // With an empty date, tvDate is left as it was, not cleared.
        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }
        if (value != null) {
            String cold_condition = value.getCold_condition(); // 恶寒情况
            String cold_joint = value.getCold_joint(); // 恶寒时肢体情况

            String hot_condition = value.getHot_condition(); // 发热情况
            String hot_summer = value.getHot_summer(); // 夏季怕热情况

            // The cold condition is a single code, and codes outside 1 to 4 add nothing. Joint
            // codes are then appended with " / ". For example, condition "2" with joint "2,1"
            // gives "畏寒，近火、加衣被可缓其寒 / 手脚冰凉、怕冷 / 小腿至膝盖发凉、湿冷的感觉".
            String details1 = "";
            if (TextUtils.equals("1", cold_condition)) {
                details1 = "虽近火、加衣被不可缓其寒";
            } else if (TextUtils.equals("2", cold_condition)) {
                details1 = "畏寒，近火、加衣被可缓其寒";
            } else if (TextUtils.equals("3", cold_condition)) {
                details1 = "夏天特别怕冷";
            } else if (TextUtils.equals("4", cold_condition)) {
                details1 = "冬天特别怕冷";
            }

            // 恶寒时肢体情况
            if (!TextUtils.isEmpty(cold_joint)) {
                // A comma-separated list of codes, kept in stored order. Unknown codes are skipped
                // and a repeated code is printed twice. Tokens must match exactly, so " 2" with a
                // space does not match "2".
                String[] coldArr = cold_joint.split(",");
                if (coldArr != null && coldArr.length > 0) {
                    for (int i = 0; i < coldArr.length; i++) {
                        if (TextUtils.equals("1", coldArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "小腿至膝盖发凉、湿冷的感觉";
                            } else {
                                String str = "小腿至膝盖发凉、湿冷的感觉";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("2", coldArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "手脚冰凉、怕冷";
                            } else {
                                String str = "手脚冰凉、怕冷";
                                details1 = details1 + " / " + str;
                            }
                        }
                    }
                }
            }

            // Sets the text even when empty, so a recycled holder does not keep text from an
            // earlier record.
            if (!TextUtils.isEmpty(details1)) {
                holder.tvDetails1.setText(details1);
            } else {
                holder.tvDetails1.setText("");
            }

            // The summer code comes first, then the heat codes from hot_condition in list order,
            // all joined by " / ".
            String details2 = "";
            if (TextUtils.equals("1", hot_summer)) {
                details2 = "夏天特别怕热";
            } else if (TextUtils.equals("2", hot_summer)) {
                details2 = "夏天不怕热";
            }

            if (!TextUtils.isEmpty(hot_condition)) {
                String[] hotArr = hot_condition.split(",");
                if (hotArr != null && hotArr.length > 0) {
                    for (int i = 0; i < hotArr.length; i++) {
                        if (TextUtils.equals("1", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "体温升高";
                            } else {
                                String str = "体温升高";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("2", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "体温不高自觉热感";
                            } else {
                                String str = "体温不高自觉热感";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("3", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "午后或入夜自觉热感";
                            } else {
                                String str = "午后或入夜自觉热感";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("4", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "发热下午为甚";
                            } else {
                                String str = "发热下午为甚";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("5", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "五心烦热";
                            } else {
                                String str = "五心烦热";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("6", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "高热不退";
                            } else {
                                String str = "高热不退";
                                details2 = details2 + " / " + str;
                            }
                        } else if (TextUtils.equals("7", hotArr[i])) {
                            if (TextUtils.isEmpty(details2)) {
                                details2 = "低热持续";
                            } else {
                                String str = "低热持续";
                                details2 = details2 + " / " + str;
                            }
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(details2)) {
                holder.tvDetails2.setText(details2);
            } else {
                holder.tvDetails2.setText("");
            }
        }

        // 监听事件
        final ColdHotDto finalValue = value;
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
                    // The id is read from the record parsed above.
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

    }

    /**
     * Binds a tongue record. Only row 4 is hidden, since shape, color and coating fill three rows.
     * As above, only the last entry of the iterator is shown.
     */
    private void setFourteen(FourteenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> it) {
        holder.rv4.setVisibility(View.GONE);

        holder.tv1.setText("舌体情况");
        holder.tv2.setText("舌质情况");
        holder.tv3.setText("舌苔情况");

        String date = "";
        TongueDto value = null;
        // Keeps only the final entry. An empty iterator leaves value null and the date "".
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object oj = entry.getValue();
            // Converts the untyped value to a TongueDto by serialising it and parsing it back.
            String json = new Gson().toJson(oj);
            TongueDto dto = GsonUtil.parseJsonToBean(json, TongueDto.class);
            value = dto;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }
        if (value != null) {
            String tongue_color = value.getTongue_color(); // 舌质情况
            String tongue_shape = value.getTongue_shape(); // 舌体情况

            String fur_state = value.getFur_state(); // 舌苔厚薄
            String fur_condition = value.getFur_condition(); // 舌苔质地
            String fur_color = value.getFur_color(); // 舌苔颜色

            // Appending "" turns a null field into the text "null", which matches no code. A null
            // field therefore falls through to the empty text, the same as an unknown code.
            if (TextUtils.equals("1", tongue_shape + "")) {
                holder.tvDetails1.setText("舌体正常");
            } else if (TextUtils.equals("2", tongue_shape + "")) {
                holder.tvDetails1.setText("舌体肥大或满口有齿痕");
            } else if (TextUtils.equals("3", tongue_shape + "")) {
                holder.tvDetails1.setText("舌体瘦小");
            } else {
                holder.tvDetails1.setText("");
            }

            // Color codes 1 to 7 map to one label each. Any other value clears the row.
            if (TextUtils.equals("1", tongue_color + "")) {
                holder.tvDetails2.setText("舌质正常");
            } else if (TextUtils.equals("2", tongue_color + "")) {
                holder.tvDetails2.setText("舌质淡");
            } else if (TextUtils.equals("3", tongue_color + "")) {
                holder.tvDetails2.setText("舌质红");
            } else if (TextUtils.equals("4", tongue_color + "")) {
                holder.tvDetails2.setText("舌青紫");
            } else if (TextUtils.equals("5", tongue_color + "")) {
                holder.tvDetails2.setText("舌绛红");
            } else if (TextUtils.equals("6", tongue_color + "")) {
                holder.tvDetails2.setText("舌尖红");
            } else if (TextUtils.equals("7", tongue_color + "")) {
                holder.tvDetails2.setText("舌边尖红");
            } else {
                holder.tvDetails2.setText("");
            }

            // Coating text is built in a fixed order: thickness, then color, then texture, joined
            // by " / ". For example, state "3", color "2" and condition "1" give "舌苔薄 / 舌苔黄 /
            // 舌苔水滑". Each field holds a single code, not a list.
            String details3 = "";
            // 舌苔厚薄
            if (TextUtils.equals("1", fur_state)) {
                // details3 is still empty at this step, so the first branch always applies. The
                // else keeps the same pattern as the later fields.
                if (TextUtils.isEmpty(details3)) {
                    details3 = "无舌苔";
                } else {
                    String str = "无舌苔";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("2", fur_state)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔厚";
                } else {
                    String str = "舌苔厚";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("3", fur_state)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔薄";
                } else {
                    String str = "舌苔薄";
                    details3 = details3 + " / " + str;
                }
            }

            // 舌苔颜色
            if (TextUtils.equals("1", fur_color)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔白";
                } else {
                    String str = "舌苔白";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("2", fur_color)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔黄";
                } else {
                    String str = "舌苔黄";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("3", fur_color)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔灰";
                } else {
                    String str = "舌苔灰";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("4", fur_color)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔黑";
                } else {
                    String str = "舌苔黑";
                    details3 = details3 + " / " + str;
                }
            }

            // 舌苔质地
            if (TextUtils.equals("1", fur_condition)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔水滑";
                } else {
                    String str = "舌苔水滑";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("2", fur_condition)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔干燥";
                } else {
                    String str = "舌苔干燥";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("3", fur_condition)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "舌苔腐腻";
                } else {
                    String str = "舌苔腐腻";
                    details3 = details3 + " / " + str;
                }
            } else if (TextUtils.equals("4", fur_condition)) {
                if (TextUtils.isEmpty(details3)) {
                    details3 = "花剥苔";
                } else {
                    String str = "花剥苔";
                    details3 = details3 + " / " + str;
                }
            }

            // Clears the row when no coating code matched, so a recycled holder shows nothing
            // stale.
            if (!TextUtils.isEmpty(details3)) {
                holder.tvDetails3.setText(details3);
            } else {
                holder.tvDetails3.setText("");
            }

        }

        // Copies into finals so the anonymous listeners can capture them.
        final TongueDto finalValue = value;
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
     * Binds a labor/emotion record into two rows, hiding rows 3 and 4. Unlike the other binders,
     * the click listeners are set only when a record was parsed.
     */
    private void setEleven(ElevenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> it) {
        holder.rv3.setVisibility(View.GONE);
        holder.rv4.setVisibility(View.GONE);

        holder.tv1.setText("劳逸情况");
        holder.tv2.setText("情志情况");

        String date = "";
        LaborDto value = null;
        // Only the last entry of the iterator is kept.
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            date = entry.getKey();
            Object oj = entry.getValue();
            String json = new Gson().toJson(oj);
            // Rebuilds the untyped value as a LaborDto through a JSON round trip.
            LaborDto dto = GsonUtil.parseJsonToBean(json, LaborDto.class);
            value = dto;
        }

        if (!TextUtils.isEmpty(date)) {
            holder.tvDate.setText(date);
        }
        if (value != null) {
            // Row 1 is the body-shape code followed by the comma-separated labor codes in stored
            // order. For example, fat_slim "2" with labor "1,5" gives "身体肥胖 / 容易疲劳 / 平时不爱活动".
            String details1 = "";
            String fat_slim = value.getFat_slim(); // 胖瘦情况
            String labor_condition = value.getLabor_condition(); // 劳累情况
            if (TextUtils.equals("1", fat_slim)) {
                if (TextUtils.isEmpty(details1)) {
                    details1 = "身体消瘦";
                } else {
                    String str = "身体消瘦";
                    details1 = details1 + " / " + str;
                }
            } else if (TextUtils.equals("2", fat_slim)) {
                if (TextUtils.isEmpty(details1)) {
                    details1 = "身体肥胖";
                } else {
                    String str = "身体肥胖";
                    details1 = details1 + " / " + str;
                }
            }
            if (!TextUtils.isEmpty(labor_condition)) {
                // Unknown codes are ignored and repeated codes repeat the label. The tokens are
                // compared exactly, without trimming.
                String[] laborArr = labor_condition.split(",");
                if (laborArr != null && laborArr.length > 0) {
                    for (int i = 0; i < laborArr.length; i++) {
                        if (TextUtils.equals("1", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "容易疲劳";
                            } else {
                                String str = "容易疲劳";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("2", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "困倦乏力";
                            } else {
                                String str = "困倦乏力";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("3", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "腰膝酸软";
                            } else {
                                String str = "腰膝酸软";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("4", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "动则喘气";
                            } else {
                                String str = "动则喘气";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("5", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "平时不爱活动";
                            } else {
                                String str = "平时不爱活动";
                                details1 = details1 + " / " + str;
                            }
                        } else if (TextUtils.equals("6", laborArr[i])) {
                            if (TextUtils.isEmpty(details1)) {
                                details1 = "喜欢坐着或躺着";
                            } else {
                                String str = "喜欢坐着或躺着";
                                details1 = details1 + " / " + str;
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(details1)) {
                holder.tvDetails1.setText(details1);
            } else {
                holder.tvDetails1.setText("");
            }

            // Row 2 joins self-control, then character, then sighing, in that order. This differs
            // from the order the fields are read. For example, "1", "2" and sign "1" give "自制力强 /
            // 抑郁 / 爱叹息则舒".
            String details1_1 = "";
            String self_control = value.getSelf_control(); // 自制力
            String sign_condition = value.getSign_condition(); // 叹息情况
            String character_condition = value.getCharacter_condition(); // 性格情况
            // 自制力
            if (TextUtils.equals("1", self_control)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "自制力强";
                } else {
                    String str = "自制力强";
                    details1_1 = details1_1 + " / " + str;
                }
            } else if (TextUtils.equals("2", self_control)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "自制力弱";
                } else {
                    String str = "自制力弱";
                    details1_1 = details1_1 + " / " + str;
                }
            }

            // 性格情况
            if (TextUtils.equals("1", character_condition)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "开朗";
                } else {
                    String str = "开朗";
                    details1_1 = details1_1 + " / " + str;
                }
            } else if (TextUtils.equals("2", character_condition)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "抑郁";
                } else {
                    String str = "抑郁";
                    details1_1 = details1_1 + " / " + str;
                }
            }

            // 叹息情况
            if (TextUtils.equals("1", sign_condition)) {
                if (TextUtils.isEmpty(details1_1)) {
                    details1_1 = "爱叹息则舒";
                } else {
                    String str = "爱叹息则舒";
                    details1_1 = details1_1 + " / " + str;
                }
            }

            // The joined text goes to tvDetails2 and is cleared when empty.
            if (!TextUtils.isEmpty(details1_1)) {
                holder.tvDetails2.setText(details1_1);
            } else {
                holder.tvDetails2.setText("");
            }

            // Captured for the listeners, which are registered only inside the non-null branch.
            final LaborDto finalValue = value;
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
                    // Consumes the long press so the click listener does not also run.
                    return true;
                }
            });
        }
    }
}
