/*
 * Serializable so that it can travel inside sign_listbean's list.
 */
package com.brarivio.bean;

import java.io.Serializable;

/**
 * 签到日期，time 为 yyyy-MM-dd
 */
public class signsbean implements Serializable {
    private String time;

    public String getTime() {
        return time;
    }
}
