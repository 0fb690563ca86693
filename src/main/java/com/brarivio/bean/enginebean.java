/*
 * Bundles three string values (tom_product, td_product, th_product) with a list of engineViewsbean
 * entries. The fields are declared in scattered places, but each has one getter and one setter
 * that read or assign it directly.
 */
package com.brarivio.bean;

import java.util.List;

public class enginebean {

    private String tom_product;

    public String getTom_product() {
        return tom_product;
    }

    public void setTom_product(String tom_product) {
        this.tom_product = tom_product;
    }

    public String getTd_product() {
        return td_product;
    }

    public void setTd_product(String td_product) {
        this.td_product = td_product;
    }

    public String getTh_product() {
        return th_product;
    }

    public void setTh_product(String th_product) {
        this.th_product = th_product;
    }

    private String td_product;
    private String th_product;
    private List<engineViewsbean>engineViews;
    public List<engineViewsbean> getEngineViews() {
        return engineViews;
    }

    public void setEngineViews(List<engineViewsbean> engineViews) {
        this.engineViews = engineViews;
    }

}
