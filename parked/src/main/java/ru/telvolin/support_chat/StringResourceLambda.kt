/*
 * Reads the string stored under the local source's preference key, after casting the repository's
 * chatLocalSource to ChatLocalSourceImpl; any other implementation makes the cast throw.
 */
package ru.telvolin.support_chat

class StringResourceLambda(
    private val holder: ChatRepositoryImpl
) {

    suspend operator fun invoke(): String? {
        val localSource = holder.chatLocalSource as ChatLocalSourceImpl
        return localSource.preferences.getString(localSource.preferenceKey, "")
    }
}
