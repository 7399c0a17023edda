/*
 * Bank tap event built on MTSPayLewisEvent, not the common event; the bank name goes through
 * cyr2Lat into content.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKLewisSelectBank(bankName: String) : MTSPayLewisEvent(
    eventName = "element_tap",
    eventType = "tap",
    eventCategory = "bank",
    eventContent = bankName.cyr2Lat(),
    eventContext = "shtorka_vyberite_bank",
    dataType = "interactions"
)
