/*
 * Declares one operation: saving a CampaignModel, with no result returned.
 */
package campaign.repository

import campaign.CampaignModel

interface CampaignRepository {

    fun save(campaignModel: CampaignModel)
}
