// Stand-in for the PictureSelector library's LocalMedia, written for this project from its caller
// IssueOrderActivity, which uploads getCutPath() if isCut() and getPath() otherwise.
package com.luck.picture.lib.entity;

/**
 * A picked picture as a readable file. This stand-in does not crop, so isCut() is false.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCut() {
        return false;
    }
}
