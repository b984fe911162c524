/*
 * Creates GetPaymentTypesTask objects wired to a PaymentTypeRepository and a LoginRepositoryImpl.
 * get() takes a value from each stored Provider on every call and hands both to provide. Each
 * request therefore yields a new task, whose parameters still have to be set with setParams before
 * it runs.
 */
package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.PaymentTypeRepository;
import login.repository.LoginRepositoryImpl;

public final class GetPaymentTypesTaskFactory implements Factory<GetPaymentTypesTask> {
    private final Provider<PaymentTypeRepository> repository;

    private final Provider<LoginRepositoryImpl> sessionProvider;

    private GetPaymentTypesTaskFactory(Provider<PaymentTypeRepository> repository,
            Provider<LoginRepositoryImpl> sessionProvider) {
        this.repository = repository;
        this.sessionProvider = sessionProvider;
    }

    public static GetPaymentTypesTaskFactory create(Provider<PaymentTypeRepository> repository,
            Provider<LoginRepositoryImpl> sessionProvider) {
        return new GetPaymentTypesTaskFactory(repository, sessionProvider);
    }

    /**
     * Usable without Providers when both dependencies already exist.
     */
    public static GetPaymentTypesTask provide(PaymentTypeRepository repository,
            LoginRepositoryImpl sessionProvider) {
        return new GetPaymentTypesTask(repository, sessionProvider);
    }

    @Override
    public GetPaymentTypesTask get() {
        return provide(repository.get(), sessionProvider.get());
    }
}
