package com.oblazo.android.inapp.services;

import android.app.IntentService;
import android.content.Intent;

import com.oblazo.android.inapp.Utils.EventUtils;
import com.oblazo.android.inapp.models.InApp;
import com.oblazo.android.inapp.models.InAppAction;

import org.json.JSONException;

/**
 * In-App statistic service.
 *
 * Registers statistics.
 */
public class StatisticInAppService extends IntentService {

    public StatisticInAppService() {
        super("StatisticInAppService");
    }

    /**
     * on onHandleIntent method, it register the data sent by the intent
     * @param intent this intent has an id and json of InApps
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Both the id extra and the in-app JSON must be present, although the id value itself is
        // not read here.
        if( intent == null
                || !intent.hasExtra("StatisticInAppService.EXTRA_INAPP_ID")
                || !intent.hasExtra("com.oblazo.android.EXTRA_INAPP")) {
            return;
        }

        try {
            InApp inApp = new InApp(this, intent.getStringExtra("com.oblazo.android.EXTRA_INAPP"));

            // An action extra replaces the parsed action, so the click event carries this action
            // rather than the stored one.
            if (intent.hasExtra("StatisticInAppService.EXTRA_ACTION")) {
                InAppAction actionInApp = new InAppAction(intent.getStringExtra("StatisticInAppService.EXTRA_ACTION"));
                inApp.getProperties().setAction(actionInApp);
            }
            EventUtils.sendEventClick(getApplicationContext(), inApp);

        } catch (JSONException e) {
            // Malformed JSON drops the click event.
            e.printStackTrace();
        }

    }
}
