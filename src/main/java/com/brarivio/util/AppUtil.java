/*
 * Static helpers that convert dp to pixels and read an amount out of coupon text.
 */
package com.brarivio.util;

import android.content.Context;

public class AppUtil {

    /**
     * dp -> px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results; for example, 3 dp at density 1.5
        // is 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The amount of a coupon text: the first number after the last "减", or in the whole text when
     * there is none. "满20元减5元" gives 5, "10元无条件券" 10, "满20元减2.5元" 2.5; no number gives 0.
     */
    public static double couponAmount(String couponInfo) {
        String[] split = couponInfo.split("减");
        // Skips the leading characters that are not digits or dots, keeps the following run of
        // digits and dots, and drops the rest.
        String amount = split[split.length - 1].replaceAll("^[^0-9.]*([0-9.]*).*$", "$1");
        return amount.isEmpty() ? 0 : Double.parseDouble(amount);
    }
}
