/*
 * A NestedScrollView, built only through the constructor that takes attributes, that records the
 * display height and holds a LinearLayoutManager given to it; scroll changes go to the superclass
 * unchanged.
 */
package com.daltetra.alsa.app.presentation.widgets.infinitescroll;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

public class EndlessNestedScroll extends NestedScrollView {

    private final String logTag = "MyNestedScroll";
    int screenHeight;
    private LinearLayoutManager layoutManager;

    public EndlessNestedScroll(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        initScreenHeight();
    }

    private void initScreenHeight() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The full display height in pixels, read once at construction, not the height of this
        // view.
        screenHeight = metrics.heightPixels;

    }

    @Override
    protected void onScrollChanged(int currentScrollingHeight,
                                   int previousHeight, int ow, int oh) {
        super.onScrollChanged(currentScrollingHeight, previousHeight, ow, oh);
    }

    public void setIsBottomOfList(BottomReachedListener listener) {

    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // Logs at verbose level whether the manager passed in was null; null is stored as given.
        Log.v(logTag, this.layoutManager == null ? "LM == NULL" : "LM != NULL");
    }

    /**
     * Interface To make callback to its listeners
     */
    public interface BottomReachedListener {
    }
}
