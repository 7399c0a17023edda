/*
 * Suspend callable that fetches from the owner's network source by two keys, either of which may
 * be null.
 */
package ru.telvolin.support_chat

class FetchCoroutine(
    private val owner: AppealRepository,
    private val firstKey: String?,
    private val secondKey: String?,
) {

    suspend operator fun invoke() =
        owner.networkSource.getByKeys(firstKey, secondKey)
}
