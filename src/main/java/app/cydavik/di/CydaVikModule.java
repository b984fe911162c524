package app.cydavik.di;

import app.additionalservices.repository.AdditionalServiceLoader;
import app.di2.ActivityModule;
import app.cydavik.factory.CydaVikFactory;
import app.cydavik.factory.CydaVikHolderFactory;
import app.cydavik.factory.CydaVikListFactory;
import app.cydavik.factory.CydaVikSelectorFactory;
import modules.additionalservices.AdditionalServicesFacade;

import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikActivity;

/**
 * Activity bindings for CydaVikActivity. Each provide method only wraps its argument or
 * passes it through, so it holds no state of its own.
 */
public class CydaVikModule extends ActivityModule<CydaVikActivity> {

    public CydaVikFactory providePresenter(CydaVikHolderFactory dataProvider) {
        return new CydaVikFactory(dataProvider);
    }

    public CydaVikListFactory provideInteractor(CydaVikSelectorFactory selectProvider) {
        return new CydaVikListFactory(selectProvider);
    }

    /**
     * The facade is returned unchanged, so it has to be an AdditionalServiceLoader itself.
     */
    public AdditionalServiceLoader provideRouter(AdditionalServicesFacade router) {
        return router;
    }
}
