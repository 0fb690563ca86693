/*
 * Subclasses override onNext to handle the result. onCompleted and onError close the dialog, so an
 * override of either must call super or the dialog stays open.
 */
package com.brarivio.http;

import android.content.Context;

import com.brarivio.R;

import rx.Subscriber;

/**
 * Subscriber of a request: shows the loading dialog while it runs when asked to.
 */
public class Response<T> extends Subscriber<T> {

    private Context mContext;
    private boolean showLoading;
    private String message;
    private LoadingDialog dialog;

    public Response(Context context, boolean showLoading, String message) {
        this.mContext = context;
        this.showLoading = showLoading;
        this.message = message;
    }

    /**
     * RxJava calls onStart on the subscribing thread before the request starts; with RxHttp.send
     * that is the caller's thread, not the io thread.
     */
    @Override
    public void onStart() {
        if (showLoading) {
            dialog = new LoadingDialog(mContext, 0, R.layout.loading_dialog, message);
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        dismiss();
    }

    /**
     * dialog stays null when showLoading is false, so this check covers that case too.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
