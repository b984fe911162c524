/*
 * Binds an Item into an ItemAdditionalServiceView row: bind stores the item and bindViews then
 * sets the enabled state, title, image, description and value, and registers this holder as the
 * view's listener. Each state choice hangs on whether the item is a SpecialItem. A SpecialItem row
 * is enabled, shows the enabled image and uses the selected count string; any other Item is
 * disabled, shows the disabled image and uses the unselected string. The class is abstract, and
 * the presenter is kept in a protected field for subclasses.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation.adapters.holders;

import itinerary.Item;
import itinerary.SpecialItem;

import adapters.BaseViewHolder;

import android.view.View;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ItemAdditionalServiceView;
import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter;

public abstract class ItemCydaVikViewHolder extends BaseViewHolder<Item>
  implements ItemAdditionalServiceView.Listener {
  @BindView(R.id.itemAdditionalServiceView) ItemAdditionalServiceView itemAdditionalServiceView;

  protected final CydaVikPresenter presenter;
  protected Item item;

  public ItemCydaVikViewHolder(View itemView, CydaVikPresenter presenter) {
    super(itemView);
    this.presenter = presenter;
  }

  private void updateEnabledState() {
    if (item instanceof SpecialItem) {
      itemAdditionalServiceView.setEnabled(true);
    } else {
      itemAdditionalServiceView.setEnabled(false);
    }
  }

  private void updateSelectionState() {
    if (item instanceof SpecialItem) {
      itemAdditionalServiceView.showEnabledImage();
    } else {
      itemAdditionalServiceView.showDisabledImage();
    }
  }

  //Private methods
  private void bindViews() {
    // The three update steps read the item field, so bind must assign it first.
    updateEnabledState();
    updateDescription();
    updateSelectionState();
    itemAdditionalServiceView.setDescription(item.name);
    itemAdditionalServiceView.setValue(item.code);
    // The holder registers itself, so this view's callbacks come back to this holder's listener
    // methods.
    itemAdditionalServiceView.setListener(this);
  }

  //Private methods bind viewholder
  private void updateDescription() {
    String title;
    if (item instanceof SpecialItem) {
      // The item's count is formatted into the string resource; a null item would fail here,
      // because instanceof has already returned false for it.
      title = getContext().getString(R.string.count_bicycle_selected, item.count);
    } else {
      title = getContext().getString(R.string.count_bicycle_unselected, item.count);
    }
    itemAdditionalServiceView.setTitle(title);
  }

  //Override methods
  @Override public void bind(Item item) {
    // Each row rebind replaces the stored item, and bindViews then refreshes every part of the
    // view from the new item.
    this.item = item;
    bindViews();
  }
}
