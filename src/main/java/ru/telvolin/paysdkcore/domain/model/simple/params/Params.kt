package ru.telvolin.paysdkcore.domain.model.simple.params

import java.io.Serializable
import java.math.BigDecimal

/**
 * The gateway's answer to a service's parameters: the session, the amount it will charge and the
 * auto-payments the service offers.
 */
class Params(
    val sessionId: String?,
    val amount: String?,
    val autoPayment: ParamsAutoPayment? = null,
) : Serializable

class ParamsAutoPayment(
    val recommendation: ParamsAutoPaymentRecommendation?,
    val types: List<ParamsAutoPaymentType>,
) : Serializable

/** The auto-payment the gateway suggests, and whether its switch starts on. */
class ParamsAutoPaymentRecommendation(val type: String?, val checkboxIsSelected: Boolean?) : Serializable

class ParamsAutoPaymentType(
    val type: String,
    val amount: BigDecimal?,
    val balanceThreshold: BigDecimal?,
    val amountMaxLimit: BigDecimal?,
    val nextPaymentDate: String?,
    val isEnableCommission: Boolean?,
    val defaultPromo: String?,
    val paymentToolPromo: Map<String?, String>?,
) : Serializable
