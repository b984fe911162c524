/*
 * Dagger factory for WalletNotifier, holding separate providers for the Context and the
 * NotificationManager. get resolves both on each call and passes them to newInstance. Because
 * every notifier keeps its own id counter, notifiers built by separate get calls each start
 * numbering their notifications at 0.
 */
package app.wallet;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletNotifierFactory implements Factory<WalletNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private WalletNotifierFactory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public WalletNotifier get() {
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }

  public static WalletNotifierFactory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new WalletNotifierFactory(contextProvider, notificationManagerProvider);
  }

  public static WalletNotifier newInstance(Context context,
      NotificationManager notificationManager) {
    return new WalletNotifier(context, notificationManager);
  }
}
