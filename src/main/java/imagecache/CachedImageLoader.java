package imagecache;

import android.app.Application;

import app.cache.Cache;
import image.ImageLoader;

/**
 * ImageLoader that keeps what it loads in the app cache.
 */
public class CachedImageLoader implements ImageLoader {

    private final Application application;
    private final Cache cache;

    public CachedImageLoader(Application application, Cache cache) {
        this.application = application;
        this.cache = cache;
    }
}
