/*
 * One membership tier read from the server. Every value stays a string, so callers parse prices
 * and flags themselves, and a key absent from the JSON leaves its getter returning null.
 */
package com.brarivio.base;

/**
 * 会员档位 (appvipbean.vips 的一项)
 */
public class vipsbean {
    private String vip_id;
    private String vip_level;
    private String vip_price;
    private String vip_money;
    private String if_show;

    public String getVip_id() {
        return vip_id;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getVip_price() {
        return vip_price;
    }

    public String getVip_money() {
        return vip_money;
    }

    public String getIf_show() {
        return if_show;
    }
}
