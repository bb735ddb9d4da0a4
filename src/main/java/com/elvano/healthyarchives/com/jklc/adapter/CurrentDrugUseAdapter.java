/*
 * Lists the user's current medications, one row per DrugUseInformation, built from
 * item_current_drug_info1. Tapping a row's header area first notifies the listener set through
 * setOnClickedListener, then shows or hides that row's detail block and switches its arrow icon.
 * getView turns the administration route code and the source type into display labels. It fills
 * the text fields through setStringText so missing values show as blank, and on each bind it
 * collapses the details of every row except position 0.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.DrugUseInformation;

import java.util.ArrayList;

/**
 * 展示当前用药的内容
 */
public class CurrentDrugUseAdapter extends BaseAdapter {

    private ArrayList<DrugUseInformation> drugUseList;

    public CurrentDrugUseAdapter() {

    }

    /**
     * Stores the caller's list as it is; rows follow its order and size.
     */
    public CurrentDrugUseAdapter(ArrayList<DrugUseInformation> drugUseList) {
        this.drugUseList = drugUseList;
    }

    @Override
    public int getCount() {
        return drugUseList.size();
    }

    @Override
    public DrugUseInformation getItem(int position) {
        return drugUseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(ExitApplication.context, R.layout.item_current_drug_info1, null);
            viewHolder.tvDrugName = (TextView) convertView.findViewById(R.id.tv_drug_name);
            viewHolder.tvDrugName2 = (TextView) convertView.findViewById(R.id.tv_drug_name1_des);
            viewHolder.tvDrugFrom = (TextView) convertView.findViewById(R.id.drug_from);
            viewHolder.tvCommercialName = (TextView) convertView.findViewById(R.id.tv_commercial_name);
            viewHolder.tvProductionFactory = (TextView) convertView.findViewById(R.id.tv_product_factory);
            viewHolder.tvStartTime = (TextView) convertView.findViewById(R.id.tv_start_time);
            viewHolder.tvEndTime = (TextView) convertView.findViewById(R.id.tv_end_time);
            viewHolder.tvTakeReason = (TextView) convertView.findViewById(R.id.tv_take_reason);
            viewHolder.tvTakeMethod = (TextView) convertView.findViewById(R.id.tv_take_method);
            viewHolder.tvTakeDose = (TextView) convertView.findViewById(R.id.tv_take_dose);
            viewHolder.tvTakeFrequency = (TextView) convertView.findViewById(R.id.tv_take_frequency);
            viewHolder.rvDrug = (RelativeLayout) convertView.findViewById(R.id.rv_drug);
            viewHolder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.im);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem reads the same list, so the position must be within its bounds.
        DrugUseInformation item = getItem(position);
        String factory = item.getEnterprise_name();//生产厂家
        String drug_name = item.getDrug_name();// 药品通用名
        String product_name = item.getProduct_name();//药品商品名

        String take_medicine_strDate = item.getTake_medicine_strdate();//用药开始时间
        String take_medicine_endDate = item.getTake_medicine_enddate();//用药结束时间
        String take_medicine_cause = item.getTake_medicine_cause();//用药缘由
        String take_medicine_dose = item.getTake_medicine_dose();//用药剂量
        int drug_source_type = item.getDrug_source_type();
        String take_medicine_frequency = item.getTake_medicine_frequency();//用药频率

        // A null route is treated as an empty code; an unknown code
        // leaves gytj empty, so the method field shows blank.
        String method = item.getAdministration();
        // Matching is exact and case-sensitive. "KF" shows 口服, but "kf" or " KF" matches no case
        // and leaves the field blank.
        String gytj = "";
        switch (method == null ? "" : method) {
            case "BB":
                gytj = "鼻部";
                break;
            case "YH":
                gytj = "咽喉";
                break;
            case "KQ":
                gytj = "口腔";
                break;
            case "ZC":
                gytj = "直肠";
                break;
            case "YD":
                gytj = "阴道";
                break;
            case "YB":
                gytj = "眼部";
                break;
            case "HC":
                gytj = "患处";
                break;
            case "SZQ":
                gytj = "生殖器";
                break;
            case "IM":
                gytj = "肌肉注射";
                break;
            case "IV":
                gytj = "静脉注射";
                break;
            case "SC":
                gytj = "皮下注射";
                break;
            case "JD":
                gytj = "静滴";
                break;
            case "ZYYF":
                gytj = "造影用法";
                break;
            case "XR":
                gytj = "吸入";
                break;
            case "WH":
                gytj = "雾化";
                break;
            case "CX":
                gytj = "冲洗";
                break;
            case "KF":
                gytj = "口服";
                break;
            case "JBZS":
                gytj = "局部注射";
                break;
            case "DMZS":
                gytj = "动脉注射";
                break;
            case "XGNGY":
                gytj = "血管内给药";
                break;
            case "GDMGY":
                gytj = "肝动脉给药";
                break;
            case "BZNGY":
                gytj = "病灶内给药";
                break;
            case "PGGZ":
                gytj = "膀胱灌注";
                break;
            case "QFNZS":
                gytj = "前房内注射";
                break;
            case "XQZS":
                gytj = "胸腔注射";
                break;
            case "XNZS":
                gytj = "心内注射";
                break;
            case "FQZS":
                gytj = "腹腔注射";
                break;
            case "FQNGY":
                gytj = "腹腔内给药";
                break;
            case "QNGY":
                gytj = "鞘内给药";
                break;
            case "YMQNZS":
                gytj = "羊膜腔内注射";
                break;
            case "GJQNZS":
                gytj = "关节腔内注射";
                break;
            case "QGNCGGY":
                gytj = "气管内插管给药";
                break;
            case "QT":
                gytj = "其他";
                break;
        }
        setStringText(viewHolder.tvTakeMethod, gytj);

