package com.sd.home.ui.fragment.classify.listener;

/**
 * Ties the right list to the left one: check(group, true) moves the right list to the group,
 * check(group, false) only reports that the right list scrolled into that group.
 */
public interface CheckListener {
    void check(int position, boolean isScroll);
}
