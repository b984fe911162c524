/*
 * Builds promotional-code modal dialogs for dependency injection. get pulls a Context and a
 * presenter from the two providers on each call and hands them to newDialog, which calls the
 * dialog constructor. Factory instances come only from create, because the constructor is private.
 */
package app.promocode;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog;

public final class PromotionalCodeModalDialogFactory implements Factory<PromotionalCodeModalDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<PromotionalCodePresenter> presenterProvider;

  private PromotionalCodeModalDialogFactory(Provider<Context> contextProvider,
      Provider<PromotionalCodePresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Both providers are asked again on every call, so whether two dialogs share a presenter depends
   * on how that provider is scoped.
   */
  @Override
  public PromotionalCodeModalDialog get() {
    return newDialog(contextProvider.get(), presenterProvider.get());
  }

  public static PromotionalCodeModalDialogFactory create(Provider<Context> contextProvider,
      Provider<PromotionalCodePresenter> presenterProvider) {
    return new PromotionalCodeModalDialogFactory(contextProvider, presenterProvider);
  }

  public static PromotionalCodeModalDialog newDialog(Context context, PromotionalCodePresenter presenter) {
    return new PromotionalCodeModalDialog(context, presenter);
  }
}
