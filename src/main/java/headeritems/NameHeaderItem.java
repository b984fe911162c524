package headeritems;

import android.content.Context;
import android.view.View;

import com.daltetra.alsa.R;

import usermenu.RegisteredUser;

/**
 * Header for a registered user: name, email and the invitation to join the club.
 */
public class NameHeaderItem extends headermodels.PlusHeaderModel {

    public NameHeaderItem(Context context, RegisteredUser model, View avatarView) {
        super(model.name, model.email, null, context.getString(R.string.drawer_member_get_plus), avatarView);
    }
}
