/*
 * Renders a card-entry form with three masked edit texts for card number, expiry date and CVC, and
 * reports the result through public callback properties. Each field's completion listener stores
 * the new value, runs that field's check and redraws its icons, error text and background. Losing
 * focus marks a field as "stopped changing" and reports its validity through onInputChanged. Every
 * check ends in onPaymentToolChanged, which reports complete data only when all three valid flags
 * are true. The card type derived from the number sets the minimum length, the icon, the display
 * name and the CVC length, and a field that becomes valid can move focus forward.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.CardTypeHelper
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText
import ru.telvolin.paysdkuikit.utils.PaySdkHiddenPassTransformationMethod
import ru.telvolin.paysdkuikit.utils.PaySdkValidationUtils

class PaySdkUIKitInputCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Length of the formatted date with its slash, two month digits, "/" and two year digits,
         * so it is compared against the formatted value and not the unmasked one.
         */
        const val CARD_DATE_RAW_LENGTH = 5
        const val CVC_LENGTH_3 = 3
        const val CVC_LENGTH_4 = 4
    }

    /**
     * Receives the display name, the card number, the month, the four-digit year and the CVC, in
     * that order.
     */
    var onCardDataInputCompleted: ((cardOwner: String, cardNumber: String, cardHolderMonth: String, CardHolderYear: String, cardCVC: String) -> Unit)? =
        null
    /**
     * Fires from every check that leaves the form incomplete, so it can fire many times while the
     * user types.
     */
    var onCardDataInputIncorrect: (() -> Unit)? = null
    var onScanClicked: (() -> Unit)? = null
    var onCardNumberInput: ((cardNumber: String) -> Unit)? = null
    var onViewClicked: (() -> Unit)? = null
    var onCVCInfoClicked: (() -> Unit)? = null
    /**
     * Fires only when a field loses focus, carrying that field's current valid flag.
     */
    var onInputChanged: ((cardInputType: InputCardFormType, isValid: Boolean) -> Unit)? = null
    /**
     * Fires when a field's check passes while that field has focus.
     */
    var onInputFormChanged: ((cardInputType: InputCardFormType) -> Unit)? = null

    private var cardDisplayName: String = ""

    private var cardNumber: String = ""
    private var cardExpireDate: String = ""
    private var cardDateMonth: String = ""
    private var cardDateYear: String = ""
    private var cardCvc: String = ""

    private var isScanAvailable = false

    private var currentCardType: CardTypeHelper = CardTypeHelper.UNKNOWN
    /**
     * Scratch value compared with currentCardType so that the CVC settings are rebuilt only when
     * the type actually changes.
     */
    private var newCardType: CardTypeHelper = CardTypeHelper.UNKNOWN

    private val editTextCardNumber: PaySdkUIKitInputMaskEditText
    private val editTextCardExpireDate: PaySdkUIKitInputMaskEditText
    private val editTextCardCVC: PaySdkUIKitInputMaskEditText

    private val imageViewCardTypeNumber: ImageView
    private val imageViewClearCardNumber: ImageView
    private val imageViewScanCardNumber: ImageView
    private val imageViewCardDateErrorInfo: ImageView
    private val imageViewCardDateClean: ImageView
    private val imageViewCardErrorInfo: ImageView
    private val imageViewCVCVisibility: ImageView
    private val imageViewCVCInfo: ImageView
    private val imageViewCVCErrorInfo: ImageView

    private val textViewCardNumberDescription: TextView
    private val textViewCardDateDescription: TextView
    private val textViewCardCvcDescription: TextView

    /**
     * When set, it is loaded with Glide in place of the card type's own icon resource.
     */
    private var cardBankImage: String? = null

    init {
        // The layout must be inflated before any findViewById call, because every view field is a
        // val assigned exactly once here.
        inflate(context, R.layout.mts_pay_sdk_uikit_input_card, this)

        editTextCardNumber =
            findViewById(R.id.paySdkUIKitEditTextCardNumber)
        editTextCardExpireDate =
            findViewById(R.id.paySdkUIKitEditTextCardExpireDate)
        editTextCardCVC =
            findViewById(R.id.paySdkUIKitEditTextCardCVC)

        imageViewCardTypeNumber =
            findViewById(R.id.paySdkUIKitImageViewCardTypeImage)
        imageViewClearCardNumber =
            findViewById(R.id.paySdkUIKitImageViewClearCardNumber)
        imageViewScanCardNumber =
            findViewById(R.id.paySdkUIKitImageViewScan)
        imageViewCardDateErrorInfo =
            findViewById(R.id.paySdkUIKitImageViewCardDateErrorInfo)
        imageViewCardDateClean =
            findViewById(R.id.paySdkUIKitImageViewCardDateClean)
        imageViewCardErrorInfo =
            findViewById(R.id.paySdkUIKitImageViewCardNumberErrorInfo)
        imageViewCVCVisibility =
            findViewById(R.id.paySdkUIKitImageViewCVCVisible)
        imageViewCVCInfo =
            findViewById(R.id.paySdkUIKitImageViewCVCInfo)
        imageViewCVCErrorInfo =
            findViewById(R.id.paySdkUIKitImageViewCardCVCErrorInfo)

        textViewCardNumberDescription =
            findViewById(R.id.paySdkUIKitCardNumberDescription)
        textViewCardDateDescription =
            findViewById(R.id.paySdkUIKitCardDateDescription)
        textViewCardCvcDescription =
            findViewById(R.id.paySdkUIKitCardCvcDescription)

        imageViewScanCardNumber.setOnClickListener {
            onScanClicked?.invoke()
        }

        // cardNumber is empty and isScanAvailable is false at this point, so the scan button stays
        // hidden until setIsScanAvailable(true).
        updateScanButtonVisibility()

        initEditCardText()
        initCardExpire()
        initCardCvc()
    }

    /**
     * Any state other than VISIBLE, whether INVISIBLE or GONE, disables all three edit texts so
     * they cannot take input.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val isFocusable = (visibility == View.VISIBLE)
        editTextCardNumber.isEnabled = isFocusable
        editTextCardExpireDate.isEnabled = isFocusable
        editTextCardCVC.isEnabled = isFocusable
    }

    private var isCardNumberValid = false
    /**
     * Set on focus loss and cleared on each edit; updateRightImage uses it to keep the error text
     * visible after the user returns to a field they left short.
     */
    private var isCardNumberStopChanged = false
    private fun initEditCardText() {

        // Order matters: updateCardType must run before checkIsCardNumberValid because the minimum
        // length comes from currentCardType, and the valid flag must be computed before the icons
        // and display name read it.
        editTextCardNumber.setOnCompleteTextChanged { unmaskedValue, _ ->
            cardNumber = unmaskedValue
            isCardNumberStopChanged = false
            onCardNumberInput?.invoke(cardNumber)
            updateScanButtonVisibility()
            updateCardType()
            checkIsCardNumberValid()
            updateRightImageCardNumber()
            updateCardDisplayName()
        }

        // The card icon is refreshed on every focus change, so it is hidden while the number is
        // being edited and shown when focus leaves with a valid number.
        editTextCardNumber.setOnFocusChangeListener { _, isFocus ->
            showCardTypeImage()
            if (!isFocus) {
                isCardNumberStopChanged = true
                onInputChanged?.invoke(InputCardFormType.CARD, isCardNumberValid)
            }
            updateRightImageCardNumber()
        }

        imageViewClearCardNumber.setOnClickListener {
            editTextCardNumber.setText("")
        }
    }

    private fun updateRightImageCardNumber() {
        updateRightImage(
            text = cardNumber,
            textLength = currentCardType.cardMinLength,
            isTextValid = isCardNumberValid,
            isEditStopChange = isCardNumberStopChanged,
            editedView = editTextCardNumber,
            imageClear = imageViewClearCardNumber,
            imageErrorInfo = imageViewCardErrorInfo,
            textViewErrorDesc = textViewCardNumberDescription,
        )
    }

    /**
     * Chooses one of three display states for a field: empty, at least textLength characters, or
     * shorter than that. For example, with textLength 16, 10 typed characters and focus lost, the
     * clear icon hides, the error icon and description show, and the background switches to the
     * error drawable.
     */
    private fun updateRightImage(
        text: String,
        textLength: Int,
        isTextValid: Boolean,
        isEditStopChange: Boolean,
        editedView: View,
        imageClear: View,
        imageErrorInfo: View,
        textViewErrorDesc: View,
    ) {
        // An empty field is never shown as an error, whatever its valid flag says.
        if (text.isEmpty()) {
            editedView.setBackgroundResource(R.drawable.mts_pay_sdk_uikit_input_bg_selector)
            imageClear.extPaySdkViewSetVisible(false)
            imageErrorInfo.extPaySdkViewSetVisible(false)
            textViewErrorDesc.extPaySdkViewSetVisible(false)
        } else if (text.length >= textLength) {
            imageClear.extPaySdkViewSetVisible(editedView.isFocused)
            imageErrorInfo.extPaySdkViewSetVisible(!isTextValid && !editedView.isFocused)
            textViewErrorDesc.extPaySdkViewSetVisible(!isTextValid)

            editedView.setBackgroundResource(
                if (isTextValid || editedView.isFocused) {
                    R.drawable.mts_pay_sdk_uikit_input_bg_selector
                } else {
                    R.drawable.mts_pay_sdk_uikit_input_bg_error
                }
            )
        } else {
            // Short text is an error once unfocused. While focused, the description still shows if
            // isEditStopChange is true, meaning focus left earlier and no edit has happened since.
            imageClear.extPaySdkViewSetVisible(editedView.isFocused)
            textViewErrorDesc.extPaySdkViewSetVisible(isEditStopChange || !editedView.isFocused)
            imageErrorInfo.extPaySdkViewSetVisible(!editedView.isFocused)

            editedView.setBackgroundResource(
                if (editedView.isFocused) {
                    R.drawable.mts_pay_sdk_uikit_input_bg_selector
                } else {
                    R.drawable.mts_pay_sdk_uikit_input_bg_error
                }
            )
        }
    }

    /**
     * The icon needs both a valid number and at least the type's minimum length. The bank image
     * from setCardInfo takes priority over the type's resource.
     */
    private fun showCardTypeImage() {
        if (isCardNumberValid && cardNumber.length >= currentCardType.cardMinLength) {
            imageViewCardTypeNumber.extPaySdkViewSetVisible(!editTextCardNumber.isFocused)
            cardBankImage?.let {
                Glide.with(context)
                    .load(it)
                    .centerInside()
                    .into(imageViewCardTypeNumber)
            } ?: run {
                imageViewCardTypeNumber.setImageResource(currentCardType.resId)
            }
        } else {
            imageViewCardTypeNumber.extPaySdkViewSetVisible(false)
        }
    }

    /**
     * Validity is checked only once the type's minimum length is reached. Focus jumps to the date
     * only at cardMaxLength, so a valid number that is shorter than the maximum notifies
     * onInputFormChanged but keeps focus.
     */
    private fun checkIsCardNumberValid() {
        if (cardNumber.length >= currentCardType.cardMinLength) {
            isCardNumberValid = (PaySdkValidationUtils.isValidLuna(cardNumber))
            if (isCardNumberValid && editTextCardNumber.isFocused) {
                onInputFormChanged?.invoke(InputCardFormType.CARD)
                if (cardNumber.length == currentCardType.cardMaxLength) {
                    editTextCardExpireDate.requestFocus()
                }
            }
        } else {
            isCardNumberValid = false
        }
        updateCardDisplayName()
        // Every field check ends here, so the combined result is recomputed after each change to
        // any field.
        onPaymentToolChanged()
    }


    private var isCardExpireValid = false
    private var isCardDateStopChanged = false
    private fun initCardExpire() {
        // Assigning filters replaces the whole array, so InputFilterCardExpire is the only filter
        // on the date field.
        editTextCardExpireDate.filters = arrayOf<InputFilter>(InputFilterCardExpire())

        // Uses the formatted value so that the slash stays in, which the length check and the
        // split in checkIsExpireDateValid both rely on.
        editTextCardExpireDate.setOnCompleteTextChanged { _, formattedValue ->
            cardExpireDate = formattedValue
            isCardDateStopChanged = false
            checkIsExpireDateValid()
            updateRightImageCardDate()
        }

        editTextCardExpireDate.setOnFocusChangeListener { _, isFocus ->
            if (!isFocus) {
                isCardDateStopChanged = true
                onInputChanged?.invoke(InputCardFormType.DATE, isCardExpireValid)
            }
            updateRightImageCardDate()
        }

        imageViewCardDateClean.setOnClickListener {
            editTextCardExpireDate.setText("")
        }
    }

    private fun updateRightImageCardDate() {
        updateRightImage(
            text = cardExpireDate,
            textLength = CARD_DATE_RAW_LENGTH,
            isTextValid = isCardExpireValid,
            isEditStopChange = isCardDateStopChanged,
            editedView = editTextCardExpireDate,
            imageClear = imageViewCardDateClean,
            imageErrorInfo = imageViewCardDateErrorInfo,
            textViewErrorDesc = textViewCardDateDescription,
        )
    }

    private fun checkIsExpireDateValid() {
        // Only a date of exactly five characters is passed to the validator; anything shorter is
        // invalid without a call.
        if (cardExpireDate.length == CARD_DATE_RAW_LENGTH) {
            isCardExpireValid = PaySdkValidationUtils.isValidCardExpiryDate(cardExpireDate)
            if (isCardExpireValid) {
                if (editTextCardExpireDate.isFocused) {
                    onInputFormChanged?.invoke(InputCardFormType.DATE)
                }
                // Unlike the callback above, the focus move does not depend on the date field
                // having focus, so a date set from code also moves focus to the CVC.
                editTextCardCVC.requestFocus()
                // Date is entered as MM/YY; the year is expanded to four digits
                val monthAndYearSet = cardExpireDate.split("/")
                cardDateMonth = monthAndYearSet[0]
                // A value "MM/YY" splits into ["MM", "YY"], giving month "MM" and year "20YY".
                cardDateYear = "20" + monthAndYearSet[1]
            }
        } else {
            isCardExpireValid = false
        }
        onPaymentToolChanged()
    }

    private var isCardCVCValid = false
    private var isCardCVCStopChanged = false
    private fun initCardCvc() {
        // The CVC starts hidden behind the masking transformation, with the matching "show" icon.
        editTextCardCVC.transformationMethod = PaySdkHiddenPassTransformationMethod()
        imageViewCVCVisibility.setImageResource(R.drawable.mts_pay_sdk_uikit_ic_glass_show)
        imageViewCVCInfo.extPaySdkViewSetVisible(true)

        // At this point currentCardType is still UNKNOWN, so the limit starts at 3; updateCardType
        // swaps in a new filter when the type changes.
        editTextCardCVC.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(getCVCLength())
        )

        editTextCardCVC.setOnCompleteTextChanged { _, formattedValue ->
            cardCvc = formattedValue
            isCardCVCStopChanged = false
            checkIsCVCValid()
            updateCVCRightImage()
        }

        imageViewCVCInfo.setOnClickListener {
            onCVCInfoClicked?.invoke()
        }

        imageViewCVCVisibility.setOnClickListener { updateVisibleCVC() }

        // On focus loss, updateVisibleCVC runs while the field is no longer focused, so it always
        // takes its else branch and masks the CVC again.
        editTextCardCVC.setOnFocusChangeListener { _, isFocus ->
            if (!isFocus) {
                isCardCVCStopChanged = true
                updateVisibleCVC()
                onInputChanged?.invoke(InputCardFormType.CVC, isCardCVCValid)
            }
            updateCVCRightImage()
        }
    }

    /**
     * The CVC is revealed only when the field is focused and currently masked; every other state
     * masks it. Setting the selection afterwards keeps the cursor at the end of the text after the
     * swap.
     */
    private fun updateVisibleCVC() {
        if (editTextCardCVC.isFocused
            && editTextCardCVC.transformationMethod is PaySdkHiddenPassTransformationMethod
        ) {
            editTextCardCVC.transformationMethod = null
            imageViewCVCVisibility.setImageResource(R.drawable.mts_pay_sdk_uikit_ic_glass_hide)
        } else {
            editTextCardCVC.transformationMethod = PaySdkHiddenPassTransformationMethod()
            imageViewCVCVisibility.setImageResource(R.drawable.mts_pay_sdk_uikit_ic_glass_show)
        }
        if (cardCvc.isNotEmpty()) {
            editTextCardCVC.setSelection(cardCvc.length)
        }
    }

    /**
     * All trailing icons are hidden first, and each branch re-shows only the ones its state needs.
     */
    private fun updateCVCRightImage(
    ) {
        imageViewCVCInfo.extPaySdkViewSetVisible(false)
        imageViewCVCVisibility.extPaySdkViewSetVisible(false)
        if (cardCvc.isEmpty()) {
            // An empty field uses no letter spacing and a partial one uses 0.3f; a full-length CVC
            // keeps whichever spacing was last set.
            editTextCardCVC.letterSpacing = 0f
            imageViewCVCInfo.extPaySdkViewSetVisible(true)
            textViewCardCvcDescription.extPaySdkViewSetVisible(false)
            imageViewCVCErrorInfo.extPaySdkViewSetVisible(false)
            editTextCardCVC.setBackgroundResource(R.drawable.mts_pay_sdk_uikit_input_bg_selector)
        } else if (cardCvc.length == getCVCLength()) {
            imageViewCVCVisibility.extPaySdkViewSetVisible(true)
            textViewCardCvcDescription.extPaySdkViewSetVisible(false)
            editTextCardCVC.setBackgroundResource(R.drawable.mts_pay_sdk_uikit_input_bg_selector)
        } else {
            editTextCardCVC.letterSpacing = 0.3f
            imageViewCVCVisibility.extPaySdkViewSetVisible(editTextCardCVC.isFocused)
            textViewCardCvcDescription.extPaySdkViewSetVisible(
                isCardCVCStopChanged || !editTextCardCVC.isFocused
            )
            imageViewCVCErrorInfo.extPaySdkViewSetVisible(!editTextCardCVC.isFocused)

            editTextCardCVC.setBackgroundResource(
                if (editTextCardCVC.isFocused) {
                    R.drawable.mts_pay_sdk_uikit_input_bg_selector
                } else {
                    R.drawable.mts_pay_sdk_uikit_input_bg_error
                }
            )
        }
    }

    /**
     * Validity here is length only. For AMEX, 4 digits are valid; for any other type, 3 are.
     */
    private fun checkIsCVCValid() {
        isCardCVCValid = false
        if (cardCvc.length == getCVCLength()) {
            isCardCVCValid = true
            if (editTextCardCVC.isFocused) {
                onInputFormChanged?.invoke(InputCardFormType.CVC)
            }
        }
        onPaymentToolChanged()
    }

    /**
     * Public, so callers can re-emit the current combined state without any input change.
     */
    fun onPaymentToolChanged() {
        if (isCardValid()) {
            onCardDataInputCompleted?.invoke(
                cardDisplayName,
                cardNumber,
                cardDateMonth,
                cardDateYear,
                cardCvc
            )
        } else {
            onCardDataInputIncorrect?.invoke()
        }
    }

    private fun isCardValid(): Boolean {
        return isCardNumberValid && isCardExpireValid && isCardCVCValid
    }

    /**
     * While in progress, all three fields and the clear button are disabled. When progress ends on
     * a visible view, focus returns to the first invalid field.
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editTextCardNumber.isEnabled = !inProgress
        editTextCardExpireDate.isEnabled = !inProgress
        editTextCardCVC.isEnabled = !inProgress
        imageViewClearCardNumber.isEnabled = !inProgress
        if (!inProgress && visibility == View.VISIBLE) {
            requestEditTextFocus()
        }
    }

    /**
     * On a type change, the new length filter applies to later input, and the CVC flag is
     * recomputed without redrawing. For example, a 4-digit CVC kept after switching away from AMEX
     * becomes invalid because 4 != 3.
     */
    private fun updateCardType() {
        newCardType = CardTypeHelper.getCardType(cardNumber)
        if (newCardType != currentCardType) {
            currentCardType = newCardType
            editTextCardCVC.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(getCVCLength()))
            isCardCVCValid = cardCvc.length == getCVCLength()
        }
    }

    /**
     * Focuses the first field, in form order, whose valid flag is false, or the CVC when number
     * and date are both valid.
     */
    fun requestEditTextFocus() {
        if (!isCardNumberValid) {
            editTextCardNumber.requestFocus()
        } else if (!isCardExpireValid) {
            editTextCardExpireDate.requestFocus()
        } else {
            editTextCardCVC.requestFocus()
        }
    }

    fun cleanInputFields() {
        editTextCardNumber.setText(null)
        editTextCardExpireDate.setText(null)
        editTextCardCVC.setText(null)
    }

    fun cleanInputCVC() {
        editTextCardCVC.setText(null)
    }

    private fun getCVCLength(): Int =
        if (currentCardType == CardTypeHelper.AMEX) {
            CVC_LENGTH_4
        } else {
            CVC_LENGTH_3
        }

    /**
     * A valid number gives the enum name plus "••" and the last four digits, for example "NAME
     * ••1234"; an invalid one gives the name alone. While the type is UNKNOWN, the previous name
     * is kept.
     */
    private fun updateCardDisplayName() {
        if (currentCardType != CardTypeHelper.UNKNOWN) {
            cardDisplayName = if (isCardNumberValid) {
                "${currentCardType.name} ••${cardNumber.takeLast(4)}"
            } else {
                currentCardType.name
            }
        }
    }

    private fun updateScanButtonVisibility() {
        // The scan button shows only while no number has been entered and scanning has been
        // enabled.
        if (cardNumber.isEmpty() && isScanAvailable) {
            imageViewScanCardNumber.extPaySdkViewSetVisible(true)
        } else {
            imageViewScanCardNumber.extPaySdkViewSetVisible(false)
        }
    }

    fun setIsScanAvailable(isAvailable: Boolean) {
        isScanAvailable = isAvailable
        updateScanButtonVisibility()
    }

    /**
     * Empty arguments leave the matching field untouched. Focus goes to the CVC afterwards, since
     * a scan does not supply it.
     */
    fun setScanCardData(cardNumber: String, expireData: String) {
        if (cardNumber.isNotEmpty()) {
            editTextCardNumber.setText(cardNumber)
            showCardTypeImage()
        }
        if (expireData.isNotEmpty()) {
            editTextCardExpireDate.setText(expireData)
        }
        editTextCardCVC.requestFocus()
    }

    /**
     * Passing null falls back to the card type's own icon on the next redraw, which runs
     * immediately here.
     */
    fun setCardInfo(imageUrl: String?) {
        cardBankImage = imageUrl
        showCardTypeImage()
    }
}
