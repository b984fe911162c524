/*
 * Contract through which the presenter hands loaded update news to the screen; UpdateNewsActivity
 * implements it.
 */
package com.daltetra.alsa.modules.update.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.modules.update.domain.model.UpdateNews
import rh.ScreenView

@ScreenView
interface UpdateNewsView : BaseView {

	fun showUpdateNews(updateNews: UpdateNews)

}
