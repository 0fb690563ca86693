/*
 * Groups the lists that make up one response: images, categories as CatsListbean, two HotGoodsbean
 * lists, and news as plain strings. Each list starts null, and its setter stores the given
 * reference without copying.
 */
package com.brarivio.bean;

import java.util.List;

public class NewhomeBean {

    private List<imagesbean> images;
    private List<CatsListbean> catsList;
    private List<HotGoodsbean> hotGoods;
    /**
     * Shares the HotGoodsbean element type with hotGoods, so code written for the items of one
     * list works for the other.
     */
    private List<HotGoodsbean> goodsList;
    private List<String> newsList;

    public List<imagesbean> getImages() {
        return images;
    }

    public void setImages(List<imagesbean> images) {
        this.images = images;
    }

    public List<CatsListbean> getCatsList() {
        return catsList;
    }

    public void setCatsList(List<CatsListbean> catsList) {
        this.catsList = catsList;
    }

    public List<HotGoodsbean> getHotGoods() {
        return hotGoods;
    }

    public void setHotGoods(List<HotGoodsbean> hotGoods) {
        this.hotGoods = hotGoods;
    }

    public List<HotGoodsbean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<HotGoodsbean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<String> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<String> newsList) {
        this.newsList = newsList;
    }


}
