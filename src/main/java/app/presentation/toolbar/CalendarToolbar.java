/*
 * A TitleBackToolbar laid out with the back arrow on the left, title over subtitle in the centre
 * and a continue label on the right. The subtitle and continue views are created lazily on first
 * use. A continue tap reaches the listener only when it implements AppToolbarListener. setTitle
 * and setDefaultTitle together make an empty title fall back to the stored default.
 */
package app.presentation.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import javax.inject.Inject;

/**
 * Toolbar of the calendar: back arrow, title and subtitle, and a continue action on the right.
 * Until a title is set it shows the default one.
 */
public class CalendarToolbar extends TitleBackToolbar {

    public interface AppToolbarListener extends BackListener {

        /**
         * Called when the continue label is tapped, if the toolbar's listener is an
         * AppToolbarListener.
         */
        void onContinue();

        /** The back arrow was pressed. */
        void onNavigation();

        /**
         * Sends the back callback to onNavigation, so implementers handle back there instead of
         * relying on the activity's onBackPressed.
         */
        @Override
        default void onBackClicked() {
            onNavigation();
        }
    }

    private TextView subtitleView;
    private TextView continueView;
    private CharSequence defaultTitle;

    @Inject
    public CalendarToolbar(Context context) {
        super(context);
    }

    @Override
    public void initComponents() {
        getCustomItemView().setViewAreaLeft(getBackButton());
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(getTitleView());
        texts.addView(getSubtitleView());
        getCustomItemView().setViewAreaCenter(texts);
        getCustomItemView().setViewAreaRight(getContinueView());
    }

    private TextView getContinueView() {
        if (continueView == null) {
            continueView = new TextView(getContext());
            continueView.setId(com.daltetra.alsa.R.id.button_continue);
            continueView.setTextColor(Color.WHITE);
            continueView.setText(com.daltetra.alsa.R.string.continuar);
            continueView.setOnClickListener(view -> {
                // A plain BackListener, or no listener at all, fails the instanceof test, so the
                // tap does nothing.
                if (getListener() instanceof AppToolbarListener) {
                    ((AppToolbarListener) getListener()).onContinue();
                }
            });
        }
        return continueView;
    }

    private TextView getSubtitleView() {
        if (subtitleView == null) {
            subtitleView = new TextView(getContext());
            subtitleView.setTextColor(Color.WHITE);
        }
        return subtitleView;
    }

    /** An empty title shows the default one. */
    @Override
    public void setTitle(CharSequence title) {
        // For example, setTitle("") with default "Dates" shows "Dates". If no default is set yet,
        // the base setTitle receives null.
        super.setTitle(TextUtils.isEmpty(title) ? defaultTitle : title);
    }

    public void setDefaultTitle(CharSequence title) {
        defaultTitle = title;
        // The default is applied only if the current title is empty, so a title set earlier stays,
        // and later empty setTitle calls still use the new default.
        if (TextUtils.isEmpty(getTitle())) {
            super.setTitle(title);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        getSubtitleView().setText(subtitle);
    }

    /** Spoken description of the back arrow. */
    public void setNavigationDescription(@StringRes int descriptionRes) {
        getBackButton().setContentDescription(getContext().getString(descriptionRes));
    }
}
