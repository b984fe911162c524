/*
 * A thin subclass of TitleBackToolbar whose setters only forward to it: a title given as text or
 * as a string resource, and a back listener.
 */
package app.presentation.toolbar;

import android.content.Context;

import androidx.annotation.StringRes;

import javax.inject.Inject;

/**
 * Toolbar of the account and payment summary screens: back arrow and title.
 */
public class AlsaToolbar extends TitleBackToolbar {

    public interface OnToolbarListener extends BackListener {
    }

    @Inject
    public AlsaToolbar(Context context) {
        super(context);
    }

    /**
     * Accepts any BackListener, not only OnToolbarListener, since that interface adds nothing to
     * it.
     */
    public void setOnToolbarListener(BackListener listener) {
        setListener(listener);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setToolbarTitle(@StringRes int titleRes) {
        setTitle(titleRes);
    }
}
