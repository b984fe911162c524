/*
 * Gives callers two entry points: fetching an in-app campaign by tag, and showing a pop-up once
 * the in-app application data is ready. showPopUp first runs init, which opens the database,
 * applies any configuration and makes sure a device id exists. init then loads the application
 * settings, either from the cache or from the network. When the audience cache has expired, init
 * also fetches audiences and stores them with the application's TTL before calling back. Only
 * after that chain succeeds does ShowInAppUtils validate and display the pop-up, so display always
 * waits for application loading.
 */
package com.oblazo.android.inapp;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.models.ErrorMessage;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.inapp.Utils.EventUtils;
import com.oblazo.android.inapp.Utils.InAppAudienceUtils;
import com.oblazo.android.inapp.Utils.InAppValidations;
import com.oblazo.android.inapp.Utils.ServiceUtils;
import com.oblazo.android.inapp.Utils.ShowInAppUtils;
import com.oblazo.android.inapp.api.InAppClient;
import com.oblazo.android.inapp.api.request.CampaignInAppRequest;
import com.oblazo.android.inapp.api.request.InAppApplicationRequest;
import com.oblazo.android.inapp.api.request.InAppAudiencesRequest;
import com.oblazo.android.inapp.callbacks.InAppApplicationCallback;
import com.oblazo.android.inapp.callbacks.InAppAudienceCallback;
import com.oblazo.android.inapp.callbacks.InAppCallback;
import com.oblazo.android.inapp.callbacks.ShowInAppCallback;
import com.oblazo.android.inapp.dao.InAppDatabase;
import com.oblazo.android.inapp.models.InAppApplication;
import com.oblazo.android.inapp.models.InAppAudience;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * InAppOblazo
 *
 * @visibility public
 */
public class InAppOblazo {
    /**
     * In-app database
     */
    private static InAppDatabase mDb;

    /**
     * InAppGet
     *
     * @param context
     * @param tag
     * @param inAppCallback
     * @throws UnsupportedEncodingException
     * @throws JSONException
     * @visibility public
     */
    public static void inAppGet(final Context context, final String tag, final InAppCallback inAppCallback) throws UnsupportedEncodingException, JSONException {
        // The format check runs before any request is built, so invalid setups never reach the
        // network and are reported as APPKEY_BAD_REQUEST instead.
        if (InAppValidations.isValidFormatRequest(context)) {
            CampaignInAppRequest request = new CampaignInAppRequest(context);
            // The caller's tag is stored as the request's in-app id; getInAppCampaign builds the
            // URL from the request and does no validation of its own.
            request.setInAppId(tag);
            InAppClient.getInAppCampaign(request, inAppCallback);
        } else {
            // With a null callback a failed check is silent, because there is no other error
            // channel.
            if (inAppCallback != null) {
                inAppCallback.onFail(ErrorUtils.getErrorModel(ErrorCode.APPKEY_BAD_REQUEST.getErrorId(), "InAppGet validFormatRequest"));
            }
        }
    }

