/*
 * Every saved card gets the same tokenized-card row, and every view type builds a
 * TokenizeCardsViewHolder holding this factory's listener and DateTimeService, so all rows report
 * selection and deletes to one CardsListener.
 */
package app.di.checkout;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.paymentMethods.presentation.adapters.holders.TokenizeCardsViewHolder;

import adapter.AdapterContract;
import adapters.BaseViewHolder;
import app.payment.card.CardModel;
import datetime.DateTimeService;

/**
 * Gives saved cards their row layout and builds the row holders, which report to the listener.
 */
public class TypeFactory implements AdapterContract {

    private final CardsListener listener;
    private final DateTimeService dateTimeService;

    public TypeFactory(CardsListener listener, DateTimeService dateTimeService) {
        this.listener = listener;
        this.dateTimeService = dateTimeService;
    }

    /**
     * The card is ignored; a second row style would need a branch here and in createViewHolder,
     * which ignores viewType too.
     */
    public int getCardLayout(CardModel card) {
        return R.layout.item_tokenize_card;
    }

    @Override
    public BaseViewHolder<?> createViewHolder(View view, int viewType) {
        return new TokenizeCardsViewHolder(view, listener, dateTimeService);
    }
}
