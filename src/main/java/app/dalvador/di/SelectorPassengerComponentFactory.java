package app.dalvador.di;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.additionalservices.selector.SelectorPassengerDelegate;
import app.mapping.ConverterWrapper;

import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;

/**
 * Each get() asks inputProvider for a delegate and has the module wrap it in a ConverterWrapper.
 */
public final class SelectorPassengerComponentFactory<T extends BaseActivity,P extends SelectorPassengerPresenter> implements d_2<ConverterWrapper> {
    private final SelectorPassengerModule<T,P> module;
    private final g_2<SelectorPassengerDelegate> inputProvider;

    private SelectorPassengerComponentFactory(SelectorPassengerModule<T,P> module, g_2<SelectorPassengerDelegate> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public static <T extends BaseActivity,P extends SelectorPassengerPresenter> SelectorPassengerComponentFactory<T,P> create(SelectorPassengerModule<T,P> module,
                                                                                                             g_2<SelectorPassengerDelegate> inputProvider) {
        return new SelectorPassengerComponentFactory<>(module, inputProvider);
    }

    /**
     * Static so the same construction can run without a factory instance. The module's result goes
     * through f_2.e before it is returned.
     */
    public static <T extends BaseActivity,P extends SelectorPassengerPresenter> ConverterWrapper  provideComponent(SelectorPassengerModule<T,P> module, SelectorPassengerDelegate input) {
        return f_2.e(module.createSubcomponent(input));
    }

    /**
     * Nothing is cached: every call fetches a delegate from inputProvider and builds a new
     * wrapper.
     */
    @Override
    public ConverterWrapper get() {
        return provideComponent(module, inputProvider.get());
    }
}
