/*
 * Bottom-anchored dialog with two wheel pickers for hour and minute, filled with two-digit
 * strings. Confirm reads both wheel positions, looks up their strings, joins them with a colon and
 * posts a BloodChooseDate on the default EventBus tagged with a type; cancel posts nothing, and
 * both paths close the dialog. The type defaults to OtherConstants.TIME_CHOOSE_HOUR_MINUTE and is
 * replaced by any non-zero value given to setType before the click.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.BloodChooseDate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ChooseTimeHour extends Dialog implements View.OnClickListener {

    private OnQuickOptionformClick mListener;
    private final WheelPicker mWlHour;
    private final WheelPicker mWlMinute;
    private final TextView mConfirm;
    private final TextView mCancel;
    /**
     * Display strings for the wheels; a list index equals the wheel position read at confirm.
     */
    private ArrayList<String> datasHour = new ArrayList<>();
    private ArrayList<String> datasMinute = new ArrayList<>();
    private TextView mTvTitle;
    /**
     * Zero means no caller-chosen type, so onClick falls back to the default constant.
     */
    private int styles = 0;
    private boolean mIsFromAdd = false;

    @SuppressLint("InflateParams")
    private ChooseTimeHour(Context context, int defStyle) {
        super(context, defStyle);
        View contentView = getLayoutInflater().inflate(R.layout.custom_hour_minute, null);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mWlHour = (WheelPicker) contentView.findViewById(R.id.hour_pv);
        mWlMinute = (WheelPicker) contentView.findViewById(R.id.minute_pv);
        mConfirm = (TextView) contentView.findViewById(R.id.tv_select);
        mCancel = (TextView) contentView.findViewById(R.id.tv_cancle);
        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // Pads single digits so every entry has two characters: 7 becomes "07" while 12 stays
        // "12"; hours run 00-23 and minutes 00-59.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                datasHour.add("0" + i);
            } else {
                datasHour.add(i + "");
            }

        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                datasMinute.add("0" + i);
            } else {
                datasMinute.add(i + "");
            }
        }

        // onClick indexes these lists by the wheels' current positions, so each position maps
        // straight to a string added above.
        mWlHour.setData(datasHour);
        mWlMinute.setData(datasMinute);

        //显示小时的空间的数目
        mWlHour.setVisibleItemCount(5);

        //是否循环滚动
        mWlHour.setCyclic(true);

        //设置字体颜色
        mWlHour.setSelectedItemTextColor(context.getResources().getColor(R.color.text1));

        //设置字体大小
        mWlHour.setItemTextSize((int) context.getResources().getDimension(R.dimen.text_size_18));

        //设置字体颜色
        mWlHour.setItemTextColor(context.getResources().getColor(R.color.black888));

        //设置效果
        mWlHour.setAtmospheric(true);

        //曲线
        mWlHour.setCurved(true);


        //显示分钟的空间的数目
        mWlMinute.setVisibleItemCount(5);

        //是否循环滚动
        mWlMinute.setCyclic(true);

        //设置字体颜色
        mWlMinute.setSelectedItemTextColor(context.getResources().getColor(R.color.text1));

        //设置字体大小
        mWlMinute.setItemTextSize((int) context.getResources().getDimension(R.dimen.text_size_18));

        //设置字体颜色
        mWlMinute.setItemTextColor(context.getResources().getColor(R.color.black888));

        //设置效果
        mWlMinute.setAtmospheric(true);

        //曲线
        mWlMinute.setCurved(true);

        // Must precede setContentView; requesting a window feature after content is set is
        // rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(contentView);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
    }

    public ChooseTimeHour(Context context) {
        this(context, R.style.quick_option_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        mListener = lis;
    }

    @Override
    public void onClick(View v) {

        // Positions are read on every click, though only the confirm branch uses them.
        int currentItemPositionHour = mWlHour.getCurrentItemPosition();
        int currentItemPositionMinute = mWlMinute.getCurrentItemPosition();
        int types = OtherConstants.TIME_CHOOSE_HOUR_MINUTE;
        if (styles != 0) {
            types = styles;
        }
        switch (v.getId()) {
            case R.id.tv_select:
                // A minute wheel at position 5 gives "05"; the event text joins the looked-up
                // strings with a colon.
                String minute = datasMinute.get(currentItemPositionMinute);
                String hour = datasMinute.get(currentItemPositionHour);
                BloodChooseDate bloodChooseDate = new BloodChooseDate(hour + ":" + minute, types);
                EventBus.getDefault().post(bloodChooseDate);
                break;
            default:
                break;
        }
        dismiss();
    }

    /**
     * 设置点击类型
     */
    public void setType(int type) {
        // Passing 0 restores the default type, because onClick treats 0 as unset.
        styles = type;
    }

    /**
     * @功能: 弹窗监听回调
     */
    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int option);
    }

}
