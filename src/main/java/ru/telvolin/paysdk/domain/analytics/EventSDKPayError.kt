/*
 * Step2 error show event that builds the same fields as EventSDKShowErrorStep2, with its input
 * named errorContext instead of error.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKPayError(
    errorContext: String,
    serviceNameContent: String,
) : MTSPayCommonEvent(
    eventName = "error_show",
    eventType = "show",
    eventCategory = "error",
    eventContent = serviceNameContent.cyr2Lat(),
    eventContext = errorContext.cyr2Lat(),
    buttonLocation = "step2",
    dataType = "non_interactions",
)
