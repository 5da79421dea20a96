/*
 * Image campaign content: image URL and tap link, both possibly null.
 */
package com.cysanix.campaigns.core.data.model

data class CampaignImageItem(val imageUrl: String?, val link: String?) : CampaignContentItem()
