package app.features;

/**
 * Source of the feature switches of the app.
 */
public interface FeaturesDataSource {
}
