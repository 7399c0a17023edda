/*
 * Writes a device's status subtitle into a cell and appends the location through a shared template
 * when one is given. For offline devices, the status part is tinted with a warning color.
 */
package ru.dortavo.smarthome.features.security.settings.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import ru.telvolin.design.cells.MTSCell
import ru.dortavo.smarthome.R

fun MTSCell.resolveDeviceDescription(isOnline: Boolean, location: String) {
    if (isOnline) {
        var description = resources.getString(R.string.security_device_online)
        if (location.isNotEmpty()) {
            description = String.format(
                context.getString(R.string.security_settings_device_description_template),
                description,
                location
            )
        }
        setSubtitle(description)
    } else {
        val description = resources.getString(R.string.security_device_offline)
        setSubtitle(description)
        // The offline branch first sets the plain subtitle, then overwrites the subtitle view's
        // text directly with the styled version.
        val subtitleView = findViewById<TextView>(R.id.subtitleView)
        val fullDescription = if (location.isNotEmpty()) {
            String.format(
                subtitleView.context.getString(R.string.security_settings_device_description_template),
                description,
                location
            )
        } else {
            description
        }
        // Only the offline status part is highlighted with the warning color
        val descriptionWithWarningColor = SpannableString(fullDescription)
        // The span covers the first description.length characters, so it marks only the status
        // when the template places the status first; a 7-character status, for example, colors
        // characters 0 to 6 and leaves the location in the default color.
        descriptionWithWarningColor.setSpan(
            ForegroundColorSpan(
                subtitleView.resources.getColor(R.color.accent_warning_inverted, null)
            ),
            0,
            description.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        subtitleView.text = descriptionWithWarningColor
    }
}
