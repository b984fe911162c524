/*
 * Builds SearchParams on demand by reading fifteen values from the ConfigAccessor and passing them
 * in a fixed positional order to the SearchParamsMapper.
 */
package com.daltetra.alsa.modules.cancel.data;

import providers.SearchParamsProvider;

import mappers.SearchParamsMapper;
import app.config.ConfigAccessor;
import cancellation.SearchParams;

public class CancelDataProvider implements SearchParamsProvider {

    final private ConfigAccessor bookingComponent;
    final private SearchParamsMapper cancelFactory;

    /**
     * Package-private, so instances come from this package, for example through
     * CancelDataProviderFactory.newInstance.
     */
    CancelDataProvider(ConfigAccessor bookingComponent,
                       SearchParamsMapper cancelFactory) {
        this.bookingComponent = bookingComponent;
        this.cancelFactory = cancelFactory;
    }

    @Override
    public SearchParams getSearchParams() {
        // Nothing is cached, so every call reads the configuration afresh. The arguments are
        // positional, with getMinCount last after the two booleans, and they must stay in step
        // with the mapper's parameter list.
        return cancelFactory.toSearchParams(bookingComponent.getLocale(),
                bookingComponent.getPath(),
                bookingComponent.getRegion(),
                bookingComponent.getScheme(),
                bookingComponent.getUserAgent(),
                bookingComponent.getCurrency(),
                bookingComponent.getHost(),
                bookingComponent.getDefaultValue(),
                bookingComponent.getMaxCount(),
                bookingComponent.getTimeout(),
                bookingComponent.getTitle(),
                bookingComponent.getStep(),
                bookingComponent.isDebug(),
                bookingComponent.isEnabled(),
                bookingComponent.getMinCount());
    }
}
