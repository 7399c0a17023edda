/*
 * Wraps the fragment's context; calling it while the fragment is detached throws.
 */
package ru.telvolin.support_chat

class ContextHolderProvider(private val fragment: ChatFragment) : () -> ContextHolder {

    override fun invoke(): ContextHolder = ContextHolder(fragment.context!!)
}
