/*
 * Decides where the user goes after the camera presentation screen closes. obtainArguments must
 * run first because closeScreen reads the lateinit args. When opened from settings, the screen
 * simply goes back. Otherwise a coroutine asks whether face recognition is available, saves the
 * face-recognition onboarding flag and navigates to the next screen. The loading flow is true only
 * while that check runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.present

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.face.domain.IsFaceRecognitionAvailableUseCase
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

class AddCameraPresentViewModel @Inject constructor(
    private val isFaceRecognitionAvailable: IsFaceRecognitionAvailableUseCase,
    private val onboardingRepository: OnboardingRepository,
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * Reading this before obtainArguments throws UninitializedPropertyAccessException.
     */
    private lateinit var args: CameraScreens.CameraPresent.Args
    private val _isLoading = MutableStateFlow(false)

    /**
     * Exposed as a read-only Flow so that only this class changes the value.
     */
    fun isLoading(): Flow<Boolean> = _isLoading

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Throws IllegalArgumentException when no bundle was passed.
        requireNotNull(arguments)
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", CameraScreens.CameraPresent.Args::class.java)
        } else {
            arguments.getParcelable("data")
        }
        // The !! throws NullPointerException when the key is absent. On older APIs the cast throws
        // ClassCastException if the stored parcelable is another type.
        args = parcelable!! as CameraScreens.CameraPresent.Args
    }

    fun closeScreen() {
        // The settings path skips the availability check, the loader and the onboarding flag.
        if (args.routeFromSettings) {
            router.back()
        } else {
            launch {
                _isLoading.value = true
                // runCatching keeps an exception from the use case from escaping the coroutine, so
                // the loader reset below still runs. On success the flag is set to false, and the
                // user goes to the faces onboarding screen or to a new main-flow root.
                runCatching { isFaceRecognitionAvailable(args.cameraType, args.cameraId) }
                    .onSuccess { isAvailable ->
                        onboardingRepository.setShouldShowOnboarding(
                            key = FeaturesPreferencesStore.FeaturePreferenceKey.ONBOARDING_FACE_RECOGNITION,
                            shouldShow = false,
                        )
                        if (isAvailable) {
                            router.navigateTo(
                                FacesScreens.FacesOnboarding(
                                    facesOnboardingType = FacesScreens.FacesOnboarding.FacesOnboardingType.CAMERA_CONNECT,
                                    cameraPublicId = args.cameraPublicId,
                                    cameraId = args.cameraId,
                                    cameraType = args.cameraType
                                )
                            )
                        } else {
                            router.newRootScreen(AppScreens.MainFlow())
                        }
                    }
                    .onFailure {
                        // On failure the flag is set to true, together with the same camera data
                        // the onboarding screen would have received. The user stays on this screen
                        // and sees an error.
                        onboardingRepository.setShouldShowOnboarding(
                            key = FeaturesPreferencesStore.FeaturePreferenceKey.ONBOARDING_FACE_RECOGNITION,
                            shouldShow = true,
                            data = FacesScreens.FacesOnboarding.Args(
                                facesOnboardingType = FacesScreens.FacesOnboarding.FacesOnboardingType.CAMERA_CONNECT,
                                cameraPublicId = args.cameraPublicId,
                                cameraId = args.cameraId,
                                cameraType = args.cameraType
                            ),
                        )
                        showError(this@AddCameraPresentViewModel)
                    }
                // Runs after either branch, so the button can be pressed again.
                _isLoading.value = false
            }
        }
    }
}
