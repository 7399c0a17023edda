/*
 * Looks up a card by its BIN within the current session.
 */
package ru.telvolin.paysdk.presentation.pay.usecase

import io.reactivex.Single
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository

/** What the gateway knows of a new card by its first six digits. */
internal interface CardInfoUseCase {
    fun getCardInfo(bin: String): Single<CardInfo>
}

internal class CardInfoUseCaseImpl(
    private val paySdkApi: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository,
) : CardInfoUseCase {
    /**
     * Because of defer, the session id is read at each subscription rather than when the Single is
     * built.
     */
    override fun getCardInfo(bin: String): Single<CardInfo> = Single.defer {
        paySdkApi.getCardInfo(shareDataRepository.getSessionId(), bin)
    }
}
