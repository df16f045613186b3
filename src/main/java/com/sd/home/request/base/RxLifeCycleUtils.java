package com.sd.home.request.base;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.winks.utils.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Ends a request with the life of its view, when the view has a lifecycle (RxAppCompatActivity,
 * RxFragment).
 */
public class RxLifeCycleUtils {
    public static <T> ObservableTransformer<T, T> bindToLifecycle(BaseView view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        return upstream -> upstream;
    }
}
