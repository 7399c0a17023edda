/*
 * Returns owner.chatAvailability's value when invoke is called, not at construction.
 */
package ru.telvolin.support_chat

class LazyValueProvider(private val owner: LazyDependencies) : () -> ChatAvailabilityChecker {
    override fun invoke(): ChatAvailabilityChecker {
        return owner.chatAvailability.value
    }
}
