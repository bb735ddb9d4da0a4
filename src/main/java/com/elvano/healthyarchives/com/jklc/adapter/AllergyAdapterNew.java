/*
 * Shows a list of Allergy records as editable rows and routes each user action on a row back to a
 * caller-supplied AllergyChange listener, identified by the row's position. The constructor keeps
 * the caller's list itself rather than a copy, and fills three fixed option lists whose order
 * defines what each numeric allergy type means. getView reuses row views through ViewHolder and
 * picks labels and visible fields from the record's allergy code. It then attaches click, text and
 * focus listeners bound to that position. Until addAllergyChangeListener is called, every row
 * action is ignored.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.Allergy;

import java.util.ArrayList;

public class AllergyAdapterNew extends BaseAdapter {
    private Context context;
    private ArrayList<Allergy> allergies = new ArrayList<>();
    /**
     * Option lists are indexed by allergy_type minus one, so a stored type of 1 picks the first
     * entry. The valid nonzero range is 1 to the list size: 7 drug, 9 food and 4 environment
     * entries.
     */
    private ArrayList<String> drug = new ArrayList<>();
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> environment = new ArrayList<>();

    /**
     * Callbacks for row actions; each receives the position of the row at the time its listener
     * was attached, which the caller uses to index its own list.
     */
    public interface AllergyChange {
        void deletedAllergy(int position);

        void changeAllergyType(int position);

        void changeAllergyTime(int position);

        /**
         * The content passed here is trimmed and is never empty.
         */
        void changeAllergyDetails(int position, String content);

        /**
         * Called when the name field loses focus, whether or not its text changed.
         */
        void changeAllergyFinished(int position);
    }

    /**
     * Only one listener is held; a later registration replaces the earlier one.
     */
    private AllergyChange mListener;

    public void addAllergyChangeListener(AllergyChange mListener) {
        this.mListener = mListener;
    }

    /**
     * The list is stored by reference, so getCount and getItem follow whatever the caller later
     * adds to or removes from it.
     */
    public AllergyAdapterNew(ArrayList<Allergy> data, Context context) {
        this.context = context;
        allergies = data;

        // Insertion order is significant: the entry at index i is the label for a stored type of i
        // + 1.
        drug.add("青霉素类抗生素");
        drug.add("磺胺类抗生素");
        drug.add("头孢素类抗生素");
        drug.add("含碘药品");
        drug.add("酒精");
        drug.add("镇定剂麻醉剂");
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
    public int getCount() {
        return allergies.size();
    }

    @Override
    public Allergy getItem(int position) {
        return allergies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a record when entries are inserted
        // or removed ahead of it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only when no recycled view is given; the holder stored as the view's
        // tag lets later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_allergy_new, null);
            holder.tvType1 = (TextView) convertView.findViewById(R.id.tv_type1);
            holder.tvType2 = (TextView) convertView.findViewById(R.id.tv_type2);
            holder.tvName1 = (TextView) convertView.findViewById(R.id.tv_name1);
            holder.etName2 = (EditText) convertView.findViewById(R.id.et_name2);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.rvType = (RelativeLayout) convertView.findViewById(R.id.rv_type);
            holder.rvTime = (RelativeLayout) convertView.findViewById(R.id.rv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Allergy allergy = allergies.get(position);
        int allergy_code = allergy.getAllergy_code();
        String allergy_name = allergy.getAllergy_name();
        String allergy_start_date = allergy.getAllergy_start_date();
        int allergy_type = allergy.getAllergy_type();
        // The filled-name color comes from resources, while the grey placeholder and dark type
        // colors are parsed from hex literals.
        int black333 = ResourcesCompat.getColor(context.getResources(), R.color.black333, null);
        int black91 = ResourcesCompat.getColor(context.getResources(), R.color.black91, null);
        // nameWatcher is null only on a freshly inflated row; on a recycled row it is the watcher
        // from the previous bind and must be detached before any setText below.
        if (holder.nameWatcher != null) {
            holder.etName2.removeTextChangedListener(holder.nameWatcher);
        }
        // Reset on every bind because the mixture and other cases hide this row, and a recycled
        // view may come from one of them.
        holder.rvType.setVisibility(View.VISIBLE);
        switch (allergy_code) {
            case OtherConstants.ALLERGY_TYPE_DRUG:
                holder.tvName1.setText("过敏药物：");
                holder.tvType1.setText("药物类型：");
                if (!TextUtils.isEmpty(allergy_name)) {
                    holder.etName2.setTextColor(black333);
                    // The row's TextWatcher is detached before binding, so this setText does not
                    // report through changeAllergyDetails.
                    holder.etName2.setText(allergy_name);
                } else {
                    holder.etName2.setTextColor(Color.parseColor("#919191"));
                    holder.etName2.setText("");
                    holder.etName2.setHint("未填写");
                }
                // As in codes 3 to 5, an empty date shows "未填写", so a recycled row does not
                // keep another entry's date.
                if (!TextUtils.isEmpty(allergy_start_date)) {
                    holder.tvTime.setText(allergy_start_date);
                } else {
                    holder.tvTime.setText("未填写");
                }
                // Example: a food record with allergy_type 3 reads food.get(2), the third food
                // entry, in dark text. A type of 0 shows the grey placeholder, and -1 skips the
                // type label entirely.
                if (allergy_type != -1) {
                    if (allergy_type == 0) {
                        holder.tvType2.setText("未填写");
                        holder.tvType2.setTextColor(Color.parseColor("#919191"));
                    } else {
                        // allergy_type must not exceed the drug list size of 7, or get throws
                        // IndexOutOfBoundsException.
                        String type = drug.get(allergy_type - 1);
                        holder.tvType2.setText(type);
                        holder.tvType2.setTextColor(Color.parseColor("#333333"));
                    }
                }
                break;
            case OtherConstants.ALLERGY_TYPE_FOOD:
                holder.tvName1.setText("过敏食物：");
                holder.tvType1.setText("食物类型：");
                if (!TextUtils.isEmpty(allergy_name)) {
                    holder.etName2.setTextColor(black333);
                    holder.etName2.setText(allergy_name);
                } else {
                    holder.etName2.setTextColor(Color.parseColor("#919191"));
                    holder.etName2.setText("");
                    holder.etName2.setHint("未填写");
                }
                if (!TextUtils.isEmpty(allergy_start_date)) {
                    holder.tvTime.setText(allergy_start_date);
                } else {
                    holder.tvTime.setText("未填写");
                }
                if (allergy_type != -1) {
                    if (allergy_type == 0) {
                        holder.tvType2.setText("未填写");
                        holder.tvType2.setTextColor(Color.parseColor("#919191"));
                    } else {
                        // Same indexing as the drug case, against the 9 food entries, so types 1
                        // to 9 are valid here.
                        String type = food.get(allergy_type - 1);
                        holder.tvType2.setText(type);
                        holder.tvType2.setTextColor(Color.parseColor("#333333"));
                    }
                }
                break;
            case OtherConstants.ALLERGY_TYPE_ENVIRONMENT:
                holder.tvName1.setText("过敏环境：");
                holder.tvType1.setText("环境类型：");
                if (!TextUtils.isEmpty(allergy_name)) {
                    holder.etName2.setTextColor(black333);
                    holder.etName2.setText(allergy_name);
                } else {
                    holder.etName2.setTextColor(Color.parseColor("#919191"));
                    holder.etName2.setText("");
                    holder.etName2.setHint("未填写");
                }
                if (!TextUtils.isEmpty(allergy_start_date)) {
                    holder.tvTime.setText(allergy_start_date);
                } else {
                    holder.tvTime.setText("未填写");
                }
                if (allergy_type != -1) {
                    if (allergy_type == 0) {
                        holder.tvType2.setText("未填写");
                        holder.tvType2.setTextColor(Color.parseColor("#919191"));
                    } else {
                        // Only types 1 to 4 map to an environment entry.
                        String type = environment.get(allergy_type - 1);
                        holder.tvType2.setText(type);
                        holder.tvType2.setTextColor(Color.parseColor("#333333"));
                    }
                }
                break;
            case OtherConstants.ALLERGY_TYPE_MIXSURE:
                // No type label is set for the mixture and other cases, since their type row is
                // hidden.
                holder.tvName1.setText("混合性过敏源：");
                if (!TextUtils.isEmpty(allergy_name)) {
                    holder.etName2.setTextColor(black333);
                    holder.etName2.setText(allergy_name);
                } else {
                    holder.etName2.setTextColor(Color.parseColor("#919191"));
                    holder.etName2.setText("");
                    holder.etName2.setHint("未填写");
                }
                // The type row is hidden here and made visible again before each bind, so codes
                // 1 to 3 show it.
                holder.rvType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(allergy_start_date)) {
                    holder.tvTime.setText(allergy_start_date);
                } else {
                    holder.tvTime.setText("未填写");
                }
                break;
            case OtherConstants.ALLERGY_TYPE_OTHER:
                holder.tvName1.setText("其他过敏源：");
                if (!TextUtils.isEmpty(allergy_name)) {
                    holder.etName2.setTextColor(black333);
                    holder.etName2.setText(allergy_name);
                } else {
                    holder.etName2.setTextColor(Color.parseColor("#919191"));
                    holder.etName2.setText("");
                    holder.etName2.setHint("未填写");
                }
                holder.rvType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(allergy_start_date)) {
                    holder.tvTime.setText(allergy_start_date);
                } else {
                    holder.tvTime.setText("未填写");
                }
                break;
        }
        // Click listeners are replaced on each bind, so a tap reports the position of the record
        // now shown rather than one the recycled row held before.
        holder.rvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.changeAllergyType(position);
                }
            }
        });

        holder.rvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.changeAllergyTime(position);
                }
            }
        });

        // The previous bind's TextWatcher is removed before a new one is added, so an edit
        // reports changeAllergyDetails only for the position currently bound.
        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener the edit is simply not reported; the text stays in the field
                // but is not pushed anywhere.
                if (mListener != null) {
                    // The field is read and trimmed rather than using s directly, so surrounding
                    // spaces are never passed on.
                    String name = holder.etName2.getText().toString().trim();
                    // Empty or whitespace-only text is never reported, so clearing the field sends
                    // no changeAllergyDetails call at all.
                    if (!TextUtils.isEmpty(name)) {
                        mListener.changeAllergyDetails(position, name);
                    }
                }
            }
        };
        // The watcher is added only after the name text has been set above, so binding itself
        // produces no callback.
        holder.etName2.addTextChangedListener(holder.nameWatcher);

        // setOnFocusChangeListener replaces the previous listener, so only the current position
        // receives changeAllergyFinished. It fires on losing focus, not on gaining it.
        holder.etName2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mListener != null) {
                        mListener.changeAllergyFinished(position);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Caches a row's views together with the watcher currently attached to etName2, so the next
     * bind of the same view can detach that watcher.
     */
    static class ViewHolder {
        TextView tvType1;
        TextView tvType2;
        TextView tvName1;
        EditText etName2;
        TextView tvTime;
        LinearLayout llContent;
        RelativeLayout rvType, rvTime;
        TextWatcher nameWatcher;
    }
}
