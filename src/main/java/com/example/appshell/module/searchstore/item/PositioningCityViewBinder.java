/*
 * Chooses the row's text and click behaviour from whether item.city is null, each time a holder is
 * bound.
 */
package com.example.appshell.module.searchstore.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.module.searchstore.OnCitySelectedListener;

/** Shows the located city, which a tap selects, or that locating is under way. */
public class PositioningCityViewBinder extends ItemViewBinder<PositioningCity, RecyclerView.ViewHolder> {
    private final OnCitySelectedListener listener;

    public PositioningCityViewBinder(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, PositioningCity item) {
        TextView view = (TextView) holder.itemView;
        if (item.city == null) {
            view.setText("定位中...");
            // The listener is cleared because a reused holder may still carry the tap handler of
            // an earlier located city.
            view.setOnClickListener(null);
        } else {
            view.setText("定位城市：" + item.city);
            // The tap passes the bare city name, without the label prefix.
            view.setOnClickListener(v -> listener.onCitySelected(item.city));
        }
    }
}
