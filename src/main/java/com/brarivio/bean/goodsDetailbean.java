/*
 * Pairs a content string with a list of evaluatesbean entries. setEvaluates keeps the given list
 * itself, so later changes to that list show here.
 */
package com.brarivio.bean;

import java.util.List;

public class goodsDetailbean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<evaluatesbean> getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(List<evaluatesbean> evaluates) {
        this.evaluates = evaluates;
    }

    private List<evaluatesbean>evaluates;
}
