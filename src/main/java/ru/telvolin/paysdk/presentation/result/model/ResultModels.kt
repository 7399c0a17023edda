package ru.telvolin.paysdk.presentation.result.model

import androidx.annotation.StringRes
import java.math.BigDecimal
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/** What the result screen shows: a success, a payment error, or an error that ends the run. */
abstract class ResultScreenConfig(val buttons: List<ButtonType>?)

/** The buttons the result screen may offer. */
enum class ButtonType { NEW_PAY, REPEAT, CHECK, COPY_ERROR, CALL_SUPPORT, AUTO_PAY_CONNECT, AUTO_PAY_OPEN_ACTION }

/** How an auto-payment registration after the payment ended, and whether the result came from it. */
data class AutoPaymentResult(
    val autoPaymentStatusType: AutoPaymentStatusType?,
    val resultFromAutoPayment: Boolean,
)

/** One "name: value" row of the error details the user can copy. */
data class DescriptionVHData(@StringRes val titleResId: Int, val description: String) {
    val name: Int get() = titleResId
}

internal class CriticalError(buttonsList: List<ButtonType>?, errorCode: MTSPayError?) : ResultScreenConfig(buttonsList) {
    val error: MTSPayError? = errorCode
}

@Suppress("LongParameterList")
internal class PayError(
    buttonsList: List<ButtonType>?,
    val scenarioType: PaymentScenarioType,
    val serviceName: String?,
    val payDetails: String?,
    val amount: BigDecimal?,
    paymentToolTitle: String?,
    errorCode: MTSPayError?,
    descriptionVHList: List<DescriptionVHData>,
    val resultFromAutoPayment: AutoPaymentResult?,
) : ResultScreenConfig(buttonsList) {
    val paymentToolsName: String? = paymentToolTitle
    val error: MTSPayError? = errorCode
    val errorVHData: List<DescriptionVHData> = descriptionVHList
}

enum class ResultScreenActionType { CLOSE }

/** What a result screen button does, with the result to hand to the host. */
data class ResultScreenAction(val resultScreenActionType: ResultScreenActionType, val resultMessage: MTSPayResultMessage)
