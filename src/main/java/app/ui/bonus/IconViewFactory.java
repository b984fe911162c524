/*
 * Creates a square icon view for an icon type, choosing the drawable from three known codes.
 */
package app.ui.bonus;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltetra.alsa.R;

public class IconViewFactory {

    private final Context context;
    private final int iconType;

    public IconViewFactory(Context context, int iconType) {
        this.context = context;
        this.iconType = iconType;
    }

    public View createView() {
        int drawableResId = 0;

        // Decidir el drawable en función del tipo de icono
        switch (iconType) {
            case 23:
                drawableResId = R.drawable.ic_rich_note;
                break;
            case 24:
                drawableResId = R.drawable.ic_rich_bus;
                break;
            case 25:
                drawableResId = R.drawable.ic_rich_water;
                break;
            default:
                drawableResId = 0;
        }

        // Codes other than 23, 24 and 25 leave the id at 0, so createView returns null and callers
        // must check before adding the view.
        if (drawableResId != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(drawableResId);

            // getDimension already returns pixels, and converting from the pixel unit keeps the
            // value unchanged. size is therefore the dimension resource in pixels, truncated to
            // int, and it sets both width and height.
            int size = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(R.dimen.bonus_space_dimen),
                    context.getResources().getDisplayMetrics()
            );

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            // These margins are raw pixels and are not scaled for screen density.
            layoutParams.setMargins(6, 0, 6, 0); // left, top, right, bottom
            imageView.setLayoutParams(layoutParams);
            // FIT_XY stretches the image to fill the square, even when its aspect ratio differs.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            return imageView;
        }

        return null;
    }
}
