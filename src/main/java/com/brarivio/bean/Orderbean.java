/*
 * One order-list row parsed from the server. Every field is a string, and a key the response omits
 * leaves its getter returning null, so callers check before display.
 */
package com.brarivio.bean;

/**
 * 我的订单 (app_item/item_list)
 */
public class Orderbean {
    private String item_title;
    private String create_time;
    private String trade_id;
    private String pic;
    private String tk_status;

    public String getItem_title() {
        return item_title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTrade_id() {
        return trade_id;
    }

    public String getPic() {
        return pic;
    }

    public String getTk_status() {
        return tk_status;
    }
}
