package ru.telvolin.support_chat

/**
 * [targetScreen] - фабрика экрана
 * [source] - источник навигации
 */
class NavigationTarget(
    val type: NavigationType,
    val targetScreen: ScreenFragmentFactory,
    val source: ChatScreenNames?,
)
