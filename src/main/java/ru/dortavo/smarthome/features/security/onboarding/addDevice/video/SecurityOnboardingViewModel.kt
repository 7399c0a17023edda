/*
 * Drives the security onboarding video screen on top of VideoViewModel and reports its analytics.
 * The repository, resources provider and snackbar emitter go straight to the base constructor
 * along with fixed timing constants. The mapper and tracker serve only the three tracking methods.
 * Every event here uses the path "/kak_rabotaet", and both button events build their name from the
 * inherited deviceType.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper

class SecurityOnboardingViewModel @Inject constructor(
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker,
    devicesRepository: DevicesRepository,
    resourcesProvider: ResourcesProvider,
    snackbarEventsEmitter: SnackbarEventsEmitter
) : VideoViewModel(
    DEFAULT_REWIND_MILLIS,
    DEFAULT_OVERLAY_DISPLAY_MILLIS,
    DEFAULT_PROGRESS_UPDATE_INTERVAL_MILLIS,
    devicesRepository,
    resourcesProvider,
    snackbarEventsEmitter
) {

    fun trackEventSecurityOnboardingVideoClose() {
        // Differs from the forward event only in its action string and EventCategory. The
        // device-specific event name comes from deviceEventName for the current deviceType.
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            "zakrit",
            "button_tap",
            null,
            deviceAnalyticsEventMapper.deviceEventName(
                deviceType,
                EventCategory.DOB_USTROISTVA_TAP_ZAKRIT
            ),
            "/kak_rabotaet"
        )
    }

    fun trackEventSecurityOnboardingForward() {
        analyticsEventTracker.trackEvent(
            "dobUstroistva",
            "start_video",
            "button_tap",
            null,
            deviceAnalyticsEventMapper.deviceEventName(
                deviceType,
                EventCategory.DOB_USTROISTVA_TAP_START_VIDEO
            ),
            "/kak_rabotaet"
        )
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/kak_rabotaet")
    }

    /**
     * Passed to VideoViewModel by position, so their order in the constructor call matters: 5000
     * ms rewind, 2000 ms overlay display and a 1000 ms progress interval.
     */
    private companion object {
        const val DEFAULT_REWIND_MILLIS = 5000L
        const val DEFAULT_OVERLAY_DISPLAY_MILLIS = 2000L
        const val DEFAULT_PROGRESS_UPDATE_INTERVAL_MILLIS = 1000L
    }
}
