/*
 * Holds one record of sixteen fields, all strings except gold, which is a primitive int. Each
 * field has a plain getter and setter, declared in scattered order across the class. Because gold
 * is an int, it reads as 0 rather than null when never set, unlike totalGold, which is a string.
 */
package com.brarivio.bean;

public class listMybean {
    private String engine_no;
    private String name;
    private String logo;
    /**
     * day and day_max are strings, so comparing them by string order can give the wrong answer:
     * "9".compareTo("10") is positive because '9' sorts after '1', so parse them to numbers first.
     */
    private String day;
    private String day_max;
    /**
     * This is the only primitive field in the class, so an unset value reads as 0, and a caller
     * cannot tell that apart from a real zero.
     */
    private int gold;
    private String daily;
    private String output;
    /**
     * Both timestamps are plain strings, so no date parsing or time zone is applied here; ordering
     * or subtracting them needs parsing first.
     */
    private String createtime;
    private String updatetime;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String unit;

    public String getUser_engine_id() {
        return user_engine_id;
    }

    public void setUser_engine_id(String user_engine_id) {
        this.user_engine_id = user_engine_id;
    }

    private String user_engine_id;
    public String getAppuser_id() {
        return appuser_id;
    }

    public void setAppuser_id(String appuser_id) {
        this.appuser_id = appuser_id;
    }

    private String appuser_id;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    private String level;

    public String getEngine_no() {
        return engine_no;
    }

    public void setEngine_no(String engine_no) {
        this.engine_no = engine_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay_max() {
        return day_max;
    }

    public void setDay_max(String day_max) {
        this.day_max = day_max;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getDaily() {
        return daily;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * totalGold is a string while gold is an int, so combining the two requires parsing totalGold
     * first.
     */
    public String getTotalGold() {
        return totalGold;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    private String totalGold;
    private String useTime;

}
