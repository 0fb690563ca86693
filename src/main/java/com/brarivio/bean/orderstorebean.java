/*
 * One listing in the market list. Id and row_buy_id are separate identifiers, and money and num
 * stay strings, so totals or sorting need parsing first. Absent keys read as null.
 */
package com.brarivio.bean;

/**
 * 果子市场挂单 (app_rowFast/order_store)
 */
public class orderstorebean {
    private String id;
    private String row_buy_id;
    private String logo;
    private String money;
    private String num;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getRow_buy_id() {
        return row_buy_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMoney() {
        return money;
    }

    public String getNum() {
        return num;
    }

    public String getCreatetime() {
        return createtime;
    }
}
