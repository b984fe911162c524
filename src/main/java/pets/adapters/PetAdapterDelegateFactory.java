/*
 * Builds a PetAdapterDelegateImpl from a PetsPresenter and a DateFormatter. create stores both
 * providers. get resolves them on every call and passes them to newInstance. Each call therefore
 * makes a new delegate with whatever instances the providers return at that moment.
 */
package pets.adapters;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsPresenter;

import app.format.DateFormatter;

public final class PetAdapterDelegateFactory implements Factory<PetAdapterDelegateImpl> {
    private final Provider<PetsPresenter> presenterProvider;
    /**
     * Holds the DateFormatter provider, whose value becomes the delegate's second constructor
     * argument.
     */
    private final Provider<DateFormatter> viewCallbackProvider;

    private PetAdapterDelegateFactory(Provider<PetsPresenter> provider,
                                      Provider<DateFormatter> provider2) {
        this.presenterProvider = provider;
        this.viewCallbackProvider = provider2;
    }

    public static PetAdapterDelegateFactory create(Provider<PetsPresenter> provider,
                                                   Provider<DateFormatter> provider2) {
        return new PetAdapterDelegateFactory(provider, provider2);
    }

    public static PetAdapterDelegateImpl newInstance(PetsPresenter petsPresenter,
                                                     DateFormatter dateFormatter) {
        return new PetAdapterDelegateImpl(petsPresenter, dateFormatter);
    }

    @Override
    public PetAdapterDelegateImpl get() {
        return newInstance(this.presenterProvider.get(), this.viewCallbackProvider.get());
    }
}
