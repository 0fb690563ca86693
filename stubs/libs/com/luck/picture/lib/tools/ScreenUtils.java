// Stand-in for the PictureSelector library's ScreenUtils, written for this project from its callers
// (the banner screens call getScreenWidth before setting their banner up).
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
