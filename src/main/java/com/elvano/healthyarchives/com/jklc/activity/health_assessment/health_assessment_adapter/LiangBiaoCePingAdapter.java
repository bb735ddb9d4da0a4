/*
 * Shows the history of one kind of scale assessment in a RecyclerView, with the kind chosen by the
 * mStyle string given at construction. The constructor takes seven lists, but each method reads
 * only the one that matches mStyle. getItemCount sizes the list from that list, and
 * onCreateViewHolder picks the layout and holder class. onBindViewHolder then casts the holder to
 * that same class and fills its views, mapping numeric scores to result labels. All three switches
 * key on the same string, so a style outside the seven cases yields zero items and the null holder
 * from onCreateViewHolder is never requested.
 */
package com.elvano.healthyarchives.com.jklc.activity.health_assessment.health_assessment_adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.responsebean.GaugeEvaluation;

import java.util.List;

public class LiangBiaoCePingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext ;
    private String mStyle ;
    /**
     * There is one list per assessment kind. Only the list whose case matches mStyle is ever read,
     * so the others may be null.
     */
    private List<GaugeEvaluation> listOne;
    private List<GaugeEvaluation> listTwo;
    private List<GaugeEvaluation> listThree;
    private List<GaugeEvaluation> listFour;
    private List<GaugeEvaluation> listFive;
    private List<GaugeEvaluation> listSeven;
    private List<GaugeEvaluation> listSix;

    /**
     * Mind the parameter order: listSeven comes before listSix, so callers pass the osteoporosis
     * list seventh and the medication list last. mStyle must be non-null, because a switch on a
     * null String throws NullPointerException in each of the three methods.
     */
    public LiangBiaoCePingAdapter(Context context, String style, List<GaugeEvaluation> listOne, List<GaugeEvaluation> listTwo, List<GaugeEvaluation> listThree, List<GaugeEvaluation> listFour, List<GaugeEvaluation> listFive, List<GaugeEvaluation> listSeven,List<GaugeEvaluation> listSix) {
        mContext = context;
        mStyle = style;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.listFive = listFive;
        this.listSeven = listSeven;
        this.listSix = listSix;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when mStyle matches no case. getItemCount then returns 0, so RecyclerView
        // never asks for a holder.
        RecyclerView.ViewHolder myViewHolder = null;
        View one;
        View two;
        View three;
        View four;
        View five;
        View six;
        View seven;
        switch (mStyle) {
            // The first three kinds share item_lbcp_one and MyViewHolderOne, and the two risk
            // predictions share item_lbcp_four and MyViewHolderFour. onBindViewHolder casts to the
            // same classes, so changing a layout or holder here means changing the matching case
            // there too, or the cast throws ClassCastException.
            case "老年人生活自理能力自我评估":
                one = View.inflate(mContext, R.layout.item_lbcp_one, null);
                myViewHolder = new MyViewHolderOne(one);
                break;
            case "老年人认知功能测评":
                two = View.inflate(mContext, R.layout.item_lbcp_one, null);
                myViewHolder = new MyViewHolderOne(two);
                break;
            case "老年人情感状态测评":
                three = View.inflate(mContext, R.layout.item_lbcp_one, null);
                myViewHolder = new MyViewHolderOne(three);
                break;
            case "冠心病10年患病风险预测":
                four = View.inflate(mContext, R.layout.item_lbcp_four, null);
                myViewHolder = new MyViewHolderFour(four);
                break;
            case "卒中风险预测":
                five = View.inflate(mContext, R.layout.item_lbcp_four, null);
                myViewHolder = new MyViewHolderFour(five);
                break;
            case "骨质疏松症自我风险评估":
                seven = View.inflate(mContext, R.layout.item_lbcp_five, null);
                myViewHolder = new MyViewHolderSeven(seven);
                break;
            case "用药知识、信念、依从性测评":
                six = View.inflate(mContext, R.layout.item_lbcp_six, null);
                myViewHolder = new MyViewHolderSix(six);
                break;
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts holder to the class onCreateViewHolder made for the same mStyle and
        // reads position from that kind's list. The position is within range because getItemCount
        // sized the rows from the same list.
        switch (mStyle) {
                case "老年人生活自理能力自我评估":
                    MyViewHolderOne myViewHolderOne = (MyViewHolderOne) holder;
                    GaugeEvaluation gaugeEvaluation = listOne.get(position);
                    myViewHolderOne.tv_time.setText(gaugeEvaluation.getCreateDate());
                    String score = gaugeEvaluation.getScore();
                    myViewHolderOne.tv_score.setText(score);
                    // The score must be a decimal integer string; Integer.valueOf throws
                    // NumberFormatException otherwise, including on null. The bands are 0–3, 4–8,
                    // 9–18 and 19 up, so a score of 6 gets the second label. A negative score
                    // matches no branch and leaves the status text unchanged.
                    Integer intScore = Integer.valueOf(score);
                    if (intScore >= 0 && intScore <= 3) {
                        myViewHolderOne.tv_zhuangtai.setText("可自理");
                    } else if (intScore >= 4 && intScore <= 8) {
                        myViewHolderOne.tv_zhuangtai.setText("轻度依赖");
                    } else if (intScore >= 9 && intScore <= 18) {
                        myViewHolderOne.tv_zhuangtai.setText("重度依赖");
                    } else if (intScore >= 19) {
                        myViewHolderOne.tv_zhuangtai.setText("不能自理");
                    }
                    myViewHolderOne.tv_cepingrenyuan.setText(gaugeEvaluation.getName());
                    // This kind and the cognitive kind always hide tv_jianyi, which undoes a
                    // VISIBLE state left when the holder last showed an emotional-state row.
                    myViewHolderOne.tv_jianyi.setVisibility(View.GONE);
                    break;
                case "老年人认知功能测评":
                    MyViewHolderOne myViewHolderTwo = (MyViewHolderOne) holder;
                    GaugeEvaluation gaugeEvaluationTwo = listTwo.get(position);
                    myViewHolderTwo.tv_time.setText(gaugeEvaluationTwo.getCreateDate());
                    String scoreTwo = gaugeEvaluationTwo.getScore();
                    myViewHolderTwo.tv_score.setText(scoreTwo);
                    // The status text is taken as received from the test result, with no banding
                    // here, unlike the self-care case.
                    myViewHolderTwo.tv_zhuangtai.setText(gaugeEvaluationTwo.getTestResult());
                    myViewHolderTwo.tv_cepingrenyuan.setText(gaugeEvaluationTwo.getName());
                    myViewHolderTwo.tv_jianyi.setVisibility(View.GONE);
                    break;
                case "老年人情感状态测评":
                    MyViewHolderOne myViewHolderThree = (MyViewHolderOne) holder;
                    GaugeEvaluation gaugeEvaluationThree = listThree.get(position);
                    myViewHolderThree.tv_time.setText(gaugeEvaluationThree.getCreateDate());
                    myViewHolderThree.tv_score.setText(gaugeEvaluationThree.getScore());
                    myViewHolderThree.tv_zhuangtai.setText(gaugeEvaluationThree.getTestResult());
                    myViewHolderThree.tv_cepingrenyuan.setText(gaugeEvaluationThree.getName());
                    // The score is parsed a second time for the threshold. A score of 15 or more
                    // shows tv_jianyi and 14 or less hides it, so the visibility is reset on every
                    // bind. A non-integer score throws.
                    Integer integer = Integer.valueOf(gaugeEvaluationThree.getScore());
                    if (integer >= 15) {
                        myViewHolderThree.tv_jianyi.setVisibility(View.VISIBLE);
                    } else {
                        myViewHolderThree.tv_jianyi.setVisibility(View.GONE);
                    }
                    break;
                case "冠心病10年患病风险预测":
                    // Both risk predictions show only the date, the name and the score string as
                    // received, with no parsing, so any score text is accepted.
                    MyViewHolderFour myViewHolderFour = (MyViewHolderFour) holder;
                    GaugeEvaluation gaugeEvaluationFour = listFour.get(position);
                    myViewHolderFour.tv_time.setText(gaugeEvaluationFour.getCreateDate());
                    myViewHolderFour.tv_cepingrenyuan.setText(gaugeEvaluationFour.getName());
                    myViewHolderFour.tv_score.setText(gaugeEvaluationFour.getScore());
                    break;
                case "卒中风险预测":
                    MyViewHolderFour myViewHolderFive = (MyViewHolderFour) holder;
                    GaugeEvaluation gaugeEvaluationFive = listFive.get(position);
                    myViewHolderFive.tv_time.setText(gaugeEvaluationFive.getCreateDate());
                    myViewHolderFive.tv_cepingrenyuan.setText(gaugeEvaluationFive.getName());
                    myViewHolderFive.tv_score.setText(gaugeEvaluationFive.getScore());
                    break;
                case "骨质疏松症自我风险评估":
                    MyViewHolderSeven myViewHolderSeven = (MyViewHolderSeven) holder;
                    GaugeEvaluation gaugeEvaluationSeven = listSeven.get(position);
                    myViewHolderSeven.tv_time.setText(gaugeEvaluationSeven.getCreateDate());
                    myViewHolderSeven.tv_cepingrenyuan.setText(gaugeEvaluationSeven.getName());
                    String jielun = gaugeEvaluationSeven.getTestResult();
                    // TextUtils.equals accepts null. Any value other than "1" or "2", including
                    // null, hides tv_yinyangxing. It is made visible again before each bind, so a
                    // recycled holder shows a later "1" or "2".
                    myViewHolderSeven.tv_yinyangxing.setVisibility(View.VISIBLE);
                    if(TextUtils.equals(jielun,"1")){
                        myViewHolderSeven.tv_yinyangxing.setText("阳性，您存在骨质疏松症的风险");
                    }else if(TextUtils.equals(jielun,"2")){
                        myViewHolderSeven.tv_yinyangxing.setText("阴性，您不存在骨质疏松症的风险");
                    }else{
                        myViewHolderSeven.tv_yinyangxing.setVisibility(View.GONE);
                    }
                    String xianfeng = gaugeEvaluationSeven.getScore();
                    // An empty or null score hides the whole ll_cnm view instead of parsing it.
                    if(!TextUtils.isEmpty(xianfeng)){
                        myViewHolderSeven.ll_cnm.setVisibility(View.VISIBLE);
                        // The score may be fractional. The bands test the exact value, but the
                        // shown number is truncated toward zero. For example, "-2.5" gives ind -2,
                        // fails > -1 and passes >= -4, so it shows -2 with the middle label.
                        // "-0.5" shows 0 with the first label. "-4" still falls in the middle
                        // band, and "-4.5" falls in the last. A non-numeric string throws
                        // NumberFormatException.
                        double idouble =Double.parseDouble(xianfeng);
                        int ind = (int)idouble;
                        if(idouble>-1){
                            myViewHolderSeven.tv_difengxian.setText(ind+"低风险");
                        }else if(idouble>=-4){
                            myViewHolderSeven.tv_difengxian.setText(ind+"中风险");
                        }else{
                            myViewHolderSeven.tv_difengxian.setText(ind+"高风险");
                        }
                    }else{
                        myViewHolderSeven.ll_cnm.setVisibility(View.GONE);
                    }
                    break;
                case "用药知识、信念、依从性测评":
                    MyViewHolderSix myViewHolderSix = (MyViewHolderSix) holder;
                    GaugeEvaluation gaugeEvaluationSix = listSix.get(position);
                    myViewHolderSix.tv_time.setText(gaugeEvaluationSix.getCreateDate());

                    String score1 = gaugeEvaluationSix.getScore();
                    myViewHolderSix.tv_score1.setText(score1);
                    // The first score's bands are 0–4, 5–9, 10–14 and 15–18. A value outside 0–18,
                    // such as 19, sets no text on tv_jielun2.
                    Integer score11 = Integer.valueOf(score1);
                    if(score11 >= 0 && score11 <= 4){
                        myViewHolderSix.tv_jielun2.setText("差");
                    }else if(5 <= score11 && score11 <= 9){
                        myViewHolderSix.tv_jielun2.setText("中等");
                    }else if(10 <= score11 && score11 <=14){
                        myViewHolderSix.tv_jielun2.setText("良");
                    }else if(15 <= score11 && score11 <=18){
                        myViewHolderSix.tv_jielun2.setText("优");
                    }

                    String score2 = gaugeEvaluationSix.getBelirfsScore();
                    myViewHolderSix.tv_score2.setText(score2);
                    // The second score's bands are 0–2 and 3–5. Values outside them leave
                    // tv_jielun3 unchanged, and a non-integer string throws.
                    Integer score22 = Integer.valueOf(score2);
                    if(score22 >= 0 && score22 <= 2){
                        myViewHolderSix.tv_jielun3.setText("差");
                    }else if(3 <= score22 && score22 <= 5){
                        myViewHolderSix.tv_jielun3.setText("优");
                    }

                    String score3 = gaugeEvaluationSix.getComplianceScore();
                    myViewHolderSix.tv_score3.setText(score3);
                    Integer score33 = Integer.valueOf(score3);
                    // The third score uses a single cutoff, so every integer gets one of the two
                    // labels: 13 or less, or 14 or more.
                    if(score33 <= 13){
                        myViewHolderSix.tv_jielun.setText("差");
                    }else if(score33 >= 14){
                        myViewHolderSix.tv_jielun.setText("佳");
                    }

                    myViewHolderSix.tv_cepingrenyuan.setText(gaugeEvaluationSix.getName());
                    break;
            }
    }

    @Override
    public int getItemCount() {
        // A null list for the active kind yields zero rows, so onBindViewHolder never reads it.
        int itemCount = 0;
        switch (mStyle) {
            case "老年人生活自理能力自我评估":
                if(listOne!=null){
                    itemCount = listOne.size();
                }
                break;
            case "老年人认知功能测评":
                if(listTwo!=null){
                    itemCount = listTwo.size();
                }
                break;
            case "老年人情感状态测评":
                if(listThree!=null){
                    itemCount = listThree.size();
                }
                break;
            case "冠心病10年患病风险预测":
                if(listFour!=null){
                    itemCount = listFour.size();
                }
                break;
            case "卒中风险预测":
                if(listFive!=null){
                    itemCount = listFive.size();
                }
                break;
            case "骨质疏松症自我风险评估":
                if(listSeven!=null){
                    itemCount = listSeven.size();
                }
                break;
            case "用药知识、信念、依从性测评":
                if(listSix!=null){
                    itemCount = listSix.size();
                }
                break;
        }
        return itemCount;
    }

    /**
     * Holder shared by the first three assessment kinds. tv_jianyi is only shown or hidden by the
     * adapter, never given text.
     */
    class MyViewHolderOne extends RecyclerView.ViewHolder {
        private final TextView tv_score;
        private final TextView tv_time;
        private final TextView tv_zhuangtai;
        private final TextView tv_jianyi;
        private final TextView tv_cepingrenyuan;

        public MyViewHolderOne(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_score = (TextView) itemView.findViewById(R.id.tv_score);
            tv_zhuangtai = (TextView) itemView.findViewById(R.id.tv_zhuangtai);
            tv_jianyi = (TextView) itemView.findViewById(R.id.tv_jianyi);
            tv_cepingrenyuan = (TextView) itemView.findViewById(R.id.tv_cepingrenyuan);
        }
    }
    /**
     * Holder shared by the two risk predictions; it binds three TextViews from item_lbcp_four.
     */
    class MyViewHolderFour extends RecyclerView.ViewHolder {
        private final TextView tv_score;
        private final TextView tv_time;
        private final TextView tv_cepingrenyuan;

        public MyViewHolderFour(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_score = (TextView) itemView.findViewById(R.id.tv_score);
            tv_cepingrenyuan = (TextView) itemView.findViewById(R.id.tv_cepingrenyuan);
        }
    }
    /**
     * Holder for the medication assessment. It holds three score/label pairs: tv_score1 with
     * tv_jielun2, tv_score2 with tv_jielun3, and tv_score3 with tv_jielun.
     */
    class MyViewHolderSix extends RecyclerView.ViewHolder {
        private final TextView tv_score1;
        private final TextView tv_score2;
        private final TextView tv_score3;
        private final TextView tv_time;
        private final TextView tv_jielun;
        private final TextView tv_jielun2;
        private final TextView tv_jielun3;
        private final TextView tv_cepingrenyuan;

        public MyViewHolderSix(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_score1 = (TextView) itemView.findViewById(R.id.tv_score1);
            tv_score2 = (TextView) itemView.findViewById(R.id.tv_score2);
            tv_score3 = (TextView) itemView.findViewById(R.id.tv_score3);
            tv_jielun = (TextView) itemView.findViewById(R.id.tv_jielun);
            tv_jielun2 = (TextView) itemView.findViewById(R.id.tv_jielun2);
            tv_jielun3 = (TextView) itemView.findViewById(R.id.tv_jielun3);
            tv_cepingrenyuan = (TextView) itemView.findViewById(R.id.tv_cepingrenyuan);
        }
    }

    /**
     * Holder built from item_lbcp_five. ll_cnm is shown only when a score exists, and
     * tv_difengxian then gets the truncated score with its band label.
     */
    class MyViewHolderSeven extends RecyclerView.ViewHolder {
        private final TextView tv_score;
        private final TextView tv_time;
        private final TextView tv_yinyangxing;
        private final TextView tv_difengxian;
        private final TextView tv_cepingrenyuan;
        private final LinearLayout ll_cnm;

        public MyViewHolderSeven(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_score = (TextView) itemView.findViewById(R.id.tv_score);
            tv_difengxian = (TextView) itemView.findViewById(R.id.tv_difengxian);
            tv_cepingrenyuan = (TextView) itemView.findViewById(R.id.tv_cepingrenyuan);
            tv_yinyangxing = (TextView) itemView.findViewById(R.id.tv_yinyangxing);
            ll_cnm = (LinearLayout) itemView.findViewById(R.id.ll_cnm);
        }
    }
}
