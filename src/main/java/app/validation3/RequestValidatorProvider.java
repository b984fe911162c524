/*
 * Dagger factory that builds a new RequestValidator around the handler supplied by the injected
 * provider on each get call.
 */
package app.validation3;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.bus.RequestHandler;

public final class RequestValidatorProvider implements Factory<RequestValidator> {
    private final Provider<RequestHandler> provider;

    private RequestValidatorProvider(Provider<RequestHandler> provider) {
        this.provider = provider;
    }

    @Override
    public RequestValidator get() {
        return createValidator(provider.get());
    }

    /**
     * Static entry point, because the constructor is private.
     */
    public static RequestValidatorProvider create(Provider<RequestHandler> provider) {
        return new RequestValidatorProvider(provider);
    }

    /**
     * Builds a validator directly from a handler, without a provider.
     */
    public static RequestValidator createValidator(RequestHandler handler) {
        return new RequestValidator(handler);
    }
}
