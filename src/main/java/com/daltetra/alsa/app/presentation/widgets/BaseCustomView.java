/*
 * Base for custom frame-layout widgets: every constructor runs init, which inflates the subclass's
 * layout into this view, binds its ButterKnife fields and then calls setupViews. Subclass setup
 * therefore happens inside the superclass constructor. Subclass fields assigned in setupViews must
 * not have field initializers, because those run afterwards and would overwrite them.
 */
package com.daltetra.alsa.app.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseCustomView extends FrameLayout {

    private Unbinder unbinder;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private AttributeSet attributeSet;

    public BaseCustomView(Context context) {
        super(context);
        init();
    }

    public BaseCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.attributeSet = attributeSet;
        init();
    }

    public BaseCustomView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.attributeSet = attributeSet;
        init();
    }

    private void inflateAndBind() {
        inflate(getContext(), getLayoutViewId(), this);
        unbinder = ButterKnife.bind(this, this);
    }

    /**
     * Resolves the given attributes from the stored XML set against the theme; the caller owns the
     * returned TypedArray and should recycle it.
     */
    public TypedArray obtainAttributes(int[] attrsArray) {
        return (getContext().getTheme()).obtainStyledAttributes(attributeSet, attrsArray, 0, 0);
    }

    protected abstract int getLayoutViewId();

    /**
     * Inflation must come before setupViews, since the bound fields stay null until
     * ButterKnife.bind runs.
     */
    protected void init() {
        inflateAndBind();
        setupViews();
    }

    protected abstract void setupViews();
}
