/*
 * Builds the analytics click event for changing a humidifier's auto mode, using label helpers
 * inherited from DeviceAnalyticsEventMapper.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEvent
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEventNameBuilder
import ru.dortavo.smarthome.core.infra.analytics.model.Devices
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper

class HumidifierControlAnalyticsEventsMapper @Inject constructor() : DeviceAnalyticsEventMapper() {

    fun resolveAutoModeChangedEvent(
        commonType: Int,
    ): AnalyticsEvent {
        // commonType drives two values. The first is the device label from
        // deviceEventLabel(commonType, Devices.DEVICE), which is computed twice: once as the last
        // part of the event name and once as eventContent. The second is the screen name, from
        // checkScreenName. The event name joins "vidzhety-click", the AUTOMODE tag and that label,
        // in that order. buttonLocation is always null.
        return AnalyticsEvent(
            eventCategory = "vidzhety",
            eventAction = HumidifierAnalyticsChangeEvent.AUTOMODE.modeTag,
            eventLabel = "element_click",
            buttonLocation = null,
            eventName = AnalyticsEventNameBuilder()
                .appendPart("vidzhety-click")
                .appendPart(HumidifierAnalyticsChangeEvent.AUTOMODE.modeTag)
                .appendPart(deviceEventLabel(commonType, Devices.DEVICE))
                .build(),
            screenName = checkScreenName(commonType),
            eventContent = deviceEventLabel(commonType, Devices.DEVICE)
        )
    }
}
