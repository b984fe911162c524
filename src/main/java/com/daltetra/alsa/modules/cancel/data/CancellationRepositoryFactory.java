/*
 * Dagger factory that builds a new CancellationRepository around the CancelTicketsNetService
 * supplied by its provider.
 */
package com.daltetra.alsa.modules.cancel.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.cancellation.CancelTicketsNetService;

public final class CancellationRepositoryFactory implements Factory<CancellationRepository>
{

    private final Provider<CancelTicketsNetService> cancelServiceProvider;

    private CancellationRepositoryFactory(Provider<CancelTicketsNetService> cancelServiceProvider)
    {
        this.cancelServiceProvider = cancelServiceProvider;
    }

    public static CancellationRepositoryFactory create(Provider<CancelTicketsNetService> cancelServiceProvider)
    {
        return new CancellationRepositoryFactory(cancelServiceProvider);
    }

    public static CancellationRepository newInstance(CancelTicketsNetService cancelService)
    {
        return new CancellationRepository(cancelService);
    }

    @Override
    public CancellationRepository get()
    {
        // Resolves the service on every get, so each call yields a separate repository.
        return newInstance(cancelServiceProvider.get());
    }

}
