package com.winks.utils.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

/**
 * A dialog whose layout is set, bound and set up by initView() when it is first shown.
 */
public abstract class BaseDialog extends AppCompatDialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }
}
