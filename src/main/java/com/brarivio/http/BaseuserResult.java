/*
 * Wrapper holding a T in data and a Userdata2infobean in data2; the getuser endpoint uses it.
 */
package com.brarivio.http;

import com.brarivio.bean.Userdata2infobean;

import java.io.Serializable;

/**
 * 服务器返回数据基类
 */

public class BaseuserResult<T> implements Serializable {
    public String response;
    public Userdata2infobean  data2;
    public String desc;
    public T data;
}
