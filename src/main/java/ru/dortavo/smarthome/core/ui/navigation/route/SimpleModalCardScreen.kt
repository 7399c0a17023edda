/*
 * Base type for modal card screens, which Router opens through showModal.
 */
package ru.dortavo.smarthome.core.ui.navigation.route

import ru.terrakok.cicerone.android.support.SupportAppScreen

abstract class SimpleModalCardScreen : SupportAppScreen()
