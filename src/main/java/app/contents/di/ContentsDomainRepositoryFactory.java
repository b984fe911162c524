/*
 * Supplies ContentsDomainRepository to Dagger through ContentsModule, which turns a
 * ContentsRepository into the domain-facing interface. The module is held directly and reused by
 * every get, while a ContentsRepository is fetched from its provider on each call. The module call
 * and the null check both happen in the static method, so direct callers get the same checks.
 */
package app.contents.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.contents.data.ContentsRepository;
import app.contents.domain.ContentsDomainRepository;

public final class ContentsDomainRepositoryFactory implements Factory<ContentsDomainRepository>
{
    private final ContentsModule module;
    private final Provider<ContentsRepository> interactorProvider;

    private ContentsDomainRepositoryFactory(ContentsModule module, Provider<ContentsRepository> interactorProvider)
    {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public ContentsDomainRepository get()
    {
        return provideContentsInteractor(this.module, this.interactorProvider.get());
    }

    public static ContentsDomainRepositoryFactory create(ContentsModule module, Provider<ContentsRepository> interactorProvider)
    {
        return new ContentsDomainRepositoryFactory(module, interactorProvider);
    }

    /**
     * Used by get. The module's provideContentsRepository result goes through checkNotNullFromProvides before return.
     */
    public static ContentsDomainRepository provideContentsInteractor(ContentsModule module, ContentsRepository interactor)
    {
        // A null from the module raises NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideContentsRepository(interactor));
    }
}
