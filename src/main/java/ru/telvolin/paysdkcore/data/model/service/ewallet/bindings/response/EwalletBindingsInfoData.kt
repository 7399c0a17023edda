/*
 * Answer of the bindings list; the repository reads a null list as empty.
 */
package ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.response

import ru.telvolin.paysdkcore.data.model.PaymentToolDataModel

class EwalletBindingsInfoData(val bindings: List<PaymentToolDataModel>?)
