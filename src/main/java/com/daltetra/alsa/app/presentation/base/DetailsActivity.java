/*
 * Base for detail screens. getLayoutId gives the shared activity_details shell, getLayoutResId
 * returns the subclass's inner layout from getDetailsContentLayoutId, and setupToolbar connects a
 * toolbar to the app bar and the action bar.
 */
package com.daltetra.alsa.app.presentation.base;

import android.view.View;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.barlayout.CustomAppBarLayout;
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar;

public abstract class DetailsActivity extends BaseActivity {

    /**
     * Not assigned in this class; a subclass must set it before using it.
     */
    protected Navigator navigator;

    @BindView(R.id.view_appBarLayout)
    protected CustomAppBarLayout appBarLayout;

    @BindView(R.id.viewMainContent)
    protected View contentView;

    //*********************
    // GETTERS
    // ********************
    @Override
    protected int getLayoutId() {

        return R.layout.activity_details;
    }

    protected abstract int getDetailsContentLayoutId();

    //******************
    // METODOS PROTEGIDOS
    // *****************
    @Override
    protected int getLayoutResId() {

        return getDetailsContentLayoutId();
    }

    protected <T extends BaseToolbar> void setupToolbar(T baseToolbar) {

        // Runs before getToolbar is read, so the same toolbar reaches both the app bar layout and
        // setSupportActionBar.
        baseToolbar.initComponents();
        appBarLayout.setToolbar(baseToolbar.getToolbar());
        setSupportActionBar(baseToolbar.getToolbar());
    }

}
