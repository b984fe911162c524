/*
 * Supplies PackagesLoader instances. Each get() takes a PackagesSource from the wrapped provider
 * and lets newInstance build a new loader around it. The private constructor leaves create to wrap
 * the provider.
 */
package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.journey2.PackagesSource;

public final class ResultProviderFactory implements Factory<PackagesLoader> {
    private final Provider<PackagesSource> provider;

    private ResultProviderFactory(Provider<PackagesSource> left) {
        this.provider = left;
    }

    public static ResultProviderFactory create(Provider<PackagesSource> left) {
        return new ResultProviderFactory(left);
    }

    public static PackagesLoader newInstance(PackagesSource left) {
        return new PackagesLoader(left);
    }

    @Override
    public PackagesLoader get() {
        return newInstance(provider.get());
    }
}
