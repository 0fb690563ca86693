// Stand-in for the PictureSelector library's PictureMimeType, written for this project from its
// caller IssueOrderActivity: openGallery(PictureMimeType.ofImage()).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
