/*
 * Static setters for the five injected fields of BaseActivity2: analytics, fragment injector,
 * loading view, navigator and error handler, each assigned as given.
 */
package com.daltetra.alsa.app.presentation.base;

import com.daltetra.alsa.app.presentation.Navigator;

import dagger.android.DispatchingAndroidInjector;
import app.presentation.notifications.ErrorHandler;
import app.tracking.AnalyticsTracker;
import loading.LoadingView;

public final class ParentActivityInjector {
  public static void injectAnalytics(BaseActivity2 instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectFragmentInjector(BaseActivity2 instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectLoading(BaseActivity2 instance, LoadingView loading) {
    instance.loading = loading;
  }

  public static void injectNavigator(BaseActivity2 instance, Navigator navigator) {
    // For a BaseDorreFenActivity this sets the BaseActivity2 field, which that subclass's own
    // navigator field hides.
    instance.navigator = navigator;
  }

  public static void injectNotificationVisitor(BaseActivity2 instance,
      ErrorHandler notificationVisitor) {
    instance.notificationVisitor = notificationVisitor;
  }
}
