/*
 * Turns the LoginRepositoryImpl from its provider into a SessionRepository. Unlike the
 * QuickBaseModule factories, this one has no type parameter. create only stores the arguments.
 * Each get() pulls a login repository and calls newInstance, which calls the module and rejects a
 * null result with NullPointerException. Nothing is cached, so every get() calls the module again.
 */
package app.injection.factories;

import app.session.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import login.repository.LoginRepositoryImpl;

/**
 * Dagger factory that gets the SessionRepository from QuickBuyModule.provideSessionRepository. The
 * module is fixed at creation.
 */
public final class SessionRepositoryFactory implements Factory<SessionRepository> {
    private final QuickBuyModule module;

    /**
     * Despite its name, this field is the provider, not the login repository; it is read on each
     * get().
     */
    private final Provider<LoginRepositoryImpl> providerSource;

    private SessionRepositoryFactory(QuickBuyModule module, Provider<LoginRepositoryImpl> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    public static SessionRepositoryFactory create(QuickBuyModule module,
            Provider<LoginRepositoryImpl> providerSource) {
        return new SessionRepositoryFactory(module, providerSource);
    }

    /**
     * Here the parameter of the same name is the login repository itself, already taken from the
     * provider.
     */
    public static SessionRepository newInstance(QuickBuyModule module,
            LoginRepositoryImpl providerSource) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionRepository(providerSource));
    }

    @Override
    public SessionRepository get() {
        return newInstance(module, providerSource.get());
    }
}
