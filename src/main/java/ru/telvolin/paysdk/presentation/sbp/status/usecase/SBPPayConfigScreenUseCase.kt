/*
 * Declares how the SBP waiting screen picks its SBPPayStatusScreenConfig. The caller says whether
 * a recurrent payment tool exists, and the returned case sets the texts that screen shows.
 */
package ru.telvolin.paysdk.presentation.sbp.status.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.ext.getSafeBoolean
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.sbp.model.SBPPayStatusScreenConfig
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

internal interface SBPPayConfigScreenUseCase {
    fun getConfig(isRecurrentPaymentToolExist: Boolean): SBPPayStatusScreenConfig
}
