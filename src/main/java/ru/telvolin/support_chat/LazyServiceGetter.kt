/*
 * Reads the owner's additionalChatPresenter lazy value and casts it to HistoryRepositoryImpl,
 * which throws for any other type.
 */
package ru.telvolin.support_chat

class LazyServiceGetter(
    private val owner: LazyDependencies
) : Function0<HistoryRepositoryImpl> {
    public override operator fun invoke(): HistoryRepositoryImpl {
        val value = owner.additionalChatPresenter.value
        val result = value as HistoryRepositoryImpl
        return result
    }
}
