/*
 * The user's profile as several endpoints return it, read-only once parsed: there are no setters,
 * so a changed value means parsing a new response. Numeric-looking values such as level, gold and
 * diamond arrive as strings and need parsing before arithmetic, and each key the server leaves out
 * reads as null. Gson fills the fields by matching their names to JSON keys, so renaming one to
 * Java style breaks that mapping.
 */
package com.brarivio.bean;

/**
 * 用户信息 (登录/注册/绑定, app_center/get)
 */
public class Userinfobean {
    private String id;
    private String appuser_id;
    private String token;
    private String phone;
    private String qq_key;
    private String nickname;
    private String logo;
    private String level;
    private String finish;
    private String gold;
    private String diamond;
    private String open_store;
    private String bank_name;
    private String bank_no;
    private String alipay_no;
    private String wechat_no;

    public String getId() {
        return id;
    }

    public String getAppuser_id() {
        return appuser_id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq_key() {
        return qq_key;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLogo() {
        return logo;
    }

    public String getLevel() {
        return level;
    }

    public String getFinish() {
        return finish;
    }

    public String getGold() {
        return gold;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getOpen_store() {
        return open_store;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_no() {
        return bank_no;
    }

    public String getAlipay_no() {
        return alipay_no;
    }

    public String getWechat_no() {
        return wechat_no;
    }
}
