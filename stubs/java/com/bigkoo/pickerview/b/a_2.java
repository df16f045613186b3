// Stand-in for Android-PickerView's TimePickerBuilder (shrunk name com.bigkoo.pickerview.b.a_2):
// a(type) chooses the shown parts {year, month, day, hours, minutes, seconds}, a() builds the
// picker. Hands on to view.TimePickerView (DatePickerDialog then TimePickerDialog).
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class a_2 {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};

    public a_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public a_2 a(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerView a() {
        return new TimePickerView(context, listener, type);
    }
}
