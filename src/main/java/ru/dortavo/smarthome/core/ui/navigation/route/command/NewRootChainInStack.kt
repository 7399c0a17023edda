/*
 * Data-class command holding an ordered list of screens. Nothing stops that list from being empty.
 */
package ru.dortavo.smarthome.core.ui.navigation.route.command

import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

public data class NewRootChainInStack(public val screens: List<SupportAppScreen>) : Command
