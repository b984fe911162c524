/*
 * Top-level wrapper holding the possibly null list of content items.
 */
package app.contents.model

data class ContentsModel(
	val contents: List<ContentsListModel>? = null
)
