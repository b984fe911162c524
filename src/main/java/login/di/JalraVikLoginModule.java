package login.di;

import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;

/**
 * Ties the login module to JalraVikLoginFormActivity; every binding is inherited from LoginModule.
 */
public class JalraVikLoginModule extends LoginModule<JalraVikLoginFormActivity> {
}
