package com.winks.utils.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A lazy fragment (b_2) with a presenter, attached in onCreate before the view is made.
 */
public abstract class c_2<P extends d_2> extends b_2 {
    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((e_2) this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
