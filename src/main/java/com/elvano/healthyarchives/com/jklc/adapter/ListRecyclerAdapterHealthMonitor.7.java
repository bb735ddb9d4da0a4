package com.elvano.healthyarchives.com.jklc.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.DietDto;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import java.util.Iterator;
import java.util.Map;

/**
 * Adapter for health-monitor list rows. Each row comes from a map of date key to raw record value,
 * and clicks are reported back through mListener along with mType.
 */
public class ListRecyclerAdapterHealthMonitor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mListener;
    private String mType;

    /**
     * Row holder for the four label/detail pairs, the date and the clickable content area.
     * ButterKnife fills the fields, so every bound id must exist in the inflated row layout.
     */
    public static class SixPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv_details1)
        TextView tvDetails1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv_details2)
        TextView tvDetails2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.tv_details3)
        TextView tvDetails3;
        @BindView(R.id.tv4)
        TextView tv4;
        @BindView(R.id.tv_details4)
        TextView tvDetails4;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public SixPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills one row from the map entries in iterator. The texts are built only when a record is
     * found, so a null record leaves the detail views with whatever text they already held.
     */
    private void setSixHold(SixPictureHolder holder, int position, Iterator<Map.Entry<String, Object>> iterator) {
        String finalDate = "";
        DietDto finalValue = null;
        //通过迭代器循环Map集合
        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();
            String key = next.getKey();
            finalDate = key;
            Object value = next.getValue();
            // The value is an untyped map object. Serialising it to JSON and parsing it back turns
            // it into a DietDto with typed getters.
            String s = new Gson().toJson(value);
            DietDto sportsDto = GsonUtil.parseJsonToBean(s, DietDto.class);
            finalValue = sportsDto;
        }
        // An empty map or an empty key keeps the previous date text on this recycled holder.
        if (!TextUtils.isEmpty(finalDate)) {
            holder.tvDate.setText(finalDate);
        }
        if (finalValue != null) {
            String diet_quantity = finalValue.getDiet_quantity();//饮食情况
            String dietStatus = "";
            // Each code field holds a numeric string. Unknown or null codes add nothing to the
            // text.
            if (TextUtils.equals("1", diet_quantity)) {
                dietStatus = "食欲一般";
            } else if (TextUtils.equals("2", diet_quantity)) {
                dietStatus = "食欲不振";
            } else if (TextUtils.equals("3", diet_quantity)) {
                dietStatus = "食欲较好";
            } else if (TextUtils.equals("4", diet_quantity)) {
                dietStatus = "食欲旺盛";
            }
            // Every phrase after the first is joined with " / ". For example, quantity "1" and dd
            // "2" give "食欲一般 / 喜干燥饮食".
            String diet_dd = finalValue.getDiet_dd();
            if (TextUtils.equals("1", diet_dd)) {
                if (TextUtils.isEmpty(dietStatus)) {
                    dietStatus = "喜清稀饮食";
                } else {
                    dietStatus = dietStatus + " / " + "喜清稀饮食";
                }
            } else if (TextUtils.equals("2", diet_dd)) {
                if (TextUtils.isEmpty(dietStatus)) {
                    dietStatus = "喜干燥饮食";
                } else {
                    dietStatus = dietStatus + " / " + "喜干燥饮食";
                }
            }
            String diet_hc = finalValue.getDiet_hc();
            if (TextUtils.equals("1", diet_hc)) {
                if (TextUtils.isEmpty(dietStatus)) {
                    dietStatus = "饮食喜温热";
                } else {
                    dietStatus = dietStatus + " / " + "饮食喜温热";
                }
            } else if (TextUtils.equals("2", diet_hc)) {
                if (TextUtils.isEmpty(dietStatus)) {
                    dietStatus = "饮食喜冷凉";
                } else {
                    dietStatus = dietStatus + " / " + "饮食喜冷凉";
                }
            }
            String diet_taste = finalValue.getDiet_taste();
            if (!TextUtils.isEmpty(diet_taste)) {
                // diet_taste is a comma-separated list. Phrases are appended in list order, so
                // "4,1" reads "饮食喜辣 / 饮食喜甜". A repeated code repeats its phrase, and items with
                // spaces around them do not match any code.
                String[] split = diet_taste.split(",");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        if (TextUtils.equals("1", split[i])) {
                            if (TextUtils.isEmpty(dietStatus)) {
                                dietStatus = "饮食喜甜";
                            } else {
                                dietStatus = dietStatus + " / " + "饮食喜甜";
                            }
                        } else if (TextUtils.equals("2", split[i])) {
                            if (TextUtils.isEmpty(dietStatus)) {
                                dietStatus = "饮食喜咸";
                            } else {
                                dietStatus = dietStatus + " / " + "饮食喜咸";
                            }
                        } else if (TextUtils.equals("3", split[i])) {
                            if (TextUtils.isEmpty(dietStatus)) {
                                dietStatus = "饮食喜酸";
                            } else {
                                dietStatus = dietStatus + " / " + "饮食喜酸";
                            }
                        } else if (TextUtils.equals("4", split[i])) {
                            if (TextUtils.isEmpty(dietStatus)) {
                                dietStatus = "饮食喜辣";
                            } else {
                                dietStatus = dietStatus + " / " + "饮食喜辣";
                            }
                        }
                    }
                }
            }
            // This check is on diet_quantity alone. If it is empty, "未填写" is shown even when dd,
            // hc or taste codes have built some text.
            if (!TextUtils.isEmpty(diet_quantity)) {
                holder.tvDetails1.setText(dietStatus);
            } else {
                holder.tvDetails1.setText("未填写");
            }

            //口味情况
            String taste_condition = finalValue.getTaste_condition();
            // taste_condition is a single code, so at most one phrase is produced here. The empty
            // check before each phrase always takes the first branch.
            String tasteStatus = "";
            if (TextUtils.equals("1", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "口淡乏味";
                } else {
                    tasteStatus = tasteStatus + " / " + "口淡乏味";
                }
            } else if (TextUtils.equals("2", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "晨起口苦";
                } else {
                    tasteStatus = tasteStatus + " / " + "晨起口苦";
                }
            } else if (TextUtils.equals("3", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "夜半口苦";
                } else {
                    tasteStatus = tasteStatus + " / " + "夜半口苦";
                }
            } else if (TextUtils.equals("4", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "全天口苦";
                } else {
                    tasteStatus = tasteStatus + " / " + "全天口苦";
                }
            } else if (TextUtils.equals("5", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "口甜";
                } else {
                    tasteStatus = tasteStatus + " / " + "口甜";
                }
            } else if (TextUtils.equals("6", taste_condition)) {
                if (TextUtils.isEmpty(tasteStatus)) {
                    tasteStatus = "口咸";
                } else {
                    tasteStatus = tasteStatus + " / " + "口咸";
                }
            }
            // Unlike the diet line, the taste, thirst and mouth lines fall back to "未填写" only when
            // no phrase was built at all.
            if (!TextUtils.isEmpty(tasteStatus)) {
                holder.tvDetails2.setText(tasteStatus);
            } else {
                holder.tvDetails2.setText("未填写");
            }

            //口渴情况
            String drinkStatus = "";
            String thirsty_release = finalValue.getThirsty_release();
            String thirsty_drink = finalValue.getThirsty_drink();
            String thirsty_hc = finalValue.getThirsty_hc();

            // The thirst text is built in a fixed order: drinking, then relief, then hot/cold
            // preference. That order decides how the phrases read.
            if (TextUtils.equals("1", thirsty_drink)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴饮水较多";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴饮水较多";
                }
            } else if (TextUtils.equals("2", thirsty_drink)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴但不想喝水";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴但不想喝水";
                }
            }

            if (TextUtils.equals("1", thirsty_release)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴喝水多不解渴";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴喝水多不解渴";
                }
            } else if (TextUtils.equals("2", thirsty_release)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴喝水多反而解渴";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴喝水多反而解渴";
                }
            }

            if (TextUtils.equals("1", thirsty_hc)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴喜热饮";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴喜热饮";
                }
            } else if (TextUtils.equals("2", thirsty_hc)) {
                if (TextUtils.isEmpty(drinkStatus)) {
                    drinkStatus = "口渴喜冷饮";
                } else {
                    drinkStatus = drinkStatus + " / " + "口渴喜冷饮";
                }
            }
            if (!TextUtils.isEmpty(drinkStatus)) {
                holder.tvDetails3.setText(drinkStatus);
            } else {
                holder.tvDetails3.setText("未填写");
            }

            //口咽情况

            String tongueStatus = "";
            String mouth_condition = finalValue.getMouth_condition();
            String throat_condition = finalValue.getThroat_condition();
            if (!TextUtils.isEmpty(mouth_condition)) {
                // mouth_condition is a comma list like diet_taste, and its phrases come before the
                // single throat_condition phrase.
                String[] split = mouth_condition.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (TextUtils.equals("1", split[i])) {
                        if (TextUtils.isEmpty(tongueStatus)) {
                            tongueStatus = "口粘腻";
                        } else {
                            tongueStatus = tongueStatus + " / " + "口粘腻";
                        }
                    } else if (TextUtils.equals("2", split[i])) {
                        if (TextUtils.isEmpty(tongueStatus)) {
                            tongueStatus = "口干";
                        } else {
                            tongueStatus = tongueStatus + " / " + "口干";
                        }
                    } else if (TextUtils.equals("3", split[i])) {
                        if (TextUtils.isEmpty(tongueStatus)) {
                            tongueStatus = "夜半时咽干";
                        } else {
                            tongueStatus = tongueStatus + " / " + "夜半时咽干";
                        }
                    }
                }
            }

            if (TextUtils.equals("1", throat_condition)) {
                if (TextUtils.isEmpty(tongueStatus)) {
                    tongueStatus = "偶尔咽喉干燥";
                } else {
                    tongueStatus = tongueStatus + " / " + "偶尔咽喉干燥";
                }
            } else if (TextUtils.equals("2", throat_condition)) {
                if (TextUtils.isEmpty(tongueStatus)) {
                    tongueStatus = "咽喉干燥明显";
                } else {
                    tongueStatus = tongueStatus + " / " + "咽喉干燥明显";
                }
            }

            if (!TextUtils.isEmpty(tongueStatus)) {
                holder.tvDetails4.setText(tongueStatus);
            } else {
                holder.tvDetails4.setText("未填写");
            }

        }
        // These are copies the anonymous listeners can capture. They are fixed to the values found
        // for this bind, so a click reports the record and date shown when the row was bound.
        String finalDate1 = finalDate;
        DietDto finalSportsDto1 = finalValue;
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The trailing 0 is passed unchanged on every click from this row type.
                    mListener.onItemClicked(finalSportsDto1, mType, position, finalDate1, 0);
                }
            }
        });

        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mListener != null) {
                    // getId is read from the record captured at bind time.
                    mListener.onItemLongClicked(finalSportsDto1, finalDate1, position, finalSportsDto1.getId());
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // for it.
                return true;
            }
        });

    }
}
