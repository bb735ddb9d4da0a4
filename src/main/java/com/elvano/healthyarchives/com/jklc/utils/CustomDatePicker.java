/*
 * Shows a bottom dialog with five NumberPicker wheels for year, month, day, hour and minute,
 * limited to the span between a start time and an end time. It passes the chosen value as
 * "yyyy-MM-dd HH:mm" to a ResultHandler. The constructor parses both bounds, builds the dialog and
 * the Wheels, and wires the cancel and confirm buttons; show then positions the wheels and opens
 * the dialog. Wheels keeps the lower wheels consistent: every change recomputes the allowed month,
 * day, hour and minute ranges from the wheels above. createDialog, parse and Wheels are
 * package-level so the two-date picker can reuse them.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.elvano.healthyarchives.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器:在开始时间和结束时间("yyyy-MM-dd HH:mm")之间选择,选中后回调 "yyyy-MM-dd HH:mm"
 */
public class CustomDatePicker {

    /**
     * 选择结果的回调
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private ResultHandler handler;
    private Dialog datePickerDialog;
    private Wheels wheels;

    /**
     * Bounds that fail to parse become the current time. The wheels sit on the end time until show
     * positions them.
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        View view = LayoutInflater.from(context).inflate(R.layout.core_date_picker, null);
        datePickerDialog = createDialog(context, view);
        // Only the start wheel group of the shared layout is used, and the end group is not
        // touched here.
        wheels = new Wheels(view.findViewById(R.id.core_wheels_start), parse(startDate), parse(endDate));
        view.findViewById(R.id.core_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        view.findViewById(R.id.core_tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reads all five wheels even when hour and minute are hidden, so the
                // string always includes a time.
                handler.handle(wheels.getTime());
                datePickerDialog.dismiss();
            }
        });
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        wheels.showSpecificTime(show);
    }

    /**
     * Delegates to showSpecificTime, and both names have the same effect.
     */
    public void mShowSpecificTime(boolean show) {
        showSpecificTime(show);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        wheels.setLoop(isLoop);
    }

    /**
     * 弹出选择器,定位到 time
     */
    public void show(String time) {
        // A null or unparseable time becomes now, and setTime then clamps the value into the
        // bounds.
        wheels.setTime(parse(time));
        datePickerDialog.show();
    }

