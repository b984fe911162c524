/*
 * Dagger factory for ApiErrorMapper: one shared factory instance, reached through getInstance,
 * returns a new mapper from every get call.
 */
package app.apierror;

import dagger.internal.Factory;

public final class ApiErrorMapperProvider implements Factory<ApiErrorMapper> {
    public static ApiErrorMapperProvider getInstance() {
        return ApiErrorMapperProvider.ProviderHolder.instance;
    }

    public static ApiErrorMapper create() {
        return new ApiErrorMapper();
    }

    /**
     * Holder idiom: the JVM initializes instance only when getInstance first touches this class.
     */
    private static final class ProviderHolder {
        static final ApiErrorMapperProvider instance = new ApiErrorMapperProvider();
    }

    @Override
    public ApiErrorMapper get() {
        return create();
    }
}
