package com.sd.home.ui.fragment.classify.listener;

/**
 * Receives the id of the clicked view and the adapter position of its row.
 */
public interface RvListener {
    void onItemClick(int id, int position);
}
