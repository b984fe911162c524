/*
 * Replaces the parent's layout. The left area becomes a row of the back button and a back label,
 * the centre a vertical stack of title and subtitle, and the right area an action text. The
 * setListener overload stores one listener twice: in the parent for back clicks and here for
 * action clicks. The subtitle starts hidden and only refresh makes it visible, so text given to
 * setSubtitle stays hidden until refresh is called.
 */
package app.presentation.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import javax.inject.Inject;

import utils.DimensionUtils;

/**
 * Toolbar of the profile forms: back arrow with its text, title and subtitle, and a save action
 * that a screen may disable and enable again.
 */
public class ToolbarManager extends TitleBackToolbar {

    /**
     * Extends BackListener so one object can serve both the back arrow in the parent and the
     * action here.
     */
    public interface ToolbarListener extends BackListener {
        void onActionClicked();
    }

    private TextView backTextView;
    private TextView subtitleView;
    private TextView actionView;
    private ToolbarListener toolbarListener;

    @Inject
    public ToolbarManager(Context context) {
        super(context);
    }

    /**
     * Does not call super: the parent's placements are replaced, with the back button wrapped in a
     * row next to its label and the title stacked above the subtitle.
     */
    @Override
    public void initComponents() {
        LinearLayout back = new LinearLayout(getContext());
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.addView(getBackButton());
        back.addView(getBackTextView());
        getCustomItemView().setViewAreaLeft(back);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(getTitleView());
        texts.addView(getSubtitleView());
        getCustomItemView().setViewAreaCenter(texts);
        getCustomItemView().setViewAreaRight(getActionView());
    }

    private TextView getBackTextView() {
        if (backTextView == null) {
            backTextView = new TextView(getContext());
            backTextView.setTextColor(Color.WHITE);
            // Tapping the label clicks the back button, so it follows the same path: the stored
            // back action first, then the listener.
            backTextView.setOnClickListener(view -> getBackButton().performClick());
        }
        return backTextView;
    }

    private TextView getSubtitleView() {
        if (subtitleView == null) {
            subtitleView = new TextView(getContext());
            subtitleView.setTextColor(Color.WHITE);
            // Stays GONE until refresh finds text in it.
            subtitleView.setVisibility(View.GONE);
        }
        return subtitleView;
    }

    private TextView getActionView() {
        if (actionView == null) {
            actionView = new TextView(getContext());
            actionView.setTextColor(Color.WHITE);
            // Default label; no method of this class changes it.
            actionView.setText(android.R.string.ok);
            actionView.setOnClickListener(view -> {
                // Set only by the ToolbarListener overload of setListener. A listener passed
                // through the parent's BackListener overload never lands here, so it gets back
                // clicks only.
                if (toolbarListener != null) {
                    toolbarListener.onActionClicked();
                }
            });
        }
        return actionView;
    }

    public void setListener(ToolbarListener listener) {
        super.setListener(listener);
        toolbarListener = listener;
    }

    public void setBackText(@StringRes int textRes) {
        getBackTextView().setText(textRes);
        // Adds right padding of DimensionUtils.dpToPx(16), which spaces the label from the centre
        // area.
        getBackTextView().setPadding(0, 0, DimensionUtils.dpToPx(16), 0);
    }

    public void setSubtitle(@StringRes int subtitleRes) {
        getSubtitleView().setText(subtitleRes);
    }

    public void enableAction() {
        getActionView().setEnabled(true);
    }

    public void disableAction() {
        getActionView().setEnabled(false);
    }

    /** Shows the title and subtitle set so far again. */
    public void refresh() {
        // Writes the parent's stored title into the view again.
        getTitleView().setText(getTitle());
        // Example: after setSubtitle with a non-empty string, length is above 0 and the subtitle
        // shows; with an empty string it is set to GONE.
        getSubtitleView().setVisibility(getSubtitleView().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
