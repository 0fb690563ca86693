/*
 * Mirrors the VIP response: the user's own level and status strings beside the list of tiers,
 * whose element type vipsbean lives in the base package. The list is null if the key is absent.
 */
package com.brarivio.bean;

import com.brarivio.base.vipsbean;
import java.util.List;

/**
 * 会员信息 (app_vip/get)
 */
public class appvipbean {
    private String id;
    private String logo;
    private String finish;
    private String level;
    private List<vipsbean> vips;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getFinish() {
        return finish;
    }

    public String getLevel() {
        return level;
    }

    public List<vipsbean> getVips() {
        return vips;
    }
}
