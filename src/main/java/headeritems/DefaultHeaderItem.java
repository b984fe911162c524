package headeritems;

import android.view.View;

/**
 * Header for a user who is not logged in: only the avatar; the header view shows its default title.
 */
public class DefaultHeaderItem extends HeaderItem {

    public DefaultHeaderItem(View avatarView) {
        super(null, null, null, null, avatarView);
    }
}
