/*
 * Bottom-anchored, full-width date picker dialog built from three lists for year, month and day,
 * each opening at today's date. Tapping a row stores that value in year, month or day and echoes
 * it in the header text beside the list. onCreate seeds all three fields with today's parts, so
 * confirming without any taps yields today. On confirm the parts are joined as year-month-day and
 * checked against the current time with CommonUtils.compare_date. If the style set through
 * setStyles matches one of two private constants, the date is posted on the default EventBus as a
 * HealthCareProductionTakeTime; cancel or any other style only closes the dialog.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateDayAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateMonthAdapter;
import com.elvano.healthyarchives.com.jklc.adapter.ChooseDateYearAdapter;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.HealthCareProductionTakeTime;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.TextIsEmpty;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChooseTakeHealthCareProductionDate extends Dialog implements
        View.OnClickListener {

    private OnQuickOptionformClick mListener;
    private ImageView mClose;
    private TextView cancer;
    private TextIsEmpty textIsEmpty;
    private final TextView confirm;
    private ListView lv_year;
    /**
     * Selected date parts: null until onCreate seeds them with today, then replaced by each row
     * tap.
     */
    private Integer year;
    private String month;
    private String day;
    private final TextView tv_year;
    private final TextView tv_month;
    private final TextView tv_day;
    private ListView lv_month;
    private ListView lv_day;
    /**
     * Chooses which event confirm posts; the default 0 matches neither START_TIME nor END_TIME, so
     * confirm then only closes the dialog.
     */
    private int style = 0;

    @SuppressLint("InflateParams")
    private ChooseTakeHealthCareProductionDate(Context context, int defStyle) {
        super(context, defStyle);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_choose_date, null);
        cancer = (TextView) contentView.findViewById(R.id.tv_cancer);
        confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        cancer.setOnClickListener(this);
        confirm.setOnClickListener(this);
        lv_year = (ListView) contentView.findViewById(R.id.lv_year);
        tv_year = (TextView) contentView.findViewById(R.id.tv_year);
        // Header labels start at today's date, matching the values onCreate later seeds into the
        // fields.
        tv_year.setText(getCurrentYear() + "年");
        tv_month = (TextView) contentView.findViewById(R.id.tv_month);
        tv_month.setText(getCurrentMonth() + "月");
        tv_day = (TextView) contentView.findViewById(R.id.tv_day);
        tv_day.setText(getCurrentDay() + "日");
        lv_month = (ListView) contentView.findViewById(R.id.lv_month);
        lv_day = (ListView) contentView.findViewById(R.id.lv_day);
        //填充数据
        final ChooseDateYearAdapter chooseDateYearAdapter = new ChooseDateYearAdapter(getCurrentYear());
        final ChooseDateMonthAdapter chooseDateMonthAdapter = new ChooseDateMonthAdapter();
        // The day adapter is built for the current year and month only; choosing another year or
        // month later does not rebuild it.
        final ChooseDateDayAdapter chooseDateDayAdapter = new ChooseDateDayAdapter(getCurrentYear(), Integer.parseInt(getCurrentMonth()));
        lv_year.setAdapter(chooseDateYearAdapter);
        lv_month.setAdapter(chooseDateMonthAdapter);
        lv_day.setAdapter(chooseDateDayAdapter);
        //设置当前选中的位置
        lv_year.setSelection(47);
        // A month string such as "03" parses to 3, and minus one gives the zero-based row 2.
        lv_month.setSelection(Integer.parseInt(getCurrentMonth()) - 1);
        lv_day.setSelection(Integer.parseInt(getCurrentDay()));
        lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取年份
                year = (Integer) parent.getAdapter().getItem(position);
                tv_year.setText(parent.getAdapter().getItem(position) + "年");
            }
        });
        lv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                month = (String) parent.getAdapter().getItem(position);
                tv_month.setText(parent.getAdapter().getItem(position) + "月");
            }
        });
        lv_day.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) parent.getAdapter().getItem(position);
                day = item;
                tv_day.setText(parent.getAdapter().getItem(position) + "日");
            }
        });
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Consuming every touch on the content view keeps taps on its empty areas from reaching
        // the dialog's own touch handling.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setContentView(contentView);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Stretches the window to the screen width; the public constructor then pins it to the
        // bottom.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
    }

    public void setTextIsEmpty(TextIsEmpty textIsEmpty) {
        this.textIsEmpty = textIsEmpty;
    }

    /**
     * getCurrentTime yields yyyy-MM-dd followed by spaces and the time, so characters 0-3 hold the
     * year, 5-6 the month and 8-9 the day, each at a fixed width with leading zeros.
     */
    private int getCurrentYear() {
        String currentTime = getCurrentTime();
        String substring = currentTime.substring(0, 4);
        return Integer.parseInt(substring);
    }

    private String getCurrentMonth() {
        String currentTime = getCurrentTime();
        return currentTime.substring(5, 7);
    }

    private String getCurrentDay() {
        String currentTime = getCurrentTime();
        return currentTime.substring(8, 10);
    }

    private String getCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Callers read only the date part, so the 12-hour hh field has no effect on their results.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    hh:mm:ss");
        return sDateFormat.format(new Date(currentTimeMillis));
    }

    public ChooseTakeHealthCareProductionDate(Context context) {
        this(context, R.style.quick_option_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs on first show, after the constructor has built the lists; without this seeding,
        // confirm would build a date text containing "null".
        year = getCurrentYear();
        month = getCurrentMonth();
        day = getCurrentDay();
    }

    public void setOnQuickOptionformClickListener(OnQuickOptionformClick lis) {
        mListener = lis;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Joins the parts with dashes; seeded month and day carry leading zeros, while
                // tapped rows contribute whatever text the adapters hold.
                String date = year + "-" + month + "-" + day;
                //日期选择不对
                if (CommonUtils.compare_date(date, CommonUtils.getCurrentTime()) == 2) {
                    ToastUtil.showToast("日期选择不对");
                    return;
                }
                // Both constants are private, so setStyles has to receive 7777 or 7778 for an
                // event to be posted; the event carries the same number so subscribers can tell
                // start from end.
                switch (style) {
                    case START_TIME:
                        EventBus.getDefault().post(new HealthCareProductionTakeTime(date, START_TIME));
                        dismiss();
                        return;
                    case END_TIME:
                        EventBus.getDefault().post(new HealthCareProductionTakeTime(date, END_TIME));
                        dismiss();
                        return;
                    default:
                        dismiss();
                        return;
                }
            // Cancel and any other clicked view fall through to the plain dismiss below.
            default:
                break;
        }
        dismiss();

    }

    private final int START_TIME = 7777;
    private final int END_TIME = 7778;

    public void setStyles(int style) {
        this.style = style;
    }

    /**
     * @功能: 弹窗监听回调
     */
    public interface OnQuickOptionformClick {
        void onQuickOptionClick(int option);
    }
}
