package ru.telvolin.paysdkcore.domain.model.service.ewallet.register

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirmInfo

/**
 * Answer to a card registration: the session, and either the saved card or the confirmation the
 * card still needs.
 */
class RegisterInfo(
    val sessionId: String?,
    val registerProcess: PaymentProcessConfirmInfo?,
    val binding: RegisterBinding?,
) : Serializable

class RegisterBinding(val bindingId: String?, val cardInfo: RegisterCardInfo?) : Serializable

class RegisterCardInfo(val maskedPan: String?) : Serializable
