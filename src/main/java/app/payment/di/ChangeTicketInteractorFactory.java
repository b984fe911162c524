/*
 * Builds ChangeTicketInteractor objects from a TicketUseCase provider and a BookingRepository
 * provider. get reads primaryProvider and then secondaryProvider, and hands both to
 * provideInstance. That method calls the interactor constructor in the same order, so a new
 * interactor comes back each time.
 */
package app.payment.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

import usecase.TicketUseCase;
import repository.BookingRepository;

public final class ChangeTicketInteractorFactory implements Factory<ChangeTicketInteractor> {

    private  final Provider<TicketUseCase> primaryProvider;
    private  final Provider<BookingRepository> secondaryProvider;

    private ChangeTicketInteractorFactory(Provider<TicketUseCase> primaryProvider, Provider<BookingRepository> secondaryProvider){
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static ChangeTicketInteractorFactory create(Provider<TicketUseCase> primaryProvider, Provider<BookingRepository> secondaryProvider){
        return new ChangeTicketInteractorFactory(primaryProvider, secondaryProvider);
    }

    /**
     * The parameters keep the provider names, but they hold values that have already been fetched,
     * not providers.
     */
    public static ChangeTicketInteractor provideInstance(TicketUseCase primaryProvider, BookingRepository secondaryProvider){
        return new ChangeTicketInteractor(primaryProvider,secondaryProvider);
    }

    @Override
    public ChangeTicketInteractor get(){
        return provideInstance(primaryProvider.get(),secondaryProvider.get());
    }
}
