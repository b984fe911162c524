/*
 * An interstitial's id, display window as datetime strings, URL and show-once flag.
 */
package app.contents.model

data class InstertitialModel(
    val id: String?,
    val datetimeIni: String?,
    val datetimeEnd: String?,
    val showOnce: Boolean,
    val url: String?
)
