/*
 * Static setter that assigns BaseFragment's analytics field, which logCustomEvent reads.
 */
package com.daltetra.alsa.app.presentation.base;

import app.tracking.AnalyticsTracker;

public final class BaseFragmentInjector {
  public static void injectAnalytics(BaseFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
