/*
 * Step3 show event with a fixed category; the service name becomes content and the tool context
 * becomes context, each converted with cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKInProgress(
    paymentToolContext: String,
    serviceNameContent: String
) : MTSPayCommonEvent(
    eventName = "show",
    eventType = "show",
    eventCategory = "platezh_vypolnyaetsya",
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = "step3",
    dataType = "non_interactions"
)
