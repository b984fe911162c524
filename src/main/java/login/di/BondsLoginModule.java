/*
 * Binds LoginModule to BondsLoginFormActivity and inherits every binding unchanged.
 */
package login.di;

import com.daltetra.alsa.modules.login.presentation.BondsLoginFormActivity;

public class BondsLoginModule extends LoginModule<BondsLoginFormActivity> {
}
