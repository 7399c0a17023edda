/*
 * Returns the owning config's appealsStyleConfigProvider each time it is called.
 */
package ru.telvolin.support_chat

class ConfigGetter(
    private val owner: SupportChatConfig,
) : () -> Any? {

    override fun invoke(): Any? {
        return owner.appealsStyleConfigProvider
    }
}
