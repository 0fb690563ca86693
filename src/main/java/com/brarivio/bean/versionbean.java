/*
 * Update information from the server. Every value, even verify and modify, is a string, so callers
 * compare text rather than booleans or numbers.
 */
package com.brarivio.bean;

/**
 * 版本更新 (app_version/get)
 */
public class versionbean {
    private String verify;
    private String news;
    private String modify;
    private String url;
    private String intro;

    public String getVerify() {
        return verify;
    }

    public String getNews() {
        return news;
    }

    public String getModify() {
        return modify;
    }

    public String getUrl() {
        return url;
    }

    public String getIntro() {
        return intro;
    }
}
