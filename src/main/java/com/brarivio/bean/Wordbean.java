/*
 * One text block; getContent returns null when the key is missing.
 */
package com.brarivio.bean;

/**
 * 文案 (app_word/get)
 */
public class Wordbean {
    private String content;

    public String getContent() {
        return content;
    }
}
