/*
 * Use cases for the e-wallet: listing its bindings and deleting a card. Each internal
 * implementation passes its arguments straight to PaySdkCoreRepository and returns the
 * repository's Observable as is, adding no logic, caching or threading of its own.
 */
package ru.telvolin.paysdkcore.domain.usecase

import io.reactivex.Observable
import ru.telvolin.paysdkcore.domain.model.service.ewallet.bindings.EwalletBindingsInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/** The user's saved cards and SBP accounts, for hosts that show them outside the payment screen. */
interface MTSPayEwalletBindingsUseCase {
    /**
     * The null default declared here is also the default for the override, because Kotlin
     * overrides inherit their defaults.
     */
    fun getEwalletBindings(ssoTokenId: String?, cacheLiveTimeMillis: Int? = null): Observable<EwalletBindingsInfo>
}

internal class MTSPayEwalletBindingsUseCaseImpl(private val repository: PaySdkCoreRepository) : MTSPayEwalletBindingsUseCase {
    override fun getEwalletBindings(ssoTokenId: String?, cacheLiveTimeMillis: Int?) =
        repository.getEwalletBindings(ssoTokenId, cacheLiveTimeMillis)
}

interface MTSPayEwalletDeleteCardUseCase {
    fun deleteCard(ssoTokenId: String?, cardId: String?): Observable<Unit>
}

internal class MTSPayEwalletDeleteCardUseCaseImpl(private val repository: PaySdkCoreRepository) : MTSPayEwalletDeleteCardUseCase {
    override fun deleteCard(ssoTokenId: String?, cardId: String?) = repository.deleteEwalletCard(ssoTokenId, cardId)
}
