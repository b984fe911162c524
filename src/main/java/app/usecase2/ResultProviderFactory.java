package app.usecase2;

import Oe.d_2;
import Oe.g_2;
import app.journey2.PackagesSource;

/**
 * Each get() returns a new PackagesLoader, reading its PackagesSource from the held field then,
 * not when create() ran.
 */
public final class ResultProviderFactory implements d_2<PackagesLoader> {
    private final g_2<PackagesSource> provider;

    private ResultProviderFactory(g_2<PackagesSource> left) {
        this.provider = left;
    }

    public static ResultProviderFactory create(g_2<PackagesSource> left) {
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
