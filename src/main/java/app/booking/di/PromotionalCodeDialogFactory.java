package app.booking.di;

import android.content.Context;

import app.promocode.PromotionalCodePresenter;

import com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

/**
 * Supplies PromotionalCodeModalDialog. The module method calls new, so each get() builds a
 * separate dialog.
 */
public final class PromotionalCodeDialogFactory implements d_2<PromotionalCodeModalDialog> {
  private final BookingModule module;
  private final g_2<Context> contextProvider;
  private final g_2<PromotionalCodePresenter> presenterProvider;

  private PromotionalCodeDialogFactory(BookingModule module,
      g_2<Context> contextProvider,
      g_2<PromotionalCodePresenter> presenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  public static PromotionalCodeDialogFactory create(BookingModule module,
      g_2<Context> contextProvider,
      g_2<PromotionalCodePresenter> presenterProvider) {
    return new PromotionalCodeDialogFactory(module, contextProvider, presenterProvider);
  }

  public static PromotionalCodeModalDialog provideInstance(BookingModule module,
      Context context, PromotionalCodePresenter presenter) {
    return f_2.e(module.providePromotionalCodeDialog(context, presenter));
  }

  @Override
  public PromotionalCodeModalDialog get() {
    // Arguments follow providePromotionalCodeDialog's parameter order, Context then presenter.
    // Both providers are asked on every call.
    return provideInstance(module, contextProvider.get(), presenterProvider.get());
  }
}
