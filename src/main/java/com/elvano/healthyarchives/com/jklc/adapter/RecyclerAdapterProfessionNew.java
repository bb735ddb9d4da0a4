/*
 * Shows a list of OccupationalRiskFactors records in a RecyclerView, one card for each record.
 * Every position is created as a OnePictureHolder from R.layout.item_profession and then filled by
 * onBindViewHolder. That method writes the job and its start and end dates, hides all five risk
 * sections, and re-shows only those whose code appears in the comma-separated poison type. For
 * each section it shows, the helpers setType, setProtectorType and setStringData set the
 * visibility, the protection icon, and the text with its colour. Taps on a card go, with its
 * position, to the single listener registered through addOnRecyclerItemClickListener.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class RecyclerAdapterProfessionNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ONE = 111;
    private static final int TYPE_TWO = 112;
    /**
     * The constructor replaces this empty default with the caller's list itself, not a copy. The
     * caller's later edits therefore change what getItemCount and onBindViewHolder see, and
     * RecyclerView learns of those edits only through notify calls, which this class never makes.
     */
    public ArrayList<OccupationalRiskFactors> data = new ArrayList<>();
    Resources mResources;
    /**
     * Holds one listener at a time; a null value means clicks do nothing.
     */
    private OnRecyclerItemClickListener mListener;
    private Activity context;

    /**
     * Passing a null list makes getItemCount throw NullPointerException.
     */
    public RecyclerAdapterProfessionNew(ArrayList<OccupationalRiskFactors> bloodGlucoseList,
                                        Resources resources, Activity activity) {
        data = bloodGlucoseList;
        mResources = resources;
        context = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports TYPE_ONE, so only OnePictureHolder is ever created and TYPE_TWO
        // and TwoPictureHolder never take part.
        return TYPE_ONE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE) {
            // With a null parent the row is inflated unattached, so the layout params of the XML
            // root are not resolved against the RecyclerView.
            return new OnePictureHolder(View.inflate(ExitApplication.context, R.layout.item_profession, null));
        }

        // Any other viewType gets null; because getItemViewType always reports TYPE_ONE, this
        // return is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left untouched.
        if (holder instanceof OnePictureHolder) {
            // In the label below, Java adds position + 1 before concatenating, so the numbering
            // starts at one: position 0 gives "1. " followed by the label text.
            OccupationalRiskFactors riskFactors = data.get(position);
            ((OnePictureHolder) holder).tvType.setText(position + 1 + ". 工种 :");
            // The divider viewBottom is hidden only on the last card. With three records, position
            // 2 hides it and positions 0 and 1 show it. Both branches set visibility because
            // holders are reused across positions.
            if (position == data.size() - 1) {
                ((OnePictureHolder) holder).viewBottom.setVisibility(View.GONE);
            } else {
                ((OnePictureHolder) holder).viewBottom.setVisibility(View.VISIBLE);
            }
            //岗位
            String job_type = riskFactors.getJob();
            // A null or empty job shows the placeholder in grey, via setStringData.
            setStringData(job_type, ((OnePictureHolder) holder).tvJob);

            // The start and end dates are strings and are shown as given, without parsing.
            String work_start_year = riskFactors.getStart_date();
            setStringData(work_start_year, ((OnePictureHolder) holder).tvJobFirst);
            String work_end_year = riskFactors.getEnd_date();
            setStringData(work_end_year, ((OnePictureHolder) holder).tvJobLast);

            // hide all sections first so a recycled holder does not keep sections of a previous item
            setType(1, ((OnePictureHolder) holder).ivFenchen, ((OnePictureHolder) holder).llFenchen);
            setType(1, ((OnePictureHolder) holder).ivFangshe, ((OnePictureHolder) holder).llFangshe);
            setType(1, ((OnePictureHolder) holder).ivWuli, ((OnePictureHolder) holder).llWuli);
            setType(1, ((OnePictureHolder) holder).ivHuaxue, ((OnePictureHolder) holder).llHuaxue);
            setType(1, ((OnePictureHolder) holder).ivQita, ((OnePictureHolder) holder).llQita);

            // Codes "1" to "5" each re-show one section: Fenchen, Fangshe, Wuli, Huaxue and Qita
            // in that order. For "1,3" the split gives ["1","3"], so Fenchen and Wuli are shown
            // and the other three stay hidden from the reset above. Matching is exact, so " 3"
            // with a space or an unknown code shows nothing. A repeated code fills the same
            // section twice with the same result, and a null or empty string leaves all five
            // hidden.
            String poison_type = riskFactors.getPoison_type();
            if (!TextUtils.isEmpty(poison_type)) {
                String[] types = poison_type.split(",");
                for (int i = 0; i < types.length; i++) {
                    if (TextUtils.equals("1", types[i])) {
                        // The section is made visible first, then its protection icon and the
                        // visibility of its protection text are set, then its texts are written.
                        setType(2, ((OnePictureHolder) holder).ivFenchen,
                                ((OnePictureHolder) holder).llFenchen);

                        //粉尘
                        int hasProtectionDust = riskFactors.getIs_poison1_preventive();
                        // Only the value 2 counts as protected. It sets the you image and shows
                        // tvFanghuFenchen, while any other int sets the wu image and hides it.
                        setProtectorType(hasProtectionDust,
                                ((OnePictureHolder) holder).switchDust, ((OnePictureHolder) holder).tvFanghuFenchen);

                        //粉尘防护措施
                        String protectionDust = riskFactors.getPoison1_preventive();
                        // setStringData only sets text and colour, so tvFanghuFenchen keeps the
                        // visibility chosen just above; its text is written even when it is
                        // hidden.
                        setStringData(protectionDust, ((OnePictureHolder) holder).tvFanghuFenchen);


                        //粉尘名称
                        String poison1_name = riskFactors.getPoison1_name();
                        // The name text gets the placeholder without setStringData's grey, because
                        // this adapter never sets its colour.
                        if (TextUtils.isEmpty(poison1_name)) {
                            ((OnePictureHolder) holder).tvFenchen.setText("未填写");
                        } else {
                            ((OnePictureHolder) holder).tvFenchen.setText(poison1_name);
                        }

                    } else if (TextUtils.equals("2", types[i])) {
                        setType(2, ((OnePictureHolder) holder).ivFangshe,
                                ((OnePictureHolder) holder).llFangshe);
                        //放射
                        int hasProtectionRadio = riskFactors.getIs_poison2_preventive();
                        setProtectorType(hasProtectionRadio,
                                ((OnePictureHolder) holder).switchRadio, ((OnePictureHolder) holder).tvFanghuFangshe);

                        //放射防护措施
                        String protectionRadio = riskFactors.getPoison2_preventive();
                        setStringData(protectionRadio, ((OnePictureHolder) holder).tvFanghuFangshe);

                        // The local poison1_name is reused in each branch; here it holds
                        // getPoison2_name.
                        String poison1_name = riskFactors.getPoison2_name();
                        if (TextUtils.isEmpty(poison1_name)) {
                            ((OnePictureHolder) holder).tvFangshe.setText("未填写");
                        } else {
                            ((OnePictureHolder) holder).tvFangshe.setText(poison1_name);
                        }
                    } else if (TextUtils.equals("3", types[i])) {
                        setType(2, ((OnePictureHolder) holder).ivWuli,
                                ((OnePictureHolder) holder).llWuli);
                        //物理
                        int hasProtectionPhysic = riskFactors.getIs_poison3_preventive();
                        setProtectorType(hasProtectionPhysic, ((OnePictureHolder) holder).switchPhysical,
                                ((OnePictureHolder) holder).tvFanghuWuli);

                        //物理防护措施
                        String protectionPhysic = riskFactors.getPoison3_preventive();
                        setStringData(protectionPhysic, ((OnePictureHolder) holder).tvFanghuWuli);


                        // Here poison1_name holds getPoison3_name.
                        String poison1_name = riskFactors.getPoison3_name();
                        if (TextUtils.isEmpty(poison1_name)) {
                            ((OnePictureHolder) holder).tvWuli.setText("未填写");
                        } else {
                            ((OnePictureHolder) holder).tvWuli.setText(poison1_name);
                        }
                    } else if (TextUtils.equals("4", types[i])) {
                        setType(2, ((OnePictureHolder) holder).ivHuaxue,
                                ((OnePictureHolder) holder).llHuaxue);
                        //化学
                        int hasProtectionChemistry = riskFactors.getIs_poison4_preventive();
                        setProtectorType(hasProtectionChemistry,
                                ((OnePictureHolder) holder).switchChemistry,
                                ((OnePictureHolder) holder).tvFanghuHuaxue);

                        String protectionChemistry = riskFactors.getPoison4_preventive();
                        setStringData(protectionChemistry, ((OnePictureHolder) holder).tvFanghuHuaxue);

                        // Here poison1_name holds getPoison4_name.
                        String poison1_name = riskFactors.getPoison4_name();
                        if (TextUtils.isEmpty(poison1_name)) {
                            ((OnePictureHolder) holder).tvHuaxue.setText("未填写");
                        } else {
                            ((OnePictureHolder) holder).tvHuaxue.setText(poison1_name);
                        }
                    } else if (TextUtils.equals("5", types[i])) {
                        setType(2, ((OnePictureHolder) holder).ivQita,
                                ((OnePictureHolder) holder).llQita);
                        //其他
                        int hasProtectionOther = riskFactors.getIs_poison5_preventive();
                        setProtectorType(hasProtectionOther, ((OnePictureHolder) holder).switchOther,
                                ((OnePictureHolder) holder).tvFanghuQita);

                        //其他 防护措施
                        String protectionOther = riskFactors.getPoison5_preventive();
                        setStringData(protectionOther, ((OnePictureHolder) holder).tvFanghuQita);

                        // Here poison1_name holds getPoison5_name.
                        String poison1_name = riskFactors.getPoison5_name();
                        if (TextUtils.isEmpty(poison1_name)) {
                            ((OnePictureHolder) holder).tvQita.setText("未填写");
                        } else {
                            ((OnePictureHolder) holder).tvQita.setText(poison1_name);
                        }
                    }
                }
            }
            ((OnePictureHolder) holder).llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one added after binding still
                    // receives clicks; position is the value captured when this card was bound.
                    if (mListener != null) {
                        mListener.onItemClicked(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows data directly, including edits made through the shared list.
        return data.size();
    }

    /**
     * Non-empty text is shown in #333333, while null or empty text shows the placeholder in the
     * lighter #919191. TextUtils.isEmpty treats null and "" alike, so a string of spaces counts as
     * present and is shown as it is.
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
     * Only type 2 shows both the icon and the section. Any other value, such as the 1 used for the
     * reset, hides both with GONE, which also removes them from layout.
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
     * Follows the same rule as setType: 2 means present. ss gets the image and view follows with
     * its visibility.
     */
    public void setProtectorType(int type, ImageView ss, View view) {
        if (type == 2) {
            ss.setImageResource(R.drawable.you);
            view.setVisibility(View.VISIBLE);
        } else {
            ss.setImageResource(R.drawable.wu);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void addOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the position the card had when it was bound.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClicked(int position);
    }

    /**
     * Its binding throws at construction if the inflated view has no TextView with id tv_bottom.
     */
    public static class TwoPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bottom)
        TextView tvBottom;

        public TwoPictureHolder(View itemView) {
            super(itemView);
            // Fills tvBottom through the generated TwoPictureHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The fields are package-private so the generated binding, which is in the same package, can
     * assign them.
     */
    public static class OnePictureHolder extends RecyclerView.ViewHolder {

        //工种 item
        @BindView(R.id.tv_type)
        TextView tvType;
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
        //粉尘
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

        //放射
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
        ImageView ivWuli;//物理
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
        ImageView ivHuaxue;//化学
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
        ImageView ivQita;//其他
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
        @BindView(R.id.view_bottom)
        View viewBottom;


        public OnePictureHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder uses any field; binding throws if item_profession
            // lacks any of the bound ids.
            ButterKnife.bind(this, itemView);

        }
    }
}
