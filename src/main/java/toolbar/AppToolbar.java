package toolbar;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import javax.inject.Inject;

import app.presentation.toolbar.BackListener;
import app.presentation.toolbar.TitleBackToolbar;

/**
 * Toolbar of the main flows: back arrow, title and, on the right, a summary view (the avatar)
 * that can be shown or hidden.
 */
public class AppToolbar extends TitleBackToolbar {

    public interface ToolbarListener extends BackListener {

        /** The back arrow was pressed; unless handled, the activity goes back. */
        default void onUpButton() {
            BackListener.super.onBackClicked();
        }

        @Override
        default void onBackClicked() {
            onUpButton();
        }
    }

    public interface OnToolbarListener extends BackListener {
    }

    public interface Listener extends BackListener {
    }

    private View avatar;
    private boolean resumeInfoVisible = true;
    private boolean actionsEnabled;

    @Inject
    public AppToolbar(Context context) {
        super(context);
    }

    public void setup() {
        initComponents();
    }

    public void initialize() {
        initComponents();
    }

    public void setToolbarListener(BackListener listener) {
        setListener(listener);
    }

    public void setTitleRes(@StringRes int titleRes) {
        setTitle(titleRes);
    }

    /** Puts the view on the right in place of the one shown before. */
    public void setAvatar(View avatar) {
        this.avatar = avatar;
        avatar.setVisibility(resumeInfoVisible ? View.VISIBLE : View.GONE);
        avatar.setEnabled(actionsEnabled);
        getCustomItemView().setViewAreaRight(avatar);
    }

    /** Puts the view on the right as it is, clickable, in place of the one shown before. */
    public void setCustomView(View view) {
        getCustomItemView().setViewAreaRight(view);
    }

    public void clearAvatar() {
        if (avatar != null) {
            avatar.setVisibility(View.GONE);
            avatar = null;
        }
    }

    public void showResumeInfo() {
        setResumeInfoVisible(true);
    }

    public void hideResumeInfo() {
        setResumeInfoVisible(false);
    }

    private void setResumeInfoVisible(boolean visible) {
        resumeInfoVisible = visible;
        if (avatar != null) {
            avatar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The title runs the action when tapped. */
    public void setOnTitleClickListener(Runnable action) {
        getTitleView().setOnClickListener(view -> action.run());
    }

    /** The view on the right reacts to clicks. */
    public void enableActions() {
        actionsEnabled = true;
        if (avatar != null) {
            avatar.setEnabled(true);
        }
    }
}
