/*
 * Builds an Add command whose screen is the given one wrapped by wrapScreen with the request code
 * and its key. The unwrapped screen is not stored. requestCode and animation stay readable for
 * whoever handles the command.
 */
package ru.dortavo.smarthome.core.ui.navigation.route.command

import android.app.Activity
import ru.dortavo.smarthome.core.ui.navigation.wrapScreen
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Команда добавления новой вью на стек с ожиданием результата.
 */
public class AddForResult(appScreen: SupportAppScreen,
                          public val requestCode: Int,
                          public val animation: Animation? = Animation.None,
                          requestCodeKey: String) : Add(appScreen.wrapScreen(requestCode, requestCodeKey)) {
    /**
     * Defaults to None, but the property is nullable, so callers may also pass null.
     */
    public interface Animation {
        public data object None : Animation
        /**
         * Four resource ids, for the enter, exit, pop-enter and pop-exit transitions.
         */
        public data class CustomAnimation(val enterRes: Int,
                                          val exitRes: Int,
                                          val popEnterRes: Int,
                                          val popExitRes: Int) : Animation
    }

    public companion object {
        /**
         * Equals Activity.RESULT_OK (-1); RESULT_CANCELED below equals 0.
         */
        public const val RESULT_OK: Int = Activity.RESULT_OK
        public const val RESULT_CANCELED: Int = Activity.RESULT_CANCELED
    }
}
