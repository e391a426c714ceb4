/*
 * Holds the hot cities that form one row of the city list; callers fill the list.
 */
package com.example.appshell.module.searchstore;

import com.example.appshell.entity.NewCity;

import java.util.ArrayList;
import java.util.List;

public class NewCities {
    public final List<NewCity> cities = new ArrayList<>();
}
