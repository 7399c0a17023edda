/*
 * Picks the icon, colors, background and click event for the security widget's guard control from
 * a GuardState and an armed flag. mapFrom returns one of three shared objects, or a new Disabled
 * instance whose click event is passed in.
 */
package ru.dortavo.smarthome.features.security.main_widget.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetEvents
import ru.dortavo.smarthome.features.security.model.GuardState

/**
 * Variants that leave out color or backgroundTintColor get null, and those that leave out
 * background get bg_round.
 */
sealed class GuardControlUi(
    @DrawableRes val icon: Int,
    @ColorRes val color: Int? = null,
    @DrawableRes val background: Int = R.drawable.bg_round,
    open val onClickEvent: SecurityWidgetEvents?,
    @ColorRes val backgroundTintColor: Int? = null,
) {
    /**
     * Armed has a null click event, unlike Off and On, which both send TOGGLE_GUARD.
     */
    object Armed : GuardControlUi(
        R.drawable.ic_shield_check,
        R.color.security_widget_alarm_icon_tint,
        R.drawable.bg_guard_alarm_control,
        null,
    )

    object Off : GuardControlUi(
        R.drawable.ic_shield_outline,
        R.color.white,
        onClickEvent = SecurityWidgetEvents.TOGGLE_GUARD,
        backgroundTintColor = R.color.security_control_off,
    )

    object On : GuardControlUi(
        R.drawable.ic_shield_check,
        R.color.black,
        onClickEvent = SecurityWidgetEvents.TOGGLE_GUARD,
        backgroundTintColor = R.color.white,
    )

    data class Disabled(
        override val onClickEvent: SecurityWidgetEvents?,
    ) : GuardControlUi(
        R.drawable.ic_shield_outline,
        R.color.security_control_off,
        backgroundTintColor = R.color.security_control_off,
        onClickEvent = onClickEvent,
    )

    companion object {
        /**
         * The armed check runs first, so an armed system shows Armed whatever the guard state is.
         * GuardState.Disabled maps to Off, which still toggles the guard. Any other state falls
         * through to Disabled, which sends the onboarding event.
         */
        fun mapFrom(guard: GuardState, isSecurityArmed: Boolean): GuardControlUi = when {
            isSecurityArmed -> Armed
            guard is GuardState.Disabled -> Off
            guard is GuardState.Enabled -> On
            else -> Disabled(SecurityWidgetEvents.GO_TO_GUARD_ON_BOARDING)
        }
    }
}
