/*
 * Draws one security-sensor tile on a card. setState maps each SecuritySensorState to an icon
 * tint, an info-icon flag and an optional background through updateViews, and Hidden calls hide().
 * The corner radius is set on each attach, converted from dp to pixels.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telvolin.design.Card
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.databinding.ViewSecuritySensorBinding
import ru.dortavo.smarthome.features.security.model.SecuritySensorState

class SecuritySensorView(context: Context, attrs: AttributeSet) : Card(context, attrs) {

    companion object {
        private const val CUSTOM_CORNER_RADIUS = 20f
    }

    /**
     * Passing true attaches the inflated layout to this card.
     */
    private val views = ViewSecuritySensorBinding
        .inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Converts 20 dp to pixels for the current density; for example, density 2.0 gives 40 px.
        val customRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            CUSTOM_CORNER_RADIUS,
            context.resources.displayMetrics
        )
        setRadius(customRadius)
    }

    fun setState(state: SecuritySensorState, @DrawableRes sensorTypeIcon: Int) {

        // NoDeviceFound and NotConfigured look the same: a tertiary-tinted icon with the info icon
        // shown.
        when (state) {
            is SecuritySensorState.NoDeviceFound -> {
                with(views) {
                    updateViews(
                        showInfo = true,
                        iconColorRes = R.color.icon_tertiary,
                        icon = sensorTypeIcon,
                    )
                }
            }
            is SecuritySensorState.NotConfigured -> {
                with(views) {
                    updateViews(
                        showInfo = true,
                        iconColorRes = R.color.icon_tertiary,
                        icon = sensorTypeIcon,
                    )
                }
            }

            is SecuritySensorState.Active -> updateViews(
                showInfo = false,
                iconColorRes = R.color.icon_primary,
                icon = sensorTypeIcon,
            )

            is SecuritySensorState.Alarm -> updateViews(
                showInfo = false,
                iconColorRes = R.color.text_primary,
                icon = sensorTypeIcon,
                backgroundRes = R.color.accent_negative_inverted,
            )

            is SecuritySensorState.Disarmed -> updateViews(
                showInfo = false,
                iconColorRes = R.color.accent_negative_inverted,
                icon = sensorTypeIcon,
            )

            is SecuritySensorState.Hidden -> hide()
        }

    }

    private fun updateViews(
        showInfo: Boolean,
        @ColorRes iconColorRes: Int,
        @DrawableRes icon: Int,
        @ColorRes backgroundRes: Int? = null
    ) {
        // Every branch except Hidden comes here, so a tile hidden earlier becomes visible again.
        isVisible = true
        with(views) {
            ivSensorTypeIcon.setImageResource(icon)
            ivInfoIcon.isVisible = showInfo

            // Tints the sensor icon with the colour for the state, replacing any earlier filter.
            ivSensorTypeIcon.setColorFilter(ContextCompat.getColor(context, iconColorRes))
            // With no background resource the colour int 0 is used, which is fully transparent, so
            // an earlier Alarm background is cleared.
            root.setBackgroundColor(backgroundRes?.let { ContextCompat.getColor(context, it) } ?: 0)
        }
    }
}
