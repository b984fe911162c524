package app.presentation.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import javax.inject.Inject;

/**
 * Toolbar of the filters screen: back arrow, title with a subtitle, and a count on the right.
 */
public class AppToolbar4 extends TitleBackToolbar {

    public interface ToolbarListener extends BackListener {
    }

    private TextView subtitleView;
    private TextView countView;
    private LinearLayout texts;

    @Inject
    public AppToolbar4(Context context) {
        super(context);
    }

    public void init() {
        initComponents();
    }

    @Override
    public void initComponents() {
        getCustomItemView().setViewAreaLeft(getBackButton());
        if (texts == null) {
            texts = new LinearLayout(getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(getTitleView());
            texts.addView(getSubtitleView());
        }
        getCustomItemView().setViewAreaCenter(texts);
        getCustomItemView().setViewAreaRight(getCountView());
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
        getCountView().setVisibility(View.VISIBLE);
    }

    public void hideCount() {
        getCountView().setVisibility(View.GONE);
    }
}
