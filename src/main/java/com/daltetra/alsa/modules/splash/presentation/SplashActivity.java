/*
 * Acts as the launch screen: it prepares consent, tracking, push and version checks, then hands
 * control to whichever screen the presenter chooses. onCreate gives the presenter this view,
 * requests permissions, initializes Didomi, starts the tracker's configuration, forwards any app
 * link and turns on Huawei push. When Didomi reports ready, Adform and Oblazo start only if their
 * vendor ids are among the enabled consents. The version result either shows the update alert or
 * starts the presenter's content flow. The presenter answers through the SplashView methods, which
 * set analytics user properties or open booking, maintenance or onboarding.
 */
package com.daltetra.alsa.modules.splash.presentation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixridor.adformtrackingsdk.AdformTrackingSdk;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.oblazo.android.Oblazo;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.push.Configuration;
import com.oblazo.android.push.callbacks.InitCallBack;
import com.oblazo.android.push.models.Device;
import com.oblazo.android.push.models.Permission;
import com.oblazo.android.push.models.Push;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.AlsaApplication;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;

import app.client.MaintenanceConfig;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.HashMap;
import java.util.Locale;

import permissions.PermissionHelper;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity implements SplashView {

    Navigator navigator;

    /**
     * Must be non-null when onCreate runs, since onCreate uses it before any other setup.
     */
    SplashPresenter presenter;
    private PermissionHelper permissionHelper;

    /**
     * An empty value means no push campaign. onResume fills it from an Oblazo push extra, and
     * hideLoading reads it to choose the booking route.
     */
    private String campaignId = "";

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1004 is the one showLoginRequired passes to onboarding. Only an OK result
        // restarts the user flow; any other result leaves the screen as it is.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            presenter.startUserFlow();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that the window is created with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // The presenter gets this view before the steps below, several of which can call back into
        // it, such as the app link and the version check.
        presenter.updateModel(this);
        initPermissionHelper();
        initDidomi();
        initTracker();
        this.handleAppLink();
        this.initHuaweiPush();
    }

    private void initAdformIfConsented() {
        try {
            // Reads the globally enabled vendor ids from Didomi's user status. If the checked id
            // is among them Adform is started; otherwise Adform tracking is switched off.
            if (Didomi.getInstance().getUserStatus().getVendors().getGlobal().getEnabled().contains("50")) {
                Log.d("Didomi", "Enable AdForm");
                initAdform();
            } else {
                Log.d("Didomi", "Disable AdForm");
                AdformTrackingSdk.setEnabled(false);
            }
        } catch (DidomiNotReadyException e) {
            throw new RuntimeException(e);
        }
    }

    private void initOblazoIfConsented() {
        try {
            // Without consent, a listener re-runs this whole check on each consent change, so
            // Oblazo starts as soon as consent is granted later.
            if (Didomi.getInstance().getUserStatus().getVendors().getGlobal().getEnabled()
                    .contains("c:oblazo-VkL2x9RK")) {
                Log.d("Didomi", "Enable Oblazo");
                initOblazo();
            } else {
                Log.d("Didomi", "Disable Oblazo");
                Didomi.getInstance().addEventListener(new EventListener() {
                    @Override
                    public void consentChanged(ConsentChangedEvent consentChangedEvent) {
                        initOblazoIfConsented();
                    }
                });
            }
        } catch (DidomiNotReadyException e) {
            throw new RuntimeException(e);
        }
    }

    private boolean isBookingNotification() {
        final Bundle extras = getIntent().getExtras();
        // An intent without extras carries no booking flag, so the answer is false.
        if (extras != null) {
            return extras.getBoolean("extra.BOOKING_NOTIFICATION");
        }
        return false;
    }

    private void handleAppLink() {
        //App link is received
        Uri appLinkData = this.getIntent().getData();
        // Called from onCreate and again from onNewIntent, so links that reach a running splash
        // screen are forwarded too; intents without data are ignored.
        if (appLinkData != null) {
            Log.d("AppLink", "App Link received");
            presenter.onDeepLink(appLinkData);
        }
    }

    /**
     * Turns on Huawei push and requests an HMS push token when HMS is available.
     */
    private void initHuaweiPush() {


        // Nothing in this block runs when HMS is not available on the device.
        if(AlsaApplication.Companion.isHmsAvailable()) {
            // turnOnPush completes asynchronously, and the listener only logs the outcome.
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Log.i(TrackingAppCompatActivity.TAG, "turnOnPush Complete");
                } else {
                    Log.e(TrackingAppCompatActivity.TAG, "turnOnPush failed: ret=" + task.getException().getMessage());
                }
            });

            // The token request runs on a separate thread, off the UI thread. The token is only
            // checked and logged here, and any failure is logged.
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Get a token from AppGallery Connect.
                        String appId = "YOUR_HMS_APP_ID";
                        String tokenScope = "HCM";
                        String token = HmsInstanceId.getInstance(SplashActivity.this).getToken(appId, tokenScope);
                        Log.d("HUAWEI", "get token success");
                        // Check whether the token is null or empty.
                        if (!TextUtils.isEmpty(token)) {

                            Log.d("HUAWEI", "sending token to server.");
                        }
                    } catch (ApiException e) {
                        Log.e("HUAWEI", "get token failed, " + e);
                    }
                }
            }.start();
        }
    }

    //OBLAZO
    private void initOblazo() {
        // Configures Oblazo from string resources, with Wi-Fi filtering on and this splash screen
        // as its default activity. Each callback logs first and then calls super, so the library's
        // own handling still runs.
        Oblazo.init(this,
                new Configuration.Builder(getString(R.string.app_oblazo_app_id), getString(R.string.app_oblazo_app_key))
                        .setUrlDeviceApi(getString(R.string.app_oblazo_app_url_apidevice_v2))
                        .setUrlInboxApi(getString(R.string.app_oblazo_app_url_inbox_v5))
                        .wifiFilterEnabled(true)
                        .setDefaultActivity("com.daltetra.alsa.modules.splash.presentation.SplashActivity")
                        .build(),
                new InitCallBack(this) {
                    @Override
                    public void onErrorInitialized(ErrorModel error) {
                        Log.e("Oblazo Error init:", error.getDescriptionMessage());
                        super.onErrorInitialized(error);
                    }

                    @Override
                    public void onOblazoInitialized(Permission[] permissions, Device device) {
                        Log.d("Oblazo", "Push permission initialized");
                        Log.d("Oblazo", "Location permission initialized");
                        Log.d("Oblazo", "Device initialized ");
                        super.onOblazoInitialized(permissions, device);
                    }

                    @Override
                    public void onNewUserRegistered(Device device) {
                        Log.d("Oblazo", "New user registered");
                        super.onNewUserRegistered(device);
                    }
                });
    }

    private void initPermissionHelper() {
        permissionHelper = PermissionHelper.create(this);
        // The helper is requested here with a callback that returns true; onAlertVersionShowed
        // requests it again with one that returns false.
        permissionHelper.request(() -> true);
    }

    /**
     * Reached only from initAdformIfConsented once the consent check passes; tracking is started,
     * enabled and resumed in one go.
     */
    private void initAdform() {
        int advertiserId = 1209531;
        AdformTrackingSdk.startTracking(this, advertiserId);
        AdformTrackingSdk.setEnabled(true);
        AdformTrackingSdk.onResume(this);
    }

    private void initDidomi() {
        // Initializing the Didomi SDK.
        try {
            String apiKey = "YOUR_DIDOMI_API_KEY";
            String noticeId = null;
            String providerId = null;
            boolean isUnderAgeClientSide = false;
            boolean countryRestrictionEnabledOnAndroidTV = false;
            // Only the language part of the default locale is passed, for example en rather than
            // en_GB.
            String localeCode = Locale.getDefault().getLanguage();

            String userRestrictedBuMirrorMode = null;
            DidomiInitializeParameters parameters = new DidomiInitializeParameters(apiKey,
                    noticeId,
                    providerId,
                    userRestrictedBuMirrorMode,
                    isUnderAgeClientSide,
                    localeCode,
                    null,
                    null,
                    countryRestrictionEnabledOnAndroidTV);
            // Didomi is given the application context, not this activity.
            Didomi.getInstance().initialize(AlsaApplication.Companion.getContext(), parameters);

            // Wait for the SDK to be ready.
            Didomi.getInstance().onReady(this::onDidomiReady);

        } catch (Exception e) {
            // Any setup failure is only logged. onCreate carries on, and without onReady the
            // consent-gated SDKs are not started.
            Log.e("Didomi", "Error while initializing the Didomi SDK", e);
        }
    }

    /**
     * Registers the version check and version alert callbacks and starts the tracker configuration.
     */
    public void initTracker() {
        // Both callbacks are registered before startConfig, so the configuration result and the
        // alert actions have somewhere to go.
        Tracker.getInstance(this).setmIConfigurationWSFinish(this::onVersionCheck);

        Tracker.getInstance(this).setmIAlertVersionAction(new IAlertVersionAction() {
            @Override
            public void onAlertVersionUpdate() {
            }

            @Override
            public void onAlertVersionContinue() {
                presenter.startContentFlow();
            }

            @Override
            public void onAlertVersionShowed(boolean updateShowed) {
                // When the update alert was shown, permissions are requested again instead of
                // moving on; otherwise the content flow starts, as it does on continue.
                if (updateShowed) {
                    permissionHelper.request(() -> false);
                } else {
                    presenter.startContentFlow();
                }
            }

        });

        Tracker.getInstance(this).startConfig();
    }

    /**
     * Shows the version update alert when requested, otherwise continues with the content flow.
     * @param continueApp boolean
     */
    private void onVersionCheck(boolean continueApp) {
        if (continueApp) {
            // A true value leads to the tracker's update alert, whose choices come back through
            // the IAlertVersionAction set in initTracker.
            Tracker.getInstance(getBaseContext()).doAlertVersionUpdate();
        } else {
            presenter.startContentFlow();
        }
    }

    private void onDidomiReady() throws Exception {
        Log.d("Didomi", "Didomi SDK Ready");
        // Runs after Didomi reports ready, the earliest point at which the consent checks can read
        // the user status.
        this.initSdks();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showUserCard(TypeUser typeUser, String userId) {
        // Uses the language of the first locale in the current configuration.
        analytics.setUserProperty("userLanguage", getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The instance id arrives asynchronously, and the success listener is bound to this
        // activity, so it is dropped if the activity stops first.
        analytics.fetchAppInstanceId().addOnSuccessListener(this, appInstanceId -> {
            this.setAppInstanceId(appInstanceId);
        });

        // Only a PLUS user with a non-empty id counts as registered. For anyone else
        // userRegistered is set to no and userId is left unchanged.
        if (typeUser.equals(TypeUser.PLUS) && !TextUtils.isEmpty(userId)) {
            analytics.setUserProperty("userRegistered", "yes");
            analytics.setUserProperty("userId", userId);
        } else {
            analytics.setUserProperty("userRegistered", "no");
        }
    }

    private void setAppInstanceId(String appInstanceId) {
        if (appInstanceId != null) {
            analytics.setUserProperty("userAppInstanceId", appInstanceId);
        }
    }

    @Override
    public void hideLoading() {
        // Routing order: a notification_extra in the intent wins, then a push campaign id, then
        // booking with the notification flag. finish() removes the splash screen from the back
        // stack. An MCM notification's payload goes to the home through the MCM notification.
        if (getIntent().getBooleanExtra("gcm", false)) {
            // For an intent flagged gcm, every extra is copied into the MCM notification's
            // parameters before routing.
            HashMap<String, Object> params = new HashMap<>();
            for (String key : getIntent().getExtras().keySet()) {
                params.put(key, getIntent().getExtras().get(key));
            }
            Tracker.getInstance(this).getmMCMNotification().setmParams(params);
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("notification_extra") != null) {
            navigator.openBookingClearTaskWithNotification(this, getIntent().getExtras().getString("notification_extra"));
        } else if (campaignId != null && !campaignId.isEmpty()) {
            // Reached only when no notification_extra is present and onResume stored a non-empty
            // campaign id.
            navigator.openBookingClearTaskWithNotification(this, campaignId);
        } else {
            // isBookingNotification is false when the intent has no extras, so that case takes the
            // plain route.
            navigator.openBookingWithNotificationFlag(this, isBookingNotification());
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle data = getIntent().getExtras();
            // Only an intent with the Oblazo push extra changes campaignId; otherwise it keeps its
            // previous value.
            if (data != null && data.containsKey("com.oblazo.android.EXTRA_PUSH")) {
                String pushAsString = data.getString("com.oblazo.android.EXTRA_PUSH");
                Push push = new Push(pushAsString);
                campaignId = push.getCampaignId();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent in handleAppLink, onResume and
        // hideLoading.
        setIntent(intent);
        this.handleAppLink();
    }

    @Override
    public void showContent(MaintenanceConfig maintenanceConfig) {
        navigator.openMaintenance(this, maintenanceConfig);
    }

    public void initSdks() {
        // Adform is checked before Oblazo, and both read the same Didomi consent status.
        this.initAdformIfConsented();
        this.initOblazoIfConsented();
    }

    @Override
    public void showLoginRequired() {
        // Opens onboarding for a result with request code 1004, which onActivityResult handles.
        navigator.openOnboarding(this, 1004);
    }
}
