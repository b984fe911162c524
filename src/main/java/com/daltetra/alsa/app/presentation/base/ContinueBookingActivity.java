package com.daltetra.alsa.app.presentation.base;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.barlayout.CustomAppBarLayout;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenListener;
import com.daltetra.alsa.modules.dorrefen.presentation.DorreFenView;

import app.resources.ResourceDimens;

/**
 * Screen built on a shared layout with an app bar, a content area and a next button, whose tap
 * goes to onClickDorreFenButton.
 */
public abstract class ContinueBookingActivity extends BaseActivity implements DorreFenView, DorreFenListener {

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

  /**
   * setupContentView inflates this id into contentView, so getNextButtonTextId must return a
   * layout resource or zero.
   */
  protected int getContentLayoutId() {
    return getNextButtonTextId();
  }

  protected abstract int getNextButtonTextId();

  @OnClick(R.id.viewNextButton)
  public void onClickContinue() {
    onClickDorreFenButton();
  }

  @Override
  public abstract void onClickDorreFenButton();
}
