/*
 * Injection factory that builds a fresh ItineraryRowBinder on each get from a presenter and an
 * IconResourceMapper taken from their providers. Unlike the module-backed factories, it calls the
 * constructor directly in provide. So no null check is applied and no module instance is held.
 */
package app.itinerary.rows;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.ui.icons.IconResourceMapper;

import com.daltetra.alsa.modules.itinerary.presentation.routelist.ItineraryPresenter;

public final class ItineraryRowBinderFactory implements Factory<ItineraryRowBinder> {
    private final Provider<ItineraryPresenter> presenterProvider;

    private final Provider<IconResourceMapper> viewModelProvider;

    private ItineraryRowBinderFactory(Provider<ItineraryPresenter> presenterProvider,
                                      Provider<IconResourceMapper> viewModelProvider) {
        this.presenterProvider = presenterProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static ItineraryRowBinderFactory create(Provider<ItineraryPresenter> presenterProvider,
                                                   Provider<IconResourceMapper> viewModelProvider) {
        return new ItineraryRowBinderFactory(presenterProvider, viewModelProvider);
    }

    public static ItineraryRowBinder provide(ItineraryPresenter presenter,
                                             IconResourceMapper viewModel) {
        // Always returns a new instance; any sharing must come from a scope wrapped around this
        // factory.
        return new ItineraryRowBinder(presenter, viewModel);
    }

    @Override
    public ItineraryRowBinder get() {
        return provide(presenterProvider.get(), viewModelProvider.get());
    }
}
