/*
 * Use case that empties the SearchTravelStore and reports the outcome as a Result instead of
 * throwing.
 */
package app.storage.di;

import usecase.UseCase;
import app.result.Result;
import app.search.SearchTravelStore;
import jobevents.Header;
import storage.results.ClearStorageResult;

public class ClearStorageCommand implements UseCase<Result<ClearStorageResult>> {

    private final SearchTravelStore storage;

    public ClearStorageCommand(SearchTravelStore storage) {
        this.storage = storage;
    }

    @Override
    public Result<ClearStorageResult> call() {
        // Any Exception from deleteAll is caught and becomes a Result built from a new Header
        // rather than a ClearStorageResult. Errors still propagate.
        try {
            storage.deleteAll();
            return new Result<>(new ClearStorageResult());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
