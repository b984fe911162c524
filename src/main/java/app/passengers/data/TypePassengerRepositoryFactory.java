package app.passengers.data;

import Oe.d_2;
import Oe.g_2;

/**
 * Each get() builds a new repository from the provided source.
 */
public final class TypePassengerRepositoryFactory implements d_2<TypePassengerRepository> {

    private final g_2<TypePassengerDataSource> source;

    private TypePassengerRepositoryFactory(g_2<TypePassengerDataSource> source) {
        this.source = source;
    }

    public static TypePassengerRepositoryFactory create(g_2<TypePassengerDataSource> sourceProvider) {
        return new TypePassengerRepositoryFactory(sourceProvider);
    }

    public static TypePassengerRepository newInstance(TypePassengerDataSource source) {
        return new TypePassengerRepository(source);
    }

    @Override
    public TypePassengerRepository get() {

        // The source provider is read on every call, so sources are not held here.
        return newInstance(source.get());
    }
}
