/*
 * Builds a toast whose content is a single TextView with a kind icon at its start, an inverted
 * rounded background and inverted text colour. A caller picks one of the four subclass builders,
 * which only fixes the icon, then chains message, marginBottom and long in any order, because each
 * setter returns the builder through apply. build assembles the view and the Toast once, and show
 * on the returned wrapper displays it.
 */
package ru.telvolin.paysdkuikit.granat.toast

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import ru.telvolin.paysdkuikit.R

/** A short message at the bottom of the screen, with an icon that tells its kind. */
class PaySdkUiKitToast private constructor(private val toast: Toast) {

    fun show() = toast.show()

    abstract class Builder(private val context: Context, @DrawableRes private val icon: Int) {
        private var message: CharSequence = ""
        private var marginBottom: Int = 0
        private var isLong = false

        fun message(message: CharSequence) = apply { this.message = message }

        fun marginBottom(marginBottom: Int) = apply { this.marginBottom = marginBottom }

        fun long() = apply { isLong = true }

        // Setting a custom view on a Toast is deprecated on newer Android releases, so the warning
        // is silenced for the view assignment below.
        @Suppress("DEPRECATION")
        fun build(): PaySdkUiKitToast {
            val view = TextView(context).apply {
                text = message
                // The same padding dimension spaces the icon from the text and, below, pads all
                // four sides of the bubble.
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.mts_pay_sdk_uikit_toast_padding)
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                setBackgroundResource(R.drawable.mts_pay_sdk_uikit_bg_gray_corner_12dp_inverted)
                val pad = resources.getDimensionPixelSize(R.dimen.mts_pay_sdk_uikit_toast_padding)
                setPadding(pad, pad, pad, pad)
                setTextColor(context.getColor(R.color.mts_pay_sdk_uikit_text_inverted))
            }
            val toast = Toast(context).apply {
                // Short unless long() was called; a builder has no way to switch back to short.
                duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                this.view = view
                // The y offset is in pixels, measured up from the bottom edge that the gravity
                // anchors to; the default 0 leaves the toast at the system's bottom position.
                setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, marginBottom)
            }
            return PaySdkUiKitToast(toast)
        }
    }

    class SuccessToastBuilder(context: Context) : Builder(context, R.drawable.mts_pay_sdk_uikit_ic_toast_success2)

    class WarningToastBuilder(context: Context) : Builder(context, R.drawable.mts_pay_sdk_uikit_ic_toast_warning2)

    class InfoToastBuilder(context: Context) : Builder(context, R.drawable.mts_pay_sdk_uikit_ic_toast_info2)

    class ErrorToastBuilder(context: Context) : Builder(context, R.drawable.mts_pay_sdk_uikit_ic_toast_error2)
}
