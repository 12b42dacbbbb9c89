package com.ixlevio.onboarding.model

import androidx.annotation.DrawableRes

/** One page of the onboarding tour: its title, text, picture and which feature it shows. */
data class OnboardingItem(
    val title: String,
    val description: CharSequence,
    @DrawableRes val imageRes: Int,
    val type: ItemType
) {
    enum class ItemType { GPS, VAAHAN_INFO, FASTAGS, INSURANCE, SAVINGS }
}
