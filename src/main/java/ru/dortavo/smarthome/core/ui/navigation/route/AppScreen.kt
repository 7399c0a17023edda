package ru.dortavo.smarthome.core.ui.navigation.route

import java.io.Serializable
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Open base screen for Cicerone support navigation that is also Serializable.
 */
open class AppScreen : SupportAppScreen(), Serializable
