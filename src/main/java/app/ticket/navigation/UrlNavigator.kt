/*
 * Navigation hook that opens a URL given as a string.
 */
package app.ticket.navigation

interface UrlNavigator {

    fun openUrl(url: String)

}
