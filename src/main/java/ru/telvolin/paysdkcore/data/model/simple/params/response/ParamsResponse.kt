/*
 * Answer of the simple-params call: session, amount, and optional auto-payment choices with a
 * recommended type.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.response

class ParamsResponse(val sessionId: String?, val amount: String?, val autoPayment: AutoPayment?) {
    class AutoPayment(val recommendation: Recommendation?, val types: List<Type>?)

    class Recommendation(val type: String?, val checkboxIsSelected: Boolean?)

    /**
     * type is the only non-null field, and paymentToolPromo maps possibly null keys to promo text.
     */
    class Type(
        val type: String,
        val amount: String?,
        val balanceThreshold: String?,
        val amountMaxLimit: String?,
        val nextPaymentDate: String?,
        val isEnableCommission: Boolean?,
        val defaultPromo: String?,
        val paymentToolPromo: Map<String?, String>?,
    )
}
