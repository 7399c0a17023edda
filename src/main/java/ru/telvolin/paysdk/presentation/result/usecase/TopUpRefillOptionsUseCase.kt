package ru.telvolin.paysdk.presentation.result.usecase

import ru.telvolin.paysdk.domain.repository.ShareDataRepository

/** After a successful virtual card top-up, whether the refill the host asked for comes next. */
internal interface TopUpRefillOptionsUseCase {
    fun isNeedOpenRefillScenario(): Boolean
}

internal class TopUpRefillOptionsUseCaseImpl(private val shareDataRepository: ShareDataRepository) : TopUpRefillOptionsUseCase {
    override fun isNeedOpenRefillScenario(): Boolean =
        shareDataRepository.getSharedData().paymentSuccessResult != null &&
            shareDataRepository.getInitOptions().lewisOptions?.refillOptions != null
}
