package com.winks.utils.b;

/**
 * An event on the bus: a code and its data.
 */
public class a_2 {
    private final int code;
    private final Object data;

    public a_2(int code) {
        this(code, null);
    }

    public a_2(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int a() {
        return code;
    }

    public Object b() {
        return data;
    }
}
