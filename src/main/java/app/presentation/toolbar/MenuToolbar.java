package app.presentation.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import javax.inject.Inject;

/**
 * Toolbar of the ticket screens: back arrow, title and, where asked for, a menu button.
 */
public class MenuToolbar extends TitleBackToolbar {

    public interface ToolbarListener extends BackListener {
    }

    public interface OnBackListener extends BackListener {
    }

    public interface OnMenuListener {
        void onMenuClicked();
    }

    private ImageButton menuButton;

    @Inject
    public MenuToolbar(Context context) {
        super(context);
    }

    public Toolbar getRoot() {
        return getToolbar();
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setToolbarTitle(CharSequence title) {
        setTitle(title);
    }

    public void setToolbarListener(BackListener listener) {
        setListener(listener);
    }

    /** Shows the title set so far in the title view placed by initComponents. */
    public void update() {
        getTitleView().setText(getTitle());
    }

    public void showBackButton(OnBackListener listener) {
        setListener(listener);
        showBackButton();
    }

    /** Puts the menu button on the right; a click tells the listener. */
    public void showMenuButton(OnMenuListener listener) {
        if (menuButton == null) {
            menuButton = new ImageButton(getContext());
            menuButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_menu_overflow_material);
            menuButton.setBackgroundColor(Color.TRANSPARENT);
            getCustomItemView().setViewAreaRight(menuButton);
        }
        menuButton.setOnClickListener(view -> listener.onMenuClicked());
        menuButton.setVisibility(View.VISIBLE);
    }

    public void hideMenuButton() {
        if (menuButton != null) {
            menuButton.setVisibility(View.GONE);
        }
    }
}
