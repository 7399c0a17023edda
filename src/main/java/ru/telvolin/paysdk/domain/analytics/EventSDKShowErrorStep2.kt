/*
 * Same fields as EventSDKShowErrorStep1 but at step2; error text goes to context, service name to
 * content, both via cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKShowErrorStep2(
    error: String,
    serviceNameContent: String
) : MTSPayCommonEvent(
    eventName = "error_show",
    eventType = "show",
    eventCategory = "error",
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = error.cyr2Lat(),
    buttonLocation = "step2",
    dataType = "non_interactions"
)
