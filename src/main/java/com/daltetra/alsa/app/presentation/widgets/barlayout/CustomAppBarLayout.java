/*
 * Hosts a single toolbar given from outside: setToolbar swaps out every child for it and makes it
 * scroll away with the content and come back on any reverse scroll.
 */
package com.daltetra.alsa.app.presentation.widgets.barlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public class CustomAppBarLayout extends AppBarLayout {

    private Toolbar toolbar;

    public CustomAppBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setUpViews();
    }

    private void setUpViews() {
    }

    private void applyScrollFlags(){
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        removeAllViews();
        addView(this.toolbar);
        // This runs after addView because only then does the toolbar carry the
        // AppBarLayout.LayoutParams that the cast needs; called earlier, the field could be null
        // or hold other params.
        applyScrollFlags();
    }

}
