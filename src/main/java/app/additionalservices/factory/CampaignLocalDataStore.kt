package app.additionalservices.factory

import app.cache.Cache
import campaign.CampaignModel

/**
 * Stores the last campaign on disk; a newer one replaces it.
 */
class CampaignLocalDataStore(private val cache: Cache) {

    fun save(campaignModel: CampaignModel) {
        cache.put(KEY_CAMPAIGN, campaignModel)
    }

    companion object {
        private const val KEY_CAMPAIGN = "campaign"
    }
}
