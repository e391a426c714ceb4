/*
 * Adds nothing to NewCity beyond being a distinct type.
 */
package com.example.appshell.module.searchstore.item;

import com.example.appshell.entity.NewCity;

public class City extends NewCity {
}
