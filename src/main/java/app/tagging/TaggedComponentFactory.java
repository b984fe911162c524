/*
 * Makes a new TaggedComponent on every get() call, giving it the Cache pulled from the stored
 * Provider; newInstance does the same for a Cache already in hand.
 */
package app.tagging;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.cache.Cache;

public final class TaggedComponentFactory implements Factory<TaggedComponent> {
    private final Provider<Cache> provider;

    private TaggedComponentFactory(Provider<Cache> provider) {
        this.provider = provider;
    }

    public static TaggedComponentFactory create(Provider<Cache> provider) {
        return new TaggedComponentFactory(provider);
    }

    public static TaggedComponent newInstance(Cache cache) {
        return new TaggedComponent(cache);
    }

    @Override
    public TaggedComponent get() {
        return newInstance(provider.get());
    }
}
