package com.daltetra.alsa.modules.passengers.presentation.single.adapter.discounts.holders;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter;

import passenger.item.PassengerItem;

/**
 * Abstract base ViewHolder for the discount item types in the single passengers list.
 * Owns shared UI: the info icon (visible or invisible), the discount name label,
 * and the info dialog. Concrete subtypes add their specific controls
 * and must implement updateCheckedState() + onSelectAction().
 */
public abstract class DiscountViewHolder<T extends PassengerItem> extends BaseViewHolder<T> {

  protected SinglePassengerPresenter presenter;
  protected OneButtonDialog dialogs;
  protected T item;

  @BindView(R.id.singlePassengerIconInfo)
  ImageView viewIconInfo;

  @BindView(R.id.singlePassengerLabelTitle)
  AppCompatTextView viewNameDiscount;

  public DiscountViewHolder(
      View itemView,
      SinglePassengerPresenter presenter,
      OneButtonDialog dialogs) {
    super(itemView);
    this.presenter = presenter;
    this.dialogs = dialogs;
  }

  /**
   * The item is stored first because all three updates read it. Subclasses rely on item being set
   * inside updateCheckedState.
   */
  @Override
  public void bind(T item) {
    this.item = item;
    updateCheckedState();
    updateNameDiscount();
    updateIconInfo();
  }

  /**
   * Passes the user's row-tap intent to the presenter.
   * Concrete subtypes implement this to call the correct method.
   */
  protected abstract void onSelectAction();

  /**
   * Syncs the widget's checked state with the model.
   * Concrete subtypes implement this to target their specific widget type.
   */
  protected abstract void updateCheckedState();

  /**
   * Taps anywhere on the row panel reach the subclass through onSelectAction, not through the
   * checkbox or radio button itself.
   */
  @OnClick(R.id.singlePassengerPanelItemDiscount)
  public void onItemSelected() {
    onSelectAction();
  }

  private void onIconInfoClick(View view) {
    showInfoDialog();
  }

  /**
   * The icon is shown only for disabled items. INVISIBLE rather than GONE keeps the row layout
   * unchanged. A recycled holder keeps its earlier click listener, but the icon is hidden.
   */
  private void updateIconInfo() {
    if (item.isDisabled()) {
      viewIconInfo.setVisibility(View.VISIBLE);
      viewIconInfo.setOnClickListener(this::onIconInfoClick);
    } else {
      viewIconInfo.setVisibility(View.INVISIBLE);
    }
  }

  private void updateNameDiscount() {
    viewNameDiscount.setText(item.getName());
  }

  /**
   * The dialog is shared, so its title and body are overwritten on every show.
   */
  private void showInfoDialog() {
    // custom title
    dialogs.setTitleRes(R.string.single_passenger_info_disabled);
    // set body
    dialogs.setBodyText(item.getDocumentNumber());
    // show dialog
    dialogs.show();
  }
}
