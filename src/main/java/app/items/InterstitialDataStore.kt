package app.items

/**
 * Keeps the URL of the last interstitial shown.
 */
interface InterstitialDataStore {
    fun getUrl(): String?
    fun setUrl(url: String)
}
