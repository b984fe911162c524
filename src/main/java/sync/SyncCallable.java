/*
 * Reads the stored app model and reports its sync, notification and verification flags as a
 * SyncStatus result. When a sync was required, it stores a new AppModel(false) in place of the old
 * model.
 */
package sync;

import usecase.UseCase;
import app.client.AppModel;
import app.result.Result;
import app.settings.AppSettingsSource;
import app.sync.SyncStatus;
import jobevents.Header;

    public class SyncCallable implements UseCase<Result<SyncStatus>> {
        private final AppSettingsSource repository;

        public SyncCallable(AppSettingsSource repository) {
            this.repository = repository;
        }

        @Override
        public Result<SyncStatus> call() {
            try {
                AppModel model = repository.getAppModel();
                final boolean sync_required = model.isSyncRequired();
                final boolean hasNotifications = model.hasNotifications();
                final boolean client_is_verified = model.isVerified();
                // The flags are read before resetState, so the returned status reflects the model
                // as it was when call began.
                model.resetState();
                if(sync_required) {
                    repository.setAppModel(new AppModel(false));
                }
                return new Result<>(new SyncStatus(sync_required, hasNotifications, client_is_verified));
            } catch (Exception ignored) {
            }
            // Reached only after an exception; the exception is swallowed, and a Result built from
            // Header.create() is returned instead of a SyncStatus.
            return new Result<>(Header.create());
        }
    }
