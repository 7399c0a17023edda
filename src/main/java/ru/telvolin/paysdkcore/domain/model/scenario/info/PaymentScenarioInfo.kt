package ru.telvolin.paysdkcore.domain.model.scenario.info

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods

/** Query of the scenario info call: each entry becomes one query parameter. */
class PaymentScenarioInfoInput(val params: Map<String, String>)

/** What a session is for, and the payment tools it offers. */
class PaymentScenarioInfo(
    val scenarioType: PaymentScenarioType,
    val simplePaymentMethods: SimplePaymentMethods,
) : Serializable
