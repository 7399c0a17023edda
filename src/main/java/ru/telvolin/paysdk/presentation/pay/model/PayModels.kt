package ru.telvolin.paysdk.presentation.pay.model

import androidx.annotation.DrawableRes
import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool

/** Where the refill amount on the screen came from. */
enum class AmountType { DEFAULT, INIT, RECOMMENDATION }

/** The line under the cashback switch: its text and icon. */
data class CashbackDescription(val text: String?, val iconUrl: String?) : Serializable {
    val imageUrl: String? get() = iconUrl
}

/** How much cashback a payment earns: nothing, a sum, or a percentage. */
enum class ChargingType { NONE, AMOUNT, PERCENTAGE }

/** The mandatory notice (commission and the like) of the chosen tool, if it has one. */
data class MandatoryInfo(val paymentMandatoryInfo: PaymentMandatoryInfo?)

/** The payment tool on the pay screen, and whether the user may not change it. */
data class PayFragmentPaymentToolConfig(
    val isNoActive: Boolean,
    val paymentMethodTool: PaymentMethodTool?,
)

/** Which links under the pay button the user has opened already (they are drawn as visited). */
data class PayTextLinksState(
    val isAgreementLinkClicked: Boolean = false,
    val isAutoPaymentLinkClicked: Boolean = false,
    val isCommissionLinkClicked: Boolean = false,
) {
    val isAgreementVisited: Boolean get() = isAgreementLinkClicked
    val isAutoPaymentVisited: Boolean get() = isAutoPaymentLinkClicked
    val isCommissionVisited: Boolean get() = isCommissionLinkClicked
}

/** Whether the refill screen offers a promised payment. */
sealed class PromisedPaymentInfo {
    object Available : PromisedPaymentInfo()
    object Unavailable : PromisedPaymentInfo()
}

/** The header of a refilled service: who or what is refilled, and its balance. */
data class RefillServiceDescriptionInfo(
    val title: String?,
    val subTitle: String?,
    val titleImage: String? = null,
    @DrawableRes val placeholderImage: Int,
    val balance: BigDecimal? = null,
    val showBalance: Boolean = true,
    val isShowEditIcon: Boolean = true,
) : Serializable

/** The offer of a subscription. */
enum class SubscriptionType { PLAIN, PLAIN_DISCOUNT, PROMO_DATE, PROMO_PERIOD, TRIAL }

/** Whether the virtual card holds enough for the payment, and if not, how much it lacks. */
sealed class TopUpBalanceDescription {
    object EmptyBalance : TopUpBalanceDescription()

    class NotEnoughBalance(title: String, deltaAmount: BigDecimal) : TopUpBalanceDescription() {
        val titleCard: String = title
        val topUpAmount: BigDecimal = deltaAmount
    }
}
