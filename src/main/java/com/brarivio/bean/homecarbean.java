/*
 * Id and display name of one category tab, both kept as strings.
 */
package com.brarivio.bean;

/**
 * 首页分类标签 (BasehomeResult.data2)
 */
public class homecarbean {
    private String cats_id;
    private String cat_name;

    public String getCats_id() {
        return cats_id;
    }

    public String getCat_name() {
        return cat_name;
    }
}
