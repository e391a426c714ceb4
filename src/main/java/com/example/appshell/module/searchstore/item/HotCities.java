/*
 * Adds nothing to NewCities beyond being a distinct item type.
 */
package com.example.appshell.module.searchstore.item;

import com.example.appshell.module.searchstore.NewCities;

public class HotCities extends NewCities {
}
