/*
 * Shows allergy records as rows whose labels, name, start date and subtype line depend on the
 * record's allergy code. The constructor fills three ordered label lists for drug, food and
 * environment subtypes. For those three codes, getView picks the matching list and reads it at the
 * record's allergy_type minus one. The mixed and other codes hide the subtype row instead. Each
 * case sets visibility, text, hint and colour on the row itself, because rows are recycled and
 * would otherwise show values left over from an earlier record.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;

import java.util.ArrayList;

public class AllergyAdapter extends BaseAdapter
{
    /**
     * This initial empty list is replaced by the constructor's argument, so the adapter reads the
     * caller's list directly.
     */
    private ArrayList<Allergy> allergies = new ArrayList<>();
    /**
     * Order matters: a drug record with allergy_type N shows entry N-1 here, so valid types run
     * from 1 to 7. Inserting or reordering entries changes the label that already-stored types
     * display.
     */
    private ArrayList<String> drug = new ArrayList<>();
    /**
     * Food subtypes are indexed the same way, so valid allergy_type values run from 1 to 9.
     */
    private ArrayList<String> food = new ArrayList<>();
    /**
     * Environment subtypes are indexed the same way, so valid allergy_type values run from 1 to 4.
     */
    private ArrayList<String> environment = new ArrayList<>();
    private Context context;

    public AllergyAdapter(ArrayList<Allergy> data, Context context)
    {
        this.context = context;
        allergies = data;
        drug.add("青霉素类抗生素");
        drug.add("磺胺类抗生素");
        drug.add("头孢素类抗生素");
        drug.add("含碘药品");
        drug.add("酒精");
        drug.add("镇定剂麻剂");
        drug.add("其他药物过敏源");

        food.add("猪肉");
        food.add("羊肉");
        food.add("牛肉");
        food.add("牛奶");
        food.add("蛋及蛋制品");
        food.add("鸡、鸭等禽类食品");
        food.add("鱼、虾等水产品类食品");
        food.add("水果(包括带壳的果仁)");
        food.add("其他食物过敏源");

        environment.add("植物花粉");
        environment.add("动物皮毛");
        environment.add("空气粉尘");
        environment.add("其他环境过敏源");
    }

    @Override
    public int getCount()
    {
        return allergies.size();
    }

    @Override
    public Allergy getItem(final int position)
    {
        return allergies.get(position);
    }

    @Override
    public long getItemId(final int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; recycled rows get them back
        // from the tag.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_allergy, null);
            viewHolder.tvType1 = convertView.findViewById(R.id.tv_type1);
            viewHolder.tvType2 = convertView.findViewById(R.id.tv_type2);
            viewHolder.tvName1 = convertView.findViewById(R.id.tv_name1);
            viewHolder.tvName2 = convertView.findViewById(R.id.et_name2);
            viewHolder.tvTime = convertView.findViewById(R.id.tv_time);
            viewHolder.llContent =  convertView.findViewById(R.id.ll_content);
            viewHolder.rvType =  convertView.findViewById(R.id.rv_type);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        Allergy allergy = allergies.get(position);
        int allergy_code = allergy.getAllergy_code();
        String allergy_name = allergy.getAllergy_name();
        String allergy_start_date = allergy.getAllergy_start_date();
        int allergy_type = allergy.getAllergy_type();
        // This colour is resolved from resources and used for a filled-in name; empty names use a
        // fixed grey instead.
        int color =ResourcesCompat.getColor(context.getResources(),R.color.black333,null);
        int colorToolBar =ResourcesCompat.getColor(context.getResources(),R.color.black91,null);
        // A code that matches no case passes through the switch without touching the row, so a
        // recycled view keeps whatever it showed before.
        switch (allergy_code)
        {
            // Drug code: the subtype row is made visible again because the mixed or other case may
            // have set it GONE on this recycled view.
            case OtherConstants.ALLERGY_TYPE_DRUG:
                //过敏药物
                viewHolder.rvType.setVisibility(View.VISIBLE);
                viewHolder.tvName1.setText("过敏药物：");
                viewHolder.tvType1.setText("药物类型：");
                // The text is cleared before the hint is set because a TextView shows its hint
                // only while its text is empty; otherwise a recycled row would keep the previous
                // record's name.
                if (!TextUtils.isEmpty(allergy_name))
                {
                    viewHolder.tvName2.setTextColor(color);
                    viewHolder.tvName2.setText(allergy_name);
                } else
                {
                    viewHolder.tvName2.setTextColor(Color.parseColor("#919191"));
                    viewHolder.tvName2.setText("");
                    viewHolder.tvName2.setHint("未填写");
                }
                // As for codes 3-5, an empty date shows the not-filled text.
                if (!TextUtils.isEmpty(allergy_start_date))
                {
                    viewHolder.tvTime.setText(allergy_start_date);
                }else
                {
                    viewHolder.tvTime.setText("未填写");
                }
                // A type of -1 skips this block, so tvType2 keeps its last text and colour on this
                // view. A type of 0 shows the not-filled text in grey. A type of 1 or more indexes
                // the drug list, so 3 gives drug.get(2), the third entry, and any value above 7
                // makes get throw IndexOutOfBoundsException.
                if (allergy_type != -1)
                {
                    if (allergy_type == 0)
                    {
                        viewHolder.tvType2.setText("未填写");
                        viewHolder.tvType2.setTextColor(Color.parseColor("#919191"));
                    } else
                    {
                        String typeName = drug.get(allergy_type - 1);
                        viewHolder.tvType2.setText(typeName);
                        viewHolder.tvType2.setTextColor(Color.parseColor("#333333"));
                    }

                }
                break;
            // Food code: same flow as the drug case, with food labels and the food list.
            case OtherConstants.ALLERGY_TYPE_FOOD:
                //过敏食物
                viewHolder.rvType.setVisibility(View.VISIBLE);
                viewHolder.tvName1.setText("过敏食物：");
                viewHolder.tvType1.setText("食物类型：");
                if (!TextUtils.isEmpty(allergy_name))
                {
                    viewHolder.tvName2.setTextColor(color);
                    viewHolder.tvName2.setText(allergy_name);
                } else
                {
                    viewHolder.tvName2.setTextColor(Color.parseColor("#919191"));
                    viewHolder.tvName2.setText("");
                    viewHolder.tvName2.setHint("未填写");
                }
                // An empty date shows the not-filled text.
                if (!TextUtils.isEmpty(allergy_start_date))
                {
                    viewHolder.tvTime.setText(allergy_start_date);
                }else
                {
                    viewHolder.tvTime.setText("未填写");
                }
                if (allergy_type != -1)
                {
                    if (allergy_type == 0)
                    {
                        viewHolder.tvType2.setText("未填写");
                        viewHolder.tvType2.setTextColor(Color.parseColor("#919191"));

                    } else
                    {
                        // For example, allergy_type 9 reads food.get(8), the last food entry; 10
                        // would be out of range.
                        String typeName = food.get(allergy_type - 1);
                        viewHolder.tvType2.setText(typeName);
                        viewHolder.tvType2.setTextColor(Color.parseColor("#333333"));
                    }

                }
                break;
            // Environment code: same flow again, with its own labels and the environment list.
            case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                //过敏环境
                viewHolder.rvType.setVisibility(View.VISIBLE);
                viewHolder.tvName1.setText("过敏环境：");
                viewHolder.tvType1.setText("环境类型：");
                if (!TextUtils.isEmpty(allergy_name))
                {
                    viewHolder.tvName2.setTextColor(color);
                    viewHolder.tvName2.setText(allergy_name);
                } else
                {
                    viewHolder.tvName2.setTextColor(Color.parseColor("#919191"));
                    viewHolder.tvName2.setText("");
                    viewHolder.tvName2.setHint("未填写");
                }
                if (!TextUtils.isEmpty(allergy_start_date))
                {
                    viewHolder.tvTime.setText(allergy_start_date);
                }else
                {
                    viewHolder.tvTime.setText("未填写");
                }
                if (allergy_type != -1)
                {
                    if (allergy_type == 0)
                    {
                        viewHolder.tvType2.setText("未填写");
                        viewHolder.tvType2.setTextColor(Color.parseColor("#919191"));
                    } else
                    {
                        // Only types 1 to 4 fit here; for example, 4 gives environment.get(3), the
                        // last entry.
                        String typeName = environment.get(allergy_type - 1);
                        viewHolder.tvType2.setText(typeName);
                        viewHolder.tvType2.setTextColor(Color.parseColor("#333333"));
                    }

                }
                break;
            // Mixed allergens have no subtype, so rvType goes GONE and gives up its space. tvType1
            // and tvType2 are left unset but hidden with it.
            case OtherConstants.ALLERGY_TYPE_MIXSURE:
                viewHolder.tvName1.setText("混合性过敏源：");
                if (!TextUtils.isEmpty(allergy_name))
                {
                    viewHolder.tvName2.setTextColor(color);
                    viewHolder.tvName2.setText(allergy_name);
                } else
                {
                    viewHolder.tvName2.setTextColor(Color.parseColor("#919191"));
                    viewHolder.tvName2.setText("");
                    viewHolder.tvName2.setHint("未填写");
                }
                viewHolder.rvType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(allergy_start_date))
                {
                    viewHolder.tvTime.setText(allergy_start_date);
                }else
                {
                    viewHolder.tvTime.setText("未填写");
                }

                break;
            // Other allergens are handled like the mixed case and differ only in the label text.
            case OtherConstants.ALLERGY_TYPE_OTHER:
                viewHolder.tvName1.setText("其他过敏源：");
                if (!TextUtils.isEmpty(allergy_name))
                {
                    viewHolder.tvName2.setTextColor(color);
                    viewHolder.tvName2.setText(allergy_name);
                } else
                {
                    viewHolder.tvName2.setTextColor(Color.parseColor("#919191"));
                    viewHolder.tvName2.setText("");
                    viewHolder.tvName2.setHint("未填写");
                }
                viewHolder.rvType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(allergy_start_date))
                {
                    viewHolder.tvTime.setText(allergy_start_date);
                }else
                {
                    viewHolder.tvTime.setText("未填写");
                }
                break;
        }

        return convertView;
    }


    /**
     * Caches a row's child views in its tag so that rebinding a recycled row skips findViewById.
     */
    static class ViewHolder
    {
        TextView tvName1;
        TextView tvName2;
        TextView tvTime;
        RelativeLayout rvType;
        TextView tvType1;
        TextView tvType2;
        LinearLayout llContent;
    }
}