    /**
     * init
     *
     * @param context
     * @param inappConfiguration
     * @param inappApplicationCallback
     * @void
     * @visibility private
     */
    private static void init(final Context context, InAppConfiguration inappConfiguration, final InAppApplicationCallback inappApplicationCallback) {
        // Opens a new database on every init call and replaces the static reference, so the field
        // holds the handle from the most recent pop-up.
        mDb = new InAppDatabase(context).open();
        // Errors from configuration or device-id setup are only printed, so the application fetch
        // below still runs after such a failure.
        try {
            if (inappConfiguration != null) {
                setConfiguration(context, inappConfiguration);
            }
            // The id is generated only when none is stored, so it stays stable across later init
            // calls.
            if (CorePreferenceUtils.getInAppDeviceId(context) == null) {
                CorePreferenceUtils.setInAppDeviceId(context, EventUtils.generateId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        InAppApplicationRequest appRequest = new InAppApplicationRequest(context);
        InAppClient.getApplicationWithInAppChannel(context, appRequest,
                new InAppApplicationCallback(context, "[IND]InAppOblazo") {
                    @Override
                    public void onSuccess(final InAppApplication inAppApplication) {
                        // Audiences are refetched only when the audience cache counts as finished;
                        // otherwise the application result goes straight to the caller.
                        if (InAppAudienceUtils.isAudienceCacheFinish(context)) {
                            InAppAudiencesRequest req = new InAppAudiencesRequest(context);
                            InAppClient.getAudiences(req, new InAppAudienceCallback(context) {
                                @Override
                                public void onFail(ErrorModel error) {
                                    Log log = new Log("[IND]InAppOblazo");
                                    String message;
                                    // A null error model falls back to the general error text, so
                                    // the log line is never built from a null.
                                    if (error != null) {
                                        message = "Error" + error.getErrorMessage().getErrorMessage() + "\ndescription: " + error.getDescriptionMessage();
                                    } else {
                                        message = ErrorMessage.GENERAL_ERROR.getErrorMessage();
                                    }
                                    log.e(message).writeLog();
                                    // An audience failure is logged but still reported as success,
                                    // so the pop-up can show without audiences; since the cache is
                                    // not saved here, the next init tries again.
                                    inappApplicationCallback.onSuccess(inAppApplication);
                                }

                                @Override
                                public void onSuccess(InAppAudience audience) {
                                    // The cache is saved with the application's audience TTL
                                    // before success is forwarded, so the next cache check sees
                                    // the new expiry.
                                    InAppAudienceUtils.saveAudienceCache(context, inAppApplication.getAudienceDeviceTtl());
                                    inappApplicationCallback.onSuccess(inAppApplication);
                                }
                            });
                        } else {
                            inappApplicationCallback.onSuccess(inAppApplication);
                        }
                    }

                    @Override
                    public void onFail(ErrorModel error) {
                        // Application-level failures reach the caller unchanged; the audience step
                        // is skipped.
                        inappApplicationCallback.onFail(error);
                    }
                });
    }

    /**
     * setConfiguration
     *
     * @param context
     * @param configuration InAppConfiguration
     * @visibility public
     */
    public static void setConfiguration(Context context, InAppConfiguration configuration) {
        // Services are registered before the configuration writes its settings, and init calls
        // this only when a configuration was given.
        ServiceUtils.registerServices(context, configuration);
        configuration.updateConfiguration(context);
    }

    /**
     * showPopUp
     *
     * @param InAppConfiguration
     * @param context            Context
     * @param imgView            View
     * @param inappCode          String
     * @param closeIcon          ImageButton
     * @param closeIconDisabled  boolean
     * @param show               ShowInAppCallback
     * @visibility public
     */
    public static void showPopUp(final InAppConfiguration InAppConfiguration, final Context context, final View imgView, final String inappCode, final ImageButton closeIcon, final boolean closeIconDisabled, final ShowInAppCallback show) {
        // Everything after init happens in this callback, so the view and close-icon arguments are
        // used only once application data has loaded.
        init(context, InAppConfiguration, new InAppApplicationCallback(context, "[IND]InAppOblazo") {
            @Override
            public void onSuccess(InAppApplication inAppApplication) {
                // Passes the caller's view, in-app code and close-icon settings through unchanged;
                // this class does no display checks of its own.
                ShowInAppUtils.inAppValidations(context, imgView, inappCode, closeIcon, closeIconDisabled, true, show);
            }

            @Override
            public void onFail(ErrorModel error) {
                // Without a ShowInAppCallback an init failure goes unreported.
                if (show != null) {
                    String message;
                    if (error != null) {
                        message = "Error" + error.getErrorMessage().getErrorMessage() + "\ndescription: " + error.getDescriptionMessage();
                    } else {
                        message = ErrorMessage.GENERAL_ERROR.getErrorMessage();
                    }
                    // The failure is reported against the requested in-app code, with null as the
                    // second argument and the message built from the error model.
                    show.onFail(inappCode, null, message);
                }
            }
        });
    }

}
