/*
 * Reply wrapper with a list of T in data and one orderstore2bean object in data2.
 */
package com.brarivio.http;

import com.brarivio.bean.orderstore2bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回数据基类需要
 */

public class Base7Result<T> implements Serializable {
    public String response;
    public orderstore2bean data2;
    public String desc;
    public List<T> data;
}
