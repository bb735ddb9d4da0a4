/*
 * Binds a list of biochemistry audit items to a RecyclerView, choosing one of four row layouts
 * from each item's auditing-condition string and filling name, result, unit and method fields.
 * Binding attaches click, long-click and focus listeners to every row; they forward the row's
 * bind-time position and the live list to callback interfaces that the host registers through
 * setters. Result and unit edits are written back into the list by two TextWatcher classes,
 * attached only while their field has focus. The shared fields mType and mUnitType, together with
 * the current watcher instances, tell those watchers which callback to notify, so they hold
 * meaning only for the field that currently has focus.
 */
package com.elvano.healthyarchives.com.jklc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;

import java.util.List;

/**
 * 功能:生化检验单子项适配器
 */
public class BiochemicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to inflate the four row layouts in onCreateViewHolder.
     */
    private Context mContext;
    /**
     * Held by reference, not copied: the text watchers write edits straight into its items, and
     * every callback receives this same list, so changes the host makes through it show up on the
     * next bind.
     */
    private List<BiochemistryAuditing> biochemistryAuditingList;
    /**
     * Supplies the black text color applied to fields that have a value.
     */
    private Resources mResources;

    /**
     * Nothing is checked here; a null list gives zero rows through getItemCount.
     */
    public BiochemicalAdapter(List<BiochemistryAuditing> biochemistryAuditingList, Context mContext, Resources resources) {
        this.biochemistryAuditingList = biochemistryAuditingList;
        this.mContext = mContext;
        this.mResources = resources;
    }

    // 1：验证化验结果，2：验证化验结果和单位，3：验证化验结果和检验方法 ,4:其他审核条件
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int TYPE_3 = 3;
    private static final int TYPE_4 = 4;

    /**
     * Row type of the result EditText that last gained focus, -1 until one does.
     * EdittextChangeListener1 reads it to pick which of the four per-type listeners to notify, so
     * the TYPE_ constants must mean the same thing here as in getItemViewType.
     */
    private int mType = -1;
    /**
     * Set to TYPE_1 when the unit EditText of a TYPE_2 row gains focus; EdittextChangeListener2
     * acts only on that value. It is never reset when focus leaves.
     */
    private int mUnitType = -1;
    /**
     * Position whose unit text was last edited, -1 before any edit. A later bind of that position
     * makes its unit EditText focusable again.
     */
    private int mChangePosition = -1;


    /**
     * viewType always comes from getItemViewType, which returns only 1 to 4, so one case matches
     * and the null initial value is not returned for those types.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_1:
                // With a null parent the XML root's layout_ attributes are not applied, so the
                // item's layout params come from the RecyclerView.
                View style_one = View.inflate(mContext, R.layout.biochemical_style_one_bl, null);
                holder = new MyViewHolderOne(style_one);
                break;
            case TYPE_2:
                View style_two = View.inflate(mContext, R.layout.biochemical_style_two_bj, null);
                holder = new MyViewHolderTwo(style_two);
                break;
            case TYPE_3:
                View style_three = View.inflate(mContext, R.layout.biochemical_style_three_bj, null);
                holder = new MyViewHolderThree(style_three);
                break;
            case TYPE_4:
                View style_four = View.inflate(mContext, R.layout.biochemical_style_four_bj, null);
                holder = new MyViewHolderFour(style_four);
                break;
        }
        return holder;
    }


    /**
     * Matching is exact and case-sensitive, so key order inside the string matters. For example
     * "parameterValue,parameterUnit" gives TYPE_2, while "parameterUnit,parameterValue" falls
     * through to TYPE_4.
     */
    public int getItemViewType(int position) {
        BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);
        if (biochemistryAuditing != null) {
            if ("parameterValue".equals(biochemistryAuditing.getAuditing_conditions())) {
                return TYPE_1;
            } else if ("parameterValue,parameterUnit".equals(biochemistryAuditing.getAuditing_conditions())) {
                return TYPE_2;
            } else if ("parameterValue,checkMethod".equals(biochemistryAuditing.getAuditing_conditions())) {
                return TYPE_3;
            } else {
                // Any other condition lands here, including a null or empty string and strings
                // with extra keys.
                return TYPE_4;
            }
        } else {
            // A null item gets the TYPE_1 layout, whose binding branch is the only one that
            // null-checks the item, so the other branches never receive null.
            return TYPE_1;
        }
    }

    /**
     * Runs on every bind, including reuse of a recycled holder, so each branch resets every text
     * it shows and replaces its click, long-click and focus listeners. The casts hold because
     * RecyclerView only rebinds a holder to a position of the same view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Copied into a final local so the anonymous listeners can capture it. Every callback
        // reports this bind-time position, which stays fixed until the row is bound again.
        final int p = position;
        // Recomputed from the item, so it agrees with the type the holder was created for.
        final int type = getItemViewType(position);
        // May be null for TYPE_1 rows, as getItemViewType allows.
        final BiochemistryAuditing biochemistryAuditing = biochemistryAuditingList.get(position);

        switch (type) {
            case TYPE_1:
                final MyViewHolderOne myViewHolderOne = (MyViewHolderOne) holder;
                // One-based row number: position 0 shows "1.".
                myViewHolderOne.tv_flag_count.setText((position + 1) + ".");
                // 检查名称
                if (biochemistryAuditing != null && biochemistryAuditing.getName() != null && !biochemistryAuditing.getName().equals("")) {
                    myViewHolderOne.tv_jianchamingcheng.setText(biochemistryAuditing.getName());
                } else {
                    myViewHolderOne.tv_jianchamingcheng.setText("");
                }
                // 检查结果
                if (biochemistryAuditing != null && biochemistryAuditing.getParameter_value() != null && !biochemistryAuditing.getParameter_value().equals("")) {
                    myViewHolderOne.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                } else {
                    myViewHolderOne.et_jianchajieguo.setText("");
                }
                // 长按触发事件
                myViewHolderOne.ll_one.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Long presses on the container and on each child report the same
                        // position, so the host gets one kind of event whichever part of the row
                        // was pressed.
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        // Returning true consumes the long press, so the click listener does not
                        // also fire on release, and on the EditText its own long-press text
                        // selection does not start.
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderOne.et_jianchajieguo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderOne.tv_jianchamingcheng.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderOne.tv_flag_count.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderOne.rv_cankao.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 点击触发事件
                myViewHolderOne.ll_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only taps on the container go here; children with their own click
                        // listeners handle their taps themselves.
                        if (onItemClickListener != null) {
                            onItemClickListener.ItemClick(p, biochemistryAuditingList);
                        }
                    }
                });
                // 检查名称点击事件
                myViewHolderOne.tv_jianchamingcheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row of this type calls only the listener set through
                        // setMyViewHolderOneListener; when none is set the tap does nothing.
                        if (myViewHolderOneListener != null) {
                            myViewHolderOneListener.jianchamingchengListener(p, biochemistryAuditingList);
                        }
                    }
                });
                // 检查结果输入框
                myViewHolderOne.et_jianchajieguo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The watcher exists only while the field has focus. Attaching it here
                        // rather than at bind keeps the setText calls made while binding unfocused
                        // recycled views from writing back into the list.
                        if (hasFocus) {
                            // Tells the shared watcher which listener to notify, since the watcher
                            // holds no reference to the holder type.
                            mType = TYPE_1;
                            // Each focus gain creates a new watcher bound to this row's bind-time
                            // position and its own EditText, and replaces the shared field.
                            mEdittextChangeListener1 = new EdittextChangeListener1(p, myViewHolderOne.et_jianchajieguo);
                            myViewHolderOne.et_jianchajieguo.addTextChangedListener(mEdittextChangeListener1);
                        } else {
                            // Removes whichever watcher the shared field holds at this moment, so
                            // it relies on the view losing focus being told before the newly
                            // focused view replaces the field.
                            myViewHolderOne.et_jianchajieguo.removeTextChangedListener(mEdittextChangeListener1);
                        }
                    }
                });
                // 查看参考
                myViewHolderOne.rv_cankao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes no view, so the callback can only act through the position and
                        // the list.
                        if (myViewHolderOneListener != null) {
                            myViewHolderOneListener.cankaoListenner(p, biochemistryAuditingList);
                        }
                    }
                });
                break;
            case TYPE_2:
                // Non-null here because getItemViewType sends null items to TYPE_1, so no null
                // check is needed before reading the item.
                final MyViewHolderTwo myViewHolderTwo = (MyViewHolderTwo) holder;
                myViewHolderTwo.tv_flag_count.setText((position + 1) + ".");
                // 检查名称
                if (biochemistryAuditing.getName() != null && !biochemistryAuditing.getName().equals("")) {
                    // Black is applied only when there is a value; an empty value clears the text
                    // but leaves whatever color the recycled view had.
                    myViewHolderTwo.tv_jianchamingcheng.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderTwo.tv_jianchamingcheng.setText(biochemistryAuditing.getName());
                } else {
                    myViewHolderTwo.tv_jianchamingcheng.setText("");
                }
                // 检查结果
                if (biochemistryAuditing.getParameter_value() != null && !biochemistryAuditing.getParameter_value().equals("")) {
                    myViewHolderTwo.et_jianchajieguo.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderTwo.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                } else {
                    myViewHolderTwo.et_jianchajieguo.setText("");
                }
                // 单位
                if (biochemistryAuditing.getParameter_unit() != null && !biochemistryAuditing.getParameter_unit().equals("")) {
                    // Both unit views get the same text because only one is visible at a time,
                    // chosen below from the unit set.
                    myViewHolderTwo.et_danwei.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderTwo.et_danwei.setText(biochemistryAuditing.getParameter_unit());
                    myViewHolderTwo.tv_danwei.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderTwo.tv_danwei.setText(biochemistryAuditing.getParameter_unit());
                } else {
                    myViewHolderTwo.et_danwei.setText("");
                    myViewHolderTwo.tv_danwei.setText("");
                }

                // Only ever turns focusability on; no branch here turns it off, so the row stays
                // focusable after another position is edited.
                if (mChangePosition == position) {
                    myViewHolderTwo.et_danwei.setFocusable(true);
                    myViewHolderTwo.et_danwei.setFocusableInTouchMode(true);
                }

                // A non-empty unit set shows tv_danwei, whose taps go to danweiTvListenner, and
                // hides the EditText; a null or empty set shows et_danwei for typing. For example,
                // a set of three units hides et_danwei.
                if (biochemistryAuditing.getUnitSet() != null) {
                    if (biochemistryAuditing.getUnitSet().size() > 0) {
                        myViewHolderTwo.tv_danwei.setVisibility(View.VISIBLE);
                        myViewHolderTwo.et_danwei.setVisibility(View.GONE);
                    } else {
                        myViewHolderTwo.tv_danwei.setVisibility(View.GONE);
                        myViewHolderTwo.et_danwei.setVisibility(View.VISIBLE);
                    }
                } else {
                    myViewHolderTwo.tv_danwei.setVisibility(View.GONE);
                    myViewHolderTwo.et_danwei.setVisibility(View.VISIBLE);
                }

                // 长按触发事件
                myViewHolderTwo.ll_two.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderTwo.rv_cankao.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderTwo.et_jianchajieguo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderTwo.et_danwei.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderTwo.tv_jianchamingcheng.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 点击触发事件
                myViewHolderTwo.ll_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same container tap callback as every other row type, with this row's
                        // bind-time position.
                        if (onItemClickListener != null) {
                            onItemClickListener.ItemClick(p, biochemistryAuditingList);
                        }
                    }
                });
                // 检查名称
                myViewHolderTwo.tv_jianchamingcheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderTwoListener != null) {
                            myViewHolderTwoListener.jianchamingchengListener(p, biochemistryAuditingList);
                        }
                    }
                });
                // 检查结果输入框
                myViewHolderTwo.et_jianchajieguo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // Same watcher class as the TYPE_1 row; only mType differs, which
                            // routes edits to myViewHolderTwoListener.
                            mType = TYPE_2;
                            mEdittextChangeListener1 = new EdittextChangeListener1(p, myViewHolderTwo.et_jianchajieguo);
                            myViewHolderTwo.et_jianchajieguo.addTextChangedListener(mEdittextChangeListener1);
                        } else {
                            myViewHolderTwo.et_jianchajieguo.removeTextChangedListener(mEdittextChangeListener1);
                        }
                    }
                });
                // 单位输入框
                myViewHolderTwo.et_danwei.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // Unit edits use their own flag and watcher, so a focused unit field
                            // leaves mType and the result watcher untouched.
                            mUnitType = TYPE_1;
                            // Replaces the shared unit watcher, bound to this row's position and
                            // et_danwei.
                            mEdittextChangeListener2 = new EdittextChangeListener2(p, myViewHolderTwo.et_danwei);
                            myViewHolderTwo.et_danwei.addTextChangedListener(mEdittextChangeListener2);
                        } else {
                            // Like the result field, this removes whatever unit watcher the shared
                            // field holds when focus leaves.
                            myViewHolderTwo.et_danwei.removeTextChangedListener(mEdittextChangeListener2);
                        }
                    }
                });
                // 单位下拉按钮
                myViewHolderTwo.tv_danwei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderTwoListener != null) {
                            // The visible TextView is passed so the callback can show the chosen
                            // unit directly; this tap does not change the item's parameter_unit.
                            myViewHolderTwoListener.danweiTvListenner(p, biochemistryAuditingList, myViewHolderTwo.tv_danwei);
                            Log.e("myViewHolderTwo", "下标" + p);
                            Log.e("myViewHolderTwo", "" + myViewHolderTwo);
                            Log.e("myViewHolderTwo", "" + myViewHolderTwo.tv_danwei);
                        }
                    }
                });

                // 查看参考
                myViewHolderTwo.rv_cankao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderTwoListener != null) {
                            // Reports the reference tap to the TYPE_2 listener only.
                            myViewHolderTwoListener.cankaoListenner(p, biochemistryAuditingList);
                        }
                    }
                });

                break;
            case TYPE_3:
                // Rows with an editable result and a check method shown as text that changes only
                // through jianchafangfaListener.
                final MyViewHolderThree myViewHolderThree = (MyViewHolderThree) holder;
                myViewHolderThree.tv_flag_count.setText((position + 1) + ".");

                // 检查名称
                if (biochemistryAuditing.getName() != null && !biochemistryAuditing.getName().equals("")) {
                    myViewHolderThree.tv_jianchamingcheng.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderThree.tv_jianchamingcheng.setText(biochemistryAuditing.getName());
                } else {
                    myViewHolderThree.tv_jianchamingcheng.setText("");
                }
                // 检查结果
                if (biochemistryAuditing.getParameter_value() != null && !biochemistryAuditing.getParameter_value().equals("")) {
                    myViewHolderThree.et_jianchajieguo.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderThree.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                } else {
                    myViewHolderThree.et_jianchajieguo.setText("");
                }
                // 检查方法
                if (biochemistryAuditing.getCheck_method() != null && !biochemistryAuditing.getCheck_method().equals("")) {
                    // The method is a TextView, not an EditText, so it has no watcher and changes
                    // only through the click callback below.
                    myViewHolderThree.tv_jianchafangfa.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderThree.tv_jianchafangfa.setText(biochemistryAuditing.getCheck_method());
                } else {
                    myViewHolderThree.tv_jianchafangfa.setText("");
                }
                // 长按触发事件
                myViewHolderThree.ll_three.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderThree.rv_cankao.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderThree.et_jianchajieguo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderThree.tv_jianchafangfa.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderThree.tv_jianchamingcheng.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderThree.tv_flag_count.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 点击触发事件
                myViewHolderThree.ll_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.ItemClick(p, biochemistryAuditingList);
                        }
                    }
                });
                // 检查名称
                myViewHolderThree.tv_jianchamingcheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderThreeListener != null) {
                            myViewHolderThreeListener.jianchamingchengListener(p, biochemistryAuditingList);
                        }
                    }
                });
                // 检查结果输入框
                myViewHolderThree.et_jianchajieguo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // Routes edits of this row's result to myViewHolderThreeListener.
                            mType = TYPE_3;
                            mEdittextChangeListener1 = new EdittextChangeListener1(p, myViewHolderThree.et_jianchajieguo);
                            myViewHolderThree.et_jianchajieguo.addTextChangedListener(mEdittextChangeListener1);
                        } else {
                            myViewHolderThree.et_jianchajieguo.removeTextChangedListener(mEdittextChangeListener1);
                        }
                    }
                });
                // 检查方法
                myViewHolderThree.tv_jianchafangfa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderThreeListener != null) {
                            // Passes tv_jianchafangfa so the callback can show the chosen method;
                            // the adapter stores nothing for this tap.
                            myViewHolderThreeListener.jianchafangfaListener(p, biochemistryAuditingList, myViewHolderThree.tv_jianchafangfa);
                        }
                    }
                });
                // 查看参考
                myViewHolderThree.rv_cankao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderThreeListener != null) {
                            myViewHolderThreeListener.cankaoListenner(p, biochemistryAuditingList);
                        }
                    }
                });

                break;

            case TYPE_4:
                // Layout for every condition not matched exactly, including null; it shows the
                // unit as display-only text and a second line whose title and value depend on keys
                // found in the conditions.
                final MyViewHolderFour myViewHolderFour = (MyViewHolderFour) holder;
                myViewHolderFour.tv_flag_count.setText((position + 1) + ".");

                // 检查名称
                if (biochemistryAuditing.getName() != null && !biochemistryAuditing.getName().equals("")) {
                    myViewHolderFour.tv_jianchamingcheng.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderFour.tv_jianchamingcheng.setText(biochemistryAuditing.getName());
                } else {
                    myViewHolderFour.tv_jianchamingcheng.setText("");
                }
                // 检查结果
                if (biochemistryAuditing.getParameter_value() != null && !biochemistryAuditing.getParameter_value().equals("")) {
                    myViewHolderFour.et_jianchajieguo.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderFour.et_jianchajieguo.setText(biochemistryAuditing.getParameter_value());
                } else {
                    myViewHolderFour.et_jianchajieguo.setText("");
                }
                // 单位
                if (biochemistryAuditing.getParameter_unit() != null && !biochemistryAuditing.getParameter_unit().equals("")) {
                    // Display-only unit; any change comes through danweiListenner, which receives
                    // this TextView.
                    myViewHolderFour.tv_danwei.setTextColor(mResources.getColor(R.color.black));
                    myViewHolderFour.tv_danwei.setText(biochemistryAuditing.getParameter_unit());
                } else {
                    myViewHolderFour.tv_danwei.setText("");
                }

                // The second-line value is chosen by substring. If several keys appear,
                // checkMethod wins over drugUsage, and drugUsage wins over testTime. An empty or
                // null or unmatched condition clears the text.
                String auditing_conditions = biochemistryAuditing.getAuditing_conditions();
                myViewHolderFour.tv_jianchafangfa.setText("");
                // Because the tests look for substrings, any string that contains a key counts;
                // for example "parameterValue,drugUsage" shows the drug usage.
                if (!TextUtils.isEmpty(auditing_conditions)) {
                    if (auditing_conditions.contains("checkMethod")) {
                        // 检查方法
                        if (biochemistryAuditing.getCheck_method() != null && !biochemistryAuditing.getCheck_method().equals("")) {
                            myViewHolderFour.tv_jianchafangfa.setTextColor(mResources.getColor(R.color.black));
                            myViewHolderFour.tv_jianchafangfa.setText(biochemistryAuditing.getCheck_method());
                        } else {
                            myViewHolderFour.tv_jianchafangfa.setText("");
                        }
                    } else if (auditing_conditions.contains("drugUsage")) {
                        // 用药方法
                        if (biochemistryAuditing.getDrug_usage() != null && !biochemistryAuditing.getDrug_usage().equals("")) {
                            myViewHolderFour.tv_jianchafangfa.setTextColor(mResources.getColor(R.color.black));
                            myViewHolderFour.tv_jianchafangfa.setText(biochemistryAuditing.getDrug_usage());
                        } else {
                            myViewHolderFour.tv_jianchafangfa.setText("");
                        }
                    } else if (auditing_conditions.contains("testTime")) {
                        // 时间
                        if (biochemistryAuditing.getTest_time() != null && !biochemistryAuditing.equals("")) {
                            myViewHolderFour.tv_jianchafangfa.setTextColor(mResources.getColor(R.color.black));
                            myViewHolderFour.tv_jianchafangfa.setText(biochemistryAuditing.getTest_time());
                        } else {
                            myViewHolderFour.tv_jianchafangfa.setText("");
                        }
                    }
                }

                // 第二行标题
                if (biochemistryAuditing.getAuditing_conditions() != null && biochemistryAuditing.getAuditing_conditions().indexOf("drugUsage") != -1) {
                    // The title tests keys in its own order, drugUsage first, then checkMethod,
                    // then testTime; a condition with none of them, or null, leaves the title
                    // empty.
                    myViewHolderFour.tv2_no.setText("用药方法:");
                } else if (biochemistryAuditing.getAuditing_conditions() != null && biochemistryAuditing.getAuditing_conditions().indexOf("checkMethod") != -1) {
                    myViewHolderFour.tv2_no.setText("检查方法:");
                } else if (biochemistryAuditing.getAuditing_conditions() != null && biochemistryAuditing.getAuditing_conditions().indexOf("testTime") != -1) {
                    myViewHolderFour.tv2_no.setText("时间: ");
                } else {
                    myViewHolderFour.tv2_no.setText("");
                }

                // 长按触发事件
                myViewHolderFour.ll_four.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderFour.rv_cankao.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderFour.tv2_no.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderFour.tv_danwei.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderFour.tv_flag_count.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderFour.tv_jianchafangfa.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderFour.tv_jianchamingcheng.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 长按触发事件
                myViewHolderFour.et_jianchajieguo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onLongItemClickListener != null) {
                            onLongItemClickListener.longItemClick(p, biochemistryAuditingList);
                        }
                        return true;
                    }
                });
                // 点击触发事件
                myViewHolderFour.ll_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.ItemClick(p, biochemistryAuditingList);
                        }
                    }
                });
                // 检查名称
                myViewHolderFour.tv_jianchamingcheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderFourListener != null) {
                            myViewHolderFourListener.jianchamingchengListener(p, biochemistryAuditingList);
                        }
                    }
                });
                // 检查结果输入框
                myViewHolderFour.et_jianchajieguo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            mType = TYPE_4;
                            mEdittextChangeListener1 = new EdittextChangeListener1(p, myViewHolderFour.et_jianchajieguo);
                            myViewHolderFour.et_jianchajieguo.addTextChangedListener(mEdittextChangeListener1);
                        } else {
                            myViewHolderFour.et_jianchajieguo.removeTextChangedListener(mEdittextChangeListener1);
                        }
                    }
                });
                // 检查方法
                myViewHolderFour.tv_jianchafangfa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderFourListener != null) {
                            // Receives the second-line TextView, whichever key chose its contents.
                            myViewHolderFourListener.fangfaListener(p, biochemistryAuditingList, myViewHolderFour.tv_jianchafangfa);
                        }
                    }
                });

                // 单位
                myViewHolderFour.tv_danwei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderFourListener != null) {
                            // Receives tv_danwei so the callback can set the unit shown on the
                            // row.
                            myViewHolderFourListener.danweiListenner(p, biochemistryAuditingList, myViewHolderFour.tv_danwei);
                        }
                    }
                });

                // 查看参考
                myViewHolderFour.rv_cankao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myViewHolderFourListener != null) {
                            myViewHolderFourListener.cankaoListenner(p, biochemistryAuditingList);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return biochemistryAuditingList == null ? 0 : biochemistryAuditingList.size();
    }


    /**
     * Views are looked up once per inflated layout and reused on every bind; each id must exist in
     * biochemical_style_one_bl, or the field is null and binding throws.
     */
    class MyViewHolderOne extends RecyclerView.ViewHolder {
        private final TextView tv_jianchamingcheng;
        private final EditText et_jianchajieguo;
        private final RelativeLayout rv_cankao;
        private final TextView tv_flag_count;
        private final LinearLayout ll_one;

        public MyViewHolderOne(View itemView) {
            super(itemView);
            this.tv_jianchamingcheng = (TextView) itemView.findViewById(R.id.tv_jianchamingcheng);
            this.et_jianchajieguo = (EditText) itemView.findViewById(R.id.et_jianchajieguo);
            this.rv_cankao = (RelativeLayout) itemView.findViewById(R.id.rv_cankao);
            this.tv_flag_count = (TextView) itemView.findViewById(R.id.tv_flag_count);
            this.ll_one = (LinearLayout) itemView.findViewById(R.id.ll_one);
        }

        /**
         * Sets name and result without the empty checks of onBindViewHolder and writes "0" as the
         * row number instead of position + 1.
         */
        public void setInfo(BiochemistryAuditing info) {
            tv_jianchamingcheng.setText(info.getName());
            et_jianchajieguo.setText(info.getParameter_value());
            tv_flag_count.setText("0");
        }
    }

    /**
     * Holds both unit views; binding shows one of them depending on the item's unit set.
     */
    class MyViewHolderTwo extends RecyclerView.ViewHolder {
        private final TextView tv_jianchamingcheng;
        private final EditText et_jianchajieguo;
        private final TextView tv_danwei;
        private final EditText et_danwei;
        private final RelativeLayout rv_cankao;
        private final TextView tv_flag_count;
        private final LinearLayout ll_two;

        public MyViewHolderTwo(View itemView) {
            super(itemView);
            this.tv_jianchamingcheng = (TextView) itemView.findViewById(R.id.tv_jianchamingcheng);
            this.et_jianchajieguo = (EditText) itemView.findViewById(R.id.et_jianchajieguo);
            this.tv_danwei = (TextView) itemView.findViewById(R.id.tv_danwei);
            this.et_danwei = (EditText) itemView.findViewById(R.id.et_danwei);
            this.rv_cankao = (RelativeLayout) itemView.findViewById(R.id.rv_cankao);
            this.tv_flag_count = (TextView) itemView.findViewById(R.id.tv_flag_count);
            this.ll_two = (LinearLayout) itemView.findViewById(R.id.ll_two);
        }

        /**
         * Fills both unit views from getUnit, whereas onBindViewHolder reads getParameter_unit.
         */
        public void setInfo(BiochemistryAuditing info) {
            tv_jianchamingcheng.setText(info.getName());
            et_jianchajieguo.setText(info.getParameter_value());
            tv_danwei.setText(info.getUnit());
            et_danwei.setText(info.getUnit());
            tv_flag_count.setText("0");
        }
    }

    /**
     * Holds the views of the check-method layout; its method field is a TextView.
     */
    class MyViewHolderThree extends RecyclerView.ViewHolder {
        private final TextView tv_flag_count;
        private final TextView tv_jianchamingcheng;
        private final TextView tv_jianchafangfa;
        private final EditText et_jianchajieguo;
        private final RelativeLayout rv_cankao;
        private final LinearLayout ll_three;

        public MyViewHolderThree(View itemView) {
            super(itemView);
            this.tv_flag_count = (TextView) itemView.findViewById(R.id.tv_flag_count);// 展示数量序号
            this.tv_jianchamingcheng = (TextView) itemView.findViewById(R.id.tv_jianchamingcheng);// 检查名称
            this.tv_jianchafangfa = (TextView) itemView.findViewById(R.id.tv_jianchafangfa);// 检查方法
            this.et_jianchajieguo = (EditText) itemView.findViewById(R.id.et_jianchajieguo);// 检查结果
            this.rv_cankao = (RelativeLayout) itemView.findViewById(R.id.rv_cankao);// 参考
            this.ll_three = (LinearLayout) itemView.findViewById(R.id.ll_three);
        }

        /**
         * Writes the raw values, so a null name or method is passed straight to setText.
         */
        public void setInfo(BiochemistryAuditing info) {
            tv_jianchamingcheng.setText(info.getName());
            et_jianchajieguo.setText(info.getParameter_value());
            tv_flag_count.setText("0");
            tv_jianchafangfa.setText(info.getCheck_method());
        }
    }

    /**
     * Holds the views of the catch-all layout, including the second-line title tv2_no.
     */
    class MyViewHolderFour extends RecyclerView.ViewHolder {
        private final TextView tv_jianchamingcheng;
        private final TextView tv_jianchafangfa;
        private final TextView tv_danwei;
        private final TextView tv2_no;
        private final TextView tv_flag_count;
        private final RelativeLayout rv_cankao;
        private final EditText et_jianchajieguo;
        private final LinearLayout ll_four;

        public MyViewHolderFour(View itemView) {
            super(itemView);
            this.tv_jianchamingcheng = (TextView) itemView.findViewById(R.id.tv_jianchamingcheng);// 检查名称
            this.tv_jianchafangfa = (TextView) itemView.findViewById(R.id.tv_jianchafangfa);// 检查方法
            this.tv_danwei = (TextView) itemView.findViewById(R.id.tv_danwei);// 单位
            this.tv2_no = (TextView) itemView.findViewById(R.id.tv2_no);// 第二行
            this.tv_flag_count = (TextView) itemView.findViewById(R.id.tv_flag_count);// 展示数量序号
            this.rv_cankao = (RelativeLayout) itemView.findViewById(R.id.rv_cankao);// 参考
            this.et_jianchajieguo = (EditText) itemView.findViewById(R.id.et_jianchajieguo);// 检查结果
            this.ll_four = (LinearLayout) itemView.findViewById(R.id.ll_four);
        }

        /**
         * Leaves tv2_no untouched and fills tv_jianchafangfa from the check method only.
         */
        public void setInfo(BiochemistryAuditing info) {
            tv_jianchamingcheng.setText(info.getName());
            et_jianchajieguo.setText(info.getParameter_value());
            tv_flag_count.setText("0");
            tv_danwei.setText(info.getUnit());
            tv_jianchafangfa.setText(info.getCheck_method());
        }
    }

    /*******************************************    点击监听        *********************************************/

    private MyViewHolderOneListener myViewHolderOneListener;

    /**
     * Replaces any earlier listener; null switches the TYPE_1 callbacks off.
     */
    public void setMyViewHolderOneListener(MyViewHolderOneListener myViewHolderOneListener) {
        this.myViewHolderOneListener = myViewHolderOneListener;
    }

    /**
     * Callbacks for TYPE_1 rows; each receives the bind-time position and the adapter's live list.
     */
    public interface MyViewHolderOneListener {
        void jianchamingchengListener(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 检查名称
        /**
         * Called by EdittextChangeListener1 on every text change, after the item's parameter_value
         * has been updated, rather than by a tap.
         */
        void jianchajieguoListener(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 检查结果
        void cankaoListenner(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 参考
    }

    private MyViewHolderTwoListener myViewHolderTwoListener;

    public void setMyViewHolderTwoListener(MyViewHolderTwoListener myViewHolderTwoListener) {
        this.myViewHolderTwoListener = myViewHolderTwoListener;
    }

    public interface MyViewHolderTwoListener {
        void jianchamingchengListener(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 检查名称
        void jianchajieguoListener(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 检查结果
        /**
         * Receives the visible unit TextView so the host can set the picked unit on it.
         */
        void danweiTvListenner(int position, List<BiochemistryAuditing> biochemistryAuditingList, TextView v);// 单位下拉框
        /**
         * Called by EdittextChangeListener2 after the typed unit has been stored in
         * parameter_unit.
         */
        void danweiEtListenner(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 单位输入框
        void cankaoListenner(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 参考
    }

    private MyViewHolderThreeListener myViewHolderThreeListener;

    public void setMyViewHolderThreeListener(MyViewHolderThreeListener myViewHolderThreeListener) {
        this.myViewHolderThreeListener = myViewHolderThreeListener;
    }

    /**
     * Callbacks for TYPE_3 rows, set through setMyViewHolderThreeListener.
     */
    public interface MyViewHolderThreeListener {
        void jianchamingchengListener(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 检查名称
        void jianchajieguoListener(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 检查结果
        /**
         * Receives the method TextView so the host can show the chosen method.
         */
        void jianchafangfaListener(int position, List<BiochemistryAuditing> biochemistryAuditingList, TextView v);// 检查方法
        void cankaoListenner(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 参考
    }

    private MyViewHolderFourListener myViewHolderFourListener;

    public void setMyViewHolderFourListener(MyViewHolderFourListener myViewHolderFourListener) {
        this.myViewHolderFourListener = myViewHolderFourListener;
    }

    /**
     * Callbacks for TYPE_4 rows, set through setMyViewHolderFourListener.
     */
    public interface MyViewHolderFourListener {
        void jianchamingchengListener(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 检查名称
        void jianchajieguoListener(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 检查结果
        /**
         * Receives the display-only unit TextView of the row.
         */
        void danweiListenner(int position, List<BiochemistryAuditing> biochemistryAuditingList, TextView v);// 单位
        void fangfaListener(int position, List<BiochemistryAuditing> biochemistryAuditingList, TextView v);// 检查方法
        void cankaoListenner(int position, List<BiochemistryAuditing> biochemistryAuditingList);// 参考
    }

    /**
     * 检查结果的输入监听
     */
    private EdittextChangeListener1 mEdittextChangeListener1;

    /**
     * One instance per focus gain, tied to one position and one EditText; the adapter keeps only
     * the latest in mEdittextChangeListener1 so the focus-loss handler can remove it.
     */
    public class EdittextChangeListener1 implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        /**
         * The position is the row's bind-time position and must still be a valid index in the list
         * when text changes.
         */
        public EdittextChangeListener1(int position, EditText editText) {
            mPosition = position;
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Fires on every character change. It reads the EditText, which holds the same text as s
         * here, stores it in the item at mPosition and then notifies the listener matching mType;
         * if that listener is unset, the text is not stored either.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // mType is shared, not held per watcher, so it must have been set by the same focus
            // gain that created this watcher.
            if (mType == TYPE_1) {
                if (myViewHolderOneListener != null) {
                    // Written before notifying, so the callback already sees the new value in the
                    // list it receives.
                    biochemistryAuditingList.get(mPosition).setParameter_value(mEditText.getText().toString());
                    myViewHolderOneListener.jianchajieguoListener(mPosition, biochemistryAuditingList);
                }
            } else if (mType == TYPE_2) {
                if (myViewHolderTwoListener != null) {
                    biochemistryAuditingList.get(mPosition).setParameter_value(mEditText.getText().toString());
                    myViewHolderTwoListener.jianchajieguoListener(mPosition, biochemistryAuditingList);
                }
            } else if (mType == TYPE_3) {
                if (myViewHolderThreeListener != null) {
                    biochemistryAuditingList.get(mPosition).setParameter_value(mEditText.getText().toString());
                    myViewHolderThreeListener.jianchajieguoListener(mPosition, biochemistryAuditingList);
                }
            } else if (mType == TYPE_4) {
                if (myViewHolderFourListener != null) {
                    biochemistryAuditingList.get(mPosition).setParameter_value(mEditText.getText().toString());
                    myViewHolderFourListener.jianchajieguoListener(mPosition, biochemistryAuditingList);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * 检查单位的输入监听
     */
    private EdittextChangeListener2 mEdittextChangeListener2;

    /**
     * Unit counterpart of EdittextChangeListener1, created only for the et_danwei field of TYPE_2
     * rows.
     */
    public class EdittextChangeListener2 implements TextWatcher {
        private int mPosition = -1;
        private EditText mEditText;

        public EdittextChangeListener2(int position, EditText editText) {
            mPosition = position;
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recorded before the type check, so the position is remembered even with no listener
            // set; onBindViewHolder uses it to keep that row's unit field focusable.
            mChangePosition = mPosition;
            if (mUnitType == TYPE_1) {
                if (myViewHolderTwoListener != null) {
                    // Stores the typed unit in parameter_unit before notifying danweiEtListenner.
                    biochemistryAuditingList.get(mPosition).setParameter_unit(mEditText.getText().toString());
                    myViewHolderTwoListener.danweiEtListenner(mPosition, biochemistryAuditingList);
                }
            } else if (mUnitType == TYPE_2) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Shared by all four row types; every child view that takes a long press calls it.
     */
    private OnLongItemClickListener onLongItemClickListener;

    public interface OnLongItemClickListener {
        public void longItemClick(int position, List<BiochemistryAuditing> biochemistryAuditingList);
    }

    /**
     * Replaces any earlier listener; null turns long-press reporting off, though long presses are
     * still consumed.
     */
    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Called only for taps on a row's container layout; taps on children with their own click
     * listeners go to the per-type interfaces.
     */
    public interface OnItemClickListener {
        public void ItemClick(int position, List<BiochemistryAuditing> biochemistryAuditingList);
    }

    /**
     * Replaces any earlier listener; null turns container tap reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
