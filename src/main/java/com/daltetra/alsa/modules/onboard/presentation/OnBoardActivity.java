/*
 * Shows the onboarding service list in a vertical RecyclerView and connects it to
 * OnBoardPresenter. onCreate builds the toolbar and list, then hands itself to the presenter.
 * Every onResume asks the presenter to rebuild the items, which come back through showItems. When
 * the presenter finds the Wi-Fi state permission missing, requestWifiPermission asks the user, and
 * a granted result reloads the items.
 */
package com.daltetra.alsa.modules.onboard.presentation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.BaseActivity;
import com.daltetra.alsa.app.presentation.widgets.notifications.views.NotificationDialog;

import onboard.OnBoardItem;
import adapters.VisitableAdapter;
import toolbar.AppToolbar;

import java.util.ArrayList;
import java.util.List;

public class OnBoardActivity extends BaseActivity implements OnBoardView, AppToolbar.Listener {

    @BindView(R.id.recyclerOnBoard)
    RecyclerView recyclerOnBoard;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    AppToolbar toolbar;

    OnBoardPresenter presenter;

    VisitableAdapter adapterTickets;

    NotificationDialog dialog;

    private void setupToolbar(){
        toolbar.setListener(this);
        toolbar.setTitle(R.string.text_menu_option_free_time);
        toolbar.setup();
        appBarLayout.addView(toolbar.getToolbar());
        setSupportActionBar(toolbar.getToolbar());
    }

    private void setupRecycler() {
        recyclerOnBoard.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(recyclerOnBoard.getContext(), layoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_list_divider));
        recyclerOnBoard.addItemDecoration(divider);
        recyclerOnBoard.setLayoutManager(layoutManager);
        // The adapter must be set here because showItems reads it back from the RecyclerView
        // instead of using the field.
        recyclerOnBoard.setAdapter(adapterTickets);
    }

    private void setupViews() {
        setupToolbar();
        setupRecycler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onboard;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up before the presenter receives this view, so the adapter exists by the
        // time onResume triggers the first load.
        setupViews();
        presenter.updateModel(this);
    }

    @Override
    public void showItems(List<OnBoardItem> i) {
        VisitableAdapter adapter = (VisitableAdapter) recyclerOnBoard.getAdapter();
        // The items are copied into a new list, so later changes to the caller's list do not reach
        // the adapter.
        adapter.setItems(new ArrayList<>(i));
    }

    public void close() {
        finish();
    }

    @Override
    public void requestWifiPermission() {
        // The request code 350 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_WIFI_STATE }, 350);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial or an empty result array leaves the list as it was; the presenter rebuilds it
        // only on a grant for request 350.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 350) {
            presenter.loadOnBoardItems();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadOnBoardItems();
    }
}
