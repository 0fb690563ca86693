/*
 * Gson target for a data array of T with string response and desc.
 */
package com.brarivio.http;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器返回数据基类
 */

public class BaseListbanerResult<T> implements Serializable {
    public String response;
    public String desc;
    public List<T> data;
}
