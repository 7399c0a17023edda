/*
 * Binds GetOnboardingVideoImpl to the GetOnboardingVideo interface for Dagger, so injecting the
 * interface yields this implementation.
 */
package ru.dortavo.smarthome.features.security.onboarding

import dagger.Binds
import dagger.Module
import ru.dortavo.smarthome.features.security.onboarding.usecase.GetOnboardingVideo
import ru.dortavo.smarthome.features.security.onboarding.usecase.GetOnboardingVideoImpl

@Module
interface SecurityOnboardingModule {

    @Binds
    fun getOnboardingVideo(impl: GetOnboardingVideoImpl): GetOnboardingVideo
}
