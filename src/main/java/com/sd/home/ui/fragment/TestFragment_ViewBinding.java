package com.sd.home.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sd.home.R;

public class TestFragment_ViewBinding implements Unbinder {
    private TestFragment target;

    public TestFragment_ViewBinding(TestFragment target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_test_text, "field 'mName'", TextView.class);
    }

    @Override
    public void unbind() {
        TestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
    }
}
