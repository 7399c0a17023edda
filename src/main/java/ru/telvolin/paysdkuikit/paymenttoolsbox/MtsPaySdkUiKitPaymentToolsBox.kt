/*
 * A ConstraintLayout that inflates its payment-tools layout into itself and acts as a facade over
 * the child views: a card carousel, a new-card input view, a commission text with a clickable
 * link, an SBP token checkbox with its label, a promo cell and promo banner, and a card top-up
 * banner. The host reacts to commission-link taps and user SBP toggles through lambdas kept in
 * fields, which listeners installed in init read at event time. setEnabled passes the flag down to
 * the children, and the promo cell and banner are shown one at a time, each show method hiding the
 * other.
 */
package ru.telvolin.paysdkuikit.paymenttoolsbox

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.telvolin.paysdkuikit.InputCardFormType
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.banner.MtsPaySdkUiKitBannerAD
import ru.telvolin.paysdkuikit.cell.PaySdkUiKitCellPromo
import ru.telvolin.paysdkuikit.databinding.MtsPaySdkUikitPaymentToolsBoxBinding
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkUiKitSetLinkColor
import ru.telvolin.paysdkuikit.ext.removeUnderlineFromLink
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.paymenttoolsbox.carousel.MtsPaySdkUiKitCarouselVH
import ru.telvolin.paysdkuikit.recycler.MtsPaySdkUiKitItemDecorator
import ru.telvolin.paysdkuikit.utils.ClickableLinkMovementMethod

class MtsPaySdkUiKitPaymentToolsBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The init block reads this first, so the layout is inflated before any public method can
     * touch a child view.
     */
    private val binding by viewBinding({
        MtsPaySdkUikitPaymentToolsBoxBinding.inflate(LayoutInflater.from(context), this)
    })

    init {
        with(binding) {
            mtsPaySdkUiKitPaymentToolsBoxCarousel.run {
                // With no item animator, adapter updates to the carousel are applied without
                // change animations.
                itemAnimator = null
                addItemDecoration(MtsPaySdkUiKitItemDecorator(spaceSizeResId = R.dimen.mts_pay_sdk_uikit_carousel_spacing))
            }
            // The callback field is read when a link is tapped, not here, so a callback set later
            // through setOnClickCommissionInfo is still used.
            mtsPaySdkUiKitPaymentToolsBoxTextViewCommission.movementMethod =
                ClickableLinkMovementMethod(
                    clickable = {
                        onClickCommissionInfo?.invoke()
                    }
                )
            // Only user-driven changes reach the host: the checkbox or its label must be pressed,
            // so setSbpTokenChecked from code changes the state without calling onCheckedSbpToken.
            mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken.setOnCheckedChangeListener { checkBox, isChecked ->
                if (checkBox.isPressed || mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken.isPressed) {
                    onCheckedSbpToken?.invoke(isChecked)
                }
            }
            // Tapping the label flips the checkbox, which runs the listener above while the label
            // is pressed.
            mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken.setOnClickListener {
                mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken.isChecked =
                    mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken.isChecked.not()
            }
        }
    }

    /**
     * Kotlin runs these initializers after the init block, so both callbacks start as null and
     * take effect only when set after construction.
     */
    private var onClickCommissionInfo: (() -> Unit)? = null
    private var onCheckedSbpToken: ((Boolean) -> Unit)? = null

    fun setOnClickCommissionInfo(block: (() -> Unit)?) { onClickCommissionInfo = block }

    fun setOnCheckedSbpToken(block: ((Boolean) -> Unit)?) { onCheckedSbpToken = block }

    /**
     * Besides this view, it enables or disables the carousel, card input, commission text, SBP
     * checkbox and label, and promo cell; the promo banner and top-up banner are left as they are.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            mtsPaySdkUiKitPaymentToolsBoxCarousel.isEnabled = enabled
            // Passes the inverted enabled flag, so a disabled box puts card input in progress.
            mtsPaySdkUiKitPaymentToolsBoxNewCardView.disableInputCardViewInProgress(inProgress = !enabled)
            mtsPaySdkUiKitPaymentToolsBoxTextViewCommission.isEnabled = enabled
            mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken.isEnabled = enabled
            mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken.isEnabled = enabled
            mtsPaySdkUiKitPaymentToolsBoxCellPromo.isEnabled = enabled
        }
    }

    /**
     * Internal, and typed to the carousel view holder, so outside the module only scrolling and
     * visibility of the carousel can be controlled.
     */
    internal fun carouselSetAdapter(adapter: RecyclerView.Adapter<MtsPaySdkUiKitCarouselVH>) {
        binding.mtsPaySdkUiKitPaymentToolsBoxCarousel.setAdapter(adapter)
    }

    /**
     * Animated scroll, unlike carouselScrollToStart, which jumps to position 0 at once.
     */
    fun carouselSmoothScrollTo(position: Int) {
        binding.mtsPaySdkUiKitPaymentToolsBoxCarousel.run {
            smoothScrollToPosition(position)
        }
    }

    fun setButtonChangeClickListener(l: OnClickListener) {
        binding.mtsPaySdkUiKitPaymentToolsBoxTextViewChange.setOnSingleClickListener(l)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
     */
    fun setChangeButtonVisibility(isVisible: Boolean) {
        binding.mtsPaySdkUiKitPaymentToolsBoxTextViewChange.visibility = when (isVisible) {
            true -> VISIBLE
            false -> GONE
        }
    }

    fun setCarouselVisibility(isVisible: Boolean) {
        binding.mtsPaySdkUiKitPaymentToolsBoxCarousel.visibility = when (isVisible) {
            true -> VISIBLE
            false -> GONE
        }
    }

    fun carouselScrollToStart() {
        binding.mtsPaySdkUiKitPaymentToolsBoxCarousel.run {
            scrollToPosition(0)
        }
    }

    /**
     * Assigns the host's lambdas to the new-card view's callback properties, one for one. It
     * returns that view because apply returns its receiver.
     */
    fun setNewCardInputCallbacks(
        onNewCardData: (
            cardDisplayName: String,
            cardNumber: String,
            cardDateMonth: String,
            cardDateYear: String,
            cardCVC: String
        ) -> Unit,
        getNewCardInfo: (enteredNumber: String) -> Unit,
        onEmptyNewCardData: () -> Unit,
        onInputCardFormChanged: (cardFormType: InputCardFormType) -> Unit,
        onInputCardChanged: (viewStateType: InputCardFormType, isCompleted: Boolean) -> Unit,
        changePaymentTools: () -> Unit,
        onCVVInfoClicked: () -> Unit,
        onScanCardBtnClicked: () -> Unit
    ) = binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.apply {
        onCardDataInputCompleted = onNewCardData
        onCardNumberInput = getNewCardInfo
        // The host's empty-data handler is wired to the view's incorrect-input callback.
        onCardDataInputIncorrect = onEmptyNewCardData
        onInputFormChanged = onInputCardFormChanged
        onInputChanged = onInputCardChanged
        onViewClicked = changePaymentTools
        onCVCInfoClicked = onCVVInfoClicked
        onScanClicked = onScanCardBtnClicked
    }

    fun changeNewCardInputScanAvailability(isAvailable: Boolean) =
        binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.setIsScanAvailable(isAvailable)

    fun setNewCardInputVisibility(isVisible: Boolean) {
        binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.visibility = when (isVisible) {
            true -> VISIBLE
            false -> GONE
        }
    }

    fun loadNewCardInputCardImage(imageUrl: String?) =
        binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.setCardInfo(imageUrl)

    fun setNewCardInputScanData(cardNumber: String, expireDate: String) =
        binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.setScanCardData(
            cardNumber = cardNumber,
            expireData = expireDate
        )

    fun cleanNewCardInputFields() =
        binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.cleanInputFields()

    fun cleanNewCardInputCVC() =
        binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.cleanInputCVC()

    fun requestNewCardInputFocus() =
        binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.requestEditTextFocus()

    /**
     * Shows the keyboard, then focuses the card input's edit text.
     */
    fun showKeyboard() = binding.mtsPaySdkUiKitPaymentToolsBoxNewCardView.apply {
        extPaySdkShowKeyboard()
        requestEditTextFocus()
    }

    /**
     * Sets the text, strips link underlines, and installs the movement method again so link taps
     * still reach onClickCommissionInfo. Returns the TextView.
     */
    fun setCommissionText(commission: Spanned?) = binding.mtsPaySdkUiKitPaymentToolsBoxTextViewCommission.apply {
        text = commission
        removeUnderlineFromLink()
        movementMethod = ClickableLinkMovementMethod(
            clickable = {
                onClickCommissionInfo?.invoke()
            }
        )
        // Visibility follows the content: null or an empty Spanned hides the view (GONE), and any
        // text shows it, overriding setCommissionTextVisibility.
        visibility = when (commission.isNullOrEmpty()) {
            true -> GONE
            false -> VISIBLE
        }
    }

    fun setCommissionTextVisibility(isVisible: Boolean) {
        binding.mtsPaySdkUiKitPaymentToolsBoxTextViewCommission.visibility = when (isVisible) {
            true -> VISIBLE
            false -> GONE
        }
    }

    fun updateCommissionTextColor(@ColorRes colorResId: Int) =
        binding.mtsPaySdkUiKitPaymentToolsBoxTextViewCommission.extPaySdkUiKitSetLinkColor(colorResId)

    /**
     * The listener from init fires but does not call the host, because neither view is pressed.
     */
    fun setSbpTokenChecked(isChecked: Boolean) {
        binding.mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken.isChecked = isChecked
    }

    /**
     * The checkbox and its label are always shown or hidden together. Returns the binding.
     */
    fun setSbpTokenVisibility(isVisible: Boolean) = binding.apply {
        mtsPaySdkUiKitPaymentToolsBoxCheckboxSbpToken.visibility = when (isVisible) {
            true -> VISIBLE
            false -> GONE
        }
        mtsPaySdkUiKitPaymentToolsBoxTextViewSbpToken.visibility = when (isVisible) {
            true -> VISIBLE
            false -> GONE
        }
    }

    /**
     * One listener serves the promo cell, the banner body and the banner's action button, so the
     * host must tell them apart from the View argument if needed.
     */
    fun setPromoViewsClickListener(l: OnClickListener) {
        binding.run {
            mtsPaySdkUiKitPaymentToolsBoxCellPromo.setOnSingleClickListener(l)
            mtsPaySdkUiKitPaymentToolsBoxBannerAd.apply {
                setOnSingleClickListener(l)
                setButtonActionClickListener(l)
            }
        }
    }

    fun setBannerAdCloseButtonClickListener(l: OnClickListener) =
        binding.mtsPaySdkUiKitPaymentToolsBoxBannerAd.setButtonCloseClickListener(l)

    /**
     * Hides the banner before filling and showing the cell, so only one promo is visible. For
     * example, plainBadgeText "" and premiumBadgeText null hide the badge container, yet "" is
     * still passed to setDefaultBadgeText because only null is skipped. Returns the cell for
     * further changes.
     */
    fun showCellPromo(
        title: String,
        description: String?,
        imageUrl: String,
        plainBadgeText: String?,
        premiumBadgeText: String?,
    ): PaySdkUiKitCellPromo = binding.run {
        val promoCell = mtsPaySdkUiKitPaymentToolsBoxCellPromo
        val banner = mtsPaySdkUiKitPaymentToolsBoxBannerAd

        banner.visibility = GONE

        promoCell.apply {
            setTitle(title)
            setDescription(description)
            loadLeftIcon(imageUrl)
            setBadgesContainerVisibility(
                isVisible = !plainBadgeText.isNullOrEmpty() || !premiumBadgeText.isNullOrEmpty()
            )
            plainBadgeText?.let { setDefaultBadgeText(it) }
            premiumBadgeText?.let { setPremiumBadgeText(it) }
            visibility = VISIBLE
        }
    }

    /**
     * Hides the cell and shows the banner with its close button turned on. Returns the banner.
     */
    fun showBannerPromo(
        title: String,
        subtitle: String,
        backgroundColor: String,
        rightImageUrl: String,
    ): MtsPaySdkUiKitBannerAD = binding.run {
        val promoCell = mtsPaySdkUiKitPaymentToolsBoxCellPromo
        val promoBanner = mtsPaySdkUiKitPaymentToolsBoxBannerAd

        promoCell.visibility = GONE

        promoBanner.apply {
            setButtonCloseVisibility(isVisible = true)
            setTitle(title)
            setSubtitle(subtitle)

            // An empty string leaves the banner's current background unchanged.
            if (backgroundColor.isNotEmpty()) {
                setBackgroundColor(backgroundColor)
            }

            loadRightImage(imageUrl = rightImageUrl)

            visibility = VISIBLE
        }
    }

    fun hidePromoBanner() =
        binding.mtsPaySdkUiKitPaymentToolsBoxBannerAd.run {
            visibility = GONE
        }


    /**
     * Hides both promo views but not the top-up banner. Returns the binding.
     */
    fun hidePromos(): MtsPaySdkUikitPaymentToolsBoxBinding = binding.apply {
        mtsPaySdkUiKitPaymentToolsBoxCellPromo.visibility = GONE
        mtsPaySdkUiKitPaymentToolsBoxBannerAd.visibility = GONE
    }

    /**
     * Fills the string resource with cardTitle and amount as its two format arguments, then shows
     * the TextView and returns it.
     */
    fun showBannerCardTopUp(
        cardTitle: String,
        amount: String,
    ): TextView = binding.mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp.apply {
        text = context.getString(R.string.mts_pay_sdk_uikit_payment_tools_lewis_balance, cardTitle, amount)
        visibility = VISIBLE
    }

    /**
     * Only hides the view; its text stays until showBannerCardTopUp is called again.
     */
    fun hideBannerCardTopUp() =
        binding.mtsPaySdkUiKitPaymentToolsBoxBannerCardTopUp.run {
            visibility = GONE
        }
}
