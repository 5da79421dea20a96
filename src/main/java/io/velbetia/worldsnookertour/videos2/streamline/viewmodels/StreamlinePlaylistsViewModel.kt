package io.velbetia.worldsnookertour.videos2.streamline.viewmodels

import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject

import io.velbetia.worldsnookertour.videos2.streamline.models.StreamlineContent

/**
 * Holds the response shapes of the playlist endpoints (GET v2/playlists and
 * GET v2/playlists/{playlistID}).
 */
class StreamlinePlaylistsViewModel : ViewModel() {

    data class PlaylistResponse(val data: List<JsonObject>)

    data class PlaylistVideosResponse(val data: List<StreamlineContent>)
}
