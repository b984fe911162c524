/*
 * Dagger factory for FareSelectionMapper. The factory is one shared instance created lazily by the
 * holder class, and each get or newInstance call returns a new mapper.
 */
package mappers;

import dagger.internal.Factory;

public final class FareSelectionMapperFactory implements Factory<FareSelectionMapper> {
    public static FareSelectionMapperFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static FareSelectionMapper newInstance() {
        return new FareSelectionMapper();
    }

    @Override
    public FareSelectionMapper get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final FareSelectionMapperFactory instance = new FareSelectionMapperFactory();
    }
}
