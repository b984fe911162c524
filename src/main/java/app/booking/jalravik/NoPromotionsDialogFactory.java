/*
 * Supplies NoPromotionsDialog, whose only dependency is a Context; each get resolves the Context
 * provider and builds a new dialog through provide.
 */
package app.booking.jalravik;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class NoPromotionsDialogFactory implements Factory<NoPromotionsDialog> {
  private final Provider<Context> context;

  private NoPromotionsDialogFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public NoPromotionsDialog get() {
    return provide(context.get());
  }

  public static NoPromotionsDialogFactory create(Provider<Context> context) {
    return new NoPromotionsDialogFactory(context);
  }

  /**
   * Can be called directly when a Context is already at hand.
   */
  public static NoPromotionsDialog provide(Context context) {
    return new NoPromotionsDialog(context);
  }
}
