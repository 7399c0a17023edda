/*
 * Holds the state and actions of the security onboarding landing. It reads the device common type
 * from the screen arguments and maps it to the OnboardingUi that the fragment collects. Each
 * button tap first sends an analytics event built from the stored common type. The tutorial tap
 * then opens the onboarding video, and the close tap shows a snackbar and returns to the home tab.
 * obtainArguments must have set the common type before any tap arrives.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.landing

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.asState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.security.SecurityScreens
import ru.dortavo.smarthome.features.security.SecuritySettingsDependencies
import ru.dortavo.smarthome.features.security.onboarding.addDevice.landing.model.OnboardingUi
import ru.dortavo.smarthome.features.security.onboarding.addDevice.model.resolveSecurityAddDeviceToast
import ru.dortavo.smarthome.features.security.onboarding.addDevice.nav.SecurityAddDeviceOnboardingArgs
import ru.dortavo.smarthome.features.security.onboarding.usecase.GetOnboardingVideo

/**
 * appScope is kept beside viewModelScope for work that must continue after this screen closes;
 * ResourcesProvider and SnackbarEventsEmitter are exposed by delegating to the injected instances.
 */
class SecurityAddDeviceOnboardingLandingViewModel @Inject constructor(
    private val appScope: CoroutineScope,

    private val resourcesProvider: ResourcesProvider,
    private val externalScreens: SecuritySettingsDependencies.ExternalScreens,
    private val snackbarEventsEmitter: SnackbarEventsEmitter,
    private val getOnboardingVideo: GetOnboardingVideo,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker,
) : BaseViewModel(), ResourcesProvider by resourcesProvider, SnackbarEventsEmitter by snackbarEventsEmitter {

    companion object {
        internal const val SCREEN_NAME = "/rezhim_zaschity"
        private const val SCREEN_NAME_GROUP = "dobUstroistva"
    }

    /**
     * Starts in progress and stays so until obtainArguments publishes a success or failure.
     */
    private val _uiState = MutableStateFlow<ContentState<OnboardingUi>>(ContentState(isInProgress = true))
    val uiState: StateFlow<ContentState<OnboardingUi>> = _uiState

    /**
     * Delegates.notNull makes any read before obtainArguments assigns it throw
     * IllegalStateException.
     */
    @Device.CommonType
    private var commonType by Delegates.notNull<Int>()

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        viewModelScope.launch {
            val result = runCatching {
                // API 33 and later use the typed getParcelable overload, older versions the
                // generic one; a null bundle or missing "data" entry throws at the !! and, caught
                // by runCatching, becomes a failure result.
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments!!.getParcelable("data", SecurityAddDeviceOnboardingArgs::class.java)!!
                } else arguments!!.getParcelable<SecurityAddDeviceOnboardingArgs>("data")!!

                // Assigned before mapping, so the value is kept even when OnboardingUi.mapFrom
                // throws.
                commonType = args.commonType

                OnboardingUi.mapFrom(args.commonType)
            }
            // Cancellation must not be turned into an error state
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            // asState turns the success or failure result into the ContentState the fragment
            // observes.
            _uiState.value = result.asState()
        }
    }

    fun nextStep() {
        analyticsEventTracker.trackEvent(
            eventCategory = SCREEN_NAME_GROUP,
            eventLabel = "kak_eto_rabotaet",
            eventAction = "button_tap",
            buttonLocation = null,
            eventName = deviceAnalyticsEventMapper.deviceEventName(
                deviceCommonType = commonType,
                eventCategory = EventCategory.DOB_USTROISTVA_TAP_KAK_ETO_RABOTAET,
            ),
            screenName = SCREEN_NAME,
        )
        // The video lookup and navigation run in a coroutine from BaseViewModel's launch;
        // navigation happens only after getOnboardingVideo returns, and the video screen gets the
        // home tab as its close destination.
        launch {
            router.navigateTo(
                SecurityScreens.OnboardingVideo(
                    deviceType = commonType,
                    uri = getOnboardingVideo(commonType).toString(),
                    onCloseScreen = externalScreens.homeTab(),
                ),
            )
        }
    }

    fun closeScreen() {
        analyticsEventTracker.trackEvent(
            eventCategory = SCREEN_NAME_GROUP,
            eventLabel = "horosho",
            eventAction = "button_tap",
            buttonLocation = null,
            eventName = deviceAnalyticsEventMapper.deviceEventName(
                deviceCommonType = commonType,
                eventCategory = EventCategory.DOB_USTROISTVA_TAP_HOROSHO,
            ),
            screenName = SCREEN_NAME,
            actionGroup = AnalyticsActionGroup.CONVERSIONS.type,
        )
        // Launched in appScope because backTo follows right away and may end this view model's
        // scope, which would cancel a snackbar started in viewModelScope.
        appScope.launch {
            snackbarEventsEmitter.emitSnackbar(
                resolveSecurityAddDeviceToast(commonType),
            )
        }
        router.backTo(externalScreens.homeTab())
    }

    /**
     * Called from the fragment's onViewCreated, once per created view.
     */
    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent(SCREEN_NAME)
    }

}
