/*
 * One guide entry with four strings. The server's key names are kept as field names so that Gson
 * can fill them.
 */
package com.brarivio.bean;

/**
 * 新手指引 (app_lead/lead_list)
 */
public class lead_listbean {
    private String title;
    private String content;
    private String pic;
    private String share;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getShare() {
        return share;
    }
}
