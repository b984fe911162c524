/*
 * Maps a wallet payment API response to a PaymentCard built from its locator alone; a null
 * response throws NullPointerException.
 */
package app.wallet2;

import com.daltetra.alsa.modules.bookingpayment.walletpayment.data.model.ApiResponseWalletPayment;

import app.walletpayment.PaymentCard;

public class WalletPaymentMapper {
    public PaymentCard toModel(ApiResponseWalletPayment entity) {
        return new PaymentCard(entity.getLocator());
    }
}
