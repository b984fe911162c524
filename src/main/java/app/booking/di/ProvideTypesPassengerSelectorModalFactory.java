/*
 * Supplies a TypesPassengerSelectorModal to Dagger by resolving four dependencies, a Context, the
 * selector presenter, a TypePassengerAdapterDelegate and a OneButtonDialog, and passing them with
 * the stored BookingModule to provideTypesPassengerSelectorModal. create wires the factory from
 * providers, while the static provide method lets callers skip the providers and pass ready
 * instances straight to the module.
 */
package app.booking.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.obtaren.di.TypePassengerAdapterDelegate;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter;

public final class ProvideTypesPassengerSelectorModalFactory implements Factory<TypesPassengerSelectorModal> {
  private final BookingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TypesPassengerSelectorPresenter> presenterProvider;

  private final Provider<TypePassengerAdapterDelegate> typePassengerAdapterDelegateProvider;

  private final Provider<OneButtonDialog> oneButtonDialogProvider;

  private ProvideTypesPassengerSelectorModalFactory(BookingModule module,
      Provider<Context> contextProvider,
      Provider<TypesPassengerSelectorPresenter> presenterProvider,
      Provider<TypePassengerAdapterDelegate> typePassengerAdapterDelegateProvider,
      Provider<OneButtonDialog> oneButtonDialogProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.typePassengerAdapterDelegateProvider = typePassengerAdapterDelegateProvider;
    this.oneButtonDialogProvider = oneButtonDialogProvider;
  }

  @Override
  public TypesPassengerSelectorModal get() {
    // The four providers are resolved left to right in argument order before the module is called,
    // so a provider that throws stops the build before provideTypesPassengerSelectorModal runs;
    // nothing is cached, so each call yields a fresh result.
    return provide(module, contextProvider.get(), presenterProvider.get(), typePassengerAdapterDelegateProvider.get(), oneButtonDialogProvider.get());
  }

  public static ProvideTypesPassengerSelectorModalFactory create(BookingModule module,
      Provider<Context> contextProvider,
      Provider<TypesPassengerSelectorPresenter> presenterProvider,
      Provider<TypePassengerAdapterDelegate> typePassengerAdapterDelegateProvider,
      Provider<OneButtonDialog> oneButtonDialogProvider) {
    return new ProvideTypesPassengerSelectorModalFactory(module, contextProvider, presenterProvider, typePassengerAdapterDelegateProvider, oneButtonDialogProvider);
  }

  public static TypesPassengerSelectorModal provide(BookingModule instance, Context context,
      TypesPassengerSelectorPresenter presenter,
      TypePassengerAdapterDelegate typePassengerAdapterDelegate,
      OneButtonDialog oneButtonDialog) {
    // A null modal from the module raises a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideTypesPassengerSelectorModal(context, presenter, typePassengerAdapterDelegate, oneButtonDialog));
  }
}
