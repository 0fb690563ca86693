/*
 * One entry of an engine list: string fields plus a numeric gold.
 */
package com.brarivio.bean;

/**
 * enginebean.engineViews 的一项
 */
public class engineViewsbean {
    private String engine_id;
    private String name;
    private String logo;
    private String daily;
    private String day;
    private String last_num;
    /**
     * Unlike the other fields, gold is an int, so a missing key parses to 0 and a non-numeric
     * value makes Gson fail the whole response.
     */
    private int gold;

    public String getEngine_id() {
        return engine_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDaily() {
        return daily;
    }

    public String getDay() {
        return day;
    }

    public String getLast_num() {
        return last_num;
    }

    public int getGold() {
        return gold;
    }
}
