/*
 * Shows one DatedItem as a list row made of a header label and an ItemAdditionalServiceView, and
 * reports the row's callbacks to the shared PetsPresenter. bind stores the item, sets the header,
 * then refreshes the service view. Each update branches on whether the item is a KeyedDatedItem.
 * Keyed items get the enabled state, one title, the enabled image and their own description. Other
 * items get the disabled state, the other title, the disabled image and no description.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation.adapters.holders;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

import app.format.DateFormatter;
import app.models.DatedItem;
import app.models.KeyedDatedItem;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.widgets.ItemAdditionalServiceView;
import com.daltetra.alsa.modules.additionalservices.pets.presentation.PetsPresenter;

public class PetViewHolder extends BaseViewHolder<DatedItem> implements ItemAdditionalServiceView.Listener {
    @BindView(R.id.labelHeadTitle)
    TextView labelHeadTitle;

    @BindView(R.id.itemAdditionalServiceView)
    ItemAdditionalServiceView itemAdditionalServiceView;

    private final PetsPresenter presenter;
    /**
     * Holds the last bound item. It is null until the first bind, and both callbacks read it.
     */
    private DatedItem item;
    private DateFormatter dateFormatter;

    public PetViewHolder(View itemView, PetsPresenter presenter, DateFormatter dateFormatter) {
        super(itemView);
        this.presenter = presenter;
        this.dateFormatter = dateFormatter;
    }

    private void updateEnabled() {
        if (item instanceof KeyedDatedItem) {
            itemAdditionalServiceView.setEnabled(true);
        } else {
            itemAdditionalServiceView.setEnabled(false);
        }
    }

    private void updateTitle() {
        // The title resource depends only on whether the item is a KeyedDatedItem.
        int textResId = item instanceof KeyedDatedItem ? 2131953372 : 2131953062;
        itemAdditionalServiceView.setTitle(getContext().getString(textResId));
    }

    private void updateSelection() {
        if (item instanceof KeyedDatedItem) {
            itemAdditionalServiceView.setDescription(((KeyedDatedItem) item).description);
        } else {
            itemAdditionalServiceView.hideDescription();
        }
    }

    /**
     * A null date shows a fixed string. Otherwise the date, formatted by formatMonthNoDot, is
     * inserted into one of two format strings chosen by count. For example, count 0 selects the
     * first string, and a count of 3 selects the second.
     */
    private void updateLabel() {
        if (item.date == null) {
            labelHeadTitle.setText(getContext().getString(2131951799));
        } else if (item.count == 0) {
            labelHeadTitle.setText(String.format(getContext().getString(2131952239), dateFormatter.formatMonthNoDot(item.date)));
        } else {
            labelHeadTitle.setText(String.format(getContext().getString(2131952240), dateFormatter.formatMonthNoDot(item.date)));
        }
    }

    private void updateButtons() {
        if (item instanceof KeyedDatedItem) {
            itemAdditionalServiceView.showEnabledImage();
        } else {
            itemAdditionalServiceView.showDisabledImage();
        }
    }


    private void refresh() {
        updateEnabled();
        updateTitle();
        updateButtons();
        updateSelection();
        // The label is always set, whichever branch the updates above took.
        itemAdditionalServiceView.setValue(item.label);
        // The listener is set again on every bind, so callbacks from a reused row refer to the
        // item bound most recently.
        itemAdditionalServiceView.setListener(this);
    }

    @Override
    public void bind(final DatedItem item) {
        this.item = item;
        updateLabel();
        refresh();
    }

    /**
     * When the view reports it was disabled, the bound item goes to the presenter's onLegSelected.
     */
    @Override
    public void onDisabled() {
        presenter.onLegSelected(item);
    }

    /**
     * When the view reports it was enabled, the bound item becomes the presenter's current
     * selection.
     */
    @Override
    public void onEnabled() {
        presenter.setCurrentSelection(item);
    }
}
