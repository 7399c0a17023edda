/*
 * Data-class command holding one screen, so commands with equal screens compare equal.
 */
package ru.dortavo.smarthome.core.ui.navigation.route.command

import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

public data class ReplaceIfTop(val screen: SupportAppScreen) : Command
