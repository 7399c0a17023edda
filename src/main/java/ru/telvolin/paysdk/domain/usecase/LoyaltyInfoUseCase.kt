package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Single

import ru.telvolin.paysdkcore.domain.model.loyalty.LoyaltyInfo

/**
 * Получение информации о лоялти пользователя
 */
interface LoyaltyInfoUseCase {
    /**
     * Emits loyalty info for the current session id, which may be empty.
     */
    fun getLoyaltyInfo(): Single<LoyaltyInfo>
}
