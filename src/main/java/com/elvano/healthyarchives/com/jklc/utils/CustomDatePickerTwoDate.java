/*
 * Shows the same dialog layout with two wheel groups, start and end, both limited to the same
 * bounds. On confirm it posts both times on the default EventBus as a StartTimeAndEndTime and then
 * passes the end time to the handler. It reuses CustomDatePicker's dialog builder, parser and
 * Wheels, so each group follows the same range and clamping rules. The groups do not limit each
 * other while scrolling, and their order is checked only on confirm.
 */
package com.elvano.healthyarchives.com.jklc.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.StartTimeAndEndTime;

import de.greenrobot.event.EventBus;

/**
 * 起止时间选择器:选好后通过 EventBus 发出 StartTimeAndEndTime,并回调结束时间
 */
public class CustomDatePickerTwoDate {

    /**
     * 选择结果的回调
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private ResultHandler handler;
    private Dialog datePickerDialog;
    private CustomDatePicker.Wheels startWheels;
    private CustomDatePicker.Wheels endWheels;

    public CustomDatePickerTwoDate(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        View view = LayoutInflater.from(context).inflate(R.layout.core_date_picker, null);
        // The labels and the end group are shown here because this picker needs both groups.
        view.findViewById(R.id.core_tv_start_label).setVisibility(View.VISIBLE);
        view.findViewById(R.id.core_tv_end_label).setVisibility(View.VISIBLE);
        view.findViewById(R.id.core_wheels_end).setVisibility(View.VISIBLE);
        datePickerDialog = CustomDatePicker.createDialog(context, view);
        // parse returns a new Calendar on each call, so the two groups share no bound objects.
        startWheels = new CustomDatePicker.Wheels(view.findViewById(R.id.core_wheels_start),
                CustomDatePicker.parse(startDate), CustomDatePicker.parse(endDate));
        endWheels = new CustomDatePicker.Wheels(view.findViewById(R.id.core_wheels_end),
                CustomDatePicker.parse(startDate), CustomDatePicker.parse(endDate));
        view.findViewById(R.id.core_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        view.findViewById(R.id.core_tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = startWheels.getTime();
                String endTime = endWheels.getTime();
                // Text comparison matches time order because both strings have the fixed-width
                // "yyyy-MM-dd HH:mm" form; equal times are accepted. If start is later, a toast
                // appears and the dialog stays open.
                if (startTime.compareTo(endTime) > 0) {
                    ToastUtil.showToast("开始时间不能晚于结束时间");
                    return;
                }
                // The event is posted before the handler runs.
                EventBus.getDefault().post(new StartTimeAndEndTime(startTime, endTime));
                handler.handle(endTime);
                datePickerDialog.dismiss();
            }
        });
    }

    /**
     * 是否显示时和分
     */
    public void showSpecificTime(boolean show) {
        startWheels.showSpecificTime(show);
        endWheels.showSpecificTime(show);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        startWheels.setLoop(isLoop);
        endWheels.setLoop(isLoop);
    }

    /**
     * 弹出选择器,开始和结束都定位到 time
     */
    public void show(String time) {
        // Both groups start on the same time, so confirming without scrolling gives equal start
        // and end.
        startWheels.setTime(CustomDatePicker.parse(time));
        endWheels.setTime(CustomDatePicker.parse(time));
        datePickerDialog.show();
    }
}
