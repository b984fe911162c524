package usermenu;

import com.daltetra.alsa.modules.login.domain.models.UserLevelEnum;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

/**
 * A loyalty club member as the drawer header shows it: name, card number and tier.
 */
public class PlusUser {

    public final String name;
    public final String cardNumber;
    public final UserLevelEnum tier;

    public PlusUser(UserModel user) {
        this.name = user.getName();
        this.cardNumber = user.getCardNumber();
        this.tier = user.getJalravikLevel();
    }
}
