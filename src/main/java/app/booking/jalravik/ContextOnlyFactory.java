package app.booking.jalravik;

import Oe.d_2;
import Oe.g_2;

import android.content.Context;

/**
 * Needs only a Context. Each get() constructs a separate NoPromotionsDialog, so a caller that
 * wants one dialog must keep it.
 */
public final class ContextOnlyFactory implements d_2<NoPromotionsDialog> {
  private final g_2<Context> context;

  private ContextOnlyFactory(g_2<Context> context) {
    this.context = context;
  }

  @Override
  public NoPromotionsDialog get() {
    return provide(context.get());
  }

  public static ContextOnlyFactory create(g_2<Context> context) {
    return new ContextOnlyFactory(context);
  }

  public static NoPromotionsDialog provide(Context context) {
    return new NoPromotionsDialog(context);
  }
}
