package com.daltetra.alsa.modules.update.domain.model

/**
 * What the versions newer than the installed one bring, one item per novelty.
 */
data class UpdateNews(val items: List<UpdateNewsItem>?)

data class UpdateNewsItem(val title: String?, val description: String?)
