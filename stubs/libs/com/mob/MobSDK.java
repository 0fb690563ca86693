// Stand-in for the Mob SDK's MobSDK, written for this project from its caller Application
// (MobSDK.init(this) in onCreate). The sign-in and share stand-ins need no Mob account.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context sContext;

    public static void init(Context context) {
        // Only keeps the application context, unlike the Mob SDK, whose init sets the SDK up with
        // the app's key.
        sContext = context.getApplicationContext();
    }
}
