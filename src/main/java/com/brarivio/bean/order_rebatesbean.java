/*
 * Holds one rebate entry: an int month, a boxed Double rebate and a string id. rebate can be null,
 * so unboxing it without a check throws NullPointerException, while month defaults to 0.
 */
package com.brarivio.bean;

public class order_rebatesbean {

    private int month;
    private Double rebate;

    public String getOrder_rebate_id() {
        return order_rebate_id;
    }

    public void setOrder_rebate_id(String order_rebate_id) {
        this.order_rebate_id = order_rebate_id;
    }

    private String order_rebate_id;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public Double getRebate() {
        return rebate;
    }

    public void setRebate(Double rebate) {
        this.rebate = rebate;
    }
}
