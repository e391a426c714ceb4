/*
 * Immutable event carrying a city name; RxBus subscribers select it by class.
 */
package com.example.appshell.storerelated.event;

public class HomeFragmentEvent {
    public final String city;

    public HomeFragmentEvent(String city) {
        this.city = city;
    }
}
