/*
 * Supplies a ClientRegisterRepository by calling provideClientRegisterRepository with a
 * ClientRegisterMapper taken from the provider. Each get fetches a mapper and calls again, so
 * nothing is cached here. checkNotNullFromProvides throws a NullPointerException if the result is
 * null.
 */
package registry.injection;

import app.repository.ClientRegisterRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mappers.factories.ClientRegisterMapper;

public final class ClientRegisterRepositoryFactory implements Factory<ClientRegisterRepository> {
    /**
     * Unlike most factories in this package, this one calls an AppComponent instead of a
     * RegisterModule.
     */
    private final AppComponent module;
    private final Provider<ClientRegisterMapper> provider;

    private ClientRegisterRepositoryFactory(AppComponent module, Provider<ClientRegisterMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClientRegisterRepositoryFactory create(AppComponent module, Provider<ClientRegisterMapper> provider) {
        return new ClientRegisterRepositoryFactory(module, provider);
    }

    public static ClientRegisterRepository newInstance(AppComponent module, ClientRegisterMapper clientRegisterMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideClientRegisterRepository(clientRegisterMapper));
    }

    @Override
    public ClientRegisterRepository get() {
        return newInstance(this.module, provider.get());
    }
}
