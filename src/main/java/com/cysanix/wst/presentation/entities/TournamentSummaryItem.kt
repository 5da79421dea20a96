package com.cysanix.wst.presentation.entities

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import java.time.LocalDate

/** Used in Tournament Centre */
data class TournamentSummaryItem(
    val id: String,
    val dataProviderId: Long,
    val webTournamentId: Long?,
    val backgroundUrl: String,
    val name: String,
    val subtitle: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val shouldShowTournamentCentre: Boolean,
    val shouldShowTickets: Boolean,
    val status: String,
    @ColorInt val colour: Int,
    @DrawableRes val placeholder: Int?,
    val drawUrl: String?
)
