/*
 * Dagger factory for TicketGroupMapper: one shared instance, created lazily through a holder
 * class, returns a new mapper from every get call, and create builds one directly.
 */
package app.mapper2;

import dagger.internal.Factory;

public final class PayloadProvider implements Factory<TicketGroupMapper> {
    public static PayloadProvider getInstance() {
        return ProviderHolder.instance;
    }

    public static TicketGroupMapper create() {
        return new TicketGroupMapper();
    }

    private static final class ProviderHolder {
        static final PayloadProvider instance = new PayloadProvider();
    }

    @Override
    public TicketGroupMapper get() {
        return create();
    }
}
