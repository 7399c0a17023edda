/*
 * Wraps the config's productId in a ProductId and returns null when none is set.
 */
package ru.telvolin.support_chat

class OptionalStringProvider(private val owner: SupportChatConfig) : () -> ProductId? {
    override fun invoke(): ProductId? {
        // Copied into a local so that the null check smart-casts it.
        val productId = owner.productId
        return if (productId != null) {
            ProductId(productId)
        } else {
            null
        }
    }
}
