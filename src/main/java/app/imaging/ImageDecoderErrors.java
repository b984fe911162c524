/*
 * Turns an image decoding failure into the exception's localized message, which may be null.
 */
package app.imaging;

public final class ImageDecoderErrors {

    public static String describe(android.graphics.ImageDecoder.DecodeException e) {
        return e.getLocalizedMessage();
    }

}
