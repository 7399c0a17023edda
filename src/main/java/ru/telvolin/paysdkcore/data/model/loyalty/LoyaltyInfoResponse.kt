/*
 * Answer of the loyalty-info call; withdrawal rules and charging figures sit in separate optional
 * blocks.
 */
package ru.telvolin.paysdkcore.data.model.loyalty

class LoyaltyInfoResponse(val mtsCashback: MtsCashback?) {
    class MtsCashback(
        val cashBackValue: String,
        val withdrawal: Withdrawal?,
        val charging: Charging?,
        val additionalInfo: AdditionalInfo?,
    )

    /**
     * Unlike the other blocks, all three fields here are non-null, including the isBlocked flag.
     */
    class Withdrawal(val isBlocked: Boolean, val repaymentRatio: String, val minPaymentAmount: String)

    class Charging(val amount: String?, val percentage: String?)

    class AdditionalInfo(val text: String?, val imageUrl: String?, val action: Action?)

    class Action(val rule: String?)
}
