/*
 * Wraps a single image string, which is null when the JSON omits it.
 */
package com.brarivio.bean;

/**
 * 轮播图
 */
public class imagesbean {
    private String image;

    public String getImage() {
        return image;
    }
}
