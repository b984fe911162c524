/*
 * Reads the startup maintenance configuration from the app settings and wraps it in a Result. Any
 * exception from that read becomes a Result carrying a fresh Header instead.
 */
package sync;

import app.client.MaintenanceConfig;
import app.result.Result;
import app.settings.AppSettingsSource;
import jobevents.Header;
import usecase.UseCase;

/**
 * Maintenance notice configured for start; a null value means there is none.
 */
public class ConfigSource implements UseCase<Result<MaintenanceConfig>> {

    private final AppSettingsSource repository;

    public ConfigSource(AppSettingsSource repository) {
        this.repository = repository;
    }

    @Override
    public Result<MaintenanceConfig> call() {
        try {
            return new Result<>(repository.getStartupConfig());
        } catch (Exception e) {
            return new Result<>(Header.create());
        }
    }
}
