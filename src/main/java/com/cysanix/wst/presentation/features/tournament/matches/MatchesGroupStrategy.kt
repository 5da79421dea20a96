/*
 * Selects whether a tournament's matches are grouped by round or by date.
 */
package com.cysanix.wst.presentation.features.tournament.matches

enum class MatchesGroupStrategy {
    ROUND,
    DATE
}
