/*
 * One top-up or refund row read from the server. Amount, card details, time and status stay
 * strings, so the caller formats money and maps status codes itself.
 */
package com.brarivio.bean;

/**
 * 充值/退款记录 (app_order/order_list, app_order/q_list)
 */
public class Czhilvbean {
    private String money;
    private String card_no;
    private String cardname;
    private String createtime;
    private String status;

    public String getMoney() {
        return money;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCardname() {
        return cardname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }
}
