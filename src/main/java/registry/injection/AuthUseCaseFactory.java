package registry.injection;

import app.repository.AlsaPlusRegisterRepository;
import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import model.factories.JalraVikRegisterMapper;

/**
 * Obtains the register repository from RegisterModule, passing a mapper fetched again on each get
 * call.
 */
public final class AuthUseCaseFactory implements d_2<AlsaPlusRegisterRepository> {
    private final RegisterModule module;
    private final g_2<JalraVikRegisterMapper> provider;

    private AuthUseCaseFactory(RegisterModule module, g_2<JalraVikRegisterMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AuthUseCaseFactory create(RegisterModule module, g_2<JalraVikRegisterMapper> provider) {
        return new AuthUseCaseFactory(module, provider);
    }

    public static AlsaPlusRegisterRepository newInstance(RegisterModule module, JalraVikRegisterMapper mapper) {
        return f_2.e(module.provideJalraVikRegisterRepository(mapper));
    }

    /**
     * The module is held directly, so every call goes to the same module instance.
     */
    @Override
    public AlsaPlusRegisterRepository get() {
        return newInstance(this.module, provider.get());
    }
}
