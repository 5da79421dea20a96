/*
 * Wraps a reply whose data field holds the list of StreamlineAd entries.
 */
package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineAd

data class AdvertSlotsResponse (
    val data: List<StreamlineAd>,
)
