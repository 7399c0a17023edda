/*
 * Answer of the payment-scenario call; the repository maps it to a scenario type plus tool and
 * method lists.
 */
package ru.telvolin.paysdkcore.data.model.scenario.info

import ru.telvolin.paysdkcore.data.model.PaymentMethodsDataModel
import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel

class PaymentScenarioInfoResponse(
    val scenarioType: String?,
    val paymentTools: List<PaymentToolDataModel>?,
    val paymentMethods: PaymentMethodsDataModel?,
)
