/*
 * One transfer or trade record shared by two list endpoints, so it carries the union of their
 * keys. Keys that one endpoint does not send stay null, so callers check the ids they rely on.
 * Scalar values are all strings, and buttonView and sellerView are nested objects parsed into
 * their own bean types.
 */
package com.brarivio.bean;

/**
 * 赠送/交易记录 (app_row/order_list, app_rowFast/order_list)
 */
public class zensonlistbean {
    private String id;
    private String row_id;
    private String row_buy_id;
    private String rowfast_id;
    private String get_id;
    private String give_id;
    private String sid;
    private String bid;
    private String category;
    private String num;
    private String money;
    private String logo;
    private String createdate;
    /**
     * Nested object that is null when the response has no buttonView key, so check it before
     * reading.
     */
    private buttonViewbean buttonView;
    private sellerViewbean sellerView;

    public String getId() {
        return id;
    }

    public String getRow_id() {
        return row_id;
    }

    public String getRow_buy_id() {
        return row_buy_id;
    }

    public String getRowfast_id() {
        return rowfast_id;
    }

    public String getGet_id() {
        return get_id;
    }

    public String getGive_id() {
        return give_id;
    }

    public String getSid() {
        return sid;
    }

    public String getBid() {
        return bid;
    }

    public String getCategory() {
        return category;
    }

    public String getNum() {
        return num;
    }

    public String getMoney() {
        return money;
    }

    public String getLogo() {
        return logo;
    }

    public String getCreatedate() {
        return createdate;
    }

    public buttonViewbean getButtonView() {
        return buttonView;
    }

    public sellerViewbean getSellerView() {
        return sellerView;
    }
}
