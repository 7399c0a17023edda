package ru.telvolin.paysdk.contracts

import java.io.Serializable

/**
 * Сообщение о действии, которое пользователь может выполнить
 *
 * @property action - код действия видежта
 * @property refillMessage - [MTSPayRefillMessage] - сообщение о пополнении
 */
data class MTSPayActionMessage(
    val action: Int = 0,
    val refillMessage: MTSPayRefillMessage? = null,
    val cardRegisterMessage: MTSPayCardRegisterMessage? = null,
) : Serializable {
    /**
     * Codes for action. The default, 0, equals NOTHING.
     */
    companion object {
        const val NOTHING = 0

        /**
         * Открыть настройки автоплатежей
         */
        const val SHOULD_OPEN_AUTO_PAYMENT_SETTINGS = 1

        /**
         * Открыть страницу обращения в поддержку
         */
        const val SHOULD_OPEN_SUPPORT = 2

        /**
         * Открыть лендинг пополнения Lewis
         */
        const val SHOULD_OPEN_LEWIS_LANDING = 3
        const val SHOULD_OPEN_LEWIS_LANDING_AND_RETURN_REFILL = 4
        const val SHOULD_OPEN_CASHBACK = 5
        const val SHOULD_OPEN_PROMISED_PAYMENT = 6
    }
}
