/*
 * Suspends to fetch one appeal by id from the network source.
 */
package ru.telvolin.support_chat

suspend fun AppealRepository.loadItem(id: Int): Appeal? {
    return networkSource.getById(id)
}
