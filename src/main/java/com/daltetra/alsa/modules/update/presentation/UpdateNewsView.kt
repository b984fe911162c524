package com.daltetra.alsa.modules.update.presentation

import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.modules.update.domain.model.UpdateNews
import rh.b_2

@b_2
interface UpdateNewsView : BaseView {

	/**
	 * Receives each loaded result. Its items may be null.
	 */
	fun showUpdateNews(updateNews: UpdateNews)

}
