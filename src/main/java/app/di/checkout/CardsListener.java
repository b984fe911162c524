package app.di.checkout;

import app.payment.card.CardModel;

/**
 * Told of the actions on a saved card row: choosing it as the card to pay with, deleting it, and
 * deleting an expired one.
 */
public interface CardsListener {

    void onCardSelected(CardModel card);

    void showDeleteCardDialog(CardModel card);

    void showDeleteFailedDialog(CardModel card);
}
