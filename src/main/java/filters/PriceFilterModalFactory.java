/*
 * Builds price filter modals for Dagger by asking the filters module instance to create one from a
 * context and a presenter taken from two providers. The module instance is held here because
 * providePriceFilterModal is an instance method, unlike the static journey mapper method.
 */
package filters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.daltetra.alsa.modules.filters.presentation.modals.PriceFilterModal;
import com.daltetra.alsa.modules.filters.presentation.modals.PriceFilterPresenter;

public final class PriceFilterModalFactory implements Factory<PriceFilterModal> {
    private final FiltersModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PriceFilterPresenter> presenterProvider;

    private PriceFilterModalFactory(FiltersModule module, Provider<Context> provider,
                                    Provider<PriceFilterPresenter> provider2) {
        this.module = module;
        this.contextProvider = provider;
        this.presenterProvider = provider2;
    }

    public static PriceFilterModalFactory create(FiltersModule module, Provider<Context> provider,
                                                 Provider<PriceFilterPresenter> provider2) {
        return new PriceFilterModalFactory(module, provider, provider2);
    }

    public static PriceFilterModal newPriceFilterModal(FiltersModule module, Context context,
                                                       PriceFilterPresenter presenter) {
        // A null result from the module method raises a NullPointerException instead of reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(module.providePriceFilterModal(context, presenter));
    }

    @Override
    public PriceFilterModal get() {
        // Context is requested before presenter, matching the module method's parameter order;
        // every call yields a new modal.
        return newPriceFilterModal(this.module, this.contextProvider.get(),
                this.presenterProvider.get());
    }
}
