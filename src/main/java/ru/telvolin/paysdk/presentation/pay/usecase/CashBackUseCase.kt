package ru.telvolin.paysdk.presentation.pay.usecase

import java.math.BigDecimal

import ru.telvolin.paysdk.presentation.pay.model.CashBackInfo
import ru.telvolin.paysdkcore.domain.model.entry.MtsCashbackRefill
import ru.telvolin.paysdkcore.domain.model.loyalty.LoyaltyInfo

/**
 * Cashback is calculated in two ways: for a top-up from MtsCashbackRefill alone, and for a session
 * from LoyaltyInfo together with the given amount.
 */
internal interface CashBackUseCase {

    /**
     * Метод расчета кэшбэка для структуры MtsCashbackRefill
     *
     * @param mtsCashbackRefill структура кэшбэка для расчета
     * @return CashBackInfo информационную модель кэшбэка
     */
    fun getCashbackTopUp(mtsCashbackRefill: MtsCashbackRefill?): CashBackInfo

    /**
     * Метод расчета кэшбэка для структуры LoyaltyInfo
     *
     * @param loyaltyInfo структура кэшбэка для расчета
     * @param amount расчитываемая сумма
     * @return CashBackInfo информационную модель кэшбэка
     */
    fun getCashbackSession(loyaltyInfo: LoyaltyInfo, amount: BigDecimal): CashBackInfo
}
