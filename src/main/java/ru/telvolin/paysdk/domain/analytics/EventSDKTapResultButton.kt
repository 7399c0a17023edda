/*
 * Step3 button tap whose category is the button label after cyr2Lat; content and context are not
 * passed.
 */
package ru.telvolin.paysdk.domain.analytics

import ru.telvolin.paysdk.ext.cyr2Lat

class EventSDKTapResultButton(buttonLabel: String) : MTSPayCommonEvent(
    eventName = "button_tap",
    eventType = "tap",
    eventCategory = buttonLabel.cyr2Lat(),
    buttonLocation = "step3",
    dataType = "interactions",
)
