/*
 * Abstract activity module that wraps a given SelectorPassengerDelegate in a ConverterWrapper and
 * hands out a concrete presenter of type P as a plain SelectorPassengerPresenter, which
 * SelectorPassengerPresenterFactory then supplies.
 */
package app.dalvador.di;

import app.additionalservices.selector.SelectorPassengerDelegate;
import app.di2.ActivityModule;
import app.mapping.ConverterWrapper;

import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;

public abstract class SelectorPassengerModule<T extends BaseActivity, P extends SelectorPassengerPresenter>extends ActivityModule<T> {

    public ConverterWrapper createSubcomponent(SelectorPassengerDelegate delegate){
        return new ConverterWrapper(delegate);
    }

    public SelectorPassengerPresenter providePresenter(P presenter){
        return presenter;
    }

}
