/*
 * Dagger factory that builds a PaymentCache from a Context taken from its provider on each get
 * call. The static newBatch does the construction and can be called without a factory instance.
 */
package app.batch.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class ItemBatchProvider implements Factory<PaymentCache> {
  private final Provider<Context> contextProvider;

  private ItemBatchProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentCache get() {
    // Builds a new PaymentCache on each call; nothing is kept between calls.
    return newBatch(contextProvider.get());
  }

  public static ItemBatchProvider create(Provider<Context> contextProvider) {
    return new ItemBatchProvider(contextProvider);
  }

  public static PaymentCache newBatch(Context context) {
    return new PaymentCache(context);
  }
}
