package app.features;

/**
 * Feature switches of the app, read from one data source.
 */
public class FeaturesRepository {

    private final FeaturesDataSource featureDataSource;

    public FeaturesRepository(FeaturesDataSource featureDataSource) {
        this.featureDataSource = featureDataSource;
    }
}
