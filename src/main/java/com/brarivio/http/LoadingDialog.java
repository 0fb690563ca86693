/*
 * Shows an AlertDialog whose content comes from a caller-supplied layout and whose
 * tips_loading_msg text view shows a message fixed at construction. The message falls back to the
 * R.string.loading resource when none is given. The layout resource is applied only in onCreate,
 * so both constructors just store their inputs for later use.
 */
package com.brarivio.http;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brarivio.R;

public class LoadingDialog extends AlertDialog {
    private String message = null;
    private int layoutResId;
    private TextView tips_loading_msg;

    public LoadingDialog(Context context,int resLayoutId) {
        super(context);
        layoutResId = resLayoutId;
        message = context.getResources().getString(R.string.loading);
    }

    public LoadingDialog(Context context, int theme, int resLayoutId, String message) {
        super(context, theme);
        layoutResId = resLayoutId;
        // A null or empty message both fall back to the loading string resource.
        if(TextUtils.isEmpty(message)) {
            this.message = context.getResources().getString(R.string.loading);
        } else {
            this.message = message;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout must contain tips_loading_msg, or findViewById returns null and the following
        // setText throws.
        setContentView(layoutResId);
        tips_loading_msg = findViewById(R.id.tips_loading_msg);
        tips_loading_msg.setText(message);
    }

}
