/*
 * Holds one category entry: an id, a name, a cats string, two icon strings and a type, all as
 * strings, plus a nested list of Cats_detailsbean sub-items. NewhomeBean carries a list of these
 * as catsList.
 */
package com.brarivio.bean;

import java.util.List;

public class CatsListbean {
    private String cats_id;
    private String cat_name;
    private String cats;
    private String click_icon;
    private String no_icon;
    private String type;

    public String getCats_id() {
        return cats_id;
    }

    public void setCats_id(String cats_id) {
        this.cats_id = cats_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }


    public String getCats() {
        return cats;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public String getClick_icon() {
        return click_icon;
    }

    public void setClick_icon(String click_icon) {
        this.click_icon = click_icon;
    }

    public String getNo_icon() {
        return no_icon;
    }

    public void setNo_icon(String no_icon) {
        this.no_icon = no_icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public List<Cats_detailsbean> getCats_details() {
        return cats_details;
    }

    public void setCats_details(List<Cats_detailsbean> cats_details) {
        this.cats_details = cats_details;
    }

    /**
     * Starts null and is only set through setCats_details, which stores the caller's list
     * reference itself, so callers iterating it should check for null first.
     */
    private List<Cats_detailsbean> cats_details;


}
