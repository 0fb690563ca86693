/*
 * Holds one Taobao item's detail exactly as the server sends it: flat string fields for text,
 * prices, counts and coupon data, plus two nested objects. Prices and times stay strings, so any
 * arithmetic or date handling is up to the caller, and a missing key reads as null.
 */
package com.brarivio.bean;

/**
 * 淘宝商品详情 (app_taobao/getDetail)
 */
public class Detailbean {
    private String title;
    private String nick;
    private String num_iid;
    private String volume;
    private String zk_final_price;
    private String coupon_info;
    private String coupon_start_time;
    private String coupon_end_time;
    private String coupon_click_url;
    private String click_url;
    /**
     * The image list sits one level down, in that object's string array, so callers read
     * getSmall_images().getString() and must null-check both steps.
     */
    private small_imagesbean small_images;
    private goodsDetailbean goodsDetail;

    public String getTitle() {
        return title;
    }

    public String getNick() {
        return nick;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public String getVolume() {
        return volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public small_imagesbean getSmall_images() {
        return small_images;
    }

    public goodsDetailbean getGoodsDetail() {
        return goodsDetail;
    }
}
