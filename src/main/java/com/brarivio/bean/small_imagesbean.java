/*
 * getString returns null if the server omits the array.
 */
package com.brarivio.bean;

import java.util.List;

/**
 * Detailbean.small_images: {"string": [图片地址...]}
 */
public class small_imagesbean {
    private List<String> string;

    public List<String> getString() {
        return string;
    }
}
