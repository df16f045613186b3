// Stand-in for RxPermissions' Permission: the outcome of a request.
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final boolean granted;

    Permission(boolean granted) {
        this.granted = granted;
    }
}
