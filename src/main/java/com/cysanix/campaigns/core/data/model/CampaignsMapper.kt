/*
 * Converts raw campaign entries into typed content items, one per entry, in the same order.
 */
package com.cysanix.campaigns.core.data.model

class CampaignsMapper {
    fun mapCampaignsContent(campaigns: List<CampaignContentApi>): List<CampaignContentItem> =
        campaigns.map { mapCampaignContent(it) }

    fun mapCampaignContent(campaign: CampaignContentApi): CampaignContentItem =
        when (campaign.contentType) {
            ContentType.IMAGE -> CampaignImageItem(campaign.image, campaign.link)
        }
}
