/*
 * An OTP entry field that inflates a layout holding a masked edit text, clear and error icons, top
 * and bottom labels, a help icon and a progress bar. Typed input arrives through the edit text's
 * completion callback. That callback stores the unmasked value, drops the error flag, notifies
 * onCodeChanged and redraws. Focus changes also redraw. updateViewState is the one place that
 * derives icon visibility, background and label colors from the shared fields text, isError,
 * isStopChanged and defaultBottomText, plus the current focus. Public setters either write those
 * fields and redraw, or toggle widgets directly.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

class PaySdkUIKitEditTextOTPInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val editText: PaySdkUIKitInputMaskEditText
    private val imageViewHelper: ImageView
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView
    private val progressBar: ProgressBar

    var onCodeChanged: ((code: String) -> Unit)? = null

    private var text = ""
    /**
     * Set to true when focus is lost and reset on every completed text change; while true, a
     * non-empty code keeps both labels in the negative color.
     */
    private var isStopChanged = false
    private var isError = false
    private var defaultBottomText = ""
    var imageViewClicked: (() -> Unit)? = null
    var editIsFocused: (() -> Unit)? = null

    init {
        inflate(context, R.layout.mts_pay_sdk_uikit_edit_text_otp_input_view, this)

        editText = findViewById(R.id.paySdkUIKitOTPEditTextInput)
        // With state saving off, the edit text does not restore its own content on recreation, so
        // it starts out empty like the text field.
        editText.isSaveEnabled = false

        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
        imageClear.setOnClickListener {
            // Clearing reuses setCode with an empty string, so the cursor logic there also
            // applies.
            setCode("")
        }

        imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)
        progressBar = findViewById(R.id.paySdkOtpProgressBar)

        // Runs after every findViewById, because its listeners call updateViewState, which touches
        // all the widgets.
        initEditText()
    }

    /**
     * This function init EditTex element and his action.
     */
    @Suppress("NestedBlockDepth")
    private fun initEditText() {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editIsFocused?.invoke()
            }

            // Leaving the field marks input as stopped, so a non-empty code turns the labels
            // negative even without an error.
            if (hasFocus.not()) {
                isStopChanged = true
            }
            updateViewState()
        }

        // Only the unmasked value is kept. The error flag is reset before the listener and redraw,
        // so new input also swaps an error message back to defaultBottomText.
        editText.setOnCompleteTextChanged { unMaskedValue, _ ->
            text = unMaskedValue
            isError = false
            isStopChanged = false
            onCodeChanged?.invoke(unMaskedValue)
            updateViewState()
        }
    }

    /**
     * For example, with text "12", isError true and no focus: the clear icon is hidden, the error
     * icon is shown, the background is the error drawable and both labels are negative. With the
     * same text focused, no error and isStopChanged false: the clear icon shows, the background is
     * the selector and the labels are secondary.
     */
    private fun updateViewState() {
        if (text.isEmpty()) {
            editText.setBackgroundResource(R.drawable.mts_pay_sdk_uikit_input_bg_selector)
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)

            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_secondary)
            )
            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_secondary)
            )
        } else {
            imageClear.extPaySdkViewSetVisible(editText.isFocused)
            imageErrorInfo.extPaySdkViewSetVisible(isError && editText.isFocused.not())

            editText.setBackgroundResource(
                if (isError && editText.isFocused.not()) {
                    R.drawable.mts_pay_sdk_uikit_input_bg_error
                } else {
                    R.drawable.mts_pay_sdk_uikit_input_bg_selector
                }
            )

            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (isError || editText.isFocused.not() || isStopChanged) {
                        R.color.mts_pay_sdk_uikit_text_negative
                    } else {
                        R.color.mts_pay_sdk_uikit_text_secondary
                    }
                )
            )

            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (isError || editText.isFocused.not() || isStopChanged) {
                        R.color.mts_pay_sdk_uikit_text_negative
                    } else {
                        R.color.mts_pay_sdk_uikit_text_secondary
                    }
                )
            )
        }

        // Without an error the bottom label reverts to the default text, replacing any message
        // written by setError or cleanError.
        if (!isError) {
            textViewBottom.text = defaultBottomText
        }

        textViewBottom.extPaySdkViewSetVisible(
            defaultBottomText.isNotEmpty()
        )

        // The label shows only when it has text and the field has an error, lacks focus or is
        // stopped. A focused field with no error hides even the default text.
        textViewBottom.extPaySdkViewSetVisible(
            (isError || editText.isFocused.not() || isStopChanged) && textViewBottom.text.isNotEmpty()
        )
    }

    /**
     * This function sets the provided [code] in the OTP input field and updates the cursor
     * position accordingly.
     */
    @Suppress("NestedBlockDepth")
    fun setCode(code: String) {
        editText.setText(code)
        val textLength = editText.text?.length

        // The cursor moves to the end only for non-empty text; for an empty code, setSelection is
        // skipped.
        if (textLength != null && textLength != 0) {
            editText.setSelection(textLength)
        }
    }

    /**
     * Disables or enables the input view based on the provided [inProgress] parameter.
     */
    fun disableInputViewInProgress(inProgress: Boolean) {
        // Icons hidden while in progress stay hidden after re-enabling until the next
        // updateViewState call.
        editText.isEnabled = inProgress.not()
        imageClear.isEnabled = inProgress.not()

        if (inProgress) {
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
        }

        progressBar.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    /**
     * Sets the top text of the OTP input view and optionally shows the help image.
     */
    fun setTopText(text: String?, showHelpImage: Boolean = false) {
        textViewTop.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        textViewTop.text = text

        imageViewHelper.extPaySdkViewSetVisible(showHelpImage)

        // The listener reads imageViewClicked at click time, so a callback assigned later still
        // takes effect.
        imageViewHelper.setOnClickListener {
            imageViewClicked?.invoke()
        }
    }

    /**
     * Sets the default bottom text of the OTP input view.
     */
    fun setDefaultBottomText(text: String) {
        defaultBottomText = text
        updateViewState()
    }

    /**
     * Sets an error message in the bottom text view of the OTP input view.
     */
    fun setError(text: String) {
        // The message is written before redrawing; because isError is now true, updateViewState
        // keeps it instead of restoring defaultBottomText.
        isError = true
        textViewBottom.text = text
        updateViewState()
    }

    /**
     * Cleans the error state and resets the bottom text view of the OTP input view.
     */
    fun cleanError() {
        isError = false
        // updateViewState then replaces this empty text with defaultBottomText, since isError is
        // false.
        textViewBottom.text = ""
        updateViewState()
    }

    /**
     * Requests focus for the edit text and shows the keyboard.
     */
    fun requestEditTextFocus() {
        editText.requestFocus()
        // Focus is requested first so the keyboard opens for the edit text.
        editText.extPaySdkShowKeyboard()
    }

    /**
     * Clears the focus from the edit text.
     */
    fun clearEditTextFocus() {
        editText.clearFocus()
    }

    /**
     * Sets the maximum length of the OTP code.
     */
    fun setCodeLength(codeLength: Int) {
        // This replaces the whole filter array, so any filters set on the edit text before are
        // dropped.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(codeLength))
    }
}
