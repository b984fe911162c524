/*
 * Abstract base for the home screen that inflates activity_home and, on creation, installs the
 * toolbar into the app bar, attaches the drawer controller and sets up bottom navigation, in that
 * order. The drawer controller, homeMenuView, is shared by several steps: it refreshes its menu on
 * every resume, gets first claim on action-bar item taps, and is given the booking user. Callers
 * can show, hide and query a splash overlay.
 */
package com.daltetra.alsa.modules.home.presentation;

import toolbar.AppToolbar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;

import app.menu.drawer.NavigationDrawerController;

public abstract class HomeActivity extends BaseActivity {

  @BindView(R.id.app_bar_layout) public AppBarLayout appBarLayout;
  @BindView(R.id.viewSplash) RelativeLayout viewSplash;

  public Navigator navigator;
  public NavigationDrawerController homeMenuView;

  @BindView(R.id.bottom_navigation) public BottomNavigationView bottomNavigation;

  protected
  @Override
  int getLayoutId() {
    return R.layout.activity_home;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupToolbar();
    setupDrawer();
    setupBottomNavigation(bottomNavigation, 2131362415);
  }

  @Override protected void onResume() {
    super.onResume();
    homeMenuView.refreshMenu();
  }

  public AppToolbar toolbar;

  protected void setupToolbar() {
    toolbar.initialize();
    appBarLayout.addView(toolbar.getToolbar());
    // Registers the toolbar as the action bar; this must come before getSupportActionBar below,
    // which otherwise returns null and makes the next line throw.
    setSupportActionBar(toolbar.getToolbar());
    // The drawer toggle (setupDrawer) shows its menu button in the action bar's home place
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.hideBackButton();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The drawer controller sees the tap first; if it returns true, the superclass is never asked.
    return homeMenuView.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  public int getSplashVisibility() {
    return viewSplash.getVisibility();
  }

  public void hideSplash() {
    viewSplash.setVisibility(View.GONE);
  }

  protected void updateBookingMenu(){
    // Requires getPresenter() to return a BookingPresenter; any other presenter makes this cast
    // throw ClassCastException.
    homeMenuView.trackMenuForUser(((BookingPresenter)getPresenter()).getUser());
  }

  protected void setupDrawer() {
    homeMenuView.attach((DrawerLayout) findViewById(R.id.nav_view));
    homeMenuView.selectItem(R.id.drawer_book);
  }

  public void showSplash() {
    viewSplash.setVisibility(View.VISIBLE);
  }
}
