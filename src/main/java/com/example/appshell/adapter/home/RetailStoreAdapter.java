/*
 * Shows store search results as two-line rows, name above address, from a list the owner fills
 * through clear and addAll.
 */
package com.example.appshell.adapter.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.entity.WRetailStoreVO;

import java.util.ArrayList;
import java.util.List;

public class RetailStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<WRetailStoreVO> stores = new ArrayList<>();

    /**
     * Neither clear nor addAll notifies the RecyclerView, so the caller must refresh it after
     * changing the list.
     */
    public void clear() {
        stores.clear();
    }

    public void addAll(List<WRetailStoreVO> list) {
        stores.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // platform two-line layout supplies text1 and text2.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WRetailStoreVO store = stores.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(store.name);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(store.address);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }
}
