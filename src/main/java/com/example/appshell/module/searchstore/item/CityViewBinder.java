/*
 * Binds City items with NewCityViewBinder's plain-text row and tap-to-select behaviour, passing
 * the listener through unchanged.
 */
package com.example.appshell.module.searchstore.item;

import com.example.appshell.module.searchstore.NewCityViewBinder;
import com.example.appshell.module.searchstore.OnCitySelectedListener;

public class CityViewBinder extends NewCityViewBinder<City> {

    public CityViewBinder(OnCitySelectedListener listener) {
        super(listener);
    }
}
