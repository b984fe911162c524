/*
 * Builds the back button and the title view lazily and places them in the base toolbar's left and
 * centre areas when initComponents runs. The title text and the back visibility live in fields, so
 * they can be set before the views exist. Each getter copies the stored value into its view when
 * it first builds it, and each setter also pushes the value to a view that already exists. The
 * listener and the back action are only read when a click arrives.
 */
package app.presentation.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar;

/**
 * Toolbar with a back arrow on the left and a title in the middle. The back arrow runs the action
 * given for it, or else tells the listener.
 */
public abstract class TitleBackToolbar extends BaseToolbar {

    private TextView titleView;
    private ImageButton backButton;
    private CharSequence title;
    /**
     * Read by getBackButton when it builds the button, so a hide or show called before that still
     * takes effect.
     */
    private boolean backVisible = true;
    private BackListener listener;
    /**
     * When non-null this takes precedence over listener in onBack; passing null brings the
     * listener path back.
     */
    private Runnable backAction;

    public TitleBackToolbar(Context context) {
        super(context);
    }

    /**
     * Both getters build their view once and return that same instance afterwards, so this places
     * existing views and does not create new ones.
     */
    @Override
    public void initComponents() {
        getCustomItemView().setViewAreaLeft(getBackButton());
        getCustomItemView().setViewAreaCenter(getTitleView());
    }

    protected TextView getTitleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextColor(Color.WHITE);
            // Copies a title set before the view existed; later changes reach the view through
            // setTitle.
            titleView.setText(title);
        }
        return titleView;
    }

    protected ImageButton getBackButton() {
        if (backButton == null) {
            backButton = new ImageButton(getContext());
            backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            backButton.setColorFilter(Color.WHITE);
            backButton.setContentDescription(getContext().getString(androidx.appcompat.R.string.abc_action_bar_up_description));
            backButton.setBackgroundColor(Color.TRANSPARENT);
            // Applies a visibility chosen through showBackButton or hideBackButton before the
            // button was built.
            backButton.setVisibility(backVisible ? View.VISIBLE : View.GONE);
            backButton.setOnClickListener(view -> onBack());
        }
        return backButton;
    }

    private void onBack() {
        // With neither an action nor a listener set, a click on the arrow does nothing.
        if (backAction != null) {
            backAction.run();
        } else if (listener != null) {
            listener.onBackClicked();
        }
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // Before the view exists only the field changes, and getTitleView picks the value up when
        // it builds the view.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitle(@StringRes int titleRes) {
        // The resource is resolved to a string here, so the stored title is text and not the
        // resource id.
        setTitle(getContext().getString(titleRes));
    }

    public void setListener(BackListener listener) {
        this.listener = listener;
    }

    protected BackListener getListener() {
        return listener;
    }

    /** The back arrow runs this instead of telling the listener. */
    public void setOnBackClickListener(Runnable action) {
        this.backAction = action;
    }

    public void setOnNavigationClick(Runnable action) {
        setOnBackClickListener(action);
    }

    public void showBackButton() {
        setBackVisible(true);
    }

    public void hideBackButton() {
        setBackVisible(false);
    }

    private void setBackVisible(boolean visible) {
        backVisible = visible;
        // Same split as setTitle: without a button only the flag is kept for getBackButton to
        // read.
        if (backButton != null) {
            backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
