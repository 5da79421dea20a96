/*
 * Sort options whose value strings match the names of the Player rank fields.
 */
package com.cysanix.wst.domain.entities

enum class PlayerSortType(val value: String) {
    WORLD_RANK("worldRank"),
    ONE_YEAR_RANK("oneYearRank")
}
