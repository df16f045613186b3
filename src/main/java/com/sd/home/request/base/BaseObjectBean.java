package com.sd.home.request.base;

/**
 * The server's answer: success, a message for the user, and the data.
 */
public class BaseObjectBean<T> {
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }
}
