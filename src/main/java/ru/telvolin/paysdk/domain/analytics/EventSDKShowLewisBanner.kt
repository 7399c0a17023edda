/*
 * Banner show event with a fixed category and product name; the caller's location is kept raw and
 * the tool context goes through cyr2Lat.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKShowLewisBanner(
    paymentToolContext: String,
    buttonLocation: String
) : MTSPayCommonEvent(
    eventName = "banner_show",
    eventType = "show",
    eventCategory = "oplachivajte_bez_komissii_mts_dengi",
    eventContext = paymentToolContext.cyr2Lat(),
    buttonLocation = buttonLocation,
    dataType = "non_interactions",
    productName = "mts_dengi"
)
