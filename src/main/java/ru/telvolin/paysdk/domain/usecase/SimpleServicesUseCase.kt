/*
 * Declares the service choice behind a refill. It fetches services for given query parameters,
 * optionally in an existing session, and reads or replaces the stored list. It holds the chosen
 * phone or bill service, with its title and image, and the presetted phone and bill.
 * cleanServiceParams clears what was chosen.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.contracts.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.ext.isRefillCustom
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorEx
import ru.telvolin.paysdkuikit.ext.extPaySdkSetImageByServiceName
import ru.telvolin.paysdkuikit.ext.formatBill
import ru.telvolin.paysdkuikit.ext.formatPhone

internal interface SimpleServicesUseCase {
    /**
     * sessionId defaults to null through the interface, so a caller without a session can omit it.
     */
    fun getSimpleServices(servicesParams: Map<String, String>, sessionId: String? = null): Single<PaymentSimpleServices>
    fun isBillValid(bill: String?): Boolean
    fun getServices(): PaymentSimpleServices
    fun getPresettedPhone(): String
    fun getPresettedBill(): String
    fun setServices(services: PaymentSimpleServices)
    /**
     * Phone and bill each have a matching pair: a setter for the chosen service with its display
     * data and return flag, and a setter for the value alone.
     */
    fun setChoosedPhoneService( servicesParams: SimpleServiceParams, phone: String, title: String?, imageUrl: String?, backToInputFragment: Boolean )
    fun setPressedPhone(phone: String)
    fun setChoosedBillService( servicesParams: SimpleServiceParams, bill: String, title: String?, imageUrl: String?, backToInputFragment: Boolean )
    fun setPressedBill(bill: String)
    fun cleanServiceParams()
}
