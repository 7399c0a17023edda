package ru.telvolin.support_chat

class SaveItemsAction(
    private val owner: AppealRepository,
    private val items: List<Appeal>
) {
    /**
     * Suspends until owner.saveItems finishes and returns its result.
     */
    suspend operator fun invoke() =
        owner.saveItems(items)
}
