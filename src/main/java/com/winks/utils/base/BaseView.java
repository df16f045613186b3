package com.winks.utils.base;

/**
 * The view side of a presenter.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();
}
