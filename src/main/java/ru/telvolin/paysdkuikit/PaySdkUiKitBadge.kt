/*
 * A text label with padding and a rounded background drawn in code. Each call to enablePremiumBg
 * rebuilds the background with 8dp corners, using the fixed premium constant or the tertiary text
 * color, and resets the text color to inverted, which overwrites any text color set earlier.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.telvolin.paysdkuikit.ext.dp
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor

/** A small rounded label; the premium background marks cashback. */
class PaySdkUiKitBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setPadding(6.dp, 2.dp, 6.dp, 2.dp)
        enablePremiumBg(false)
    }

    fun enablePremiumBg(enable: Boolean) {
        background = GradientDrawable().apply {
            cornerRadius = 8.dp.toFloat()
            setColor(if (enable) PREMIUM_COLOR else context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_tertiary))
        }
        setTextColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_inverted))
    }

    private companion object {
        /**
         * The Long literal is narrowed to the Int color form that setColor takes.
         */
        const val PREMIUM_COLOR = 0xFF7A4BE0.toInt()
    }
}
