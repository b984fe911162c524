/*
 * Assigns the analytics tracker, loading view and dialog directly to fields of an already built
 * HomeMenuViewImpl. The Wi-Fi flow and the analytics-logging handlers in that class dereference
 * these fields without checks.
 */
package com.daltetra.alsa.modules.menu.presentation;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import loading.LoadingView;

import app.tracking.AnalyticsTracker;

public final class HomeMenuViewInjector {

  public static void injectAnalytics(HomeMenuViewImpl instance,
      AnalyticsTracker analytics) {
      instance.analytics = analytics;
  }

  public static void injectLoading(HomeMenuViewImpl instance, LoadingView loading) {
    instance.loading = loading;
  }

  public static void injectDialog(HomeMenuViewImpl instance, OneButtonDialog dialog) {
    instance.dialog = dialog;
  }

}
