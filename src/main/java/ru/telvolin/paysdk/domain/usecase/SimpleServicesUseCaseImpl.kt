/*
 * Manages the list of refill services and the user's chosen service. It fetches services from the
 * core repository and keeps them, the selection and the preset refill options in the shared data
 * repository. The setChoosed methods first overwrite the refill options with only a phone or only
 * a bill. They then fill in the description info, pay details and selected params used by later
 * screens. cleanServiceParams resets that state.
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

internal class SimpleServicesUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : SimpleServicesUseCase {

    /**
     * An explicit session id wins over the stored one. The stored error is cleared on each
     * subscription, and any failure's payError is saved so other screens can read it.
     */
    override fun getSimpleServices(servicesParams: Map<String, String>, sessionId: String?): Single<PaymentSimpleServices> =
        paySdkCoreRepository.simpleInitServices(sessionId ?: shareDataRepository.getSessionId(), servicesParams)
            .doOnSubscribe { shareDataRepository.cleanError() }
            .paySdkDoOnErrorEx {
                shareDataRepository.setError(it.payError)
            }
            .map { it.toSDKModel() }

    /**
     * A null bill fails both checks, since null equals neither 9 nor falls in the range. For
     * example, a length of 9 or 12 passes, while 10 or 14 fails.
     */
    override fun isBillValid(bill: String?): Boolean = bill?.length == 9 || bill?.length in 11..13

    /**
     * Returns a fresh empty list when nothing is stored; this default is not written back to
     * shared data.
     */
    override fun getServices(): PaymentSimpleServices = shareDataRepository.getSharedData().initPaymentServices
        ?: PaymentSimpleServices(services = listOf())

    override fun getPresettedPhone(): String = shareDataRepository.getInitOptions().refillOptions?.service?.phone.orEmpty()

    /**
     * A preset bill of invalid length is treated as absent and returned as an empty string.
     */
    override fun getPresettedBill(): String = shareDataRepository.getInitOptions().refillOptions?.service?.bill.orEmpty().run {
        if (isBillValid(this)) {
            this
        } else {
            ""
        }
    }

    override fun setServices(services: PaymentSimpleServices) {
        shareDataRepository.getSharedData().initPaymentServices = services
    }

    /**
     * Records a phone choice in the shared data that later screens read.
     */
    override fun setChoosedPhoneService(
        servicesParams: SimpleServiceParams,
        phone: String,
        title: String?,
        imageUrl: String?,
        backToInputFragment: Boolean
    ) {
        // Replaces the refill options with phone-only options, which drops any previously preset
        // bill.
        setPressedPhone(phone)
        with(shareDataRepository.getSharedData()) {
            // The caller's title takes priority over the service name. The subtitle and payDetails
            // both use the formatted phone.
            serviceDescriptionInfo = RefillServiceDescriptionInfo(
                title = title ?: servicesParams.name,
                subTitle = phone.formatPhone(),
                titleImage = imageUrl,
                placeholderImage = servicesParams.name.extPaySdkSetImageByServiceName(),
                showBalance = !simpleRefillInit.isRefillCustom(),
                balance = servicesParams.balance?.amount
            )
            payDetails = phone.formatPhone()
            this.servicesParams = servicesParams
            this.backToInputFragment = backToInputFragment
        }
    }

    override fun setPressedPhone(phone: String) {
        shareDataRepository.setRefillServiceOptions(MTSPayRefillServiceOptions(phone = phone))
    }

    /**
     * Mirror of the phone variant for a bill choice.
     */
    override fun setChoosedBillService(
        servicesParams: SimpleServiceParams,
        bill: String,
        title: String?,
        imageUrl: String?,
        backToInputFragment: Boolean
    ) {
        // Replaces the refill options with bill-only options, which drops any previously preset
        // phone.
        setPressedBill(bill)
        with(shareDataRepository.getSharedData()) {
            serviceDescriptionInfo = RefillServiceDescriptionInfo(
                title = title ?: servicesParams.name,
                subTitle = bill.formatBill(),
                titleImage = imageUrl,
                placeholderImage = servicesParams.name.extPaySdkSetImageByServiceName(),
                showBalance = !simpleRefillInit.isRefillCustom(),
                balance = servicesParams.balance?.amount
            )
            // payDetails holds the formatted bill, not the raw input.
            payDetails = bill.formatBill()
            this.servicesParams = servicesParams
            this.backToInputFragment = backToInputFragment
        }
    }

    override fun setPressedBill(bill: String) {
        shareDataRepository.setRefillServiceOptions(MTSPayRefillServiceOptions(bill = bill))
    }

    /**
     * Clears the selection state and resets the refill options to empty. servicesParams and
     * backToInputFragment set by the setChoosed methods are left untouched.
     */
    override fun cleanServiceParams() {
        shareDataRepository.getSharedData().serviceDescriptionInfo = null
        shareDataRepository.getSharedData().initPaymentServices = null
        shareDataRepository.getSharedData().isPresettedServise = false
        shareDataRepository.getSharedData().paymentToolsFlowData = null
        shareDataRepository.getSharedData().availableAutoPayments = null
        shareDataRepository.setRefillServiceOptions(MTSPayRefillServiceOptions())
    }
}
