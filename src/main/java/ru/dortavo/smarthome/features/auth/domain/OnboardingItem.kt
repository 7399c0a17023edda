/*
 * Holds one onboarding page: its title and description text and the drawable resource id of its
 * slide.
 */
package ru.dortavo.smarthome.features.auth.domain

data class OnboardingItem(
    val title: String,
    val description: String,
    val slide: Int,
)
