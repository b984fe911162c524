package pets.adapters;

import Oe.d_2;
import Oe.g_2;

import com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsPresenter;

import app.format.DateFormatter;

/**
 * Builds a new PetAdapterDelegateImpl on each get call; nothing is cached in this factory.
 */
public final class PetAdapterDelegateFactory implements d_2<PetAdapterDelegateImpl> {
    private final g_2<PetsPresenter> presenterProvider;
    private final g_2<DateFormatter> viewCallbackProvider;

    /**
     * Private, so instances come only from create.
     */
    private PetAdapterDelegateFactory(g_2<PetsPresenter> provider,
                                      g_2<DateFormatter> provider2) {
        this.presenterProvider = provider;
        this.viewCallbackProvider = provider2;
    }

    public static PetAdapterDelegateFactory create(g_2<PetsPresenter> provider,
                                                   g_2<DateFormatter> provider2) {
        return new PetAdapterDelegateFactory(provider, provider2);
    }

    public static PetAdapterDelegateImpl newInstance(PetsPresenter petsPresenter,
                                                     DateFormatter dateFormatter) {
        return new PetAdapterDelegateImpl(petsPresenter, dateFormatter);
    }

    /**
     * Both providers are asked again on every call, presenter first, then formatter.
     */
    @Override
    public PetAdapterDelegateImpl get() {
        return newInstance(this.presenterProvider.get(), this.viewCallbackProvider.get());
    }
}
