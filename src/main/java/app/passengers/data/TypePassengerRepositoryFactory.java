/*
 * Dagger factory for TypePassengerRepository. The field holds a provider of
 * TypePassengerDataSource, and each get call pulls a source from it and passes it to newInstance,
 * so every call returns a new repository.
 */
package app.passengers.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TypePassengerRepositoryFactory implements Factory<TypePassengerRepository> {

    private final Provider<TypePassengerDataSource> source;

    private TypePassengerRepositoryFactory(Provider<TypePassengerDataSource> source) {
        this.source = source;
    }

    public static TypePassengerRepositoryFactory create(Provider<TypePassengerDataSource> sourceProvider) {
        return new TypePassengerRepositoryFactory(sourceProvider);
    }

    public static TypePassengerRepository newInstance(TypePassengerDataSource source) {
        return new TypePassengerRepository(source);
    }

    @Override
    public TypePassengerRepository get() {

        return newInstance(source.get());
    }
}
