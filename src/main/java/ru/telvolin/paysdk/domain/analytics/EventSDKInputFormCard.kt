/*
 * Step2 form add event whose category is the caller's form name after cyr2Lat; no content is
 * passed.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKInputFormCard(
    formName: String,
) : MTSPayCommonEvent(
    eventName = "form_add",
    eventType = "add",
    eventCategory = formName.cyr2Lat(),
    eventContext = "oplata_novoi_kartoi",
    buttonLocation = "step2",
    dataType = "interactions",
)
