/*
 * One shop rating row. Score is a string, so comparing scores needs parsing first, and missing
 * keys read as null.
 */
package com.brarivio.bean;

/**
 * 店铺评分 (goodsDetailbean.evaluates)
 */
public class evaluatesbean {
    private String title;
    private String score;
    private String levelText;

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getLevelText() {
        return levelText;
    }
}
