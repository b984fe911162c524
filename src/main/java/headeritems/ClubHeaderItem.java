package headeritems;

import android.content.Context;
import android.view.View;

import app.loyalty.LoyaltyLevelKt;

import usermenu.PlusUser;

/**
 * Header for a club member: name, card number and the label of the member's tier.
 */
public class ClubHeaderItem extends headermodels.PremiumHeaderModel {

    public ClubHeaderItem(Context context, PlusUser model, View avatarView) {
        super(model.name, null, model.cardNumber,
                model.tier == null ? null : LoyaltyLevelKt.levelLabel(model.tier, context), avatarView);
    }
}
