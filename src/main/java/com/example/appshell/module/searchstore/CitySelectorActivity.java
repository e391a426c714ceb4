/*
 * Hosts the city selector: it checks the coarse and fine location permissions on creation. Once
 * they are granted, or after a request is answered either way, it adds a single
 * CitySelectorFragment to the container, with this activity's bundle as its arguments.
 */
package com.example.appshell.module.searchstore;

import android.Manifest;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.BaseActivity;
import com.example.appshell.utils.PermissionUtils;
import com.example.appshell.utils.ToastUtil;
import com.tbruyelle.rxpermissions.Permission;

import dagger.hilt.android.AndroidEntryPoint;

import rx.functions.Action1;

@AndroidEntryPoint(BaseActivity.class)
public class CitySelectorActivity extends Hilt_CitySelectorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_selector);
        setLightModeEnable(true);
        initRxPermission();
        if (PermissionUtils.checkPermissionsGroup(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
            showCitySelector();
        } else {
            // Request code 4. The selector is shown whether the permission is granted or not, and
            // a toast is added on denial, so the user can still pick a city by hand.
            requestPermission(4,
                    new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                showCitySelector();
                            } else {
                                ToastUtil.showMessage(mActivity,"功能所需定位权限被禁用,请打开后尝试");
                                showCitySelector();
                            }
                        }
                    });
        }
    }
    private void showCitySelector() {
        // The permission answer can come back after the activity has started finishing, and in
        // that case no fragment is added.
        if (!isFinishing()){
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            // The fragment is added only when the container is empty, so a fragment restored after
            // recreation is not duplicated.
            if (fragment == null) {
                fragment = new CitySelectorFragment();
                fragment.setArguments(getBundle());
                getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
            }
        }

    }
}
