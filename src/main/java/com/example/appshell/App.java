/*
 * Starts the app under Hilt and, once per process, prepares the shared location source before any
 * screen asks for locations.
 */
package com.example.appshell;

import android.app.Application;

import com.example.appshell.topics.tool.LocationDataSource;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp(Application.class)
public class App extends Hilt_App {

    @Override
    public void onCreate() {
        super.onCreate();
        LocationDataSource.getInstance().init(this);
    }
}
