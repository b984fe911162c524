/*
 * Callbacks for opening a registration URL, registering and applying promo codes.
 */
package app.ticket.navigation

interface RegisterNavigator {
    fun openRegisterUrl(registerUrl: String)
    fun onRegisterClicked()
    fun onPromoCodeApplied(code: String)
}
