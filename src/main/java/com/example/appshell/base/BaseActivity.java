/*
 * Base activity with status-bar styling, a location permission request built on RxPermissions, and
 * access to the launching intent's extras. initRxPermission must run before requestPermission,
 * which otherwise dereferences a null field.
 */
package com.example.appshell.base;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class BaseActivity extends AppCompatActivity {
    protected Activity mActivity = this;
    private RxPermissions mRxPermissions;

    /** Dark status bar icons on a light status bar. */
    protected void setLightModeEnable(boolean enable) {
        if (enable) getWindow().setStatusBarColor(Color.WHITE);
        // Passing 0 when disabling clears every system UI flag, not just the light status bar one,
        // and the white color set earlier stays in place.
        getWindow().getDecorView().setSystemUiVisibility(enable ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }

    protected void initRxPermission() {
        mRxPermissions = new RxPermissions(this);
    }

    /** Type 4 is the location group; the action runs once with the combined result. */
    protected void requestPermission(int type, Action1<Permission> action) {
        // Any other type is ignored and the action never runs.
        if (type == 4) {
            mRxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(action);
        }
    }

    protected Bundle getBundle() {
        return getIntent().getExtras();
    }
}
