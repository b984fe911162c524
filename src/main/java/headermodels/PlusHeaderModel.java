/*
 * HeaderItem subtype that passes all five header values unchanged to HeaderItem.
 */
package headermodels;

import android.view.View;

public class PlusHeaderModel extends headeritems.HeaderItem {

    public PlusHeaderModel(String title, String subtitle, String cardText, String plusText, View avatarView) {
        super(title, subtitle, cardText, plusText, avatarView);
    }
}
