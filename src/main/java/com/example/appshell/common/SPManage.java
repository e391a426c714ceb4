/*
 * Writes the selected city to a private preferences file; every getInstance call makes a new
 * wrapper, but all of them share the same file.
 */
package com.example.appshell.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SPManage {
    private final SharedPreferences sp;

    private SPManage(Context context) {
        sp = context.getSharedPreferences("sp_manage", Context.MODE_PRIVATE);
    }

    public static SPManage getInstance(Context context) {
        return new SPManage(context);
    }

    public void setSelectedCity(String city) {
        sp.edit().putString("selected_city", city).apply();
    }
}
