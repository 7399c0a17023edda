/*
 * Returns the API client, which the lazy creates on first access.
 */
package ru.telvolin.support_chat

class UnreadCountApiGetter(private val owner: LazyDependencies) : () -> UnreadCountApi {
    override fun invoke(): UnreadCountApi {
        return owner.apiClient.value
    }
}
