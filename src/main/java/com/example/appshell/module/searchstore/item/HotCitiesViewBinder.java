/*
 * Binds HotCities items with NewHotCitiesViewBinder's grid of tappable cells, passing the listener
 * through unchanged.
 */
package com.example.appshell.module.searchstore.item;

import com.example.appshell.module.searchstore.NewHotCitiesViewBinder;
import com.example.appshell.module.searchstore.OnCitySelectedListener;

public class HotCitiesViewBinder extends NewHotCitiesViewBinder<HotCities> {

    public HotCitiesViewBinder(OnCitySelectedListener listener) {
        super(listener);
    }
}
