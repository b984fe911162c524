/*
 * A thin subclass of TitleBackToolbar that offers several aliases. Two setters forward to
 * setListener and three forward a Runnable to setOnBackClickListener, so within each group the
 * calls behave the same.
 */
package app.presentation.toolbar;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

/**
 * Toolbar of the detail screens: back arrow and title.
 */
public class AppToolbar3 extends TitleBackToolbar {

    public interface ToolbarListener extends BackListener {
    }

    @Inject
    public AppToolbar3(Context context) {
        super(context);
    }

    /**
     * Runs the base class's initComponents whenever the caller asks for it.
     */
    public void setUp() {
        initComponents();
    }

    /**
     * Gives callers the underlying androidx Toolbar while this wrapper keeps managing it.
     */
    public Toolbar asToolbar() {
        return getToolbar();
    }

    public void title(CharSequence title) {
        setTitle(title);
    }

    public void listener(BackListener listener) {
        setListener(listener);
    }

    public void setToolbarListener(BackListener listener) {
        setListener(listener);
    }

    public void setNavigationListener(Runnable action) {
        setOnBackClickListener(action);
    }

    public void setNavigationClick(Runnable action) {
        setOnBackClickListener(action);
    }

    public void setHomeButton(Runnable action) {
        setOnBackClickListener(action);
    }
}
