/*
 * Dagger factory that supplies the ItineraryApi as a StationsFile, which pairs a DataSource with a
 * JSON file in the Context's files directory. get pulls both dependencies from their providers and
 * passes them to newInstance, which can also be called directly.
 */
package app.component;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import data.DataSource;
import data.stations.StationsFile;
import java.io.File;

public final class CoordinatorProvider implements Factory<ItineraryApi> {
  private final Provider<DataSource> sourceProvider;

  private final Provider<Context> helperProvider;

  private CoordinatorProvider(Provider<DataSource> sourceProvider,
      Provider<Context> helperProvider) {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ItineraryApi get() {
    return newInstance(sourceProvider.get(), helperProvider.get());
  }

  public static CoordinatorProvider create(Provider<DataSource> sourceProvider,
      Provider<Context> helperProvider) {
    return new CoordinatorProvider(sourceProvider, helperProvider);
  }

  /**
   * Each call builds a new StationsFile, and the helper's files directory is read at once, so
   * helper must be non-null.
   */
  public static ItineraryApi newInstance(DataSource source,
      Context helper) {
    // The destinations of the last origin chosen, kept in the app's files.
    return new StationsFile(new File(helper.getFilesDir(), "destinations.json"), source);
  }
}
