// Stand-in for RxPermissions' Permission (shrunk name a_2): the outcome of a request.
// b_4 is "granted".
package com.tbruyelle.rxpermissions3;

public class a_2 {
    public final boolean b_4;

    a_2(boolean granted) {
        this.b_4 = granted;
    }
}
