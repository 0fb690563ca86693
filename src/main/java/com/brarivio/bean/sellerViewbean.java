/*
 * The counterparty's payee details nested in a trade record. Each payment method is its own string
 * field, and a field the JSON leaves out reads as null, so callers test each one before showing
 * it.
 */
package com.brarivio.bean;

/**
 * 对方收款信息 (zensonlistbean.sellerView)
 */
public class sellerViewbean {
    private String truename;
    private String alipay_no;
    private String wechat_no;
    private String bank_name;
    private String bank_open;
    private String bank_no;

    public String getTruename() {
        return truename;
    }

    public String getAlipay_no() {
        return alipay_no;
    }

    public String getWechat_no() {
        return wechat_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_open() {
        return bank_open;
    }

    public String getBank_no() {
        return bank_no;
    }
}
