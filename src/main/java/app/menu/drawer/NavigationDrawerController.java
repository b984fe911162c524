/*
 * Ties a DrawerLayout to the action bar toggle, the side menu presenter and analytics. attach must
 * run first: it stores the layout, creates and syncs the toggle, registers listeners and hands the
 * menu container to the presenter, and later calls on the layout or toggle depend on that. Menu
 * selections come back through onItemSelected, which marks the item and closes the drawer; the
 * other methods forward badge, hint and refresh requests to the presenter.
 */
package app.menu.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.tracking.AnalyticsTracker;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.menu.presentation.HomeMenuViewImpl;

public class NavigationDrawerController implements DrawerLayout.DrawerListener, HomeMenuViewImpl.ItemListener {

    private final Context context;

    private DrawerLayout drawerLayout;
    public HomeMenuViewImpl menuPresenter;
    private ActionBarDrawerToggle drawerToggle;
    private AnalyticsTracker analytics;

    public NavigationDrawerController(Context context, HomeMenuViewImpl menuPresenter, AnalyticsTracker analytics) {
        this.context = context;
        this.menuPresenter = menuPresenter;
        this.analytics = analytics;
    }

    public void attach(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
        // Set the drawer toggle view
        this.setupDrawerToggle();
        // Set the navigated view
        this.setupMenuView();
    }

    private void setupDrawerToggle() {
        // The context must be an Activity or this cast throws ClassCastException; the two numeric
        // ids fill the toggle's open and close content description slots.
        this.drawerToggle = new ActionBarDrawerToggle((Activity) this.context, drawerLayout, 2131952669, 2131952668);
        // White on the toolbar's dark blue, as the toolbars' titles
        this.drawerToggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        // Sync the toggle indicator with the drawer state
        this.drawerToggle.syncState();
        // Set animation when open|close the drawer
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        // Set listener to event of drawer
        this.drawerLayout.addDrawerListener(this);
    }

    private void setupMenuView() {
        // Looks up the navigation container inside the drawer layout and passes this controller as
        // the item listener, so selections return to onItemSelected.
        ViewGroup navigationMenu = drawerLayout.findViewById(R.id.navigation);
        menuPresenter.attach(navigationMenu, this);
    }

    public void refreshMenu() {
        // The checked state is reset first and the menu refreshed after; hide performs only the
        // refresh step.
        this.menuPresenter.resetChecked();
        this.menuPresenter.refreshMenu();
    }

    /** The toggle's menu button in the action bar opens or closes the drawer. */
    public boolean onOptionsItemSelected(MenuItem item) {
        // True only when the toggle consumed the item, so the caller can fall back to its own
        // handling otherwise.
        return drawerToggle.onOptionsItemSelected(item);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void trackMenuForUser(UserModel user) {
        // Opens the drawer, then logs a screen view whose label depends on the user: null and
        // UNKNOWN both log the not-logged-in label, REGISTRADO its own label, and any other type
        // the logged-in one.
        drawerLayout.openDrawer(GravityCompat.START);
        if (user == null) {
            analytics.logScreenView("Menu lateral", "General", "Menu - No logado");
            return;
        }
        switch (user.getType()) {
            case REGISTRADO:
                analytics.logScreenView("Menu lateral", "General", "Menu - Registrado");
                break;
            case UNKNOWN:
                analytics.logScreenView("Menu lateral", "General", "Menu - No logado");
                break;
            default:
                analytics.logScreenView("Menu lateral", "General", "Menu - Logado");
                break;
        }
    }

    public void showHint(String title) {
        this.menuPresenter.updateMenuVisibility(title);
    }

    public void selectItem(int menuTitle) {
        this.menuPresenter.selectMenuItem(menuTitle);
    }

    public void hide() {
        this.menuPresenter.refreshMenu();
    }

    @Override
    public void onItemSelected(MenuItem item) {
        // The item id is forwarded as the menu title to select, then the drawer closes.
        this.selectItem(item.getItemId());
        this.closeDrawer();
    }

    public void setCount(int badgeCount) {
        this.menuPresenter.setBadgeCount(badgeCount);
    }

    @Override public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override public void onDrawerOpened(View drawerView) {
    }

    @Override public void onDrawerClosed(View drawerView) {
    }

    @Override public void onDrawerStateChanged(int newState) {

    }

}
