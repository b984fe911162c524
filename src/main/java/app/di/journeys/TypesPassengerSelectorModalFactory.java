/*
 * Builds a TypesPassengerSelectorModal for any JourneyActivity subtype. get() pulls a Context, a
 * presenter, an adapter delegate and a OneButtonDialog from four providers and hands them to
 * JourneyModule.provideTypesPassengerSelectorModal, which constructs a new modal each time. Being
 * generic over T lets one factory class serve either journey module.
 */
package app.di.journeys;

import android.content.Context;

import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal;

import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter;

import app.obtaren.di.TypePassengerAdapterDelegate;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class TypesPassengerSelectorModalFactory<T extends JourneyActivity> implements Factory<TypesPassengerSelectorModal> {
  /**
   * Typed as the generic base, so an OpenReturnJourneyModule or a ReturnJourneyModule can be
   * passed in.
   */
  private final JourneyModule<T> module;

  private final Provider<Context> contextProvider;

  private final Provider<TypesPassengerSelectorPresenter> presenterProvider;

  private final Provider<TypePassengerAdapterDelegate> adProvider;

  /**
   * Supplies the OneButtonDialog that becomes the modal's last constructor argument.
   */
  private final Provider<OneButtonDialog> dialogsProvider;

  private TypesPassengerSelectorModalFactory(JourneyModule<T> module,
      Provider<Context> contextProvider, Provider<TypesPassengerSelectorPresenter> presenterProvider,
      Provider<TypePassengerAdapterDelegate> adProvider,
      Provider<OneButtonDialog> dialogsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.adProvider = adProvider;
    this.dialogsProvider = dialogsProvider;
  }

  public static <T extends JourneyActivity> TypesPassengerSelectorModalFactory<T> create(JourneyModule<T> module,
      Provider<Context> contextProvider, Provider<TypesPassengerSelectorPresenter> presenterProvider,
      Provider<TypePassengerAdapterDelegate> adProvider,
      Provider<OneButtonDialog> dialogsProvider) {
    return new TypesPassengerSelectorModalFactory<T>(module, contextProvider, presenterProvider, adProvider, dialogsProvider);
  }

  public static <T extends JourneyActivity> TypesPassengerSelectorModal newInstance(
      JourneyModule<T> module, Context context, TypesPassengerSelectorPresenter presenter,
      TypePassengerAdapterDelegate ad, OneButtonDialog dialog) {
    return Preconditions.checkNotNullFromProvides(module.provideTypesPassengerSelectorModal(context, presenter, ad, dialog));
  }

  @Override
  public TypesPassengerSelectorModal get() {
    // Providers are read left to right in constructor parameter order. Each call reads all four
    // again, so a new modal gets whatever each provider returns at that time.
    return newInstance(module, contextProvider.get(), presenterProvider.get(), adProvider.get(), dialogsProvider.get());
  }
}
