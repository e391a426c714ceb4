/*
 * Receives the name of the city whose row or grid cell was tapped.
 */
package com.example.appshell.module.searchstore;

public interface OnCitySelectedListener {
    void onCitySelected(String city);
}
