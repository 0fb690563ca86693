/*
 * Plain holder for one sub-item, found in the cats_details lists of CatsListbean and categorybean.
 * It has its own id, a name, a cats_id matching the field of that name in those classes, and a
 * logo string; unset fields read as null.
 */
package com.brarivio.bean;

public class Cats_detailsbean {
        private String cats_detail_id;
        private String cat_datail_name;
        private String cats_id;
        private String logo;

    public String getCats_detail_id() {
        return cats_detail_id;
    }

    public void setCats_detail_id(String cats_detail_id) {
        this.cats_detail_id = cats_detail_id;
    }

    public String getCat_datail_name() {
        return cat_datail_name;
    }

    public void setCat_datail_name(String cat_datail_name) {
        this.cat_datail_name = cat_datail_name;
    }

    public String getCats_id() {
        return cats_id;
    }

    public void setCats_id(String cats_id) {
        this.cats_id = cats_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
