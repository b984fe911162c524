/*
 * Campaign repository that forwards each saved campaign to a local data store.
 */
package campaign.data

import app.additionalservices.factory.CampaignLocalDataStore
import campaign.CampaignModel
import campaign.repository.CampaignRepository

class LocalCampaignRepository(private val localCampaignDataStore : CampaignLocalDataStore) : CampaignRepository {

    /**
     * Delegates straight to the store without changing the model.
     */
    override fun save(campaignModel: CampaignModel) {
        localCampaignDataStore.save(campaignModel)
    }
}
