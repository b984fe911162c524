package toolbar;

import android.content.Context;

import javax.inject.Inject;

import app.presentation.toolbar.BackListener;
import app.presentation.toolbar.TitleBackToolbar;

/**
 * Toolbar of the profile and confirmation screens: back arrow and title.
 */
public class DetailsToolbar extends TitleBackToolbar {

    public interface ToolbarListener extends BackListener {
    }

    @Inject
    public DetailsToolbar(Context context) {
        super(context);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }
}
