package toolbars;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageButton;

import app.presentation.toolbar.TitleBackToolbar;

/**
 * Toolbar of the pages opened from the menu: title in the middle and, instead of the back arrow,
 * a close button on the right that ends the page with an OK result.
 */
public class MainToolbar extends TitleBackToolbar {

    public interface OnToolbarListener {

        void finishWithOk();

        void finishWithOkFromDetail();
    }

    public MainToolbar(Context context) {
        super(context);
    }

    @Override
    public void initComponents() {
        super.initComponents();
        hideBackButton();
        ImageButton closeButton = new ImageButton(getContext());
        closeButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material);
        closeButton.setColorFilter(Color.WHITE);
        closeButton.setContentDescription(getContext().getString(com.daltetra.alsa.R.string.button_close));
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(view -> {
            if (getListener() instanceof OnToolbarListener) {
                ((OnToolbarListener) getListener()).finishWithOk();
            }
        });
        getCustomItemView().setViewAreaRight(closeButton);
    }
}
