/*
 * Supplies NotificationDialog instances for Dagger injection, taking the Context from a provider
 * on each request. get builds a new dialog on every call, so this factory caches nothing.
 * newInstance lets code build a dialog directly from a Context.
 */
package com.daltetra.alsa.app.presentation.widgets.notifications.views;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class NotificationDialogFactory implements Factory<NotificationDialog> {
  private final Provider<Context> contextProvider;

  private NotificationDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NotificationDialogFactory create(Provider<Context> contextProvider) {
    return new NotificationDialogFactory(contextProvider);
  }

  public static NotificationDialog newInstance(Context context) {
    return new NotificationDialog(context);
  }

  @Override
  public NotificationDialog get() {
    return newInstance(contextProvider.get());
  }
}
