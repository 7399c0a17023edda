package ru.dortavo.smarthome.core.ui.navigation.route.command

import ru.terrakok.cicerone.android.support.SupportAppScreen
import ru.terrakok.cicerone.commands.Command

/**
 * Команда добавления новой вью на стек.
 */
public open class Add(public val screen: SupportAppScreen) : Command
