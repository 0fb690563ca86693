/*
 * Pairs a balance and lastMoney, both kept as strings, with a list of order_rebatesbean entries,
 * each holding a month number and a Double rebate. The list stays null until setOrder_rebates is
 * called.
 */
package com.brarivio.bean;

import java.util.List;

public class Rebatesbean {
    private String balance;
    private String lastMoney;

    private List<order_rebatesbean>order_rebates;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public List<order_rebatesbean> getOrder_rebates() {
        return order_rebates;
    }

    public void setOrder_rebates(List<order_rebatesbean> order_rebates) {
        this.order_rebates = order_rebates;
    }
}
