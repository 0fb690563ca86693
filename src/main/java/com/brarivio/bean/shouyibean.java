/*
 * Holds three money amounts, preMoney, reMoney and allMoney, as strings. Nothing here computes
 * allMoney or checks it against the other two; each value is stored and returned exactly as set.
 */
package com.brarivio.bean;

public class shouyibean {


private String preMoney;
    private String reMoney;

    public String getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(String preMoney) {
        this.preMoney = preMoney;
    }

    public String getReMoney() {
        return reMoney;
    }

    public void setReMoney(String reMoney) {
        this.reMoney = reMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    private String allMoney;

}
