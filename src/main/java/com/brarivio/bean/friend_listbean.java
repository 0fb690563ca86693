/*
 * One team-member row. Id and creation time are strings, so ordering members by either needs
 * parsing, and a key the server omits leaves that getter returning null.
 */
package com.brarivio.bean;

/**
 * 我的团队成员 (app_friend/friend_list)
 */
public class friend_listbean {
    private String id;
    private String phone;
    private String logo;
    private String title;
    private String createtime;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }
}
