/*
 * A ChatBase value carrying the NavigationTarget to act on.
 */
package ru.telvolin.support_chat

class CommandAction(val command: NavigationTarget) : ChatBase()
