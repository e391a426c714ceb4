/*
 * One store parsed from a line of the stores file, in column order.
 */
package com.example.appshell.entity;

public class WRetailStoreVO {
    public String name;
    public String address;
    public int type;
    public String brand;
    public int provinceId;
    public int cityId;
}
