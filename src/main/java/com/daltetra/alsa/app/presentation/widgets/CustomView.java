package com.daltetra.alsa.app.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for compound views. Its constructors inflate getLayoutViewId() into this FrameLayout, bind
 * views, then call setupViews().
 */
public abstract class CustomView extends FrameLayout {


    private Unbinder unbinder;
    /** The AttributeSet given to the constructor.*/
    private AttributeSet attributeSet;


    /** To be overridden. Sets up the views after inflation. */
    protected abstract void setupViews();

    /** To be overridden. Returns the layout resource to inflate. */
    protected abstract int getLayoutViewId();

    private void inflateAndBind() {
        View.inflate(getContext(), getLayoutViewId(), this);
        unbinder = ButterKnife.bind(this, this);
    }

    public TypedArray obtainStyledAttributes(int[] attrs) {
        // attributeSet is null for views built with the one-argument constructor, so only theme
        // defaults are returned.
        return getContext().getTheme().obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    protected void init() {
        // Binding must happen before setupViews(), which uses the bound views.
        inflateAndBind();
        setupViews();
    }


    public CustomView(Context context) {
        super(context);
        // setupViews() runs inside the super constructor, before subclass field initializers,
        // which can overwrite what it assigns.
        init();
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is stored before init() so setupViews() can read styled attributes.
        this.attributeSet = attrs;
        init();
    }
}
