/*
 * Because the whole object travels in an Intent as Serializable, every nested value must be
 * serializable too, which is why its signs entries are signsbean objects that also implement
 * Serializable.
 */
package com.brarivio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签到记录 (app_sign/sign_list)，放进 Intent 传给 QiandaoActivity
 */
public class sign_listbean implements Serializable {
    private String day;
    private String count;
    private String num;
    private List<signsbean> signs;

    public String getDay() {
        return day;
    }

    public String getCount() {
        return count;
    }

    public String getNum() {
        return num;
    }

    public List<signsbean> getSigns() {
        return signs;
    }
}
