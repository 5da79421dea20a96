/*
 * Raw campaign entry; its contentType decides how CampaignsMapper maps it.
 */
package com.cysanix.campaigns.core.data.model

class CampaignContentApi(val contentType: ContentType, val content: String?, val image: String?, val link: String?, val title: String?)
