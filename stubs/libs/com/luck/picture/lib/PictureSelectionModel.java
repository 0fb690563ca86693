// Stand-in for the PictureSelector library's PictureSelectionModel, written for this project from
// its caller IssueOrderActivity: openGallery(...).enableCrop(true).cropWH(350, 350)
// .withAspectRatio(1, 1).compress(true).selectionMode(1).forResult(101).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * The settings of one pick. The crop and compress settings are kept but not applied (this stand-in
 * has no crop or compress engine); forResult opens the system picker.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private boolean enableCrop;
    private int cropWidth, cropHeight;
    private int aspectRatioX, aspectRatioY;
    private boolean compress;
    private int selectionMode;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Opens the system picker; the pick comes back to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        // The selection mode is ignored as well: ACTION_GET_CONTENT without EXTRA_ALLOW_MULTIPLE
        // gives back one item, while the library's own gallery keeps to single or multiple mode as
        // set.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureMimeType.TYPE_IMAGE ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
