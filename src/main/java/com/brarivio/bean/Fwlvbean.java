/*
 * Data for the life-services screen: three strings plus a list of imagesbean. The list is null,
 * not empty, when the JSON leaves it out.
 */
package com.brarivio.bean;

import java.util.List;

/**
 * 生活服务 (app_center/life)
 */
public class Fwlvbean {
    private String yk_no;
    private String truename;
    private String phone;
    private List<imagesbean> images;

    public String getYk_no() {
        return yk_no;
    }

    public String getTruename() {
        return truename;
    }

    public String getPhone() {
        return phone;
    }

    public List<imagesbean> getImages() {
        return images;
    }
}
