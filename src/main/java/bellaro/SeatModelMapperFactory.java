/*
 * Dagger factory for SeatModelMapper: one factory instance is built lazily when instance() first
 * loads the holder class, while get and create each return a new mapper.
 */
package bellaro;

import dagger.internal.Factory;

public final class SeatModelMapperFactory implements Factory<SeatModelMapper> {
    private static final class SingletonHolder {
        static final SeatModelMapperFactory INSTANCE = new SeatModelMapperFactory();
    }

    public static SeatModelMapperFactory instance() {
        return SingletonHolder.INSTANCE;
    }

    public static SeatModelMapper create() {
        return new SeatModelMapper();
    }

    @Override
    public SeatModelMapper get() {
        return create();
    }
}
