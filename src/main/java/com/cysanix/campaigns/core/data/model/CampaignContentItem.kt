/*
 * Sealed base for mapped campaign content, restricting which kinds may exist.
 */
package com.cysanix.campaigns.core.data.model

sealed class CampaignContentItem
