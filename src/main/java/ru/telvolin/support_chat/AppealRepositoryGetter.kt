/*
 * Each call reads the owner's viewModelFactory value and returns it as the AppealRepository.
 */
package ru.telvolin.support_chat

class AppealRepositoryGetter(private val owner: LazyDependencies) : () -> AppealRepository {

    override fun invoke(): AppealRepository = owner.viewModelFactory.value
}
