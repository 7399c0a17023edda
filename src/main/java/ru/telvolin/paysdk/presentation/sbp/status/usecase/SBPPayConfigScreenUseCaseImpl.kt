/*
 * Picks which SBP status screen configuration to show, using shared session data, the current
 * payment tool and the payment scenario. getConfig checks its cases in a fixed order, and the
 * first match wins. A missing banking app comes first, then waiting on a recurrent tool with an
 * SBP token, then token creation in allowed scenarios, and otherwise a plain payment config.
 * Shared data is fetched again on each check rather than cached.
 */
package ru.telvolin.paysdk.presentation.sbp.status.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.PaymentScenarioUseCase
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.ext.getSafeBoolean
import ru.telvolin.paysdk.presentation.model.internal.SbpStateFlow
import ru.telvolin.paysdk.presentation.sbp.model.SBPPayStatusScreenConfig
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

internal class SBPPayConfigScreenUseCaseImpl(
    private val paymentToolsUseCase: PaymentToolsUseCase,
    private val paymentScenarioUseCase: PaymentScenarioUseCase,
    private val shareDataRepository: ShareDataRepository,
) : SBPPayConfigScreenUseCase {

    /**
     * Branch order decides the result: for example, a recurrent tool with the SBP token option on,
     * but with state APP_NOT_INSTALLED, still yields AppNotFound.
     */
    override fun getConfig(isRecurrentPaymentToolExist: Boolean): SBPPayStatusScreenConfig {
        return when {
            shareDataRepository.getSharedData().sbpStateFlow == SbpStateFlow.APP_NOT_INSTALLED -> {
                SBPPayStatusScreenConfig.AppNotFound
            }

            isRecurrentPaymentToolExist && isUseSbpToken() -> {
                // A missing bank name becomes an empty string, so PaymentWaiting always receives a
                // non-null name.
                val bankName = shareDataRepository.getSharedData().selectedBankName.orEmpty()
                SBPPayStatusScreenConfig.PaymentWaiting(bankName)
            }

            // This is reached only when the branch above failed. For example, no recurrent tool,
            // token option on and scenario PAYMENT gives TokenCreate. Token use in an unlisted
            // scenario falls through to Payment.
            isUseSbpToken() && isPaymentTokenScenario() -> {
                SBPPayStatusScreenConfig.TokenCreate
            }

            else -> {
                // Despite its name, this is a Boolean: true for REFILL_LEWIS, otherwise true only
                // when topUpLewisInfo exists and carries a non-null sessionId, and false when
                // topUpLewisInfo is null.
                val sessionId = when {
                    shareDataRepository.getSharedData().scenarioType == PaymentScenarioType.REFILL_LEWIS -> true
                    shareDataRepository.getSharedData().topUpLewisInfo != null -> shareDataRepository.getSharedData().topUpLewisInfo?.sessionId != null
                    else -> false
                }
                SBPPayStatusScreenConfig.Payment(sessionId)
            }
        }
    }

    /**
     * Выбрана ли опция создания токена СБП
     * или активен сценарий подписки с токеном СБП
     */
    private fun isUseSbpToken(): Boolean = paymentToolsUseCase.getCurrentPaymentTool()?.isSbpCreateTokenChecked.getSafeBoolean() ||
        paymentScenarioUseCase.isSbpTokenSubscribeScenarios()

    /** Проверка на возможность оплаты, если создается токен */
    private fun isPaymentTokenScenario(): Boolean {
        // Scenarios not listed here, such as REFILL_LEWIS, return false, so token use there ends
        // in the Payment config.
        return when (shareDataRepository.getSharedData().scenarioType) {
            PaymentScenarioType.PAYMENT,
            PaymentScenarioType.REFILL,
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY,
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
            PaymentScenarioType.PAYMENT_TOKEN_CREATE,
            -> true

            else -> false
        }
    }
}
