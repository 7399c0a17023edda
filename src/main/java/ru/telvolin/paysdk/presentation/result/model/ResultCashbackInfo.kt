package ru.telvolin.paysdk.presentation.result.model

/**
 * Модель с информацией о кэшбэке для оплаты
 *
 * @property withCashBack текущая оплата с учётом кэшбек
 * @property cashBackUseAmount сумма на которую оплачено кэшбеком
 */
internal class ResultCashbackInfo(
    val withCashBack: Boolean,
    val cashBackUseAmount: Int
)
