package com.winks.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;
import com.winks.utils.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * A lazy fragment: the view is inflated, bound and set up by initView() (isPrepared), and
 * lazyLoadShow()/lazyLoadHide() follow the user-visible hint (isVisible) once it is prepared.
 */
public abstract class BaseFragment extends RxFragment {
    protected Context mContext;
    protected boolean isVisible;
    protected boolean isPrepared;

    protected abstract int getLayoutID();

    protected abstract void lazyLoadShow();

    protected abstract void lazyLoadHide();

    protected void initView() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Receives the sticky events on the main thread while the view exists and
     * isRegisterEventBus() is true.
     */
    protected void receiveStickyEvent(Event event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(Event event) {
        receiveStickyEvent(event);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, view);
        initView();
        isPrepared = true;
        if (isVisible) {
            lazyLoadShow();
        }
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isPrepared) {
            if (isVisible) {
                lazyLoadShow();
            } else {
                lazyLoadHide();
            }
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
