/*
 * Element tap whose category is the service label via cyr2Lat, with fixed content nomer_telefona;
 * no button location is passed.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapSlavePhoneSelectedService(
    serviceNameLabel: String
) : MTSPayCommonEvent(
    eventName = "element_tap",
    eventType = "tap",
    eventCategory = serviceNameLabel.cyr2Lat(),
    eventContent = "nomer_telefona",
    dataType = "interactions",
)
