package app.wallet;

import android.app.NotificationManager;
import android.content.Context;

import Oe.d_2;
import Oe.g_2;

/**
 * get() makes a new WalletNotifier each time, and each one restarts its notification ids at 0.
 * Repeated ids replace earlier notifications unless one instance is reused.
 */
public final class WalletNotifierFactory implements d_2<WalletNotifier> {
  private final g_2<Context> contextProvider;

  private final g_2<NotificationManager> notificationManagerProvider;

  private WalletNotifierFactory(g_2<Context> contextProvider,
      g_2<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public WalletNotifier get() {
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }

  public static WalletNotifierFactory create(g_2<Context> contextProvider,
      g_2<NotificationManager> notificationManagerProvider) {
    return new WalletNotifierFactory(contextProvider, notificationManagerProvider);
  }

  public static WalletNotifier newInstance(Context context,
      NotificationManager notificationManager) {
    return new WalletNotifier(context, notificationManager);
  }
}
