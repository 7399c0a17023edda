/*
 * Picks the first screen from the authorization and onboarding state: main when authorized and
 * onboarded, onboarding when authorized but not onboarded.
 */
package ru.dortavo.smarthome.features.auth.domain

import javax.inject.Inject
import ru.dortavo.smarthome.features.auth.AuthDependencies
import ru.dortavo.smarthome.features.auth.screens.AuthScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

class GetStartScreenUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val externalScreens: AuthDependencies.ExternalScreens,
) {
    operator fun invoke(): SupportAppScreen {
        return when {
            authRepository.isAuthorized() && authRepository.isOnboardingPassed -> {
                externalScreens.main()
            }

            authRepository.isAuthorized() && !authRepository.isOnboardingPassed -> {
                AuthScreens.Onboarding()
            }

            else -> {
                // Reached whenever isAuthorized() is false, regardless of isOnboardingPassed.
                AuthScreens.Welcome()
            }
        }
    }
}
