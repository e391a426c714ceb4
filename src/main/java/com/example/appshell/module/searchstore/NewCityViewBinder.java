/*
 * Shows one city per row as plain text and reports its name to the listener on tap; T lets
 * subclasses bind a specific NewCity subtype.
 */
package com.example.appshell.module.searchstore;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.entity.NewCity;

public class NewCityViewBinder<T extends NewCity> extends ItemViewBinder<T, RecyclerView.ViewHolder> {
    private final OnCitySelectedListener listener;

    public NewCityViewBinder(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, T city) {
        ((TextView) holder.itemView).setText(city.name);
        // The click listener is set again on every bind because holders are reused for other
        // cities.
        holder.itemView.setOnClickListener(v -> listener.onCitySelected(city.name));
    }
}
