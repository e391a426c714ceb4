/*
 * A letter header row in the city list, holding the uppercase initial.
 */
package com.example.appshell.module.searchstore.item;

public class Group {
    public final String name;

    public Group(String name) {
        this.name = name;
    }
}
