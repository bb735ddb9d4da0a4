package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.elvano.healthyarchives.com.jklc.entity.LunariaDto;
import com.elvano.healthyarchives.com.jklc.entity.SleepDto;
import com.elvano.healthyarchives.com.jklc.entity.SweatDto;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import java.util.Iterator;
import java.util.Map;

/**
 * Adapter for health-monitor list rows; each setX method binds one record type to its holder and
 * routes taps to mListener together with mType.
 */
public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mListener;
    private String mType;

    /**
     * Binds a sweat record. The iterator is expected to hold one date-to-record entry; if it holds
     * several, only the last entry's key and record are kept.
     */
    private void setThirteen(ThirteenPictureHolder holder, Iterator<Map.Entry<String, Object>> iterator, final int position) {
        holder.rv4.setVisibility(View.GONE);
        holder.rv3.setVisibility(View.GONE);
        holder.rv2.setVisibility(View.GONE);
        holder.tv1.setText("汗出情况");

        String key = "";
        SweatDto sweatDto = null;
        // Each value is serialized back to JSON and parsed as SweatDto, because the map value is a
        // generic Object, not yet the typed bean.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            key = entry.getKey();
            Object value = entry.getValue();
            Gson gson = new Gson();
            String toJson = gson.toJson(value);
            SweatDto sportsDto = GsonUtil.parseJsonToBean(toJson, SweatDto.class);
            sweatDto = sportsDto;
        }

        // With an empty iterator the key stays "" and tvDate keeps whatever text the recycled
        // holder already had.
        if (!TextUtils.isEmpty(key)) {
            holder.tvDate.setText(key);
        }

        if (sweatDto != null) {
            String sweat = sweatDto.getSweat();//汗出情况
            if (!TextUtils.isEmpty(sweat)) {
                // The sweat field is a comma-separated list of codes, for example "3,4", which
                // shows as "睡时汗出 / 醒后汗出". Codes outside 1 to 7 are ignored.
                String[] sweats = sweat.split(",");
                if (sweats != null && sweats.length > 0) {
                    String details = "";
                    for (int s = 0; s < sweats.length; s++) {
                        String sweat1 = sweats[s];
//                        1：平时易汗出，活动后尤甚
//                        2：平时不出汗
//                        3：睡时汗出
//                        4：醒后汗出
//                        5：单头汗出
//                        6：手足心汗出
//                        7：半身出汗
                        if (TextUtils.equals("1", sweat1)) {
                            // Code "1" replaces details instead of appending, so any labels
                            // gathered before it are dropped. For "3,1" only the code 1 label is
                            // shown.
                            details = "平时易汗出，活动后尤甚";
                        } else if (TextUtils.equals("2", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "平时不出汗";
                            } else {
                                details += " / " + "平时不出汗";
                            }
                        } else if (TextUtils.equals("3", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "睡时汗出";
                            } else {
                                details += " / " + "睡时汗出";
                            }
                        } else if (TextUtils.equals("4", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "醒后汗出";
                            } else {
                                details += " / " + "醒后汗出";
                            }
                        } else if (TextUtils.equals("5", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "单头汗出";
                            } else {
                                details += " / " + "单头汗出";
                            }
                        } else if (TextUtils.equals("6", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "手足心汗出";
                            } else {
                                details += " / " + "手足心汗出";
                            }
                        } else if (TextUtils.equals("7", sweat1)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "半身出汗";
                            } else {
                                details += " / " + "半身出汗";
                            }
                        }
                    }

                    // The else branch clears text left over from a recycled row when no code
                    // matched.
                    if (!TextUtils.isEmpty(details)) {
                        holder.tvDetails1.setText(details);
                    } else {
                        holder.tvDetails1.setText("");
                    }
                }
            }
        }

        // Final copies are needed so the anonymous listeners can capture these values. The record
        // may still be null here if nothing was parsed.
        final SweatDto finalValue = sweatDto;
        final String finalDate = key;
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
                    // getId() is called without a null check, so a long press on a row whose
                    // record never parsed throws before the listener runs.
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });
    }

    //月经状况
    private void setTen(TenPictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {
        // Binds a menstruation record: tvDetails1 gets the cycle summary and tvDetails2 the
        // leucorrhea (带下) text. Only the last iterator entry is kept, as in setThirteen.
        holder.rv4.setVisibility(View.GONE);
        holder.rv3.setVisibility(View.GONE);
        holder.tv1.setText("月经情况");
        holder.tv2.setText("带下情况");

        String key = "";
        LunariaDto sweatDto = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            key = entry.getKey();
            Object value = entry.getValue();
            Gson gson = new Gson();
            String toJson = gson.toJson(value);
            LunariaDto sportsDto = GsonUtil.parseJsonToBean(toJson, LunariaDto.class);
            sweatDto = sportsDto;
        }

        if (!TextUtils.isEmpty(key)) {
            holder.tvDate.setText(key);
        }

        if (sweatDto != null) {
            String lunaria_time = sweatDto.getLunaria_time();
            String lunaria_quantity = sweatDto.getLunaria_quantity();
            String lunaria_color = sweatDto.getLunaria_color();
            String lunaria_pain = sweatDto.getLunaria_pain();
            String lunaria_condition = sweatDto.getLunaria_condition();

            // Each field holds a single code, not a list. Labels are joined with " / " in a fixed
            // order: time, quantity, color, pain, condition. For example, time "2" and color "1"
            // give "提前7天 / 淡红".
            String details = "";
//          1：月经时间准时
//          2：月经周期提前7天
//          3：月经周期推后7天    
//          4：月经周期时间不定
            if (TextUtils.equals("1", lunaria_time)) {
                // Time is the first field appended, so details is always empty here, and
                // assignment has the same effect as appending.
                details = "月经时间准时";
            } else if (TextUtils.equals("2", lunaria_time)) {
                if (TextUtils.isEmpty(details)) {
                    details = "提前7天";
                } else {
                    details += " / " + "提前7天";
                }
            } else if (TextUtils.equals("3", lunaria_time)) {
                if (TextUtils.isEmpty(details)) {
                    details = "推后7天";
                } else {
                    details += " / " + "推后7天";
                }
            } else if (TextUtils.equals("4", lunaria_time)) {
                if (TextUtils.isEmpty(details)) {
                    details = "时间不定";
                } else {
                    details += " / " + "时间不定";
                }
            }

//          1：量正常
//          2：偏多
//          3：偏少
            if (TextUtils.equals("1", lunaria_quantity)) {
                if (TextUtils.isEmpty(details)) {
                    details = "量正常";
                } else {
                    details += " / " + "量正常";
                }
            } else if (TextUtils.equals("2", lunaria_quantity)) {
                if (TextUtils.isEmpty(details)) {
                    details = "偏多";
                } else {
                    details += " / " + "偏多";
                }
            } else if (TextUtils.equals("3", lunaria_quantity)) {
                if (TextUtils.isEmpty(details)) {
                    details = "偏少";
                } else {
                    details += " / " + "偏少";
                }
            }

//            1：淡红
//            2：鲜红
//            3：污黯
//            4：黑色
//            5：紫黑块状
            if (TextUtils.equals("1", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "淡红";
                } else {
                    details += " / " + "淡红";
                }
            } else if (TextUtils.equals("2", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "鲜红";
                } else {
                    details += " / " + "鲜红";
                }
            } else if (TextUtils.equals("3", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "污黯";
                } else {
                    details += " / " + "污黯";
                }
            } else if (TextUtils.equals("4", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    details = "黑色";
                } else {
                    details += " / " + "黑色";
                }
            } else if (TextUtils.equals("5", lunaria_color)) {
                if (TextUtils.isEmpty(details)) {
                    // Code 5 shows "紫黑色块状", which differs in wording from the code list above it.
                    details = "紫黑色块状";
                } else {
                    details += " / " + "紫黑色块状";
                }
            }

//            1：胸胁胀痛
//            2：小腹胀痛
            if (TextUtils.equals("1", lunaria_pain)) {
                if (TextUtils.isEmpty(details)) {
                    details = "胸胁胀痛";
                } else {
                    details += " / " + "胸胁胀痛";
                }
            } else if (TextUtils.equals("2", lunaria_pain)) {
                if (TextUtils.isEmpty(details)) {
                    details = "小腹胀痛";
                } else {
                    details += " / " + "小腹胀痛";
                }
            }

//            1：月经淋漓不尽
            if (TextUtils.equals("1", lunaria_condition)) {
                if (TextUtils.isEmpty(details)) {
                    details = "月经淋漓不尽";
                } else {
                    details += " / " + "月经淋漓不尽";
                }
            }

            // tvDetails1 is not cleared when details is empty, so a recycled holder can keep the
            // previous row's text.
            if (!TextUtils.isEmpty(details)) {
                holder.tvDetails1.setText(details);
            }

//            1：色白量多
//            2：色黄量多
//            3：色红微臭
            String leucorrhea = sweatDto.getLeucorrhea();
            // Unknown or missing leucorrhea codes clear tvDetails2, so this line never shows stale
            // text.
            if (TextUtils.equals("1", leucorrhea)) {
                holder.tvDetails2.setText("色白量多");
            } else if (TextUtils.equals("2", leucorrhea)) {
                holder.tvDetails2.setText("色黄量多");
            } else if (TextUtils.equals("3", leucorrhea)) {
                holder.tvDetails2.setText("色红微臭");
            } else {
                holder.tvDetails2.setText("");
            }
        }

        // Unlike the other setters, the short-press callback here passes the record's id in no
        // argument; only the long-press callback reads finalValue.getId(), which throws when the
        // record is null.
        final LunariaDto finalValue = sweatDto;
        final String finalDate = key;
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
     * Binds a sleep record: tvDetails1 shows insomnia plus dreams, tvDetails2 shows the state
     * after waking, and tvDetails3 shows sleepiness. Only the last iterator entry is kept.
     */
    private void setNine(NinePictureHolder holder, final int position, Iterator<Map.Entry<String, Object>> iterator) {
        holder.rv4.setVisibility(View.GONE);
        holder.tv1.setText("失眠情况");
        holder.tv2.setText("晨醒后");
        holder.tv3.setText("嗜睡情况");

        String key = "";
        SleepDto sleepDto = null;
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            key = entry.getKey();
            Object value = entry.getValue();
            Gson gson = new Gson();
            String toJson = gson.toJson(value);
            SleepDto sportsDto = GsonUtil.parseJsonToBean(toJson, SleepDto.class);
            sleepDto = sportsDto;
        }

        if (!TextUtils.isEmpty(key)) {
            holder.tvDate.setText(key);
        }

        if (sleepDto != null) {
            String insomnia_condition = sleepDto.getInsomnia_condition();//失眠情况
            String dream_condition = sleepDto.getDream_condition();//梦

            // Dream text is appended only inside this branch, so it is never shown when the
            // insomnia field is empty, even if dream_condition is set.
            if (!TextUtils.isEmpty(insomnia_condition)) {
                String details = "";
                String[] insomnias = insomnia_condition.split(",");
                if (insomnias != null && insomnias.length > 0) {
                    for (int i = 0; i < insomnias.length; i++) {//失眠的情况
                        String s = insomnias[i];
//                    <!--1：不易入睡-->
//                    <!--2：睡后易醒，醒后再难入睡-->
//                    <!--3：醒后能迅速再次入睡-->
//                    <!--4：时时惊醒-->
//                    <!--5：噩梦（有时会从梦中惊醒）-->
                        if (TextUtils.equals("1", s)) {
                            // Code "1" overwrites earlier labels, as in setThirteen. For "2,1"
                            // only "不易入睡" remains.
                            details = "不易入睡";
                        } else if (TextUtils.equals("2", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "睡后易醒，醒后再难入睡";
                            } else {
                                details += " / " + "睡后易醒，醒后再难入睡";
                            }
                        } else if (TextUtils.equals("3", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "醒后能迅速再次入睡";
                            } else {
                                details += " / " + "醒后能迅速再次入睡";
                            }
                        } else if (TextUtils.equals("4", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "时时惊醒";
                            } else {
                                details += " / " + "时时惊醒";
                            }
                        } else if (TextUtils.equals("5", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "噩梦（有时会从梦中惊醒）";
                            } else {
                                details += " / " + "噩梦（有时会从梦中惊醒）";
                            }
                        }
                    }

                    // dream_condition is compared as one code, not split. A value such as "1,2"
                    // matches no branch and adds nothing.
                    if (!TextUtils.isEmpty(dream_condition)) {//梦的情况
//                    <!--1：无梦-->
//                    <!--2：少梦(偶而做梦、醒后记不清楚)-->
//                    <!--3：多梦(梦寐纷纭)-->
                        if (TextUtils.equals("1", dream_condition)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "无梦";
                            } else {
                                details += " / " + "无梦";
                            }
                        } else if (TextUtils.equals("2", dream_condition)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "少梦(偶而做梦、醒后记不清楚)";
                            } else {
                                details += " / " + "少梦(偶而做梦、醒后记不清楚)";
                            }
                        } else if (TextUtils.equals("3", dream_condition)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "多梦(梦寐纷纭)";
                            } else {
                                details += " / " + "多梦(梦寐纷纭)";
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(details)) {
                        // Only this branch forces the view visible; the other paths set text but
                        // leave visibility as the holder had it.
                        holder.tvDetails1.setVisibility(View.VISIBLE);
                        holder.tvDetails1.setText(details);
                    } else {
                        holder.tvDetails1.setText("");
                    }
                }
            } else {
                holder.tvDetails1.setText("");
            }

            String getup_condition = sleepDto.getGetup_condition();//晨醒后的情况
            if (!TextUtils.isEmpty(getup_condition)) {
//     <!--1：精力充沛-->
//     <!--2：早晨醒后意犹未尽还想多躺一会儿-->
                String details = "";
                // A comma-separated list of codes. Code "1" overwrites earlier labels, so "2,1"
                // shows only "精力充沛".
                String[] wakes = getup_condition.split(",");
                if (wakes != null && wakes.length > 0) {
                    for (int i = 0; i < wakes.length; i++) {
                        String s = wakes[i];
                        if (TextUtils.equals("1", s)) {
                            details = "精力充沛";
                        } else if (TextUtils.equals("2", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "早晨醒后意犹未尽还想多躺一会儿";
                            } else {
                                details = details + " / " + "早晨醒后意犹未尽还想多躺一会儿";
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(details)) {
                        holder.tvDetails2.setText(details);
                    } else {
                        holder.tvDetails2.setText("");
                    }
                }
            } else {
                holder.tvDetails2.setText("");
            }


            //        <!--想睡觉的情况-->
            //        <!--1：困倦易睡-->
            //        <!--2：朦胧不清醒-->
            //        <!--3：饭后神疲困倦易睡-->
            String sleep_condition = sleepDto.getSleep_condition();//嗜睡情况
            if (!TextUtils.isEmpty(sleep_condition)) {
                String details = "";
                // Same rules as the wake-up list: codes are comma-separated, code "1" resets the
                // text, and unknown codes are skipped.
                String[] sleeps = sleep_condition.split(",");
                if (sleeps != null && sleeps.length > 0) {
                    for (int i = 0; i < sleeps.length; i++) {
                        String s = sleeps[i];
                        if (TextUtils.equals("1", s)) {
                            details = "困倦易睡";
                        } else if (TextUtils.equals("2", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "朦胧不清醒";
                            } else {
                                details = details + " / " + "朦胧不清醒";
                            }
                        } else if (TextUtils.equals("3", s)) {
                            if (TextUtils.isEmpty(details)) {
                                details = "饭后神疲困倦易睡";
                            } else {
                                details = details + " / " + "饭后神疲困倦易睡";
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(details)) {
                        holder.tvDetails3.setText(details);
                    } else {
                        holder.tvDetails3.setText("");
                    }
                }
            } else {
                // Every path for tvDetails2 and tvDetails3 sets text, so these views never keep
                // stale content from a recycled row.
                holder.tvDetails3.setText("");
            }
        }

        final SleepDto finalValue = sleepDto;
        final String finalDate = key;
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
                    // Throws if sleepDto is null, because getId() is called on the record without
                    // a check.
                    mListener.onItemLongClicked(finalValue, finalDate, position, finalValue.getId());
                }
                return true;
            }
        });
    }
}
