package com.winks.utils.base;

/**
 * The view side of a presenter.
 */
public interface e_2 {
    void showLoading();

    void hideLoading();
}
