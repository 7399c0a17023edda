/*
 * Declares the one call the result screen makes to get its ResultScreenConfig. The call takes no
 * arguments, so everything the config depends on has to come from whatever the implementing class
 * was built with.
 */
package ru.telvolin.paysdk.presentation.result.usecase

import java.text.SimpleDateFormat
import java.util.Date
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.ext.getSubscriptionType
import ru.telvolin.paysdk.ext.isRefillCustom
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultCashbackInfo
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdk.presentation.result.model.SubscriptionInfo
import ru.telvolin.paysdkcore.domain.model.CashbackDirection
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/**
 * Internal, so only code in this module can implement or call it, and any change to the signature
 * stays inside the module.
 */
internal interface ResultScreenConfigUseCase {
    fun getResultScreenConfig(): ResultScreenConfig
}
