/*
 * Button label resource ids and loading flag for the faces onboarding screen.
 */
package ru.dortavo.smarthome.features.camera.face.screens.onboarding

data class FacesOnboardingUi(
    val topButtonTextResId: Int,
    val bottomButtonTextResId: Int? = null,
    val isLoading: Boolean = false,
)
