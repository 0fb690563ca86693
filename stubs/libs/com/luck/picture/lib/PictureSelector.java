// Stand-in for the PictureSelector library's PictureSelector, written for this project from its
// caller IssueOrderActivity: create(this).openGallery(...)...forResult(101), then in
// onActivityResult obtainMultipleResult(data).get(0).getPath(), a file it decodes and uploads.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a picture with the system picker and hands it back as a file path.
 */
public final class PictureSelector {
    // Where picked content is copied to; set by create().
    private static Context sAppContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The picked picture of the picker's answer. A file Uri gives its own path; other content is
     * copied to a file in the cache folder first.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads the list its own gallery activity put into the result intent; this
        // stub reads the one Uri the system picker returns, so the list never holds more than one
        // item.
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return result;
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(sAppContext.getCacheDir(),
                "picture_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the picked picture " + uri, e);
        }
        result.add(new LocalMedia(file.getAbsolutePath()));
        return result;
    }
}
