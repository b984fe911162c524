/*
 * Factory for JourneyFilterUseCase, which needs no dependencies. getInstance returns one shared
 * factory, created by the holder class the first time it is used, while every get() returns a new
 * use case.
 */
package app.usecase2;

import dagger.internal.Factory;

public final class JourneyFilterUseCaseFactory implements Factory<JourneyFilterUseCase> {
    public static JourneyFilterUseCaseFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static JourneyFilterUseCase newInstance() {
        return new JourneyFilterUseCase();
    }

    @Override
    public JourneyFilterUseCase get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        static final JourneyFilterUseCaseFactory instance = new JourneyFilterUseCaseFactory();
    }
}
