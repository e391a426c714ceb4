/*
 * One city read from the cities file; hot puts it in the hot-cities row.
 */
package com.example.appshell.entity;

public class NewCity {
    public String name;
    public String pinyin;
    public boolean hot;
}
