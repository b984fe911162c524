/*
 * Dagger factory that assembles a TypesPassengerSelectorModal from a Context, a presenter, a
 * TypePassengerAdapterDelegate and a OneButtonDialog, each taken from its own provider. create()
 * only stores the module and the four providers. All the work happens in get(), which resolves the
 * providers and delegates to newInstance.
 */
package app.injection.factories;

import android.content.Context;

import app.obtaren.di.TypePassengerAdapterDelegate;

import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that gets the modal from QuickBuyModule.provideTypesPassengerSelectorModal, calling it again on every
 * get(). The module is fixed when the factory is created.
 */
public final class TypesPassengerSelectorModalFactory implements Factory<TypesPassengerSelectorModal> {
    private final QuickBuyModule module;

    private final Provider<Context> contextProvider;

    private final Provider<TypesPassengerSelectorPresenter> presenterProvider;

    /**
     * Supplies the TypePassengerAdapterDelegate that newInstance receives as its tracker argument.
     */
    private final Provider<TypePassengerAdapterDelegate> trackerProvider;

    private final Provider<OneButtonDialog> dialogProvider;

    private TypesPassengerSelectorModalFactory(QuickBuyModule module,
            Provider<Context> contextProvider,
            Provider<TypesPassengerSelectorPresenter> presenterProvider,
            Provider<TypePassengerAdapterDelegate> trackerProvider,
            Provider<OneButtonDialog> dialogProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
        this.trackerProvider = trackerProvider;
        this.dialogProvider = dialogProvider;
    }

    public static TypesPassengerSelectorModalFactory create(QuickBuyModule module,
            Provider<Context> contextProvider,
            Provider<TypesPassengerSelectorPresenter> presenterProvider,
            Provider<TypePassengerAdapterDelegate> trackerProvider,
            Provider<OneButtonDialog> dialogProvider) {
        return new TypesPassengerSelectorModalFactory(module, contextProvider, presenterProvider, trackerProvider, dialogProvider);
    }

    /**
     * Arguments reach provideTypesPassengerSelectorModal in this order: context, presenter, tracker, dialog. The
     * module's result goes through Preconditions.e before it is returned.
     */
    public static TypesPassengerSelectorModal newInstance(QuickBuyModule module, Context context,
            TypesPassengerSelectorPresenter presenter, TypePassengerAdapterDelegate tracker,
            OneButtonDialog dialog) {
        // A null modal from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTypesPassengerSelectorModal(context, presenter, tracker, dialog));
    }

    @Override
    public TypesPassengerSelectorModal get() {
        // Java evaluates arguments left to right, so on every call the providers are resolved in
        // the order context, presenter, tracker, dialog.
        return newInstance(module, contextProvider.get(), presenterProvider.get(), trackerProvider.get(), dialogProvider.get());
    }
}
