/*
 * Binds LoginModule to WelcomeLoginFormActivity and inherits every binding unchanged.
 */
package login.di;

import com.daltetra.alsa.modules.login.presentation.WelcomeLoginFormActivity;

public class WelcomeLoginModule extends LoginModule<WelcomeLoginFormActivity> {
}
