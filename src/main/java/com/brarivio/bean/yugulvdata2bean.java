/*
 * Pairs a preMoney string and a count string with an imagesbean list, the same element type used
 * by NewhomeBean and Userdata2infobean. Each accessor reads or assigns its field directly.
 */
package com.brarivio.bean;

import java.util.List;

public class yugulvdata2bean {

    private String preMoney;
    private String count;

    public String getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(String preMoney) {
        this.preMoney = preMoney;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<imagesbean> getImages() {
        return images;
    }

    public void setImages(List<imagesbean> images) {
        this.images = images;
    }

    private List<imagesbean>images;
}
