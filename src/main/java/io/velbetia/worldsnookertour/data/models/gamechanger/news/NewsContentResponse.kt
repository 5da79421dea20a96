/*
 * Response wrapper whose only field is a list of News in body.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger.news

data class NewsContentResponse (
        val body: List<News>
)
