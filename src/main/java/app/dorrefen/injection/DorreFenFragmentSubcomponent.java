package app.dorrefen.injection;

import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenFragment;
import dagger.android.AndroidInjector;

public interface DorreFenFragmentSubcomponent extends
        AndroidInjector<DorreFenFragment> {
    /**
     * Creates the injector for a given DorreFenFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<DorreFenFragment> {
    }
}
