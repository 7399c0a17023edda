/*
 * Holds the state and analytics for the router flow's final screen. obtainArguments reads a
 * ConnectionInfo under the "data" key, keeps its deviceType and turns its congrats step into
 * Content, or into Error when the value is absent. The fragment collects state and calls the
 * tracking methods as it renders. nextStep moves to the devices tab and logs a conversion tap. All
 * three events share a category and screen name, and pass the saved deviceType to the mapper.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep

import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsActionGroup
import ru.dortavo.smarthome.core.infra.analytics.model.EventCategory
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.getRemoteImageUrl
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper

class RouterFinalViewModel @Inject constructor(
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
    private val analyticsEventTracker: AnalyticsEventTracker
) : BaseViewModel() {

    /**
     * Starts as null so nothing is shown before the arguments are read; it is set in
     * obtainArguments.
     */
    private val _state = MutableStateFlow<RouterFinalUi?>(null)
    /**
     * filterNotNull hides the initial null, so collectors only ever receive Error or Content.
     */
    val state: Flow<RouterFinalUi>
        get() = _state.filterNotNull()
    /**
     * Stays null until obtainArguments finds data, and is passed to the event name mapper as is.
     */
    private var deviceType: Int? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val data = arguments?.let {
            // The class-typed getParcelable exists only from API 33 (TIRAMISU); older versions
            // need the untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", ConnectionInfo::class.java)
            } else {
                it.getParcelable<ConnectionInfo>("data")
            }
        }
        // A null Bundle and a Bundle without the key both end in Error, and neither resets a
        // deviceType saved by an earlier successful read.
        val content = if (data == null) {
            RouterFinalUi.Error
        } else {
            deviceType = data.deviceType
            // A missing remote image URL becomes an empty string, so a step with no image still
            // yields Content, not Error.
            RouterFinalUi.Content(
                title = data.stepCongrats.title,
                text = data.stepCongrats.text,
                textAlign = data.stepCongrats.textAlign,
                imageUrl = data.stepCongrats.getRemoteImageUrl() ?: ""
            )
        }
        _state.value = content
    }

    /**
     * Navigation runs before the tap event is logged, and that event reads deviceType at the time
     * of the tap.
     */
    fun nextStep() {
        router.newRootScreen(externalScreens.devicesTab())
        trackEvent()
    }

    /**
     * Called by the fragment on view creation, whatever the current state is.
     */
    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent("/ustroistvo_gotovo_k_rabote")
    }

    /**
     * Logs the next-button tap as a conversion; only this event and the error event set
     * eventAction.
     */
    private fun trackEvent(){
        analyticsEventTracker.trackEvent(
            eventCategory = "dobUstroistva",
            eventLabel = "horosho",
            eventAction = "button_tap",
            buttonLocation = null,
            eventName = deviceAnalyticsEventMapper.deviceEventName(
                deviceType,
                EventCategory.DOB_USTROISTVA_TAP_DALEE
            ),
            screenName = "/ustroistvo_gotovo_k_rabote",
            actionGroup = AnalyticsActionGroup.CONVERSIONS.type
        )
    }

    /**
     * Called by the fragment for each Content it renders; eventAction is null here, unlike in the
     * tap and error events.
     */
    fun trackEventContent() {
        analyticsEventTracker.trackEvent(
            eventCategory = "dobUstroistva",
            eventLabel = "ustroistvo_gotovo",
            eventAction = null,
            buttonLocation = null,
            eventName = deviceAnalyticsEventMapper.deviceEventName(
                deviceType,
                EventCategory.DOB_USTROISTVA_CONFIRMED_USTROISTVO_GOTOVO
            ),
            screenName = "/ustroistvo_gotovo_k_rabote",
            actionGroup = AnalyticsActionGroup.CONVERSIONS.type
        )
    }

    /**
     * Called for each Error rendered, so deviceType is usually still null here unless an earlier
     * read had succeeded.
     */
    fun trackEventError() {
        analyticsEventTracker.trackEvent(
            eventCategory = "dobUstroistva",
            eventLabel = "ustroistvo_gotovo",
            eventAction = "rejected",
            buttonLocation = null,
            eventName = deviceAnalyticsEventMapper.deviceEventName(
                deviceType,
                EventCategory.DOB_USTROISTVA_REJECTED_USTROISTVO_GOTOVO
            ),
            screenName = "/ustroistvo_gotovo_k_rabote",
            actionGroup = AnalyticsActionGroup.CONVERSIONS.type
        )
    }
}
