/*
 * payV2 runs one Alipay checkout per call on a new thread and reports the outcome through paytool.
 */
package com.brarivio.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment of a server-signed order string.
 */
public class PayUtils {
    /**
     * Compared against resultStatus: only a match is reported as "1", and every other status is
     * passed on unchanged.
     */
    private static final String PAID = "9000";

    /**
     * Pays orderInfo with Alipay off the main thread (PayTask blocks until Alipay answers), then
     * tells callback on the main thread: "1" when paid, else Alipay's resultStatus. flag is the
     * callers' "1" and changes nothing.
     */
    public void payV2(final Activity activity, final String orderInfo, final paytool callback, String flag) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // If the map has no resultStatus entry, status is null and the callback receives
                // null.
                final String status = result.get("resultStatus");
                // Posted through runOnUiThread so the callback may touch views; the activity stays
                // referenced until Alipay returns.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onpay(PAID.equals(status) ? "1" : status);
                    }
                });
            }
        }).start();
    }
}
