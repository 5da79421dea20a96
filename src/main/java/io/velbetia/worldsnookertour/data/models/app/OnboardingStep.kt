/*
 * Holds one onboarding step's title, description and drawable resource; being Serializable, it can
 * go into Bundle extras.
 */
package io.velbetia.worldsnookertour.data.models.app

import androidx.annotation.DrawableRes
import java.io.Serializable

data class OnboardingStep(
    val title: String,
    val description: String,
    @DrawableRes val imageRes: Int
) : Serializable
