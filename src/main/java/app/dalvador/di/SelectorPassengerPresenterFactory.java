package app.dalvador.di;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;

/**
 * Supplies the presenter from presenterProvider, typed as SelectorPassengerPresenter.
 */
public final class SelectorPassengerPresenterFactory<T extends BaseActivity,P extends SelectorPassengerPresenter> implements d_2<SelectorPassengerPresenter> {
    private final SelectorPassengerModule<T,P> module;
    private final g_2<P> presenterProvider;

    private SelectorPassengerPresenterFactory(SelectorPassengerModule<T,P> module, g_2<P> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static <T extends BaseActivity,P extends SelectorPassengerPresenter> SelectorPassengerPresenterFactory<T,P> create(SelectorPassengerModule<T,P> module,
                                                                                                                             g_2<P> presenterProvider) {
        return new SelectorPassengerPresenterFactory<>(module, presenterProvider);
    }

    /**
     * The module returns its input unchanged, so the result is the given presenter after f_2.e.
     */
    public static <T extends BaseActivity,P extends SelectorPassengerPresenter> SelectorPassengerPresenter providePresenter(SelectorPassengerModule<T,P> module, P input) {
        return f_2.e(module.providePresenter(input));
    }

    /**
     * presenterProvider is asked again on each call; whether it gives back the same presenter
     * depends on that provider.
     */
    @Override
    public SelectorPassengerPresenter get() {
        return providePresenter(module, presenterProvider.get());
    }
}
