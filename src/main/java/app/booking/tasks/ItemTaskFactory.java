/*
 * Dagger factory that builds a JavaAnnotationMapper from the CancelInteractor supplied by its
 * provider.
 */
package app.booking.tasks;

import ticketdata.CancelInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ItemTaskFactory implements Factory<JavaAnnotationMapper> {
    private final Provider<CancelInteractor> provider;

    private ItemTaskFactory(Provider<CancelInteractor> provider) {
        this.provider = provider;
    }

    public static ItemTaskFactory create(Provider<CancelInteractor> provider) {
        return new ItemTaskFactory(provider);
    }

    public static JavaAnnotationMapper newInstance(CancelInteractor markerView) {
        return new JavaAnnotationMapper(markerView);
    }

    @Override
    public JavaAnnotationMapper get() {
        // Resolves the provider on each call and constructs a new JavaAnnotationMapper every time.
        return newInstance(provider.get());
    }
}
