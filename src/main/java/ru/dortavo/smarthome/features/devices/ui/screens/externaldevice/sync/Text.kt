/*
 * Wraps screen text as parcelable values that are turned into a String only when Resources are
 * available, so the text can sit in state or a Bundle before a Context is at hand.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Deprecated("use core TextUi helper", ReplaceWith("ru.dortavo.smarthome.core.ui.models.TextUi"))
sealed interface Text : Parcelable {

    /**
     * Returns text for the specified [resources].
     */
    fun resolveText(resources: Resources): String

    /**
     * String resource text.
     */
    @Parcelize
    data class StringResource(
        @StringRes val textId: Int,
    ) : Text {

        /**
         * Looks up textId directly; an id that does not exist makes getString throw
         * Resources.NotFoundException.
         */
        override fun resolveText(resources: Resources): String {
            return resources.getString(textId)
        }
    }

    /**
     * Template with one string argument.
     */
    @Parcelize
    data class TemplateText(
        @StringRes val template: Int,
        val argument: String,
    ) : Text {

        /**
         * The argument is applied as a format argument; if the template has no placeholder, the
         * argument is ignored.
         */
        override fun resolveText(resources: Resources): String {
            return resources.getString(template, argument)
        }
    }
}
