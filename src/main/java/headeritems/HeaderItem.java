package headeritems;

import android.view.View;

import headermodels.HeaderModel;

/**
 * A menu header built by the home menu and bound to the header view.
 */
public abstract class HeaderItem extends HeaderModel {

    public HeaderItem(String title, String subtitle, String cardText, String plusText, View avatarView) {
        super(title, subtitle, cardText, plusText, avatarView);
    }
}
