/*
 * Wraps one product id string, and data-class equality compares that id.
 */
package ru.telvolin.support_chat

data class ProductId(
    val id: String
)
