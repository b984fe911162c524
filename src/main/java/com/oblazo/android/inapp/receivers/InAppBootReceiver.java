/*
 * On any broadcast with a non-null context, re-registers the in-app services through ServiceUtils
 * with a newly built InAppConfiguration; the intent's contents are not read.
 */
package com.oblazo.android.inapp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblazo.android.inapp.InAppConfiguration;
import com.oblazo.android.inapp.Utils.ServiceUtils;

public final class InAppBootReceiver extends BroadcastReceiver {

    public InAppBootReceiver() {
    }

    @Override
    public void onReceive( Context context, Intent intent ) {
        if( context != null ) {
            ServiceUtils.Companion.registerServices( context, new InAppConfiguration());
        }
    }
}
