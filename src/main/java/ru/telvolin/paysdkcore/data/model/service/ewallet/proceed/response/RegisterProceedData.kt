/*
 * Answer of the card-registration 3DS2 proceed step: the binding made and any further challenge,
 * with its ACS URL.
 */
package ru.telvolin.paysdkcore.data.model.service.ewallet.proceed.response

import ru.telvolin.paysdkcore.data.model.proceed.PaymentProceedThreeDS2ConfirmResponse
import ru.telvolin.paysdkcore.data.model.service.ewallet.register.response.RegisterBindingData

class RegisterProceedData(val binding: RegisterBindingData?, val confirm: PaymentProceedThreeDS2ConfirmResponse?)
