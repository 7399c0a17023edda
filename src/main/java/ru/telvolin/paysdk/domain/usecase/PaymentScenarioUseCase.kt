/*
 * Declares the scenario queries and updates the pay screens use. It reads the scenario type and
 * the mini widget type, and builds a PayFragmentConfig. It records the SBP flow state and the last
 * bank start action. It answers whether the SBP status screen and the token-subscribe scenarios
 * apply.
 */
package ru.telvolin.paysdk.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode
import ru.telvolin.paysdk.contracts.MTSPayWidgetType
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.ext.changeSpaceToWhiteNBSP
import ru.telvolin.paysdk.ext.cleanFractionalParts
import ru.telvolin.paysdk.ext.getSubscriptionType
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.pay.model.AmountType
import ru.telvolin.paysdk.presentation.pay.model.PayAmountConfig
import ru.telvolin.paysdk.presentation.pay.model.PayFragmentConfig
import ru.telvolin.paysdk.presentation.pay.model.SubscriptionType
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.domain.model.info.PaymentInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

internal interface PaymentScenarioUseCase {
    fun getScenarioType(): PaymentScenarioType
    fun getPayFragmentConfig(): PayFragmentConfig
    fun isNeedShowSBPStatusScreen(): Boolean
    fun setSbpFlow(state: SbpStateFlow)
    fun saveLastSbpAction(bankStartAction: BankStartAction?)
    fun getMiniWidgetType(): MTSPayWidgetType
    /**
     * Returns a config rather than changing currentConfig in place; the cashback amount is an Int.
     */
    fun updateFragmentConfig( currentConfig: PayFragmentConfig, cashBackAmount: Int, isUseCashBack: Boolean ): PayFragmentConfig
    fun isSbpTokenSubscribeScenarios(): Boolean
}
