/*
 * Screen states: init, loading, success, or an error carrying its throwable.
 */
package ru.dortavo.smarthome.features.auth.screens.onboarding

sealed class OnboardingState {
    object Init : OnboardingState()
    object Loading : OnboardingState()
    object Success : OnboardingState()

    data class Error(val throwable: Throwable) : OnboardingState()
}
