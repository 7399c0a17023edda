/*
 * Factory function that returns a new AppealAdapter on every invocation, typed as Any?.
 */
package ru.telvolin.support_chat

object AppealAdapterProvider : () -> Any? {

    override fun invoke(): Any? {
        return AppealAdapter()
    }
}
