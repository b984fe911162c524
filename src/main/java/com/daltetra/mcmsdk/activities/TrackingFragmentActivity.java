package com.daltetra.mcmsdk.activities;

import android.support.v4.app.FragmentActivity;

import com.daltetra.mcmsdk.controllers.Tracker;

/**
 * Base screen, for hosts of support-library fragments, of the apps that use the metrics SDK: it
 * tells the SDK which screen is in front, so that the SDK's dialogs show on it.
 */
public class TrackingFragmentActivity extends FragmentActivity {

    @Override
    protected void onResume() {
        super.onResume();
        Tracker.getInstance(this).getmApplicationLifecycle().setmActivityPresent(this);
    }

    @Override
    protected void onPause() {
        Tracker.getInstance(this).getmApplicationLifecycle().setmActivityPresent(null);
        super.onPause();
    }
}
