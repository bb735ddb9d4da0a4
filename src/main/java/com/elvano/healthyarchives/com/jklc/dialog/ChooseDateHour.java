/*
 * Shows a bottom-anchored, full-width dialog with an hour list and a minute list, preset to the
 * current time, and posts the confirmed time as a ChooseTimeHour event in the form "HH:mm". List
 * clicks rewrite the labels tv_hour and tv_minute. onClick builds the result from those labels,
 * not from the year and month fields. If the int given to setStyles matches one of three
 * HEALTH_ADDITION_SHIT styles, it is copied onto the event, and the event is posted on the default
 * EventBus in every case. A click on either cancel or confirm dismisses the dialog.
 */
package com.elvano.healthyarchives.com.jklc.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateHourAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateMinuteAdapter;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.ChooseTimeHour;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 选择时间
 */

public class ChooseDateHour extends Dialog implements
        View.OnClickListener {
    private int style = 0;
    private OnQuickOptionformClick mListener;
    private ImageView mClose;
    private TextView cancer;
    private final TextView confirm;
    private final int BLOOD_TIME = 99;
    /**
     * lv_year lists hours and lv_month lists minutes. year and month hold the last picked hour and
     * minute strings.
     */
    private ListView lv_year, lv_month, lv_day;
    private final TextView tv_hour ;
    private final TextView tv_minute;
    private String month;
    private String year;
    private TextIsEmpty textIsEmpty;
    private final int BIRTHDAY = 7;
    public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
        this.textIsEmpty = textIsEmpty;
    }


    @SuppressLint("InflateParams")
    private ChooseDateHour(Context context, int defStyle) {
        super(context, defStyle);

        View contentView = getLayoutInflater().inflate(
                R.layout.dialog_choose_date_hour, null);

        cancer = (TextView) contentView.findViewById(R.id.tv_cancer);
        confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        cancer.setOnClickListener(this);
        confirm.setOnClickListener(this);
        lv_year = (ListView) contentView.findViewById(R.id.lv_year);
        tv_hour = (TextView) contentView.findViewById(R.id.tv_year);


        // Hour and minute labels are zero-padded to two digits, so 7 shows "07时". This puts the
        // number in the first two characters that onClick cuts out.
        int hour = getCurrentHour();
        String sHour = null;
        if (hour < 10) {
            sHour = "0" + hour;
        } else {
            sHour = hour + "";
        }
        tv_hour.setText(sHour + "时");



        tv_minute = (TextView) contentView.findViewById(R.id.tv_month);

        int minute = getCurrentMinute();
        String sMinute = null;
        if (minute < 10) {
            sMinute = "0" + minute;
        } else {
            sMinute = minute + "";
        }
        tv_minute.setText(sMinute + "分");

        lv_month = (ListView) contentView.findViewById(R.id.lv_month);

        ChooseDateHourAdapter chooseDateYearAdapter = new ChooseDateHourAdapter(getCurrentHour());
        ChooseDateMinuteAdapter chooseDateMonthAdapter = new ChooseDateMinuteAdapter(getCurrentMinute());

        lv_year.setAdapter(chooseDateYearAdapter);
        lv_month.setAdapter(chooseDateMonthAdapter);


        lv_year.setSelection(47);
        lv_month.setSelection(getCurrentMinute() - 1);

        // Hour click stores the item in year and relabels tv_hour. The label text is what confirm
        // later reads.
        lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                year = (String) parent.getAdapter().getItem(position);
                tv_hour.setText(parent.getAdapter().getItem(position) +
                        "时");

            }
        });
        lv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                month = (String) parent.getAdapter().getItem(position);
                tv_minute.setText(parent.getAdapter()
                        .getItem(position) + "分");

            }
        });


        // 去掉title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 拦截内容区域的触摸事件
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(contentView);

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(p);  //设置生效

    }

    // 时

    private int getCurrentHour() {
        // A Time built with no zone id uses the device's default time zone. Its hour field runs
        // from 0 to 23.
        Time t=new Time();
        t.setToNow();
        return t.hour;
    }

    // 分

    private int getCurrentMinute() {
        final Time t = new Time("GMT+8");
        t.setToNow();
        return t.minute;
    }

    // 日

    private int getCurrentDay() {
        String day = getCurrentTime().substring(8, 10);
        return Integer.parseInt(day);
    }


    private String getCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd hh:mm:ss");
        return sDateFormat.format(new Date(currentTimeMillis));
    }

    /**
     * The only public way to create the dialog. It applies the quick_option_dialog style and
     * anchors the window at the bottom.
     */
    public ChooseDateHour(Context context) {
        this(context, R.style.quick_option_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 选中当前系统时间

        year = getCurrentHour() + "";
        month = getCurrentMinute() + "";

    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        mListener = lis;
    }

    public interface OnQuickOptionformClick {
        public void onQuickOptionClick(int option);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:

                // Takes the first two characters of each trimmed label: "07时" and "05分" give "07"
                // and "05", which join as "07:05".
                String  hour = tv_hour.getText().toString().trim().substring(0,2);
                String  minute = tv_minute.getText().toString().trim().substring(0,2);

                    ChooseTimeHour event = new ChooseTimeHour(hour + ":" + minute);
                // When style matches none of the three cases, the event's style is left unset, but
                // the event is still posted.
                switch (style) {
                    case OtherConstants.HEALTH_ADDITION_SHIT_FIRST:
                        event.setStyle(OtherConstants.HEALTH_ADDITION_SHIT_FIRST);

                        break;
                    case OtherConstants.HEALTH_ADDITION_SHIT_SECOND:
                        event.setStyle(OtherConstants.HEALTH_ADDITION_SHIT_SECOND);
                        break;
                    case OtherConstants.HEALTH_ADDITION_SHIT_THIRD:
                        event.setStyle(OtherConstants.HEALTH_ADDITION_SHIT_THIRD);
                        break;
                }

                    EventBus.getDefault().post(event);
                break;

            default:
                break;
        }
        dismiss();


    }

    /**
     * Read on each confirm, so it must be set before the user taps confirm.
     */
    public void setStyles(int style) {
        this.style = style;

    }
}
