package model.factories;

import dagger.internal.Factory;

/**
 * This Class is used to create the new instances of {@link JalraVikRegisterMapper}
 * As the class has an static inner class {@link ModelFactoryHolder} to create unique instances of
 * {@link JalraVikRegisterMapperFactory}
 */
public final class JalraVikRegisterMapperFactory implements Factory<JalraVikRegisterMapper> {

    /**
     * The holder class is initialised on the first call, so the instance is created lazily and
     * only once, under the JVM's class-initialisation guarantee.
     */
    public static JalraVikRegisterMapperFactory getInstance() {
        return ModelFactoryHolder.instance;
    }

    public static JalraVikRegisterMapper createModel() {
        return new JalraVikRegisterMapper();
    }

    /**
     * Every get() returns a fresh mapper; only the factory itself is shared.
     */
    @Override
    public JalraVikRegisterMapper get() {
        return createModel();
    }

    private static final class ModelFactoryHolder {
        static final JalraVikRegisterMapperFactory instance = new JalraVikRegisterMapperFactory();
    }

}
