/*
 * Builds PromotionalCodeModalDialog instances through BookingModule.providePromotionalCodeDialog,
 * which needs an Android Context and a PromotionalCodePresenter. The factory holds the module plus
 * one provider for each argument, all fixed by create. get() resolves both providers and passes
 * them, with the module, to the static provideInstance.
 */
package app.booking.di;

import android.content.Context;

import app.promocode.PromotionalCodePresenter;

import com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PromotionalCodeModalDialog. The module method calls new, so each get() builds a
 * separate dialog.
 */
public final class PromotionalCodeModalDialogFactory implements Factory<PromotionalCodeModalDialog> {
  private final BookingModule module;
  /**
   * Each get() reads a Context from here, and which Context that is depends on how this provider
   * was bound.
   */
  private final Provider<Context> contextProvider;
  private final Provider<PromotionalCodePresenter> presenterProvider;

  private PromotionalCodeModalDialogFactory(BookingModule module,
      Provider<Context> contextProvider,
      Provider<PromotionalCodePresenter> presenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  public static PromotionalCodeModalDialogFactory create(BookingModule module,
      Provider<Context> contextProvider,
      Provider<PromotionalCodePresenter> presenterProvider) {
    return new PromotionalCodeModalDialogFactory(module, contextProvider, presenterProvider);
  }

  /**
   * Static, so a dialog can be built from a module, Context and presenter already in hand; a null
   * from providePromotionalCodeDialog raises a NullPointerException.
   */
  public static PromotionalCodeModalDialog provideInstance(BookingModule module,
      Context context, PromotionalCodePresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.providePromotionalCodeDialog(context, presenter));
  }

  @Override
  public PromotionalCodeModalDialog get() {
    // Arguments follow providePromotionalCodeDialog's parameter order, Context then presenter.
    // Both providers are asked on every call.
    return provideInstance(module, contextProvider.get(), presenterProvider.get());
  }
}
