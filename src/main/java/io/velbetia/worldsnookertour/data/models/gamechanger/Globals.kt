/*
 * Mutable globals model. Every field is nullable and defaults to null, so an absent value reads as
 * null, and Kotlin also gives the class a no-argument constructor.
 */
package io.velbetia.worldsnookertour.data.models.gamechanger

import io.velbetia.worldsnookertour.data.models.gamechanger.notifications.TopicCategory

data class Globals(
    var defaultAuthor: String? = null,
    var websiteStylesheet: String? = null,
    var topicCategories: List<TopicCategory>? = null,
    var deprecatedTopics: List<String>? = null,
    var socialMediaLinks: List<SocialLink>? = null
)
