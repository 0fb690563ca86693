/*
 * One earnings or fruit entry: a category, an amount and a time, all strings and null when absent.
 */
package com.brarivio.bean;

/**
 * 收益/果子明细
 */
public class yugulvbean {
    private String category;
    private String money;
    private String createtime;

    public String getCategory() {
        return category;
    }

    public String getMoney() {
        return money;
    }

    public String getCreatetime() {
        return createtime;
    }
}
