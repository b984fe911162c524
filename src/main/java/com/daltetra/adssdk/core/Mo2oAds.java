package com.daltetra.adssdk.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.daltetra.adssdk.tasks.SetupConfigurationTask;
import com.daltetra.adssdk.tasks.ShowAdTask;

/**
 * Entry point of the ads SDK: it loads the ads configuration and shows banners and interstitials
 * while the configuration has them active.
 */
public final class Mo2oAds {

    private Mo2oAds() {
    }

    /**
     * Stores the app id and loads the configuration (configType 1: download url, 2: asset path);
     * the ad timers start once it is read.
     */
    public static void initAds(Context context, String url, String appId, int configType) {
        PreferencesAds.setIdApp(context, appId);
        new SetupConfigurationTask(context, configType, url).execute();
    }

    /** Shows a banner in the container now and, with the timers running, again every interval. */
    public static void showBanner(Context context, FrameLayout container) {
        if (context == null || container == null || !PreferencesAds.isAdsActive(context)
                || !PreferencesAds.isBannerActive(context)) {
            return;
        }
        new ShowAdTask(context, container).execute(PreferencesAds.getBannerUrl(context));
        TimerAds.getInstance().initTimer(context, container);
    }

    public static void showInterstitial(Context context) {
        if (context == null || !PreferencesAds.isAdsActive(context) || !PreferencesAds.isIntersitialActive(context)) {
            return;
        }
        new ShowAdTask(context, null).execute(PreferencesAds.getIntersitialUrl(context));
    }
}
