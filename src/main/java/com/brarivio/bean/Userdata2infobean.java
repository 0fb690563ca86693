/*
 * Carries five string figures (todayMoney, todayFruit, preFruit, reFruit, preMoney) and an
 * imagesbean list. Amounts are kept as strings, so any arithmetic or comparison needs parsing
 * first, and a value that was never set reads back as null.
 */
package com.brarivio.bean;

import java.util.List;

public class Userdata2infobean {

    private String todayMoney;
    private String todayFruit;
    private String preFruit;
    private String reFruit;
    private String preMoney;

    public String getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(String todayMoney) {
        this.todayMoney = todayMoney;
    }

    public String getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(String preMoney) {
        this.preMoney = preMoney;
    }

    /**
     * This list has the same element type as the images lists in NewhomeBean and yugulvdata2bean.
     */
    private List<imagesbean> images;

    public String getTodayFruit() {
        return todayFruit;
    }

    public void setTodayFruit(String todayFruit) {
        this.todayFruit = todayFruit;
    }

    public String getPreFruit() {
        return preFruit;
    }

    public void setPreFruit(String preFruit) {
        this.preFruit = preFruit;
    }

    public String getReFruit() {
        return reFruit;
    }

    public void setReFruit(String reFruit) {
        this.reFruit = reFruit;
    }

    public List<imagesbean> getImages() {
        return images;
    }

    public void setImages(List<imagesbean> images) {
        this.images = images;
    }


}
