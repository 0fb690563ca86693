// Stand-in for the Alipay SDK's PayTask, written for this project from its caller PayUtils
// (new PayTask(activity).payV2(orderInfo, true).get("resultStatus"), off the main thread).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no Alipay behind it: every payment answers "6001" (cancelled by the user) unless a
 * test has set another resultStatus with setAnswer ("9000" = paid).
 */
public class PayTask {
    private static volatile String sAnswer = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test hook: the resultStatus the next payments answer with. */
    public static void setAnswer(String resultStatus) {
        sAnswer = resultStatus;
    }

    /**
     * orderInfo is ignored and only resultStatus is set; Alipay's payV2 also returns result and
     * memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sAnswer);
        return result;
    }
}
