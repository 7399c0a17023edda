/*
 * Same as EventSDKTapSlavePhoneSelectedService but with fixed content licevoi_schet; the category
 * still comes from the service label via cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapSlaveSelectedService(
    serviceNameLabel: String
) : MTSPayCommonEvent(
    eventName = "element_tap",
    eventType = "tap",
    eventCategory = serviceNameLabel.cyr2Lat(),
    eventContent = "licevoi_schet",
    dataType = "interactions",
)
