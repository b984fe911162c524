/*
 * Declares the calls a presenter makes on the inbox screen: empty state, the message list, opening
 * campaigns or links, and user login state.
 */
package com.daltetra.alsa.modules.inbox.presentation

import adapter.Visitable
import com.daltetra.alsa.app.presentation.base.BaseView
import annotations.Keep

@Keep
interface InboxView : BaseView {
    fun showEmpty()
    fun showMessages(messages: ArrayList<Visitable<*>>)
    fun openCampaign(campaignId: String)
    fun openActionUrl(actionUrl: String?)
    fun resetUserState()
    fun refreshUserInfo()
    fun setLogged(isLogged: Boolean)
}
