/*
 * Chooses the description text for the payment result screen from the shared payment data, based
 * on which payment scenario is running.
 */
package ru.telvolin.paysdk.presentation.status.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

@Suppress("NoBlankLineBeforeRbrace")
internal class StatusPayScreenInfoUseCaseImpl(
    private val shareDataRepository: ShareDataRepository
) : StatusPayScreenInfoUseCase {

    override fun getPayDetails(): String? {
        val scenarioType = shareDataRepository.getSharedData().scenarioType
        // Shared data is read again inside each branch rather than reused. Each branch sees the
        // repository's state at that moment.
        return when (scenarioType) {
            PaymentScenarioType.SUBSCRIPTION_CREATE, PaymentScenarioType.SUBSCRIPTION_RECOVERY,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED, PaymentScenarioType.PAYMENT,
            PaymentScenarioType.PAYMENT_TOKEN_CREATE,
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE -> {
                // Payment and subscription scenarios show the service name. The result is null if
                // paymentInfo is absent.
                shareDataRepository.getSharedData().paymentInfo?.serviceName
            }
            PaymentScenarioType.REFILL -> {
                // Only REFILL uses the free-form payDetails field.
                shareDataRepository.getSharedData().payDetails
            }
            else -> {
                ""
            }
        }
    }
}
