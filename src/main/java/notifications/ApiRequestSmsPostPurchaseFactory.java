/*
 * Dagger factory that builds a new ApiRequestSmsPostPurchase on every get call, while the factory
 * itself is one shared instance created on first use.
 */
package notifications;

import com.daltetra.alsa.modules.confirmation.data.datasources.model.ApiRequestSmsPostPurchase;

import dagger.internal.Factory;

/**
 * Factory to provide the post purchase request
 */
public final class ApiRequestSmsPostPurchaseFactory implements Factory<ApiRequestSmsPostPurchase> {
    /**
     * Holder idiom: INSTANCE is built when this nested class is first loaded, which happens on the
     * first getInstance call, and JVM class initialisation runs that only once.
     */
    private static final class InstanceHolder {
        static final ApiRequestSmsPostPurchaseFactory INSTANCE = new ApiRequestSmsPostPurchaseFactory();
    }

    public static ApiRequestSmsPostPurchaseFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static, so a request can be built without a factory instance; get delegates here and returns
     * a fresh object each time.
     */
    public static ApiRequestSmsPostPurchase newRequest() {
        return new ApiRequestSmsPostPurchase();
    }

    @Override
    public ApiRequestSmsPostPurchase get() {
        return newRequest();
    }
}
