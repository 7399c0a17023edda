package ru.telvolin.support_chat

class SaveItemsAction(
    private val owner: AppealListUpdater,
    private val items: List<AppealDto>
) {
    /**
     * Suspends until owner.repository.save finishes and returns its result.
     */
    suspend operator fun invoke() =
        owner.repository.save(items)
}
