/*
 * show closes any open dialog before creating a new one, and dismiss may be called when nothing is
 * showing.
 */
package com.brarivio.http;

import android.content.Context;

import com.brarivio.R;

/**
 * One loading dialog at a time, shown and dismissed from anywhere.
 */
public class LoadingUtils {

    private static LoadingDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new LoadingDialog(context, 0, R.layout.loading_dialog, message);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so the old dialog and its context are
        // no longer referenced here.
        dialog = null;
    }
}
