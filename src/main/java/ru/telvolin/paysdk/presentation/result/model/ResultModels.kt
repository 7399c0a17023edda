package ru.telvolin.paysdk.presentation.result.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.telvolin.paysdk.R
import java.math.BigDecimal
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/** What the result screen shows: a success, a payment error, or an error that ends the run. */
abstract class ResultScreenConfig(val buttons: List<ButtonType>?)

/** The buttons the result screen may offer, each with its label and icon. */
enum class ButtonType(@StringRes val stringRes: Int, @DrawableRes val drawableRes: Int) {
    NEW_PAY(R.string.pay_sdk_mts_pay_round_button_new_pay, R.drawable.pay_sdk_mts_pay_ic_new_pay),
    REPEAT(R.string.pay_sdk_mts_pay_round_button_repeat, R.drawable.pay_sdk_mts_pay_ic_repeat),
    CHECK(R.string.pay_sdk_mts_pay_round_button_check, R.drawable.pay_sdk_mts_pay_ic_list),
    COPY_ERROR(R.string.pay_sdk_mts_pay_round_button_copy_error, R.drawable.pay_sdk_mts_pay_ic_copy),
    CALL_SUPPORT(R.string.pay_sdk_mts_pay_round_button_call_support, R.drawable.pay_sdk_mts_pay_ic_call_support),
    AUTO_PAY_CONNECT(R.string.pay_sdk_mts_pay_round_button_auto_pay_settings, R.drawable.pay_sdk_mts_pay_ic_edit),
    AUTO_PAY_OPEN_ACTION(R.string.pay_sdk_mts_pay_round_button_auto_pay_open_action, R.drawable.pay_sdk_mts_pay_ic_open),
}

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
    val autoPaymentData: AutoPaymentResult? get() = resultFromAutoPayment
}

enum class ResultScreenActionType { CLOSE }

/** What a result screen button does, with the result to hand to the host. */
data class ResultScreenAction(val resultScreenActionType: ResultScreenActionType, val resultMessage: MTSPayResultMessage)
