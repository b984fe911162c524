/*
 * Exposes an AlsaPlusRegisterRepository built by RegisterModule's
 * provideJalraVikRegisterRepository, fed with a JalraVikRegisterMapper from the provider. Each get
 * resolves a mapper and calls the module again, so nothing is cached. A null from the module
 * becomes a NullPointerException through checkNotNullFromProvides.
 */
package registry.injection;

import app.repository.AlsaPlusRegisterRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import model.factories.JalraVikRegisterMapper;

public final class AlsaPlusRegisterRepositoryFactory implements Factory<AlsaPlusRegisterRepository> {
    private final RegisterModule module;
    private final Provider<JalraVikRegisterMapper> provider;

    private AlsaPlusRegisterRepositoryFactory(RegisterModule module, Provider<JalraVikRegisterMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AlsaPlusRegisterRepositoryFactory create(RegisterModule module, Provider<JalraVikRegisterMapper> provider) {
        return new AlsaPlusRegisterRepositoryFactory(module, provider);
    }

    /**
     * Callers that already hold a mapper can use this static path, and because get also goes
     * through it, both paths share the null check.
     */
    public static AlsaPlusRegisterRepository newInstance(RegisterModule module, JalraVikRegisterMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideJalraVikRegisterRepository(mapper));
    }

    @Override
    public AlsaPlusRegisterRepository get() {
        return newInstance(this.module, provider.get());
    }
}
