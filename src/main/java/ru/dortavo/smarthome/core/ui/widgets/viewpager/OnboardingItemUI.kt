/*
 * One onboarding page's title, description and Int slide image reference.
 */
package ru.dortavo.smarthome.core.ui.widgets.viewpager

data class OnboardingItemUI(
    val title: String,
    val description: String,
    val slide: Int
)
