package usermenu;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

/**
 * A registered user, not in the loyalty club, as the drawer header shows it.
 */
public class RegisteredUser {

    /** Avatar initials. */
    public final String text;
    public final String name;
    public final String email;

    public RegisteredUser(UserModel user) {
        this.text = user.getNameAvatar();
        this.name = user.getName();
        this.email = user.getEmail();
    }
}
