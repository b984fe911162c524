/*
 * Binds LoginModule to TicketLoginFormActivity and inherits every binding unchanged.
 */
package login.di;

import com.daltetra.alsa.modules.login.presentation.TicketLoginFormActivity;

public class TicketLoginModule extends LoginModule<TicketLoginFormActivity> {
}
