package app.dalvador.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.additionalservices.selector.SelectorPassengerDelegate;
import app.mapping.ConverterWrapper;

import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;

/**
 * Each get() asks inputProvider for a delegate and has the module wrap it in a ConverterWrapper.
 */
public final class ConverterWrapperFactory<T extends BaseActivity,P extends SelectorPassengerPresenter> implements Factory<ConverterWrapper> {
    private final SelectorPassengerModule<T,P> module;
    private final Provider<SelectorPassengerDelegate> inputProvider;

    private ConverterWrapperFactory(SelectorPassengerModule<T,P> module, Provider<SelectorPassengerDelegate> inputProvider) {
        this.module = module;
        this.inputProvider = inputProvider;
    }

    public static <T extends BaseActivity,P extends SelectorPassengerPresenter> ConverterWrapperFactory<T,P> create(SelectorPassengerModule<T,P> module,
                                                                                                             Provider<SelectorPassengerDelegate> inputProvider) {
        return new ConverterWrapperFactory<>(module, inputProvider);
    }

    /**
     * Static so the same construction can run without a factory instance. The module's result goes
     * through checkNotNullFromProvides before it is returned.
     */
    public static <T extends BaseActivity,P extends SelectorPassengerPresenter> ConverterWrapper  provideComponent(SelectorPassengerModule<T,P> module, SelectorPassengerDelegate input) {
        return Preconditions.checkNotNullFromProvides(module.createSubcomponent(input));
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
