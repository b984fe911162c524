/*
 * Acts as a pass-through screen for a tapped push. onCreate reads the launching intent and records
 * statistics through ServiceUtils when both the app key and push id extras are present. It then
 * hands any nested action intent to onHandleIntentAction and finishes in every case.
 * onHandleIntentAction starts that intent in a new task and, when no activity can resolve it,
 * falls back to the package's launch intent.
 */
package com.oblazo.android.push;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.push.utils.ServiceUtils;

/**
 * Activity that registers push statistics
 * and launches the attached intent action
 */
public class HiddenActivity extends AppCompatActivity {

    /**
     * Local instance of Log class
     */
    private Log log = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log = new Log("HiddenActivity", this);
        Intent intent = getIntent();
        if (intent != null) {
            // The nested action is only launched when both extras are present; an intent missing
            // either one finishes without registering or launching anything.
            if (intent.hasExtra("StatisticService.EXTRA_APP_KEY") && intent.hasExtra("StatisticService.EXTRA_PUSH_ID")) {
                ServiceUtils.registerStatistics(getApplicationContext(), intent);
                if (intent.hasExtra("StatisticService.EXTRA_INTENT_ACTION")) {
                    Intent intentAction = intent.getParcelableExtra("StatisticService.EXTRA_INTENT_ACTION");
                    onHandleIntentAction(intentAction);
                }
            }
        }
        // Runs unconditionally, so this activity never stays on screen, whether or not the extras
        // were found.
        finish();
    }

    /**
     * Starts the intent action, falling back to the app launcher activity
     *
     * @param intent to add flag
     */
    protected void onHandleIntentAction(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // The trace is only printed; the launch intent then takes over, and if the package has
            // none, nothing is started.
            ex.printStackTrace();
            Context context = getApplicationContext();
            PackageManager pkgManager = context.getPackageManager();
            Intent launchIntent = pkgManager.getLaunchIntentForPackage(getPackageName());
            if (launchIntent != null) {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(launchIntent);
            }
        }
    }
}