        String unit = item.getUnit();//单位
        setStringText(viewHolder.tvDrugName, drug_name);
        setStringText(viewHolder.tvDrugName2, drug_name);
        setStringText(viewHolder.tvCommercialName, product_name);
        setStringText(viewHolder.tvProductionFactory, factory);

        setStringText(viewHolder.tvStartTime, take_medicine_strDate);
        setStringText(viewHolder.tvEndTime, take_medicine_endDate);
        setStringText(viewHolder.tvTakeReason, take_medicine_cause);
        // The two values are joined before the empty check, so this text is never empty. A dose of
        // "2" with a unit of "片" gives "2 片".
        setStringText(viewHolder.tvTakeDose, take_medicine_dose + " " + unit);
        // The frequency is placed between fixed words, so "3" gives "一日 3 次".
        setStringText(viewHolder.tvTakeFrequency, "一日 " + take_medicine_frequency + " 次");
        viewHolder.tvDrugName2.setText(drug_name);
        // Every row except the first is forced closed on each bind, so a row that is opened,
        // scrolled away and brought back shows as closed again. Position 0 keeps whatever
        // visibility its view already had, which for a newly inflated view is the layout's.
        if (position != 0) {
            viewHolder.llContent.setVisibility(View.GONE);
        }
        // The case labels are the four OtherConstants source types, which must be compile-time int
        // constants. Any other value leaves the label and color that a reused row already had.
        switch (drug_source_type) {
            case OtherConstants.DRUG_SOURCE_TYPE0:
                viewHolder.tvDrugFrom.setText("自行用药");
                viewHolder.tvDrugFrom.setBackgroundColor(Color.parseColor("#F48777"));
                break;
            case OtherConstants.DRUG_SOURCE_TYPE1:
                viewHolder.tvDrugFrom.setText("医院住院");
                viewHolder.tvDrugFrom.setBackgroundColor(Color.parseColor("#6CC8AD"));
                break;
            case OtherConstants.DRUG_SOURCE_TYPE2:
                viewHolder.tvDrugFrom.setText("医院门诊");
                viewHolder.tvDrugFrom.setBackgroundColor(Color.parseColor("#EE768C"));
                break;
            case OtherConstants.DRUG_SOURCE_TYPE3:
                viewHolder.tvDrugFrom.setText("社区门诊");
                viewHolder.tvDrugFrom.setBackgroundColor(Color.parseColor("#5C9E97"));
                break;
        }
        // The listener is replaced on every bind and reads this row's holder, so a tap always
        // toggles the views of the row it belongs to, even after the view has been reused.
        final ViewHolder holder = viewHolder;
        viewHolder.rvDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrNot(holder.llContent, holder.imageView, holder.rvDrug);

            }
        });
        return convertView;
    }

    /**
     * The listener runs before the toggle, so it sees the old visibility. VISIBLE hides the block,
     * points the arrow left and turns the header white. GONE shows the block, points the arrow
     * down and turns the header grey (#f3f3f3). INVISIBLE matches neither branch, so nothing
     * changes.
     */
    private void showOrNot(View view, ImageView imageView, RelativeLayout rvDrug) {
        if (mClick != null) {
            mClick.onClicked();
        }
        int visibility = view.getVisibility();
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.to_left);
            rvDrug.setBackgroundColor(Color.WHITE);
        } else if (visibility == View.GONE) {
            view.setVisibility(View.VISIBLE);
            rvDrug.setBackgroundColor(Color.parseColor("#f3f3f3"));
            imageView.setImageResource(R.drawable.to_down);
        }
    }

    /**
     * Null and empty both show as empty text, so a reused row never keeps the previous entry's
     * value in that field.
     */
    private void setStringText(TextView textView, String drug_name) {
        if (!TextUtils.isEmpty(drug_name)) {
            textView.setText(drug_name);
        } else {
            textView.setText("");
        }
    }

    /**
     * Called with no arguments, so the receiver learns only that some row's header was tapped, not
     * which row.
     */
    public interface ClickListener {
        void onClicked();
    }

    /**
     * Null until it is set. Only one listener is held, and each call to the setter replaces the
     * previous one.
     */
    private ClickListener mClick;

    public void setOnClickedListener(ClickListener click) {
        mClick = click;
    }

    /**
     * One row's child views, found once when the row is inflated and reused on later binds through
     * the view's tag.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView tvDrugName;// 通用药品名
        TextView tvDrugName2;// 通用药品名
        TextView tvCommercialName;// 商品名
        TextView tvProductionFactory;// 生产单位

        TextView tvStartTime;//开始时间
        TextView tvEndTime; //结束时间
        TextView tvTakeReason;//用药原因
        TextView tvTakeMethod;//用药方法
        TextView tvTakeDose;//用药剂量
        TextView tvTakeFrequency;//用药频率
        TextView tvDrugFrom;//用药来自哪里
        LinearLayout llContent;
        RelativeLayout rvDrug;
    }
}
