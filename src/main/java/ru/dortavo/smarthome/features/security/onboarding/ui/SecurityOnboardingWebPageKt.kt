/*
 * Supplies the URL parts that SecurityOnboardingWebPage joins in this order.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui

internal const val ROOT_URL = "https://portal.example/"

internal const val SOLUTIONS_URL_SEGMENT = "solutions/"

internal const val REMOVE_BACK_BUTTON_QUERY = "backButton=false"
