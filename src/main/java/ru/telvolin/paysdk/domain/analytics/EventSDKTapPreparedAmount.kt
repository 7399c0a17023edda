/*
 * Step2 element tap with a fixed category that carries the amount string unchanged in eventValue;
 * the service name and tool context go through cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapPreparedAmount(
    amount: String,
    paymentToolContext: String,
    serviceNameContent: String,
) : MTSPayCommonEvent(
    eventName = "element_tap",
    eventType = "tap",
    eventCategory = "summa",
    eventValue = amount,
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = "step2",
    dataType = "interactions",
)
