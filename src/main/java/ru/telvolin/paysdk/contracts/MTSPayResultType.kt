package ru.telvolin.paysdk.contracts

/**
 * Outcome carried by MTSPayResultMessage. PAY_USER_CANCEL is also the fallback when parsing fails.
 */
enum class MTSPayResultType {
    PAY_SUCCESS,
    PAY_ERROR,
    PAY_USER_CANCEL,
    /** Уникальный случай, когда событие пришло из мини-виджета */
    PAY_MINI_WIDGET_ACTION,
}
