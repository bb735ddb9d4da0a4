/*
 * Shows a list of OccupationalRiskFactors records in an AdapterView, one row per record in the
 * caller's list. getView inflates a row or reuses one, reaches its views through the ViewHolder
 * kept in the row's tag, and fills the job texts and up to five hazard sections from the record.
 * The helpers setStringData, setType and setProtectorType hold the shared display rules:
 * placeholder text for empty values, showing or hiding a section, and the icon chosen for a
 * protection flag. Clicks and long clicks on a row are passed by position to one optional
 * OnItemClickListener.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.entity.OccupationalRiskFactors;

import java.util.ArrayList;

public class ProfessionAdapter extends BaseAdapter {

    /**
     * The empty initial list is replaced in the constructor, so the adapter works on the caller's
     * list object itself. That list decides every count and lookup, and a null list makes getCount
     * throw a NullPointerException.
     */
    ArrayList<OccupationalRiskFactors> data = new ArrayList<>();
    private Context context;
    /**
     * Single listener slot. While it is null, taps are ignored.
     */
    private OnItemClickListener mListener;

    public ProfessionAdapter(ArrayList<OccupationalRiskFactors> data, Context context) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public OccupationalRiskFactors getItem(int position) {
        // position must lie in 0..getCount()-1, otherwise ArrayList.get throws
        // IndexOutOfBoundsException.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are inserted or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view to reuse. The holder is stored in
        // the tag so that a reused row skips the id lookups.
        if (convertView == null) {
            convertView = View.inflate(ExitApplication.context, R.layout.item_profession, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        OccupationalRiskFactors riskFactors = data.get(position);
        // The addition happens before the string concatenation. Position 0 gives a label starting
        // "1. ", and position 4 one starting "5. ".
        viewHolder.tvType.setText(position + 1 + ". 工种 :");

        // Only the last row hides its bottom view. With 3 items, position 2 hides it and positions
        // 0 and 1 show it. The else branch is needed because a recycled row may have been the last
        // row before.
        if (position == data.size() - 1) {
            viewHolder.viewBottom.setVisibility(View.GONE);
        } else {
            viewHolder.viewBottom.setVisibility(View.VISIBLE);
        }

        String job_type = riskFactors.getJob();
        setStringData(job_type, viewHolder.tvJob);

        String work_start_year = riskFactors.getStart_date();
        setStringData(work_start_year, viewHolder.tvJobFirst);

        String work_end_year = riskFactors.getEnd_date();
        setStringData(work_end_year, viewHolder.tvJobLast);

        // poison_type is a comma-separated list of codes 1-5 (dust, radiation, physical, chemical, other)
        String poison_type = riskFactors.getPoison_type();
        // All five sections are hidden first because the row may be recycled from a record with
        // other codes. Only the codes in this record's list turn sections back on.
        setType(0, viewHolder.ivFenchen, viewHolder.llFenchen);
        setType(0, viewHolder.ivFangshe, viewHolder.llFangshe);
        setType(0, viewHolder.ivWuli, viewHolder.llWuli);
        setType(0, viewHolder.ivHuaxue, viewHolder.llHuaxue);
        setType(0, viewHolder.ivQita, viewHolder.llQita);
        if (!TextUtils.isEmpty(poison_type)) {
            // Codes are matched exactly, so "1,4" shows the Fenchen and Huaxue sections. An entry
            // with spaces such as " 4", or a value not listed, matches no branch and leaves its
            // section hidden. A repeated code simply refills the same section.
            String[] types = poison_type.split(",");
            for (int i = 0; i < types.length; i++) {
                if (TextUtils.equals("1", types[i])) {

                    setType(2, viewHolder.ivFenchen, viewHolder.llFenchen);

                    int hasProtectionDust = riskFactors.getIs_poison1_preventive();
                    // The flag is applied before the text. setProtectorType only picks the icon
                    // and the visibility of tvFanghuFenchen, and setStringData then writes the
                    // text into that same view. The other four sections follow the same order.
                    setProtectorType(hasProtectionDust, viewHolder.switchDust, viewHolder.tvFanghuFenchen);

                    String protectionDust = riskFactors.getPoison1_preventive();
                    setStringData(protectionDust, viewHolder.tvFanghuFenchen);

                    // The name falls back to the placeholder text just as setStringData does, but
                    // its text colour is not reset here.
                    String poison1_name = riskFactors.getPoison1_name();
                    if (TextUtils.isEmpty(poison1_name)) {
                        viewHolder.tvFenchen.setText("未填写");
                    } else {
                        viewHolder.tvFenchen.setText(poison1_name);
                    }

                } else if (TextUtils.equals("2", types[i])) {


                    setType(2, viewHolder.ivFangshe, viewHolder.llFangshe);

                    int hasProtectionRadio = riskFactors.getIs_poison2_preventive();
                    setProtectorType(hasProtectionRadio, viewHolder.switchRadio, viewHolder.tvFanghuFangshe);

                    String protectionRadio = riskFactors.getPoison2_preventive();
                    setStringData(protectionRadio, viewHolder.tvFanghuFangshe);

                    String poison1_name = riskFactors.getPoison2_name();
                    if (TextUtils.isEmpty(poison1_name)) {
                        viewHolder.tvFangshe.setText("未填写");
                    } else {
                        viewHolder.tvFangshe.setText(poison1_name);
                    }


                } else if (TextUtils.equals("3", types[i])) {

                    setType(2, viewHolder.ivWuli, viewHolder.llWuli);

                    int hasProtectionPhysic = riskFactors.getIs_poison3_preventive();
                    setProtectorType(hasProtectionPhysic, viewHolder.switchPhysical, viewHolder.tvFanghuWuli);

                    String protectionPhysic = riskFactors.getPoison3_preventive();
                    setStringData(protectionPhysic, viewHolder.tvFanghuWuli);

                    String poison1_name = riskFactors.getPoison3_name();
                    if (TextUtils.isEmpty(poison1_name)) {
                        viewHolder.tvWuli.setText("未填写");
                    } else {
                        viewHolder.tvWuli.setText(poison1_name);
                    }

                } else if (TextUtils.equals("4", types[i])) {


                    setType(2, viewHolder.ivHuaxue, viewHolder.llHuaxue);

                    int hasProtectionChemistry = riskFactors.getIs_poison4_preventive();
                    setProtectorType(hasProtectionChemistry, viewHolder.switchChemistry, viewHolder.tvFanghuHuaxue);

                    String protectionChemistry = riskFactors.getPoison4_preventive();
                    setStringData(protectionChemistry, viewHolder.tvFanghuHuaxue);

                    String poison1_name = riskFactors.getPoison4_name();
                    if (TextUtils.isEmpty(poison1_name)) {
                        viewHolder.tvHuaxue.setText("未填写");
                    } else {
                        viewHolder.tvHuaxue.setText(poison1_name);
                    }

                } else if (TextUtils.equals("5", types[i])) {


                    setType(2, viewHolder.ivQita, viewHolder.llQita);

                    int hasProtectionOther = riskFactors.getIs_poison5_preventive();
                    setProtectorType(hasProtectionOther, viewHolder.switchOther, viewHolder.tvFanghuQita);

                    String protectionOther = riskFactors.getPoison5_preventive();
                    setStringData(protectionOther, viewHolder.tvFanghuQita);

                    String poison1_name = riskFactors.getPoison5_name();
                    if (TextUtils.isEmpty(poison1_name)) {
                        viewHolder.tvQita.setText("未填写");
                    } else {
                        viewHolder.tvQita.setText(poison1_name);
                    }
                }
            }
        }


        // A new listener is set on every call so that a recycled row reports this row's position,
        // captured through the final parameter, and not the position it was first built for.
        viewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClicked(position);
                }

            }
        });

        viewHolder.llContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClicked(position);
                }

                // Returning true consumes the long press even when no listener is set, so the
                // plain click listener does not also fire for it.
                return true;
            }
        });


        return convertView;
    }

    /**
     * Empty or null data shows the placeholder in grey #919191, and anything else is shown as
     * given in dark #333333. The colour is set in both branches because text views are reused
     * across rows.
     */
    public void setStringData(String data, TextView textView) {
        if (!TextUtils.isEmpty(data)) {
            textView.setText(data);
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            textView.setText("未填写");
            textView.setTextColor(Color.parseColor("#919191"));
        }
    }

    /**
     * Only the value 2 shows both views; any other value hides both. In getView it is called with 0
     * to hide every section first, then with 2 for each listed code.
     */
    public void setType(int type, ImageView imageView, View view) {
        if (type == 2) {
            imageView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only the value 2 picks the you drawable and shows the given view. Any other value, including
     * 0, picks wu and hides the view, so the protection text is visible only when the record's
     * flag is 2.
     */
    public void setProtectorType(int type, ImageView imageView, View view) {
        if (type == 2) {
            imageView.setImageResource(R.drawable.you);
            view.setVisibility(View.VISIBLE);

        } else {
            imageView.setImageResource(R.drawable.wu);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's views once ButterKnife.bind has filled each annotated field from the row
     * layout. Every id listed here must exist in item_profession, or the bind throws.
     */
    static class ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.rv_job)
        RelativeLayout rvJob;
        @BindView(R.id.tv11)
        TextView tv11;
        @BindView(R.id.tv_job_last)
        TextView tvJobLast;
        @BindView(R.id.ss)
        TextView ss;
        @BindView(R.id.tv_job_first)
        TextView tvJobFirst;
        @BindView(R.id.rv_job_time)
        RelativeLayout rvJobTime;
        @BindView(R.id.aa)
        TextView aa;
        @BindView(R.id.iv_fenchen)
        ImageView ivFenchen;
        @BindView(R.id.rv_fenchen)
        RelativeLayout rvFenchen;
        @BindView(R.id.tv_fenchen)
        TextView tvFenchen;
        @BindView(R.id.switch_dust)
        ImageView switchDust;
        @BindView(R.id.rv_fanghu_fenchen)
        RelativeLayout rvFanghuFenchen;
        @BindView(R.id.tv_fanghu_fenchen)
        TextView tvFanghuFenchen;
        @BindView(R.id.ll_fenchen)
        LinearLayout llFenchen;
        @BindView(R.id.iv_fangshe)
        ImageView ivFangshe;
        @BindView(R.id.rv_fangshe)
        RelativeLayout rvFangshe;
        @BindView(R.id.tv_fangshe)
        TextView tvFangshe;
        @BindView(R.id.switch_radio)
        ImageView switchRadio;
        @BindView(R.id.rv_fanghu_fangshe)
        RelativeLayout rvFanghuFangshe;
        @BindView(R.id.tv_fanghu_fangshe)
        TextView tvFanghuFangshe;
        @BindView(R.id.ll_fangshe)
        LinearLayout llFangshe;
        @BindView(R.id.iv_wuli)
        ImageView ivWuli;
        @BindView(R.id.rv_wuli)
        RelativeLayout rvWuli;
        @BindView(R.id.tv_wuli)
        TextView tvWuli;
        @BindView(R.id.switch_physical)
        ImageView switchPhysical;
        @BindView(R.id.rv_fanghu_wuli)
        RelativeLayout rvFanghuWuli;
        @BindView(R.id.tv_fanghu_wuli)
        TextView tvFanghuWuli;
        @BindView(R.id.ll_wuli)
        LinearLayout llWuli;
        @BindView(R.id.iv_huaxue)
        ImageView ivHuaxue;
        @BindView(R.id.rv_huaxue)
        RelativeLayout rvHuaxue;
        @BindView(R.id.tv_huaxue)
        TextView tvHuaxue;
        @BindView(R.id.switch_chemistry)
        ImageView switchChemistry;
        @BindView(R.id.rv_fanghu_huaxue)
        RelativeLayout rvFanghuHuaxue;
        @BindView(R.id.tv_fanghu_huaxue)
        TextView tvFanghuHuaxue;
        @BindView(R.id.ll_huaxue)
        LinearLayout llHuaxue;
        @BindView(R.id.iv_qita)
        ImageView ivQita;
        @BindView(R.id.rv_qita)
        RelativeLayout rvQita;
        @BindView(R.id.tv_qita)
        TextView tvQita;
        @BindView(R.id.switch_other)
        ImageView switchOther;
        @BindView(R.id.rv_fanghu_qita)
        RelativeLayout rvFanghuQita;
        @BindView(R.id.tv_fanghu_qita)
        TextView tvFanghuQita;
        @BindView(R.id.ll_qita)
        LinearLayout llQita;
        @BindView(R.id.ll_container)
        LinearLayout llContainer;

        ViewHolder(View view) {
            // Runs the matching binding class, which fills every field above. The holder must not
            // be used before this returns.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Stores one listener and replaces any earlier one. Passing null stops taps from being
     * reported.
     */
    public void addOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Both callbacks receive the adapter position of the tapped row, and getItem turns that
     * position back into its record.
     */
    public interface OnItemClickListener {
        void onClicked(int position);

        void onLongClicked(int position);
    }
}
