/*
 * Step2 element tap with a fixed category; the service label goes through cyr2Lat into content and
 * no context is passed.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapChangeService(
    serviceNameLabel: String
) : MTSPayCommonEvent(
    eventName = "element_tap",
    eventType = "tap",
    eventCategory = "izmenit",
    eventContent = serviceNameLabel.cyr2Lat(),
    buttonLocation = "step2",
    dataType = "interactions",
)
