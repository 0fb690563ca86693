/*
 * One product row in a list. It shares the num_iid, zk_final_price, coupon_info and volume keys
 * with Detailbean, and all values remain strings, so sorting by price or volume needs parsing
 * first.
 */
package com.brarivio.bean;

/**
 * 商品
 */
public class HotGoodsbean {
    private String num_iid;
    private String title;
    private String pict_url;
    private String zk_final_price;
    private String coupon_info;
    private String volume;

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getVolume() {
        return volume;
    }
}
