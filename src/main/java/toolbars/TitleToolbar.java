package toolbars;

import android.content.Context;

import app.presentation.toolbar.TitleBackToolbar;

/**
 * Toolbar of the simple screens: back arrow and title.
 */
public class TitleToolbar extends TitleBackToolbar {

    public TitleToolbar(Context context) {
        super(context);
    }

    public void setOnBackClick(Runnable action) {
        setOnBackClickListener(action);
    }
}
