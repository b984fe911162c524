/*
 * Wraps a single boolean that is fixed when the object is built.
 */
package shared.results;

public class FeatureFlag {
    private final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
