/*
 * Handles each intent that carries a push id. It first posts a click event built from the push id,
 * journey state, clicked button and push JSON. Then, if a topics string is present, it parses it
 * as a JSON array and posts those topics in a device request. Both requests use the application
 * context. A failure with the push JSON or the topics is logged and does not stop the rest of the
 * work.
 */
package com.oblazo.android.push.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.push.api.Client;
import com.oblazo.android.push.api.requests.DeviceRequest;
import com.oblazo.android.push.api.requests.EventRequest;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Push statistic service.
 *
 * Sends the click event of a push opened by the user, and subscribes the device to the topics of
 * the clicked action.
 */
public class StatisticService extends IntentService {

    public StatisticService() {
        super("StatisticService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The push id is the only required extra; without it neither the event nor the topics are
        // sent.
        if (intent == null || !intent.hasExtra("StatisticService.EXTRA_PUSH_ID")) {
            return;
        }
        Context context = getApplicationContext();
        EventRequest eventRequest = new EventRequest(context);
        eventRequest.setEventType("click");
        // The id is read as an int defaulting to 0 and sent as its decimal string, so 42 becomes
        // "42"; a missing journey state or button also becomes 0.
        eventRequest.setPushId(String.valueOf(intent.getIntExtra("StatisticService.EXTRA_PUSH_ID", 0)));
        eventRequest.setJourneyStateId(intent.getIntExtra("StatisticService.EXTRA_JOURNEY_STATE_ID", 0));
        eventRequest.setClickedButton(intent.getIntExtra("StatisticService.EXTRA_CLICKED_BUTTON", 0));
        try {
            eventRequest.setJsonPush(intent.getStringExtra("StatisticService.EXTRA_JSON_PUSH"));
        } catch (RuntimeException e) {
            new Log("[IND]StatisticService", context).e("jsonPush: " + e.getLocalizedMessage()).writeLog();
        }
        Client.postEventPush(eventRequest);

        // Expected as a JSON array such as ["a","b"], which yields a two-element array; an absent
        // extra skips the device request.
        String topics = intent.getStringExtra("StatisticService.EXTRA_ACTION_TOPICS");
        if (topics != null) {
            try {
                JSONArray jsonTopics = new JSONArray(topics);
                String[] actionTopics = new String[jsonTopics.length()];
                for (int i = 0; i < jsonTopics.length(); i++) {
                    actionTopics[i] = jsonTopics.getString(i);
                }
                DeviceRequest deviceRequest = new DeviceRequest(context);
                deviceRequest.setTopics(actionTopics);
                // No callback is given, so the outcome of the topics post is not observed here.
                Client.postDeviceTopics(deviceRequest, null);
            } catch (JSONException e) {
                new Log("[IND]StatisticService", context).e("topics: " + e.getLocalizedMessage()).writeLog();
            }
        }
    }
}
