/*
 * Starts a search screen from outside any activity.
 */
package com.brarivio.http.BroadcastReceiver;

import android.content.Context;
import android.content.Intent;

import com.brarivio.ui.activity.homemodle.SousuoActivity;

/**
 * "sousuo": searches the copied text. Opens SousuoActivity with the "keyword" extra.
 */
public class MyReceiverSousuo extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent search = new Intent(context, SousuoActivity.class);
        // Passes the keyword through unchanged; if the broadcast has no keyword extra,
        // SousuoActivity receives null.
        search.putExtra("keyword", intent.getStringExtra("keyword"));
        // Required because a receiver's context is not an activity.
        search.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(search);
    }
}
