/*
 * Broadcast receiver that logs each non-null intent's action and extras through BroadcastUtils.
 * For the install referrer action with extras, it decodes the referrer extra and saves it in
 * ReferrerStore.
 */
package com.ixridor.adformtrackingsdk.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixridor.adformtrackingsdk.h.ReferrerStore;
import com.ixridor.adformtrackingsdk.i.BroadcastUtils;

public class ReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            BroadcastUtils.logBroadcast(intent.getAction(), context, BroadcastUtils.toMap(intent.getExtras()));
        }
        // Only the install referrer broadcast with extras reaches ReferrerStore, and
        // ReferrerStore.init(context) is called before ReferrerStore.getInstance() is used.
        if (intent != null
                && "com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                // getStringExtra returns null when the extras lack a referrer key, and that null
                // goes to decodeReferrer unchanged.
                String referrer = BroadcastUtils.decodeReferrer(intent.getStringExtra("referrer"));
                ReferrerStore.init(context);
                ReferrerStore.getInstance().saveReferrer(referrer);
            }
        }
    }
}
