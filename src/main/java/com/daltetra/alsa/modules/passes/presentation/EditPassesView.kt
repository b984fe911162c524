/*
 * Declares the callbacks EditPassesPresenter drives: cancellation info with its pass, the mapped
 * pass list, the current pass, login state, and a web view opened with a URL and JWT.
 */
package com.daltetra.alsa.modules.passes.presentation

import annotations.Keep
import cancellation.CancellationInfo
import com.daltetra.alsa.app.presentation.base.BaseView
import pass.items.PassItem

@Keep
interface EditPassesView : BaseView {
    fun showCancellationInfo(currentPassInfo: CancellationInfo?, currentPassModel: PassItem?)

    fun showEditPasses(editPasses: List<PassItem>)

    fun showCurrentPass(currentPassModel: PassItem)

    fun setLoggedIn(isLogged: Boolean)

    fun openWebView(urlWebView: String?, webLoginJwt: String?)
}
