package ru.telvolin.support_chat.publicapi.interfaces

/** Host-provided FAQ address for a product. */
interface FaqUrlProvider {
    fun url(productId: String): String
}
