/*
 * View holder for a "show more" row that shows no item data. A click on its title asks the list
 * presenter to restore hidden services. Either of two presenter types can be passed in, but only
 * an AdditionalServicesPresenter reacts to the click.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders;

import adapters.BaseViewHolder;

import android.view.View;

import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.additionalservices.changes.presentation.AdditionalServicesChangesPresenter;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesPresenter;

import app.additionalservices.model.SimpleAdditionalService;

public class ShowMoreViewHolder extends BaseViewHolder<SimpleAdditionalService> {

    /**
     * Typed as the shared BasePresenter so both constructors fill one field; onActionClick checks
     * the concrete type.
     */
    private final BasePresenter presenter;

    /**
     * Instantiates a new view holder.
     *
     * @param view the view
     */
    public ShowMoreViewHolder(View view, AdditionalServicesPresenter presenter) {
        super(view);
        this.presenter = presenter;

    }

    public ShowMoreViewHolder(View view, AdditionalServicesChangesPresenter presenter) {
        super(view);
        this.presenter = presenter;

    }

    /**
     * Does nothing; this holder shows no item data.
     *
     * @param item the view model
     */
    @Override
    public void bind(SimpleAdditionalService item) {

    }

    @OnClick(R.id.label_title)
    public void onActionClick() {
        // With an AdditionalServicesChangesPresenter, the click does nothing.
        if (presenter instanceof AdditionalServicesPresenter) {
            ((AdditionalServicesPresenter) presenter).restoreHiddenServices();
        }
    }

}
