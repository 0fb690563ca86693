/*
 * Three team counts kept as strings, not numbers, so callers parse them before any arithmetic or
 * comparison.
 */
package com.brarivio.bean;

/**
 * 我的团队统计 (Base4Result.data2)
 */
public class friendteambean {
    private String today;
    private String month;
    private String group_num;

    public String getToday() {
        return today;
    }

    public String getMonth() {
        return month;
    }

    public String getGroup_num() {
        return group_num;
    }
}
