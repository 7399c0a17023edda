/*
 * Returns the config's reloginHandler, untyped, each time it is invoked.
 */
package ru.telvolin.support_chat

class AppStateGetter(
    private val owner: SupportChatConfig
) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return owner.reloginHandler
    }
}
