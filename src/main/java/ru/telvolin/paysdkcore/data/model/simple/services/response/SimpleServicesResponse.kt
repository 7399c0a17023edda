/*
 * Answer of the simple-services call: each service with its balance, amount limits and a
 * recommended amount, all optional.
 */
package ru.telvolin.paysdkcore.data.model.simple.services.response

import ru.telvolin.paysdkcore.data.model.PaymentToolBalanceResponse

class SimpleServicesResponse(val services: List<Service>?) {
    class Service(
        val id: String?,
        val name: String?,
        val imageUrl: String?,
        val balance: PaymentToolBalanceResponse?,
        val amountLimit: AmountLimit?,
        val recommendation: Recommendation?,
    )

    /**
     * Both bounds arrive as text, and either may be missing.
     */
    class AmountLimit(val min: String?, val max: String?)

    class Recommendation(val amount: String?)
}
