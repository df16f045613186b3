/*
 * Binds ClassifyRightFragment's mRightRecyclerView to the inflated layout by id, and the lookup
 * throws if the view is absent. unbind clears the field and the target. A second unbind call
 * throws IllegalStateException.
 */
package com.sd.home.ui.fragment.classify.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sd.home.R;

/**
 * 分类右边布局
 */

public class ClassifyRightFragment_ViewBinding implements Unbinder {
    private ClassifyRightFragment target;

    public ClassifyRightFragment_ViewBinding(ClassifyRightFragment target, View source) {
        this.target = target;

        target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.classify_right_recycler_view, "field 'mRightRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassifyRightFragment target = this.target;
        // Because target is nulled just after this check, any repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRightRecyclerView = null;
    }
}
