/*
 * Shows one pass in a list row and sends taps on the use button to the booking presenter. bind
 * stores the item, and then each helper reads it to set the background, title, progress bar, date
 * text, trip count and button style. Two values drive the layout. A category of "9" gives a
 * coloured row, hides the bar and trip count, and routes taps to onUseBonusPass. For other
 * categories, types "10", "87", "88" and "89" show a full bar and a booked-trips count, and all
 * other types show progress against total. getCategory and getType must not return null, because
 * methods are called on their results.
 */
package com.daltetra.alsa.modules.passes.presentation.adapter.holders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentLittleButton;
import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;

import adapters.BaseViewHolder;

import sl.PassItem;

public class PassesViewHolder extends BaseViewHolder<PassItem> {

    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textRemainingTickets)
    TextView textRemainingTickets;
    @BindView(R.id.buttonUsePass)
    TransparentLittleButton buttonUsePass;
    @BindView(R.id.viewPassParent)
    ConstraintLayout viewPassParent;

    private final BookingPresenter presenter;
    /**
     * Holds the last bound item. The click handler reads it, so a tap acts on the pass the row
     * currently shows.
     */
    private PassItem item;

    public PassesViewHolder(View itemView, BookingPresenter presenter) {
        super(itemView);
        // Runs the generated PassesViewHolder_ViewBinding, which fills the @BindView fields and
        // attaches the click listener to the use button.
        ButterKnife.bind(this, itemView);
        this.presenter = presenter;
    }

    @Override
    public void bind(PassItem item) {
        this.item = item;
        bindBackground();
        bindTitle();
        bindProgress();
        bindDate();
        bindRemainingTickets();
        bindUseButton();
    }

    private void bindBackground() {
        if (!item.getCategory().isEmpty() && item.getCategory().equals("9")) {
            viewPassParent.setBackgroundColor(ContextCompat.getColor(getContextOrNull(), R.color.humming_bird));
        } else {
            viewPassParent.setBackgroundColor(ContextCompat.getColor(getContextOrNull(), R.color.white));
        }
    }

    private void bindDate() {
        // Picks the date text by type. "87" or "88" give the 30-day text, "71" gives the 365-day
        // text, and any other type formats the sell-by date into a string resource.
        if (item.getType().equals("87") || item.getType().equals("88")) {
            textDate.setText("Vigencia 30 días desde el primer viaje");
        } else if (item.getType().equals("71")) {
            textDate.setText("Vigencia 365 días desde el primer viaje");
        } else {
            textDate.setText(String.format(getContextOrNull().getResources().getString(R.string.traveller_passes_sell_by_date), item.getSellByDate()));
        }
    }

    private void bindUseButton() {
        if (!item.getCategory().isEmpty() && item.getCategory().equals("9")) {
            buttonUsePass.setCustomBackground(R.drawable.background_bonus_qr);
            buttonUsePass.setTextColor(ContextCompat.getColor(getContextOrNull(), R.color.white));
        } else {
            buttonUsePass.setCustomBackground(R.drawable.background_button_transparent_orange);
            buttonUsePass.setTextColor(ContextCompat.getColor(getContextOrNull(), R.color.sunset_orange));
        }
        // The label is uppercased using the default locale.
        buttonUsePass.setText(getContextOrNull().getResources().getString(R.string.traveller_passes_use_button).toUpperCase());
    }

    private void bindProgress() {
        if (!item.getCategory().isEmpty() && item.getCategory().equals("9")) {
            progressBar.setVisibility(View.GONE);
        } else {
            // These four types fill the bar to its current max and ignore total and progress.
            // The bar is made visible on this path too.
            if (item.getType().equals("10") || item.getType().equals("87") || item.getType().equals("88") || item.getType().equals("89")) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progressBar.getMax());
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // Example: with total 10 and progress 4, the bar shows 4 of 10. Only this branch
                // sets the max, so a row of one of the four special types keeps whatever max was
                // last set on this bar.
                progressBar.setMax(item.getTotal());
                progressBar.setProgress(item.getProgress());
            }
        }
    }

    private void bindTitle() {
        textTitle.setText(item.getTitle());
    }

    private void bindRemainingTickets() {
        if (!item.getCategory().isEmpty() && item.getCategory().equals("9")) {
            textRemainingTickets.setVisibility(View.GONE);
        } else {
            textRemainingTickets.setVisibility(View.VISIBLE);
            if (item.getType().equals("10") || item.getType().equals("87") || item.getType().equals("88") || item.getType().equals("89")) {
                String bt = getContextOrNull().getString(R.string.text_booked_trips) + " " + item.getBookedTrips();
                textRemainingTickets.setText(bt);
            } else {
                // With progress 4 and total 10, the format string receives 4 and then 10 as its
                // two arguments.
                textRemainingTickets.setText(String.format(getContextOrNull().getResources().getString(R.string.traveller_passes_trips_remaining), item.getProgress(), item.getTotal()));
            }
        }
    }

    @OnClick(R.id.buttonUsePass)
    void onClickUse() {
        // Uses the same category test as the styling, so a row styled as category "9" always calls
        // onUseBonusPass.
        if (!item.getCategory().isEmpty() && item.getCategory().equals("9")) {
            presenter.onUseBonusPass(item);
        } else {
            presenter.onUsePass(item);
        }
    }

}
