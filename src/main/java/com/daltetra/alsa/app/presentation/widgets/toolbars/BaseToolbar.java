/*
 * Holder, not itself a view, that inflates the default_toolbar layout on construction and binds
 * the DefaultItemCustomView inside it through ButterKnife. Subclasses add their content in
 * initComponents and reach the views through getToolbar and getCustomItemView; setToolbarColor
 * resolves a color resource onto the toolbar background.
 */
package com.daltetra.alsa.app.presentation.widgets.toolbars;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.item.DefaultItemCustomView;

public abstract class BaseToolbar {

    private final Context context;

    // Views
    private Toolbar toolbar;
    @BindView(R.id.ll_default_item)
    DefaultItemCustomView viewDefaultItemCustomView;

    public BaseToolbar(Context context) {
        this.context = context;
        // The binding done in inflateToolbar reassigns this field to the view found in the
        // inflated layout.
        viewDefaultItemCustomView = new DefaultItemCustomView(context);
        init();
    }

    @SuppressLint("InflateParams")
    private void inflateToolbar() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the caller must add the toolbar to a view hierarchy.
        toolbar = (Toolbar) inflater.inflate(R.layout.default_toolbar, null, false);
        ButterKnife.bind(this, toolbar);
    }

    private void init() {
        inflateToolbar();
        // Runs after binding, so it acts on the item view taken from the layout.
        viewDefaultItemCustomView.clearAreas();
    }

    public abstract void initComponents();

    protected Context getContext() {
        return context;
    }

    public DefaultItemCustomView getCustomItemView() {
        return viewDefaultItemCustomView;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbarColor(@ColorRes int color) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, color));
    }
}
