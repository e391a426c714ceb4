// Stand-in for RxPermissions' Permission (its RxJava 1 line is not served by the registry).
package com.tbruyelle.rxpermissions;

public class Permission {
    /**
     * Only granted is kept here; RxPermissions' Permission also has name and
     * shouldShowRequestPermissionRationale.
     */
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
