/*
 * Holds the push library's settings, filled either by the Builder from app code or by the JSON
 * constructor from a remote configuration response, and copies them into preferences in
 * updateConfiguration. The fields here sit beside values kept in CoreConfiguration, which are
 * reached through its getters and setters. The force flag decides which group is written.
 * Remote-driven values such as location, network minutes and inbox auth mode are written only when
 * forced or when nothing is stored yet. Local options such as log level, API URLs and timeouts are
 * written only when not forced. Nothing reaches preferences until updateConfiguration runs with a
 * Context.
 */
package com.oblazo.android.push;

import android.content.Context;

import com.oblazo.android.commons.CoreConfiguration;
import com.oblazo.android.commons.models.BackgroundRequestsState;
import com.oblazo.android.commons.models.EncryptionType;
import com.oblazo.android.commons.models.LayoutBasic;
import com.oblazo.android.commons.models.LogLevel;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.SecretDataUtils;
import com.oblazo.android.commons.utils.Utils;
import com.oblazo.android.push.models.CustomNotificationChannel;
import com.oblazo.android.push.utils.PushPreferenceUtils;
import com.oblazo.android.push.utils.ServiceUtils;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>Configuration</h1>
 * This class is responsible of the settings and configuration of the library.
 */
public class Configuration extends CoreConfiguration {

    /**
     * Set only by the Builder; stored through PushPreferenceUtils only when non-null.
     */
    private String senderId;
    private CustomNotificationChannel customNotificationChannel;
    /**
     * Kept from the last two-argument updateConfiguration call. The one-argument overload reads
     * the field as it stands, so a later plain call reuses an earlier true value.
     */
    private boolean force;
    /**
     * Read from the remote response; it decides the stored network-events flag only through the
     * wifi filter logic in updateConfiguration.
     */
    private boolean networkEventsEnabled = false;
    /**
     * Copied to preferences only on forced updates.
     */
    private int networkUpdateMinutes = 0;
    /**
     * Set by the Builder; stored only on unforced updates, but read on every update by the
     * network-events logic.
     */
    private boolean wifiFilterEnabled = false;

    /**
     * Null means no remote value, and in that case the stored in-app flag is left unchanged.
     */
    private Boolean inAppEnabled = null;
    /*INBOX*/
    private String inboxAuthMode = null;
    /**
     * Default inbox endpoint, replaced by Builder.setUrlInboxApi and stored on each unforced
     * update.
     */
    private String urlInboxApi = "https://inbox-api.oblazo.com/v1";

    /**
     * Set only when the remote value names custom; while null, the stored layout is left
     * untouched.
     */
    private LayoutBasic layoutBasic = null;
    private boolean alwaysLaunchOnInit = false;

    private Boolean autoRequestPushPermission = true;

    /*SECURED DATA*/
    // Values from the API
    private String secureSendingEnabled;
    /**
     * Raw key text from the remote response; it is cleaned by SecretDataUtils before storage.
     */
    private String secureSendingAppPublicKey;
    /**
     * Key lifetime in seconds; 0 means the one-week fallback is used when storing.
     */
    private int securedDataTimestamp = 0;

    // Values from the API as String. We have it as Enum to avoid write what happen if is not initialized
    private BackgroundRequestsState configRemoteBackgroundRequestsDisabled = BackgroundRequestsState.NO_ASSIGN;

    public Boolean getAutoRequestPushPermission() {
        return autoRequestPushPermission;
    }

    @SuppressWarnings("unused")
    public String getSenderId() {
        return senderId;
    }

    public boolean isLocationEnabled() {
        return getLocationEnabled();
    }

    public boolean isNetworkEventsEnabled() {
        return networkEventsEnabled;
    }

    /**
     * Enabled is kept as an int. The JSON constructor starts it at 1 and sets 0 only when the
     * remote flag is false.
     */
    public boolean isPlatformEnabled() {
        return getEnabled() == 1;
    }

