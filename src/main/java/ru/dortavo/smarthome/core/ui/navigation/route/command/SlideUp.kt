/*
 * Plain command holding one screen. It is not a data class, so equality is by identity.
 */
package ru.dortavo.smarthome.core.ui.navigation.route.command

import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

public class SlideUp(val screen: SupportAppScreen) : Command
