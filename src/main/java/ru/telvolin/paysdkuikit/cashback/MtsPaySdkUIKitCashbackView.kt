/*
 * Implements a cashback card view with a balance badge, an optional description with an icon, and
 * two buttons: charging to the card and withdrawing cashback. The public setters fill each
 * button's label, amount text and enabled state for the current mode. Clicking a button, or
 * calling setCashbackActive, restyles the pair so that one is ALWAYS_WHITE and the other GHOST,
 * then reports the choice to the callback. Highlighting reads the withdrawal button's enabled flag
 * at that moment, so a setter must run before a selection for that selection to reflect the new
 * state.
 */
package ru.telvolin.paysdkuikit.cashback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.databinding.MtsPaySdkUikitCashbackViewBinding
import ru.telvolin.paysdkuikit.ext.dimenInt
import ru.telvolin.paysdkuikit.ext.extPaySdkSetDrawableLeft
import ru.telvolin.paysdkuikit.ext.getInsetsDrawable
import ru.telvolin.paysdkuikit.glide.GlideHideableTarget
import ru.telvolin.paysdkuikit.granat.button.ButtonTypeState
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener
import ru.telvolin.paysdkuikit.utils.initBlock

internal class MtsPaySdkUIKitCashbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so its children sit directly inside
     * this ConstraintLayout.
     */
    private val binding by viewBinding({
        MtsPaySdkUikitCashbackViewBinding.inflate(LayoutInflater.from(context), this)
    })
    /**
     * This one Glide target wraps the description icon view and is reused by every image load in
     * setDescription.
     */
    private val hideableTarget = GlideHideableTarget(binding.mtsPaySdkUiKitCashbackImageViewDescriptionIcon)

    /**
     * Receives true when withdrawal is selected and false when charging is selected; while it is
     * null, clicks only restyle the buttons.
     */
    private var onButtonClick: ((withdrawal: Boolean) -> Unit)? = null

    fun setOnButtonClick(block: ((withdrawal: Boolean) -> Unit)?) { onButtonClick = block }

    init {
        initBlock(R.dimen.mts_pay_sdk_uikit_card_padding_top)
        initButtons()
        setPremiumIcon()
        // The icon starts GONE and stays hidden until an image is delivered through the target.
        hideableTarget.updateStartVisibility(View.GONE)
    }

    /**
     * Установка текущего баланса
     * @param balance текущий баланс
     */
    fun setBalance(balance: String) {
        // The balance string is inserted into the ruble template as given, with no parsing or
        // rounding.
        with(binding) {
            mtsPaySdkUiKitCashbackBadgeBalance
                .text = context
                .getString(R.string.mts_pay_sdk_uikit_cashback_button_amount_text_ruble, balance)
        }
    }

    /**
     * Установка описания и спрайта к нему
     * @param description описание
     * @param imageUrl URL спрайта
     */
    fun setDescription(description: String, imageUrl: String?) {
        with(binding) {
            mtsPaySdkUiKitCashbackTextViewDescription.also {
                it.text = description
                // An empty description hides the text view entirely instead of leaving an empty
                // line.
                it.visibility = if (description.isNotEmpty()) {
                    VISIBLE
                } else {
                    GONE
                }
            }
            // A null URL starts no load, so the icon keeps whatever state it already had: GONE
            // after construction, or a previously loaded image.
            imageUrl?.also {
                Glide
                    .with(mtsPaySdkUiKitCashbackImageViewDescriptionIcon)
                    .load(it)
                    .centerInside()
                    .into(hideableTarget)
            }
        }
    }

    /**
     * Установка активного состояния на кнопку для перевода кэшбека
     * @param amount текущая сумма доступного для вывода
     * @param isEnabled доступна ли кнопка вывода
     * @param isSubscriptionText отображать ли текст вывода для подписки
     * @param isShowAmount отображать ли сумму доступного вывода на кнопке
     */
    fun setWithdrawal(
        amount: String?,
        isEnabled: Boolean,
        isSubscriptionText: Boolean,
        isShowAmount: Boolean
    ) {
        // In withdrawal mode the charging button shows the no-withdrawal label with no amount.
        with(binding.mtsPaySdkUiKitCashbackButtonCharging) {
            setText(context.getString(R.string.mts_pay_sdk_uikit_cashback_button_text_no_withdrawal))
            setAmountText("")
        }
        with(binding.mtsPaySdkUiKitCashbackButtonWithdrawal) {
            val title = if (isSubscriptionText) {
                R.string.mts_pay_sdk_uikit_cashback_button_text_withdrawal_subscription
            } else {
                R.string.mts_pay_sdk_uikit_cashback_button_text_withdrawal
            }
            setText(context.getString(title))
            var cashbackAmount = ""
            // The amount is formatted only when isShowAmount is true and the amount is not null.
            // Otherwise the amount text is cleared, and a null amount is never used.
            if (isShowAmount && amount != null) {
                cashbackAmount =
                    context.getString(R.string.mts_pay_sdk_uikit_cashback_button_amount_text_ruble, amount)
            }
            setAmountText(cashbackAmount)
            // The enabled flag is set here so that changeButtonsType can read it; a disabled
            // withdrawal button is never the highlighted one.
            this.isEnabled = isEnabled
        }
    }

    /**
     * Установка активного состояния на кнопку зачисления кэшбека на карту
     * @param value текущее значение процентов или суммы для зачисления
     * @param chargingType тип зачисления: процент или сумма
     */
    fun setCharging(
        value: String,
        chargingType: ChargingType
    ) {
        with(binding.mtsPaySdkUiKitCashbackButtonCharging) {
            setText(context.getString(R.string.mts_pay_sdk_uikit_cashback_button_text_charging))
            // The amount text depends on chargingType: AMOUNT fills the ruble template, PERCENTAGE
            // fills the percentage template, and NONE shows nothing. For example, "5" with
            // PERCENTAGE is shown through the percentage template.
            setAmountText(
                when (chargingType) {
                    ChargingType.AMOUNT -> {
                        context.getString(
                            R.string.mts_pay_sdk_uikit_cashback_button_amount_text_ruble,
                            value
                        )
                    }

                    ChargingType.PERCENTAGE -> {
                        context.getString(
                            R.string.mts_pay_sdk_uikit_cashback_button_amount_text_percentage,
                            value
                        )
                    }

                    ChargingType.NONE -> {
                        ""
                    }
                }
            )
        }
        with(binding.mtsPaySdkUiKitCashbackButtonWithdrawal) {
            setText(context.getString(R.string.mts_pay_sdk_uikit_cashback_button_text_withdrawal))
            setAmountText("")
            // Disabling withdrawal means that a later changeButtonsType(true) falls through to the
            // else branch and highlights the charging button instead.
            isEnabled = false
        }
    }

    /**
     * Установка активного состояния на обе кнопки одновременно
     */
    fun setCompleted(
        withdrawalAmount: String,
        chargingValue: String,
        chargingType: ChargingType,
        isEnabled: Boolean,
        isSubscriptionText: Boolean,
        isShowAmount: Boolean
    ) {
        // Combines the charging side of setCharging with the withdrawal side of setWithdrawal, so
        // both buttons carry values at once.
        with(binding.mtsPaySdkUiKitCashbackButtonCharging) {
            setText(context.getString(R.string.mts_pay_sdk_uikit_cashback_button_text_charging))
            setAmountText(
                when (chargingType) {
                    ChargingType.AMOUNT -> {
                        context.getString(
                            R.string.mts_pay_sdk_uikit_cashback_button_amount_text_ruble,
                            chargingValue
                        )
                    }

                    ChargingType.PERCENTAGE -> {
                        context.getString(
                            R.string.mts_pay_sdk_uikit_cashback_button_amount_text_percentage,
                            chargingValue
                        )
                    }

                    ChargingType.NONE -> {
                        ""
                    }
                }
            )
        }
        with(binding.mtsPaySdkUiKitCashbackButtonWithdrawal) {
            val title = if (isSubscriptionText) {
                R.string.mts_pay_sdk_uikit_cashback_button_text_withdrawal_subscription
            } else {
                R.string.mts_pay_sdk_uikit_cashback_button_text_withdrawal
            }
            setText(context.getString(title))
            var cashbackAmount = ""
            // withdrawalAmount is non-null here, so isShowAmount alone decides whether the ruble
            // amount is shown.
            if (isShowAmount) {
                cashbackAmount =
                    context.getString(R.string.mts_pay_sdk_uikit_cashback_button_amount_text_ruble, withdrawalAmount)
            }
            setAmountText(cashbackAmount)
            this.isEnabled = isEnabled
        }
    }

    /**
     * Sets up a withdrawal-ready state: charging shows no amount, and withdrawal always shows the
     * given ruble amount and is enabled.
     */
    fun setRefillCashback(withdrawal: String) {
        with(binding.mtsPaySdkUiKitCashbackButtonCharging) {
            setText(context.getString(R.string.mts_pay_sdk_uikit_cashback_button_text_no_withdrawal))
            setAmountText("")
        }
        with(binding.mtsPaySdkUiKitCashbackButtonWithdrawal) {
            setText(
                context.getString(
                    R.string.mts_pay_sdk_uikit_cashback_button_text_withdrawal
                )
            )
            setAmountText(
                context.getString(
                    R.string.mts_pay_sdk_uikit_cashback_button_amount_text_ruble, withdrawal
                )
            )
            isEnabled = true
        }
    }

    /**
     * Установка активности кнопки на зачисления на карту/ вывод кэшбека
     */
    fun setCashbackActive(isActive: Boolean) {
        // Works the same way as a button click: restyle first, then notify. The callback receives
        // isActive unchanged, even when a disabled withdrawal button caused charging to be
        // highlighted instead.
        changeButtonsType(isActive)
        onButtonClick?.invoke(isActive)
    }

    /**
     * Активация кнопки кэшбека
     */
    private fun initButtons() {
        with(binding) {
            // Each click applies the highlight first and only then notifies the callback, so the
            // callback sees the buttons already restyled. The charging button passes false and the
            // withdrawal button passes true.
            mtsPaySdkUiKitCashbackButtonCharging.setOnSingleClickListener {
                changeButtonsType(false)
                onButtonClick?.invoke(false)
            }
            mtsPaySdkUiKitCashbackButtonWithdrawal.setOnClickListener {
                changeButtonsType(true)
                onButtonClick?.invoke(true)
            }
        }
    }

    /**
     * Изменение типа кнопки
     *
     * @param isEnabled активная или неактивная кнопка
     */
    private fun changeButtonsType(isEnabled: Boolean): MtsPaySdkUikitCashbackViewBinding =
        binding.apply {
            // Withdrawal is highlighted only when it is both requested and enabled; every other
            // case highlights charging. For example, with isEnabled = true but the withdrawal
            // button disabled, charging becomes ALWAYS_WHITE.
            if (isEnabled && mtsPaySdkUiKitCashbackButtonWithdrawal.isEnabled) {
                mtsPaySdkUiKitCashbackButtonWithdrawal.setButtonType(ButtonTypeState.ALWAYS_WHITE)
                mtsPaySdkUiKitCashbackButtonCharging.setButtonType(ButtonTypeState.GHOST)
            } else {
                mtsPaySdkUiKitCashbackButtonWithdrawal.setButtonType(ButtonTypeState.GHOST)
                mtsPaySdkUiKitCashbackButtonCharging.setButtonType(ButtonTypeState.ALWAYS_WHITE)
            }
        }

    /**
     * Отображение иконки кэшбека
     */
    private fun setPremiumIcon() {
        // The premium icon is placed to the left of the balance text, with a right inset taken
        // from a dimension resource to keep a gap before the text.
        binding.mtsPaySdkUiKitCashbackBadgeBalance.extPaySdkSetDrawableLeft(
            getInsetsDrawable(
                drawable = R.drawable.mts_pay_sdk_uikit_ic_premium,
                right = context.dimenInt(R.dimen.mts_pay_sdk_uikit_cashback_badge_icon_padding)
            )
        )
    }

    /**
     * Chooses how the charging value is formatted in setCharging and setCompleted; NONE leaves the
     * charging amount empty.
     */
    internal enum class ChargingType {
        /**
         * Зачисление в сумме
         */
        AMOUNT,

        /**
         * Зачисление в процентах
         */
        PERCENTAGE,

        /**
         * Недоступность зачисления
         */
        NONE
    }
}
