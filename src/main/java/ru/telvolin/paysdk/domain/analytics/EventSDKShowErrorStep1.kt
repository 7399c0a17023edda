/*
 * Step1 error show event; the error text becomes context and the service name becomes content,
 * both through cyr2Lat, as non_interactions.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKShowErrorStep1(
    error: String,
    serviceNameContent: String
) : MTSPayCommonEvent(
    eventName = "error_show",
    eventType = "show",
    eventCategory = "error",
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = error.cyr2Lat(),
    buttonLocation = "step1",
    dataType = "non_interactions"
)
