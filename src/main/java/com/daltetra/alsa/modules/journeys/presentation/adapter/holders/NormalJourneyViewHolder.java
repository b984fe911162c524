/*
 * Shows one JourneyViewModel as a list row. bind() builds a new ContentJourneyPresenter for the
 * row's view and registers this holder as both its listener and its info callback. It then runs
 * the controller's update calls and sets the row background. Each callback passes its arguments
 * unchanged to the JourneyPresenter given at construction, so the row keeps no selection state of
 * its own. The private helpers read journeyState and itemController, which stay null until the
 * first bind.
 */
package com.daltetra.alsa.modules.journeys.presentation.adapter.holders;

import adapters.BaseViewHolder;

import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.journeys.domain.model.FareModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.presentation.JourneyPresenter;
import com.daltetra.alsa.modules.journeys.presentation.views.ContentJourneyView;
import com.daltetra.alsa.modules.journeys.presentation.views.ContentJourneyPresenter;

import app.format.DateFormatter;
import journeys.presentation.JourneyViewModel;

/**
 * One journey row. It passes fare, package and message events from its ContentJourneyPresenter to the
 * shared JourneyPresenter.
 */
public class NormalJourneyViewHolder extends BaseViewHolder<JourneyViewModel>
        implements ContentJourneyPresenter.JourneyPresenterListener, ContentJourneyPresenter.JourneyInfoCallback {
    @BindView(R.id.itemJourney)
    ContentJourneyView contentJourneyView;
    /**
     * Model from the latest bind; null before the first bind.
     */
    JourneyViewModel journeyState;
    JourneyPresenter presenter;
    /**
     * Replaced by a new instance on every bind, so it always matches the current journeyState.
     */
    ContentJourneyPresenter itemController;
    private final DateFormatter displayConfig;

    @BindView(R.id.viewStateItem)
    View viewStateItem;

    public NormalJourneyViewHolder(View view, JourneyPresenter presenter, DateFormatter dateFormatter) {
        super(view);
        this.presenter = presenter;
        this.displayConfig = dateFormatter;
    }

    /**
     * The row counts as valid when its model accepts its own base fare.
     */
    private boolean isSelectionValid() {
        return journeyState.isFareCompatible(journeyState.getBaseFare());
    }

    private void maybeShowDetails() {
        // The secondary button is refreshed only when the shared presenter reports a bus
        // destination.
        if (presenter.isBusDestination())
            itemController.updateSecondaryButton();
    }

    private void showDetails() {
        itemController.updateFlexButton();
    }

    /**
     * The enabled state follows fare validity, while the background depends only on isSelected, so
     * a row can show as selected while disabled.
     */
    private void updateBackground() {
        boolean b = isSelectionValid();
        viewStateItem.setEnabled(b);
        if (journeyState.isSelected())
            contentJourneyView.setJourneyBackground(ContextCompat.getDrawable(getContext(), R.drawable.alsa_background_journey_selected));
        else
            contentJourneyView.setJourneyBackground(ContextCompat.getDrawable(getContext(), R.drawable.alsa_background_journey));
    }

    @Override
    public void onFareModeChanged(int position, boolean useFlex) {
        presenter.selectJourney(position, useFlex);
    }

    @Override
    public void onFarePackageChosen(JourneyModel journeyModel, FarePackageModel farePackageModel, int position) {
        presenter.selectPackage(journeyModel, farePackageModel, position);
    }

    @Override
    public void showJourney(JourneyModel journeyModel) {
        presenter.onJourneySelected(journeyModel);
    }

    @Override
    public void onFareChosen(JourneyModel journeyModel, FareModel fareModel, int position) {
        presenter.selectFare(journeyModel, fareModel, position);
    }

    @Override
    public void onFarePackageDetail(JourneyModel journeyModel, FarePackageModel farePackageModel, int position) {
        presenter.showPackageDetail(journeyModel, farePackageModel, position);
    }

    @Override
    public void bind(JourneyViewModel journeyState) {
        this.journeyState = journeyState;
        itemController = new ContentJourneyPresenter(getContext(), journeyState, contentJourneyView, displayConfig);
        // The adapter position is read once, at bind time, and kept by the controller.
        itemController.setPosition(getAdapterPosition());
        itemController.setListener(this);
        itemController.setInfoCallbackListener(this);
        // Flex is turned on only when the shared presenter holds a promotion code.
        itemController.setFlexEnabled(presenter.hasPromotionCode());
        // Full refresh first, then the fare, flex and secondary buttons, and finally the
        // background, which reads the freshly bound model.
        itemController.updateAll();
        itemController.updateFareButton();
        showDetails();
        maybeShowDetails();
        updateBackground();
    }

    @Override
    public void onPriceShown(String s) {
        // Price text goes to showMessage, while onMessageShown below goes to showNotice.
        presenter.showMessage(s);
    }

    @Override
    public void onMessageShown(String s) {
        presenter.showNotice(s);
    }
}
