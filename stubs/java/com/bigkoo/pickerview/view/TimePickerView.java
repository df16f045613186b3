// Stand-in for Android-PickerView's TimePickerView; show() shows it. Hands on to
// android.app.DatePickerDialog (when a date part is shown) then android.app.TimePickerDialog
// (when an hour or minute part is shown), both starting at now; the listener gets the picked
// java.util.Date with seconds and milliseconds zeroed.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean showDate;
    private final boolean showTime;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        this.context = context;
        this.listener = listener;
        this.showDate = type[0] || type[1] || type[2];
        this.showTime = type[3] || type[4];
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (showDate) {
            new DatePickerDialog(context, (view, year, month, day) -> {
                calendar.set(year, month, day);
                if (showTime) {
                    showTime(calendar);
                } else {
                    deliver(calendar, view);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else {
            showTime(calendar);
        }
    }

    private void showTime(Calendar calendar) {
        new TimePickerDialog(context, (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            deliver(calendar, view);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void deliver(Calendar calendar, View view) {
        listener.onTimeSelect(calendar.getTime(), view);
    }
}
