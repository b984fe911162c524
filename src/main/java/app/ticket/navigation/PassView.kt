/*
 * Lets a screen display pass details given as a PassDetailItem.
 */
package app.ticket.navigation

import pass.items.PassDetailItem

interface PassView {
    fun showPass(passViewModel: PassDetailItem)
}
