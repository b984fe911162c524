package providers;

import cancellation.SearchParams;

/**
 * Supplies the search parameters built from the current configuration.
 */
public interface SearchParamsProvider {

    SearchParams getSearchParams();
}
