/*
 * Draws a contact input field made of a top label, a masked edit text with an optional phone
 * prefix, clear and error icons, a progress bar and a bottom label, and shows error, loading and
 * validity states. Callers change state through setters such as setError, setLoading and
 * isPhoneValid, and every setter except blockInput then calls updateView. When the edit text
 * reports a completed change, the error, loading and stop flags are reset before the caller's
 * callback runs. updateView recomputes every child from the flags, the focus and whether the text
 * is empty, so the setters can be called in any order.
 */
package ru.telvolin.paysdkuikit.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.isDigits

class PaySdkUiKitEditTextContactsInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by setError and cleared only by a completed text change, so an error stays until
     * the user edits the text.
     */
    private var isError = false
    private var isLoading = false
    private var isPhoneInput = false
    /**
     * Becomes true when the edit text loses focus and false after the next completed change, so an
     * invalid number turns the labels red only once the user leaves the field.
     */
    private var isStopChanged = false
    private var onCompleteInput: ((s: String) -> Unit)? = null

    /**
     * Passing null removes the callback; the callback receives the new text after each completed
     * change.
     */
    fun setOnCompleteInput(block: ((s: String) -> Unit)?) { onCompleteInput = block }
    private var isPhoneValid = true
    private var defaultBottomText = ""

    private val textViewTop: TextView
    private val inputContainer: View
    private val textPhonePrefix: TextView
    private val editText: PaySdkUiKitInputMaskContactsEditText
    private val imageClear: ImageView
    private val imageErrorInfo: ImageView
    private val textViewBottom: TextView
    private val progressBar: ProgressBar

    init {
        inflate(context, R.layout.mts_pay_sdk_uikit_edit_text_contacts_input, this)

        textViewTop = findViewById(R.id.paySdkUiKitContactsInputTextViewTopLabel)
        inputContainer = findViewById(R.id.paySdkUiKitContactsInputContainer)
        textPhonePrefix = findViewById(R.id.paySdkUiKitContactsInputPhonePrefix)
        editText = findViewById(R.id.paySdkUiKitContactsInputEditText)
        imageClear = findViewById(R.id.paySdkUiKitContactsInputImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUiKitContactsInputImageViewError)
        textViewBottom = findViewById(R.id.paySdkUiKitContactsInputTextViewBottomLabel)
        progressBar = findViewById(R.id.paySdkUiKitContactsInputProgressBar)

        imageClear.setOnClickListener {
            editText.setText("")
        }

        initEditText()
        updateView()
    }

    fun setText(input: String) {
        // Shows the phone prefix only when isDigits accepts the whole input, so an empty string
        // gives whatever isDigits returns for it.
        isPhoneInput = input.isDigits()
        editText.setText(input)
        if (editText.text?.isNotEmpty() == true) {
            // Puts the caret after the last character so further typing appends.
            editText.setSelection(editText.text?.length ?: 0)
        }
        updateView()
    }

    fun setHint(text: String?) {
        editText.hint = text
        updateView()
    }

    fun setTopText(text: String?) {
        textViewTop.extPaySdkViewSetVisible(!text.isNullOrEmpty())
        textViewTop.text = text
    }

    fun setDefaultBottomText(text: String) {
        defaultBottomText = text
        updateView()
    }

    fun setError(text: String) {
        isError = true
        textViewBottom.text = text
        updateView()
    }

    fun setLoading(inProgress: Boolean) {
        isLoading = inProgress
        updateView()
    }

    fun isPhoneValid(isValid: Boolean) {
        isPhoneValid = isValid
        updateView()
    }

    fun isPhoneInput(isPhone: Boolean) {
        isPhoneInput = isPhone
        updateView()
    }

    /**
     * Changes only the enabled state and does not call updateView.
     */
    fun blockInput(isBlock: Boolean) {
        editText.isEnabled = !isBlock
        imageClear.isEnabled = !isBlock
    }

    fun requestEditTextKeyboard() {
        editText.extPaySdkShowKeyboard()
        editText.requestFocus()
    }

    private fun initEditText() {
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                isStopChanged = true
            }
            updateView()
        }
        editText.onCompleteTextChanged = { newText, _ ->
            isPhoneInput = newText.isDigits()
            isLoading = false
            isError = false
            isStopChanged = false

            onCompleteInput?.invoke(newText)
            updateView()
        }
    }

    private fun updateView() {
        if (editText.text?.isNotEmpty() == true) {
            // печатаем
            imageClear.extPaySdkViewSetVisible(editText.isFocused && !isLoading)
            imageErrorInfo.extPaySdkViewSetVisible(isError && !editText.isFocused)
            progressBar.extPaySdkViewSetVisible(isLoading)
            textPhonePrefix.extPaySdkViewSetVisible(isPhoneInput)
            inputContainer.setBackgroundResource(
                if (!isError && isPhoneValid || editText.isFocused) R.drawable.mts_pay_sdk_uikit_input_bg_selector
                else R.drawable.mts_pay_sdk_uikit_input_bg_error
            )
            textViewBottom.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (!isError && (isPhoneValid || editText.isFocused && !isStopChanged)) R.color.mts_pay_sdk_uikit_text_secondary
                    else R.color.mts_pay_sdk_uikit_text_negative
                )
            )
            textViewTop.setTextColor(
                context.extPaySdkUIKitGetColor(
                    if (!isError && (isPhoneValid || editText.isFocused && !isStopChanged)) R.color.mts_pay_sdk_uikit_text_secondary
                    else R.color.mts_pay_sdk_uikit_text_negative
                )
            )
        } else {
            // An empty field always looks neutral, even if isError is still set.
            inputContainer.setBackgroundResource(R.drawable.mts_pay_sdk_uikit_input_bg_selector)
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
            progressBar.extPaySdkViewSetVisible(false)
            textPhonePrefix.extPaySdkViewSetVisible(isPhoneInput)
            textViewBottom.setTextColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_secondary))
            textViewTop.setTextColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_secondary))
        }
        // While an error is set, the bottom label keeps the error text from setError.
        if (!isError) {
            textViewBottom.text = defaultBottomText
        }
        // The bottom label is shown only while isError is set, so defaultBottomText is stored
        // there but stays hidden.
        textViewBottom.extPaySdkViewSetVisible(isError)
    }
}
