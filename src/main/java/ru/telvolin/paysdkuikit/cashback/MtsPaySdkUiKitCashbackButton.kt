/*
 * A compact button that shows a label and an optional amount with a premium icon beside it. The
 * SMALL height state sets its size once at construction. Its look depends on whether it is
 * enabled. While enabled, the text colours and background fill come from the current
 * ButtonTypeState. While disabled, it uses tertiary text, puts a lock icon on the label and uses a
 * transparent fill. Both setButtonType and setEnabled call updateView, which rebuilds the icons,
 * colours and background each time.
 */
package ru.telvolin.paysdkuikit.cashback

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.databinding.MtsPaySdkUikitCashbackButtonBinding
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableLeft
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.getInsetsDrawable
import ru.telvolin.paysdkuikit.ext.removeAllDrawables
import ru.telvolin.paysdkuikit.granat.button.ButtonHeightState
import ru.telvolin.paysdkuikit.granat.button.ButtonTypeState
import ru.telvolin.paysdkuikit.utils.scaleView

class MtsPaySdkUiKitCashbackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as the parent, so the label and amount views are attached
     * inside the button.
     */
    private val binding by viewBinding({
        MtsPaySdkUikitCashbackButtonBinding.inflate(LayoutInflater.from(context), this)
    })

    fun setText(value: String) {
        binding.mtsPaySdkUiKitCashbackButtonTextViewText.text = value
    }

    fun setAmountText(value: String) {
        binding.mtsPaySdkUiKitCashbackButtonTextViewAmount.apply {
            text = value
            // An empty string hides the amount with GONE, so it takes no space. For example, ""
            // hides it and "150" shows it.
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stays GHOST until setButtonType is called. updateView reads it for both text colours and the
     * fill.
     */
    private var buttonType: ButtonTypeState = ButtonTypeState.GHOST

    fun setButtonType(value: ButtonTypeState) {
        buttonType = value
        updateView()
    }

    init {
        // Sets the size and the amount's premium icon here. updateView sets colours and
        // background, and it runs only from setButtonType or setEnabled.
        setHeight()
        binding.mtsPaySdkUiKitCashbackButtonTextViewAmount.extPaySdkSetDrawableLeft(
            getInsetsDrawable(
                drawable = R.drawable.mts_pay_sdk_uikit_ic_premium,
                right = context.dimenInt(
                    R.dimen.mts_pay_sdk_uikit_cashback_button_icon_padding
                )
            )
        )
    }

    /**
     * Returns true in every case, so the button consumes all touches, even while disabled. In the
     * disabled state super is not called, so no click is handled. While the button is enabled, a
     * press shrinks it to 96% and UP or CANCEL restores full size.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            super.onTouchEvent(event)
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> scaleView(this, 0.96f)
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> scaleView(this, 1f)
            }
        }
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that updateView reads the new isEnabled value.
        super.setEnabled(enabled)
        updateView()
    }

    private fun setHeight() {
        // The minimum height is the line height plus the vertical padding on both sides. For
        // example, 20 + 6 * 2 = 32.
        minHeight = context.dimenInt(ButtonHeightState.SMALL.lineHeight) +
            context.dimenInt(ButtonHeightState.SMALL.verticalTextPadding) * 2

        val horizontalPadding = context.dimenInt(ButtonHeightState.SMALL.horizontalTextPadding)
        // Only the horizontal padding is replaced. The existing top and bottom padding are kept.
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }

    /**
     * Each branch sets the drawables and text colour of both text views, which overwrites whatever
     * the other branch set. Each call also assigns a new GradientDrawable with the same SMALL
     * corner radius.
     */
    private fun updateView() = binding.apply {
        if (isEnabled) {
            with (mtsPaySdkUiKitCashbackButtonTextViewText) {
                // While enabled, the label has no icon. The lock icon appears only in the disabled
                // branch.
                removeAllDrawables()
                setTextColor(context.extPaySdkUIKitGetColor(buttonType.textColor))
            }

            with (mtsPaySdkUiKitCashbackButtonTextViewAmount) {
                extPaySdkSetDrawableLeft(
                    getInsetsDrawable(
                        drawable = R.drawable.mts_pay_sdk_uikit_ic_premium,
                        right = context.dimenInt(
                            R.dimen.mts_pay_sdk_uikit_cashback_button_icon_padding
                        )
                    )
                )
                setTextColor(context.extPaySdkUIKitGetColor(buttonType.textColor))
            }

            background = GradientDrawable().apply {
                setColor(
                    ColorStateList.valueOf(
                        context.extPaySdkUIKitGetColor(buttonType.backgroundColor)
                    )
                )
                cornerRadius = context.dimen(ButtonHeightState.SMALL.cornerRadius)
            }
        } else {
            with (mtsPaySdkUiKitCashbackButtonTextViewText) {
                extPaySdkSetDrawableLeft(
                    getInsetsDrawable(
                        drawable = R.drawable.mts_pay_sdk_uikit_ic_lock_2,
                        right = context.dimenInt(
                            R.dimen.mts_pay_sdk_uikit_cashback_button_icon_padding
                        )
                    )
                )
                setTextColor(
                    context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_tertiary)
                )
            }

            with (mtsPaySdkUiKitCashbackButtonTextViewAmount) {
                // The premium icon is removed while disabled. The enabled branch adds it back.
                removeAllDrawables()
                setTextColor(
                    context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_tertiary)
                )
            }

            background = GradientDrawable().apply {
                setColor(
                    ColorStateList.valueOf(
                        context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_common_transparent)
                    )
                )
                cornerRadius = context.dimen(ButtonHeightState.SMALL.cornerRadius)
            }
        }
    }
}
