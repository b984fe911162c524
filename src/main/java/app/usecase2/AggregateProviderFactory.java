/*
 * Supplies BonusLoader instances. On every call, get() asks the provider for a BonusesSource and
 * hands it to newInstance, which constructs a new loader. The private constructor leaves create as
 * the entry point for wrapping the provider.
 */
package app.usecase2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.journey2.BonusesSource;

public final class AggregateProviderFactory implements Factory<BonusLoader> {
    private final Provider<BonusesSource> provider;

    private AggregateProviderFactory(Provider<BonusesSource> left) {
        this.provider = left;
    }

    public static AggregateProviderFactory create(Provider<BonusesSource> left) {
        return new AggregateProviderFactory(left);
    }

    public static BonusLoader newInstance(BonusesSource left) {
        return new BonusLoader(left);
    }

    @Override
    public BonusLoader get() {
        return newInstance(provider.get());
    }
}
