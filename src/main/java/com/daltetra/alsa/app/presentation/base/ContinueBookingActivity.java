package com.daltetra.alsa.app.presentation.base;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.barlayout.CustomAppBarLayout;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.toolbars.BaseToolbar;

import app.resources.ResourceDimens;

/**
 * Screen built on a shared layout with an app bar, a content area and a next button, whose tap
 * goes to onClickDorreFenButton.
 */
public abstract class ContinueBookingActivity extends BaseActivity {

  /**
   * This field hides the navigator field of the same name declared in BaseActivity.
   */
  protected Navigator navigator;

  protected ResourceDimens dimenCommons;
  @BindView(R.id.appBarLayout)
  protected CustomAppBarLayout appBarLayout;
  @BindView(R.id.contentView)
  protected View contentView;
  @BindView(R.id.viewNextButton)
  protected RedButton viewNextButton;

  @BindView(R.id.linearButtonNext)
  protected View viewNextLayout;

  @Override
  protected int getLayoutResId() {
    return R.layout.view_base_continue_sheet;
  }

  protected int getContentLayoutId() {
    return getLayoutId();
  }

  /** The words of the next button. */
  protected abstract int getNextButtonTextId();

  @Override
  protected void bindViews() {
    super.bindViews();
    viewNextButton.setText(getNextButtonTextId());
  }

  /** The toolbar goes in the app bar, as the screen's action bar. */
  protected <T extends BaseToolbar> void setToolbar(T toolbar) {
    toolbar.initComponents();
    appBarLayout.setToolbar(toolbar.getToolbar());
    setSupportActionBar(toolbar.getToolbar());
  }

  public void enablePayButton() {
    viewNextButton.setEnabled(true);
  }

  public void disablePayButton() {
    viewNextButton.setEnabled(false);
  }

  public void displayProcessing(String message) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  @OnClick(R.id.viewNextButton)
  public void onClickContinue() {
    onClickDorreFenButton();
  }

  public abstract void onClickDorreFenButton();
}
