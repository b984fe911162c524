package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import app.journey2.BonusesSource;

/**
 * Each get() returns a new BonusLoader, reading its BonusesSource from the held field then, not
 * when create() ran.
 */
public final class AggregateProviderFactory implements d_2<BonusLoader> {
    private final g_2<BonusesSource> provider;

    private AggregateProviderFactory(g_2<BonusesSource> left) {
        this.provider = left;
    }

    public static AggregateProviderFactory create(g_2<BonusesSource> left) {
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
