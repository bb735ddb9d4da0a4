/*
 * Shows a list of biochemistry audit items in a RecyclerView, with one of four row layouts per
 * item. getItemViewType picks the layout from the item's auditing-conditions string, and
 * onCreateViewHolder inflates the matching layout into its own holder class. onBindViewHolder
 * fills that holder's name, result and (for types 3 and 4) method line, and wires two click
 * targets. Each click target hands the row position and the whole list to a caller-registered
 * listener. A tap on the row goes to one shared item listener, and a tap on the reference area
 * goes to a separate listener for each layout type.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;

import java.util.ArrayList;

/**
 * The adapter only reads the items and never adds, removes or reorders them, so any change to the
 * list has to come from the caller before it notifies the RecyclerView.
 */
public class BiochemicalShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor keeps the caller's list itself rather than a copy, and every position the
     * adapter reports to a listener indexes into this same list.
     */
    private ArrayList<BiochemistryAuditing> biochemistryAuditingList;
    private Context mContext;
    private Resources mResources;
    /**
     * View-type ids returned by getItemViewType; onCreateViewHolder and onBindViewHolder switch on
     * the same four values, so a new type must be added to all three methods.
     */
    private static final int TYPE_1=1;
    private static final int TYPE_2=2;
    private static final int TYPE_3=3;
    private static final int TYPE_4=4;
    /**
     * Each of these is overwritten on every bind of its type, so it only ever points at the most
     * recently bound holder of that layout, not at any particular row.
     */
    private MyViewHolderOne myViewHolderOne;
    private MyViewHolderTwo myViewHolderTwo;
    private MyViewHolderThree myViewHolderThree;
    private MyViewHolderFour myViewHolderFour;
    /**
     * One reference-click listener per layout type: a tap on rv_cankao is routed to the listener
     * that matches the row's type, so a caller that wants every row handled must register all
     * four. An unset listener makes that tap do nothing.
     */
    private MyViewHolderOneListener myViewHolderOneListener;
    private MyViewHolderTwoListener myViewHolderTwoListener;
    private MyViewHolderThreeListener myViewHolderThreeListener;
    private MyViewHolderFourListener myViewHolderFourListener;
    /**
     * Shared by all four layouts for taps on the row body; when it is null, row taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public BiochemicalShowAdapter(ArrayList<BiochemistryAuditing> biochemistryAuditingList, Context mContext, Resources mResources){
        this.biochemistryAuditingList = biochemistryAuditingList;
        this.mContext=mContext;
        this.mResources=mResources;

    }

    /**
     * Builds a holder for one of the four row layouts. The returned holder is later cast back to
     * the same class in onBindViewHolder, which depends on the view type passed there matching the
     * one used here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // getItemViewType can only return TYPE_1 to TYPE_4, so one of these cases always matches
        // and holder is never left null for types it produces.
        switch (viewType) {
            case TYPE_1:
                View style_one = View.inflate(mContext, R.layout.biochemical_style_one, null);
                holder = new MyViewHolderOne(style_one);
                break;
            case TYPE_2:
                View style_two = View.inflate(mContext, R.layout.biochemical_style_two, null);
                holder = new MyViewHolderTwo(style_two);
                break;
            case TYPE_3:
                View style_three = View.inflate(mContext, R.layout.biochemical_style_three, null);
                holder = new MyViewHolderThree(style_three);
                break;
            case TYPE_4:
                View style_four = View.inflate(mContext, R.layout.biochemical_style_four, null);
                holder = new MyViewHolderFour(style_four);
                break;
        }
        return holder;
    }

    /**
     * Fills a recycled or new holder for the item at position. Every text field is set on each
     * bind, even to "", because a recycled holder still shows the previous row's text. Click
     * listeners are also replaced on each bind so that they capture this row's position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the same position, so it matches the type the holder
        // was created for and the cast in each case is valid.
        int type = getItemViewType(position);
        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
        switch (type) {
            case TYPE_1:
                myViewHolderOne = (MyViewHolderOne) holder;
                // Java evaluates this left to right, so position 0 becomes 1 + "." = "1.", giving
                // 1-based row numbers.
                myViewHolderOne.tv_flag_count.setText(position+1 + ".");
                // A null or empty name both clear the field, so a recycled row never keeps an old
                // name.
                if(biochemistryAuditing.getName()!=null&&!biochemistryAuditing.getName().equals("")){
                    myViewHolderOne.tv_jianchamingcheng.setText(biochemistryAuditing.getName());
                }else {
                    myViewHolderOne.tv_jianchamingcheng.setText("");
                }
                // The result line is the value, plus the unit when both are present; an empty
                // value blanks the line even if a unit exists. For value "5.6" and unit "mmol/L"
                // this layout shows "5.6 mmol/L" with one space, while types 2 to 4 put two spaces
                // between them.
                if(biochemistryAuditing.getParameter_value()!=null&&!biochemistryAuditing.getParameter_value().equals("")){
                    myViewHolderOne.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                    if(biochemistryAuditing.getParameter_unit()!=null&&!biochemistryAuditing.getParameter_unit().equals("")){
                        myViewHolderOne.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value()+" "+biochemistryAuditing.getParameter_unit());
                    }else {
                        myViewHolderOne.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                    }
                }else {
                    myViewHolderOne.et_jianchajieguo.setText("");
                }
                // The whole list is passed along with the position, so the receiver can look up or
                // change the tapped item itself.
                myViewHolderOne.ll_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.ItemClick(position,biochemistryAuditingList);
                        }
                    }
                });
                // The reference area has its own listener, separate from the row tap, so both can
                // be handled differently by the caller.
                myViewHolderOne.rv_cankao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderOneListener != null) {
                            myViewHolderOneListener.cankaoListenner(position,biochemistryAuditingList);
                        }
                    }
                });

                break;
            case TYPE_2:
                // Same binding as type 1, except that value and unit are joined with two spaces.
                myViewHolderTwo = (MyViewHolderTwo) holder;
                myViewHolderTwo.tv_flag_count.setText(position+1 + ".");
                if(biochemistryAuditing.getName()!=null&&!biochemistryAuditing.getName().equals("")){
                    myViewHolderTwo.tv_jianchamingcheng.setText(biochemistryAuditing.getName());
                }else {
                    myViewHolderTwo.tv_jianchamingcheng.setText("");
                }
                if(biochemistryAuditing.getParameter_value()!=null&&!biochemistryAuditing.getParameter_value().equals("")){
                    myViewHolderTwo.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                    if(biochemistryAuditing.getParameter_unit()!=null&&!biochemistryAuditing.getParameter_unit().equals("")){
                        myViewHolderTwo.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value()+"  "+biochemistryAuditing.getParameter_unit());
                    }else {
                        myViewHolderTwo.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                    }
                }else {
                    myViewHolderTwo.et_jianchajieguo.setText("");
                }
                myViewHolderTwo.ll_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.ItemClick(position,biochemistryAuditingList);
                        }
                    }
                });
                myViewHolderTwo.rv_cankao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderTwoListener != null) {
                            myViewHolderTwoListener.cankaoListenner(position,biochemistryAuditingList);
                        }
                    }
                });

                break;
            // Type 3 adds the check-method line; an item without a method gets "" there.
            case TYPE_3:
                myViewHolderThree = (MyViewHolderThree) holder;
                myViewHolderThree.tv_flag_count.setText(position+1 + ".");
                if(biochemistryAuditing.getName()!=null&&!biochemistryAuditing.getName().equals("")){
                    myViewHolderThree.tv_jianchamingcheng.setText(biochemistryAuditing.getName());
                }else {
                    myViewHolderThree.tv_jianchamingcheng.setText("");
                }
                if(biochemistryAuditing.getParameter_value()!=null&&!biochemistryAuditing.getParameter_value().equals("")){
                    myViewHolderThree.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                    if(biochemistryAuditing.getParameter_unit()!=null&&!biochemistryAuditing.getParameter_unit().equals("")){
                        myViewHolderThree.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value()+"  "+biochemistryAuditing.getParameter_unit());
                    }else {
                        myViewHolderThree.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                    }
                }else {
                    myViewHolderThree.et_jianchajieguo.setText("");
                }
                if(biochemistryAuditing.getCheck_method()!=null&&!biochemistryAuditing.getCheck_method().equals("")){
                    myViewHolderThree.tv_jianchafangfa.setText(biochemistryAuditing.getCheck_method());
                }else {
                    myViewHolderThree.tv_jianchafangfa.setText("");
                }
                myViewHolderThree.ll_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.ItemClick(position,biochemistryAuditingList);
                        }
                    }
                });
                myViewHolderThree.rv_cankao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderThreeListener != null) {
                            myViewHolderThreeListener.cankaoListenner(position,biochemistryAuditingList);
                        }
                    }
                });
                break;
            case TYPE_4:
                // Type 4 covers every auditing-conditions string not matched by the first three
                // types, so its second line falls back through several fields.
                myViewHolderFour = (MyViewHolderFour) holder;
                myViewHolderFour.tv_flag_count.setText(position+1 + ".");
                biochemistryAuditing.getAuditing_conditions();
                if(biochemistryAuditing.getName()!=null&&!biochemistryAuditing.getName().equals("")){
                    myViewHolderFour.tv_jianchamingcheng.setText(biochemistryAuditing.getName());
                }else {
                    myViewHolderFour.tv_jianchamingcheng.setText("");
                }
                if(biochemistryAuditing.getParameter_value()!=null&&!biochemistryAuditing.getParameter_value().equals("")){
                    myViewHolderFour.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                    if(biochemistryAuditing.getParameter_unit()!=null&&!biochemistryAuditing.getParameter_unit().equals("")){
                        myViewHolderFour.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value()+"  "+biochemistryAuditing.getParameter_unit());
                    }else {
                        myViewHolderFour.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                    }
                }else {
                    myViewHolderFour.et_jianchajieguo.setText("");
                }
                // The second line shows the first non-empty of check method, drug usage, or test
                // time, in that order. Only the test-time branch relabels tv2_no; the others restore
                // the layout's label, and if all three are empty the second line is cleared.
                myViewHolderFour.tv2_no.setText(myViewHolderFour.tv2_no_text);
                if(biochemistryAuditing.getCheck_method()!=null&&!biochemistryAuditing.getCheck_method().equals("")){
                    // Logs the check method at error level under a tag made from the position,
                    // e.g. "3getCheck_method" for position 3.
                    Log.e(position+"getCheck_method",biochemistryAuditing.getCheck_method());
                    myViewHolderFour.tv_jianchafangfa.setText(biochemistryAuditing.getCheck_method());
                }else if(biochemistryAuditing.getDrug_usage()!=null&&!biochemistryAuditing.getDrug_usage().equals("")){
                    myViewHolderFour.tv_jianchafangfa.setText(biochemistryAuditing.getDrug_usage());
                }else if(biochemistryAuditing.getTest_time()!=null&&!biochemistryAuditing.getTest_time().equals("")){
                    myViewHolderFour.tv2_no.setText("检查时间:");
                    myViewHolderFour.tv_jianchafangfa.setText(biochemistryAuditing.getTest_time());
                }else {
                    myViewHolderFour.tv_jianchafangfa.setText("");
                }

                myViewHolderFour.ll_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.ItemClick(position,biochemistryAuditingList);
                        }
                    }
                });
                // As with the other types, taps on the reference area go only to the type-specific
                // listener, here myViewHolderFourListener.
                myViewHolderFour.rv_cankao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderFourListener != null) {
                            myViewHolderFourListener.cankaoListenner(position,biochemistryAuditingList);
                        }
                    }
                });



                break;
        }

    }

    /**
     * One row per list entry, including any null entries.
     */
    @Override
    public int getItemCount() {
        return biochemistryAuditingList.size();
    }

    // The layout style is chosen by which fields the item is audited on
    @Override
    public int getItemViewType(int position) {
        // The match is an exact string comparison, so element order and spacing count:
        // "parameterValue,parameterUnit" gives TYPE_2, while "parameterUnit,parameterValue" or a
        // null conditions value falls through to TYPE_4.
        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
        String auditing_conditions=null;
        // A null list entry skips every comparison and reaches the TYPE_1 return at the end.
        if(biochemistryAuditing!=null) {
            auditing_conditions = biochemistryAuditing.getAuditing_conditions();
            if("parameterValue".equals(auditing_conditions)){

                return TYPE_1;
            }else if("parameterValue,parameterUnit".equals(auditing_conditions)){

                return TYPE_2;

            }else if("parameterValue,checkMethod".equals(auditing_conditions)){
                return TYPE_3;
            }else {
                return TYPE_4;
            }
        }

        return TYPE_1;
    }
    /**
     * Holder for biochemical_style_one. It has no method line, so it binds only the number, name
     * and result, plus the two click areas.
     */
    class MyViewHolderOne extends RecyclerView.ViewHolder{

        private final TextView tv_jianchamingcheng;

        private final TextView et_jianchajieguo;


        private final RelativeLayout rv_cankao;
        private final TextView tv_flag_count;
        private final LinearLayout ll_one;

        public MyViewHolderOne(View itemView) {
            super(itemView);
            tv_jianchamingcheng = (TextView) itemView.findViewById(R.id.tv_jianchamingcheng);

            et_jianchajieguo = (TextView) itemView.findViewById(R.id.et_jianchajieguo);

            rv_cankao = (RelativeLayout) itemView.findViewById(R.id.rv_cankao);
            tv_flag_count = (TextView) itemView.findViewById(R.id.tv_flag_count);
            ll_one = (LinearLayout) itemView.findViewById(R.id.ll_one);
        }
    }
    /**
     * Holder for biochemical_style_two. It has the same views as type 1, with ll_two as the row
     * tap area.
     */
    class MyViewHolderTwo extends RecyclerView.ViewHolder{

        private final TextView tv_jianchamingcheng;

        private final TextView et_jianchajieguo;


        private final RelativeLayout rv_cankao;
        private final TextView tv_flag_count;
        private final LinearLayout ll_two;

        public MyViewHolderTwo(View itemView) {
            super(itemView);
            tv_jianchamingcheng = (TextView) itemView.findViewById(R.id.tv_jianchamingcheng);

            et_jianchajieguo =(TextView) itemView.findViewById(R.id.et_jianchajieguo);
            rv_cankao = (RelativeLayout) itemView.findViewById(R.id.rv_cankao);
            tv_flag_count = (TextView) itemView.findViewById(R.id.tv_flag_count);
            ll_two = (LinearLayout) itemView.findViewById(R.id.ll_two);
        }
    }
    /**
     * Holder for biochemical_style_three, which adds the method text view on top of the type 1
     * views.
     */
    class MyViewHolderThree extends RecyclerView.ViewHolder{

        private final TextView tv_jianchamingcheng;

        /**
         * Shows the check method for type 3, or "" when there is none.
         */
        private final TextView tv_jianchafangfa;
        private final TextView et_jianchajieguo;


        private final RelativeLayout rv_cankao;
        private final TextView tv_flag_count;
        private final LinearLayout ll_three;

        public MyViewHolderThree(View itemView) {
            super(itemView);
            tv_jianchamingcheng = (TextView) itemView.findViewById(R.id.tv_jianchamingcheng);
            tv_jianchafangfa = (TextView) itemView.findViewById(R.id.tv_jianchafangfa);
            et_jianchajieguo =(TextView) itemView.findViewById(R.id.et_jianchajieguo);
            rv_cankao = (RelativeLayout) itemView.findViewById(R.id.rv_cankao);
            tv_flag_count = (TextView) itemView.findViewById(R.id.tv_flag_count);
            ll_three = (LinearLayout) itemView.findViewById(R.id.ll_three);
        }
    }
      /**
       * Holder for biochemical_style_four. Besides the method line, it keeps tv2_no and its
       * original text so that a bind can relabel the line and a later bind can restore it.
       */
      class MyViewHolderFour extends RecyclerView.ViewHolder{

        private final TextView tv_jianchamingcheng;

        private final TextView tv_jianchafangfa;
        private final TextView et_jianchajieguo;
        private final RelativeLayout rv_cankao;
        private final TextView tv2_no;
        /**
         * This is the label from the inflated layout, saved so that a bind can restore it after
         * the test-time branch has replaced it.
         */
        private final CharSequence tv2_no_text;
        private final TextView tv_flag_count;
        private final LinearLayout ll_four;

        public MyViewHolderFour(View itemView) {
            super(itemView);
            tv_jianchamingcheng = (TextView) itemView.findViewById(R.id.tv_jianchamingcheng);
            tv_jianchafangfa = (TextView) itemView.findViewById(R.id.tv_jianchafangfa);
            rv_cankao = (RelativeLayout) itemView.findViewById(R.id.rv_cankao);
            et_jianchajieguo =(TextView) itemView.findViewById(R.id.et_jianchajieguo);
            tv2_no = (TextView) itemView.findViewById(R.id.tv2_no);
            // This is read in the constructor, before any bind has changed the label, so it always
            // holds the layout's own text.
            tv2_no_text = tv2_no.getText();
            tv_flag_count = (TextView) itemView.findViewById(R.id.tv_flag_count);
            ll_four = (LinearLayout) itemView.findViewById(R.id.ll_four);

        }
    }
    /**
     * The four reference-click interfaces have the same method signature; they differ only in
     * which layout type's taps they receive.
     */
    public interface MyViewHolderOneListener{
        void cankaoListenner(int posittion, ArrayList<BiochemistryAuditing> biochemistryAuditingList);
    }
    public interface MyViewHolderTwoListener{
        void cankaoListenner(int posittion, ArrayList<BiochemistryAuditing> biochemistryAuditingList);

    }
    public interface MyViewHolderThreeListener{
        void cankaoListenner(int posittion, ArrayList<BiochemistryAuditing> biochemistryAuditingList);
    }
    public interface MyViewHolderFourListener{
        void cankaoListenner(int posittion, ArrayList<BiochemistryAuditing> biochemistryAuditingList);

    }

    /**
     * Can be called at any time, because each click looks up the listener field when it fires
     * rather than when the row is bound.
     */
    public void setMyViewHolderOneListener(BiochemicalShowAdapter.MyViewHolderOneListener myViewHolderOneListener) {
        this.myViewHolderOneListener = myViewHolderOneListener;
    }
    public void setMyViewHolderTwoListener(BiochemicalShowAdapter.MyViewHolderTwoListener myViewHolderTwoListener) {
        this.myViewHolderTwoListener = myViewHolderTwoListener;
    }
    public void setMyViewHolderThreeListener(BiochemicalShowAdapter.MyViewHolderThreeListener myViewHolderThreeListener) {
        this.myViewHolderThreeListener = myViewHolderThreeListener;
    }
    public void setMyViewHolderFourListener(BiochemicalShowAdapter.MyViewHolderFourListener myViewHolderFourListener) {
        this.myViewHolderFourListener = myViewHolderFourListener;
    }
    /**
     * Replaces any earlier item listener; passing null turns row taps off for every layout.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Receives the tapped row's position and the adapter's backing list.
     */
    public interface OnItemClickListener {
        void ItemClick(int position,ArrayList<BiochemistryAuditing> biochemistryAuditingList);
    }
}
