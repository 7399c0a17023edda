package ru.telvolin.paysdkcore.data.model.scenario.info

class PaymentScenarioInfoResponse(val scenarioType: String?)
