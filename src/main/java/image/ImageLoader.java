package image;

/**
 * Loads the images the screens show; AppModule.provideImageLoader supplies the cached one.
 */
public interface ImageLoader {
}
