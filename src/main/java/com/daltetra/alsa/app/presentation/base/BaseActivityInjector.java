/*
 * Static setters that fill BaseActivity's injected fields, one field per method, by plain
 * assignment into fields that are not public, so the class must stay in BaseActivity's package.
 * BaseActivity dereferences these fields without null checks, so each must be set before its
 * navigation, loading or error methods run.
 */
package com.daltetra.alsa.app.presentation.base;

import com.daltetra.alsa.app.presentation.Navigator;

import dagger.android.DispatchingAndroidInjector;
import app.presentation.notifications.ErrorHandler;
import app.tracking.AnalyticsTracker;
import loading.LoadingView;

public final class BaseActivityInjector {
  public static void injectAnalytics(BaseActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFragmentInjector(BaseActivity instance, DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectLoading(BaseActivity instance, LoadingView loading) {
    instance.loading = loading;
  }

  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNotificationVisitor(BaseActivity instance,
      ErrorHandler notificationVisitor) {
    instance.notificationVisitor = notificationVisitor;
  }
}
