/*
 * Contract that turns a service identifier and its params into display info for the refill screen.
 */
package ru.telvolin.paysdk.domain.usecase

import ru.telvolin.paysdk.presentation.pay.model.RefillServiceDescriptionInfo
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams

interface ServicesDescriptionInfoUseCase {

    fun getServiceDescriptionInfo(
        service: String,
        serviceParams: SimpleServiceParams
    ): RefillServiceDescriptionInfo
}
