/*
 * Reply wrapper carrying a list of T in data and a single friendteambean object in data2.
 */
package com.brarivio.http;

import com.brarivio.bean.friendteambean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回数据基类
 */

public class Base4Result<T> implements Serializable {
    public String response;
    public friendteambean data2;
    public String desc;
    public List<T> data;
}
