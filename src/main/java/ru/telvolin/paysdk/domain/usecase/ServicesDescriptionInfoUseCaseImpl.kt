/*
 * Builds the header info shown for a refill target (title, subtitle, image, balance) by trying
 * sources in a fixed priority order. The first source is the payer profile from shared refill init
 * data, then the preset service from init options, then the raw service string. Every branch
 * computes showBalance the same way, as the negation of isRefillCustom on the refill init.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.ext.isRefillCustom
import ru.telvolin.paysdk.ext.isValidPhone
import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkuikit.ext.cleanPhonePrefix
import ru.telvolin.paysdkuikit.ext.extPaySdkSetImageByServiceName
import ru.telvolin.paysdkuikit.ext.formatBill
import ru.telvolin.paysdkuikit.ext.formatPhone

internal class ServicesDescriptionInfoUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : ServicesDescriptionInfoUseCase {

    override fun getServiceDescriptionInfo(
        service: String,
        serviceParams: SimpleServiceParams
    ): RefillServiceDescriptionInfo {
        // payerData may be null; the safe calls below then make both profile checks miss, and
        // control falls through to the later sources.
        with(shareDataRepository.getSharedData().simpleRefillInit?.payerData) {
            when (service) {
                // Matches when the service string equals the profile's own phone. A null profile
                // phone never equals the non-null service. Balance is passed positionally here.
                this?.profile?.phone -> return RefillServiceDescriptionInfo(
                    title = this?.profile?.title.orEmpty(),
                    subTitle = this?.profile?.subTitle.orEmpty(),
                    titleImage = this?.profile?.image,
                    placeholderImage = R.drawable.pay_sdk_mts_pay_avatar,
                    serviceParams.balance?.amount,
                    showBalance = !shareDataRepository.getSharedData().simpleRefillInit.isRefillCustom()
                )
                else -> {
                    // Otherwise the first slave whose bill or phone equals the service is used. If
                    // no slave matches, or there are no slaves, execution continues past this
                    // block.
                    this?.profile?.slaves?.find { serv ->
                        serv.bill == service || serv.phone == service
                    }?.let { slave ->
                        return RefillServiceDescriptionInfo(
                            title = slave.title,
                            subTitle = slave.subTitle,
                            titleImage = slave.image,
                            placeholderImage = R.drawable.pay_sdk_mts_pay_avatar,
                            serviceParams.balance?.amount,
                            showBalance = !shareDataRepository.getSharedData().simpleRefillInit.isRefillCustom()
                        )
                    }
                }
            }
        }
        // The preset service overrides only the subtitle. A non-empty preset bill takes priority
        // and goes through formatBill. Otherwise a non-empty preset phone goes through
        // formatPhone, with its prefix cleaned first if isValidPhone rejects it. If both are
        // empty, the raw service string is kept.
        shareDataRepository.getInitOptions().refillOptions?.service?.let {
            val phone = it.bill.orEmpty()
            val bill = it.phone.orEmpty()
            var serviceName = service
            if (phone.isNotEmpty()) {
                serviceName = phone.formatBill()
            } else if (bill.isNotEmpty()) {
                serviceName = if (bill.isValidPhone()) bill.formatPhone() else bill.cleanPhonePrefix().formatPhone()
            }
            return RefillServiceDescriptionInfo(
                title = serviceParams.name,
                subTitle = serviceName,
                placeholderImage = serviceParams.name.extPaySdkSetImageByServiceName(),
                balance = serviceParams.balance?.amount,
                showBalance = !shareDataRepository.getSharedData().simpleRefillInit.isRefillCustom()
            )
        }
        // Final fallback when there is no profile match and no preset service: the subtitle is the
        // unformatted service string.
        return RefillServiceDescriptionInfo(
            title = serviceParams.name,
            subTitle = service,
            placeholderImage = serviceParams.name.extPaySdkSetImageByServiceName(),
            balance = serviceParams.balance?.amount,
            showBalance = !shareDataRepository.getSharedData().simpleRefillInit.isRefillCustom()
        )
    }
}
