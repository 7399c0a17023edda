/*
 * Requests loyalty information for the current session, taking the session id from the shared data
 * store and handing it to the core repository.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single

import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.loyalty.LoyaltyInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/**
 * Получение информации о лоялти пользователя
 */
class LoyaltyInfoUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
    private val paySdkCoreRepository: PaySdkCoreRepository
) : LoyaltyInfoUseCase {

    /**
     * Запрос информации о лоялти для текущей сессии
     */
    override fun getLoyaltyInfo(): Single<LoyaltyInfo> {
        // The id is read anew on every call.
        return paySdkCoreRepository.getLoyaltyInfo(shareDataRepository.getSessionId())
    }
}
