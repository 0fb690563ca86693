/*
 * Reply wrapper with a list of T in data and one shouyibean summary object in data2.
 */
package com.brarivio.http;

import com.brarivio.bean.shouyibean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回数据基类
 */

public class BaseshouyiResult<T> implements Serializable {
    public String response;
    public String desc;
    public shouyibean data2;
    public List<T> data;
}
