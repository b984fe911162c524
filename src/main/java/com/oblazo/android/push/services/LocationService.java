/*
 * Handles batched location results from Google Play location services and reports the user's
 * position only after significant movement. When an intent carries the location-update action, the
 * newest location is compared with the coordinates last reported, which are kept in core
 * preferences. If it is at least the threshold distance away, a location event is posted through
 * the API client, and the new coordinates become the reference for the next comparison.
 */
package com.oblazo.android.push.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.push.api.Client;
import com.oblazo.android.push.api.requests.EventRequest;

/**
 * Service for position of user
 *
 */

public class LocationService extends IntentService {


    public LocationService() {
        super("LocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Context appContext = getApplicationContext();
            Log log = new Log("LocationService", appContext);
            if (intent != null) {
                final String action = intent.getAction();
                // A null intent, or any other action, is ignored.
                if ("LocationService.Action.LOCATION_UPDATE".equals(action)) {
                    LocationResult locationResult = LocationResult.extractResult(intent);
                    if (locationResult != null) {
                        // Threshold in metres, since Location.distanceTo returns metres; a stored
                        // value of 0 keeps the default of 100.
                        int distance = 100;
                        if (CorePreferenceUtils.getLocationDistance(appContext) != 0) {
                            distance = CorePreferenceUtils.getLocationDistance(appContext);
                        }
                        Location loc1 = new Location("");
                        loc1.setLatitude(CorePreferenceUtils.getLocationLatitude(appContext));
                        loc1.setLongitude(CorePreferenceUtils.getLocationLongitude(appContext));
                        Location loc2 = locationResult.getLastLocation();
                        //Validate distance for empty dispatches
                        if (loc2.distanceTo(loc1) >= distance) {
                            log.d("Latitude: " + loc2.getLatitude() + " Longitude: " + loc2.getLongitude()).writeLog();
                            EventRequest eventRequest = new EventRequest(appContext);
                            eventRequest.setLocation(loc2.getLatitude(), loc2.getLongitude());
                            Client.postEventLocation(eventRequest);
                            // Coordinates are saved as float, so the next reference carries less
                            // precision than the double values just posted.
                            CorePreferenceUtils.setLocationLatitude(appContext, (float) loc2.getLatitude());
                            CorePreferenceUtils.setLocationLongitude(appContext, (float) loc2.getLongitude());
                        } else {
                            log.d("Location change is not significant");
                        }
                    }
                }
            }
            CorePreferenceUtils.getLocationEnabled(appContext);
        } catch (Exception e) {
            // Any exception is printed and ignored; if posting throws, the stored reference is not
            // updated.
            e.printStackTrace();
        }
    }
}
