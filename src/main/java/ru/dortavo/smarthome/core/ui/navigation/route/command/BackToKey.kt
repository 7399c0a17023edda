/*
 * Command that carries only a screen key string for the navigator.
 */
package ru.dortavo.smarthome.core.ui.navigation.route.command

import ru.terrakok.cicerone.commands.Command

public class BackToKey(public val screenKey: String) : Command
