package com.sd.home.request.base;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.winks.utils.base.e_2;

import io.reactivex.ObservableTransformer;

/**
 * Ends a request with the life of its view, when the view has a lifecycle (RxAppCompatActivity,
 * RxFragment).
 */
public class RxLifeCycleUtils {
    public static <T> ObservableTransformer<T, T> bindToLifecycle(e_2 view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        return upstream -> upstream;
    }
}
