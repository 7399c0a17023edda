package ru.dortavo.smarthome.features.sos.ui.view

/**
 * Defaults describe a hidden button with no glow, warning or alarm. Only ActiveAlarm sets isAlarm,
 * which starts the looping glow. PaymentRequired and NoCalloutsAvailable render the same.
 */
sealed class SosButtonViewState(
    val isVisible: Boolean = false,
    val glow: Glow = Glow.OFF,
    val isWarning: Boolean = false,
    val isAlarm: Boolean = false
) {
    /**
     * Кнопка SOS скрыта и недоступна
     */
    data object NotAvailable : SosButtonViewState()

    /**
     * Кнопка SOS активна
     */
    data object Active : SosButtonViewState(
        isVisible = true,
        glow = Glow.RED,
    )

    /**
     * Кнопка SOS активна, но обзвон не работает и потребуется оплата
     */
    data object PaymentRequired : SosButtonViewState(
        isVisible = true,
        glow = Glow.WHITE,
        isWarning = true
    )

    /**
     * Кнопка SOS активна, но обзвон не работает
     */
    data object NoCalloutsAvailable : SosButtonViewState(
        isVisible = true,
        glow = Glow.WHITE,
        isWarning = true
    )

    /**
     * Сработка сигнализации
     */
    data object ActiveAlarm : SosButtonViewState(
        isVisible = true,
        glow = Glow.RED,
        isAlarm = true
    )
}
