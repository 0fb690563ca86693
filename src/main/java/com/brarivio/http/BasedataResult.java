/*
 * Single-object wrapper holding T in data plus three extra string fields: data2, data3 and data4.
 */
package com.brarivio.http;

import java.io.Serializable;

/**
 * 服务器返回数据基类
 */

public class BasedataResult<T> implements Serializable {
    public String response;
    public String desc;
    public T data;
    public String data2;
    public String data3;
    public String data4;
}
