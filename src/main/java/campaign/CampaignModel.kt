/*
 * Holds five campaign strings, a long date and an expiry flag.
 */
package campaign

data class CampaignModel(
    private var campaign: String,
    private var content: String,
    private var medium: String,
    private var source: String,
    private var term: String,
    private var date: Long,
    private var isExpired: Boolean
)
