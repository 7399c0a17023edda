package ru.telvolin.paysdkcore.domain.model.scenario.info

import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/** Query of the scenario info call: each entry becomes one query parameter. */
class PaymentScenarioInfoInput(val params: Map<String, String>)

class PaymentScenarioInfo(val scenarioType: PaymentScenarioType)