    public boolean isPushServiceDisabled() {
        return getDisabledPushService();
    }

    /**
     * Records force before delegating, because the one-argument overload reads it from the field.
     */
    public void updateConfiguration(Context context, boolean force) {
        this.force = force;
        updateConfiguration(context);
    }

    /**
     * Update the library configuration.
     *
     * @param context the context.
     */
    public void updateConfiguration(Context context) {
        Log log = new Log("[IND][CONFIG]", context);
        // application params
        if (getDefaultActivity() != null) {
            // Writes the default activity only when it differs from the stored one or none is
            // stored.
            if (CorePreferenceUtils.getDefaultActivity(context) == null
                    || !CorePreferenceUtils.getDefaultActivity(context).equals(getDefaultActivity())) {
                CorePreferenceUtils.setDefaultActivity(context, getDefaultActivity());
            }
        }

        if (inAppEnabled != null) {
            CorePreferenceUtils.setInAppConfigurationEnabled(context, inAppEnabled);
        }

        PushPreferenceUtils.Companion.setDisabledPushService(context, getDisabledPushService());

        // The stored API flag is refreshed only if it is already on or the update is forced, and a
        // 0 never overwrites it. For example, a remote enabled false gives 0 and leaves the stored
        // value as it was.
        if (CorePreferenceUtils.getApiEnabled(context) || force) {
            if (getEnabled() != 0) {
                CorePreferenceUtils.setApiEnabled(context, getEnabled());
            }
        }
        if (getAppKey() != null) {
            CorePreferenceUtils.setAppKey(context, getAppKey());
        }
        if (senderId != null) {
            PushPreferenceUtils.Companion.setSenderId(context, senderId);
        }

        // The product name is resolved once unless forced. Without Google services, the optional
        // HMS utility class is looked up by name and its isHarmonyEnabled is invoked by
        // reflection; only a true result marks the device as harmony.
        if (CorePreferenceUtils.getProductName(context) == null || force) {
            if (!ServiceUtils.isGoogleServicesEnabled(context)) {
                // Check huawei sdk
                Class<?> hms_utils = Utils.isImplementedClass("com.oblazo.android.hms.utils.HMSUtils");
                if (hms_utils != null) {
                    try {
                        Boolean enabled = (Boolean) hms_utils.getDeclaredMethod("isHarmonyEnabled", Context.class).invoke(hms_utils, context);
                        if (enabled != null && enabled) {
                            CorePreferenceUtils.setHarmonyEnabled(context, true);
                            CorePreferenceUtils.setProductName(context, "harmony");
                        } else {
                            CorePreferenceUtils.setHarmonyEnabled(context, false);
                        }
                    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                        // Any reflection failure is treated as harmony being disabled.
                        e.printStackTrace();
                        CorePreferenceUtils.setHarmonyEnabled(context, false);
                    }
                }
            } else {
                CorePreferenceUtils.setHarmonyEnabled(context, false);
            }
            // This fallback only fills an empty name, so on a forced run an already stored name is
            // kept.
            if (!CorePreferenceUtils.getHarmonyEnabled(context) && CorePreferenceUtils.getProductName(context) == null) {
                CorePreferenceUtils.setProductName(context, "android");
            }
        }
        // On a forced run this writes the stored version back unchanged; the built-in default is
        // used only when no version is stored.
        if (CorePreferenceUtils.getProductVersion(context) == null || force) {
            CorePreferenceUtils.setProductVersion(context,
                    CorePreferenceUtils.getProductVersion(context) != null ?
                            CorePreferenceUtils.getProductVersion(context)
                            : "5.25.0");
        }

        // Service Sync Time
        if (CorePreferenceUtils.getServiceSyncTime(context) == 0 || force) {
            // Copied when the stored time is 0, which counts as unset, or when forced.
            CorePreferenceUtils.setServiceSyncTime(context, getServiceSyncTime());
        }


        // Maintenance windows
        if (CorePreferenceUtils.getMaintenanceStart(context) != null || force) {
            // Maintenance bounds are overwritten only when a bound is already stored or the update
            // is forced, so a first unforced run leaves them unset.
            CorePreferenceUtils.setMaintenanceStart(context, getMaintenanceStart());
        }
        if (CorePreferenceUtils.getMaintenanceEnd(context) != null || force) {
            CorePreferenceUtils.setMaintenanceEnd(context, getMaintenanceEnd());
        }

        // Location
        if (force) {
            // Location, network minutes, inbox auth mode and the remote background-request state
            // reach preferences only on forced updates.
            CorePreferenceUtils.setLocationEnabled(context, getLocationEnabled());
            CorePreferenceUtils.setLocationAccuracy(context, getLocationAccuracy());
            CorePreferenceUtils.setLocationDistance(context, getLocationDistance());
            CorePreferenceUtils.setLocationUpdateMinutes(context, getLocationUpdateMinutes());

            // Network Update Minutes
            PushPreferenceUtils.Companion.setNetworkUpdateMinutes(context, networkUpdateMinutes);
            // Inbox Auth Mode
            CorePreferenceUtils.setInboxAuthMode(context, inboxAuthMode);

            // Background Requests disable
            CorePreferenceUtils.setConfigRemoteBackgroundRequestsDisabled(context, configRemoteBackgroundRequestsDisabled);

        }

        // Wifi Filter
        // If the wifi filter is disabled and there was networks, disable network
        if (!wifiFilterEnabled || !PushPreferenceUtils.Companion.getNetworkEventsEnabled(context)) {
            // The stored wifi filter flag read below still holds the previous run's value, since
            // it is rewritten later and only when not forced. The outcome is that network events
            // end up on when the filter is on and the stored events flag was already on; otherwise
            // they are on only when the previously stored filter flag and the remote
            // networkEventsEnabled are both true.
            PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, false);

            if (PushPreferenceUtils.Companion.getWifiFilterEnabled(context) && networkEventsEnabled) {
                PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, true);
            } else {
                PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, false);
            }
        } else {
            PushPreferenceUtils.Companion.setNetworkEventsEnabled(context, true);
        }

        if (!force) {
            PushPreferenceUtils.Companion.setWifiFilterEnabled(context, wifiFilterEnabled);
            // log level
            CorePreferenceUtils.setLogLevel(context, getLogLevel());

            // apiEndPoint
            CorePreferenceUtils.setApiURL(context, getUrlDeviceApi());
            CorePreferenceUtils.setInBoxApiURL(context, this.urlInboxApi);
            // Every time that the application starts, show oblazo
            PushPreferenceUtils.Companion.setAlwaysLaunchOnInit(context, alwaysLaunchOnInit);

            // Is avoid cipher
            CorePreferenceUtils.setAvoidCypher(context, getAvoidCypher());

            // A null background-requests setting is stored as false.
            if (getBackgroundRequestsDisabled() != null) {
                CorePreferenceUtils.setBackgroundRequestsDisabled(context, getBackgroundRequestsDisabled());
            } else {
                CorePreferenceUtils.setBackgroundRequestsDisabled(context, false);
            }

            // A null or 0 timeout is stored as 0.
            if (getTimeoutRequestsInMilliseconds() != null && getTimeoutRequestsInMilliseconds() != 0) {
                CorePreferenceUtils.setTimeoutRequests(context, getTimeoutRequestsInMilliseconds());
            } else {
                CorePreferenceUtils.setTimeoutRequests(context, 0);
            }
        }

        if (layoutBasic != null) {
            PushPreferenceUtils.Companion.setLayoutBasic(context, layoutBasic);
        }

        // keys for secured data sending ( if enabled )
        if (this.secureSendingEnabled != null) {
            // secure sending keys are stored when it is enabled and there is a public key in secureSendingAppPublicKey field
            CorePreferenceUtils.setSecuredDataEnabled(context, this.secureSendingEnabled.equals("true"));
            // The public key and its lifetime are stored only when secure sending is on and a key
            // was received. The enabled flag itself is stored whenever the remote value was
            // present.
            if (this.secureSendingEnabled.equals("true") && this.secureSendingAppPublicKey != null) {

                SecretDataUtils secretDataUtils = new SecretDataUtils();
                String cleanedKey = secretDataUtils.cleanKey(this.secureSendingAppPublicKey);
                log.d("updateConfiguration: " + cleanedKey).writeLog();
                CorePreferenceUtils.setSecureSendingAppPublicKey(context, cleanedKey);
                // secure sending keys ttl is received in seconds
                long sendingTtlTime = securedDataTimestamp * 1000L;

                // if there is not time set, the timestamp will be set with 1 week in milliseconds
                if (sendingTtlTime == 0) {
                    sendingTtlTime = 7 * 24 * 60 * 60 * 1000L;
                }

                CorePreferenceUtils.setTimestampSecuredDataFromApplication(context, sendingTtlTime);
            }
        }
        if (this.customNotificationChannel != null) {
            PushPreferenceUtils.setCustomNotificationChannel(context, this.customNotificationChannel);
        }

        // from, json or code.
        CorePreferenceUtils.setEncryptionType(context, getEncryptionType());
    }

    /**
     * Configuration
     */
    private Configuration() {
        // empty constructor.
    }

    /**
     * Configuration
     *
     * @param jsonObject the remote configuration json.
     */
    public Configuration(JSONObject jsonObject) {
        // Defaults to 1, so a response without the flag, or with no JSON at all, counts as
        // enabled.
        setEnabled(1);
        if (jsonObject != null) {
            // A JSONException, such as a key holding the wrong type, stops parsing at that key;
            // fields read before it keep their new values.
            try {
                if (jsonObject.has("configuration")) {
                    JSONObject configuration = jsonObject.getJSONObject("configuration");
                    if (configuration.has("enabled")) {
                        setEnabled(configuration.getBoolean("enabled") ? 1 : 0);
                    }
                    if (configuration.has("locationEnabled")) {
                        setLocationEnabled(configuration.getBoolean("locationEnabled"));
                    }
                    if (configuration.has("locationAccuracy")) {
                        setLocationAccuracy(configuration.getInt("locationAccuracy"));
                    }
                    if (configuration.has("locationDistance")) {
                        setLocationDistance(configuration.getInt("locationDistance"));
                    }
                    if (configuration.has("locationUpdateMinutes")) {
                        setLocationUpdateMinutes(configuration.getInt("locationUpdateMinutes"));
                    }
                    if (configuration.has("serviceSyncTime")) {
                        setServiceSyncTime(configuration.getInt("serviceSyncTime"));
                    }

                    if (configuration.has("networkUpdateMinutes")) {
                        this.networkUpdateMinutes = configuration.getInt("networkUpdateMinutes");
                    }

                    if (configuration.has("networkEventsEnabled")) {
                        this.networkEventsEnabled = configuration.getBoolean("networkEventsEnabled");
                    }

                    if (configuration.has("maintenanceWindow")) {
                        JSONObject maintenanceWindow = configuration.getJSONObject("maintenanceWindow");
                        if (maintenanceWindow.has("start")) {
                            setMaintenanceStart(maintenanceWindow.getString("start"));
                        }
                        if (maintenanceWindow.has("end")) {
                            setMaintenanceEnd(maintenanceWindow.getString("end"));
                        }
                    }
                    if (configuration.has("inAppEnabled")) {
                        this.inAppEnabled = configuration.getBoolean("inAppEnabled");
                    }
                    if (configuration.has("inboxAuthMode")) {
                        this.inboxAuthMode = configuration.getString("inboxAuthMode");
                    }
                    if (configuration.has("secureSendingEnabled")) {
                        // Kept as text so that null can mean the remote response never sent the
                        // key.
                        this.secureSendingEnabled = configuration.getBoolean("secureSendingEnabled") ? "true" : "false";
                    }
                    if (configuration.has("secureSendingAppPublicKey")) {
                        this.secureSendingAppPublicKey = configuration.getString("secureSendingAppPublicKey");
                    }
                    if (configuration.has("secureSendingKeysTtl")) {
                        this.securedDataTimestamp = configuration.getInt("secureSendingKeysTtl");
                    }
                    if (configuration.has("backgroundRequestsDisabled")) {
                        if (configuration.getBoolean("backgroundRequestsDisabled")) {
                            this.configRemoteBackgroundRequestsDisabled = BackgroundRequestsState.ENABLED;
                        } else {
                            this.configRemoteBackgroundRequestsDisabled = BackgroundRequestsState.DISABLED;
                        }
                    } else {
                        // An absent key resets the state to NO_ASSIGN.
                        this.configRemoteBackgroundRequestsDisabled = BackgroundRequestsState.NO_ASSIGN;
                    }

                    if (configuration.has("layoutBasic")) {
                        String layoutString = configuration.getString("layoutBasic");
                        // Only the custom name is recognised; any other value leaves layoutBasic
                        // null.
                        if (layoutString.equals(LayoutBasic.custom.name())) {
                            layoutBasic = LayoutBasic.custom;
                        }
                    }

                    // is Raw
                    if (configuration.has("encryptionType")) {
                        String encryptionType = configuration.getString("encryptionType");
                        // Any value other than RAW's value selects HASH.
                        if (encryptionType.equals(EncryptionType.RAW.getValue())) {
                            setEncryptionType(EncryptionType.RAW);
                        } else {
                            setEncryptionType(EncryptionType.HASH);
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * <h1>Builder</h1>
     * This class is responsible of building the configuration.
     */
    @SuppressWarnings("unused")
    public static class Builder {
        /**
         * A single instance is shared, and build returns that same object, so Builder calls made
         * after build still change it.
         */
        Configuration configuration;

        /**
         * Builder
         *
         * @param appKey   the app key.
         * @param senderId the sender ID from google or huawei.
         */
        public Builder(String appKey, String senderId) {
            configuration = new Configuration();
            configuration.setAppKey(appKey);
            configuration.senderId = senderId;
            // Builder-made configurations start at DEBUG log level, and it is stored on each
            // unforced update.
            configuration.setLogLevel(LogLevel.DEBUG);
        }

        public Configuration build() {
            return this.configuration;
        }

        /**
         * Set the default activity when the opens the app with the push
         *
         * @param defaultActivity the full name of the activity
         * @return returns the Builder
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setDefaultActivity(String defaultActivity) {
            this.configuration.setDefaultActivity(defaultActivity);
            return this;
        }

        /**
         * Set the url to the api location
         *
         * @param urlDeviceApi the url.
         * @return returns the Builder
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setUrlDeviceApi(String urlDeviceApi) {
            this.configuration.setUrlDeviceApi(urlDeviceApi);
            return this;
        }

        /**
         * Set the url to the api location inbox
         *
         * @param urlInboxApi the url.
         * @return returns the Builder
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder setUrlInboxApi(String urlInboxApi) {
            // Replaces the default inbox endpoint; the new value is stored on the next unforced
            // update.
            this.configuration.urlInboxApi = urlInboxApi;
            return this;
        }

        /**
         * Enables or disables the wifi filter.
         *
         * @param wifiFilterEnabled true for enabling the wifi filter.
         * @return returns the Builder
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder wifiFilterEnabled(boolean wifiFilterEnabled) {
            // Stored on unforced updates and also used by the network-events logic.
            this.configuration.wifiFilterEnabled = wifiFilterEnabled;
            return this;
        }
    }

}
