package com.sd.home.request.base;

import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Sorts a request's outcome: an answer with success false, an error status or an unreadable
 * answer is a request error (its message is toasted); no connection is a network error;
 * anything else is a success.
 */
public abstract class RequestSubscribe<T> implements Observer<T> {

    protected abstract void onNetWorkError();

    protected abstract void onRequestError(BaseObjectBean response);

    protected abstract void onRequestSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        if (value instanceof BaseObjectBean && !((BaseObjectBean) value).isSuccess()) {
            requestError((BaseObjectBean) value);
        } else {
            onRequestSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof IOException) {
            onNetWorkError();
        } else {
            BaseObjectBean bean = new BaseObjectBean();
            bean.setMessage(e.getMessage());
            requestError(bean);
        }
    }

    @Override
    public void onComplete() {
    }

    private void requestError(BaseObjectBean bean) {
        if (bean.getMessage() != null && !bean.getMessage().isEmpty()) {
            ToastUtils.showShort(bean.getMessage());
        }
        onRequestError(bean);
    }
}
