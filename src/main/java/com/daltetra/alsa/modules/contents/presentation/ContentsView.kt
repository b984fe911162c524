/*
 * Contract through which the presenter hands the screen its list of displayable items.
 */
package com.daltetra.alsa.modules.contents.presentation

import annotations.Keep
import com.daltetra.alsa.app.presentation.base.BaseView
import adapter.Visitable

@Keep
interface ContentsView : BaseView {
    fun showContents(languageContents : ArrayList<Visitable<*>>)
}
