/*
 * Returns the owner's appealsComponent value on each call, as the DraftRepository.
 */
package ru.telvolin.support_chat

class SupportRepositoryProvider(val owner: LazyDependencies) : () -> DraftRepository {
    override fun invoke(): DraftRepository {
         return owner.appealsComponent.value
    }
}
