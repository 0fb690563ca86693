/*
 * Holds three order figures, order_count, order_match and sumOrderBy, all as strings with plain
 * getters and setters. Counts must be parsed before any arithmetic, and an unset field reads as
 * null.
 */
package com.brarivio.bean;

public class orderstore2bean {
    private String order_count;
    private String order_match;

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getOrder_match() {
        return order_match;
    }

    public void setOrder_match(String order_match) {
        this.order_match = order_match;
    }

    private String sumOrderBy;

    public String getSumOrderBy() {
        return sumOrderBy;
    }

    public void setSumOrderBy(String sumOrderBy) {
        this.sumOrderBy = sumOrderBy;
    }
}
