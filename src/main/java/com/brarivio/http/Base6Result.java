/*
 * Reply wrapper with a list of T in data and one yugulvdata2bean object in data2.
 */
package com.brarivio.http;

import com.brarivio.bean.yugulvdata2bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回数据基类
 */

public class Base6Result<T> implements Serializable {
    public String response;
    public yugulvdata2bean data2;
    public String desc;
    public List<T> data;
}
