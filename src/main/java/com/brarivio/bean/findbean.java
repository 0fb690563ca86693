/*
 * Three string values from one response; callers parse count before using it as a number.
 */
package com.brarivio.bean;

/**
 * app_center/find
 */
public class findbean {
    private String count;
    private String word;
    private String if_show;

    public String getCount() {
        return count;
    }

    public String getWord() {
        return word;
    }

    public String getIf_show() {
        return if_show;
    }
}
