/*
 * An email input that inflates a layout with a masked edit text, clear, error and success icons,
 * and top and bottom captions, then recolors and shows or hides them from three flags. Each
 * completed edit clears the error and stop flags, hands the text to onEmailChanged and redraws,
 * while losing focus sets the stop flag. Callers report validity through isEmailValid and failures
 * through setError, and both redraw. The view does no checking itself, and updateViewState is the
 * one place that turns the flags into visibility, background and colors.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

class PaySdkUIKitEditTextEmailInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editText: PaySdkUIKitInputMaskEditText
    private val imageViewHelper: ImageView
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val imageSuccessInfo: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView

    private var text: String = ""
    private var isError = false
    private var isEmailValid = false
    /**
     * Set when the field loses focus and cleared by the next edit; while focused and not stopped,
     * a not-yet-valid address keeps the secondary color instead of the negative one.
     */
    private var isStopChanged = false
    var onEmailChanged: ((String) -> Unit)? = null
    var editIsFocused: (() -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null
    private var defaultBottomText = ""

    init {
        inflate(context, R.layout.mts_pay_sdk_uikit_edit_text_email_input_view, this)

        editText = findViewById(R.id.paySdkUIKitEmailEditText)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
        imageSuccessInfo = findViewById(R.id.paySdkUIKitImageViewSuccessInfo)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)

        // Clearing reuses setEmail, so the field is emptied the same way as a programmatic set.
        imageClear.setOnClickListener {
            setEmail("")
        }

        initEditText()
    }

    private fun initEditText() {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editIsFocused?.invoke()
            }

            if (!hasFocus) {
                isStopChanged = true
            }

            updateViewState()
        }

        editText.onCompleteTextChanged = { currentText, _ ->
            text = currentText
            isError = false
            isStopChanged = false

            onEmailChanged?.invoke(currentText)
            updateViewState()
        }
    }

    private fun updateViewState() {
        if (text.isEmpty()) {
            editText.setBackgroundResource(R.drawable.mts_pay_sdk_uikit_input_bg_selector)
            imageClear.extPaySdkViewSetVisible(false)
            imageSuccessInfo.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
            textViewBottom.setTextColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_secondary))
            textViewTop.setTextColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_secondary))
        } else {
            // The clear icon shows only while focused, and the error and success icons only while
            // unfocused, so they never appear together.
            imageClear.extPaySdkViewSetVisible(editText.isFocused)
            imageErrorInfo.extPaySdkViewSetVisible(isError && !editText.isFocused)
            imageSuccessInfo.extPaySdkViewSetVisible(
                !isError && isEmailValid && !editText.isFocused
            )

            // Example: with text "a@" the field keeps the normal selector while focused; after
            // blur, if isEmailValid is false, it switches to the error background.
            editText.setBackgroundResource(
                if (!isError && isEmailValid || editText.isFocused) {
                    R.drawable.mts_pay_sdk_uikit_input_bg_selector
                } else {
                    R.drawable.mts_pay_sdk_uikit_input_bg_error
                }
            )

            // Example: text "a@", no error, not valid, focused and still typing gives secondary;
            // after blur isStopChanged is true, so the color turns negative.
            val color = if (!isError && (isEmailValid || editText.isFocused && !isStopChanged)) {
                R.color.mts_pay_sdk_uikit_text_secondary
            } else {
                R.color.mts_pay_sdk_uikit_text_negative
            }

            textViewBottom.setTextColor(context.extPaySdkUIKitGetColor(color))
            textViewTop.setTextColor(context.extPaySdkUIKitGetColor(color))
        }

        // The default text is restored only without an error, so a message from setError stays
        // until the next edit clears isError.
        if (!isError) {
            textViewBottom.text = defaultBottomText
        }
        // Visibility depends only on defaultBottomText, so an error message stays hidden when no
        // default bottom text was set.
        textViewBottom.extPaySdkViewSetVisible(defaultBottomText.isNotEmpty())
    }

    fun isEmailValid(isValid: Boolean) {
        isEmailValid = isValid
        updateViewState()
    }

    fun setEmail(bill: String) {
        editText.setText(bill)
        editText.text?.let {
            if (it.isNotEmpty()) {
                // Moves the cursor to the end after replacing the text; skipped for empty text.
                editText.setSelection(it.length)
            }
        }
    }

    fun isHasValue(): Boolean {
        return !editText.text.isNullOrEmpty()
    }

    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editText.isEnabled = !inProgress
        imageClear.isEnabled = !inProgress
    }

    fun setTopText(text: String?, showHelpImage: Boolean = false) {
        textViewTop.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        textViewTop.text = text
        imageViewHelper.extPaySdkViewSetVisible(showHelpImage)
        // The listener is set again on every call and reads imageViewClicked when clicked, so a
        // later assignment still takes effect.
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
        // The message is set before the redraw, which keeps it because isError is already true.
        textViewBottom.text = text
        updateViewState()
    }

    fun requestEditTextFocus() {
        editText.requestFocus()
    }
}
