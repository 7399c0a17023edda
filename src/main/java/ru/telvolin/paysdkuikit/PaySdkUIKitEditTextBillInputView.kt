/*
 * A bill-number input that wraps a masked edit text with a clear button, an error icon, a progress
 * bar, a help icon and top and bottom captions. Each completed text change stores the value,
 * clears the error, progress and stop flags, passes the value to onBillChanged and redraws. Focus
 * changes, setError, isBillValid, changeInProgress and setDefaultBottomText also end in
 * updateViewState, which derives icon visibility, background and caption colours from these shared
 * flags.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

class PaySdkUIKitEditTextBillInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editText: PaySdkUIKitInputMaskEditText
    private val imageViewHelper: ImageView
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView
    private val progressBar: ProgressBar

    private var isError = false
    /**
     * Set when the field loses focus and cleared by the next completed text change; while set,
     * captions for an unvalidated entry use the negative colour even after refocusing.
     */
    private var isStopChanged = false
    private var inProgress = false
    private var isBillValid = false

    var onBillChanged: ((String) -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null
    var editIsFocused: (() -> Unit)? = null

    private var defaultBottomText: String = ""
    /**
     * Holds the last value from the completed-change callback, not the live edit text content;
     * updateViewState branches on whether it is empty.
     */
    private var text: String = ""

    init {
        inflate(context, R.layout.mts_pay_sdk_uikit_edit_text_bill_input_view, this)
        editText = findViewById(R.id.paySdkUIKitBillEditText)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)
        progressBar = findViewById(R.id.paySdkUiKitBillProgressBar)
        // Clearing reuses setBill with an empty string rather than touching the flags directly.
        imageClear.setOnClickListener {
            setBill("")
        }
        initEditText()
    }

    private fun initEditText() {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editIsFocused?.invoke()
            }
            // Leaving the field marks the entry as finished, so an unvalidated bill is shown as
            // wrong from then on.
            if (!hasFocus) {
                isStopChanged = true
            }
            updateViewState()
        }
        editText.setOnCompleteTextChanged { value, _ ->
            text = value
            isError = false
            inProgress = false
            isStopChanged = false
            onBillChanged?.invoke(value)
            updateViewState()
        }
    }

    /**
     * Example with text "123", no error, bill not yet valid: while focused and isStopChanged is
     * false, the normal background and secondary captions show, and the clear icon shows unless in
     * progress. After focus is lost, the error background and negative captions show, with the
     * error icon still hidden because isError is false.
     */
    private fun updateViewState() {
        if (text.isEmpty()) {
            editText.setBackgroundResource(R.drawable.mts_pay_sdk_uikit_input_bg_selector)
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
            progressBar.extPaySdkViewSetVisible(false)
            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_secondary)
            )
            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_secondary)
            )
        } else {
            imageClear.extPaySdkViewSetVisible(editText.isFocused && !inProgress)
            imageErrorInfo.extPaySdkViewSetVisible(isError && !editText.isFocused)
            progressBar.extPaySdkViewSetVisible(inProgress)
            editText.setBackgroundResource(
                if (!isError && isBillValid || editText.isFocused) {
                    R.drawable.mts_pay_sdk_uikit_input_bg_selector
                } else {
                    R.drawable.mts_pay_sdk_uikit_input_bg_error
                }
            )
            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (!isError && (isBillValid || editText.isFocused && !isStopChanged)) {
                        R.color.mts_pay_sdk_uikit_text_secondary
                    } else {
                        R.color.mts_pay_sdk_uikit_text_negative
                    },
                )
            )
            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (!isError && (isBillValid || editText.isFocused && !isStopChanged)) {
                        R.color.mts_pay_sdk_uikit_text_secondary
                    } else {
                        R.color.mts_pay_sdk_uikit_text_negative
                    },
                )
            )
        }
        // While an error is set, the message written by setError stays instead of being replaced
        // by the default text.
        if (!isError) {
            textViewBottom.text = defaultBottomText
        }
        // Visibility depends only on defaultBottomText, so an error message appears only if a
        // default bottom text has been set.
        textViewBottom.extPaySdkViewSetVisible((defaultBottomText.isNotEmpty()))
    }

    fun isBillValid(isValid: Boolean) {
        this.isBillValid = isValid
        updateViewState()
    }

    /**
     * Places the cursor at the end of any non-empty bill.
     */
    fun setBill(bill: String) {
        editText.setText(bill)
        editText.text?.let {
            if (it.isNotEmpty()) {
                editText.setSelection(it.length)
            }
        }
    }

    fun isHasValue(): Boolean {
        return !editText.text.isNullOrEmpty()
    }

    /**
     * Only enables or disables the input and clear button; the spinner and icons follow
     * changeInProgress.
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editText.isEnabled = !inProgress
        imageClear.isEnabled = !inProgress
    }

    fun setTopText(text: String?, showHelpImage: Boolean = false) {
        textViewTop.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        textViewTop.text = text
        imageViewHelper.extPaySdkViewSetVisible(showHelpImage)
        // The callback is read at click time, so imageViewClicked may be assigned after this call.
        imageViewHelper.setOnClickListener {
            imageViewClicked?.invoke()
        }
    }

    fun setDefaultBottomText(text: String) {
        defaultBottomText = text
        updateViewState()
    }

    fun setError(text: String) {
        isError = true
        // Written before redrawing so the error branch keeps this text instead of the default.
        textViewBottom.text = text
        updateViewState()
    }

    fun requestEditTextFocus() {
        editText.requestFocus()
    }

    fun changeInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        updateViewState()
    }

}
