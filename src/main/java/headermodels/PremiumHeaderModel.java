/*
 * Another HeaderItem subtype; its constructor forwards the five header values unchanged to
 * HeaderItem.
 */
package headermodels;

import android.view.View;

public class PremiumHeaderModel extends headeritems.HeaderItem {

    public PremiumHeaderModel(String title, String subtitle, String cardText, String plusText, View avatarView) {
        super(title, subtitle, cardText, plusText, avatarView);
    }
}
