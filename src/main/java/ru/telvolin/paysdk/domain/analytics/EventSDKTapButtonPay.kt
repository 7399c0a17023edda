/*
 * Step2 button tap event with a fixed category; the service name fills content and the tool
 * context fills context, each through cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapButtonPay(
    paymentToolContext: String,
    serviceNameContent: String,
) : MTSPayCommonEvent(
    eventName = "button_tap",
    eventType = "tap",
    eventCategory = "oplatit",
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = "step2",
    dataType = "interactions",
)
