/*
 * Fills a grid row with one cell per hot city, each reporting its name to the listener on tap.
 */
package com.example.appshell.module.searchstore;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.entity.NewCity;

public class NewHotCitiesViewBinder<T extends NewCities> extends ItemViewBinder<T, RecyclerView.ViewHolder> {
    private final OnCitySelectedListener listener;

    public NewHotCitiesViewBinder(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_hot_cities, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T hotCities) {
        GridLayout grid = holder.itemView.findViewById(R.id.grid_hot_cities);
        // Holders are reused, so old cells are removed first; otherwise a rebind would append a
        // second set of cities.
        grid.removeAllViews();
        for (NewCity city : hotCities.cities) {
            // Inflating against the grid without attaching gives each cell the grid's layout
            // params before addView adds it.
            TextView view = (TextView) LayoutInflater.from(grid.getContext()).inflate(R.layout.item_hot_city, grid, false);
            view.setText(city.name);
            view.setOnClickListener(v -> listener.onCitySelected(city.name));
            grid.addView(view);
        }
    }
}