    /**
     * The dialog sits at the bottom of the window at full width, with its height wrapping the
     * content; the back key can cancel it.
     */
    static Dialog createDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.CoreDialog);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd",无法解析时为当前时间
     */
    static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time != null) {
            String[] patterns = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
            for (String pattern : patterns) {
                try {
                    Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
                    calendar.setTime(date);
                    break;
                } catch (Exception e) {
                    // 换下一种格式
                }
            }
        }
        return calendar;
    }

    /**
     * 年、月、日、时、分五个滚轮,可选范围随已选的年月日变化
     */
    static class Wheels implements NumberPicker.OnValueChangeListener {

        private NumberPicker year;
        private NumberPicker month;
        private NumberPicker day;
        private NumberPicker hour;
        private NumberPicker minute;
        private Calendar start;
        private Calendar end;
        private boolean loop;

        /**
         * The year range is fixed once from the bounds, and the other ranges come from
         * updateRanges. Only the non-year wheels are padded to two digits, such as 5 shown as
         * "05". The initial position is end.
         */
        Wheels(View root, Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            year = (NumberPicker) root.findViewById(R.id.core_np_year);
            month = (NumberPicker) root.findViewById(R.id.core_np_month);
            day = (NumberPicker) root.findViewById(R.id.core_np_day);
            hour = (NumberPicker) root.findViewById(R.id.core_np_hour);
            minute = (NumberPicker) root.findViewById(R.id.core_np_minute);
            NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return String.format(Locale.CHINA, "%02d", value);
                }
            };
            for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
                picker.setOnValueChangedListener(this);
                if (picker != year) {
                    picker.setFormatter(twoDigits);
                }
            }
            // The year range is set before setTime so that setValue can reach any year between the
            // bounds.
            setRange(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
            setTime(end);
        }

        /**
         * Hiding only changes visibility, and the hidden values still go into getTime.
         */
        void showSpecificTime(boolean show) {
            hour.setVisibility(show ? View.VISIBLE : View.GONE);
            minute.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        /**
         * The flag is stored so that setRange can apply it again after every range change.
         */
        void setLoop(boolean isLoop) {
            loop = isLoop;
            for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
                picker.setWrapSelectorWheel(loop);
            }
        }

        /**
         * Clamps to the bounds and then sets the wheels from the top down, calling updateRanges
         * between steps so each lower wheel has the right range before its value is set. For
         * example, if the wheels show April (at most 30 days), setting month to May and updating
         * first raises the day maximum to 31 so day 31 can be set. Minute is last, so no update
         * follows it.
         */
        void setTime(Calendar time) {
            Calendar c = time;
            if (c.before(start)) {
                c = start;
            } else if (c.after(end)) {
                c = end;
            }
            year.setValue(c.get(Calendar.YEAR));
            updateRanges();
            month.setValue(c.get(Calendar.MONTH) + 1);
            updateRanges();
            day.setValue(c.get(Calendar.DAY_OF_MONTH));
            updateRanges();
            hour.setValue(c.get(Calendar.HOUR_OF_DAY));
            updateRanges();
            minute.setValue(c.get(Calendar.MINUTE));
        }

        /**
         * Zero-padded fields give a fixed-width string, which the two-date picker compares as
         * text.
         */
        String getTime() {
            return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year.getValue(), month.getValue(),
                    day.getValue(), hour.getValue(), minute.getValue());
        }

        /**
         * Any change to any wheel reruns updateRanges, which narrows the wheels below it.
         */
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            updateRanges();
        }

        /**
         * 选中开始或结束的年(月、日、时)时,后面的滚轮只能选到开始或结束时间为止
         */
        private void updateRanges() {
            int y = year.getValue();
            boolean atStart = y == start.get(Calendar.YEAR);
            boolean atEnd = y == end.get(Calendar.YEAR);
            setRange(month, atStart ? start.get(Calendar.MONTH) + 1 : 1, atEnd ? end.get(Calendar.MONTH) + 1 : 12);

            int m = month.getValue();
            atStart = atStart && m == start.get(Calendar.MONTH) + 1;
            atEnd = atEnd && m == end.get(Calendar.MONTH) + 1;
            // clear() removes the current time from the fields, so getActualMaximum depends only
            // on the chosen year and month; February of a leap year gives 29.
            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.clear();
            monthCalendar.set(y, m - 1, 1);
            int maxDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            setRange(day, atStart ? start.get(Calendar.DAY_OF_MONTH) : 1, atEnd ? end.get(Calendar.DAY_OF_MONTH) : maxDay);

            int d = day.getValue();
            atStart = atStart && d == start.get(Calendar.DAY_OF_MONTH);
            atEnd = atEnd && d == end.get(Calendar.DAY_OF_MONTH);
            setRange(hour, atStart ? start.get(Calendar.HOUR_OF_DAY) : 0, atEnd ? end.get(Calendar.HOUR_OF_DAY) : 23);

            int h = hour.getValue();
            atStart = atStart && h == start.get(Calendar.HOUR_OF_DAY);
            atEnd = atEnd && h == end.get(Calendar.HOUR_OF_DAY);
            setRange(minute, atStart ? start.get(Calendar.MINUTE) : 0, atEnd ? end.get(Calendar.MINUTE) : 59);
        }

        /**
         * When the new min is above the current max, max is raised first so min never sits above
         * max in between. For example, going from 1–3 to 6–12 sets max 12 and then min 6, while
         * other changes set min first.
         */
        private void setRange(NumberPicker picker, int min, int max) {
            int value = picker.getValue();
            if (min > picker.getMaxValue()) {
                picker.setMaxValue(max);
                picker.setMinValue(min);
            } else {
                picker.setMinValue(min);
                picker.setMaxValue(max);
            }
            // The old value is clamped into the new range, for example day 31 becomes 30 when the
            // month changes to April.
            picker.setValue(Math.max(min, Math.min(max, value)));
            // Wrapping is applied again after each range change so it matches the loop flag.
            picker.setWrapSelectorWheel(loop);
        }
    }
}
