/*
 * Calls filterItems on the owner with a null selected id when run.
 */
package ru.telvolin.support_chat

class FilterItemsContinuation(private val owner: FileUrlOwner) {

    suspend fun run() = owner.filterItems(selectedId = null)
}
