/*
 * Builds an ApiService around a DocumentDataSource. get() reads the stored Provider each time and
 * calls provide, which constructs a new ApiService. provide can be used on its own when a data
 * source already exists.
 */
package app.booking.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.bookingpayment.gateway.DocumentDataSource;

public final class TokenTaskFactory implements Factory<ApiService> {
    private final Provider<DocumentDataSource> repository;

    private TokenTaskFactory(Provider<DocumentDataSource> repository) {
        this.repository = repository;
    }

    public static TokenTaskFactory create(Provider<DocumentDataSource> repository) {
        return new TokenTaskFactory(repository);
    }

    public static ApiService provide(DocumentDataSource repository) {
        return new ApiService(repository);
    }

    @Override
    public ApiService get() {
        return provide(repository.get());
    }
}
