package registry.injection;

import app.repository.ClientRegisterRepository;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.mappers.factories.ClientRegisterMapper;

/**
 * Unlike its neighbours, this uses AppComponent rather than RegisterModule to supply the client
 * register repository.
 */
public final class CustomerUseCaseFactory implements d_2<ClientRegisterRepository> {
    private final AppComponent module;
    private final g_2<ClientRegisterMapper> provider;

    private CustomerUseCaseFactory(AppComponent module, g_2<ClientRegisterMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CustomerUseCaseFactory create(AppComponent module, g_2<ClientRegisterMapper> provider) {
        return new CustomerUseCaseFactory(module, provider);
    }

    public static ClientRegisterRepository newInstance(AppComponent module, ClientRegisterMapper clientRegisterMapper) {
        return f_2.e(module.provideClientRegisterRepository(clientRegisterMapper));
    }

    /**
     * The same AppComponent is used for every call; only the mapper is fetched again.
     */
    @Override
    public ClientRegisterRepository get() {
        return newInstance(this.module, provider.get());
    }
}
