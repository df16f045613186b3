package com.sd.home.request.base;

import com.blankj.utilcode.util.y;
import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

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
        if (e instanceof HttpException) {
            requestError(errorBean((HttpException) e));
        } else if (e instanceof IOException) {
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
            y.a(bean.getMessage());
        }
        onRequestError(bean);
    }

    /**
     * The server's own answer when the error body is one, else the status line.
     */
    private static BaseObjectBean errorBean(HttpException e) {
        BaseObjectBean bean = null;
        ResponseBody body = e.response() == null ? null : e.response().errorBody();
        if (body != null) {
            try {
                bean = new Gson().fromJson(body.string(), BaseObjectBean.class);
            } catch (Exception ignored) {
                // not an answer of the server's form
            }
        }
        if (bean == null || bean.getMessage() == null) {
            bean = new BaseObjectBean();
            bean.setMessage("HTTP " + e.code() + " " + e.message());
        }
        bean.setSuccess(false);
        return bean;
    }
}
