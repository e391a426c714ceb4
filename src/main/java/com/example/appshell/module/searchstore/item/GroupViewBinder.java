/*
 * Renders a Group as a plain text row on a fixed background, showing its letter.
 */
package com.example.appshell.module.searchstore.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

public class GroupViewBinder extends ItemViewBinder<Group, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        TextView view = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        // The color is set once at creation because it never differs between groups; binding only
        // changes the text.
        view.setBackgroundColor(0xFFEEEEEE);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Group group) {
        ((TextView) holder.itemView).setText(group.name);
    }
}
