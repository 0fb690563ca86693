/*
 * Runs the same way on every receipt, whatever extras the intent carries: the stored session is
 * cleared first, then the open screens are closed, then login starts fresh.
 */
package com.brarivio.http.BroadcastReceiver;

import android.content.Context;
import android.content.Intent;

import com.brarivio.ui.activity.login.LoginActivity;
import com.brarivio.util.AppManager;

/**
 * "guoer": the session is no longer valid. Clears "guoerInfo", closes the screens and opens
 * LoginActivity.
 */
public class MyReceiver extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // commit() writes synchronously, so the stored token is gone before login opens, and later
        // requests from OkHttpUtils send an empty token.
        context.getSharedPreferences("guoerInfo", Context.MODE_PRIVATE).edit().clear().commit();
        AppManager.getAppManager().finishAllActivity();
        Intent login = new Intent(context, LoginActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TASK drops
        // whatever is left in the task so that Back cannot go past login.
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login);
    }
}
