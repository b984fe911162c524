/*
 * A row of equal-width text tabs inside an inflated container that reports which tab is tapped.
 * setTabs inflates one label per string and styles the chosen one as selected. A tap restyles
 * every label through setSelected and then notifies the TabSelectionListener set with setCallback,
 * if one is set.
 */
package com.daltetra.alsa.modules.journeys.presentation.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MultiStateView extends LinearLayout {

    public interface TabSelectionListener {
        void onTabSelected(int position);
    }

    /**
     * Filled by ButterKnife.bind in initView, so it is usable right after construction.
     */
    @BindView(R.id.container)
    LinearLayout container;

    private TabSelectionListener listener;

    /**
     * Inflates the layout and binds the container before any setTabs call.
     */
    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void onTabClicked(int index, View v) {
        // Styles are updated before the listener is told, so the listener sees the new selection.
        setSelected(v);
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.view_multi_state_pager, this);
        ButterKnife.bind(this);
    }

    private void setSelected(View view) {
        // Only TextView children are styled, and the match is by identity: the tapped label gets
        // white semi-bold text and every other label gets black regular text.
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v instanceof TextView) {
                v.setSelected(v == view);
                if (container.getChildAt(i) == view) {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                    ((TextView) v).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-SemiBold.otf"));
                } else {
                    ((TextView) v).setTextColor(getResources().getColor(R.color.alsa_black));
                    ((TextView) v).setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-Regular.otf"));
                }
            }
        }
    }

    /**
     * Appends labels without clearing, so a second call adds a second set. A positionSelected
     * outside 0 to tabs.length-1 leaves every tab unselected.
     */
    public void setTabs(String[] tabs, int positionSelected) {

        // Loads tabs from array.
        for (int position = 0; position < tabs.length; position++) {

            // Creates label view for this tab.
            TextView textView = (TextView) View.inflate(this.getContext(), R.layout.view_multiple_tab, null);
            textView.setText(tabs[position]);

            // Zero width with weight 1 splits the width equally, and the -2 px left margin pulls
            // each label slightly over the one before it.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            layoutParams.setMargins(-2, 0, 0, 0);
            textView.setLayoutParams(layoutParams);

            if (position == positionSelected) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Alsa-SemiBold.otf"));
            }

            // A final copy of the loop index, so each lambda reports its own tab.
            final int selectedTabPosition = position;
            textView.setOnClickListener(v -> onTabClicked(selectedTabPosition, v));
            textView.setSelected(positionSelected == position);
            container.addView(textView);
        }
    }

    public void setCallback(TabSelectionListener listener) {
        this.listener = listener;
    }
}
