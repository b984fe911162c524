/*
 * Pairs a content item's id with its per-language versions, both nullable.
 */
package app.contents.model

data class ContentsListModel(
    val id: String? = null,
    val languages: List<ContentLanguageModel>? = null
)
