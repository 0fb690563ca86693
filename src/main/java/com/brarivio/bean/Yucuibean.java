/*
 * One deposit-detail row. Time, month, amount and status all stay strings, and each is null where
 * the server sends no value.
 */
package com.brarivio.bean;

/**
 * 预存明细 (app_order/detail)
 */
public class Yucuibean {
    private String time;
    private String month;
    private String money;
    private String status;

    public String getTime() {
        return time;
    }

    public String getMonth() {
        return month;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
