/*
 * Runs the faces onboarding pager: it reads its arguments from the screen bundle, builds the slide
 * list for the onboarding type, and emits button labels for the current page. obtainArguments must
 * run first, because args, the lazy slide list, emitState and both click handlers all read args.
 * For the camera-connect flow, the final confirm turns on motion detection and camera analytics,
 * and then returns to the home screen. The settings flow only closes the screen.
 */
package ru.dortavo.smarthome.features.camera.face.screens.onboarding

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.widgets.viewpager.OnboardingItemUI
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraEnableMotionDetectionUseCase
import ru.dortavo.smarthome.features.camera.face.domain.FacesRepository
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens.FacesOnboarding.FacesOnboardingType

class FacesOnboardingViewModel @Inject constructor(
    private val cameraEnableMotionDetectionUseCase: CameraEnableMotionDetectionUseCase,
    private val externalScreens: CameraDependencies.ExternalScreens,
    private val facesRepository: FacesRepository,
    private val resources: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Set only in obtainArguments; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var args: FacesScreens.FacesOnboarding.Args

    private val _state = MutableStateFlow<FacesOnboardingUi?>(null)
    /**
     * Collectors receive nothing until the first emitState call replaces the initial null.
     */
    val state: Flow<FacesOnboardingUi> get() = _state.filterNotNull()

    /**
     * Built on first access and then fixed, so it reflects the args present at that moment.
     * obtainArguments triggers that access through emitState(0).
     */
    private val items: List<OnboardingItemUI> by lazy {
        val items = listOf(
            OnboardingItemUI(
                getString(R.string.faces_onboarding_scene1_title),
                getString(R.string.faces_onboarding_scene1_subtitle),
                R.drawable.pic_faces_onboarding_slide_1
            ),
            OnboardingItemUI(
                getString(R.string.faces_onboarding_scene2_title),
                getString(R.string.faces_onboarding_scene2_subtitle),
                R.drawable.pic_faces_onboarding_slide_2
            ),
            OnboardingItemUI(
                getString(R.string.faces_onboarding_scene3_title),
                getString(R.string.faces_onboarding_scene3_subtitle),
                R.drawable.pic_faces_onboarding_slide_3
            )
        )

        if (args.facesOnboardingType == FacesOnboardingType.CAMERA_CONNECT) {
            items
        } else {
            // Drops the first slide, leaving two slides (slides 2 and 3); subList returns a view
            // over the three-item list.
            items.subList(1, items.size) // remove first step for from settings
        }
    }
    val pages: List<OnboardingItemUI> get() = items

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // requireNotNull throws IllegalArgumentException when the bundle is absent, and each !!
        // throws if the "data" entry is missing.
        requireNotNull(arguments).also { bundle ->
            args =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later the type-checked overload is used; older releases fall
                    // back to the generic call below.
                    bundle.getParcelable(
                        "data",
                        FacesScreens.FacesOnboarding.Args::class.java
                    )!!
                } else {
                    bundle.getParcelable<FacesScreens.FacesOnboarding.Args>("data")!!
                }
            emitState(currentPage = 0)
        }
    }

    @Suppress("MagicNumber")
    fun emitState(currentPage: Int) {
        // Only the last index gets the final buttons. Camera connect has three slides, so page 2
        // shows "turn on" and "later". Settings has two slides, so page 1 shows "understood" with
        // no bottom button. Every other page shows only "next".
        if (currentPage == items.size - 1) {
            _state.value = FacesOnboardingUi(
                topButtonTextResId = when (args.facesOnboardingType) {
                    FacesOnboardingType.CAMERA_CONNECT -> R.string.faces_onboarding_button_turn_on
                    FacesOnboardingType.FROM_SETTINGS -> R.string.faces_onboarding_button_understood
                },
                bottomButtonTextResId = when (args.facesOnboardingType) {
                    FacesOnboardingType.CAMERA_CONNECT -> R.string.faces_onboarding_button_later
                    FacesOnboardingType.FROM_SETTINGS -> null
                }
            )
        } else {
            _state.value = FacesOnboardingUi(
                topButtonTextResId = R.string.onboarding_button_next
            )
        }
    }

    fun onNextClicked() {
        when (args.facesOnboardingType) {
            FacesOnboardingType.CAMERA_CONNECT -> {
                // When cameraPublicId is null, the click does nothing: no loading state and no
                // navigation.
                args.cameraPublicId?.let { id ->
                    launch {
                        // Both calls share one failure path, so if enabling motion detection
                        // throws, the analytics switch is never attempted.
                        runCatching {
                            // copy on a null state yields null, so the loading flag only shows
                            // after emitState has run.
                            _state.value = _state.value?.copy(isLoading = true)
                            // With no cameraId, motion detection is skipped, but analytics is
                            // still switched on.
                            args.cameraId?.let {
                                cameraEnableMotionDetectionUseCase.invoke(
                                    CameraType.MTS_LANDEDEX,
                                    null,
                                    null,
                                    it,
                                    true
                                )
                            }
                            facesRepository.switchAnalyticsInCamera(
                                cameraPublicId = id,
                                isEnabled = true
                            )
                        }.onSuccess {
                            // Loading is cleared before navigating away, and on failure it is
                            // cleared after the error is shown.
                            _state.value = _state.value?.copy(isLoading = false)
                            router.backTo(externalScreens.home())
                        }.onFailure {
                            showError(this@FacesOnboardingViewModel)
                            _state.value = _state.value?.copy(isLoading = false)
                        }
                    }
                }
            }
            FacesOnboardingType.FROM_SETTINGS -> closeScreen()
        }
    }

    fun onLaterClicked() {
        when (args.facesOnboardingType) {
            FacesOnboardingType.CAMERA_CONNECT -> {
                // Skips the remaining steps and returns straight to the home screen.
                router.backTo(externalScreens.home())
            }
            FacesOnboardingType.FROM_SETTINGS -> {
                TODO()
            }
        }
    }

    fun closeScreen() = router.back()

    /**
     * True only for the settings flow; camera connect returns false.
     */
    fun needClose(): Boolean {
        return args.facesOnboardingType == FacesOnboardingType.FROM_SETTINGS
    }
}
