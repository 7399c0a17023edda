package ru.telvolin.paysdkcore.domain.model.service.ewallet.proceed

import ru.telvolin.paysdkcore.domain.model.proceed.PaymentProceedThreeDS2Confirm
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterBinding

/** After a 3DS2 step of a card registration: the saved card, or the next 3DS2 page to show. */
class RegisterProceedInfo(val binding: RegisterBinding?, val finish3ds2: PaymentProceedThreeDS2Confirm?)
