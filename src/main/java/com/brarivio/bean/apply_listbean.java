/*
 * One withdrawal record. Amount, bank fields, time and status are strings exactly as sent, so
 * formatting and status mapping happen in the caller, and absent keys read as null.
 */
package com.brarivio.bean;

/**
 * 提现记录 (app_apply/apply_list)
 */
public class apply_listbean {
    private String money;
    private String bank_name;
    private String bank_no;
    private String createtime;
    private String status;

    public String getMoney() {
        return money;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }
}
