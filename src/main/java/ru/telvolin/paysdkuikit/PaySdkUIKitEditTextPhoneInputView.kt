/*
 * A phone number input built from a masked edit text, a clear icon, error and success icons, a
 * progress bar and top and bottom labels. The edit text's completed-change callback stores the
 * extracted value, clears error and progress, notifies onPhoneChanged and redraws; focus changes
 * also redraw. Callers push validity, errors, progress and the default hint through setters that
 * each change one flag and call updateViewState. updateViewState derives every visual from text,
 * isPhoneValid, inProgress, isError, isStopChanged and the current focus, so no setter needs a set
 * call order.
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

/**
 * Кастомное поле ввода телефона
 */
@Suppress("TooManyFunctions")
class PaySdkUIKitEditTextPhoneInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked only when the edit text gains focus, not when it loses it.
     */
    var editIsFocused: (() -> Unit)? = null
    /**
     * Receives the mask's extracted value on every completed change, including the one caused by
     * the clear icon if the edit text reports it.
     */
    var onPhoneChanged: ((String) -> Unit)? = null
    var imageViewClicked: (() -> Unit)? = null

    /**
     * Validity is never computed here; it comes only from isPhoneValid(Boolean). Its default of
     * false means a non-empty number gets error styling once unfocused until the caller marks it
     * valid.
     */
    private var isPhoneValid = false
    private var text = ""
    private var inProgress = false
    private var isError = false
    private var defaultBottomText = ""
    /**
     * Set when focus is lost and cleared on each completed change, so invalid-number colouring and
     * the bottom text stay after the user refocuses, until they type again.
     */
    private var isStopChanged = false

    private val phoneInputContainer: View
    private val imageClear: ImageView
    private val textViewBottom: TextView
    private val textViewTop: TextView
    private val progressBar: ProgressBar
    private val imageErrorInfo: ImageView
    private val imageSuccessInfo: ImageView
    private val imageViewHelper: ImageView
    private val editText: PaySdkUIKitInputMaskEditText

    init {
        View.inflate(context, R.layout.mts_pay_sdk_uikit_edit_text_phone_input_view, this)
        editText = findViewById(R.id.paySdkUIKitPhoneEditText)
        imageViewHelper = findViewById(R.id.paySdkUIKitHelpImageView)
        imageClear = findViewById(R.id.paySdkUIKitImageViewClear)
        imageErrorInfo = findViewById(R.id.paySdkUIKitImageViewErrorInfo)
        imageSuccessInfo = findViewById(R.id.paySdkUIKitImageViewSuccessInfo)
        textViewBottom = findViewById(R.id.paySdkUIKitBottomTextView)
        textViewTop = findViewById(R.id.paySdkUIKitTopTextView)
        progressBar = findViewById(R.id.paySdkUiKitPhoneProgressBar)
        phoneInputContainer = findViewById(R.id.paySdkUIKitPhoneInputContainer)

        // Clearing goes through setPhone, so state and onPhoneChanged are updated only through the
        // edit text's own change callback.
        imageClear.setOnClickListener { setPhone("") }
        initEditText()
    }

    private fun initEditText() {
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editIsFocused?.invoke()
            if (!hasFocus) isStopChanged = true
            updateViewState()
        }
        // Any edit drops an error set by setError and any progress, so both last only until the
        // next text change.
        editText.setOnCompleteTextChanged { extractedValue, _ ->
            text = extractedValue
            inProgress = false
            isError = false
            isStopChanged = false
            onPhoneChanged?.invoke(extractedValue)
            updateViewState()
        }
    }

    private fun updateViewState() {
        // Empty input always looks neutral: icons hidden and labels secondary, whatever the error
        // or validity flags say.
        if (text.isEmpty()) {
            phoneInputContainer.setBackgroundResource(R.drawable.mts_pay_sdk_uikit_input_bg_selector)
            extPaySdkViewSetVisible(imageClear, false)
            extPaySdkViewSetVisible(progressBar, false)
            extPaySdkViewSetVisible(imageSuccessInfo, false)
            extPaySdkViewSetVisible(imageErrorInfo, false)

            textViewBottom.setTextColor(extPaySdkUIKitGetColor(context, R.color.mts_pay_sdk_uikit_text_secondary))
            textViewTop.setTextColor(extPaySdkUIKitGetColor(context, R.color.mts_pay_sdk_uikit_text_secondary))
        } else {
            extPaySdkViewSetVisible(imageClear, editText.isFocused && !inProgress)
            extPaySdkViewSetVisible(imageErrorInfo, isError && !editText.isFocused)
            // Example: valid number, no error, not loading, unfocused shows the success icon;
            // focusing the field hides it again.
            extPaySdkViewSetVisible(imageSuccessInfo, !isError && !inProgress && isPhoneValid && !editText.isFocused)
            extPaySdkViewSetVisible(progressBar, inProgress)
            phoneInputContainer.setBackgroundResource(
                if ((isError || !isPhoneValid) && !editText.isFocused) {
                    R.drawable.mts_pay_sdk_uikit_input_bg_error
                } else {
                    R.drawable.mts_pay_sdk_uikit_input_bg_selector
                }
            )
            textViewBottom.setTextColor(
                extPaySdkUIKitGetColor(
                    context,
                    if (isError || !isPhoneValid && (!editText.isFocused || isStopChanged)) {
                        R.color.mts_pay_sdk_uikit_text_negative
                    } else {
                        R.color.mts_pay_sdk_uikit_text_secondary
                    }
                )
            )
            textViewTop.setTextColor(
                extPaySdkUIKitGetColor(
                    context,
                    if (isError || !isPhoneValid && (!editText.isFocused || isStopChanged)) {
                        R.color.mts_pay_sdk_uikit_text_negative
                    } else {
                        R.color.mts_pay_sdk_uikit_text_secondary
                    }
                )
            )
        }
        // While an error is active the message from setError is kept; otherwise the default hint
        // is restored.
        if (!isError) textViewBottom.text = defaultBottomText
        // Hidden only with no error and either a valid number or focused typing since the last
        // blur. Example: empty, unfocused, not yet validated shows the default hint.
        extPaySdkViewSetVisible(
            textViewBottom,
            if (!isError && (isPhoneValid || (editText.isFocused && !isStopChanged))) false else true
        )
    }

    /**
     * Устанавливает валидность введенного телефона
     */
    fun isPhoneValid(isValid: Boolean) {
        isPhoneValid = isValid
        updateViewState()
    }

    /**
     * Устанавливает телефон и переводит курсор в конец введенного текста
     */
    fun setPhone(phone: String) {
        editText.setText(phone)
        val editable = editText.text
        // Nothing to place the cursor after when the field ended up empty.
        if (editable.isNullOrEmpty()) return
        editText.setSelection(editable.length)
    }

    fun isHasValue() = !editText.text.isNullOrEmpty()

    /**
     * Only toggles enabled flags; the progress bar and icons are driven separately by
     * changeInProgress.
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editText.isEnabled = !inProgress
        imageClear.isEnabled = !inProgress
    }

    /**
     * Null or empty text hides the top label. The helper listener is reassigned on each call and
     * reads imageViewClicked at click time.
     */
    fun setTopText(text: String?, showHelpImage: Boolean = false) {
        extPaySdkViewSetVisible(textViewTop, !text.isNullOrEmpty())
        textViewTop.text = text
        extPaySdkViewSetVisible(imageViewHelper, showHelpImage)
        imageViewHelper.setOnClickListener {
            imageViewClicked?.invoke()
        }
    }

    fun setDefaultBottomText(text: String) {
        defaultBottomText = text
        updateViewState()
    }

    /**
     * The message is written before the redraw because updateViewState leaves the bottom text
     * alone while isError is set.
     */
    fun setError(text: String) {
        isError = true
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
