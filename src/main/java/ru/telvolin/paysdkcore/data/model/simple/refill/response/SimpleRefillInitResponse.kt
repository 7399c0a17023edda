/*
 * Answer of the refill-init call: the new session id, the scenario type and the payer data.
 */
package ru.telvolin.paysdkcore.data.model.simple.refill.response

import ru.telvolin.paysdkcore.data.model.profile.PayerDataResponse

class SimpleRefillInitResponse(val sessionId: String?, val refillScenarioType: String?, val payerData: PayerDataResponse?)
