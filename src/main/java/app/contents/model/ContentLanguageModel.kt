/*
 * One language version of a content item: id, title, subtitle and URL.
 */
package app.contents.model

data class ContentLanguageModel(
    val id: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val url: String? = null
)
