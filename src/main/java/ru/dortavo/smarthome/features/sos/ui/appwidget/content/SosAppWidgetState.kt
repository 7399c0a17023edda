/*
 * Describes what a single SOS widget shows, as Active with text, Error with or without a
 * description, or Alarm, each holding the action sent on tap.
 */
package ru.dortavo.smarthome.features.sos.ui.appwidget.content

import ru.dortavo.smarthome.features.push.data.PushAction

sealed class SosAppWidgetState(open val tapAction: PushAction.SosWidgetTapAction) {

    data class Active(
        override val tapAction: PushAction.SosWidgetTapAction,
        val isServiceActive: Boolean,
        val text: String
    ) : SosAppWidgetState(tapAction)

    data class Error(
        override val tapAction: PushAction.SosWidgetTapAction,
        val needDescription: Boolean
    ) : SosAppWidgetState(tapAction)

    data class Alarm(
        override val tapAction: PushAction.SosWidgetTapAction
    ) : SosAppWidgetState(tapAction)
}
