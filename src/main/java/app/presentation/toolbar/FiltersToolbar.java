/*
 * A TitleBackToolbar laid out with the back arrow on the left, title over subtitle in the centre,
 * and a count above an apply label on the right. The extra views and both containers are built
 * lazily and cached, so initComponents, also reachable through init, can run again without
 * rebuilding them. An apply tap calls applyFilters, and the back arrow calls onCloseRequested
 * through the listener interface's default method.
 */
package app.presentation.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import javax.inject.Inject;

/**
 * Toolbar of the filters screen: back arrow, title with a subtitle, and on the right a count and
 * the action that applies the filters. The back arrow closes the screen without applying them.
 */
public class FiltersToolbar extends TitleBackToolbar {

    public interface ToolbarListener extends BackListener {

        void applyFilters();

        void onCloseRequested();

        /**
         * Overrides BackListener's default, so a listener that is also an activity does not just
         * call onBackPressed and closing is left to onCloseRequested.
         */
        @Override
        default void onBackClicked() {
            onCloseRequested();
        }
    }

    private TextView subtitleView;
    private TextView countView;
    private TextView applyView;
    private LinearLayout texts;
    private LinearLayout actions;

    @Inject
    public FiltersToolbar(Context context) {
        super(context);
    }

    public void init() {
        initComponents();
    }

    @Override
    public void initComponents() {
        getCustomItemView().setViewAreaLeft(getBackButton());
        // The null checks keep each child in a single parent: running initComponents again reuses
        // the same containers instead of adding the title view a second time.
        if (texts == null) {
            texts = new LinearLayout(getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(getTitleView());
            texts.addView(getSubtitleView());
        }
        getCustomItemView().setViewAreaCenter(texts);
        if (actions == null) {
            actions = new LinearLayout(getContext());
            actions.setOrientation(LinearLayout.VERTICAL);
            actions.addView(getCountView());
            actions.addView(getApplyView());
        }
        getCustomItemView().setViewAreaRight(actions);
    }

    private TextView getApplyView() {
        if (applyView == null) {
            applyView = new TextView(getContext());
            applyView.setTextColor(Color.WHITE);
            applyView.setText(com.daltetra.alsa.R.string.filters_apply);
            // There is no instanceof check here, unlike CalendarToolbar's continue tap, so the
            // listener must be a ToolbarListener when apply is tapped or the cast throws.
            applyView.setOnClickListener(view -> ((ToolbarListener) getListener()).applyFilters());
        }
        return applyView;
    }

    private TextView getSubtitleView() {
        if (subtitleView == null) {
            subtitleView = new TextView(getContext());
            subtitleView.setTextColor(Color.WHITE);
        }
        return subtitleView;
    }

    private TextView getCountView() {
        if (countView == null) {
            countView = new TextView(getContext());
            countView.setTextColor(Color.WHITE);
        }
        return countView;
    }

    public void setToolbarListener(BackListener listener) {
        setListener(listener);
    }

    public void setSubtitle(@StringRes int subtitleRes) {
        getSubtitleView().setText(subtitleRes);
    }

    /** Shows the count text (for example the number of results). */
    public void setCount(CharSequence count) {
        getCountView().setText(count);
        // Setting a count also undoes an earlier hideCount.
        getCountView().setVisibility(View.VISIBLE);
    }

    public void hideCount() {
        // GONE frees the count's space, so the apply label moves up in the vertical actions
        // column.
        getCountView().setVisibility(View.GONE);
    }
}
