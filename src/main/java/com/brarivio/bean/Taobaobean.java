/*
 * Keeps just the access_token from that response; Gson ignores any other key.
 */
package com.brarivio.bean;

/**
 * 淘宝授权返回
 */
public class Taobaobean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
