/*
 * Public entry point of the push SDK. init checks the configuration, settles the default activity
 * and confirms push is allowed. It then fetches the application settings from the server and
 * either registers a new device with postDevice or updates the known one with putDevice, reporting
 * progress through InitCallBack. A new device without a stored push token goes through
 * getPushToken, which asks the HMS helper by reflection when Harmony is enabled and ServiceUtils
 * otherwise. logIn attaches an external code to the current device and sends it with putDevice,
 * and setDefaultActivity stores an activity class name in core preferences, which init also reads.
 */
package com.oblazo.android.push;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.oblazo.android.commons.callbacks.BaseCallback;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.push.api.Client;
import com.oblazo.android.push.api.requests.ApplicationRequest;
import com.oblazo.android.push.api.requests.DeviceRequest;
import com.oblazo.android.push.api.requests.EventRequest;
import com.oblazo.android.push.callbacks.DeviceCallback;
import com.oblazo.android.push.callbacks.InitCallBack;
import com.oblazo.android.push.callbacks.PushTokenCallback;
import com.oblazo.android.push.models.Device;
import com.oblazo.android.push.models.Permission;
import com.oblazo.android.push.models.PushErrorCode;
import com.oblazo.android.push.models.PushErrorModel;
import com.oblazo.android.push.models.PushEventReceived;
import com.oblazo.android.push.utils.PushErrorUtils;
import com.oblazo.android.push.utils.PushObserverUtils;
import com.oblazo.android.push.utils.PushPreferenceUtils;
import com.oblazo.android.push.utils.ServiceUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class OblazoPush {

    /**
     * Method to init a working SDK
     * <p>
     * |- Configuration options
     *
     * @param context  \-> where SDK is implemented
     * @param callBack -> if needed object response
     */
    public static void init(Context context, Configuration newConfiguration, InitCallBack callBack) {
        try {
            // A missing app key or sender id ends init silently: no callback method is invoked.
            if (newConfiguration.getAppKey() == null || newConfiguration.getSenderId() == null) {
                return;
            }
            // Precedence for the default activity: a value in the new configuration wins;
            // otherwise a stored value is copied into it. Only when neither exists and the context
            // is an Activity does the caller's own class become the default.
            if (newConfiguration.getDefaultActivity() == null && CorePreferenceUtils.getDefaultActivity(context) == null && context instanceof Activity) {
                setDefaultActivity(context, (Activity) context);
            } else if (CorePreferenceUtils.getDefaultActivity(context) != null && newConfiguration.getDefaultActivity() == null) {
                //Update setDefaultActivity if it doesn't have a new activity
                newConfiguration.setDefaultActivity(CorePreferenceUtils.getDefaultActivity(context));
            }

            // Runs after the default activity is settled, so the configuration applied here
            // already carries it.
            newConfiguration.updateConfiguration(context);
            try {
                PushObserverUtils.initObserver(context);
                // When the app is not in the foreground init stops here. An exception from the
                // observer setup or from this check is only printed, and init carries on.
                if (!PushObserverUtils.isOnForeground(context, "[IND]OblazoPush", "init", callBack)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A disabled push service is reported as PUSH_DISABLED_CHANNEL before any network call
            // is made.
            if (newConfiguration.isPushServiceDisabled()) {
                if (callBack != null) {
                    callBack.showError(PushErrorUtils.showError(PushErrorCode.PUSH_DISABLED_CHANNEL, "Push service disabled"));
                }
                return;
            }
            Client.getApplicationAll(new ApplicationRequest(context), new BaseCallback() {
                @Override
                public void onSuccess(JSONObject jApp) {
                    try {
                        // The configuration built from the server JSON decides the platform check
                        // and is applied with the true flag. newConfiguration is still passed
                        // alongside it to registerServices later.
                        Configuration configuration = new Configuration(jApp);
                        configuration.updateConfiguration(context, true);
                        // Queued received-push events are flushed as soon as the application
                        // settings are back, before any device call.
                        PushEventReceived.sendEventQueue(context);
                        DeviceRequest dvcRequest = new DeviceRequest(context, jApp);
                        // A device id that is null or the literal text "null" counts as
                        // unregistered, so the device is posted as new; a known id goes to
                        // putDevice instead. A disabled platform also enters this branch, but only
                        // to report an error.
                        if (!configuration.isPlatformEnabled() || CorePreferenceUtils.getDeviceId(context) == null || CorePreferenceUtils.getDeviceId(context).equals("null")) {
                            if (configuration.isPlatformEnabled()) {
                                Client.postDevice(dvcRequest, new DeviceCallback(context) {
                                    @Override
                                    public void onSuccess(Device device) {
                                        // A token already in preferences is registered straight
                                        // away, with the notification permission sent as 1 or 0.
                                        // Without one, fetchPushToken obtains the token and calls
                                        // onNewUserRegistered itself.
                                        String token = PushPreferenceUtils.Companion.getPushToken(context);
                                        if (token != null) {
                                            int enabled = ((NotificationManagerCompat.from(context).areNotificationsEnabled()) ? 1 : 0);
                                            ServiceUtils.registerPushToken(context, token, enabled);
                                            device.setPushToken(token);

                                            if (callBack != null) {
                                                callBack.onNewUserRegistered(device);
                                            }
                                        } else {
                                            fetchPushToken(context, device, callBack);
                                        }

                                        // Service registration, the visit event and the timestamp
                                        // reset run whether or not a token was available.
                                        ServiceUtils.registerServices(context, newConfiguration, configuration);
                                        Client.postEventVisit(new EventRequest(context));
                                        Utils.setServiceTimeStamp(context);

                                        if (callBack != null) {
                                            // For a new device, onOblazoInitialized is reported
                                            // only when the always-launch-on-init preference is
                                            // set.
                                            if (PushPreferenceUtils.Companion.getAlwaysLaunchOnInit(context)) {
                                                Permission[] permissions = Permission.getPermissions(context);
                                                callBack.onOblazoInitialized(permissions, device);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(ErrorModel error) {
                                        if (callBack != null) {
                                            callBack.onErrorInitialized(error);
                                        }
                                    }
                                });
                            } else if (callBack != null) {
                                callBack.showError(PushErrorUtils.showError(PushErrorCode.PUSH_INITIALIZATION_ERROR, "is not platform enabled"));
                            }
                        } else {
                            // -1 is passed as the requested status, the same value logIn uses.
                            Client.putDevice(dvcRequest, -1, new DeviceCallback(context) {
                                @Override
                                public void onSuccess(Device dvc) {
                                    // For a known device the callback is told before services are
                                    // registered, the reverse of the new-device path.
                                    if (callBack != null) {
                                        Permission[] appPermissions = Permission.getPermissions(context);
                                        callBack.onOblazoInitialized(appPermissions, dvc);
                                    }
                                    ServiceUtils.registerServices(context, newConfiguration, configuration);
                                }

                                @Override
                                public void onFail(ErrorModel error) {
                                    if (callBack != null) {
                                        callBack.onErrorInitialized(error);
                                    }
                                }
                            });
                            // The visit event is sent right after putDevice is issued, independent
                            // of its outcome, and only once the stored service timestamp has
                            // expired. Resetting the timestamp spaces out visit events across
                            // later inits.
                            if (Utils.isServiceTimestampExceed(context)) {
                                Client.postEventVisit(new EventRequest(context));
                                Utils.setServiceTimeStamp(context);
                            }
                        }
                    } catch (Exception e) {
                        if (callBack != null) {
                            // Errors inside the response handling are reported by numeric error
                            // id, while the outer catch passes the enum itself.
                            callBack.showError(PushErrorUtils.showError(PushErrorCode.PUSH_INITIALIZATION_ERROR.getErrorId(), "init: " + e.getLocalizedMessage()));
                        }
                    }
                }

                @Override
                public void onFail(ErrorModel error) {
                    // A failed application fetch is treated as a success with an empty JSON
                    // object, so initialization continues with whatever Configuration builds from
                    // it.
                    onSuccess(new JSONObject());
                }
            });
        } catch (Exception e) {
            if (callBack != null) {
                callBack.showError(PushErrorUtils.showError(PushErrorCode.PUSH_INITIALIZATION_ERROR, "init: " + e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Package-level wrapper so other classes in the package can reach the private getPushToken.
     */
    static void fetchPushToken(Context context, Device device, InitCallBack callBack) {
        getPushToken(context, device, callBack);
    }

    /**
     * Get push new valid push token
     *
     * @param context  context of application
     * @param callBack callback
     */
    private static void getPushToken(Context context, final Device device, final InitCallBack callBack) {
        if (CorePreferenceUtils.getHarmonyEnabled(context)) {
            // The HMS helper is looked up by class name, so the call compiles without that module.
            // A missing class, a missing method or a failed invocation are all reported as "HMS is
            // not imported".
            Class hmsServiceUtils = Utils.isImplementedClass("com.oblazo.android.hms.utils.HMSServiceUtils");
            try {
                if (hmsServiceUtils != null) {
                    Method getHMSPushTokenMethod = hmsServiceUtils.getDeclaredMethod("getHMSPushToken", Context.class, BaseCallback.class);
                    // The class object is passed as the receiver, which Java reflection ignores
                    // when the method is static.
                    getHMSPushTokenMethod.invoke(hmsServiceUtils, context, new BaseCallback() {
                        @Override
                        public void onSuccess(JSONObject jBody) {
                            String token = null;
                            try {
                                // If the body lacks a token key, the exception is only printed.
                                // The token stays null and nothing is registered, yet
                                // onNewUserRegistered still fires.
                                token = jBody.getString("token");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (token != null) {
                                // A freshly fetched token is registered with enabled fixed at 1,
                                // unlike the stored-token path in init, which checks notification
                                // permission.
                                ServiceUtils.registerPushToken(context, token, 1);
                                device.setPushToken(token);
                            }
                            if (callBack != null) {
                                callBack.onNewUserRegistered(device);
                            }
                        }

                        @Override
                        public void onError(int id, String message, String reference) {
                            super.onError(id, message, reference);
                            if (callBack != null) {
                                callBack.onErrorInitialized(id, message, reference);
                            }
                        }

                        @Override
                        public void onFail(ErrorModel errorModel) {
                            if (callBack != null) {
                                callBack.onErrorInitialized(errorModel);
                            }
                        }
                    });
                } else if (callBack != null) {
                    callBack.showError(PushErrorUtils.showError(PushErrorCode.PUSH_INITIALIZATION_ERROR, "getPushToken: HMS is not imported"));
                }
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                if (callBack != null) {
                    callBack.showError(PushErrorUtils.showError(PushErrorCode.PUSH_INITIALIZATION_ERROR, "getPushToken: HMS is not imported"));
                }
            }
        } else {
            // Without Harmony the token comes from ServiceUtils. As with HMS, a null token still
            // ends in onNewUserRegistered with the device unchanged.
            ServiceUtils.getPushToken(context, new PushTokenCallback() {
                @Override
                public void onError(PushErrorModel error) {
                    if (callBack != null) {
                        callBack.showError(error);
                    }
                }

                @Override
                public void onSuccess(String token) {
                    if (token != null) {
                        ServiceUtils.registerPushToken(context, token, 1);
                        device.setPushToken(token);
                    }
                    if (callBack != null) {
                        callBack.onNewUserRegistered(device);
                    }
                }
            });
        }
    }

    /**
     * Method to bind, or log-in,
     * the actual installation
     * with a custom id.
     * <p>
     * |- External Identifier String
     *
     * @param context        \-> where SDK is implemented
     * @param externalCode:  -> unique identifier of the
     * user in your project
     * @param callBack       -> if needed object response
     */
    public static void logIn(Context context, String externalCode,
                             final DeviceCallback callBack) {
        try {
            // Like init, logIn does nothing further while the app is not in the foreground.
            if (!PushObserverUtils.isOnForeground(context, "[IND]OblazoPush", "logIn", callBack)) {
                return;
            }
            Device dvc = new Device(context);
            // The external code is set against the stored app key, and only a non-null result is
            // saved as the external id.
            dvc.setExternalCode(CorePreferenceUtils.getAppKey(context), externalCode);
            if (dvc.getExternalCode() != null) {
                CorePreferenceUtils.setExternalId(context, dvc.getExternalCode());
            }
            // The external id is already saved before this check, so it is kept even when the push
            // service is disabled and no request is sent.
            if (PushPreferenceUtils.Companion.getDisabledPushService(context)) {
                if (callBack != null) {
                    callBack.showError(PushErrorUtils.showError(PushErrorCode.PUSH_DISABLED_CHANNEL, "Channel disabled"));
                }
                return;
            }
            DeviceRequest req = new DeviceRequest(context);
            req.setDevice(dvc);
            // putDevice may skip the network call when the device is unchanged, answering the
            // callback with the cached device.
            Client.putDevice(req, -1, callBack);
        } catch (Exception e) {
            if (callBack != null) {
                callBack.showError(PushErrorUtils.showError(
                        PushErrorCode.PUSH_DEVICE_ERROR, "logIn: " + e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Utility to set the activity to be launched by default
     *
     * |- Activity
     * @param context  \-> where SDK is implemented
     * @param activity -> the Activity to be launched
     */
    public static void setDefaultActivity(Context context, Activity activity) {
        // Stores the fully qualified class name from getClass().getName(), the same form the
        // String overload expects.
        setDefaultActivity(context, activity.getClass().getName());
    }

    /**
     * Utility to set the activity to be launched by default
     *
     * |- Activity
     * @param context   \-> where SDK is implemented
     * @param clazzName -> the Activity name to be launched
     */
    public static void setDefaultActivity(Context context, String clazzName) {
        CorePreferenceUtils.setDefaultActivity(context, clazzName);
    }
}
