package app.contents.di;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;

import app.contents.data.ContentsRepository;
import app.contents.domain.ContentsDomainRepository;

/**
 * Builds a ContentsDomainRepository from the module and a ContentsRepository.
 */
public final class ContentsInteractorFactory implements d_2<ContentsDomainRepository>
{
    private final ContentsModule module;
    private final g_2<ContentsRepository> interactorProvider;

    private ContentsInteractorFactory(ContentsModule module, g_2<ContentsRepository> interactorProvider)
    {
        this.module = module;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Fetches the ContentsRepository from the provider each call, then uses the static method.
     */
    @Override
    public ContentsDomainRepository get()
    {
        return provideContentsInteractor(this.module, this.interactorProvider.get());
    }

    public static ContentsInteractorFactory create(ContentsModule module, g_2<ContentsRepository> interactorProvider)
    {
        return new ContentsInteractorFactory(module, interactorProvider);
    }

    /**
     * Used by get. The module's provideContentsRepository result goes through f_2.e before return.
     */
    public static ContentsDomainRepository provideContentsInteractor(ContentsModule module, ContentsRepository interactor)
    {
        return f_2.e(module.provideContentsRepository(interactor));
    }
}
