/*
 * Static helper that builds an ImageView for a context and sets its image from a resource id
 * before returning it.
 */
package app.view.factories;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewFactory {

    public static ImageView createImageView(Context context, int resourceId) {
        ImageView imageView = newImageView(context);
        imageView.setImageResource(resourceId);
        return imageView;

    }

    private static ImageView newImageView(Context context) {
        return new ImageView(context);
    }
}
