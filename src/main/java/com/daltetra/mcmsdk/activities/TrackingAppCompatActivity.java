package com.daltetra.mcmsdk.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.daltetra.mcmsdk.controllers.Tracker;

/**
 * Base screen of the apps that use the metrics SDK: it tells the SDK which screen is in front,
 * so that the SDK's dialogs (such as the new-version alert) show on it.
 */
public class TrackingAppCompatActivity extends AppCompatActivity {

    public static final String TAG = "TrackingActivity";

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
