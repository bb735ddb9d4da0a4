/*
 * Renders blood fat records. Each outer row shows a BloodFatData's create date, labelled by the
 * lowest type code among its entries, and a nested RecyclerView fed by XueZhiDataTwoAdapter.
 * onBindViewHolder first sorts the record's entries into six buckets by type code 1 to 6. It then
 * hands only the first non-empty bucket, checked from 1 upward, to the inner adapter together with
 * that lowest code. The bucket fields and type live on the adapter, not on the holder, so every
 * bind shares them; the buckets are rebuilt at the start of each bind, while type is not.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatData;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.BloodFatDataNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：血脂适配器
 */
public class XueZhiDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BloodFatData> bloodFatDataList;
    /**
     * Buckets for the entries with type codes 1 to 6 of the row being bound. They are replaced
     * with fresh lists at the start of every bind, so they only ever hold the current row's
     * entries.
     */
    private List<BloodFatDataNew> one = new ArrayList<>();
    private List<BloodFatDataNew> two = new ArrayList<>();
    private List<BloodFatDataNew> three = new ArrayList<>();
    private List<BloodFatDataNew> four = new ArrayList<>();
    private List<BloodFatDataNew> five = new ArrayList<>();
    private List<BloodFatDataNew> six = new ArrayList<>();
    /**
     * Lowest type code of the last bound record that had entries. It is null until such a record
     * is bound, and it is only overwritten when a record has a non-empty list.
     */
    private Integer type;
    public XueZhiDataAdapter(Context mContext,List<BloodFatData> bloodFatDataList) {
        this.mContext = mContext;
        this.bloodFatDataList = bloodFatDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same item layout that XueZhiDataTwoAdapter rows use. It is inflated without a
        // parent, so the root's layout_ attributes are not applied.
        View viewTiWen = View.inflate(mContext, R.layout.item_monitor_blood_fat, null);
        return new MyViewHolder(viewTiWen);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Each bind starts with empty buckets, so entries from the previously bound row are not
        // mixed in.
        one = new ArrayList<>();
        two = new ArrayList<>();
        three = new ArrayList<>();
        four = new ArrayList<>();
        five = new ArrayList<>();
        six = new ArrayList<>();
        // The four fixed rows are hidden on every bind and nothing here shows them again; values
        // are shown only through rv_other.
        myViewHolder.rv1.setVisibility(View.GONE);
        myViewHolder.rv2.setVisibility(View.GONE);
        myViewHolder.rv3.setVisibility(View.GONE);
        myViewHolder.rv4.setVisibility(View.GONE);
        BloodFatData bloodFatData = bloodFatDataList.get(position);
        if (bloodFatData != null) {
            String createDate = bloodFatData.getCreateDate();
            if (!TextUtils.isEmpty(createDate)) {
                // The date text, and the label chosen below, are only set when createDate is
                // non-empty.
                myViewHolder.tv_date.setTextColor(mContext.getResources().getColor(R.color.color_one));
                myViewHolder.tv_date.setText(createDate);
                // 血脂
                ArrayList<BloodFatDataNew> list = bloodFatDataList.get(position).getList();
                if (list != null && list.size()>0)
                {
                    // type starts at the first entry's code, and the loop lowers it to the
                    // minimum. Example: codes 5, 2 and 6 give type 2, so the header reads the date
                    // plus 医院门诊.
                    type = Integer.valueOf(list.get(0).getType());
                    for (int i = 0; i < list.size(); i++) {
                        Integer integer = Integer.valueOf(list.get(i).getType());
                        // These comparisons unbox the Integer. A code outside 1 to 6 goes into no
                        // bucket but can still lower type. For example, code 0 makes type 0, which
                        // matches no label below, so only the date is shown.
                        if (integer == 1)
                        {
                            one.add(list.get(i));
                        }else if (integer == 2)
                        {
                            two.add(list.get(i));

                        }else if (integer == 3)
                        {
                            three.add(list.get(i));
                        }else if (integer == 4)
                        {
                            four.add(list.get(i));

                        }else if (integer == 5)
                        {
                            five.add(list.get(i));

                        }else if (integer == 6)
                        {
                            six.add(list.get(i));
                        }
                        if (type>Integer.valueOf(list.get(i).getType()))
                        {
                            type= Integer.valueOf(list.get(i).getType());
                        }
                    }
                }

                // Appends the source label for the lowest code to the date. A null type, or a code
                // outside 1 to 6, leaves the plain date set above.
                if (type == null)
                {
                    // 无数据：只显示日期
                }else if (type==1)
                {
                    //医院住院
                    myViewHolder.tv_date.setText(createDate+" 医院住院");
                }else if (type==2)
                {
                    //医院门诊
                    myViewHolder.tv_date.setText(createDate+" 医院门诊");

                }else if (type==3)
                {
                    //社区就诊
                    myViewHolder.tv_date.setText(createDate+" 社区就诊");

                }else if (type==4)
                {
                    //其他诊疗
                    myViewHolder.tv_date.setText(createDate+" 其他诊疗");

                }else if (type==5)
                {
                    //  我的体检
                    myViewHolder.tv_date.setText(createDate+" 我的体检");

                }else if (type==6)
                {
                    //健康监测
                    myViewHolder.tv_date.setText(createDate+" 健康监测");

                }
            }

            // Re-reads the same list as above. This step runs even when the date was empty and the
            // label block was skipped.
            ArrayList<BloodFatDataNew> list = bloodFatData.getList();
            // With no values the date header is hidden. Otherwise it is made visible again, so a
            // recycled holder does not keep the GONE state.
            if (list == null||list.size()==0)
            {
                myViewHolder.tv_date.setVisibility(View.GONE);
            }
            else
            {
                myViewHolder.tv_date.setVisibility(View.VISIBLE);
            }
            // Only one bucket reaches the inner list: the lowest non-empty code. Example: entries
            // coded 2 and 5 put the code-2 entries in rv_other and pass type 2, and the code-5
            // entries are not shown for this row. The bucket handed over ends up empty once the
            // inner constructor runs, so only the inner adapter's own list keeps the entries.
            if (one != null && one.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                myViewHolder.rv_other.setLayoutManager(layoutManager);
                XueZhiDataTwoAdapter xueZhiDataTwoAdapter = new XueZhiDataTwoAdapter(mContext, one,type);
                myViewHolder.rv_other.setAdapter(xueZhiDataTwoAdapter);

            } else if (two != null && two.size() > 0) {

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                myViewHolder.rv_other.setLayoutManager(layoutManager);
                XueZhiDataTwoAdapter xueZhiDataTwoAdapter = new XueZhiDataTwoAdapter(mContext, two,type);
                myViewHolder.rv_other.setAdapter(xueZhiDataTwoAdapter);

            } else if (three != null && three.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                myViewHolder.rv_other.setLayoutManager(layoutManager);
                XueZhiDataTwoAdapter xueZhiDataTwoAdapter = new XueZhiDataTwoAdapter(mContext, three,type);
                myViewHolder.rv_other.setAdapter(xueZhiDataTwoAdapter);


            } else if (four != null && four.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                myViewHolder.rv_other.setLayoutManager(layoutManager);
                XueZhiDataTwoAdapter xueZhiDataTwoAdapter = new XueZhiDataTwoAdapter(mContext, four,type);
                myViewHolder.rv_other.setAdapter(xueZhiDataTwoAdapter);

            } else if (five != null && five.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                myViewHolder.rv_other.setLayoutManager(layoutManager);
                XueZhiDataTwoAdapter xueZhiDataTwoAdapter = new XueZhiDataTwoAdapter(mContext, five,type);
                myViewHolder.rv_other.setAdapter(xueZhiDataTwoAdapter);

            } else if (six != null && six.size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                myViewHolder.rv_other.setLayoutManager(layoutManager);
                XueZhiDataTwoAdapter xueZhiDataTwoAdapter = new XueZhiDataTwoAdapter(mContext, six,type);
                myViewHolder.rv_other.setAdapter(xueZhiDataTwoAdapter);

            } else {
                // No entries with codes 1 to 6, so the inner list is cleared and a recycled holder
                // does not show the previous row's values.
                myViewHolder.rv_other.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return bloodFatDataList == null ? 0 : bloodFatDataList.size();
    }


    /**
     * Holds the views of item_monitor_blood_fat. This adapter writes only tv_date, the visibility
     * of rv1 to rv4, and rv_other.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;

        private final TextView tv1;
        private final TextView tv_details1;
        private final RelativeLayout rv1;
        private final TextView tv2;
        private final TextView tv_details2;
        private final RelativeLayout rv2;
        private final TextView tv3;
        private final TextView tv_details3;
        private final RelativeLayout rv3;
        private final TextView tv4;
        private final TextView tv_details4;
        private final RelativeLayout rv4;
        private final RecyclerView rv_other;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv_details1 = (TextView) itemView.findViewById(R.id.tv_details1);
            rv1 = (RelativeLayout) itemView.findViewById(R.id.rv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            tv_details2 = (TextView) itemView.findViewById(R.id.tv_details2);
            rv2 = (RelativeLayout) itemView.findViewById(R.id.rv2);
            tv3 = (TextView) itemView.findViewById(R.id.tv3);
            tv_details3 = (TextView) itemView.findViewById(R.id.tv_details3);
            rv3 = (RelativeLayout) itemView.findViewById(R.id.rv3);
            tv4 = (TextView) itemView.findViewById(R.id.tv4);
            tv_details4 = (TextView) itemView.findViewById(R.id.tv_details4);
            rv4 = (RelativeLayout) itemView.findViewById(R.id.rv4);
            rv_other = (RecyclerView) itemView.findViewById(R.id.rv_other);

        }
    }
}
