package ru.telvolin.support_chat

/** Ask to show [screen] ([type] says how); [result] is handed to the screen below, if any. */
data class NavigationCommand(val type: NavigationType, val screen: ScreenFragmentFactory?, val result: Any?)

typealias RouterCommand = NavigationCommand

typealias NavigationCommandType = NavigationType

typealias RouterCommandType = NavigationType
