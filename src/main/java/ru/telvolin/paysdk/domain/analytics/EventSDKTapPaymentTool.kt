/*
 * Step2 element tap with a fixed category; the tool label fills context and the service name fills
 * content, each through cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapPaymentTool(
    paymentToolLabel: String,
    serviceNameContent: String,
) : MTSPayCommonEvent(
    eventName = "element_tap",
    eventType = "tap",
    eventCategory = "sposob_oplaty",
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = paymentToolLabel.cyr2Lat(),
    buttonLocation = "step2",
    dataType = "interactions",
)
