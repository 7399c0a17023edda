/*
 * A vertical amount field built in code from an EditText, an info toggle button, an info line and
 * an error line. Every text change is parsed to a BigDecimal, checked against the stored limits
 * and then handed to the amount listener, and the limit listener gets the outcome of each check.
 * Limits and listeners take effect only from the next text change, so set them before setAmount.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import java.math.BigDecimal
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor

/**
 * Amount input: reports each parsed amount, checks it against the limits (an error line under the
 * field), and can show a hint on its info button.
 */
class PaySdkUIKitEditTextAmountInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val editText = EditText(context)
    private val infoButton = ImageView(context)
    private val info = TextView(context)
    private val error = TextView(context)
    private var minLimit: BigDecimal? = null
    private var maxLimit: BigDecimal? = null
    @StringRes
    private var maxLimitErrorRes: Int = R.string.pay_sdk_uikit_amount_max_error
    private var onAmountChanged: ((BigDecimal) -> Unit)? = null
    private var onExceededLimit: ((isMinLimit: Boolean, isMaxLimit: Boolean, isExceeded: Boolean) -> Unit)? = null
    private var onFocusChange: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.setHint(R.string.pay_sdk_uikit_amount_hint)
        addView(editText)
        addView(infoButton)
        addView(info)
        addView(error)
        infoButton.setImageResource(R.drawable.pay_sdk_mts_pay_ic_dots)
        infoButton.isVisible = false
        info.isVisible = false
        error.isVisible = false
        error.setTextColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_negative))
        infoButton.setOnClickListener { info.isVisible = !info.isVisible }
        editText.setOnFocusChangeListener { _, hasFocus -> onFocusChange?.invoke(hasFocus) }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Commas become dots and every other non-digit is dropped, so "1 234,50" gives
                // 1234.50 and a minus sign is lost. Text that still fails to parse, such as
                // "1.2.3" or an empty field, counts as zero.
                val amount = s?.toString()?.replace(',', '.')?.filter { it.isDigit() || it == '.' }?.toBigDecimalOrNull()
                    ?: BigDecimal.ZERO
                // checkLimits runs first, so the error line is already up to date when the amount
                // listener fires.
                checkLimits(amount)
                onAmountChanged?.invoke(amount)
            }
        })
    }

    private fun checkLimits(amount: BigDecimal) {
        val min = minLimit
        val max = maxLimit
        // A zero amount is never flagged as below the minimum, so an emptied field shows no error:
        // with a minimum of 100, 50 is flagged but 0 is not.
        val belowMin = min != null && amount.signum() > 0 && amount < min
        val aboveMax = max != null && amount > max
        error.isVisible = belowMin || aboveMax
        // When both flags hold, for example min 100, max 50 and amount 70, the max message is
        // shown.
        when {
            aboveMax -> error.text = context.getString(maxLimitErrorRes, max.extPaySdkGetAmountWithCurrencySymbol())
            belowMin -> error.text = context.getString(R.string.pay_sdk_uikit_amount_min_error, min.extPaySdkGetAmountWithCurrencySymbol())
        }
        // The third argument is true whenever either limit is broken.
        onExceededLimit?.invoke(belowMin, aboveMax, belowMin || aboveMax)
    }

    fun setAmount(amount: String?) {
        editText.setText(amount.orEmpty())
        // setText fires the watcher, so setAmount also runs checkLimits and reports the amount.
        // The cursor is then moved to the end of the text.
        editText.setSelection(editText.text.length)
    }

    fun setAmountLimits(min: BigDecimal?, max: BigDecimal?) {
        minLimit = min
        maxLimit = max
    }

    fun setMaxLimitErrorMessageResId(@StringRes res: Int) {
        maxLimitErrorRes = res
    }

    fun setOnAmountChanged(block: (BigDecimal) -> Unit) { onAmountChanged = block }

    fun setOnExceededLimit(block: (isMinLimit: Boolean, isMaxLimit: Boolean, isExceeded: Boolean) -> Unit) {
        onExceededLimit = block
    }

    fun setOnFocusChange(block: (Boolean) -> Unit) { onFocusChange = block }

    /** The recommended amount, shown when the info button is tapped. */
    fun setupInfoButton(hintAmount: BigDecimal?) {
        // A null hint clears the info text and hides the button, which then makes setShowInfo show
        // nothing.
        info.text = hintAmount?.let { context.getString(R.string.pay_sdk_uikit_amount_recommended, it.extPaySdkGetAmountWithCurrencySymbol()) }
        infoButton.isVisible = hintAmount != null
    }

    /**
     * The info line is not shown while its text is empty, so call setupInfoButton first.
     */
    fun setShowInfo(show: Boolean) {
        info.isVisible = show && !info.text.isNullOrEmpty()
    }

    fun disableInputCardViewInProgress(inProgress: Boolean) {
        // Only the text field is disabled; the info button keeps toggling the info line.
        editText.isEnabled = !inProgress
    }
}
