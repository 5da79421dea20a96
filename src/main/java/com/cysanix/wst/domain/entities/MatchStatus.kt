/*
 * Match states that are parsed from lowercase status strings.
 */
package com.cysanix.wst.domain.entities

enum class MatchStatus {
    FIXTURE, LIVE, RESULT, WALKOVER, CANCELLED, UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Live" or any unlisted string gives UNKNOWN.
         */
        fun fromValue(value: String) = when (value) {
            "result" -> RESULT
            "fixture" -> FIXTURE
            "live" -> LIVE
            "walkover" -> WALKOVER
            "cancelled" -> CANCELLED
            else -> UNKNOWN
        }
    }
}
