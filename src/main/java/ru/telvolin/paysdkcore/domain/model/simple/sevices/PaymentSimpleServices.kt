package ru.telvolin.paysdkcore.domain.model.simple.sevices

import java.io.Serializable
import java.math.BigDecimal
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance

class PaymentSimpleServices(val services: List<SimpleServiceParams>) : Serializable

/** A service the user can refill: its id, name, image, balance, amount limits and suggested amount. */
class SimpleServiceParams(
    val id: String?,
    val name: String?,
    val imageUrl: String?,
    val balance: PaymentToolBalance?,
    val amountLimit: SimpleServiceAmountLimit?,
    val recommendation: SimpleServicesRecommendation?,
) : Serializable

class SimpleServiceAmountLimit(val min: BigDecimal?, val max: BigDecimal?) : Serializable

class SimpleServicesRecommendation(val amount: BigDecimal?) : Serializable
