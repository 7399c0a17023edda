/*
 * Builds a Forward command for the screen wrapped by wrapScreen with the request code and its key.
 * supportScreen keeps the unwrapped screen, and requestCode and animation stay readable for the
 * handler. Omitting animation gives null, unlike AddForResult's None default.
 */
package ru.dortavo.smarthome.core.ui.navigation.route.command

import android.app.Activity
import ru.dortavo.smarthome.core.ui.navigation.wrapScreen
import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Forward

/**
 * Команда открытия экрана и ожидания результата.
 */
public class StartForResult(screen: SupportAppScreen,
                            public val requestCode: Int,
                            public val animation: Animation? = null,
                            requestCodeKey: String) : Forward(screen.wrapScreen(requestCode,
                                                                                requestCodeKey)) {
    // Исходный экран без обёртки
    public val supportScreen: SupportAppScreen = screen

    /**
     * Four transition resource ids. As a data class, two instances with equal ids compare equal.
     */
    public data class Animation(val enterRes: Int,
                                val exitRes: Int,
                                val popEnterRes: Int,
                                val popExitRes: Int)

    /**
     * Same values as AddForResult's constants, so either class can be used to check results.
     */
    public companion object {
        public const val RESULT_OK: Int = Activity.RESULT_OK
        public const val RESULT_CANCELED: Int = Activity.RESULT_CANCELED
    }
}
