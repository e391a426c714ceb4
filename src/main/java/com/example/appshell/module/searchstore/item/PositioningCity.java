/*
 * Top-row value; binders test city for null rather than identity with POSITIONING, so any instance
 * with a null city counts as locating.
 */
package com.example.appshell.module.searchstore.item;

/** The located city at the top of the list; POSITIONING while still locating. */
public class PositioningCity {
    public static final PositioningCity POSITIONING = new PositioningCity(null);

    public final String city;

    public PositioningCity(String city) {
        this.city = city;
    }
}
