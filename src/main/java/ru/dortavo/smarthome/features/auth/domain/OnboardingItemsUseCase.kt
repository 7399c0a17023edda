/*
 * Builds the onboarding pages from app resources, resolving the title and subtitle strings through
 * ResourcesProvider and pairing them with slide drawables. The caller receives a ready list of
 * OnboardingItem values.
 */
package ru.dortavo.smarthome.features.auth.domain

import javax.inject.Inject

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

class OnboardingItemsUseCase @Inject constructor(
    private val resources: ResourcesProvider
) {

    /**
     * Returns three items in fixed order, scene 1 to 3. The strings are looked up again on every
     * call, so they follow the current resources.
     */
    fun getItems(): List<OnboardingItem> {
        return listOf(
            OnboardingItem(
                title = resources.getString(R.string.onboarding_scene1_title),
                description = resources.getString(R.string.onboarding_scene1_subtitle),
                slide = R.drawable.pic_onboarding_slide_1
            ),
            OnboardingItem(
                title = resources.getString(R.string.onboarding_scene2_title),
                description = resources.getString(R.string.onboarding_scene2_subtitle),
                slide = R.drawable.pic_onboarding_slide_2
            ),
            OnboardingItem(
                title = resources.getString(R.string.onboarding_scene3_title),
                description = resources.getString(R.string.onboarding_scene3_subtitle),
                slide = R.drawable.pic_onboarding_slide_3
            ),
        )
    }
}
